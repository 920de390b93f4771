/*
 * Displays the coupon code passed in the "couponCode" intent extra.
 */
package com.landemex.airtravel.ui.coupon;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;

public class ToExchangeActivity extends BaseActivity {

    @BindView(R.id.coupon_str)
    TextView couponStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_exchange);
        ButterKnife.bind(this);
        // The starting intent must carry extras, or getExtras returns null; a missing key yields
        // null text.
        String couponCode = getIntent().getExtras().getString("couponCode");
        couponStr.setText(couponCode);
    }
}
