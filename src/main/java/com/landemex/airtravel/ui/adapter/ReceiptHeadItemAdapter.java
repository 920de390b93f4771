/*
 * Lists receipt headers as rows, each showing a title name and an icon that reflects the bean's
 * isChoose flag. Selection state lives in the bean, so changing the choice means updating the bean
 * and rebinding the row.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.mine.ReceiptHeadBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

public class ReceiptHeadItemAdapter extends CommonBaseAdapter<ReceiptHeadBean> {


    public ReceiptHeadItemAdapter(Context context, List<ReceiptHeadBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, ReceiptHeadBean data, int position) {
        holder.setText(R.id.head_name, data.getTitleName());
        ImageView icon = holder.getView(R.id.choose_icon);
        // Both branches set the image, so a reused row never shows a stale selection.
        if (data.isChoose()) {
            icon.setImageResource(R.drawable.choose_ride_peple);
        } else {
            icon.setImageResource(R.drawable.unchoose_ride_people_icon);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_receipt_head_layout;
    }
}
