/*
 * Binds each OrderCanChangeBean to one row that shows its ticket code and a chosen or unchosen
 * icon. The base adapter inflates the layout named by getItemLayoutId and then calls convert once
 * for each visible item.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderCanChangeBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class OrderFlyExperienceRefundAdapter extends CommonBaseAdapter<OrderCanChangeBean> {


    /**
     * The item list and the load-more flag are handed straight to CommonBaseAdapter, which owns
     * the list.
     */
    public OrderFlyExperienceRefundAdapter(Context context, List<OrderCanChangeBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, OrderCanChangeBean data, int position) {
        holder.setText(R.id.ticket_code, data.getTicket());
        ImageView icon = holder.getView(R.id.choose_icon);
        // Both branches set an image, so a reused row view never keeps the icon of an earlier
        // item.
        if (data.isChoose()) {
            icon.setImageResource(R.drawable.choose_ride_peple);
        } else {
            icon.setImageResource(R.drawable.unchoose_ride_people_icon);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order_flyexperience_refund_layout;
    }
}
