/*
 * Shows a boarding pass or, for a flight-experience order, a service ticket code: the number from
 * the intent appears both as text and as a QR code image. The QR bitmap is built on a background
 * thread and then set on the UI thread, and a tap anywhere on the root layout closes the screen.
 */
package com.landemex.airtravel.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.EncodingHandler;

/**
 * 展示登机牌
 */
public class OrderDetailBoardActivity extends Activity {
    @BindView(R.id.order_board_num)
    TextView mOrderBoardNum;
    @BindView(R.id.order_people_name)
    TextView mOrderPeopleName;   // 姓名
    @BindView(R.id.order_board_qrcode)
    ImageView mOrderBoardQrCode; // 图片二维码
    @BindView(R.id.order_people_name_lay)
    LinearLayout mNameLayout;  //飞行体验时隐藏name字段
    @BindView(R.id.order_board_tip)
    TextView mTip;
    @BindView(R.id.code_title)
    TextView mCodeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_detail_board);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        final String num = intent.getStringExtra("num");
        String type = intent.getStringExtra("type");
        // Flight-experience orders hide the name row and switch the tip and code title; other
        // types show the passenger name instead.
        if ("fly_experience".equals(type)) {
            mNameLayout.setVisibility(View.GONE);
            mTip.setText("向工作人员出示此票码即可享受服务");
            mCodeTitle.setText("票　码");
        } else {
            String name = intent.getStringExtra("name");
            mOrderPeopleName.setText(name);
        }
        mOrderBoardNum.setText(num);

        // QR encoding runs off the main thread; the bitmap is handed back through runOnUiThread
        // because views may only be changed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null or empty number skips encoding, leaving the image view empty.
                if (!(TextUtils.isEmpty(num))) {
                    try {
                        final Bitmap bitmap = EncodingHandler.createQRCode(num, 800);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mOrderBoardQrCode.setImageBitmap(bitmap);
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();

    }

    @OnClick(R.id.activity_order_board)
    void onClick() {
        finish();
    }
}
