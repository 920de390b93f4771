/*
 * Builds and submits an order for one flight experience product, given the product_id extra.
 * onCreate reads the id and the saved phone, asks for the customer's available coupons, and builds
 * a summary popup. The coupon answer, whether success or failure, then triggers the product
 * request, whose answer fills the product card and sets the unit price. The count buttons, coupon
 * choices arriving over EventBus and the product answer all recompute the shown total from mCount,
 * mUnitPrice and parValueCoupon. commitOrder sends these with the phone and couponId, and a
 * successful submit moves on to PayTypeActivity with the shown total.
 */
package com.landemex.airtravel.ui.flyexperience;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.utils.ScreenUtil;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.implview.coupon.AvailCouponView;
import com.landemex.airtravel.implview.flyexperience.FlyExperienceProductView;
import com.landemex.airtravel.model.coupon.CouponAvailableListBean;
import com.landemex.airtravel.model.flyexperience.FlyExperienceBaseBean;
import com.landemex.airtravel.presenter.coupon.AvailableCouponListPresenter;
import com.landemex.airtravel.presenter.flyexperience.FlyExperienceOrderSubmitPresenter;
import com.landemex.airtravel.presenter.flyexperience.FlyExperienceProductBasePresenter;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.coupon.AvailableCouponActivity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 飞行体验提交订单
 */

public class FlyExperienceOrderCommitActivity extends BaseActivity implements FlyExperienceProductView,
        CommonsView, AvailCouponView{
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.order_detail_icon)
    ImageView orderDetailIcon;
    @BindView(R.id.peaf_common_nav_menu)
    TopNavView peafCommonNavMenu;
    @BindView(R.id.immediate_reserve)
    TextView mReserve;
    @BindView(R.id.product_distance)
    TextView mProductDistance;
    @BindView(R.id.divider_line)
    View mDividerLine;
    @BindView(R.id.contact_phone_tv)
    EditText mContactPhone;
    @BindView(R.id.count_add)
    ImageView mCountAdd;
    @BindView(R.id.count_reduce)
    ImageView mCountReduce;
    @BindView(R.id.count)
    TextView mCountTv;
    @BindView(R.id.coupon_avai_item)
    TextView couponAvaiItem;
    @BindView(R.id.coupon_title)
    TextView couponTitle;
    @BindView(R.id.coupon_state)
    TextView couponState;
    @BindView(R.id.coupon_rela)
    RelativeLayout couponLine;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;

    private PopupWindow popupWindow;
    /**
     * Root of the inflated popup layout; the price and coupon views below are found inside it.
     */
    private View view;
    private TextView ticketPrice;
    private TextView ticketNumber;
    private RelativeLayout couponRelaPop;
    private TextView couponMoneyPop;
    /**
     * Index of the chosen coupon in avaiResult, handed to the coupon chooser; it is 0 after the
     * list first arrives and -1 after the coupon is removed.
     */
    private int mSelectedPos;
    /**
     * Face value of the chosen coupon as a decimal string; "0.00" stands for no coupon, and
     * subtracting it leaves the total unchanged.
     */
    private String parValueCoupon = "0.00";
    /**
     * Coupon id sent with the order; empty when no coupon is chosen.
     */
    private String couponId = "";
    /**
     * Payable total last written to mTotalPrice by the coupon-aware calculation.
     */
    private BigDecimal totalPirie;
    /**
     * Set only when a non-empty coupon list arrives, so it stays null after an empty list, a null
     * list or a failed request.
     */
    private List<CouponAvailableListBean> avaiResult;

    @OnClick(R.id.immediate_reserve)
    public void click() {
        // This handler and the next two each open a page under ApiManager.BASE_URL with a fixed
        // title.
        goWebActivity("内容声明", ApiManager.BASE_URL + "spages/protocol/order_content_notice.jsp");
    }

    @OnClick(R.id.order_notice)
    public void onClickNotice() {
        goWebActivity("预订须知", ApiManager.BASE_URL + "spages/protocol/notice.jsp");
    }

    @OnClick(R.id.order_change_rule)
    public void onClickRule() {
        goWebActivity("退改签规则", ApiManager.BASE_URL + "spages/protocol/order_back_notice.jsp");
    }

    @OnClick({R.id.count_reduce, R.id.coupon_rela, R.id.order_detail_icon})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.count_reduce:
                // The count never goes below 1, so at 1 this press does nothing.
                if (mCount != 1) {
                    // Going from 2 to 1 greys the minus icon; countAdd turns it blue again when
                    // the count reaches 2.
                    if (mCount == 2)
                        mCountReduce.setBackgroundResource(R.drawable.reduce_grey);
                    mCount--;
                    mCountTv.setText(String.valueOf(mCount));
                    // This total rule is shared with countAdd, freshEvent and
                    // onFlyExperienceProductSuccess: count times unit price, rounded to two
                    // decimals, minus the coupon, with 0.01 charged when the coupon covers the
                    // whole amount. For example, 2 tickets at 45.50 with a 100.00 coupon give
                    // 91.00, which is not above 100.00, so the total is 0.01.
                    double price = mCount * mUnitPrice;
                    DecimalFormat format = new DecimalFormat("0.00");
                    String price1 = format.format(price);
                    BigDecimal tPirce = new BigDecimal(price1);
                    BigDecimal cPirce = new BigDecimal(parValueCoupon);
                    if (tPirce.compareTo(cPirce) == -1 || tPirce.compareTo(cPirce) == 0) {
                        totalPirie = new BigDecimal("0.01");
                    } else {
                        totalPirie = tPirce.subtract(cPirce);
                    }
                    mTotalPrice.setText(totalPirie.toString());
                    // The popup summary is refreshed as well, so it matches the new count.
                    ticketPrice.setText("￥" + String.format("%.2f", mUnitPrice));
                    ticketNumber.setText("x" + mCount);
                }
                break;
            case R.id.coupon_rela:
                // avaiResult is set only by a non-empty list, so null here means there is no
                // coupon to choose.
                if (avaiResult != null) {
                    Bundle buddle = new Bundle();
                    // A choice posted back on EventBus is applied by freshEvent or
                    // freshEventCoupon.
                    buddle.putSerializable("avaiResult", (Serializable) avaiResult);
                    buddle.putInt("SelectedPos", mSelectedPos);
                    goActivity(AvailableCouponActivity.class, buddle);
                } else {
                    showToast("暂无可用优惠券");
                }
                break;

            case R.id.order_detail_icon:
                // The popup drops below the top navigation bar, shifted up by the y150 dimension.
                popupWindow.showAsDropDown(peafCommonNavMenu, 0, -(int)getResources().getDimension(R.dimen.y150));
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.count_add)
    void countAdd() {
        mCount++;
        if (mCount == 2)
            mCountReduce.setBackgroundResource(R.drawable.reduce_blue);
        mCountTv.setText(String.valueOf(mCount));
        // Same total rule as the minus button. For example, 3 tickets at 45.50 give 136.50 before
        // the coupon is taken off.
        double price = mCount * mUnitPrice;
        DecimalFormat format = new DecimalFormat("0.00");
        String price1 = format.format(price);
        BigDecimal tPirce = new BigDecimal(price1);
        BigDecimal cPirce = new BigDecimal(parValueCoupon);
        if (tPirce.compareTo(cPirce) == -1 || tPirce.compareTo(cPirce) == 0) {
            totalPirie = new BigDecimal("0.01");
        } else {
            totalPirie = tPirce.subtract(cPirce);
        }
        mTotalPrice.setText(totalPirie.toString());
        ticketPrice.setText("￥" + String.format("%.2f", mUnitPrice));
        ticketNumber.setText("x" + mCount);
    }

    private void initPopLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.fly_experence_pop, null);
        this.view.findViewById(R.id.view_trans_part);
        // A tap anywhere on the popup's root view closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ticketPrice = view.findViewById(R.id.ticket_pirce);
        ticketNumber = view.findViewById(R.id.ticket_number);
        couponRelaPop = view.findViewById(R.id.coupon_rela_pop);
        couponMoneyPop = view.findViewById(R.id.coupon_money_pop);
        // The popup height is the screen height minus the y85 dimension, and also minus the
        // navigation bar's height when the device has one.
        int h = ScreenUtil.getHeight(this) - (int)getResources().getDimension(R.dimen.y85);
        if (checkDeviceHasNavigationBar(this)){
            h = ScreenUtil.getHeight(this)  - (int)getResources().getDimension(R.dimen.y85) - getNavigationBarHeight(this);
        }
        // The popup built here is the one opened from order_detail_icon.
        popupWindow = initPop(view, ViewGroup.LayoutParams.MATCH_PARENT, h);
    }

    @OnClick(R.id.commit_order)
    void commitOrder() {
        // The phone is checked for emptiness first and then against the pattern, which accepts
        // 11-digit numbers starting with 1 followed by listed second digits, with some third
        // digits limited after 14, 15, 17 and 18; only a number passing both checks reaches the
        // presenter.
        if (TextUtils.isEmpty(mContactPhone.getText().toString())) {
            showToast("请填写联系手机！");
        } else if (!RegexpUtils.validate(mContactPhone.getText().toString(),
                "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[012356789]\\d{8}|17[0678]\\d{8}|1[69]\\d{9}")) {
            showToast("手机号格式不正确！");
        } else {
            // This loading dialog is closed in onSuccess(Object) or onError.
            showLoading(getResources().getString(R.string.loading));
            FlyExperienceOrderSubmitPresenter orderSubmitPresenter = new FlyExperienceOrderSubmitPresenter(mContext, this);
            // Count and unit price are sent as strings, and couponId is empty when no coupon is
            // chosen.
            orderSubmitPresenter.orderSubmit(mProductId, mContactPhone.getText().toString(),
                    String.valueOf(mCount), String.valueOf(mUnitPrice), couponId);
        }
    }

    private String mProductId;
    private double mUnitPrice;
    private int mCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_experience_order_commit);
        // Registers the coupon subscribers freshEvent and freshEventCoupon; onDestroy unregisters
        // them.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initView runs before requestData so that mProductId is read before the coupon answer
        // starts the product request.
        initView();
        requestData();
        // This creates ticketPrice, ticketNumber, couponRelaPop and couponMoneyPop; the coupon and
        // product callbacks write to these views, so they depend on this call having run.
        initPopLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEvent(CouponAvailableListBean avaiCoupon) {
        // Applies a coupon chosen elsewhere: it stores the coupon's value, position and id, then
        // recomputes the total with the shared rule.
        if (avaiCoupon != null) {
            couponAvaiItem.setVisibility(View.VISIBLE);
            couponState.setText("-￥" + new BigDecimal(avaiCoupon.getParValue()).setScale(2).toString());
            parValueCoupon = avaiCoupon.getParValue();
            mSelectedPos = avaiCoupon.getPosition();
            couponId = avaiCoupon.getId();
            double price = mCount * mUnitPrice;
            DecimalFormat format = new DecimalFormat("0.00");
            String price1 = format.format(price);
            BigDecimal tPirce = new BigDecimal(price1);
            BigDecimal cPirce = new BigDecimal(parValueCoupon);
            if (tPirce.compareTo(cPirce) == -1 || tPirce.compareTo(cPirce) == 0) {
                totalPirie = new BigDecimal("0.01");
            } else {
                totalPirie = tPirce.subtract(cPirce);
            }
            mTotalPrice.setText(totalPirie.toString());
            couponMoneyPop.setText("-￥" + new BigDecimal(parValueCoupon).setScale(2).toString());
            couponRelaPop.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEventCoupon(String pos) {
        // Only the string "100" is acted on; it removes the coupon by resetting its value, id and
        // position.
        if ("100".equals(pos)) {
            couponRelaPop.setVisibility(View.GONE);
            couponState.setText(getResources().getString(R.string.nouse_coupon));
            mSelectedPos = -1;
            parValueCoupon = "0.00";
            couponId = "";
            // Without a coupon the total is just count times price; for example, 3 tickets at
            // 45.50 give 136.50.
            double price = mCount * mUnitPrice;
            DecimalFormat format = new DecimalFormat("0.00");
            String price1 = format.format(price);
            BigDecimal totalPirie = new BigDecimal(price1);
            mTotalPrice.setText(totalPirie.toString());
        }
    }

    @Override
    public void onFail(String code) {
        // Without the coupon list the product is still asked for, with no coupon.
        FlyExperienceProductBasePresenter productBasePresenter = new FlyExperienceProductBasePresenter(mContext, this);
        addPresenter(productBasePresenter);
        productBasePresenter.getFlyExperienceProduct(mProductId);
    }

    @Override
    public void onSuccess(List<CouponAvailableListBean> result) {
        // The product is requested whether or not coupons came back, so the product request always
        // follows the coupon answer.
        FlyExperienceProductBasePresenter productBasePresenter = new FlyExperienceProductBasePresenter(mContext, this);
        addPresenter(productBasePresenter);
        productBasePresenter.getFlyExperienceProduct(mProductId);

        if (result != null) {
            if (result.size() > 0) {
                couponRelaPop.setVisibility(View.VISIBLE);
                couponAvaiItem.setVisibility(View.VISIBLE);
                avaiResult = result;
                // The first coupon is applied by default, with mSelectedPos set to 0 to match;
                // onFlyExperienceProductSuccess uses the stored parValueCoupon for its total.
                CouponAvailableListBean couponAvailableListBean = result.get(0);
                couponAvaiItem.setText(result.size() + getResources().getString(R.string.coupon_number));
                parValueCoupon = couponAvailableListBean.getParValue();
                couponState.setText("-￥" + (new BigDecimal(couponAvailableListBean.getParValue())).setScale(2).toString());
                couponMoneyPop.setText("-￥" + (new BigDecimal(couponAvailableListBean.getParValue())).setScale(2).toString());
                couponId = couponAvailableListBean.getId();
                mSelectedPos = 0;
            } else {
                // Empty and null lists are handled the same way: the coupon rows are hidden and
                // avaiResult stays null.
                couponRelaPop.setVisibility(View.GONE);
                couponAvaiItem.setVisibility(View.GONE);
                couponState.setText(getResources().getString(R.string.no_avai_coupon));
            }
        } else {
            couponRelaPop.setVisibility(View.GONE);
            couponAvaiItem.setVisibility(View.GONE);
            couponState.setText(getResources().getString(R.string.no_avai_coupon));
        }
    }

    private void requestData() {
        // The loading dialog stays open through both requests and is closed by the product
        // callbacks.
        showLoading(getResources().getString(R.string.loading));
        AvailableCouponListPresenter availableCouponListPresenter = new AvailableCouponListPresenter(this, this);
        addPresenter(availableCouponListPresenter);
        availableCouponListPresenter.getAvaiCouponData(CommonResources.getCustomerId());
    }

    private void initView() {
        initNav();
        // The reserve label, distance and divider are hidden on this screen.
        mReserve.setVisibility(View.GONE);
        mProductDistance.setVisibility(View.GONE);
        mDividerLine.setVisibility(View.GONE);
        // The contact phone is prefilled from the "phone" preference, empty when none is stored,
        // and the cursor is placed at its end.
        mContactPhone.setText(SPUtils.get(mContext, "phone", "") + "");
        mContactPhone.setSelection(mContactPhone.getText().length());
        mProductId = getIntent().getStringExtra("product_id");
    }

    @BindView(R.id.product_icon)
    ImageView mIcon;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_des)
    TextView mProductDes;
    @BindView(R.id.experience_time)
    TextView mExperienceTime;
    @BindView(R.id.online_price)
    TextView mOnlinePrice;

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object o) {
        hideLoading();
        Bundle bundle = new Bundle();
        // o.toString() becomes the order id, and the price passed on is the total text on screen,
        // not a new calculation.
        bundle.putString("order_id", o.toString());
        bundle.putString("price", mTotalPrice.getText().toString());
        bundle.putString("type", "fly_experience");
        bundle.putString("reorder_type", "3");
        goActivity(PayTypeActivity.class, bundle);
//        发送刷新事件
        EventBus.getDefault().post(0);
        // The integers 0 and 1 are posted; this activity's own subscribers take only
        // CouponAvailableListBean and String, so it does not react to them.
        EventBus.getDefault().post(1);
    }

    @Override
    public void onError(String code) {
        // A submit error only closes the loading dialog; the form stays as the user filled it.
        hideLoading();
    }

    @Override
    public void onFlyExperienceProductSuccess(FlyExperienceBaseBean result) {
        hideLoading();
        mContentLayout.setVisibility(View.VISIBLE);
        ImageLoadUtils.glideLoader(mContext, result.getMajorPhotoUrl(), mIcon);
        mProductName.setText(result.getName());
        mProductDes.setText(result.getBrief());
        mExperienceTime.setText(result.getFlightTime() + "分钟");
        // mUnitPrice is 0 until this runs; the count and coupon handlers read it.
        mUnitPrice = result.getListPrice();
        mOnlinePrice.setText(String.format("%.2f", mUnitPrice));

        // This total is the count chosen so far times the unit price, less the already chosen
        // coupon. For example, one ticket of 120.00 with coupon 20.00 gives 100.00.
        DecimalFormat format = new DecimalFormat("0.00");
        String price1 = format.format(mCount * mUnitPrice);
        BigDecimal tPirce = new BigDecimal(price1);
        BigDecimal cPirce = new BigDecimal(parValueCoupon);
        if (tPirce.compareTo(cPirce) == -1 || tPirce.compareTo(cPirce) == 0) {
            totalPirie = new BigDecimal("0.01");
        } else {
            totalPirie = tPirce.subtract(cPirce);
        }
        mTotalPrice.setText(totalPirie.toString());

        // The popup summary shows the unit price and the current count.
        ticketPrice.setText("￥" + String.format("%.2f", mUnitPrice));
        ticketNumber.setText("x" + mCount);
    }

    @Override
    public void onFlyExperienceProductFail(String code) {
        // Only the success callback makes mContentLayout visible; a failure just closes the
        // loading dialog.
        hideLoading();
    }
}
