/*
 * Wraps one selection flag, which stays false until setSelected(true) is called.
 */
package com.landemex.airtravel.model.coupon;

public class SelectedBean {

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
