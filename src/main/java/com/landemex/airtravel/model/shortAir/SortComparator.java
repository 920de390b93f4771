/*
 * Orders CityBean items by getSort() through that value's own compareTo; any other argument type
 * throws ClassCastException at the casts.
 */
package com.landemex.airtravel.model.shortAir;

import java.util.Comparator;

public class SortComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        CityBean cityBean = (CityBean) lhs;
        CityBean otherCityBean = (CityBean) rhs;
        return cityBean.getSort().compareTo(otherCityBean.getSort());
    }
}
