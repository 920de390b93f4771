package com.landemex.airtravel.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.homepage.AllSearchBean;

import java.util.List;

/**
 * 全站搜索的短途飞行部分：每行一条航线（出发地 — 目的地）。Used for the first rows on the search
 * screen and for the whole section on the "more" screen; both handle taps with an item click
 * listener.
 */
public class ShortSticketsAdapter extends BaseAdapter {
    private Context context;
    private List<AllSearchBean.SfModelBean> datas;

    /**
     * The list is held by reference, not copied, and must not be null.
     */
    public ShortSticketsAdapter(Context context, List<AllSearchBean.SfModelBean> datas) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.short_stickets_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllSearchBean.SfModelBean bean = datas.get(position);
        // For example "北京" and "天津" show as "北京 — 天津".
        holder.tvRoute.setText(bean.getStartAddress() + " — " + bean.getEndAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView tvRoute;

        ViewHolder(View view) {
            tvRoute = view.findViewById(R.id.tv_route);
        }
    }
}
