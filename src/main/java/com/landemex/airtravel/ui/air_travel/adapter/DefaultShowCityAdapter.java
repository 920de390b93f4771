package com.landemex.airtravel.ui.air_travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.shortAir.CityBean;

import java.util.ArrayList;

/**
 * 搜索无结果时显示的热门城市（GridView）。Each cell shows the city name; the screen handles taps
 * with an item click listener on the grid.
 */
public class DefaultShowCityAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CityBean> datas;

    /**
     * The list is held by reference, not copied, and must not be null.
     */
    public DefaultShowCityAdapter(Context context, ArrayList<CityBean> datas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvCityName;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.default_show_city_item, parent, false);
        }
        tvCityName = convertView.findViewById(R.id.tv_city_name);
        tvCityName.setText(datas.get(position).getNodeName());
        return convertView;
    }
}
