/*
 * Shows one flight-experience order, fetched using the order id from the launching intent, and
 * offers the actions its status allows. onCreate binds views, reads the extras, prepares the
 * ticket-code list and then starts the detail request. The presenter answers through onSuccess,
 * which records the status, fills the views and appends to three price-detail lists that the
 * price-detail screen later receives. The bottom buttons and the refund button act on the recorded
 * status string to cancel, delete, pay, rebook, refund or request an invoice. Cancel, delete and
 * refund outcomes either reload the order or close the screen, and post integer events on the
 * default EventBus.
 */
package com.landemex.airtravel.ui.flyexperience;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.ImageLoadUtils;
import com.landemex.airtravel.common.view.CornerLabelView;
import com.landemex.airtravel.common.view.dialog.PeafDialog;
import com.landemex.airtravel.model.order.OrderDetailData;
import com.landemex.airtravel.presenter.order.OrderCancelPresenter;
import com.landemex.airtravel.presenter.order.OrderDeletePresenter;
import com.landemex.airtravel.presenter.order.OrderDetailPresenter;
import com.landemex.airtravel.ui.adapter.FlyExperienceTicketCodeItemAdapter;
import com.landemex.airtravel.ui.adapter.JiRecyclerViewLayoutManager;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptApplyActivity;
import com.landemex.airtravel.ui.order.BackTicketActivity;
import com.landemex.airtravel.ui.order.OrderDetailMoreActivity;
import com.landemex.airtravel.ui.order.interfaceView.OrderCancelView;
import com.landemex.airtravel.ui.order.interfaceView.OrderDeleteView;
import com.landemex.airtravel.ui.order.interfaceView.OrderDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 飞行体验订单详情
 */

public class FlyExperienceOrderDetailActivity extends BaseActivity implements OrderDetailView, OrderCancelView, OrderDeleteView {

    @BindView(R.id.order_status)
    CornerLabelView mLabelView;                 // 订单状态
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;                //判断是否有“申请退票”按钮如果这个没有状态设置为gone
    @BindView(R.id.contact_phone)
    TextView mContactPhone;
    @BindView(R.id.coupon_line)
    LinearLayout couponLine;                        // 团体优惠卷
    @BindView(R.id.product_icon)
    ImageView mIcon;                        // 产品图片
    @BindView(R.id.product_name)
    TextView mProductName;                  // 产品名称
    @BindView(R.id.product_des)
    TextView mProductDes;                   // 产品描述
    @BindView(R.id.experience_time)
    TextView mExperienceTime;               // 体验时间
    @BindView(R.id.order_count)
    TextView mOrderCount;                   // 报名份数
    @BindView(R.id.coupon_sum)
    TextView mCouponSum;                    // 团体优惠
    @BindView(R.id.order_total_price)
    TextView mTotalPrice;                   // 订单总价，和明细一样
    @BindView(R.id.actual_payment)
    TextView mActualPayment;                // 实际付款
    @BindView(R.id.order_num)
    TextView mOrderNum;                     // 订单编号
    @BindView(R.id.order_create_time)
    TextView mOrderCreateTime;              // 创建时间
    @BindView(R.id.ticket_code_info_layout)
    LinearLayout mTicketCodeInfoLayout;     // 取票码信息
    @BindView(R.id.contact_people_layout)
    LinearLayout mContactPeopleLayout;      // 出行人信息
    @BindView(R.id.price_layout)
    RelativeLayout mPriceLayout;            // 价格明细
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.ticket_code_info_list)
    RecyclerView mTicketCodeList;
    @BindView(R.id.btn_group)
    LinearLayout mBtnGroup;
    @BindView(R.id.first_btn)
    TextView mFirstBtn;
    @BindView(R.id.second_btn)
    TextView mSecondBtn;
    @BindView(R.id.deadline_time)
    TextView mDeadlineTime;
    @BindView(R.id.refund_btn)
    TextView mRefundBtn;


    /**
     * Product id taken from the first ticket of the last loaded order and passed to the product
     * and rebooking screens; it is null until the first response arrives.
     */
    private String mProductId;

    private FlyExperienceTicketCodeItemAdapter mTicketCodeItemAdapter;

    /**
     * Order id read from the launching extras and used by the detail, cancel, delete, refund,
     * payment and invoice actions.
     */
    private String orderId;
    /**
     * Status code string from the latest detail response. The button handlers and initBottomButton
     * all switch on it, so it has a value only after onSuccess has run.
     */
    private String orderStatusType;

    // 某个环节不适合跳转的  然后做个标识
    private boolean canRefund;

    /**
     * onSuccess fills these price-detail lists by appending, so each path that reloads the order
     * clears them before the next response arrives; otherwise the detail screen would list each
     * entry twice.
     */
    private ArrayList<OrderDetailData.PriceInfoBean.SubPriceInfosBean> mOrderTicketDatas = new ArrayList<>();
    private ArrayList<OrderDetailData.ExtraProductsBean> mOrderInsuranceDatas = new ArrayList<>();
    private ArrayList<OrderDetailData.ExtraProductsBean> mOrderOtherDatas = new ArrayList<>();


    /**
     * 明细
     */
    @OnClick(R.id.price_layout)
    void showPriceDetail() {
        // Forwards the displayed total and the three lists as extras, together with a
        // fly_experience type string.
        Bundle bundle = new Bundle();
        bundle.putString("total_price", mTotalPrice.getText().toString());
        bundle.putParcelableArrayList("ticket_data", mOrderTicketDatas);
        bundle.putParcelableArrayList("insurance_data", mOrderInsuranceDatas);
        bundle.putParcelableArrayList("other_data", mOrderOtherDatas);
        bundle.putString("type", "fly_experience");
        Intent intent = new Intent(mContext, OrderDetailMoreActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 提示dialog
     */
    @OnClick(R.id.deadline_layout)
    void showOrderTip() {
        showTipDialog();
    }
    /**
     * 产品详情
     */
    @OnClick(R.id.product_detail_layout)
    void showDetail() {
        // Uses the product name already on screen as the title, so it matches the last loaded
        // order.
        Intent intent = new Intent(mContext, FlyExperienceDetailActivity.class);
        intent.putExtra("title", mProductName.getText().toString());
        intent.putExtra("product_id", mProductId);
        startActivity(intent);
    }

    /**
     * 退票
     */
    @OnClick(R.id.refund_root_layout)
    void showRefundIntroduce() {

    }

    /**
     * 路径
     */
    @OnClick(R.id.show_path_layout)
    void showPathLayout() {

    }

    /**
     * 退款按钮
     */
    @OnClick(R.id.refund_btn)
    void clickRefund() {
        // Opened for a result with request code 200, which onActivityResult checks for in order to
        // reload this order on return.
        Intent intent = new Intent(this, BackTicketActivity.class);
        intent.putExtra("type", "fly_experience");
        intent.putExtra("order_id", orderId);
        startActivityForResult(intent, 200);
    }

    /**
     * 取消订单/删除订单
     */
    @OnClick(R.id.first_btn)
    void onClickFirstBtn() {
        // Status 1 offers cancellation and statuses 6, 8 and 9 offer deletion; other status
        // strings match no case and the tap does nothing.
        switch (orderStatusType) {
            case "1":       // 待支付
                showCancelDialog();
                break;
            case "5":       //支付超时
                break;
            case "6":       // 出票失败
            case "8":       // 取消订单
            case "9":       // 未消费
                showDeleteDialog();
                break;
        }
    }
    /**
     * 去支付/重新预定/申请发票
     */
    @OnClick(R.id.second_btn)
    void onClickSecondBtn() {
        // Status 1 opens payment, 6 and 8 rebook the same product, and 9 opens the invoice
        // request; initBottomButton sets the button labels for 6, 8 and 9.
        switch (orderStatusType) {
            case "1":       // 待支付
                payOrder();
                break;
            case "5":       //支付超时
                break;
            case "6":       // 出票失败
            case "8":       // 取消订单
                reOrder();
                break;
            case "9":
                applyReceipt();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_experience_order_detail);
        ButterKnife.bind(this);
        // Order matters here: views are bound first, the extras then set orderId, the adapter is
        // built, and only then is data requested, because the response handler writes into those
        // views and the adapter.
        initData();
        initView();
        requestData();

    }

    private void initData() {
        // Without extras, orderId stays null and canRefund stays false. A missing canRefund key
        // also reads as false, which later hides the button area for status 3 orders.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("order_id");
            canRefund = bundle.getBoolean("canRefund");
        }
    }

    private void requestData() {
        // Each call builds and registers a new presenter; the loading indicator stays until
        // onSuccess or onFail hides it.
        showLoading(getResources().getString(R.string.loading));
        // 请求详情
        OrderDetailPresenter detailPresenter = new OrderDetailPresenter(mContext, this);
        addPresenter(detailPresenter);
        detailPresenter.getOrderDetail(orderId);
    }

    private void initView() {
        initNav();
        // The price and contact-person sections start hidden.
        mPriceLayout.setVisibility(View.GONE);
        mContactPeopleLayout.setVisibility(View.GONE);
        // Starts with no data; onSuccess later supplies the tickets through setNewData.
        mTicketCodeItemAdapter = new FlyExperienceTicketCodeItemAdapter(mContext, null, false);
        JiRecyclerViewLayoutManager layoutManager = new JiRecyclerViewLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTicketCodeList.setLayoutManager(layoutManager);
        mTicketCodeList.setAdapter(mTicketCodeItemAdapter);
    }

    private void initBottomButton() {
        // Only changes labels: statuses 6 and 8 get delete and rebook, and 9 gets delete and issue
        // invoice; status 1 keeps the layout's own labels.
        switch (orderStatusType) {
            case "1":       // 待支付
                break;
            case "5":       //支付超时
                break;
            case "6":       // 出票失败
                mFirstBtn.setText("删除");
                mSecondBtn.setText("重新预定");
                break;
            case "8":       // 取消订单
                mFirstBtn.setText("删除");
                mSecondBtn.setText("重新预定");
                break;
            case "9":       // 未消费
                mFirstBtn.setText("删除");
                mSecondBtn.setText("开具发票");
                break;
        }
    }

    private void showCancelDialog() {
        //取消订单功能
        final PeafDialog peafDialog = new PeafDialog(this);
        peafDialog.setHideWhenTuchOutSilder(false);
        peafDialog.setMessage(getString(R.string.order_cancel_tip));
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.setCancelTextAndColr("点错了", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int next) {
                // Only a next value of 0 starts the cancellation; the dialog closes whatever the
                // value.
                if (next == 0) {
                    cancelOrder();
                }
                peafDialog.dismiss();
            }
        });
    }

    private void cancelOrder() {
        showLoading(getResources().getString(R.string.loading));
        OrderCancelPresenter mCancelPresenter = new OrderCancelPresenter(mContext, this);
        addPresenter(mCancelPresenter);
        // The cancel request sends the stored customer id together with this order's id.
        Map<String, String> param = new HashMap<>();
        param.put("userId", CommonResources.customerId);
        param.put("orderId", orderId);
        mCancelPresenter.cancelOrder(param);
    }

    private void showDeleteDialog() {
        //删除订单功能
        final PeafDialog peafDialog = new PeafDialog(this);
        peafDialog.setHideWhenTuchOutSilder(false);
        peafDialog.setMessage(getString(R.string.order_delete_tip));
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.setCancelTextAndColr("点错了", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int next) {
                if (next == 0) {
                    deleteOrder();
                }
                peafDialog.dismiss();
            }
        });
    }

    private void deleteOrder() {
        showLoading(getResources().getString(R.string.loading));
        OrderDeletePresenter mDeletePresenter = new OrderDeletePresenter(mContext, this);
        addPresenter(mDeletePresenter);
        Map<String, String> param = new HashMap<>();
        param.put("userId", CommonResources.customerId);
        param.put("orderId", orderId);
        mDeletePresenter.deleteOrder(param);
    }

    // 重新预定
    private void reOrder() {
        // Rebooking opens the product page with the same id and title that the product-detail tap
        // uses.
        Intent intent = new Intent(mContext, FlyExperienceDetailActivity.class);
        intent.putExtra("product_id", mProductId);
        intent.putExtra("title", mProductName.getText().toString());
        startActivity(intent);
    }

    // 支付订单
    private void payOrder() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        // Sends the amount shown on screen, which onSuccess formatted to two decimals, so payment
        // relies on the order having loaded.
        bundle.putString("price", mActualPayment.getText().toString());
        bundle.putString("type", "fly_experience");
        bundle.putString("reorder_type", "3");
        goActivity(PayTypeActivity.class, bundle);
    }

    // 申请发票
    private void applyReceipt() {
        Intent intent = new Intent(mContext, ReceiptApplyActivity.class);
        intent.setAction("from_order_detail");
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_num", mOrderNum.getText().toString());
        intent.putExtra("from", "order");
        startActivity(intent);
    }
    private void showTipDialog() {
        // Shows only a confirm button; any callback value closes the dialog.
        final PeafDialog peafDialog = new PeafDialog(this, "");
        peafDialog.setHideWhenTuchOutSilder(false);
        peafDialog.setTitle("温馨提示");
        peafDialog.setMessage("有效期截止日以此处为准，如有疑问，请联系门店咨询。");
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int next) {
                peafDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code from clickRefund. The result code is not checked, so any return
        // from the refund screen clears the lists and reloads the order.
        if (requestCode == 200) {
            mOrderInsuranceDatas.clear();
            mOrderOtherDatas.clear();
            mOrderTicketDatas.clear();
            requestData();
            // Posts two integer events to the default bus after the reload has started.
            EventBus.getDefault().post(0);
            EventBus.getDefault().post(3);
        }
    }

    @Override
    public void onCancelSuccess(Object result) {
        hideLoading();
        showToast("订单取消成功");
        // Reloads instead of finishing, so the screen stays open and shows the new status. The
        // lists are cleared here too so the reload's onSuccess does not append to the old entries.
        requestData();
        EventBus.getDefault().post(0);
        EventBus.getDefault().post(1);
        mOrderOtherDatas.clear();
        mOrderTicketDatas.clear();
        mOrderInsuranceDatas.clear();
    }

    @Override
    public void onCancelFail(String code) {
        hideLoading();
    }

    @Override
    public void onDeleteSuccess(Object result) {
        hideLoading();
        showToast("订单删除成功");
        EventBus.getDefault().post(0);
        EventBus.getDefault().post(9);
        // Closes the screen once the order has been deleted.
        finish();
    }

    @Override
    public void onDeleteFail(String code) {
        hideLoading();
    }

    @Override
    public void onSuccess(OrderDetailData backResult) {
        hideLoading();
        mContentLayout.setVisibility(View.VISIBLE);
        // Stored before anything else because initBottomButton and the button handlers read it.
        orderStatusType = backResult.getOrderAttr().getOrderStatusType();
        // Status 3 replaces the button group with the refund button, and the button area is hidden
        // as well when the launcher passed canRefund as false.
        if ("3".equals(orderStatusType)) {
            mRefundBtn.setVisibility(View.VISIBLE);
            mBtnGroup.setVisibility(View.GONE);
            //判断上一页有没有返回false如果有把它gone
            if (!canRefund) {
                btnLayout.setVisibility(View.GONE);
            }
        }
        else {
            initBottomButton();
            mRefundBtn.setVisibility(View.GONE);
            mBtnGroup.setVisibility(View.VISIBLE);
        }
        // Statuses 1 and 8 hide the ticket-code section.
        if ("1".equals(orderStatusType) || "8".equals(orderStatusType)) {
            mTicketCodeInfoLayout.setVisibility(View.GONE);
        }
        // The product id comes from the first ticket only, so the page treats every ticket in the
        // order as the same product.
        mProductId = backResult.getExpTickets().get(0).getProductId();
        mLabelView.setText1(backResult.getOrderAttr().getOrderStatus());
        mDeadlineTime.setText(backResult.getOrderAttr().getDueDate());
        mContactPhone.setText(backResult.getOrderAttr().getServicePho());
        ImageLoadUtils.glideLoader(mContext, backResult.getExpProduct().getMajorPhotoUrl(), mIcon);
        mProductName.setText(backResult.getExpProduct().getProductName());
        mProductDes.setText(backResult.getExpProduct().getBrief());
        mExperienceTime.setText(backResult.getExpProduct().getFlightTime() + "分钟");
        mTicketCodeItemAdapter.setNewData(backResult.getExpTickets());
        // Shows the number of tickets returned; for example, three tickets display 3.
        mOrderCount.setText("" + backResult.getExpTickets().size());
        String orderDiscountPrice = backResult.getPriceInfo().getOrderDiscountPrice();
        String orderOriginaPrice = backResult.getPriceInfo().getOrderOriginalPrice();
        mCouponSum.setText(orderDiscountPrice);
        // The coupon row appears only for a real discount string: null, empty or "0.00" hides it,
        // while "15.00" shows it. mCouponSum is set in both cases.
        if (orderDiscountPrice != null && !"".equals(orderDiscountPrice) && !"0.00".equals(orderDiscountPrice)) {
            couponLine.setVisibility(View.VISIBLE);
        }
        else {
            couponLine.setVisibility(View.GONE);
        }
        mTotalPrice.setText(orderOriginaPrice);
        // The total is parsed and reformatted to two decimals, so "128" shows as 128.00 and "99.5"
        // as 99.50; a null or non-numeric total throws here.
        mActualPayment.setText(String.format("%.2f", Double.valueOf(backResult.getPriceInfo().getOrderTotalPrice())));
        //订单编号
        mOrderNum.setText(backResult.getOrderAttr().getOrderCode());
        //下单时间
        mOrderCreateTime.setText(backResult.getOrderAttr().getPlaceOrderTime());
        // 附加产品
        for (OrderDetailData.ExtraProductsBean bean : backResult.getExtraProducts()) {
            // Extras of type 2 go to the insurance list and type 3 to the other list; any other
            // type is left out of the price detail.
            if ("2".equals(bean.getType())) {
                mOrderInsuranceDatas.add(bean);
            }
            else if ("3".equals(bean.getType())) {
                mOrderOtherDatas.add(bean);
            }
        }

        // 附加价格
        mOrderTicketDatas.addAll(backResult.getPriceInfo().getSubPriceInfos());
    }

    @Override
    public void onFail(String code) {
        // Failure only hides the loading indicator; the content layout becomes visible only on
        // success.
        hideLoading();
    }
}
