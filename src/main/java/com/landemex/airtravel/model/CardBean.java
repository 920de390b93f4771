package com.landemex.airtravel.model;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 选择器中的一项：编号与显示文字（报名页的性别选项）
 */
public class CardBean implements IPickerViewData {
    private int id;
    private String name;

    /**
     * The no-argument constructor leaves name null, so the picker text is null too.
     */
    public CardBean() {
    }

    public CardBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The picker shows only the name; the id has no getter.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
