/*
 * Binds each saved address to one row of item_common_address_layout. Through the base adapter's
 * convert callback it fills four views: recipient, phone, address and postcode.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.mine.OftenAddressBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * : 地址item adapter
 */
public class CommonAddressItemAdapter extends CommonBaseAdapter<OftenAddressBean> {

    public CommonAddressItemAdapter(Context context, List<OftenAddressBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_common_address_layout;
    }

    @Override
    protected void convert(ViewHolder holder, OftenAddressBean data, int position) {
        holder.setText(R.id.address_name, data.getRecipient())
                .setText(R.id.address_phone, data.getPhoneNo())
                .setText(R.id.address_content, data.getAddress())
                .setText(R.id.address_post_num, data.getPostcode() + "");
    }
}
