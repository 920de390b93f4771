/*
 * Lists the saved postal addresses the user can pick for a receipt. Each row shows recipient,
 * phone, address and postcode, with an icon that reflects the bean's isChoose flag.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.mine.OftenAddressBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class ReceiptPostAddrItemAdapter extends CommonBaseAdapter<OftenAddressBean> {


    public ReceiptPostAddrItemAdapter(Context context, List<OftenAddressBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, OftenAddressBean data, int position) {
        holder.setText(R.id.address_name, data.getRecipient());
        holder.setText(R.id.address_phone, data.getPhoneNo());
        holder.setText(R.id.address_content, data.getAddress());
        // The postcode is concatenated with "" so that setText receives text rather than a number.
        holder.setText(R.id.address_post_num, data.getPostcode() + "");
        ImageView icon = holder.getView(R.id.choose_icon);
        // The icon is set in both branches so a reused row shows this address's selection, not an
        // earlier one.
        if (data.isChoose()) {
            icon.setImageResource(R.drawable.choose_ride_peple);
        } else {
            icon.setImageResource(R.drawable.unchoose_ride_people_icon);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_receipt_post_addr_layout;
    }
}
