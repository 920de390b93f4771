/*
 * Shows match news results as RecyclerView rows with a picture, title, brief and short date, and
 * opens a detail web page when a row is tapped. onCreateViewHolder inflates a row, MyViewHolder
 * finds its views once, and onBindViewHolder fills them from the result at that position. The
 * adapter keeps the caller's list itself, so changes to that list show only after the caller
 * notifies the adapter.
 */
package com.landemex.airtravel.ui.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.landemex.airtravel.model.match.MatchMainList;
import com.landemex.airtravel.ui.h5.MatchDetailWebViewActivity;

import java.util.ArrayList;

public class MatchHotNewsAdapter extends RecyclerView.Adapter<MatchHotNewsAdapter.MyViewHolder>  {
    Context activity;
    private ArrayList<MatchMainList.ResultsBean> mDatas;

    public MatchHotNewsAdapter(Context activity, ArrayList<MatchMainList.ResultsBean> data) {
        this.activity = activity;
        this.mDatas = data;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        // Inflating against the parent with attach false gives the row the RecyclerView's layout
        // params without adding it; RecyclerView adds the row itself.
        holder = new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.match_new_main_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final MatchMainList.ResultsBean resultsBean = mDatas.get(position);
        ImageLoadUtils.glideLoader(activity,resultsBean.getMajorImageUrl(),holder.itemImage);
        holder.match_brief.setText(resultsBean.getBrief());
        holder.match_title.setText(resultsBean.getTitle());
        // The time is characters 5 to 10 of the publish time, shown only when it is at least 10
        // long. For a "yyyy-MM-dd..." value this yields "MM-dd".
        if (resultsBean.getPublishTime() != null && resultsBean.getPublishTime().length() >= 10) {
            holder.news_time.setText(resultsBean.getPublishTime().substring(5, 10));
        }
        // Each bind replaces the listener, and the final local ties it to this position's result,
        // so a recycled row opens its current item.
        holder.itemId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail page gets the title, url, brief and imageUrl extras; MatchMainAdapter
                // sends the same four keys.
                Intent intent = new Intent(activity, MatchDetailWebViewActivity.class);
                intent.putExtra("title",resultsBean.getTitle());
                intent.putExtra("url",resultsBean.getUrl());
                intent.putExtra("brief",resultsBean.getBrief());
                intent.putExtra("imageUrl",resultsBean.getMajorImageUrl());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        // An empty list shows no rows.
        return mDatas.size();
    }




    /**
     * Views are looked up once per inflated row; item_id is the container that takes the tap.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView match_title;
        TextView match_brief;
        TextView news_time;
        LinearLayout itemId;
        public MyViewHolder(View view) {
            super(view);
            itemImage = view.findViewById(R.id.match_item_image);
            match_title = view.findViewById(R.id.match_item_title);
            match_brief = view.findViewById(R.id.match_item_brief);
            news_time = view.findViewById(R.id.news_time);
            itemId = view.findViewById(R.id.item_id);

        }
    }

}
