/*
 * Lets the user pick tickets of one order to refund, quotes the refund for the current pick and
 * submits the request. The "type" extra chooses fly-experience mode or the default passenger mode,
 * which decides the adapter and the value kept per ticket in orderMap. onCreate asks
 * OrderChangePresenter for the order's refundable tickets. Each tap on a row then toggles it in
 * orderMap and either requests a new quote through getRefundMoney or resets the totals.
 * successRefundPrice stores the quote in refundPrice, and ok_btn submits through backTicket only
 * when something is picked, the rule box is ticked and a quote is held.
 */
package com.landemex.airtravel.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.dialog.PeafDialog;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.implview.air_travel.RefundPriceView;
import com.landemex.airtravel.model.air_travel.RefundPriceBean;
import com.landemex.airtravel.model.order.OrderCanChangeBean;
import com.landemex.airtravel.presenter.air_travel.RefundPricePresenter;
import com.landemex.airtravel.presenter.order.BackTicketPresenter;
import com.landemex.airtravel.presenter.order.OrderChangePresenter;
import com.landemex.airtravel.ui.adapter.OrderChangeListAdapter;
import com.landemex.airtravel.ui.adapter.OrderFlyExperienceRefundAdapter;
import com.landemex.airtravel.ui.order.interfaceView.OrderCanChangeView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BackTicketActivity extends BaseActivity implements OrderCanChangeView, CommonsView, RefundPriceView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activity_order_can_change)
    LinearLayout activityOrderCanChange;
    @BindView(R.id.order_can_change_list)
    RecyclerView orderCanChangeList;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_rule_checkbox)
    CheckBox refundRuleCheckbox;
    @BindView(R.id.refund_tip)
    TextView mRefundTip;
    @BindView(R.id.refund_rule)
    TextView refundRule;
    @BindView(R.id.tv_default_tip)
    TextView tvDefaultTip;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.refund_info_layout)
    LinearLayout refundInfoLayout;

    /**
     * Current selection. Insertion order keeps keys and values in selection order, so they
     * line up by index. Keys are always ticket ids. Fly-experience values are ticket ids too, the
     * others passenger names.
     */
    private Map<String, String> orderMap = new LinkedHashMap<>();
    private OrderChangeListAdapter orderChangeListAdapter;
    private OrderFlyExperienceRefundAdapter flyExperienceRefundAdapter;
    /**
     * Asks once, in onCreate, for the order's tickets that can be changed for a refund.
     */
    private OrderChangePresenter mOrderChangePresenter;
    /**
     * Created in onCreate and used only by backTicket to submit the refund.
     */
    private BackTicketPresenter backTicketPresenter;

    /**
     * Last quoted refund amount for the current pick; getRefundMoney clears it to null when the
     * pick changes and successRefundPrice sets it. ok_btn treats null as having no quote, and
     * backTicket sends it as refundAmount.
     */
    private String refundPrice;
    private String serviceCharge;
    private boolean isFlyExperience;
    private Object[] names;
    /**
     * Rebuilt from orderMap on each quote request; this comma-joined id string is what backTicket
     * sends as ticketIdSpliceStr.
     */
    private StringBuilder ticketIds;
    private StringBuffer name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_can_change);
        ButterKnife.bind(this);
        // The mode must be set before the list arrives: only the adapter for this mode is created,
        // and onSuccess(List) chooses which adapter to fill from isFlyExperience.
        if ("fly_experience".equals(getIntent().getStringExtra("type"))) {
            title.setText("选择票码");
            isFlyExperience = true;
            initFlyExperienceRefund();
        } else {
            tvDefaultTip.setText("没有可以退订的票！");
            initAirAndShortRefund();
        }
        // Kept hidden until onSuccess(List) receives at least one ticket.
        refundInfoLayout.setVisibility(View.GONE);
        SpannableString refundTip = new SpannableString("退款金额是根据途飞飞退改签规则计算，如有疑问，请联系通航公司 " + CommonResources.cusServiceTel);
        // The span starts at 31, the length of the fixed prefix including its trailing space, so
        // only the appended service number is blue and tappable; changing the prefix text means
        // changing this offset.
        refundTip.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than
                // placing the call.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + CommonResources.cusServiceTel));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_1));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 31, refundTip.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mRefundTip.setText(refundTip);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; the transparent
        // highlight hides the press color.
        mRefundTip.setMovementMethod(LinkMovementMethod.getInstance());
        mRefundTip.setHighlightColor(Color.TRANSPARENT);
        SpannableString ruleString = new SpannableString("我同意《退改签规则》");
        // Offset 3 skips the three leading characters, so only the bracketed rule title is a link;
        // it passes the rules page under ApiManager.BASE_URL to goWebActivity.
        ruleString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goWebActivity("退改签规则", ApiManager.BASE_URL + "spages/protocol/order_back_notice.jsp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_1));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, 3, ruleString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        refundRule.setText(ruleString);
        refundRule.setMovementMethod(LinkMovementMethod.getInstance());
        refundRule.setHighlightColor(Color.TRANSPARENT);
        String orderId = getIntent().getStringExtra("order_id");
        showLoading(getResources().getString(R.string.loading));
        mOrderChangePresenter = new OrderChangePresenter(this, this);
        addPresenter(mOrderChangePresenter);
        mOrderChangePresenter.getOrderCanChange(orderId, "refund");
        backTicketPresenter = new BackTicketPresenter(BackTicketActivity.this, this);
        addPresenter(backTicketPresenter);
        // Totals start at zero until a ticket is picked and quoted.
        initPrice();
    }

    /**
     * Shows zero totals. Offset 4 is where the ￥ sits after the three-character label and its
     * space, and 5 after the four-character label, so only the amounts are red. Called at start,
     * when the pick becomes empty, and when fail receives code 7000.
     */
    private void initPrice() {
        SpannableString totalString = new SpannableString("总金额 ￥0.00");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
        totalString.setSpan(colorSpan, 4, totalString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        totalMoney.setText(totalString);

        SpannableString refundString = new SpannableString("退款金额 ￥0.00");
        refundString.setSpan(colorSpan, 5, refundString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        refundMoney.setText(refundString);
    }

    /**
     * Fly-experience mode: both the key and the value stored in orderMap are the ticket id, and
     * the confirmation text uses only the count.
     */
    private void initFlyExperienceRefund() {
        flyExperienceRefundAdapter = new OrderFlyExperienceRefundAdapter(mContext, new ArrayList<OrderCanChangeBean>(), false);
        flyExperienceRefundAdapter.setOnItemClickListener(new OnItemClickListener<OrderCanChangeBean>() {
            @Override
            public void onItemClick(ViewHolder holder, OrderCanChangeBean data, int position) {
                // Each tap flips the row's choose flag, redraws that row with the bean as payload
                // and mirrors the flag in orderMap, so the map follows the chosen rows.
                if (!data.isChoose()) {
                    data.setChoose(true);
                    flyExperienceRefundAdapter.notifyItemChanged(position, data);
                    orderMap.put(data.getId(), data.getId());
                } else {
                    data.setChoose(false);
                    flyExperienceRefundAdapter.notifyItemChanged(position, data);
                    orderMap.remove(data.getId());
                }
                // Any change re-quotes the whole pick. Example: picking t1 then t2 requests "t1"
                // then "t1,t2", and unpicking both brings back the zero totals without a request.
                if(orderMap.size()!=0) {
                    getRefundMoney();
                } else {
                    initPrice();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderCanChangeList.setLayoutManager(layoutManager);
        orderCanChangeList.setAdapter(flyExperienceRefundAdapter);
    }

    /**
     * Default mode: orderMap stores the passenger name under each ticket id.
     */
    private void initAirAndShortRefund() {
        orderChangeListAdapter = new OrderChangeListAdapter(this, new ArrayList<>(), false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderCanChangeList.setLayoutManager(linearLayoutManager);
        orderCanChangeList.setAdapter(orderChangeListAdapter);
        orderChangeListAdapter.setOnItemClickListener(new OnItemClickListener<OrderCanChangeBean>() {
            @Override
            public void onItemClick(ViewHolder holder, OrderCanChangeBean data, int position) {
                // Same toggle and re-quote as in fly-experience mode; only the stored value
                // differs.
                if (!data.isChoose()) {
                    data.setChoose(true);
                    orderChangeListAdapter.notifyItemChanged(position, data);
                    // Keyed by ticket id, so each of a passenger's tickets counts; the names are
                    // listed from the values.
                    orderMap.put(data.getId(), data.getName());
                } else {
                    data.setChoose(false);
                    orderChangeListAdapter.notifyItemChanged(position, data);
                    orderMap.remove(data.getId());
                }
                if(orderMap.size()!=0) {
                    getRefundMoney();
                } else {
                    initPrice();
                }
            }
        });
    }

    @OnClick({R.id.cancel, R.id.ok, R.id.ok_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.ok:
                // With the empty-list tip showing there is nothing to refund, so this button just
                // closes the screen.
                if (tvDefaultTip.getVisibility() == View.VISIBLE) {
                    // 没有可以退票的机票（真的没有可以退的票）
                    finish();
                } else {
                    // For an empty pick, the toast asks for a ticket code or a passenger,
                    // depending on the mode.
                    if (orderMap.isEmpty()) {
                      if (isFlyExperience) {
                          showToast("请选择票码");
                      } else {
                          showToast("请选择乘机人");
                      }
                    } else {
                        // Same join and quote request as getRefundMoney, except that refundPrice
                        // is not cleared first.
                        Object[] orderIdArray = orderMap.keySet().toArray();
                        names = orderMap.values().toArray();
                        // 拼接每个机票的id
                        ticketIds = new StringBuilder();
                        name = new StringBuffer();
                        for(int i = 0; i < orderIdArray.length; i++) {
                            if (i == orderIdArray.length - 1) {
                                ticketIds.append(orderIdArray[i]);
                                name.append("\"" + names[i] + "\"");
                            } else {
                                ticketIds.append(orderIdArray[i] + ",");
                                name.append("\"" + names[i] + "\"" + "、");
                            }
                        }
                        RefundPricePresenter refundPricePresenter = new RefundPricePresenter(BackTicketActivity.this, this);
                        addPresenter(refundPricePresenter);
                        refundPricePresenter.getRefundPrice(ticketIds.toString());
                        showLoading("正在加载...");
                    }
                }
                break;
            case R.id.ok_btn:
                // Checks run in this order: a pick exists, the rule box is ticked, a quote is
                // held. Only then is the refund submitted, with no confirmation dialog in between.
                if (orderMap.isEmpty()) {
                    if (isFlyExperience) {
                        showToast("请选择票码");
                    } else {
                        showToast("请选择乘机人");
                    }
                } else if (!refundRuleCheckbox.isChecked()) {
                    showToast("请勾选《退改签规则》");
                } else if (refundPrice == null) {
                    // No quote for this selection (it failed): asked for again before submitting.
                    getRefundMoney();
                } else {
                    backTicket();
                }
        }
    }

    private void showRefundDialog(StringBuffer name, final int length, String refundPrice, String serviceCharge) {
        final PeafDialog peafDialog = new PeafDialog(this);
        peafDialog.setHideWhenTuchOutSilder(false);

        if(isFlyExperience) {
            peafDialog.setTitle("您已选择" + length + "张票");
        } else {
            peafDialog.setTitle("您已选择" + name + length + "位乘机人");
        }

        if(serviceCharge==null || "".equals(serviceCharge) || "0".equals(serviceCharge)) {
            peafDialog.setMessage("退款金额：￥" + new DecimalFormat("0.00").format(new BigDecimal(refundPrice)) + "\n是否确定对其退票");
        } else {
            peafDialog.setMessage("退款金额：￥" + new DecimalFormat("0.00").format(new BigDecimal(refundPrice)) + "\n退款手续费：￥" + new DecimalFormat("0.00").format(new BigDecimal(serviceCharge)) + "\n是否确定对其退票");
        }

        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.setCancelTextAndColr("取消", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int which) {
                //0确定 1取消
                if(which==PeafDialog.DONE_INDEX){
                    backTicket();
                }
                peafDialog.dismiss();
            }
        });
    }

    /**
     * Submits the held quote as refundAmount and the comma-joined ids as ticketIdSpliceStr, for
     * example "t1,t2". ticketIds is built by the same request that produced the quote, so a
     * non-null refundPrice means it is set. The loading indicator stays until a callback hides it.
     */
    private void backTicket() {
        showLoading(getResources().getString(R.string.loading));
        Map<String, String> map = new HashMap<>();
        map.put("refundAmount", refundPrice);
        map.put("ticketIdSpliceStr", ticketIds.toString());
        backTicketPresenter.backTicket(map);
    }

    /**
     * Any button dismisses the success dialog, posts the integers 0 and then 3 on the default
     * EventBus, and sets result code 200 in fly-experience mode only before closing; setResult
     * must come before finish for the caller to receive it.
     */
    private void showDialog() {
        final PeafDialog peafDialog = new PeafDialog(this, "");
        peafDialog.setHideWhenTuchOutSilder(false);
        peafDialog.setTitle("申请成功");
        peafDialog.setMessage("您的退票申请已提交，客服正在加紧处理中，后期将以短信通知相关退款信息");
        peafDialog.setDoneTextAndColr("确定", getResources().getColor(R.color.white));
        peafDialog.show();
        peafDialog.setCallBack(new PeafDialog.CallBack() {
            @Override
            public void doNext(int which) {
                peafDialog.dismiss();
                EventBus.getDefault().post(0);
                EventBus.getDefault().post(3);
                if (isFlyExperience) {
                    setResult(200);
                }
                finish();
            }
        });
    }

    /**
     * Shows the success dialog; onError only hides the loading indicator and leaves the pick and
     * the quote in place.
     */
    @Override
    public void onSuccess(Object object) {
        hideLoading();
        showDialog();
    }

    @Override
    public void onError(String errorCode) {
        hideLoading();
    }

    /**
     * A null or empty list hides the list and shows the tip, which also turns ok into a plain
     * close. Otherwise the adapter of the current mode gets the rows and the refund totals become
     * visible.
     */
    @Override
    public void onSuccess(List<OrderCanChangeBean> list) {
        hideLoading();
        // 可退订订单列表
        if (list!=null && list.size()>0) {
            if (isFlyExperience) {
                flyExperienceRefundAdapter.setNewData(list);
            } else {
                orderChangeListAdapter.setNewData(list);
            }
             refundInfoLayout.setVisibility(View.VISIBLE);
        } else {
            // 若无可退订机票，隐藏列表，使输出缺省值框显示
            orderCanChangeList.setVisibility(View.GONE);
            tvDefaultTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the loading indicator; the list and the tip keep their current state.
     */
    @Override
    public void onFail(String errorCode) {
        hideLoading();
    }

    /**
     * Stores the quote for submitting and shows the paid total and the refund amount as returned,
     * without formatting. Offsets 4 and 5 color from the ￥ on, as in initPrice.
     */
    @Override
    public void successRefundPrice(RefundPriceBean refundPriceBean) {
        hideLoading();
        refundPrice = refundPriceBean.getRefundPrice();
        SpannableString totalString = new SpannableString("总金额 ￥" + refundPriceBean.getPayedPrice());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));
        totalString.setSpan(colorSpan, 4, totalString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        totalMoney.setText(totalString);

        SpannableString refundString = new SpannableString("退款金额 ￥" + refundPriceBean.getRefundPrice());
        refundString.setSpan(colorSpan, 5, refundString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        refundMoney.setText(refundString);
    }

    /**
     * Only code 7000 resets the totals to zero. refundPrice is left as is, so after a failed
     * getRefundMoney it stays null and ok_btn asks for a quote again instead of submitting.
     */
    @Override
    public void fail(String errorCode) {
        hideLoading();
        if ("7000".equals(errorCode)){
            initPrice();
        }
    }

    /**
     * Rebuilds ticketIds and name from orderMap and requests a quote. Example: ids t1, t2 with
     * names A, B give "t1,t2" and "A"、"B".
     */
    public void getRefundMoney() {
        // The quote of an earlier selection no longer holds.
        refundPrice = null;
        Object[] orderIdArray = orderMap.keySet().toArray();
        names = orderMap.values().toArray();
        // 拼接每个机票的id
        ticketIds = new StringBuilder();
        name = new StringBuffer();
        // Separators go between items only: a comma after each id and 、 after each quoted name,
        // except after the last.
        for(int i = 0; i < orderIdArray.length; i++) {
            if (i == orderIdArray.length - 1) {
                ticketIds.append(orderIdArray[i]);
                name.append("\"" + names[i] + "\"");
            } else {
                ticketIds.append(orderIdArray[i] + ",");
                name.append("\"" + names[i] + "\"" + "、");
            }
        }
        // Each request creates and registers another RefundPricePresenter with this activity as
        // its view.
        RefundPricePresenter refundPricePresenter = new RefundPricePresenter(BackTicketActivity.this, this);
        addPresenter(refundPricePresenter);
        refundPricePresenter.getRefundPrice(ticketIds.toString());
        showLoading("正在加载...");
    }
}
