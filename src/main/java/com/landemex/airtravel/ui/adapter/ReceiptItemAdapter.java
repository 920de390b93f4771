/*
 * Fills one row per receipt record, copying four text fields from the bean straight into the
 * layout with no formatting or branching.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.mine.ReceiptItemBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class ReceiptItemAdapter extends CommonBaseAdapter<ReceiptItemBean> {


    public ReceiptItemAdapter(Context context, List<ReceiptItemBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ReceiptItemBean data, int position) {
        // The four values are shown exactly as the bean returns them: creation time, title name,
        // recipient and phone number.
        holder.setText(R.id.receipt_apply_time, data.getCreateTime());
        holder.setText(R.id.receipt_head_name, data.getTitleName());
        holder.setText(R.id.receipt_contact, data.getRecipient());
        holder.setText(R.id.receipt_contacts_phone, data.getPhoneNo());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_receipt_layout;
    }
}
