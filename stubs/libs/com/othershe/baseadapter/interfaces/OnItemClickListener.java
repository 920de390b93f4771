/*
 * Stand-in for OnItemClickListener of BaseRecyclerViewAdapter (com.othershe.baseadapter), which no
 * registry here serves. It holds only the member the app calls.
 */
package com.othershe.baseadapter.interfaces;

import com.othershe.baseadapter.ViewHolder;

public interface OnItemClickListener<T> {
    void onItemClick(ViewHolder viewHolder, T data, int position);
}
