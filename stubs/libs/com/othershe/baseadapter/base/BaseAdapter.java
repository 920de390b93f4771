/*
 * Stand-in for BaseAdapter of BaseRecyclerViewAdapter (com.othershe.baseadapter), which no
 * registry here serves. It holds only the members the app calls: the data list, setNewData,
 * remove, and the item / child / swipe-menu click listeners. The app never opens load-more
 * (every caller passes isOpenLoadMore=false), so there is no footer or load-more support.
 */
package com.othershe.baseadapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemChildClickListener;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.othershe.baseadapter.interfaces.OnSwipeMenuClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;

    private final List<T> mDatas;
    private OnItemClickListener<T> mItemClickListener;
    private final SparseArray<OnItemChildClickListener<T>> mItemChildListeners =
            new SparseArray<OnItemChildClickListener<T>>();
    private final SparseArray<OnSwipeMenuClickListener<T>> mSwipeMenuListeners =
            new SparseArray<OnSwipeMenuClickListener<T>>();

    /**
     * A non-null datas list is kept by reference, so the caller's own list and the adapter share
     * their items. Null starts with an empty list. isOpenLoadMore is accepted and ignored.
     */
    public BaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /** Replaces all items with datas (null counts as empty) and redraws the list. */
    public void setNewData(List<T> datas) {
        if (datas != mDatas) {
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    protected List<T> getAllData() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /** Clicks on the view viewId of any row go to listener. One listener per view id. */
    public void setOnItemChildClickListener(int viewId, OnItemChildClickListener<T> listener) {
        mItemChildListeners.put(viewId, listener);
    }

    /** Clicks on the swipe-menu view viewId of any row go to listener. One listener per view id. */
    public void setOnSwipMenuClickListener(int viewId, OnSwipeMenuClickListener<T> listener) {
        mSwipeMenuListeners.put(viewId, listener);
    }

    /** Wires the listeners set so far to the views of a freshly bound row. */
    void bindListeners(final ViewHolder holder, final T data, final int position) {
        if (mItemClickListener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(holder, data, position);
                    }
                }
            });
        }
        for (int i = 0; i < mItemChildListeners.size(); i++) {
            final OnItemChildClickListener<T> listener = mItemChildListeners.valueAt(i);
            View child = holder.getView(mItemChildListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemChildClick(holder, data, position);
                    }
                });
            }
        }
        for (int i = 0; i < mSwipeMenuListeners.size(); i++) {
            final OnSwipeMenuClickListener<T> listener = mSwipeMenuListeners.valueAt(i);
            View child = holder.getView(mSwipeMenuListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSwipMenuClick(holder, data, position);
                    }
                });
            }
        }
    }
}
