/*
 * Adapts a list of CheckShortAirBean flights to ListView rows, one air_classes_item layout per
 * flight. getView reuses recycled rows through a ViewHolder stored as the view's tag. It fills in
 * the times, prices, airports, seats left and aircraft text, then styles the row by whether the
 * flight can be bought. Only buyable rows get click listeners: the row reports its position to the
 * registered OnItemListener, and the aircraft area opens a web page about the aircraft. Rows for
 * flights that cannot be bought are greyed out and lose both listeners.
 */
package com.landemex.airtravel.ui.short_air_ticket.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.shortAir.CheckShortAirBean;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AirClassAdapter extends BaseAdapter {

  private Context context;
  private LayoutInflater inflater;
  /**
   * Held by reference; getCount reads its size on each call, so it must not be null.
   */
  private ArrayList<CheckShortAirBean> datas;
  private OnItemListener onItemListener;

  public AirClassAdapter(Context context, ArrayList<CheckShortAirBean> datas) {
    this.datas = datas;
    this.context = context;
    inflater = LayoutInflater.from(context);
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
    // Row ids are positions, so they do not stay stable when the list changes.
    return position;
  }

  /**
   * Every visual property and listener set in one branch below is also set in the other, so a
   * recycled row never keeps the look or click behaviour of the flight it showed before.
   */
  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      // With a null parent, the inflater does not apply the parent's layout params to the row
      // root. The holder is stored as the tag so later calls can skip the id lookups.
      convertView = inflater.inflate(R.layout.air_classes_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // 当前航班信息
    final CheckShortAirBean bean = datas.get(position);
    holder.tvStartTime.setText(bean.getDepartureTime());
    holder.tvEndTime.setText(bean.getArrivalTime());
    // The flight time is shown as the raw value followed by the minutes suffix.
    holder.tvNeedTime.setText((bean.getFlightTime()+"分钟"));
    BigDecimal totalPrice = new BigDecimal(bean.getListPrice());
    // Dividing by one only sets the scale to two decimals, rounding half up: 1234.5 becomes
    // 1234.50 and 99.995 becomes 100.00. toPlainString keeps large values out of exponent form.
    BigDecimal result = totalPrice.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
    holder.tvPrice.setText("￥" + result.toPlainString());
    // The original price is shown as it comes, without the two-decimal rounding applied to the
    // current price.
    holder.originalPrice.setText("￥" + bean.getOriginalPrice());
    // setFlags replaces all paint flags with strike-through plus anti-aliasing instead of adding
    // to them, so repeating it on a recycled row gives the same result.
    holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    holder.tvStartAddress.setText(bean.getStartAirportName());
    holder.tvEndAddress.setText(bean.getEndAirportName());
    // Seats left are shown with a suffix, so 3 becomes "3张".
    String ticket = bean.getStocks() + "张";
    holder.tvTicket.setText(ticket);

    if (bean.isCanBuy()) {
      // 可买
      // 百分百 显示 箭头
      holder.arrow.setAlpha(1f);
      holder.tvTicket.setTextColor(context.getResources().getColor(R.color.orange));
      holder.tvTicket.setBackgroundResource(R.drawable.orange_stroke);
      holder.tvStartTime.setTextColor(context.getResources().getColor(R.color.black));
      holder.tvEndTime.setTextColor(context.getResources().getColor(R.color.black));
      holder.tvNeedTime.setTextColor(context.getResources().getColor(R.color.gray_5));
      holder.tvPrice.setTextColor(context.getResources().getColor(R.color.red));
      holder.originalPrice.setTextColor(context.getResources().getColor(R.color.gray_3));
      holder.tvStartAddress.setTextColor(context.getResources().getColor(R.color.gray_3));
      holder.tvEndAddress.setTextColor(context.getResources().getColor(R.color.gray_3));

      // The listener captures this call's position; if no OnItemListener is set, the tap does
      // nothing.
      holder.item.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onItemListener != null) {
            onItemListener.onItemListener(position);
          }
        }
      });

      holder.airportDetail.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(context, CommonWebViewActivity.class);
          intent.putExtra("title", "机型详情");
          // The url is ApiManager.BASE_URL followed by "aircraft/" and the aircraft id, so id 12
          // gives BASE_URL + "aircraft/12"; the page title is fixed.
          intent.putExtra("url", ApiManager.BASE_URL
              + "aircraft/" + bean.getAircraftId());
          context.startActivity(intent);
        }
      });

    } else {
      // 箭头处理
      holder.arrow.setAlpha(.5f);
      // 不可买 icon 上的文字 变成灰色的
      holder.tvTicket.setTextColor(context.getResources().getColor(R.color.gray_7));
      // icon 变成灰色边框
      holder.tvTicket.setBackgroundResource(R.drawable.gray_7_stroke);
      // 不可买 黑色代表的字体变成灰色
      holder.tvStartTime.setTextColor(context.getResources().getColor(R.color.gray_7));
      holder.tvEndTime.setTextColor(context.getResources().getColor(R.color.gray_7));
      // 飞行时间
      holder.tvNeedTime.setTextColor(context.getResources().getColor(R.color.gray_7));
      holder.tvPrice.setTextColor(context.getResources().getColor(R.color.gray_7));
      holder.originalPrice.setTextColor(context.getResources().getColor(R.color.gray_7));
      holder.tvStartAddress.setTextColor(context.getResources().getColor(R.color.gray_7));
      holder.tvEndAddress.setTextColor(context.getResources().getColor(R.color.gray_7));
      // 复用的视图不保留可买航班的点击事件
      holder.item.setOnClickListener(null);
      holder.airportDetail.setOnClickListener(null);
    }
    // Set for every row, buyable or not; provName "A", name "B" and aircraftName "C" give "A B/
    // C".
    holder.tvAirModel.setText(bean.getProvName() + " " + bean.getName() + "/ "
        + bean.getAircraftName());
    return convertView;
  }

  static class ViewHolder {

    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_need_time)
    TextView tvNeedTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_air_model)
    TextView tvAirModel;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.ll_item)
    LinearLayout item;
    @BindView(R.id.ll_airport_detail)
    LinearLayout airportDetail;
    @BindView(R.id.original_price)
    TextView originalPrice;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Can be set or replaced at any time, because the row listeners read this field when tapped, not
   * when the row is bound.
   */
  public void setOnItemListener(OnItemListener onItemListener) {
    this.onItemListener = onItemListener;
  }

  /**
   * Called only for rows whose flight can be bought.
   */
  public interface OnItemListener {

    void onItemListener(int position);
  }
}
