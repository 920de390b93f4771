/*
 * Renders each entry of an order list. convert first configures the header and the route area from
 * the order type ("1", "2" or "3"). It then writes the date and status text, picks the status
 * colour and the two button labels from the order status, builds a passenger summary, and shows
 * the paid amount rounded to two decimals. For each of the three known order types, the six view
 * visibilities it touches are all set explicitly, so a reused row does not show layout left over
 * from another order type.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderItemBean;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.math.BigDecimal;
import java.util.List;

public class OrderStatusItemAdapter extends CommonBaseAdapter<OrderItemBean> {


    public OrderStatusItemAdapter(Context context, List<OrderItemBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, OrderItemBean data, int position) {
        ImageView icon = holder.getView(R.id.order_icon);
        TextView type = holder.getView(R.id.order_type);
        TextView state = holder.getView(R.id.order_state);

        LinearLayout shortNameLay = holder.getView(R.id.order_short_name);
        TextView shortStartPosition = holder.getView(R.id.order_short_start_position);
        TextView shortEndPosition = holder.getView(R.id.order_short_end_position);


        TextView airName = holder.getView(R.id.order_air_name);
        TextView price = holder.getView(R.id.order_price);
        TextView date = holder.getView(R.id.order_date);
        LinearLayout airNumLay = holder.getView(R.id.order_air_num_layout);
        TextView airNum = holder.getView(R.id.order_air_num);
        TextView people = holder.getView(R.id.order_people);
        TextView firstBtn = holder.getView(R.id.first_btn);
        TextView secondBtn = holder.getView(R.id.second_btn);
        LinearLayout timeLayout = holder.getView(R.id.time_layout);
        LinearLayout peopleLayout = holder.getView(R.id.order_people_layout);
        LinearLayout countLayout = holder.getView(R.id.order_fly_experience_layout);
        String bookDate = data.getBookDate();
        String bookTime = data.getBookTimePeriod();
        if (data.getOrderType().equals("1")) {
            icon.setImageResource(R.drawable.air_travel);
            type.setText(R.string.order_air);
            shortNameLay.setVisibility(View.GONE);
            airName.setVisibility(View.VISIBLE);
            airName.setText(data.getOrderLabel());
            airNumLay.setVisibility(View.GONE);
            timeLayout.setVisibility(View.VISIBLE);
            peopleLayout.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.GONE);
        } else if (data.getOrderType().equals("2")) {
            icon.setImageResource(R.drawable.short_fligh);
            type.setText(R.string.city_air);
            airName.setVisibility(View.GONE);
            shortNameLay.setVisibility(View.VISIBLE);
            airNumLay.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            // For type "2", the label holds start and end joined by a comma: "A,B" gives start "A"
            // and end "B". A label without a comma throws ArrayIndexOutOfBoundsException at index
            // 1.
            shortStartPosition.setText(data.getOrderLabel().split(",")[0]);
            shortEndPosition.setText(data.getOrderLabel().split(",")[1]);
            airNum.setText(data.getProductName());
            peopleLayout.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.GONE);
            // Only the part before the first "-" is kept, so "09:00-10:00" shows as "09:00". Empty
            // or null times skip the split.
            if (!TextUtils.isEmpty(bookTime)) {
                bookTime = bookTime.split("-")[0];
            }
        } else if (data.getOrderType().equals("3")) {
            icon.setImageResource(R.drawable.fly_experience);
            type.setText(R.string.fly_experience);
            shortNameLay.setVisibility(View.GONE);
            airNumLay.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            airName.setVisibility(View.VISIBLE);
            airName.setText(data.getOrderLabel());
            peopleLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            // The count is concatenated with "" so that text, not a number, is passed to setText.
            holder.setText(R.id.order_fly_experience_num, data.getNum() + "");
        }
        date.setText(bookDate + "   " + bookTime);
        state.setText(data.getOrderStatusDesc());

        // The second button and the button row are made visible before the switch. Without this
        // reset, a row reused after a status "3" order could stay hidden.
        secondBtn.setVisibility(View.VISIBLE);
        holder.getView(R.id.btn_layout).setVisibility(View.VISIBLE);
        // Statuses "1" and "5" offer cancel and pay, "3" offers refund and change, "6" and "8"
        // offer delete and book again, and "9" offers delete and receipt. Only "1" and "3" use the
        // blue status colour.
        switch (data.getOrderStatus()) {
            case "1":
                state.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                firstBtn.setText(R.string.order_cancel);
                secondBtn.setText(R.string.order_pay);
                break;

            case "3":
                state.setTextColor(mContext.getResources().getColor(R.color.main_blue));
                firstBtn.setText(R.string.order_refund);
                secondBtn.setText(R.string.order_change);
                // For order type "3" in status "3", only the refund button remains.
                if (data.getOrderType().equals("3")) {
                    secondBtn.setVisibility(View.GONE);
                } else {
                    secondBtn.setVisibility(View.VISIBLE);
                }
                // A status "3" order that cannot be refunded hides the whole button row.
                if (!data.isCanRefund()) {
                    holder.getView(R.id.btn_layout).setVisibility(View.GONE);
                }
                break;

            case "5":
                state.setTextColor(mContext.getResources().getColor(R.color.gray_3));
                firstBtn.setText(R.string.order_cancel);
                secondBtn.setText(R.string.order_pay);
                break;

            case "6":
                state.setTextColor(mContext.getResources().getColor(R.color.gray_3));
                firstBtn.setText(R.string.order_delete);
                secondBtn.setText(R.string.order_book_again);
                break;

            case "8":
                state.setTextColor(mContext.getResources().getColor(R.color.gray_3));
                firstBtn.setText(R.string.order_delete);
                secondBtn.setText(R.string.order_book_again);
                break;

            case "9":
                state.setTextColor(mContext.getResources().getColor(R.color.gray_3));
                firstBtn.setText(R.string.order_delete);
                secondBtn.setText(R.string.order_receipt);
                break;
        }
        // With more than two passengers, the first two names are joined by "、" and followed by a
        // count taken from getNum rather than getPsgerNum. Names "A,B,C" with num 3 give "A、B等3人".
        // A passenger count of zero or less leaves the text as it was.
        if (data.getPsgerNum() > 2) {
            people.setText(data.getPsgerNames().split(",")[0] + "、" + data.getPsgerNames().split(",")[1] + "等" + data.getNum() + "人");
        } else if (data.getPsgerNum() == 2) {
            people.setText(data.getPsgerNames().split(",")[0] + "、" + data.getPsgerNames().split(",")[1]);
        } else if (data.getPsgerNum() == 1) {
            people.setText(data.getPsgerNames());
        }
        // The paid amount is rounded half-up to two decimals, so 199.5 shows as "199.50".
        BigDecimal totalPrice = new BigDecimal(data.getPayedNum());
        price.setText(totalPrice.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order_layout;
    }
}
