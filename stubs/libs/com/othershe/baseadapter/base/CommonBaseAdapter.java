/*
 * Stand-in for CommonBaseAdapter of BaseRecyclerViewAdapter (com.othershe.baseadapter), which no
 * registry here serves. It holds only the members the app calls: one item layout, and convert in
 * its 3-argument form (which calls the 2-argument form unless overridden).
 */
package com.othershe.baseadapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.othershe.baseadapter.ViewHolder;

import java.util.List;

public abstract class CommonBaseAdapter<T> extends BaseAdapter<T> {

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    protected abstract int getItemLayoutId();

    /** Binds one row. By default it calls convert(holder, data). */
    protected void convert(ViewHolder holder, T data, int position) {
        convert(holder, data);
    }

    /** Binds one row when the subclass does not need the position. Does nothing by default. */
    protected void convert(ViewHolder holder, T data) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, getItemLayoutId(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        T data = getAllData().get(position);
        convert(viewHolder, data, position);
        bindListeners(viewHolder, data, position);
    }
}
