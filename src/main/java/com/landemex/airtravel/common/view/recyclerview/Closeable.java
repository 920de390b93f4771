/*
 * Declares the calls that close a swipe menu, one of them taking an animation duration.
 */
package com.landemex.airtravel.common.view.recyclerview;

public interface Closeable {

    /**
     * 关闭菜单
     */
    void smoothCloseMenu();

    /**
     * 关闭右菜单
     */
    void smoothCloseRightMenu();

    /**
     * 关闭菜单
     */
    void smoothCloseMenu(int duration);
}
