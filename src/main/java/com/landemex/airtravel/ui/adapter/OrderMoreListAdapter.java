/*
 * Shows the products attached to an order using two row layouts. getViewType maps item types "1",
 * "2" and "3" to view type 1 and maps every other type to 0. getItemLayoutId turns that view type
 * into a layout, and convert fills the matching view ids. The type string given at construction
 * only changes the section title of type "1" rows. Both layouts share the same price rounding and
 * the same name truncation.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderDetailMoreData;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.MultiBaseAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单附属列表
 */
public class OrderMoreListAdapter extends MultiBaseAdapter<OrderDetailMoreData> {

    /**
     * This value is compared with "fly_experience" when titling type "1" rows. Any other value,
     * including null, gives the "机票" title.
     */
    private String type;

    public OrderMoreListAdapter(Context context, List<OrderDetailMoreData> datas, boolean isOpenLoadMore, String type) {
        super(context, datas, isOpenLoadMore);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, OrderDetailMoreData object, int viewType, int position) {
        // The price is computed before the branch because both layouts display it. Rounding to two
        // decimals turns 5 into "5.00".
        BigDecimal totalPrice = new BigDecimal(object.getPayedPrice());
        BigDecimal result = totalPrice.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
        // viewType comes from getViewType below, so 1 here means the item type is "1", "2" or "3",
        // and only these ids exist in item_order_more.
        if (viewType == 1) {
            TextView name = holder.getView(R.id.order_more_buy_name);
            // Names longer than seven characters keep their first seven characters plus "...". A
            // ten-character name shows seven characters and the dots, and a name of exactly seven
            // characters is shown unchanged.
            if (object.getProductName().length() > 7) {
                name.setText(object.getProductName().substring(0, 7) + "...");
            } else {
                name.setText(object.getProductName());
            }
            holder.setText(R.id.order_more_count, "x" + object.getNum());
            holder.setText(R.id.order_more_price, "￥" + result.toPlainString());
            // Only types "1", "2" and "3" reach this switch, because only they produce view type
            // 1. Each of them sets a title.
            switch (object.getType()) {
                case "1":
                    if ("fly_experience".equals(type)) {
                        holder.setText(R.id.more_title, "产品");
                    } else {
                        holder.setText(R.id.more_title, "机票");
                    }
                    break;
                case "2":
                    holder.setText(R.id.more_title, "保险");
                    break;
                case "3":
                    holder.setText(R.id.more_title, "其它");
                    break;
            }
        } else {
            // Rows with view type 0 use the insurance layout's ids, so these lookups must match
            // item_order_detail_insurance.
            TextView name = holder.getView(R.id.order_delay_insurance_name);
            if (object.getProductName().length() > 7) {
                name.setText(object.getProductName().substring(0, 7) + "...");
            } else {
                name.setText(object.getProductName());
            }
            holder.setText(R.id.order_delay_insurance_price, "￥" + result.toPlainString());
            holder.setText(R.id.order_delay_insurance_count, "x" + object.getNum());
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The layout chosen here must contain the ids that convert looks up for the same viewType.
        // If the two disagree, getView finds nothing.
        return viewType == 1 ? R.layout.item_order_more : R.layout.item_order_detail_insurance;
    }

    /**
     * Item types "1", "2" and "3" (the first row of each group) use view type 1, the titled
     * layout. The other rows use view type 0, the insurance-style layout.
     */
    @Override
    protected int getViewType(int position, OrderDetailMoreData object) {
        switch (object.getType()) {
            case "1":
                return 1;
            case "2":
                return 1;
            case "3":
                return 1;
        }
        return 0;
    }


}
