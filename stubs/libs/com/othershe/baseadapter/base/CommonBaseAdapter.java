/*
 * Stand-in for CommonBaseAdapter of BaseRecyclerViewAdapter (com.othershe.baseadapter), which no
 * registry here serves. It holds only the members the app calls: one item layout, and convert in
 * its 3-argument form.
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

    /** Binds one row. */
    protected abstract void convert(ViewHolder holder, T data, int position);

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
