/*
 * Callbacks for an air-travel product keyword search, receiving either the matched products as a
 * list or a failure message.
 */
package com.landemex.airtravel.ui.air_travel.interfaceview;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.air_travel.SearchProductBean;

import java.util.ArrayList;

/**
 * 空旅产品搜索结果；fail(String) 与 CityView 的同名方法共用一个实现
 */
public interface SearchProductView extends IBaseView {
    void successSearch(ArrayList<SearchProductBean> searchProductBeen);
    void fail(String msg);
}
