/*
 * Supplies list rows for ExtrasBean items. Each row shows the item's name, its price rounded to
 * two decimals, a count, and a chosen or unchosen icon. Tapping the name opens a web page when the
 * item has a URL. getView reuses a recycled row by reading its ViewHolder from the view's tag, so
 * a row's views are looked up only once. Rows are read straight from the list passed to the
 * constructor.
 */
package com.landemex.airtravel.ui.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.common.ExtrasBean;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SafeAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ExtrasBean> datas;


    public SafeAdapter(Context context, ArrayList<ExtrasBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent means the layout params on the XML root are not applied
            // to the row.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_safe_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ExtrasBean bean = datas.get(i);
        holder.tvSafeName.setText(bean.getExtrasName());

        BigDecimal totalPrice = new BigDecimal(bean.getPrice());
        // Dividing by 1 at scale 2 with HALF_UP only rounds the value. For example, 12.345 becomes
        // 12.35 and 12 becomes 12.00, so the label always shows two decimals.
        BigDecimal result = totalPrice.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
        holder.tvSafePrice.setText("￥" + result.toPlainString());


        // A count of 0 hides the label, while 2 shows "x2". Both branches set visibility because a
        // recycled row may still be hidden or visible from its previous item.
        if (bean.getCount() == 0) {
            holder.tvSafeTicketCount.setVisibility(View.GONE);
        } else {
            holder.tvSafeTicketCount.setVisibility(View.VISIBLE);
            holder.tvSafeTicketCount.setText("x" + bean.getCount());
        }
        // An icon is set in both branches so a reused row never keeps the previous item's chosen
        // state.
        if (bean.isChoose()) {
            holder.ivIsChooseSafe.setImageDrawable(context.getResources().getDrawable(R.drawable.choose_safe));
        } else {
            holder.ivIsChooseSafe.setImageDrawable(context.getResources().getDrawable(R.drawable.unchoose_safe));
        }

        // The listener is replaced on every bind and captures this position's bean, so a recycled
        // row opens the current item's page rather than an older one.
        holder.tvSafeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty URL makes the tap do nothing.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("title", bean.getExtrasName());
                    intent.putExtra("url", bean.getUrl());
                    context.startActivity(intent);
                }

            }
        });

        return view;
    }

    /**
     * The fields are filled by the ButterKnife binding in the constructor and are reused for every
     * item the row later shows.
     */
    static class ViewHolder {
        @BindView(R.id.iv_is_choose_safe)
        ImageView ivIsChooseSafe;
        @BindView(R.id.tv_safe_name)
        TextView tvSafeName;
        @BindView(R.id.tv_safe_price)
        TextView tvSafePrice;
        @BindView(R.id.tv_safe_ticket_count)
        TextView tvSafeTicketCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
