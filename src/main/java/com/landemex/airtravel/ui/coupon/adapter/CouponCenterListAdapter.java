/*
 * Draws each CouponCenterBean row: its par value, brief, effective dates and rule text. The bean's
 * expand flag picks the background, the arrow icon and whether the rule text shows. A receive flag
 * of "1" swaps the claim button for a status view. When isShowDetail is false, the detail view and
 * the arrow are hidden.
 */
package com.landemex.airtravel.ui.coupon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.coupon.CouponCenterBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * 优惠券
 */
public class CouponCenterListAdapter extends CommonBaseAdapter<CouponCenterBean> {
    /**
     * Defaults to true; showDetail(false) affects rows bound afterwards.
     */
    private boolean isShowDetail = true;
    public CouponCenterListAdapter(Context context, List<CouponCenterBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    public void showDetail(boolean isShowDetail){
        this.isShowDetail = isShowDetail;
    }

    @Override
    protected void convert(ViewHolder holder, CouponCenterBean data, int position) {
        holder.setText(R.id.coupon_money, data.getParValue());
        holder.setText(R.id.coupon_title, data.getBrief());
        holder.setText(R.id.coupon_date, data.getEffectiveDates());

        LinearLayout root = holder.getView(R.id.root);
        root.setBackgroundResource(R.drawable.coupon_item_bg_coll);
        // Both branches set visibility because rows are recycled, so only row 0 shows the top
        // line.
        if (position == 0){
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.line).setVisibility(View.GONE);
        }

        ImageView icon = holder.getView(R.id.image_expand_collapse);
        TextView content = holder.getView(R.id.coupon_content);
        content.setText(data.getRuleDesc());
        if (data.isExpand()) {
            root.setBackgroundResource(R.drawable.coupon_item_bg_expan);
            icon.setBackgroundResource(R.drawable.icon_up);
            content.setVisibility(View.VISIBLE);
        } else {
            root.setBackgroundResource(R.drawable.coupon_item_bg_coll);
            icon.setBackgroundResource(R.drawable.icon_down);
            content.setVisibility(View.GONE);
        }

        // Comparing with "1" on the literal treats a null flag as not yet received.
        if ("1".equals(data.getReceiveFlag())){
            holder.getView(R.id.get_coupon).setVisibility(View.GONE);
            holder.getView(R.id.coupon_status).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.get_coupon).setVisibility(View.VISIBLE);
            holder.getView(R.id.coupon_status).setVisibility(View.GONE);
        }

        // Applied after the expand state, so these views are hidden whatever the bean's expand
        // flag is.
        if (!isShowDetail){
            holder.getView(R.id.detail).setVisibility(View.GONE);
            holder.getView(R.id.image_expand_collapse).setVisibility(View.GONE);
        }

    }

    @Override
    protected int getItemLayoutId() {
        // Layout inflated for every row of this adapter.
        return R.layout.item_coupon_center_layout;
    }
}
