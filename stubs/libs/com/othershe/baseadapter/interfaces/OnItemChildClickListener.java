/*
 * Stand-in for OnItemChildClickListener of BaseRecyclerViewAdapter (com.othershe.baseadapter),
 * which no registry here serves. It holds only the member the app calls.
 */
package com.othershe.baseadapter.interfaces;

import com.othershe.baseadapter.ViewHolder;

public interface OnItemChildClickListener<T> {
    void onItemChildClick(ViewHolder viewHolder, T data, int position);
}
