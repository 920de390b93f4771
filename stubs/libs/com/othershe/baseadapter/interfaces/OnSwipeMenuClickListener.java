/*
 * Stand-in for OnSwipeMenuClickListener of BaseRecyclerViewAdapter (com.othershe.baseadapter),
 * which no registry here serves. It holds only the member the app calls (spelt "Swip").
 */
package com.othershe.baseadapter.interfaces;

import com.othershe.baseadapter.ViewHolder;

public interface OnSwipeMenuClickListener<T> {
    void onSwipMenuClick(ViewHolder viewHolder, T data, int position);
}
