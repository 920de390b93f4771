/*
 * Binds each invoice title bean to one row of item_common_receipt_layout, and shows only its title
 * name.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.mine.ReceiptHeadBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * : 发票抬头item adapter
 */
public class CommonReceiptItemAdapter extends CommonBaseAdapter<ReceiptHeadBean> {

    public CommonReceiptItemAdapter(Context context, List<ReceiptHeadBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_common_receipt_layout;
    }

    @Override
    protected void convert(ViewHolder holder, ReceiptHeadBean data, int position) {
        // The title name is the only field shown. Any other data on the bean does not reach the
        // row.
        holder.setText(R.id.receipt_headname, data.getTitleName());
    }
}
