/*
 * Entry screen whose single button opens the shared web view activity. It passes a localized title
 * and a page built from the second base address.
 */
package com.landemex.airtravel.ui.homepage.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;

public class NeedAirEnterActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_air_enter);
        // Binding must follow setContentView, since the views are searched in the inflated layout.
        ButterKnife.bind(this);
        initNav();

    }

    @OnClick(R.id.start_need_air)
    void startNeedAir() {

        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.need_air_post));
        // The page is the fixed path index appended to BASE_URL2.
        bundle.putString("url", ApiManager.BASE_URL2 + "index");
        goActivity(CommonWebViewActivity.class, bundle);

    }

}
