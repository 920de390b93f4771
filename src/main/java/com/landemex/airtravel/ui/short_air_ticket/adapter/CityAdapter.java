package com.landemex.airtravel.ui.short_air_ticket.adapter;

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
 * 选择城市列表：按拼音首字母分组，每组第一行显示字母标题。
 * The list must already be sorted by getSort() (the callers sort it with SortComparator); a row
 * shows the letter header when its sort key differs from the row above. A tap on the city name
 * is reported through OnCityClickListener.
 */
public class CityAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CityBean> datas;
    private OnCityClickListener onCityClickListener;

    /**
     * The list is held by reference, not copied, and must not be null.
     */
    public CityAdapter(Context context, ArrayList<CityBean> datas) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_choose_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CityBean cityBean = datas.get(position);
        String sort = sortOf(cityBean);
        // Both branches set visibility, since a recycled row keeps the last item's state.
        if (position == 0 || !sort.equalsIgnoreCase(sortOf(datas.get(position - 1)))) {
            holder.tvCityLetter.setVisibility(View.VISIBLE);
            holder.tvCityLetter.setText(sort.toUpperCase());
        } else {
            holder.tvCityLetter.setVisibility(View.GONE);
        }
        holder.tvCityName.setText(cityBean.getNodeName());
        // Replaced on every bind so it always reports the city this row shows now.
        holder.tvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(cityBean);
                }
            }
        });
        return convertView;
    }

    /**
     * The sort key set by the screen, or "#" when none was set.
     */
    private String sortOf(CityBean cityBean) {
        String sort = cityBean.getSort();
        return sort == null || sort.length() == 0 ? "#" : sort;
    }

    static class ViewHolder {
        TextView tvCityLetter;
        TextView tvCityName;

        ViewHolder(View view) {
            tvCityLetter = view.findViewById(R.id.tv_city_letter);
            tvCityName = view.findViewById(R.id.tv_city_name);
        }
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Receives the city whose row was tapped.
     */
    public interface OnCityClickListener {
        void onCityClick(CityBean cityBean);
    }
}
