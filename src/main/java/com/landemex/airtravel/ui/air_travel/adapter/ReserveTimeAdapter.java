/*
 * Shows reservation time slots in a list, one row per slot with its start-end range, and styles
 * each row by the slot's tag string. Rows are recycled through a ViewHolder, so getView resets the
 * done tag and the text color before it applies the tag's style.
 */
package com.landemex.airtravel.ui.air_travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.common.ReserveTimesBean;

import java.util.ArrayList;

public class ReserveTimeAdapter extends BaseAdapter {
    /**
     * Held by reference and must be non-null, because getCount and getItem read it directly.
     */
    private ArrayList<ReserveTimesBean> datas;
    private Context context;

    public ReserveTimeAdapter(Context context, ArrayList<ReserveTimesBean> datas) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_time_reserve, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ReserveTimesBean reserveTimesBean = datas.get(i);
        // Defaults are restored first because a recycled row may still carry the white text or
        // visible done tag of an earlier slot.
        holder.tvReserveDoneTag.setVisibility(View.GONE);
        holder.tvReserveTime.setText(reserveTimesBean.getStartTime() + "-" + reserveTimesBean.getEndTime());
        holder.tvReserveTime.setTextColor(context.getResources().getColor(R.color.black_1));
        // Putting the literal first sends a null tag to the grey else branch without a null
        // pointer. For example, the tag near gives white text on the blue background, and only
        // expired shows the done tag.
        if ("expired".equals(reserveTimesBean.getTag())) {
            holder.tvReserveTime.setBackgroundResource(R.drawable.grey_shpe_reserve_time_bg);
            holder.tvReserveDoneTag.setVisibility(View.VISIBLE);
        } else if ("valid".equals(reserveTimesBean.getTag())) {
            holder.tvReserveTime.setBackgroundResource(R.drawable.e9f8fe_shape);
        } else if ("near".equals(reserveTimesBean.getTag())) {
            holder.tvReserveTime.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvReserveTime.setBackgroundResource(R.drawable.blue_btn_shape_radius);
        } else {
            holder.tvReserveTime.setBackgroundResource(R.drawable.grey_shpe_reserve_time_bg);
        }
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_reserve_time)
        TextView tvReserveTime;
        @BindView(R.id.tv_reserve_done_tag)
        TextView tvReserveDoneTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
