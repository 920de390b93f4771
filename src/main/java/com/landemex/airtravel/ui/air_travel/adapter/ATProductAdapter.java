/*
 * Supplies ListView rows for a list of product entries and reuses each inflated row through a
 * ViewHolder whose views ButterKnife binds once. getView copies the photo, name, place, flight
 * time, aircraft, prices and an optional distance label from the entry at a position into the row.
 * Tapping a row's reserve button reports that position to a listener that the host registers with
 * setOnImmediateReserveListener. The listener is read at tap time, so it may be set after rows are
 * shown.
 */
package com.landemex.airtravel.ui.air_travel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.HtmlTextUtils;
import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.landemex.airtravel.common.view.CornerLabelView;
import com.landemex.airtravel.model.air_travel.ATProduceBean;

import java.util.ArrayList;

/**
 * 产品列表Item
 */

public class ATProductAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored by reference, not copied, and must be non-null because getCount and getItem call it
     * directly; edits to it appear the next time getView runs for those positions.
     */
    private ArrayList<ATProduceBean.NormalBean> datas;

    public ATProductAdapter(Context context, ArrayList<ATProduceBean.NormalBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row; otherwise the holder kept in the tag is
        // reused and the view lookups are skipped.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.at_home_page_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ATProduceBean.NormalBean normalBean = datas.get(i);
        ImageLoadUtils.glideLoader(context, normalBean.getMajorPhotoUrl(), holder.ivNaimLogo);
        holder.tvViewTitle.setText(normalBean.getName());
        // For example, parent city A and city B give 【A·B】.
        holder.tvAdress.setText("【" + normalBean.getParentCity() + "·" + normalBean.getCity() + "】");
        // A flight time of 30 shows as 飞行时间: 30分钟.
        holder.tvTime.setText("飞行时间: " + normalBean.getFlightTime() + "分钟");
        holder.tvModel.setText("机    型：" + normalBean.getAircraftName());
        HtmlTextUtils.setDoubleColorText("￥" + normalBean.getListPrice(), "#f44236", "", "black", holder.tvPrice);
        // Each bind replaces the old listener, so a recycled row reports its current position i,
        // not the one it first showed.
        holder.tvImmediateReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onImmediateReserveListener != null) {
                    onImmediateReserveListener.immediateReserve(i);
                }
            }
        });
        // Visibility is set in both branches because a recycled row may still carry the previous
        // entry's state; an empty or null distance hides the label.
        if (TextUtils.isEmpty(normalBean.getShowDistance())) {
            holder.distance.setVisibility(View.GONE);
        } else {
            holder.distance.setVisibility(View.VISIBLE);
            holder.distance.setText1(normalBean.getShowDistance());
        }
        // setFlags replaces the paint's flags with exactly strike-through plus anti-aliasing.
        holder.tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);//中划线并加清晰
        holder.tvPriceOrigin.setText("￥" + normalBean.getOriginalPrice());
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.iv_naim_logo)
        ImageView ivNaimLogo;
        @BindView(R.id.tv_view_title)
        TextView tvViewTitle;
        @BindView(R.id.tv_adress)
        TextView tvAdress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_model)
        TextView tvModel;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_immediate_reserve)
        TextView tvImmediateReserve;
        @BindView(R.id.distance_corner_label)
        CornerLabelView distance;
        @BindView(R.id.tv_price_original)
        TextView tvPriceOrigin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnImmediateReserveListener {
        void immediateReserve(int postion);
    }

    public void setOnImmediateReserveListener(OnImmediateReserveListener onImmediateReserveListener) {
        this.onImmediateReserveListener = onImmediateReserveListener;
    }

    /**
     * Null until the host sets it; taps are ignored while it is null.
     */
    private OnImmediateReserveListener onImmediateReserveListener;
}
