/*
 * Shows the ticket cards of an order detail, with one layout for two bean kinds. Air tickets fill
 * the air header, and short flight tickets fill the route header with start and end places, times
 * and airports. Both kinds share the passenger rows, a rebooked label and gray styling for
 * statuses 3, 4, 7 and 8. A ticket with status type "2" gets a QR code. initQrcode encodes it on a
 * background thread, posts the bitmap back only if the row still shows that code, and makes the
 * image open OrderDetailBoardActivity.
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
import com.landemex.airtravel.common.view.CornerLabelView;
import com.landemex.airtravel.model.order.BaseTicketsBean;
import com.landemex.airtravel.model.order.OrderDetailData;
import com.landemex.airtravel.ui.order.OrderDetailBoardActivity;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * Describe:订单详情 票信息item adapter
 */
public class OrderDetailTicketItemAdapter<T extends BaseTicketsBean> extends CommonBaseAdapter<T> {

    public OrderDetailTicketItemAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order_detail_ticket_info;
    }

    @Override
    protected void convert(ViewHolder holder, T data, int position) {

        // The corner label is shared by both kinds. It shows the ticket status text and turns gray
        // in changeGray.
        CornerLabelView cornerLabelView = holder.getView(R.id.order_detail_corner_label);
        // Only the two ticket bean kinds are drawn. A bean of any other subclass leaves the row as
        // inflated.
        if (data instanceof OrderDetailData.AhTicketsBean) {
            OrderDetailData.AhTicketsBean ahData = (OrderDetailData.AhTicketsBean) data;
            //票已失效 3 4 7 8 全部变成灰色
            if ("3478".contains(ahData.getTicketStatusType())) {
                changeGray(holder);
                // Only air tickets also gray the time line, since order_air_time_info belongs to
                // the air header.
                holder.setTextColor(R.id.order_air_time_info, mContext.getResources().getColor(R.color.gray_3));
            }
            // Each branch makes only its own header visible inside the shared layout.
            holder.getView(R.id.order_detail_air_top).setVisibility(View.VISIBLE);
            cornerLabelView.setText1(ahData.getTicketStatus());
            holder.setText(R.id.order_air_label, ahData.getProductName());
            // The time line joins date and times. For example, date D, start S and end E show as
            // "D S-E".
            holder.setText(R.id.order_air_time_info, ahData.getFlyDate() + " " + ahData.getStartFlyTime() + "-" + ahData.getEndFlyTime());
            holder.setText(R.id.order_air_label_info, ahData.getPlaneTypeName());
            holder.getView(R.id.dot_line).setVisibility(View.VISIBLE);

            //状态为1时隐藏票号
            if ("1".equals(ahData.getTicketStatusType())) {
                holder.getView(R.id.order_go_air_num_layout).setVisibility(View.GONE);
            }
            holder.setText(R.id.order_go_air_num, ahData.getTicketCode());

            holder.setText(R.id.order_people_name, ahData.getPassenger());
            holder.setText(R.id.order_people_type, ahData.getTicketType());
            // Any card type other than "1" relabels the ID line as a passport number. Type "1"
            // keeps the layout's own label.
            if (!"1".equals(ahData.getCardType())) {
                holder.setText(R.id.order_people_num_pre, "护照号码");
            }
            holder.setText(R.id.order_people_num, ahData.getCardId());

            // A positive change count shows the "已改签" label. It stays hidden when the count is
            // zero.
            if (ahData.getChangeNum() > 0) {
                holder.getView(R.id.order_status).setVisibility(View.VISIBLE);
                holder.setText(R.id.order_status, "已改签");
            }

            // The QR image is built only for issued tickets. For every other status it is made
            // invisible but keeps its space.
            if ("2".equals(ahData.getTicketStatusType())) {//如果状态是出票成功情况下就加载二维码
                initQrcode(holder, ahData.getTicketCode(), ahData.getPassenger());
            } else {
                holder.getView(R.id.order_qrcode_iv).setVisibility(View.INVISIBLE);
            }

        } else if (data instanceof OrderDetailData.SfTicketsBean) {
            OrderDetailData.SfTicketsBean sfData = (OrderDetailData.SfTicketsBean) data;

            //票已失效 3 4 7 8 全部变成灰色
            if ("3478".contains(sfData.getTicketStatusType())) {
                changeGray(holder);
            }
            holder.getView(R.id.order_detail_short_top).setVisibility(View.VISIBLE);
            cornerLabelView.setText1(sfData.getTicketStatus());
            // The label joins provider, flight code and plane type, each separated by one space.
            holder.setText(R.id.order_short_label, sfData.getProviderName() + " " + sfData.getFlightCode() + " " + sfData.getPlaneTypeName());
            holder.setText(R.id.order_short_start_position, sfData.getStartAddress());
            holder.setText(R.id.order_short_start_time, sfData.getStartFlyTime());
            holder.setText(R.id.order_short_start_airground, sfData.getStartAirportName());
            holder.setText(R.id.order_short_end_position, sfData.getEndAddress());
            holder.setText(R.id.order_short_end_time, sfData.getEndFlyTime());
            holder.setText(R.id.order_short_end_airground, sfData.getEndAirportName());
            holder.setText(R.id.order_short_date, sfData.getFlyDate());
            // The flight duration is shown in minutes. For example, 45 becomes "45分钟".
            holder.setText(R.id.order_short_time_info, sfData.getFlyDuration() + "分钟");

            //状态为1时隐藏票号
            if ("1".equals(sfData.getTicketStatusType())) {
                holder.getView(R.id.order_go_air_num_layout).setVisibility(View.GONE);
            }
            // The ticket code is turned into text with an empty string before it reaches setText.
            holder.setText(R.id.order_go_air_num, "" + sfData.getTicketCode());

            holder.setText(R.id.order_people_name, sfData.getPassenger());
            holder.setText(R.id.order_people_type, sfData.getTicketType());
            if (!"1".equals(sfData.getCardType())) {
                holder.setText(R.id.order_people_num_pre, "护照号码");
            }
            holder.setText(R.id.order_people_num, sfData.getCardId());

            if (sfData.getChangeNum() > 0) {
                holder.getView(R.id.order_status).setVisibility(View.VISIBLE);
                holder.setText(R.id.order_status, "已改签");
            }

            // The same rule applies as for air tickets: only status "2" builds and shows the QR
            // code.
            if ("2".equals(sfData.getTicketStatusType())) {//如果状态是出票成功情况下
                initQrcode(holder, sfData.getTicketCode(), sfData.getPassenger());
            } else {
                holder.getView(R.id.order_qrcode_iv).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Grays the corner label fill and the four passenger label and value pairs, all with the
     * gray_3 color.
     */
    private void changeGray(ViewHolder holder) {
        int color = mContext.getResources().getColor(R.color.gray_3);
        CornerLabelView cornerLabelView = holder.getView(R.id.order_detail_corner_label);
        cornerLabelView.setFillColor(color);
        holder.setTextColor(R.id.order_go_air_num_pre, color);
        holder.setTextColor(R.id.order_people_name_pre, color);
        holder.setTextColor(R.id.order_people_type_pre, color);
        holder.setTextColor(R.id.order_people_num_pre, color);
        holder.setTextColor(R.id.order_go_air_num, color);
        holder.setTextColor(R.id.order_people_name, color);
        holder.setTextColor(R.id.order_people_type, color);
        holder.setTextColor(R.id.order_people_num, color);
    }

    /**
     * Describe: 初始化二维码 并且设置点击查看二维码详情点击事件
     */
    private void initQrcode(final ViewHolder holder, final String ticketCode, final String name) {
        // The view is shown at once, and its bitmap is set later from the background thread, on a
        // row still showing this ticket.
        holder.getView(R.id.order_qrcode_iv).setVisibility(View.VISIBLE);
        // The tag records the code this row currently shows. When the row is rebound to another
        // ticket it gets a new tag, so a bitmap that arrives late for the old code fails the check
        // below.
        holder.getView(R.id.order_qrcode_iv).setTag(ticketCode);
        // The result is posted with Activity.runOnUiThread, so the adapter's context must be an
        // Activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty code starts no encoding, and the image keeps whatever bitmap it already
                // had.
                if (!TextUtils.isEmpty(ticketCode)) {
                    try {
                        // The QR side length is the y259 dimension in pixels, truncated to an int.
                        // Any exception from encoding is caught below, and then no bitmap is
                        // posted.
                        final Bitmap bitmap = EncodingHandler.createQRCode(ticketCode, (int) mContext.getResources().getDimension(R.dimen.y259));

                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageView iv_qr_code = holder.getView(R.id.order_qrcode_iv);
                                // The view is read again on the UI thread, and the bitmap is set
                                // only while its tag still equals this ticket code.
                                if (ticketCode.equals(iv_qr_code.getTag())) {
                                    iv_qr_code.setImageBitmap(bitmap);
                                }
                            }

                        });

                    } catch (Exception e) {

                    }
                }
            }
        }).start();

        // The tap listener is set right away, without waiting for the bitmap, so tapping works
        // even before the image appears.
        holder.setOnClickListener(R.id.order_qrcode_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到查看二维码页面
                Intent intent = new Intent(mContext, OrderDetailBoardActivity.class);
                // The board screen gets the ticket code under "num" and the passenger name under
                // "name". No "type" extra is sent here.
                intent.putExtra("num", "" + ticketCode);
                intent.putExtra("name", name);
                mContext.startActivity(intent);
            }
        });
    }
}
