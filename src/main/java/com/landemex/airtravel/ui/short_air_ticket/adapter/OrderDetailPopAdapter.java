/*
 * Binds each ExtrasBean in the list to an order_detail_pop_item row showing its name, its price
 * after "￥" and its count after "×". getView reuses the row the list view hands back when there is
 * one, and keeps the row's three TextViews in a ViewHolder stored as the row's tag, so
 * findViewById runs only when a row is inflated.
 */
package com.landemex.airtravel.ui.short_air_ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.common.ExtrasBean;

import java.util.ArrayList;

/**
 * 订单明细弹窗的一行：名称（成人票/儿童票/附加项）、单价、份数，例如 "成人票  ￥800  ×2"。
 * The screen changes the list and counts itself and then calls notifyDataSetChanged().
 */
public class OrderDetailPopAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ExtrasBean> datas;

    /**
     * The list is held by reference, not copied, and must not be null.
     */
    public OrderDetailPopAdapter(Context context, ArrayList<ExtrasBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The size is read on every call, so rows added to or removed from the shared list show up
        // once the screen calls notifyDataSetChanged().
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the row's place in the list and not the
        // item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies the layout's params while leaving
            // the ListView to add the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_pop_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExtrasBean bean = datas.get(position);
        holder.tvExtrasName.setText(bean.getExtrasName());
        // Price and count are joined as they come from the bean, so a price of 800 and a count of
        // 2 show "￥800" and "×2".
        holder.tvExtrasPrice.setText("￥" + bean.getPrice());
        holder.tvExtrasCount.setText("×" + bean.getCount());
        return convertView;
    }

    static class ViewHolder {
        TextView tvExtrasName;
        TextView tvExtrasPrice;
        TextView tvExtrasCount;

        ViewHolder(View view) {
            tvExtrasName = view.findViewById(R.id.tv_extras_name);
            tvExtrasPrice = view.findViewById(R.id.tv_extras_price);
            tvExtrasCount = view.findViewById(R.id.tv_extras_count);
        }
    }
}
