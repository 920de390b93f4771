/*
 * An invoice title to pick from; choose is local and starts false, so a fresh list shows nothing
 * selected until setChoose is called.
 */
package com.landemex.airtravel.model.mine;

/**
 * 一个发票抬头
 */
public class ReceiptHeadBean {
    private String id;
    private String titleName;
    private boolean choose;     // 本地选中状态

    public String getId() {
        return id;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
