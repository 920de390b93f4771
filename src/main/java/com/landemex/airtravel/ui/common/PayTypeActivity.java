/*
 * Lets the user pick WeChat Pay or Alipay, then asks a presenter for payment parameters for an
 * order, or for a change order when the isChangeOrderPay extra is set. WeChat parameters arrive in
 * success(WeiXinOrderBean) and are sent to the WeChat app, whose result comes back as a BaseResp
 * event on the default EventBus. The Alipay order string arrives in success(Object) and is paid
 * through PayTask on a worker thread. Both paths end in paySuccess, which posts refresh events and
 * opens the order detail screen.
 */
package com.landemex.airtravel.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.AppConstant;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.implview.pay.PayView;
import com.landemex.airtravel.model.pay.WeiXinOrderBean;
import com.landemex.airtravel.presenter.pay.OrderChangePayPresenter;
import com.landemex.airtravel.presenter.pay.PayPresenter;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceOrderDetailActivity;
import com.landemex.airtravel.ui.order.OrderDetailActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 选择支付方式并支付：订单（PayPresenter）或改签单（OrderChangePayPresenter，isChangeOrderPay）
 */
public class PayTypeActivity extends BaseActivity implements PayView {
    private String orderId, price, type, reorderType, endorseId;
    private boolean isChangeOrderPay;
    /**
     * Defaults to WeChat; choose(true) at the end of onCreate also draws the matching check marks.
     */
    private boolean weixin = true;
    private ImageView mWeixinCheck, mAliCheck;
    private PayPresenter mPayPresenter;
    private OrderChangePayPresenter mChangePayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        initNav();
        // Registering here lets onWeixinResult receive the WeChat result; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        price = intent.getStringExtra("price");
        type = intent.getStringExtra("type");
        reorderType = intent.getStringExtra("reorder_type");
        // pay() sends endorseId for change-order payments and orderId otherwise, while paySuccess
        // still uses orderId to open the detail screen.
        endorseId = intent.getStringExtra("endorseId");
        isChangeOrderPay = intent.getBooleanExtra("isChangeOrderPay", false);
        ((TextView) findViewById(R.id.pay_price)).setText("￥" + price);
        mWeixinCheck = findViewById(R.id.pay_weixin_check);
        mAliCheck = findViewById(R.id.pay_alipay_check);
        findViewById(R.id.pay_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(true);
            }
        });
        findViewById(R.id.pay_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(false);
            }
        });
        findViewById(R.id.pay_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Both presenters take this activity as their PayView, so their replies reach the same
        // success and fail methods; pay() decides which presenter is called.
        mPayPresenter = new PayPresenter(this, this);
        addPresenter(mPayPresenter);
        mChangePayPresenter = new OrderChangePayPresenter(this, this);
        addPresenter(mChangePayPresenter);
        choose(true);
    }

    private void choose(boolean weixin) {
        this.weixin = weixin;
        // The two icons are always set to opposite states, so exactly one payment method looks
        // selected.
        mWeixinCheck.setImageResource(weixin ? R.drawable.choose_ride_peple : R.drawable.unchoose_ride_people_icon);
        mAliCheck.setImageResource(weixin ? R.drawable.unchoose_ride_people_icon : R.drawable.choose_ride_peple);
    }

    /**
     * 向服务器取支付参数：微信为调起参数，支付宝为签好的订单串
     */
    private void pay() {
        // The loading dialog is dismissed in whichever success or fail callback the presenter
        // invokes.
        showLoading(getResources().getString(R.string.loading));
        if (isChangeOrderPay) {
            if (weixin) {
                mChangePayPresenter.initOrderChangeWexinPay(endorseId);
            } else {
                mChangePayPresenter.initOrderChangeAliPay(endorseId);
            }
        } else if (weixin) {
            mPayPresenter.getWeixinOrderParam(orderId);
        } else {
            mPayPresenter.zhifubaoPay(orderId);
        }
    }

    @Override
    public void success(WeiXinOrderBean bean) {
        hideLoading();
        // The API object is created and registered with the app key on every payment, before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstant.WX_APP_KEY.value);
        api.registerApp(AppConstant.WX_APP_KEY.value);
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        // A false return means the request was not handed to WeChat; the user gets a toast and
        // stays on this screen.
        if (!api.sendReq(req)) {
            showToast("无法调起微信支付");
        }
    }

    /**
     * 支付宝：签好的订单串交给 PayTask，它须在子线程运行，结果回到主线程
     */
    @Override
    public void success(Object o) {
        hideLoading();
        // String.valueOf turns the presenter's object into the order string; a null object would
        // become the text "null".
        final String orderInfo = String.valueOf(o);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, so it runs on this worker thread and
                // the result is handled by posting back to the main looper.
                final Map<String, String> result = new PayTask(PayTypeActivity.this).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status "9000" leads to paySuccess and "6001" to the cancel message; any
                        // other value, including a missing key, shows the failure message.
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            paySuccess();
                        } else if ("6001".equals(status)) {
                            showToast("支付已取消，订单未支付");
                        } else {
                            showToast("支付失败，订单未支付");
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void fail(String str) {
        // Only the loading dialog is dismissed, so the user stays here and can tap pay again.
        hideLoading();
    }

    /**
     * MAIN thread mode lets this handler show toasts and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinResult(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            paySuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast("支付已取消，订单未支付");
        } else {
            showToast("支付失败，订单未支付");
        }
    }

    /**
     * 支付成功：关闭下单页面（-2）与改签页面（-1），刷新订单列表与详情，打开订单详情
     */
    private void paySuccess() {
        showToast("支付成功");
        if (isChangeOrderPay) {
            // -1 is posted only for change-order payments, before the events that both kinds of
            // payment post.
            EventBus.getDefault().post(-1);
        }
        EventBus.getDefault().post(-2);
        EventBus.getDefault().post(0);
        EventBus.getDefault().post(1);
        EventBus.getDefault().post(3);
        EventBus.getDefault().post(11);
        Intent intent;
        // Flight-experience orders open their own detail screen with no type or status extras;
        // other orders get reorder_type, status "3" and result "success".
        if ("fly_experience".equals(type)) {
            intent = new Intent(this, FlyExperienceOrderDetailActivity.class);
        } else {
            intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order_type", reorderType);
            intent.putExtra("order_status", "3");
            intent.putExtra("result", "success");
        }
        intent.putExtra("order_id", orderId);
        // canRefund is false after a change-order payment and true after a regular one.
        intent.putExtra("canRefund", !isChangeOrderPay);
        startActivity(intent);
        // Finishing removes this screen, so pressing back from the detail screen does not return
        // to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from delivering a later WeChat result to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
