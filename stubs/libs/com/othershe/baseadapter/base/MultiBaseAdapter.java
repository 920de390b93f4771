/*
 * Stand-in for MultiBaseAdapter of BaseRecyclerViewAdapter (com.othershe.baseadapter), which no
 * registry here serves. It holds only the members the app calls: a layout per view type, the
 * view type per item, and convert(holder, data, viewType, position) - the app's
 * OrderMoreListAdapter reads the third argument as the view type and the fourth as the position.
 */
package com.othershe.baseadapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.othershe.baseadapter.ViewHolder;

import java.util.List;

public abstract class MultiBaseAdapter<T> extends BaseAdapter<T> {

    public MultiBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract int getViewType(int position, T data);

    protected abstract void convert(ViewHolder holder, T data, int viewType, int position);

    @Override
    public int getItemViewType(int position) {
        return getViewType(position, getAllData().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, getItemLayoutId(viewType), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        T data = getAllData().get(position);
        convert(viewHolder, data, holder.getItemViewType(), position);
        bindListeners(viewHolder, data, position);
    }
}
