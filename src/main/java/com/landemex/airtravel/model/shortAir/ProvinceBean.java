/*
 * Two-level region tree for a picker: each province has an id, a name and its cities.
 * getPickerViewText supplies the text the picker shows for a province.
 */
package com.landemex.airtravel.model.shortAir;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省份及其下属城市（由 asset province_data.json 解析，供地区选择器使用）
 */
public class ProvinceBean implements IPickerViewData {
    private String key;                 // 省份 id
    private String value;               // 省份名
    private List<LowersBeanX> lowers;   // 下属城市，可为 null

    public String getKey() {
        return key;
    }

    public List<LowersBeanX> getLowers() {
        return lowers;
    }

    @Override
    public String getPickerViewText() {
        return value;
    }

    /**
     * 一个城市
     */
    public static class LowersBeanX {
        private String key;             // 城市 id
        private String value;           // 城市名

        public String getKey() {
            return key;
        }

        /**
         * LowersBeanX does not implement IPickerViewData, so a picker's city column gets its text
         * from getValue rather than from getPickerViewText.
         */
        public String getValue() {
            return value;
        }
    }
}
