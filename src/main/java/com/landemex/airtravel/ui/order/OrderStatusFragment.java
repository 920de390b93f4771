/*
 * Shows one tab of the user's order list, filtered by the status string given to newInstance. Each
 * row's two buttons can pay, cancel, delete, change or reorder an order, open BackTicketActivity,
 * or apply for a receipt, depending on the row's status and type. Loading is lazy: initData asks
 * OrderStatusListPresenter for the list only when the tab is visible, its view is set up, and no
 * load has succeeded since the last reset. initId copies the tapped row into fields, which the
 * dialogs and later presenter callbacks read. After a cancel or delete succeeds, EventBus posts
 * integer status codes so the matching tabs reload.
 */
package com.landemex.airtravel.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.common.view.dialog.PeafDialog;
import com.landemex.airtravel.model.order.OrderItemBean;
import com.landemex.airtravel.presenter.order.OrderCanChangeJudgePresenter;
import com.landemex.airtravel.presenter.order.OrderCancelPresenter;
import com.landemex.airtravel.presenter.order.OrderDeletePresenter;
import com.landemex.airtravel.presenter.order.OrderStatusListPresenter;
import com.landemex.airtravel.ui.adapter.OrderStatusItemAdapter;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceDetailActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceOrderDetailActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptApplyActivity;
import com.landemex.airtravel.ui.mine.activity.SettingActivity;
import com.landemex.airtravel.ui.order.interfaceView.OrderCanChangeJudgeView;
import com.landemex.airtravel.ui.order.interfaceView.OrderCancelView;
import com.landemex.airtravel.ui.order.interfaceView.OrderDeleteView;
import com.landemex.airtravel.ui.order.interfaceView.OrderStatusListView;
import com.landemex.airtravel.ui.short_air_ticket.ShortAirActivity;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemChildClickListener;
import com.othershe.baseadapter.interfaces.OnItemClickListener;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment类：订单模块中各个类型的订单列表的fragment
 */
public class OrderStatusFragment extends BaseFragment implements OrderStatusListView, OrderDeleteView,
        OrderCancelView, OrderCanChangeJudgeView {

    private View mRootView;
    @BindView(R.id.order_status_list)
    RecyclerView mOrderStatusList;

    private OrderStatusItemAdapter mOrderStatusItemAdapter;
    /**
     * Created on the first requestData call and then reused; the delete, cancel and change-judge
     * presenters below are created anew on each action instead.
     */
    private OrderStatusListPresenter mOrderListPresenter;
    private OrderDeletePresenter mDeletePresenter;
    private OrderCancelPresenter mCancelPresenter;
    private OrderCanChangeJudgePresenter mChangeJudgePresenter;

    private Unbinder mUnbinder;

    /**
     * The tab's status filter from the arguments. It is sent as orderStatus in each list request,
     * and freshEvent parses it as an integer, so it must be numeric for refresh events to work.
     */
    private String status;
    /**
     * orderStatus, orderType and orderId describe the row whose button was last tapped, as set by
     * initId.
     */
    private String orderStatus;
    private String orderType;
    private String orderId;
    /**
     * True while a pull-to-refresh request is out; requestData then skips the loading dialog, and
     * onSuccess skips hideLoading to match.
     */
    private boolean isRefresh;
    /**
     * Overwritten only for type "2" rows, so after another row it still holds the value from an
     * earlier type "2" row.
     */
    private String mOrderLabel;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.order_default_tip)
    RelativeLayout orderDefaultTip;
    @BindView(R.id.tv_tip_content)
    TextView tvTipContent;
    @BindView(R.id.tv_defalt_tip_second)
    TextView tvDefaltTipSecond;
    /**
     * Taken from the row's order label id and passed as product_id to reorder, to change, and to
     * the change check.
     */
    private String mProductId;
    private String mTotalPrice;
    /**
     * Set only by the second button just before doSecondBtnClick, and read by clickAlterTickets.
     */
    private String providerId;

    /**
     * Storing status in the arguments lets onCreate read it back, including when the system
     * recreates the fragment.
     */
    public static OrderStatusFragment newInstance(String status) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_type_order, container, false);
        // Binding must come before initView, which uses mOrderStatusList.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        // This is paired with the unregister in onDestroy, and a view made again keeps the one
        // registration. Both @Subscribe methods run on the main thread, so they may touch views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready; the first request then comes from the onResume that follows, if
        // the tab is also visible.
        mIsViewInitiated = true;
        mSwipeRefreshLayout.setColorSchemeColors(Color.GRAY);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing mIsDataInitiated lets initData pass its guard again, and isRefresh
                // keeps the loading dialog away because the swipe spinner already shows.
                isRefresh = true;
                mIsDataInitiated = false;
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, but initData requests only while no load has succeeded since the
        // last reset.
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists; initData's guard then does nothing until
        // onActivityCreated and onResume have run.
        mIsVisibleToUser = isVisibleToUser;
        initData();
    }

    /**
     * Fragment中的数据请求
     */
    private void requestData() {
        if (mOrderListPresenter == null) {
            mOrderListPresenter = new OrderStatusListPresenter(mActivity, this);
            addPresenter(mOrderListPresenter);
        }
        // Without a customer id, no request is made and no loading dialog is shown.
        if (CommonResources.customerId != null) {
            if (!isRefresh) {
                showLoading(mActivity, getResources().getString(R.string.loading));
            }
            Map<String, String> param = new HashMap<>();
            param.put("userId", CommonResources.customerId);
            param.put("orderStatus", status);
            // The presenter takes a JsonObject, built here by parsing the map's string form, which
            // holds userId and orderStatus.
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(param.toString()).getAsJsonObject();
            mOrderListPresenter.getTypeOrderList(obj);
        }
    }

    /**
     * 处理数据的加载更新，从而进行界面数据的更新
     */
    private void initData() {
        // Three flags must agree: the tab is visible, the view was set up in onActivityCreated,
        // and no load has succeeded since the last reset; onSuccess sets the last one.
        if (mIsVisibleToUser && mIsViewInitiated && !mIsDataInitiated) {
            requestData();
        }
    }

    /**
     * 加载视图主体
     */
    private void initView() {
        // Starts with an empty list; onSuccess replaces it through setNewData.
        mOrderStatusItemAdapter = new OrderStatusItemAdapter(mActivity, new ArrayList<OrderItemBean>(), false);
        mOrderStatusItemAdapter.setOnItemClickListener(new OnItemClickListener<OrderItemBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, OrderItemBean data, int position) {
                Bundle mBundle = new Bundle();
                mBundle.putString("order_id", data.getId());
                mBundle.putString("order_status", data.getOrderStatus());
                mBundle.putString("order_type", data.getOrderType());
                mBundle.putString("providerId", data.getProviderId());
                mBundle.putBoolean("canRefund", data.isCanRefund());
                // Type "3" rows open the fly-experience order detail; all other types open the
                // general order detail.
                if (data.getOrderType().equals("3")) {
                    goActivity(FlyExperienceOrderDetailActivity.class, mBundle);
                } else {
                    goActivity(OrderDetailActivity.class, mBundle);
                }

            }
        });

        mOrderStatusItemAdapter.setOnItemChildClickListener(R.id.first_btn, new OnItemChildClickListener<OrderItemBean>() {
            @Override
            public void onItemChildClick(ViewHolder viewHolder, OrderItemBean data, int position) {
                // initId must run before the click handlers, which read the row only through the
                // fields it sets.
                initId(data);
                doFirstBtnClick();
            }
        });
        mOrderStatusItemAdapter.setOnItemChildClickListener(R.id.second_btn, new OnItemChildClickListener<OrderItemBean>() {
            @Override
            public void onItemChildClick(ViewHolder viewHolder, OrderItemBean data, int position) {
                initId(data);
                // providerId is captured only here, for clickAlterTickets.
                providerId = data.getProviderId();
                doSecondBtnClick(data);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mOrderStatusList.setLayoutManager(layoutManager);
        mOrderStatusList.setAdapter(mOrderStatusItemAdapter);
    }

    private void initId(OrderItemBean data) {
        orderId = data.getId();
        orderStatus = data.getOrderStatus();
        orderType = data.getOrderType();
        // Two places, half up: a payed amount printing as 12.5 gives "12.50", and 1.235 gives
        // "1.24".
        mTotalPrice = new BigDecimal(data.getPayedNum() + "").setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        if ("2".equals(orderType)) {
            mOrderLabel = data.getOrderLabel();
        }
        mProductId = data.getOrderLabelId();
    }

    private void doSecondBtnClick(final OrderItemBean data) {
        // Status "1" pays, "3" asks to confirm a change, "6" and "8" reorder, and "9" applies for
        // a receipt; "2", "4", "5" and any other status do nothing. A null status would throw, as
        // a switch on a String does.
        switch (orderStatus) {
            case "1":
                payOrder();
                break;
            case "3":
                //改签
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog4_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.dialog3_title1, "温馨提示");
                                holder.setText(R.id.dialog3_title2, "改签之后将不可以退票，确定改签吗？");
                                holder.setText(R.id.dialog3_btn1,"取消");
                                holder.setOnClickListener(R.id.dialog3_btn1, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.dialog3_btn2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        // Type "1" orders are first checked by the server through
                                        // startOrderChange, which reaches clickAlterTickets only
                                        // on success; other types go straight to it.
                                        if ("1".equals(data.getOrderType())) {
                                            startOrderChange();
                                        }else  {
                                            clickAlterTickets();
                                        }
                                    }
                                });
                            }
                        })
                        .setMargin(50)
                        .show(getFragmentManager());
                break;
            case "6":
            case "8":
                // Passes the row's own label as the title, which only type "3" reorders use.
                reOrder(data.getOrderLabel());
                break;
            case "9":
                applyReceipt(data.getOrderNum());
                break;
            case "2":
                break;
            case "4":
                break;
            case "5":
                break;
        }
    }

    private void doFirstBtnClick() {
        // Status "1" asks to cancel, "3" opens BackTicketActivity, and "6", "8" and "9" ask to
        // delete; the rest do nothing.
        switch (orderStatus) {
            case "1":
                showCancelDialog();
                break;
            case "3":
                // Type "3" orders add a type extra set to fly_experience; other types send only
                // the order id.
                if ("3".equals(orderType)) {
                    Intent intent = new Intent(mActivity, BackTicketActivity.class);
                    intent.putExtra("type", "fly_experience");
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                } else  {
                    Intent intent = new Intent(mActivity, BackTicketActivity.class);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }
                break;
            case "6" :
            case "8" :
            case "9" :
                showDeleteDialog();
                break;
            case "2":
                break;
            case "4":
                break;
            case "5":
                break;
        }
    }

    /**
     * Fragment销毁操作
     */
    @Override
    public void onDestroy() {
        // Releases the bindings and the EventBus registration made in onCreateView.
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 再预定操作
     *
     * @param title 产品描述
     */
    private void reOrder(String title) {
        //机票
        if ("1".equals(orderType)) {
            // Air tickets reopen ChooseOrderTimeActivity with the re_order action and the stored
            // product id; types other than "1", "2" and "3" start nothing.
            Intent intent = new Intent(mActivity, ChooseOrderTimeActivity.class);
            intent.setAction("re_order");
            intent.putExtra("product_id", mProductId);
            intent.putExtra("reorder_type", "1");
            startActivity(intent);
        } else if ("2".equals(orderType)) {  //短程包车
            Intent intent = new Intent(mActivity, ShortAirActivity.class);
            intent.setAction("re_order");
            Bundle bundle = new Bundle();
            // mOrderLabel must hold at least two comma-separated parts: for "A,B", start_city is A
            // and end_city is B, and fewer parts throw an index error.
            bundle.putString("start_city",mOrderLabel.split(",")[0]);
            bundle.putString("end_city",mOrderLabel.split(",")[1]);
            intent.putExtra("reorder_type", "2");
            intent.putExtras(bundle);
            startActivity(intent);
        }  else if ("3".equals(orderType)) {  //飞行体验
            // Flight experience reorders go back to the product detail with the product id and the
            // row label as the title.
            Intent intent = new Intent(getActivity(), FlyExperienceDetailActivity.class);
            intent.putExtra("product_id", mProductId);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    /**
     * 支付操作，跳转到支付类型选择页面进行支付
     */
    private void payOrder() {
        //机票
        if ("1".equals(orderType)) {
            // All three branches send the order id and the two-place price from initId; they
            // differ in from, reorder_type and, for type "3", a type extra. Other types start
            // nothing.
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            bundle.putString("price", mTotalPrice);
            bundle.putString("from","air");
            bundle.putString("reorder_type", "1");
            goActivity(PayTypeActivity.class,bundle);
        } else if ("2".equals(orderType)) { //短程包车
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            bundle.putString("price", mTotalPrice);
            bundle.putString("from","short");
            bundle.putString("reorder_type", "2");
            goActivity(PayTypeActivity.class,bundle);
        } else if ("3".equals(orderType)) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            bundle.putString("price", mTotalPrice);
            bundle.putString("reorder_type", "3");
            bundle.putString("type", "fly_experience");
            goActivity(PayTypeActivity.class, bundle);
        }
    }

    /**
     * 发票申请，跳到发票申请页面
     *
     * @param orderNum 订单编号
     */
    private void applyReceipt(String orderNum) {
        //跳到发票申请页面
        Intent intent = new Intent(mActivity,ReceiptApplyActivity.class);
        // orderId comes from initId, while orderNum is passed in directly from the tapped row.
        intent.setAction("from_order_detail");
        intent.putExtra("order_id",orderId);
        intent.putExtra("order_num",orderNum);
        intent.putExtra("from","order");
        startActivity(intent);
    }

    /**
     * 判断是否可以改签，然后进入改签页面
     */
    private void startOrderChange() {
        // The loading dialog stays up until onChangeJudgeSuccess or onChangeJudgeFail hides it.
        showLoading(mActivity, getResources().getString(R.string.loading));
        mChangeJudgePresenter = new OrderCanChangeJudgePresenter(mActivity, this);
        addPresenter(mChangeJudgePresenter);
        // Asks about mProductId; only a success leads on to clickAlterTickets.
        mChangeJudgePresenter.isOrderCanChange(mProductId);
    }

    /**
     * 操作取消请求，弹出对话框
     */
    private void showCancelDialog() {
        final PeafDialog peafDialog = new PeafDialog(getActivity());
        peafDialog.setHideWhenTuchOutSilder(false);
        peafDialog.setMessage(getActivity().getString(R.string.order_cancel_tip));
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.setCancelTextAndColr("点错了", getResources().getColor(R.color.white));
        peafDialog.show();
        // The callback is set after show; any button dismisses the dialog, and only the done
        // button goes on to cancelOrder.
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int flag) {
                if (flag == PeafDialog.DONE_INDEX) {
                    cancelOrder();
                }
                peafDialog.dismiss();
            }
        });
    }

    /**
     * 弹框处理
     *
     * @param message  对话框信息
     * @param startPos 起始位置
     */
    private void showServiceTelDialog(String message, int startPos) {
        final PeafDialog peafDialog = new PeafDialog(getActivity(), "");
        peafDialog.setHideWhenTuchOutSilder(false);
        String mess = message.substring(0, message.length() - 11);
        peafDialog.setMessage(mess);
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int flag) {
                peafDialog.dismiss();
            }
        });
    }

    private void showServiceTelDialog(int strId, int startPos) {
        final PeafDialog peafDialog = new PeafDialog(getActivity(), "");
        peafDialog.setHideWhenTuchOutSilder(false);
        SpannableString str;
        if (!TextUtils.isEmpty(CommonResources.getCusServiceTel()))
            str = new SpannableString(getResources().getString(strId) + CommonResources.getCusServiceTel());
        else
            str = new SpannableString(getResources().getString(strId));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_blue));
        str.setSpan(colorSpan, startPos, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        peafDialog.setMessage(str);
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int flag) {
                switch (flag) {
                    case PeafDialog.DONE_INDEX:
                    case PeafDialog.CANCEL_INDEX:
                        peafDialog.dismiss();
                        break;
                    case PeafDialog.CONTACT_CUSTOMER_SERVICE:
                        if (!TextUtils.isEmpty(CommonResources.getCusServiceTel())) {
                            Intent intent = new Intent(Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + CommonResources.getCusServiceTel()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        break;
                }
            }
        });
    }

    private void showDeleteDialog() {
        final PeafDialog peafDialog = new PeafDialog(getActivity());
        peafDialog.setHideWhenTuchOutSilder(false);
        peafDialog.setMessage(getActivity().getString(R.string.order_delete_tip));
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.setCancelTextAndColr("点错了", getResources().getColor(R.color.white));
        peafDialog.show();
        // Any button closes the dialog; only the done button leads to deleteOrder.
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int flag) {
                if (flag == PeafDialog.DONE_INDEX) {
                    deleteOrder();
                }
                peafDialog.dismiss();
            }
        });
    }

    /**
     * 删除订单操作
     */
    private void deleteOrder() {
        showLoading(mActivity, getResources().getString(R.string.loading));
        mDeletePresenter = new OrderDeletePresenter(mActivity, this);
        addPresenter(mDeletePresenter);
        Map<String, String> param = new HashMap<>();
        param.put("userId", CommonResources.customerId);
        // orderId is the row last passed to initId by the first button.
        param.put("orderId", orderId);
        mDeletePresenter.deleteOrder(param);
    }

    /**
     * 取消订单操作
     */
    private void cancelOrder() {
        showLoading(mActivity, getResources().getString(R.string.loading));
        mCancelPresenter = new OrderCancelPresenter(mActivity, this);
        addPresenter(mCancelPresenter);
        Map<String, String> param = new HashMap<>();
        // Same request shape as deleteOrder: the user id and the tapped row's order id.
        param.put("userId", CommonResources.customerId);
        param.put("orderId", orderId);
        mCancelPresenter.cancelOrder(param);
    }

    /**
     * 改签操作
     */
    private void clickAlterTickets() {
        Bundle mOrderBundle = new Bundle();
        mOrderBundle.putString("order_id", orderId);
        mOrderBundle.putString("order_type", orderType);
        mOrderBundle.putString("order_status", orderStatus);
        mOrderBundle.putString("product_id", mProductId);
        mOrderBundle.putString("providerId", providerId);
        // Type "2" also needs start and end cities, taken from the first two comma-separated parts
        // of mOrderLabel.
        if ("2".equals(orderType)) {
            mOrderBundle.putString("start_city",mOrderLabel.split(",")[0]);
            mOrderBundle.putString("end_city",mOrderLabel.split(",")[1]);
        }
        // Reached directly for changes to types other than "1", or through onChangeJudgeSuccess
        // after the server check.
        Intent intent = new Intent(mActivity, OrderCanChangeActivity.class);
        intent.putExtras(mOrderBundle);
        startActivity(intent);
    }

    /**
     * 刷新请求
     *
     * @param freshFlag 刷新标记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEvent(Integer freshFlag) {
        // Each tab compares the posted code with its own status, so posting 0 reloads only the tab
        // built with "0". A status that is not an integer makes Integer.valueOf throw.
        if (Integer.valueOf(status).equals(freshFlag)) {
            // Calls requestData directly, skipping initData's visibility check, so hidden tabs
            // reload too.
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEvent(SettingActivity event) {
        // Only resets the flag; the reload happens at the next initData call from onResume or a
        // visibility change.
        mIsDataInitiated = false;
    }

    @Override
    public void onChangeJudgeSuccess(Object backResult) {
        hideLoading();
        // Only reached after the change check for a type "1" order.
        clickAlterTickets();

    }

    @Override
    public void onChangeJudgeFail(String errorMsg) {
        hideLoading();
    }

    @Override
    public void onCancelSuccess(Object backResult) {
        hideLoading();
        showToast(mActivity,"订单取消成功");
        // Reloads this tab, then posts 0 and 1 so that tabs with those status codes reload; if
        // this tab's status is one of them, it requests twice.
        requestData();
        EventBus.getDefault().post(0);
        EventBus.getDefault().post(1);
    }

    @Override
    public void onCancelFail(String errorMsg) {
        hideLoading();
    }

    @Override
    public void onDeleteSuccess(Object backResult) {
        hideLoading();
        showToast(mActivity,"订单删除成功");
        requestData();
        // A "0" tab tells the "9" tab to reload, and a "9" tab tells the "0" tab; other tabs post
        // nothing.
        if ("0".equals(status))
            EventBus.getDefault().post(9);
        if ("9".equals(status))
            EventBus.getDefault().post(0);
    }

    @Override
    public void onDeleteFail(String errorMsg) {
        hideLoading();
    }

    @Override
    public void onSuccess(ArrayList<OrderItemBean> backResult) {
        // Matches requestData, which showed the loading dialog only when not refreshing.
        if (!isRefresh) {
            hideLoading();
        }
        // A null or empty list shows the empty tip and hides the list; the adapter keeps its old
        // rows, but they are hidden.
        if (backResult != null && backResult.size() > 0) {
            orderDefaultTip.setVisibility(View.GONE);
            mOrderStatusList.setVisibility(View.VISIBLE);
            mOrderStatusItemAdapter.setNewData(backResult);
        } else {
            // The "0" tab gets its own empty message and shows the second tip line; other tabs
            // hide that line.
            if ("0".equals(status)) {
                tvTipContent.setText("您暂无任何订单信息");
                tvDefaltTipSecond.setVisibility(View.VISIBLE);
            } else {
                tvTipContent.setText("暂无相关订单");
                tvDefaltTipSecond.setVisibility(View.GONE);
            }
            orderDefaultTip.setVisibility(View.VISIBLE);
            mOrderStatusList.setVisibility(View.GONE);

        }

        // Set only on success, so after onFail the next onResume or visibility change tries again.
        mIsDataInitiated = true;
        // isRefresh is reset together with the spinner, so it stays true if the layout is gone.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    public void onFail(String errorMsg) {
        // Hides the loading dialog even after a refresh, where none was shown.
        hideLoading();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }
    }
}
