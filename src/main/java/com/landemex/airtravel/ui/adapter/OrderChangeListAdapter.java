/*
 * Shows the passengers of an order that can be rebooked, one row of item_order_change_layout each,
 * through the base adapter's convert callback. Each row shows the name, ticket type and ID card,
 * plus a choose icon. The icon's image reflects the bean's choose flag at bind time.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderCanChangeBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * Describe: 订单改签乘客列表item adapter
 */
public class OrderChangeListAdapter extends CommonBaseAdapter<OrderCanChangeBean> {

    public OrderChangeListAdapter(Context context, List<OrderCanChangeBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order_change_layout;
    }

    @Override
    protected void convert(ViewHolder holder, OrderCanChangeBean data, int position) {

        holder.setText(R.id.order_people_name, data.getName());
        holder.setText(R.id.order_ticket_type, data.getTicketTypeDesc());
        holder.setText(R.id.order_people_id, data.getIdCard());

        // The icon is picked on every bind from isChoose. A flag changed elsewhere appears once
        // the row is bound again.
        ImageView icon = holder.getView(R.id.choose_icon);
        if (data.isChoose()) {
            // Chosen rows get the choose_ride_peple image. All other rows get
            // unchoose_ride_people_icon.
            icon.setImageResource(R.drawable.choose_ride_peple);
        } else {
            icon.setImageResource(R.drawable.unchoose_ride_people_icon);
        }

    }
}
