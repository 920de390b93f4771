/*
 * Binds each contact to one row of item_common_user_layout. Each row shows the contact's name with
 * the passenger type, and the ID card number on a second line.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.ContactBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * : 通用乘机人item
 */
public class CommonUserItemAdapter extends CommonBaseAdapter<ContactBean> {

    public CommonUserItemAdapter(Context context, List<ContactBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_common_user_layout;
    }

    @Override
    protected void convert(ViewHolder holder, ContactBean data, int position) {
        // Name and type share one view. For name "X" and type description "Y", the text is "X
        // (Y)", with three spaces before the bracket.
        holder.setText(R.id.user_name, data.getName() + "   (" + data.getPersonTypeDesc() + ")")
                .setText(R.id.user_id_number, data.getIdCard());
    }
}
