/*
 * Shows one order's details for two order types, "1" (tickets from getAhTickets) and "2" (tickets
 * from getSfTickets), and offers actions that depend on the order's status. On start or on a new
 * intent, initData reads order_id and order_type from the extras, initView builds the list
 * adapters for that type, and requestData asks OrderDetailPresenter for the order. The reply
 * arrives in onSuccess, which fills the views, sets orderStatus and labels the two bottom buttons.
 * Button taps switch on orderStatus to cancel, refund, change, delete, pay, reorder or request a
 * receipt. EventBus integer posts tell other screens to refresh, and a posted 11 makes this screen
 * reload.
 */
package com.landemex.airtravel.ui.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.ActivityUtil;
import com.landemex.airtravel.common.view.dialog.PeafDialog;
import com.landemex.airtravel.model.order.BaseTicketsBean;
import com.landemex.airtravel.model.order.OrderDetailData;
import com.landemex.airtravel.presenter.order.OrderCanChangeJudgePresenter;
import com.landemex.airtravel.presenter.order.OrderCancelPresenter;
import com.landemex.airtravel.presenter.order.OrderDeletePresenter;
import com.landemex.airtravel.presenter.order.OrderDetailPresenter;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.adapter.JiRecyclerViewLayoutManager;
import com.landemex.airtravel.ui.adapter.OrderDetailTicketItemAdapter;
import com.landemex.airtravel.ui.adapter.OrderInsuranceItemAdapter;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptApplyActivity;
import com.landemex.airtravel.ui.order.interfaceView.OrderCanChangeJudgeView;
import com.landemex.airtravel.ui.order.interfaceView.OrderCancelView;
import com.landemex.airtravel.ui.order.interfaceView.OrderDeleteView;
import com.landemex.airtravel.ui.order.interfaceView.OrderDetailView;
import com.landemex.airtravel.ui.short_air_ticket.ShortAirActivity;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc  :  订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView, OrderCanChangeJudgeView, OrderCancelView, OrderDeleteView {

    /**
     * Extras of the current intent, stored by initData; onBackClick and onKeyDown later read
     * "order_status" from it, which is the status passed in at launch, not the one the server
     * returned.
     */
    private Bundle bundle;

    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;                // 内容部分
    /**
     * initData hides this layout when the launch status is "3" and refunds are not allowed.
     */
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;                     // 操作部分

    //region OrderInfoView
    @BindView(R.id.order_num)
    TextView mOrderNum;                         // 订单号
    @BindView(R.id.order_create_time)
    TextView mCreateTime;                       // 下单时间
    @BindView(R.id.contact_phone)
    TextView mContactPhone;                     // 服务电话
    /**
     * initView creates only one of these two adapters, chosen by orderType; onSuccess fills
     * ahTicketAdapter for type "1" and sfTicketAdapter for any other type.
     */
    private OrderDetailTicketItemAdapter<OrderDetailData.AhTicketsBean> ahTicketAdapter;
    private OrderDetailTicketItemAdapter<OrderDetailData.SfTicketsBean> sfTicketAdapter;
    //endregion

    //region OrderTicketListView
    @BindView(R.id.order_detail_ticket_list)
    RecyclerView mTicketList;   // 线路列表
    /**
     * orderStatus is set only from the server reply in onSuccess, while orderType comes from the
     * "order_type" extra.
     */
    private String orderStatus, orderType;
    // 飞机订单保险部分
    @BindView(R.id.order_detail_insurance)
    LinearLayout mInsuranceLayout;
    @BindView(R.id.order_insurance_list)
    RecyclerView mOrderInsuranceList;

    private OrderInsuranceItemAdapter mInsuranceItemAdapter;
    /**
     * mProductId is taken from the first ticket after sorting in onSuccess, and is used by
     * reOrder, startOrderChange and clickAlterTickets.
     */
    private String orderId, mProductId;                 // 订单id和产品id
    //endregion

    //region OrderPriceInfoView
    @BindView(R.id.order_total_price)
    TextView mTotalPrice;                       // 总价
    @BindView(R.id.actual_payment)
    TextView mActualPayment;                    // 实付款
    @BindView(R.id.coupon_line)
    LinearLayout couponLine;
    @BindView(R.id.coupon_sum)
    TextView mCouponSum;                 // 优惠券款
    /**
     * Holds the order's original price string, which is shown as the total and sent as
     * "total_price" to OrderDetailMoreActivity.
     */
    private String mTotalPaid;
    //endregion

    //region OrderPathView
    private String startCity;           // 订单出发城市
    private String endCity;             // 订单终点城市
    private String providerId;          // 供应商ID
    //endregion

    //region BottomButton
    @BindView(R.id.first_btn)
    TextView mFirstBtn;
    @BindView(R.id.second_btn)
    TextView mSecondBtn;
    //endregion

    private ArrayList<OrderDetailData.PriceInfoBean.SubPriceInfosBean> mOrderTicketDatas = new ArrayList<>();
    /**
     * onSuccess splits the extra products by type: type "2" goes to the insurance list and type
     * "3" to the other list. Other types are dropped. All three lists are appended to, so each
     * reload path clears them first.
     */
    private ArrayList<OrderDetailData.ExtraProductsBean> mOrderInsuranceDatas = new ArrayList<>();
    private ArrayList<OrderDetailData.ExtraProductsBean> mOrderOtherDatas = new ArrayList<>();
    private OrderDetailPresenter mDetailPresenter;
    private OrderCanChangeJudgePresenter mChangeJudgePresenter;
    private OrderCancelPresenter mCancelPresenter;
    private OrderDeletePresenter mDeletePresenter;
    /**
     * The actual payment rounded to two decimals in onSuccess; payOrder sends it as "price".
     */
    private String mTotalPriceStr;

    @OnClick(R.id.order_path)
    void onClickOrderPath() {
    }

    /**
     * The status decides the action: "1" asks before cancelling, "3" opens the refund screen, and
     * "6", "8" and "9" ask before deleting. "5" and any other status do nothing.
     */
    @OnClick(R.id.first_btn)
    void onClickFirstBtn() {
        switch (orderStatus) {
            case "1":    // 待支付 - 取消订单
                showCancelDialog();
                break;
            case "3":    // 已出票 - 退票
                Intent intent = new Intent(this, BackTicketActivity.class);
                intent.putExtra("order_id", orderId);
                // Request code 100 is matched in onActivityResult, which reloads the order after
                // the refund screen returns.
                startActivityForResult(intent, 100);
                break;
            case "6":    // 删除订单
            case "8":
            case "9":
                showDeleteDialog();
                break;
            case "5":
                break;
            default:
                break;
        }
    }

    /**
     * The status decides the action: "1" pays, "3" confirms and then starts a ticket change, "6"
     * and "8" reorder, and "9" applies for a receipt.
     */
    @OnClick(R.id.second_btn)
    void onClickSecondBtn() {
        switch (orderStatus) {
            case "1":    // 待支付状态 - 支付订单
                payOrder();
                break;
            case "3":    // 已出票 - 改签
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog4_layout)     //设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.dialog3_title1, "温馨提示");
                                holder.setText(R.id.dialog3_title2, "改签之后将不可以退票，确定改签吗？");
                                holder.setText(R.id.dialog3_btn1, "取消");
                                holder.setOnClickListener(R.id.dialog3_btn1, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.dialog3_btn2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // For type "1", a server check runs first and
                                        // clickAlterTickets runs only from onChangeJudgeSuccess;
                                        // other types go straight to the change screen.
                                        if ("1".equals(orderType)) {
                                            startOrderChange();
                                        } else {
                                            clickAlterTickets();
                                        }
                                    }
                                });
                            }
                        })
                        .setMargin(50)
                        .show(getSupportFragmentManager());
                break;
            case "6":    // 重新预定
            case "8":
                reOrder();
                break;
            case "9":    // 出行结束 - 开具发票
                applyReceipt();
                break;
            case "5":
                break;
            default:
                break;
        }
    }

    /**
     * Passes the price breakdown lists collected by the last onSuccess; before any reply they are
     * empty and the total is null.
     */
    @OnClick(R.id.desc_detail)
    void onClickDesDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("total_price", mTotalPaid);
        bundle.putParcelableArrayList("ticket_data", mOrderTicketDatas);
        bundle.putParcelableArrayList("insurance_data", mOrderInsuranceDatas);
        bundle.putParcelableArrayList("other_data", mOrderOtherDatas);
        Intent intent = new Intent(mContext, OrderDetailMoreActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows str without its last 11 characters, so a 16-character string displays its first 5. A
     * string shorter than 11 characters makes substring throw. Any button just closes the dialog.
     */
    private void showServiceTelDialog(String str, int startPos) {

        final PeafDialog peafDialog = new PeafDialog(this, "");
        peafDialog.setHideWhenTuchOutSilder(false);
        String tel = str.substring(0, str.length() - 11);
        peafDialog.setMessage(tel);
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R
                .color.white));
        peafDialog.show();

        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int which) {
                peafDialog.dismiss();
            }
        });
    }

    /**
     * Builds the message from the string resource, with the customer service number appended when
     * one is set. The span colours from startPos to the end in main_blue, so startPos must not
     * exceed the message length.
     */
    private void showServiceTelDialog(int strId, int startPos) {

        final PeafDialog peafDialog = new PeafDialog(this, "");
        peafDialog.setHideWhenTuchOutSilder(false);
        SpannableString s;
        if (!TextUtils.isEmpty(CommonResources.getCusServiceTel())) {
            s = new SpannableString(getResources().getString(strId) + CommonResources.getCusServiceTel());
        } else {
            s = new SpannableString(getResources().getString(strId));
        }
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R
                .color.main_blue)), startPos, s.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        peafDialog.setMessage(s);
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R
                .color.white));
        peafDialog.show();

        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int which) {
                switch (which) {
                    case PeafDialog.DONE_INDEX:
                        peafDialog.dismiss();
                        break;
                    case PeafDialog.CANCEL_INDEX:
                        peafDialog.dismiss();
                        break;
                    case PeafDialog.CONTACT_CUSTOMER_SERVICE:
                        // The CALL_PHONE request uses code 200; PermissionGen answers through
                        // openCall or failOpenCall, and it is not asked at all when no number is
                        // set.
                        if (!TextUtils.isEmpty(CommonResources.getCusServiceTel())) {
                            PermissionGen.needPermission(OrderDetailActivity.this,
                                    200, Manifest.permission.CALL_PHONE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only the done button cancels the order; every choice closes the dialog.
     */
    private void showCancelDialog() {
        final PeafDialog peafDialog = new PeafDialog(this);
        peafDialog.setHideWhenTuchOutSilder(false);
        peafDialog.setMessage(getString(R.string.order_cancel_tip));
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.setCancelTextAndColr("点错了", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {

            @Override
            public void doNext(int which) {
                if (which == PeafDialog.DONE_INDEX) {
                    cancelOrder();
                }
                peafDialog.dismiss();
            }
        });
    }


    /**
     * Works the same as the cancel dialog: only the done button deletes, and any choice closes the
     * dialog.
     */
    private void showDeleteDialog() {
        final PeafDialog peafDialog = new PeafDialog(this);
        peafDialog.setHideWhenTuchOutSilder(false);
        peafDialog.setMessage(getString(R.string.order_delete_tip));
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.setCancelTextAndColr("点错了", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {

            @Override
            public void doNext(int which) {
                if (which == PeafDialog.DONE_INDEX) {
                    deleteOrder();
                }
                peafDialog.dismiss();
            }
        });

    }

    /**
     * Type "1" reorders the same product by picking a new time; any other type reopens the
     * short-trip search with the cities of the first ticket. Both use the "re_order" action and
     * tag reorder_type as "1" or "2".
     */
    private void reOrder() {
        if ("1".equals(orderType)) {
            Intent intent = new Intent(mContext, ChooseOrderTimeActivity.class);
            intent.setAction("re_order");
            intent.putExtra("product_id", mProductId);
            intent.putExtra("reorder_type", "1");
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ShortAirActivity.class);
            intent.setAction("re_order");
            Bundle bundle = new Bundle();
            bundle.putString("start_city", startCity);
            bundle.putString("end_city", endCity);
            bundle.putString("reorder_type", "2");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Both branches send the order id and the rounded price; they differ only in "from" ("air" or
     * "short") and reorder_type.
     */
    private void payOrder() {
        if ("1".equals(orderType)) {//支付订单
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            bundle.putString("price", mTotalPriceStr);
            bundle.putString("from", "air");
            bundle.putString("reorder_type", "1");
            goActivity(PayTypeActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            bundle.putString("price", mTotalPriceStr);
            bundle.putString("from", "short");
            bundle.putString("reorder_type", "2");
            goActivity(PayTypeActivity.class, bundle);
        }

    }

    /**
     * The order number is read back from the TextView, so it is only filled in after onSuccess has
     * set it.
     */
    private void applyReceipt() {

        Intent intent = new Intent(mContext, ReceiptApplyActivity.class);
        intent.setAction("from_order_detail");
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_num", mOrderNum.getText().toString());
        intent.putExtra("from", "order");
        startActivity(intent);
    }


    /**
     * The presenter reports back through onChangeJudgeSuccess or onChangeJudgeFail, and both close
     * the loading indicator.
     */
    private void startOrderChange() {
        showLoading(getResources().getString(R.string.loading));
        mChangeJudgePresenter = new OrderCanChangeJudgePresenter(mContext, this);
        addPresenter(mChangeJudgePresenter);
        mChangeJudgePresenter.isOrderCanChange(mProductId);
    }

    /**
     * ButterKnife.bind must run before initData, because initData may hide btnLayout, and before
     * initView, which sets up the bound lists. initData must run before initView because the
     * adapter depends on orderType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_layout);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
        initView();
        requestData();
    }

    /**
     * setIntent makes initData read the new extras; initView then rebuilds the adapters so rows
     * from the previous order are dropped before the new request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
        initView();
        requestData();
    }

    /**
     * The lists and ids are reset only when the intent has extras; otherwise the previous values
     * stay.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                mOrderOtherDatas.clear();
                mOrderTicketDatas.clear();
                mOrderInsuranceDatas.clear();
                orderId = bundle.getString("order_id");
                orderType = bundle.getString("order_type");
                // getBoolean returns false when "canRefund" is missing, so a status of "3" without
                // that extra also hides the buttons. Nothing here makes the layout visible again.
                if ("3".equals(bundle.getString("order_status"))
                        && !bundle.getBoolean("canRefund")) {
                    btnLayout.setVisibility(View.GONE);/*设置是否显示改签、退票按钮*/
                }
            }
        }
    }

    private void deleteOrder() {
        showLoading(getResources().getString(R.string.loading));
        mDeletePresenter = new OrderDeletePresenter(mContext, this);
        addPresenter(mDeletePresenter);
        // The user id comes from CommonResources.customerId and the order id from the launch
        // extras.
        Map<String, String> param = new HashMap<>();
        param.put("userId", CommonResources.customerId);
        param.put("orderId", orderId);
        mDeletePresenter.deleteOrder(param);
    }

    private void cancelOrder() {
        showLoading(getResources().getString(R.string.loading));
        mCancelPresenter = new OrderCancelPresenter(mContext, this);
        addPresenter(mCancelPresenter);
        // Uses the same parameter pair as deleteOrder; the outcome arrives in onCancelSuccess or
        // onCancelFail.
        Map<String, String> param = new HashMap<>();
        param.put("userId", CommonResources.customerId);
        param.put("orderId", orderId);
        mCancelPresenter.cancelOrder(param);
    }

    /**
     * Each call creates a new presenter and registers it with addPresenter; the result arrives in
     * onSuccess or onFail.
     */
    private void requestData() {
        showLoading(getResources().getString(R.string.loading));
        mDetailPresenter = new OrderDetailPresenter(mContext, this);
        addPresenter(mDetailPresenter);
        mDetailPresenter.getOrderDetail(orderId);
    }

    /**
     * Both adapters start with empty lists. An orderType other than "1" or "2" leaves the ticket
     * list without an adapter, while the insurance list always gets one.
     */
    private void initView() {

        initNav();
        JiRecyclerViewLayoutManager layoutManager = new JiRecyclerViewLayoutManager(mContext);
        JiRecyclerViewLayoutManager insuranceLayoutManager = new JiRecyclerViewLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTicketList.setLayoutManager(layoutManager);
        if ("1".equals(orderType)) {
            ahTicketAdapter = new OrderDetailTicketItemAdapter<>(mContext, new ArrayList<OrderDetailData.AhTicketsBean>(), false);
            mTicketList.setAdapter(ahTicketAdapter);
        } else if ("2".equals(orderType)) {
            sfTicketAdapter = new OrderDetailTicketItemAdapter<>(mContext, new ArrayList<OrderDetailData.SfTicketsBean>(), false);
            mTicketList.setAdapter(sfTicketAdapter);
        }

        mInsuranceItemAdapter = new OrderInsuranceItemAdapter(mContext, new ArrayList<OrderDetailData.ExtraProductsBean>(), false);
        mOrderInsuranceList.setLayoutManager(insuranceLayoutManager);
        mOrderInsuranceList.setAdapter(mInsuranceItemAdapter);
    }

    /**
     * 初始化底部按钮
     */
    private void initBottomButton() {

        // Status "1" and "5" keep whatever labels the layout defines; onClickFirstBtn and
        // onClickSecondBtn use the same status codes.
        switch (orderStatus) {
            case "3":
                mFirstBtn.setText("退票");
                mSecondBtn.setText("改签");
                break;
            case "6":     // 删除、重新预定
                mFirstBtn.setText("删除");
                mSecondBtn.setText("重新预定");
                break;
            case "8":     // 删除、重新预定
                mFirstBtn.setText("删除");
                mSecondBtn.setText("重新预定");
                break;
            case "9":
                mFirstBtn.setText("删除");
                mSecondBtn.setText("开具发票");
                break;
            case "1":
            case "5":
                break;
            default:
                break;
        }
    }

    /**
     * Start and end cities are passed only for type "2"; providerId and mProductId come from the
     * last onSuccess.
     */
    private void clickAlterTickets() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("order_type", orderType);
        bundle.putString("order_status", orderStatus);
        bundle.putString("product_id", mProductId);
        bundle.putString("providerId", providerId);
        if ("2".equals(orderType)) {
            bundle.putString("start_city", startCity);
            bundle.putString("end_city", endCity);
        }
        Intent intent = new Intent(mContext, OrderCanChangeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void frshEvent(Integer freshFlag) {
        // Only flag 11 triggers a reload; this activity also receives the 0, 1, 3 and 9 it posts
        // itself, and those are ignored here. The lists are cleared because onSuccess appends.
        if (11 == freshFlag.intValue()) {
            mOrderInsuranceDatas.clear();
            mOrderOtherDatas.clear();
            mOrderTicketDatas.clear();
            // initView replaces the adapters, so old ticket and insurance rows disappear before
            // requestData refills them.
            initView();//刷新当前订单状态
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onBackClick() {
        // Posts 0, 3, 1 and 9 so other screens refresh, and only when the launch status was "3".
        if ("3".equals(bundle.get("order_status"))) {
            EventBus.getDefault().post(0);
            EventBus.getDefault().post(3);
            EventBus.getDefault().post(1);
            EventBus.getDefault().post(9);
        }
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Handles back itself only for a launch status of "3": it posts the refresh flags,
            // finishes, and when the "result" extra is "success" clears the other activities and
            // opens MainActivity with from=1. It then returns true so onBackPressed does not run.
            // For other statuses the default handling leads to onBackPressed.
            if ("3".equals(bundle.get("order_status"))) {
                EventBus.getDefault().post(0);
                EventBus.getDefault().post(3);
                EventBus.getDefault().post(1);
                EventBus.getDefault().post(9);
                this.finish();
                String result = getIntent().getStringExtra("result");
                if ("success".equals(result)) {
                    ActivityUtil.finishAllActivityWithoutMain();
                    goActivity(MainActivity.class, "from", "1");
                }
                isHandled = true;
            }
        }

        return isHandled ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A "result" extra of "success" sends the user back to MainActivity with from=1 after
        // closing every activity except the main one; the normal back handling still runs
        // afterwards.
        String result = getIntent().getStringExtra("result");
        if ("success".equals(result)) {
            ActivityUtil.finishAllActivityWithoutMain();
            goActivity(MainActivity.class, "from", "1");
        }
        super.onBackPressed();
    }

    //region calll_tel_permission

    @PermissionSuccess(requestCode = 200)
    public void openCall() {
        // ACTION_DIAL opens the dialer with the service number filled in and does not place the
        // call; the number is read again here, at grant time.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + CommonResources.getCusServiceTel()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @PermissionFail(requestCode = 200)
    public void failOpenCall() {
        showToast("没有权限，无法拨打电话");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated for request code
        // 200.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the refund screen reloads the order and
        // posts flags 0 and 3.
        if (requestCode == 100) {//退票改签刷新订单页面
            mOrderInsuranceDatas.clear();
            mOrderOtherDatas.clear();
            mOrderTicketDatas.clear();
            requestData();
            EventBus.getDefault().post(0);
            EventBus.getDefault().post(3);
        }
    }

    @Override
    public void onChangeJudgeSuccess(Object backResult) {
        // backResult is not read; any success goes straight to the change screen.
        hideLoading();
        clickAlterTickets();
    }

    @Override
    public void onChangeJudgeFail(String code) {
        hideLoading();
    }

    @Override
    public void onCancelSuccess(Object o) {
        hideLoading();
        showToast("订单取消成功");
        // Reloads the now cancelled order and posts flags 0 and 1; the lists are cleared so the
        // reload does not stack new rows on old ones.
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
    public void onDeleteSuccess(Object o) {
        hideLoading();
        showToast("订单删除成功");
        // Posts flags 0 and 9 for other screens and closes this one, since the deleted order has
        // nothing left to show.
        EventBus.getDefault().post(0);
        EventBus.getDefault().post(9);
        this.finish();
    }

    @Override
    public void onDeleteFail(String code) {
        hideLoading();
    }

    @Override
    public void onSuccess(OrderDetailData backResult) {
        // Reveals the content area on the first successful load.
        if (mContentLayout.getVisibility() == View.INVISIBLE) {
            mContentLayout.setVisibility(View.VISIBLE);
        }
        final OrderDetailData orderData = backResult;
        orderStatus = orderData.getOrderAttr().getOrderStatusType();
        if ("1".equals(orderType)) {//机票详情
            List<OrderDetailData.AhTicketsBean> list = orderData.getAhTickets();
            // After sorting by ticket status, the first ticket supplies providerId and mProductId,
            // so at least one ticket is expected in the reply.
            Collections.sort(list, new SortComparator());
            ahTicketAdapter.setNewData(list);
            providerId = orderData.getAhTickets().get(0).getProviderId();//供应商ID
            mProductId = orderData.getAhTickets().get(0).getProductId();
        } else {
            //短途订单
            List<OrderDetailData.SfTicketsBean> list = orderData.getSfTickets();
            // Start and end cities come from the first ticket after sorting, and reOrder and
            // clickAlterTickets reuse them.
            Collections.sort(list, new SortComparator());
            sfTicketAdapter.setNewData(list);
            startCity = orderData.getSfTickets().get(0).getStartAddress();
            endCity = orderData.getSfTickets().get(0).getEndAddress();
            providerId = orderData.getSfTickets().get(0).getProviderId();
            mProductId = orderData.getSfTickets().get(0).getProductId();
        }


        // getExtraProducts must not be null here, because the loop iterates over it directly.
        for (OrderDetailData.ExtraProductsBean mExtraProductsBean : orderData.getExtraProducts()) {
            if ("2".equals(mExtraProductsBean.getType())) {
                mOrderInsuranceDatas.add(mExtraProductsBean);
            } else if ("3".equals(mExtraProductsBean.getType())) {
                mOrderOtherDatas.add(mExtraProductsBean);
            }
        }

        // With no insurance items the section is hidden; the adapter gets the shared list itself,
        // not a copy.
        if (mOrderInsuranceDatas.size() == 0) {
            mInsuranceLayout.setVisibility(View.GONE);
        } else {
            mInsuranceItemAdapter.setNewData(mOrderInsuranceDatas);
        }

        //价格信息
        BigDecimal totalPrice = new BigDecimal(orderData.getPriceInfo().getOrderTotalPrice());
        // Dividing by 1 with scale 2 and HALF_UP only rounds to two decimals: "123.455" becomes
        // 123.46, and "80" becomes 80.00.
        BigDecimal result = totalPrice.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
        String orderDiscountPrice = orderData.getPriceInfo().getOrderDiscountPrice();//订单优惠价
        mTotalPaid = orderData.getPriceInfo().getOrderOriginalPrice();//订单原价
        // The coupon row is hidden only for null, "" or exactly "0.00"; a value such as "0" or
        // "0.0" still shows it.
        if (orderDiscountPrice == null || "".equals(orderDiscountPrice) || "0.00".equals(orderDiscountPrice)) {
            couponLine.setVisibility(View.GONE);
        } else {
            couponLine.setVisibility(View.VISIBLE);
        }

        mCouponSum.setText(orderDiscountPrice);
        mTotalPrice.setText(mTotalPaid);
        mActualPayment.setText(result.toPlainString());
        mTotalPriceStr = result.toPlainString();
        mOrderNum.setText(orderData.getOrderAttr().getOrderCode());
        mCreateTime.setText(orderData.getOrderAttr().getPlaceOrderTime());
        mContactPhone.setText(orderData.getOrderAttr().getServicePho());

        // The labels depend on orderStatus, which has just been set above.
        initBottomButton();

        // Appends the per-ticket price rows that onClickDesDetail passes on.
        mOrderTicketDatas.addAll(orderData.getPriceInfo().getSubPriceInfos());
        hideLoading();
    }

    @Override
    public void onFail(String code) {
        hideLoading();
    }

    /**
     * Orders tickets by ascending numeric ticketStatusType, so statuses "3", "1" and "2" sort as
     * 1, 2, 3. Equal statuses return 0, and Collections.sort keeps their order. The type of o1
     * decides the cast of o2, so the list must hold one ticket class. A non-numeric status makes
     * Integer.valueOf throw NumberFormatException.
     */
    class SortComparator implements Comparator<BaseTicketsBean> {

        @Override
        public int compare(BaseTicketsBean o1, BaseTicketsBean o2) {
            if (o1 instanceof OrderDetailData.AhTicketsBean) {
                OrderDetailData.AhTicketsBean data1 = (OrderDetailData.AhTicketsBean) o1;
                OrderDetailData.AhTicketsBean data2 = (OrderDetailData.AhTicketsBean) o2;
                int type1 = Integer.valueOf(data1.getTicketStatusType());
                int type2 = Integer.valueOf(data2.getTicketStatusType());
                if (type1 < type2) {
                    return -1;
                } else if (type1 > type2) {
                    return 1;
                }
            }

            if (o1 instanceof OrderDetailData.SfTicketsBean) {
                OrderDetailData.SfTicketsBean data1 = (OrderDetailData.SfTicketsBean) o1;
                OrderDetailData.SfTicketsBean data2 = (OrderDetailData.SfTicketsBean) o2;
                int type1 = Integer.valueOf(data1.getTicketStatusType());
                int type2 = Integer.valueOf(data2.getTicketStatusType());
                if (type1 < type2) {
                    return -1;
                } else if (type1 > type2) {
                    return 1;
                }
            }

            return 0;
        }
    }
}
