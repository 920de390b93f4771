/*
 * Binds HotTravelBean items to rows of a layout chosen by the caller, so one class serves both a
 * list and a grid. Each row shows the main photo through ImageLoadUtils, plus the name, city and
 * price.
 */
package com.landemex.airtravel.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.landemex.airtravel.model.homepage.HotTravelBean;

import java.util.List;

/**
 * 首页热门旅游（列表行）与周边游（宫格）：主图、名称、城市、价格
 */
public class HotTravelAdapter extends BaseAdapter {
    private Context context;
    private List<HotTravelBean> datas;
    /**
     * Every inflated row must contain iv_product_icon, tv_product_name, tv_product_address and
     * tv_product_price, since getView looks all four up.
     */
    private int layout;

    /**
     * @param layout hot_travel_item for the list, near_travel_item for the grid
     */
    public HotTravelAdapter(Context context, List<HotTravelBean> datas, int layout) {
        this.context = context;
        this.datas = datas;
        this.layout = layout;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; the four views are found again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        // The price gets a ￥ prefix only when present: "199" shows as "￥199", while a null or
        // empty price shows nothing.
        HotTravelBean bean = datas.get(position);
        ImageLoadUtils.glideLoader(context, bean.getMajorPhotoUrl(), convertView.findViewById(R.id.iv_product_icon));
        ((TextView) convertView.findViewById(R.id.tv_product_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_product_address)).setText(bean.getCity());
        ((TextView) convertView.findViewById(R.id.tv_product_price)).setText(TextUtils.isEmpty(bean.getListPrice()) ? "" : "￥" + bean.getListPrice());
        return convertView;
    }
}
