/*
 * Declares calls that open a swipe menu, one taking a duration, plus open-state queries;
 * implementations define what the NotEqual variants test.
 */
package com.landemex.airtravel.common.view.recyclerview;

public interface Openable {
    /**
     * 打开
     */
    void smoothOpenMenu();
    /**
     * 打开右菜单
     */
    void smoothOpenRightMenu();

    /**
     * 打开右菜单
     */
    void smoothOpenRightMenu(int duration);


    /**
     * 左菜单是否打开
     */
    boolean isMenuOpen();
    boolean isMenuOpenNotEqual();
    /**
     * 右菜单是否打开
     */
    boolean isRightMenuOpen();

    boolean isRightMenuOpenNotEqual();
}
