/*
 * Binds flight experience search results to list rows. For each position it inflates a new row or
 * reuses an old one, then fills the image, name, brief and price from the matching FexpModelBean.
 * Count, items and ids all come straight from the list given to the constructor.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.landemex.airtravel.model.homepage.AllSearchBean;

import java.util.List;

/**
 * 全站搜索的飞行体验部分：主图、名称、简介、价格。Used for the first rows on the search screen and
 * for the whole section on the "more" screen; both handle taps with an item click listener.
 */
public class FexpSearchViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows read this list on every getView, so after changing its contents the caller has to call
     * notifyDataSetChanged for the list to redraw.
     */
    private List<AllSearchBean.FexpModelBean> datas;

    /**
     * The list is held by reference, not copied, and must not be null.
     */
    public FexpSearchViewAdapter(Context context, List<AllSearchBean.FexpModelBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag, which saves the findViewById
        // lookups on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fexp_search_view_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllSearchBean.FexpModelBean bean = datas.get(position);
        ImageLoadUtils.glideLoader(context, bean.getMajorPhotoUrl(), holder.ivProductIcon);
        holder.tvProductName.setText(bean.getProductName());
        holder.tvProductBrief.setText(bean.getBrief());
        // An empty or null price leaves the field blank instead of showing a bare currency sign; a
        // price of "199" shows as "￥199".
        holder.tvProductPrice.setText(TextUtils.isEmpty(bean.getListPrice()) ? "" : "￥" + bean.getListPrice());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivProductIcon;
        TextView tvProductName;
        TextView tvProductBrief;
        TextView tvProductPrice;

        ViewHolder(View view) {
            ivProductIcon = view.findViewById(R.id.iv_product_icon);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductBrief = view.findViewById(R.id.tv_product_brief);
            tvProductPrice = view.findViewById(R.id.tv_product_price);
        }
    }
}
