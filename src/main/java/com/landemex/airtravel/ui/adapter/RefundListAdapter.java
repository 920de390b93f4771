/*
 * Renders refund requests. The order type decides the icon, the type label and whether the route
 * pair or a single name is shown. The approval status decides whether the button row appears. The
 * refund serial number, order number, name, phone and refund amount rounded to two decimals are
 * then filled in.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.RefundItemBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.math.BigDecimal;
import java.util.List;

public class RefundListAdapter extends CommonBaseAdapter<RefundItemBean> {


    public RefundListAdapter(Context context, List<RefundItemBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, RefundItemBean data, int position) {
        ImageView icon = holder.getView(R.id.order_icon);
        TextView type = holder.getView(R.id.order_type);
        TextView state = holder.getView(R.id.order_state);
        LinearLayout shortNameLay = holder.getView(R.id.order_short_name);
        TextView shortStartPosition = holder.getView(R.id.order_short_start_position);
        TextView shortEndPosition = holder.getView(R.id.order_short_end_position);
        TextView airName = holder.getView(R.id.order_air_name);
        TextView price = holder.getView(R.id.order_price);
        TextView refundNum = holder.getView(R.id.refund_num);
        TextView orderNum = holder.getView(R.id.order_num);
        TextView orderPeople = holder.getView(R.id.order_people);
        TextView phone = holder.getView(R.id.phone);
        RelativeLayout btnLayout = holder.getView(R.id.btn_layout);

        // The type is read once and compared as "x".equals(orderType), so a null type matches no
        // branch and the icon, type label and route views keep whatever they last showed.
        String orderType = data.getOrderType();

        if ("2".equals(orderType)) {
            icon.setImageResource(R.drawable.short_fligh);
            type.setText(R.string.city_air);
            airName.setVisibility(View.GONE);
            shortNameLay.setVisibility(View.VISIBLE);
            // The label is split once and both parts are reused, so "A,B" gives start "A" and end
            // "B". A label without a comma throws ArrayIndexOutOfBoundsException at index 1.
            String[] labels = data.getOrderLabel().split(",");
            shortStartPosition.setText(labels[0]);
            shortEndPosition.setText(labels[1]);
        } else if ("1".equals(orderType)) {
            icon.setImageResource(R.drawable.air_travel);
            type.setText(R.string.order_air);
            airName.setVisibility(View.VISIBLE);
            shortNameLay.setVisibility(View.GONE);
            airName.setText(data.getOrderLabel());
        } else if("3".equals(orderType)){
            icon.setImageResource(R.drawable.fly_experience);
            type.setText(R.string.fly_experience);
            shortNameLay.setVisibility(View.GONE);
            airName.setVisibility(View.VISIBLE);
            shortNameLay.setVisibility(View.GONE);
            airName.setText(data.getOrderLabel());
        }

        // The button row appears only for approval status "2". Setting it in both branches keeps a
        // reused row from carrying over the visibility of an earlier request.
        if("2".equals(data.getApproveStatus())){
            btnLayout.setVisibility(View.VISIBLE);
        }else{
            btnLayout.setVisibility(View.GONE);
        }

        state.setText(data.getApproveStatusDesc());
        refundNum.setText(data.getSerialNo());
        orderNum.setText(data.getOrderNum());
        orderPeople.setText(data.getName());
        phone.setText(data.getPhoneNum());
        // The refund price is rounded half-up to two decimals, so 30.005 shows as "30.01".
        BigDecimal totalPrice = new BigDecimal(data.getRefundPrice());
        price.setText(totalPrice.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_refund_layout;
    }
}
