/*
 * Lists an order's extra products as rows of name, unit price and quantity. The price is shown
 * with a yuan sign and is always rounded to two decimal places before display. The base adapter
 * drives binding through convert, and getItemLayoutId names the row layout.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderDetailData;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 保险
 */
public class OrderInsuranceItemAdapter extends CommonBaseAdapter<OrderDetailData.ExtraProductsBean> {


    public OrderInsuranceItemAdapter(Context context, List<OrderDetailData.ExtraProductsBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailData.ExtraProductsBean data, int position) {


        holder.setText(R.id.order_delay_insurance_name, data.getExtraProductName());
        // Dividing by one with scale 2 and ROUND_HALF_UP only rounds to two decimals: 12.345
        // becomes 12.35 and 8 becomes 8.00. toPlainString then keeps the result out of exponent
        // notation.
        BigDecimal totalPrice = new BigDecimal(data.getUnitPrice());
        BigDecimal result = totalPrice.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
        holder.setText(R.id.order_delay_insurance_price, "￥" + result.toPlainString());
        // The quantity is prefixed with "x", so a count of 2 shows as "x2".
        holder.setText(R.id.order_delay_insurance_count, "x" + data.getNum());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order_detail_insurance;
    }

}
