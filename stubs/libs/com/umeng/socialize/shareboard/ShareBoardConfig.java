/*
 * Plain stand-in for ShareBoardConfig of the Umeng share SDK (com.umeng.socialize), which no
 * registry here serves. It holds only the members the app calls; the settings are kept but the
 * stand-in share board does not change with them.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int BG_SHAPE_CIRCULAR = 1;

    private int mPosition = SHAREBOARD_POSITION_BOTTOM;
    private int mMenuItemBackgroundShape;
    private boolean mCancelButtonVisible = true;
    private boolean mIndicatorVisible = true;

    public ShareBoardConfig setShareboardPostion(int position) {
        mPosition = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        mMenuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        mCancelButtonVisible = visible;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        mIndicatorVisible = visible;
        return this;
    }
}
