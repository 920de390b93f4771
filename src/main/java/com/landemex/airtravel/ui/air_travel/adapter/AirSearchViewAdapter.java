/*
 * Binds air-travel keyword search results to list rows, each showing the product's main photo,
 * name, a bracketed place label and a price prefixed with ￥. Rows are inflated once and then
 * reused through a ViewHolder kept in the view's tag, so getView only refills the four child
 * views.
 */
package com.landemex.airtravel.ui.air_travel.adapter;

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
import com.landemex.airtravel.model.air_travel.SearchProductBean;

import java.util.ArrayList;

/**
 * 空中游关键字搜索结果：主图、名称、地点、价格。The screen handles taps with an item click
 * listener on the list.
 */
public class AirSearchViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SearchProductBean> datas;

    /**
     * The list is held by reference, not copied, and must not be null.
     */
    public AirSearchViewAdapter(Context context, ArrayList<SearchProductBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The count is read from the shared list on each call, so the screen can change that list
        // in place and call notifyDataSetChanged without building a new adapter.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows its row only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row; the holder stored in the tag spares
        // the findViewById lookups each time a row is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.air_search_view_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchProductBean bean = datas.get(position);
        ImageLoadUtils.glideLoader(context, bean.getMajorPhotoUrl(), holder.ivProductIcon);
        holder.tvProductName.setText(bean.getName());
        holder.tvProductAddress.setText(address(bean.getParentCity(), bean.getCity()));
        // A null or empty list price leaves the price blank instead of showing a lone ￥; a price
        // of "199" shows as ￥199.
        holder.tvProductPrice.setText(TextUtils.isEmpty(bean.getListPrice()) ? "" : "￥" + bean.getListPrice());
        return convertView;
    }

    /**
     * For example parent city A and city B give "【A·B】"; a missing part is left out, and with
     * neither the text is empty.
     */
    private String address(String parentCity, String city) {
        boolean hasParent = !TextUtils.isEmpty(parentCity);
        boolean hasCity = !TextUtils.isEmpty(city);
        // Equal names collapse into one: parent city X and city X fail this test and fall through
        // to the next branch, giving 【X】 rather than 【X·X】.
        if (hasParent && hasCity && !parentCity.equals(city)) {
            return "【" + parentCity + "·" + city + "】";
        } else if (hasCity) {
            return "【" + city + "】";
        } else if (hasParent) {
            return "【" + parentCity + "】";
        }
        return "";
    }

    static class ViewHolder {
        ImageView ivProductIcon;
        TextView tvProductName;
        TextView tvProductAddress;
        TextView tvProductPrice;

        ViewHolder(View view) {
            ivProductIcon = view.findViewById(R.id.iv_product_icon);
            tvProductName = view.findViewById(R.id.tv_product_name);
            tvProductAddress = view.findViewById(R.id.tv_product_address);
            tvProductPrice = view.findViewById(R.id.tv_product_price);
        }
    }
}
