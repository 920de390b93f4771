/*
 * Binds each passenger ticket of an order to a list row showing ticket number, name, ticket type,
 * ID number and status, then either the change info or the booked date and time period, and a QR
 * code of the ticket number. The QR code is built on a new background thread per bind and handed
 * back to the UI thread through the base adapter's context, which must be an Activity. A tag on
 * the image view keeps a late result off a recycled row. Tapping the code opens
 * OrderDetailBoardActivity with the ticket number and passenger name.
 */
package com.landemex.airtravel.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.EncodingHandler;
import com.landemex.airtravel.model.order.OrderDetailBean;
import com.landemex.airtravel.ui.order.OrderDetailBoardActivity;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * 乘机人 (待登机)
 */

public class OrderPeopleWaitBoardItemAdapter extends CommonBaseAdapter<OrderDetailBean.TotalTicketsBean> {

    private Context context;

    public OrderPeopleWaitBoardItemAdapter(Context context, List<OrderDetailBean.TotalTicketsBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final OrderDetailBean.TotalTicketsBean data, int position) {

        // Appending an empty string turns the ticket value into its text form for setText and for
        // the tag comparison further down.
        String ticket = data.getTicket() + "";
        if (TextUtils.isEmpty(ticket)){
            ticket = "";
        }

        holder.setText(R.id.order_go_air_num,              ticket);
        holder.setText(R.id.order_people_name,             data.getName());
        holder.setText(R.id.order_people_type,             data.getTicketTypeDesc());

        // Defaults to an empty string so a missing ID number shows a blank field.
        String idCard = "";
        if (!TextUtils.isEmpty(data.getIdCard())){
            idCard  = data.getIdCard();
        }
        holder.setText(R.id.order_people_num, idCard);

        holder.setText(R.id.order_status,                  data.getStatusDesc());

        // 有变更时显示变更信息，否则显示预约时间
        if (data.getChangeNum() != null && (double)data.getChangeNum() > 0){
            holder.getView(R.id.order_subscribe_date).setVisibility(View.GONE);
            holder.getView(R.id.order_change_layout).setVisibility(View.VISIBLE);

            // Only order type "2" shows the arrow beside the change info; the else branch also
            // hides an arrow left visible on a recycled row.
            if ("2".equals(data.getOrderType())){
                holder.getView(R.id.order_change_info_arrow).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.order_change_info_arrow).setVisibility(View.GONE);
            }

            holder.setText(R.id.order_change_info, data.getBookDate() + "  " + data.getBookTimePeriod());
        }else{
            // A reused row may have shown a change.
            holder.getView(R.id.order_subscribe_date).setVisibility(View.VISIBLE);
            holder.getView(R.id.order_change_layout).setVisibility(View.GONE);
            holder.setText(R.id.order_schedule_time,           data.getBookDate() + "  " + data.getBookTimePeriod());
        }

        // Statuses "1", "3" and "7" hide the QR code; any other status shows it and starts
        // generation.
        if ("3".equals(data.getStatus()) || "7".equals(data.getStatus()) || "1".equals(data.getStatus())){
            holder.getView(R.id.order_qrcode_iv).setVisibility(View.GONE);

        }else{
            holder.getView(R.id.order_qrcode_iv).setVisibility(View.VISIBLE);
            // The code is set only on a row still showing this ticket.
            holder.getView(R.id.order_qrcode_iv).setTag(data.getTicket() + "");
            // 在后台线程生成二维码，再回到主线程显示
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(data.getTicket() + "")){
                        try {
                            // The code's size comes from the y259 dimension resource, truncated to
                            // whole pixels.
                            final Bitmap bitmap = EncodingHandler.createQRCode(data.getTicket() + "", (int) context.getResources().getDimension(R.dimen.y259));
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ImageView orderQrCodeIv = holder.getView(R.id.order_qrcode_iv);

                                    // The row may have been rebound to another ticket while the
                                    // code was being built; then the tag no longer matches and the
                                    // bitmap is dropped.
                                    if ((data.getTicket() + "").equals(orderQrCodeIv.getTag())) {
                                        orderQrCodeIv.setImageBitmap(bitmap);
                                    }
                                }
                            });

                        } catch (Exception e) {
                        }
                    }
                }
            }).start();
        }

        // The listener is set on every row, including rows whose QR view is hidden.
        holder.setOnClickListener(R.id.order_qrcode_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailBoardActivity.class);
                // Passes the ticket text under "num" and the passenger name under "name".
                intent.putExtra("num",  data.getTicket() + "");
                intent.putExtra("name", data.getName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order_detail_wait_board_people;
    }
}
