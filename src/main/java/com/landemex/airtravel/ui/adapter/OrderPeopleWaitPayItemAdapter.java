/*
 * Binds each passenger ticket of an unpaid order to a list row showing only name, ticket type
 * description and ID number, with no QR code, status, change info or click handling.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderDetailBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * 乘机人（待支付）
 */

public class OrderPeopleWaitPayItemAdapter extends CommonBaseAdapter<OrderDetailBean.TotalTicketsBean> {

    public OrderPeopleWaitPayItemAdapter(Context context, List<OrderDetailBean.TotalTicketsBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(final ViewHolder holder, final OrderDetailBean.TotalTicketsBean data, int position) {

        holder.setText(R.id.order_people_name, data.getName());
        holder.setText(R.id.order_people_type, data.getTicketTypeDesc());
        // Unlike the wait-board adapter, the ID number is passed through without an empty-string
        // fallback.
        holder.setText(R.id.order_people_num,  data.getIdCard());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order_detail_wait_pay_people;
    }
}
