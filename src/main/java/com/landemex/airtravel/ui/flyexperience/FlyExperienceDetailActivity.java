/*
 * Shows a flight-experience product as a web page loaded by its id, with back, share and booking
 * actions. Sharing takes two steps: clickShare asks the presenter for the product, and
 * onFlyExperienceProductSuccess opens the share board with its name, brief, share link and photo.
 * Booking opens the order form when a customer id is set and the login screen otherwise.
 */
package com.landemex.airtravel.ui.flyexperience;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.ShareUtil;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.flyexperience.FlyExperienceProductView;
import com.landemex.airtravel.model.flyexperience.FlyExperienceBaseBean;
import com.landemex.airtravel.presenter.flyexperience.FlyExperienceProductBasePresenter;
import com.landemex.airtravel.ui.login.LoginActivity;

/**
 * 飞行体验产品详情：产品网页、分享、立即预订
 */
public class FlyExperienceDetailActivity extends BaseActivity implements FlyExperienceProductView {
    @BindView(R.id.fly_experience_webview)
    WebView mWebView;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private String mProductId;
    private FlyExperienceProductBasePresenter mProductPresenter;

    @OnClick(R.id.iv_back_icon)
    void back() {
        finish();
    }

    /**
     * 分享：先取产品名称、简介和主图
     */
    @OnClick(R.id.share_icon)
    void clickShare() {
        showLoading("");
        mProductPresenter.getFlyExperienceProduct(mProductId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_experience_detail);
        ButterKnife.bind(this);
        // This one id feeds the page URL, the share request, the share link and the order screen's
        // extra.
        mProductId = getIntent().getStringExtra("product_id");
        mTitle.setText(getIntent().getStringExtra("title"));
        mProductPresenter = new FlyExperienceProductBasePresenter(mContext, this);
        addPresenter(mProductPresenter);
        // A plain WebViewClient keeps pages the user navigates to inside this WebView rather than
        // handing them to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(ApiManager.BASE_URL3 + "product/fexp/page?id=" + mProductId);
        findViewById(R.id.tv_immediate_reserve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 预订需要登录
                if (CommonResources.customerId != null) {
                    Intent intent = new Intent(mContext, FlyExperienceOrderCommitActivity.class);
                    intent.putExtra("product_id", mProductId);
                    startActivity(intent);
                } else {
                    goActivity(LoginActivity.class, null, null);
                }
            }
        });
    }

    @Override
    public void onFlyExperienceProductSuccess(FlyExperienceBaseBean result) {
        hideLoading();
        // The share link is the share base URL with the product id appended, so id 42 gives
        // SHRAR_BASE_URL_FLY_EXP + "42".
        ShareUtil.openShareBoard(mContext, result.getName(), result.getBrief(),
                ApiManager.SHRAR_BASE_URL_FLY_EXP + mProductId, result.getMajorPhotoUrl() + "@300h");
    }

    @Override
    public void onFlyExperienceProductFail(String code) {
        // Only the loading indicator is dismissed, so a failed lookup opens no share board.
        hideLoading();
    }
}
