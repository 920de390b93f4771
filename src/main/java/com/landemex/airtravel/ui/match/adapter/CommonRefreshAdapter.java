/*
 * Binds match list results into the match_new_main_item row layout through the CommonBaseAdapter
 * library base, setting only each row's title; the constructor hands the data list and load-more
 * flag straight to that base.
 */
package com.landemex.airtravel.ui.match.adapter;

import android.content.Context;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.match.MatchMainList;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class CommonRefreshAdapter extends CommonBaseAdapter<MatchMainList.ResultsBean> {

    public CommonRefreshAdapter(Context context, List<MatchMainList.ResultsBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, MatchMainList.ResultsBean data, int position) {
        holder.setText(R.id.match_item_title,data.getTitle());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.match_new_main_item;
    }
}
