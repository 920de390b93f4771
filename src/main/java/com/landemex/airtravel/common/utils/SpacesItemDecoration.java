package com.landemex.airtravel.common.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 列表项间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * space is in pixels. Every item gets it on its left, right and bottom, and the first item
     * also on its top, so neighbouring items are one space apart and the list has the same
     * margin all round.
     */
    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Views being removed report NO_POSITION; they keep no top gap.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
    }
}
