/*
 * Binds each flight experience product to one row of item_fly_experience_layout. Each bind loads
 * the product's main photo through ImageLoadUtils into product_icon, then fills the name,
 * distance, brief and flight time. It shows the list price next to the original price, and strikes
 * through the original price.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.landemex.airtravel.model.flyexperience.FlyExperienceItemBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * Describe:飞行体验项目item adapter
 */
public class FlyExperienceListAdapter extends CommonBaseAdapter<FlyExperienceItemBean> {

    public FlyExperienceListAdapter(Context context, List<FlyExperienceItemBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_fly_experience_layout;
    }

    @Override
    protected void convert(ViewHolder holder, FlyExperienceItemBean data, int position) {
        //获取是fly体验项目主图 加载图片
        ImageLoadUtils.glideLoader(mContext, data.getMajorPhotoUrl(), holder.getView(R.id.product_icon));
        holder.setText(R.id.product_name, data.getProductName());
        holder.setText(R.id.product_distance, data.getDistanceShow());
        holder.setText(R.id.product_des, data.getBrief());
        // The flight time is shown in minutes. A value of 30 becomes "30分钟".
        holder.setText(R.id.experience_time, data.getFlightTime() + "分钟");
        // Both prices are written with a ￥ prefix. For example, a list price of 99 shows as "￥99".
        holder.setText(R.id.online_price, "￥" + data.getListPrice());
        holder.setText(R.id.original_price, "￥" + data.getOriginalPrice());
        // setFlags replaces the paint's whole flag set, so only strike-through and anti-aliasing
        // stay on. This runs on every bind, so each row's original price is struck through.
        TextView originalPrice = holder.getView(R.id.original_price);
        //中划线
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
