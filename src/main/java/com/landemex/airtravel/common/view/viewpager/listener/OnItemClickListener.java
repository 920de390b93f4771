/*
 * Callback that receives the position of the item that was clicked.
 */
package com.landemex.airtravel.common.view.viewpager.listener;

public interface OnItemClickListener{
    void onItemClick(int position);
}
