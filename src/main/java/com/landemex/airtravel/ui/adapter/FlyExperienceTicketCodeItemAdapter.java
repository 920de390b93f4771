/*
 * Lists the ticket codes of a flight experience order. One row of item_ticket_code_info_layout is
 * shown per ticket. Only tickets whose status type is "2" get a blue "二维码" button, which opens
 * OrderDetailBoardActivity for that code. For any other status, the same view is turned into plain
 * gray status text.
 */
package com.landemex.airtravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderDetailData;
import com.landemex.airtravel.ui.order.OrderDetailBoardActivity;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * Describe: 飞行体验订单详情列表数据 item adapter
 */
public class FlyExperienceTicketCodeItemAdapter extends CommonBaseAdapter<OrderDetailData.ExpTicketsBean> {

    public FlyExperienceTicketCodeItemAdapter(Context context, List<OrderDetailData.ExpTicketsBean> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ticket_code_info_layout;
    }

    @Override
    protected void convert(ViewHolder holder, final OrderDetailData.ExpTicketsBean data, int position) {

        // The code is written first, on every status, so each row shows its ticket code whether or
        // not the button below is active.
        holder.setText(R.id.ticket_code_info, data.getTicketCode());

        // 状态为2时可查看二维码
        if ("2".equals(data.getTicketStatusType())) {

            TextView tv = holder.getView(R.id.lookup_code_btn);
            tv.setTextColor(Color.WHITE);
            tv.setText("二维码");
            // The blue shape and white text mark the view as a button only in this branch.
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.main_blue_shape));

            // The listener captures this row's bean, so a tap always opens the code that was bound
            // last to this row.
            holder.setOnClickListener(R.id.lookup_code_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到查看二维码页面
                    Intent intent = new Intent(mContext, OrderDetailBoardActivity.class);
                    // The board screen receives the ticket code as a string under "num". It
                    // receives the fixed marker "fly_experience" under "type".
                    intent.putExtra("num", "" + data.getTicketCode());
                    intent.putExtra("type", "fly_experience");
                    mContext.startActivity(intent);
                }
            });

        } else {
            //其他状态按钮不可点击，显示票状态
            holder.getView(R.id.lookup_code_btn).setClickable(false);
            // The else branch also clears the background and uses gray text. A row that earlier
            // showed the blue button then reads as a plain status label.
            TextView tv = holder.getView(R.id.lookup_code_btn);
            tv.setBackgroundDrawable(null);
            tv.setText(data.getTicketStatus());
            tv.setTextColor(mContext.getResources().getColor(R.color.gray_3));

        }
    }
}
