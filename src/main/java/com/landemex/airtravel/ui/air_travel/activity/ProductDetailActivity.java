/*
 * Shows a product page in a WebView, with a product tab, a detail tab, a share button and a coupon
 * dialog. The page comes from the "url" extra, and a JavaScript bridge named mggHandle lets the
 * page do four things: return the detail frame's source, open the order screen or login, start map
 * directions, and open the coupon dialog. Coupons are fetched on create and fetched again when an
 * EventBus "refresh_coupon" string arrives. They are claimed through the exchange presenter, whose
 * success callback updates the tapped row. A timer for each page load hides the loading spinner if
 * the page is still below full progress after five seconds, and back handling walks WebView
 * history and restores the tab header when the first page is reached.
 */
package com.landemex.airtravel.ui.air_travel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.CommonUtils;
import com.landemex.airtravel.common.utils.ShareUtil;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.common.ProductDetailView;
import com.landemex.airtravel.implview.coupon.CouponCenterListView;
import com.landemex.airtravel.implview.coupon.ToExchView;
import com.landemex.airtravel.model.common.ProductDetailBean;
import com.landemex.airtravel.model.coupon.CouponCenterBean;
import com.landemex.airtravel.model.coupon.CouponListBean;
import com.landemex.airtravel.presenter.common.ProductDetailPresenter;
import com.landemex.airtravel.presenter.coupon.CouponCenterPresenter;
import com.landemex.airtravel.presenter.coupon.ToExchangePresenter;
import com.landemex.airtravel.ui.coupon.adapter.CouponCenterListAdapter;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.othershe.baseadapter.interfaces.OnItemChildClickListener;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.umeng.socialize.UMShareAPI;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: product detail (used for sharing), the coupon list, and
 * coupon exchange; each reports back through the matching callbacks below.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailView
        , CouponCenterListView, ToExchView {


    @BindView(R.id.ll_product_and_detail)
    LinearLayout llProductAndDetail;
    @BindView(R.id.common_webview_layout_content)
    WebView webView;

    private ProductDetailPresenter productDetailPresenter;
    private String productId;
    private CouponCenterPresenter couponCenterPresenter;
    /**
     * Coupon list from the last successful fetch; it is null until then, and showCouponDialog
     * refuses to open while it is null or empty.
     */
    private List<CouponCenterBean> mDatas;
    private CouponCenterListAdapter couponCenterListAdapter;
    private ToExchangePresenter exchangePresenter;
    /**
     * The coupon row being claimed and its position, set when its button is tapped and read by
     * onSuccess to mark that row and redraw it.
     */
    private CouponCenterBean mCouponCenterBean;
    private int mPos;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Timer of the current page load, replaced in onPageStarted and cancelled in onPageFinished.
     */
    private Timer timer;
    private long timeout = 5 * 1000;//超时(毫秒)
    private MsgHandler msgHandler = new MsgHandler();
    /**
     * True while the product tab is selected; it decides which start page back navigation reloads
     * once history runs out.
     */
    private boolean chooseProduct = true;
    private String productUrl;
    /**
     * Source of the page element with id productDetail, which the page sends through callParams
     * after each load; it is reloaded when going back to the detail tab's start.
     */
    private String detailFirstUrl;
    /**
     * Set on the first detail-tab tap, so the loading spinner is shown only that once.
     */
    private boolean isFirst;

    @OnClick(R.id.iv_share)
    void clickShare() {
        // Created on the first share tap only and reused afterwards; addPresenter registers it
        // with the base activity, like the two presenters made in onCreate.
        if (productDetailPresenter == null) {
            productDetailPresenter = new ProductDetailPresenter(mContext, this);
            addPresenter(productDetailPresenter);
        }
        // The spinner stays until onProductDetailSuccess or onProductDetailFail hides it.
        showLoading("");
        productDetailPresenter.getProductDetail(productId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);
        ButterKnife.bind(this);
        // Registered so that refreshCoupon receives EventBus strings.
        EventBus.getDefault().register(this);
        couponCenterPresenter = new CouponCenterPresenter(mContext, this);
        addPresenter(couponCenterPresenter);
        // Coupons are fetched only for a logged-in customer; otherwise mDatas stays null and the
        // coupon dialog shows its empty toast instead.
        if (CommonResources.customerId != null) {
            couponCenterPresenter.getCouponCenterList(CommonResources.getCustomerId());
        }
        exchangePresenter = new ToExchangePresenter(mContext, this);
        addPresenter(exchangePresenter);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Exposes JsOperation to page scripts as window.mggHandle; onPageFinished calls its
        // callParams, and the page itself may call the other methods.
        webView.addJavascriptInterface(new JsOperation(), "mggHandle");
        Intent intent = getIntent();
        productUrl = intent.getStringExtra("url");
        productId = intent.getStringExtra("productId");
        // The spinner is shown only when a URL was passed, while loadUrl runs either way.
        if (!TextUtils.isEmpty(productUrl)) {
            showLoading("");
        }
        webView.loadUrl(productUrl);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Held in a final local so the task checks the progress of the WebView that
                // started this load.
                final WebView currWebView = webView;
                // One timer a page: the one of the page before stops, and each task stops its own.
                if (timer != null) {
                    timer.cancel();
                }
                final Timer pageTimer = new Timer();
                timer = pageTimer;
                final TimerTask timeTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The timer thread hands the check to the UI thread, because WebView
                        // methods such as getProgress must be called there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Example: five seconds in with progress 60, message 1 is
                                    // sent, the handler hides the spinner and this page's timer
                                    // stops; at progress 100 nothing happens and the check repeats
                                    // each second until the timer is cancelled.
                                    if (currWebView.getProgress() < 100) {
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msgHandler.sendMessage(msg);
                                        pageTimer.cancel();
                                        pageTimer.purge();
                                    }
                                } catch (Exception e) {
                                    pageTimer.cancel();
                                    pageTimer.purge();
                                }
                            }
                        });
                    }
                };
                // First run after timeout, 5 * 1000 = 5000 ms, then every 1000 ms.
                timer.schedule(timeTask, timeout, 1000);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                hideLoading();
                // Stops the progress checks of the current timer once the page has finished.
                if (timer != null) {
                    timer.cancel();
                }
                // Asks the loaded page for the src of its productDetail element and passes it to
                // callParams, which stores it as detailFirstUrl.
                webView.loadUrl("javascript:window.mggHandle.callParams(document.getElementById('productDetail').src);");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Any URL containing tel: opens the dialer with it and returns true, so the
                // WebView does not load it.
                if (s.contains("tel:")) {
                    Uri uri = Uri.parse(s);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    return true;
                }
                if (!TextUtils.isEmpty(s)) {
                    // The text after the last = picks the title; for example, a URL ending in
                    // type=vd leaves vd as the last part and sets the video title. A URL with no =
                    // compares the whole URL, and other endings leave the header unchanged.
                    String[] temp = s.split("=");
                    if ("vr".equals(temp[temp.length - 1])) {
                        showOtherTitle();
                        tvTitle.setText("VR体验");
                    } else if ("vd".equals(temp[temp.length - 1])) {
                        showOtherTitle();
                        tvTitle.setText("视频介绍");
                    } else if ("ba".equals(temp[temp.length - 1])) {
                        showOtherTitle();
                        tvTitle.setText("景点详情");
                    } else if ("ac".equals(temp[temp.length - 1])) {
                        showOtherTitle();
                        tvTitle.setText("机型详情");
                    }

                }
                // Returns the default result, so every URL other than a dial link still loads in
                // this WebView.
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
    }

    /**
     * Replaces the product/detail tab header with a plain title.
     */
    private void showOtherTitle() {
        llProductAndDetail.setVisibility(View.GONE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProductDetailSuccess(ProductDetailBean result) {
        hideLoading();
        // The share link is the share base URL followed by productId, and the image URL gets @300h
        // appended.
        ShareUtil.openShareBoard(mContext, result.getName(),
                result.getBrief(),
                ApiManager.SHRAR_BASE_URL_AIR_TRAVEL + productId,
                result.getMajorPhotoUrl() + "@300h");
    }

    @Override
    public void onProductDetailFail(String msg) {
        hideLoading();
    }

    @Override
    public void onCouponCenterSuccess(List<CouponCenterBean> datas) {
        // Stored for the coupon dialog, which builds its adapter from this list each time it
        // opens.
        mDatas = datas;
    }

    @Override
    public void onCouponCenterFail() {

    }

    @Override
    public void onSuccess(ArrayList<CouponListBean.ResultsBean> result) {
        showToast("领取成功");
        // Marks the claimed coupon as received and redraws its row, using the bean and position
        // saved by the click handler.
        mCouponCenterBean.setReceiveFlag("1");
        couponCenterListAdapter.notifyItemChanged(mPos, mCouponCenterBean);
    }

    @Override
    public void onFail(String msg) {
        showToast("领取失败");
    }

    @OnClick({R.id.iv_back_icon, R.id.iv_product, R.id.iv_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_icon:
                // Back steps through WebView history first; the activity finishes only when there
                // is no history left.
                if (webView.canGoBack()) {
                    webView.goBack();
                    // Forward history with no back history after going back means the first page
                    // was reached, so the tab header returns and the start page of the selected
                    // tab is reloaded.
                    if (webView.canGoForward() && !webView.canGoBack()) {
                        llProductAndDetail.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.GONE);
                        if (!chooseProduct) {
                            chooseDetailBtn(R.drawable.product_mormal, R.drawable.detail_press);
                            webView.loadUrl(detailFirstUrl);
                            // clearUrl empties history one second later, so the reloaded page
                            // becomes the new start of history.
                            clearUrl();
                        } else {
                            chooseDetailBtn(R.drawable.product_press, R.drawable.detail_normal);

                            webView.loadUrl(productUrl);
                            clearUrl();
                        }
                    }
                } else {
                    finish();
                }
                // Runs after either branch, so the spinner is hidden whether the page went back or
                // the activity is finishing.
                hideLoading();
                break;
            case R.id.iv_product:
                chooseProduct = true;
                webView.loadUrl(productUrl);
                clearUrl();
                chooseDetailBtn(R.drawable.product_press, R.drawable.detail_normal);
                break;
            case R.id.iv_detail:
                if (!isFirst) {
                    showLoading("");
                    isFirst = true;
                }
                chooseProduct = false;
                // The detail tab is switched by running the page's own switchBtn(2) script rather
                // than by loading a URL.
                webView.loadUrl("javascript:switchBtn(2)");
                clearUrl();
                hideLoading();
                chooseDetailBtn(R.drawable.product_mormal, R.drawable.detail_press);
                break;
        }
    }

    /**
     * Sets the two tab images; callers pass the pressed image for the selected tab and the normal
     * image for the other.
     */
    private void chooseDetailBtn(int productBackground, int detailBackground) {
        ivProduct.setBackgroundResource(productBackground);
        ivDetail.setBackgroundResource(detailBackground);
    }

    /**
     * The hardware back key repeats the back-icon branch of onClick and consumes the key; every
     * other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
                if (webView.canGoForward() && !webView.canGoBack()) {
                    llProductAndDetail.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    if (!chooseProduct) {
                        chooseDetailBtn(R.drawable.product_mormal, R.drawable.detail_press);
                        webView.loadUrl(detailFirstUrl);
                        clearUrl();
                    } else {
                        chooseDetailBtn(R.drawable.product_press, R.drawable.detail_normal);

                        webView.loadUrl(productUrl);
                        clearUrl();
                    }
                }
            } else {
                finish();
            }
            hideLoading();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears WebView history after a 1000 ms delay, so it runs after the load that was just
     * requested.
     */
    private void clearUrl() {
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.clearHistory();
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share library, so the share board opened in
        // onProductDetailSuccess gets its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Methods the page calls through window.mggHandle; JavascriptInterface methods run on a
     * WebView background thread, not the UI thread.
     */
    public class JsOperation {

        @JavascriptInterface
        public void callWidthParams(String params) {
            if (CommonResources.customerId != null) {
                goActivity(ChooseOrderTimeActivity.class, "productId", productId);
            } else {
                goActivity(LoginActivity.class, null, null);
            }
        }

        @JavascriptInterface
        public void callParams(String params) {
            detailFirstUrl = params;
        }

        @JavascriptInterface
        public void callWidthParams(String params, String address, String lng, String lat) {
            try {
                if (CommonUtils.isInstallByread("com.autonavi.minimap")) {//高德地图是否安装
                    // Converts the coordinates before building that app's route URI; index 1 of
                    // the result is used as latitude and index 0 as longitude.
                    double[] gaoDeLngLat = CommonUtils.bdToGaoDe(Double.valueOf(lat), Double.valueOf(lng));
                    Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname" +
                            "&sname=我的位置&dlat=" + gaoDeLngLat[1] + "&dlon=" + gaoDeLngLat[0] + "&dname="
                            + Uri.encode(address) + "&dev=0&m=0&t=1");
                    startActivity(intent);
                    showToast("正在打开高德地图");
                } else if (CommonUtils.isInstallByread("com.baidu.BaiduMap")) {//百度地图
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "origin=我的位置" +
                            "&destination=latlng:" + Uri.encode(lat) + "," + Uri.encode(lng) + "|name:" + Uri.encode(address) +        //终点
                            "&mode=driving" +          //导航路线方式
                            "&src=yourCompanyName|yourAppName#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);
                    showToast("正在打开百度地图");
                } else {
                    showToast("没有可用的地图软件");
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void couponsClickEvent() {
            if (CommonResources.customerId != null) {
                showCouponDialog();
            } else {
                goActivity(LoginActivity.class, "from", "2");
            }
        }

    }

    /**
     * Opens a bottom dialog of height 400 listing mDatas; each row's get_coupon button sends
     * redeemCode and userId to the exchange presenter.
     */
    private void showCouponDialog() {
        if (mDatas == null || mDatas.size() == 0) {
            showToast("暂无优惠券，请稍后再试");
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.coupon_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView couponList = holder.getView(R.id.dialog_coupon_list);
                        // A new adapter is built each time the dialog view is built, and is kept
                        // in the field so that onSuccess can refresh the claimed row.
                        couponCenterListAdapter = new CouponCenterListAdapter(mContext, mDatas, false);
                        couponCenterListAdapter.showDetail(false);
                        couponCenterListAdapter.setOnItemChildClickListener(R.id.get_coupon, new OnItemChildClickListener<CouponCenterBean>() {
                            @Override
                            public void onItemChildClick(com.othershe.baseadapter.ViewHolder viewHolder, CouponCenterBean data, int position) {
                                Map<String, String> param = new HashMap<>();
                                param.put("redeemCode", data.getRedeemCode());
                                param.put("userId", CommonResources.getCustomerId());
                                exchangePresenter.toExchCoupon(param);
                                // Saved after the request is sent; onSuccess reads them when the
                                // claim succeeds.
                                mCouponCenterBean = data;
                                mPos = position;
                            }
                        });
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        couponList.setLayoutManager(layoutManager);
                        couponList.setAdapter(couponCenterListAdapter);
                        holder.setOnClickListener(R.id.finish, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setHeight(400)
                .setDimAmount(0.5f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread; any string other than refresh_coupon is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCoupon(String s) {
        if ("refresh_coupon".equals(s)) {
            couponCenterPresenter.getCouponCenterList(CommonResources.getCustomerId());
        }
    }

    /**
     * Message 1, sent by the page timer, hides the spinner; the no-argument constructor binds to
     * the looper of the creating thread, here the thread that builds the activity.
     */
    class MsgHandler extends Handler {
        public MsgHandler() {
        }

        public MsgHandler(Looper L) {
            super(L);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                hideLoading();
            }
        }
    }
}
