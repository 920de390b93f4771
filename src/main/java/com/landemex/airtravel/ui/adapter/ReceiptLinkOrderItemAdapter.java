/*
 * Lists the orders linked to a receipt, one row each, showing the order label, order number and
 * pay time.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.mine.ReceiptDetailBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class ReceiptLinkOrderItemAdapter extends CommonBaseAdapter<ReceiptDetailBean.OrdersBean> {


    public ReceiptLinkOrderItemAdapter(Context context, List<ReceiptDetailBean.OrdersBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ReceiptDetailBean.OrdersBean data, int position) {
        // A type "2" label is a comma-joined pair of places. replace changes every comma to a
        // dash, so "A,B" shows as "A-B". Labels of other types are shown unchanged.
        if(data.getOrderType().equals("2")){
            holder.setText(R.id.receipt_link_order_name, data.getOrderLabel().replace(",","-"));
        }else{
            holder.setText(R.id.receipt_link_order_name, data.getOrderLabel());
        }

        holder.setText(R.id.receipt_link_order_num, data.getOrderNum());
        holder.setText(R.id.receipt_link_order_paytime, data.getPayTime());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_receipt_link_order_layout;
    }
}
