/*
 * Lists orders that can be chosen for a receipt. Each row shows the order number, pay time,
 * provider, a caption and label that depend on the order type, and a chosen icon driven by the
 * bean's isChoose flag.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.mine.ReceiptOrderBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class ReceiptOrderItemAdapter extends CommonBaseAdapter<ReceiptOrderBean> {


    public ReceiptOrderItemAdapter(Context context, List<ReceiptOrderBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ReceiptOrderBean data, int position) {
        holder.setText(R.id.receipt_order_num, data.getOrderNum());
        holder.setText(R.id.receipt_order_paytime, data.getPayTime());
        holder.setText(R.id.receipt_order_provider, data.getProviderName());
        // Calling "2".equals on the constant lets a null order type fall into the else branch
        // instead of throwing. Type "2" rows get the caption "起降地点" and a label whose commas
        // become dashes ("A,B" to "A-B"). Every other row gets "产品名称" and the raw label.
        if ("2".equals(data.getOrderType())) {
            holder.setText(R.id.title_position,"起降地点");
            holder.setText(R.id.receipt_order_position, data.getOrderLabel().replace(",", "-"));
        } else {
            holder.setText(R.id.title_position,"产品名称");
            holder.setText(R.id.receipt_order_position, data.getOrderLabel());
        }
        ImageView icon = holder.getView(R.id.choose_order_iv);
        // Both branches set the image, so a reused row does not keep an earlier selection.
        if (data.isChoose()) {
            icon.setImageResource(R.drawable.choose_ride_peple);
        } else {
            icon.setImageResource(R.drawable.unchoose_ride_people_icon);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_choose_receipt_order_layout;
    }
}
