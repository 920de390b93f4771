/*
 * Shows coupons as RecyclerView rows, one row per entry of the list it was given. Each bind fills
 * the row's texts from its entry, colours them by the status passed in at construction, and shows
 * or hides the rule description according to the entry's expand flag. The expand button flips that
 * flag and the row's look in place. Because the flag lives on the entry rather than the view, a
 * recycled row rebuilds the right expanded state on its next bind. The list is stored by
 * reference, so the owner can add to it and then call notifyDataSetChanged.
 */
package com.landemex.airtravel.ui.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.coupon.CouponListBean;

import java.util.ArrayList;

/**
 * 优惠券列表Adapter
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.MyViewHolder> {

    /**
     * A value of 1 selects the blue and black colour scheme in onBindViewHolder; any other value
     * greys the texts out.
     */
    private final int status;
    Context activity;
    /**
     * Shared with the caller; getItemCount reads its size, so it must not be null.
     */
    private ArrayList<CouponListBean.ResultsBean> mDatas;

    public CouponListAdapter(Context activity, ArrayList<CouponListBean.ResultsBean> data, int status) {
        this.activity = activity;
        this.mDatas = data;
        this.status = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the RecyclerView to attach it itself.
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(activity).inflate(
                R.layout.coupon_list_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Copied into a final local so the click listener below can reach the entry this row was
        // bound for.
        final int pos = position;
        //绑定数据
        holder.couponMoney.setText(mDatas.get(position).getParValue());
        holder.couponName.setText(mDatas.get(position).getCpName());
        holder.couponBrief.setText(mDatas.get(position).getBrief());
        holder.couponTermOfValidity.setText(mDatas.get(position).getEffectiveDates());
        holder.expandView.setText(mDatas.get(position).getRuleDesc());

        // Only the amount, name, brief and unit colours change with status; the validity and
        // description texts keep the colours from the layout.
        if (1 == status) {
            holder.couponMoney.setTextColor(activity.getResources().getColor(R.color.main_blue));
            holder.couponName.setTextColor(activity.getResources().getColor(R.color.black_1));
            holder.couponBrief.setTextColor(activity.getResources().getColor(R.color.calendar_enable_color));
            holder.couponUnit.setTextColor(activity.getResources().getColor(R.color.main_blue));
        } else {
            holder.couponMoney.setTextColor(activity.getResources().getColor(R.color.gray_7));
            holder.couponName.setTextColor(activity.getResources().getColor(R.color.gray_7));
            holder.couponBrief.setTextColor(activity.getResources().getColor(R.color.gray_7));
            holder.couponUnit.setTextColor(activity.getResources().getColor(R.color.gray_7));
        }

        //判断当前是否被展开
        if (mDatas.get(position).isExpand()) {
            holder.expandView.setVisibility(View.VISIBLE);
            holder.rootLinea.setBackgroundResource(R.drawable.coupon_item_bg_expan);
            holder.imageExpandCollapse.setBackgroundResource(R.drawable.icon_up);
        } else {
            holder.expandView.setVisibility(View.GONE);
            holder.rootLinea.setBackgroundResource(R.drawable.coupon_item_bg_coll);
            holder.imageExpandCollapse.setBackgroundResource(R.drawable.icon_down);
        }
        // Each bind replaces the previous listener. The toggle reads the current visibility rather
        // than the flag, then writes the flag so later binds of this position agree. Example:
        // tapping a collapsed row makes the description VISIBLE, sets icon_up and the expanded
        // background, and calls setExpand(true).
        holder.expandCollapseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.expandView.getVisibility() == View.VISIBLE) {
                    holder.expandView.setVisibility(View.GONE);
                    mDatas.get(pos).setExpand(false);
                    holder.imageExpandCollapse.setBackgroundResource(R.drawable.icon_down);
                    holder.rootLinea.setBackgroundResource(R.drawable.coupon_item_bg_coll);
                } else {
                    holder.expandView.setVisibility(View.VISIBLE);
                    mDatas.get(pos).setExpand(true);
                    holder.rootLinea.setBackgroundResource(R.drawable.coupon_item_bg_expan);
                    holder.imageExpandCollapse.setBackgroundResource(R.drawable.icon_up);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Fields are package-private so the binding class can assign them; ButterKnife.bind in the
     * constructor fills them from the inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_money)
        TextView couponMoney;

        @BindView(R.id.coupon_name)
        TextView couponName;

        @BindView(R.id.coupon_brief)
        TextView couponBrief;

        @BindView(R.id.coupon_term_of_validity)
        TextView couponTermOfValidity;

        @BindView(R.id.expand_collapse_btn)
        RelativeLayout expandCollapseBtn;

        @BindView(R.id.expandView)
        TextView expandView;

        /**
         * The arrow is drawn as this TextView's background, swapped between icon_up and icon_down.
         */
        @BindView(R.id.image_expand_collapse)
        TextView imageExpandCollapse;

        @BindView(R.id.coupon_unit)
        TextView couponUnit;

        @BindView(R.id.coupon_root_linea)
        LinearLayout rootLinea;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
