/*
 * Lets the user pick one passenger from an order whose ticket can be rebooked, then hands the
 * chosen ticket ID to a date-selection screen. onCreate binds views, registers on EventBus, reads
 * the order extras in init and only then asks OrderChangePresenter for the list, which comes back
 * through onSuccess or onFail. The item click listener keeps a single selection in
 * lastSelectedData, lastSelectedPos and orderMap, and ok reads orderMap to build the next screen's
 * extras. An Integer -1 posted on EventBus closes the screen, and the subscription is dropped in
 * onDestroy.
 */
package com.landemex.airtravel.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.model.order.OrderCanChangeBean;
import com.landemex.airtravel.presenter.order.OrderChangePresenter;
import com.landemex.airtravel.ui.adapter.OrderChangeListAdapter;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.order.interfaceView.OrderCanChangeView;
import com.landemex.airtravel.ui.short_air_ticket.CalendarSelectorActivity;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 选择可改签的乘机人
 */
public class OrderCanChangeActivity extends BaseActivity implements OrderCanChangeView {
    @BindView(R.id.order_can_change_list)
    RecyclerView mOrderCanChangeList;
    @BindView(R.id.tv_default_tip)
    TextView tvDefaultTip;
    @BindView(R.id.refund_info_layout)
    LinearLayout refundInfoLayout;
    @BindView(R.id.ok)
    TextView mOk;
    /**
     * Created with an empty list in init; onSuccess swaps in the server data.
     */
    private OrderChangeListAdapter orderChangeListAdapter;
    /**
     * The row that is currently chosen, kept so its flag can be cleared and its row redrawn when
     * another row is tapped.
     */
    private OrderCanChangeBean lastSelectedData;
    /**
     * Passenger name to ticket ID for the chosen row; the click listener clears it before each new
     * pick, so it holds at most one entry.
     */
    private Map<String,String> orderMap;
    private Bundle mBundle;
    private String orderId,orderType;
    private String providerId;
    // 用来记录点击的item位置
    private int lastSelectedPos = -1;
    private OrderChangePresenter mOrderChangePresenter;

    public OrderCanChangeActivity(){
        // Created here so ok can test isEmpty even before any row was tapped.
        orderMap = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_can_change);
        ButterKnife.bind(this);
        // Balanced by unregister in onDestroy; this registration is what delivers finishEvent.
        EventBus.getDefault().register(this);
        tvDefaultTip.setText("暂无可改签的乘机人");
        refundInfoLayout.setVisibility(View.GONE);
        mOk.setVisibility(View.VISIBLE);
        // init must run first, because requestData sends the orderId that init reads from the
        // extras.
        init();

        requestData();
    }

    private void requestData() {
        showLoading(getResources().getString(R.string.loading));
        mOrderChangePresenter = new OrderChangePresenter(mContext,this);
        addPresenter(mOrderChangePresenter);
        // The presenter answers through onSuccess or onFail on this view, and both hide the
        // loading indicator.
        mOrderChangePresenter.getOrderCanChange(orderId,"endorse");
    }

    private void init() {
        // The same bundle is later forwarded, with ticket_ids added, to the next screen.
        mBundle = getIntent().getExtras();
        orderId = mBundle.getString("order_id");
        orderType = mBundle.getString("order_type");
        providerId = mBundle.getString("providerId");
        orderChangeListAdapter = new OrderChangeListAdapter(mContext, new ArrayList<OrderCanChangeBean>(), false);
        orderChangeListAdapter.setOnItemClickListener(new OnItemClickListener<OrderCanChangeBean>() {
            @Override
            public void onItemClick(ViewHolder holder, OrderCanChangeBean data, int position) {
                // Tapping the already chosen row does nothing, so a pick can be changed but not
                // undone. Example: row 2 chosen, then row 0 tapped: row 2 is unflagged and
                // redrawn, orderMap becomes just row 0's name and ID, and lastSelectedPos becomes
                // 0.
                if (!data.isChoose()) {
                    if (lastSelectedData != null) {
                        lastSelectedData.setChoose(false);
                        orderChangeListAdapter.notifyItemChanged(lastSelectedPos, lastSelectedData);
                        orderMap.clear();
                    }
                    data.setChoose(true);
                    orderChangeListAdapter.notifyItemChanged(position, data);
                    orderMap.put(data.getName(),data.getId());
                    lastSelectedPos = position;
                    lastSelectedData = data;
                }
            }
        });
    }

    @OnClick(R.id.cancel)
    void cancel() {
        finish();
    }

    @OnClick(R.id.ok)
    void ok() {
        // The empty-list tip is visible when no passenger can be rebooked, so OK just closes the
        // screen.
        if (tvDefaultTip.getVisibility() == View.VISIBLE){
            finish();
        }else{
            if (orderMap.isEmpty()){
                showToast("请选择乘机人");
            }else{
                // Joins the IDs with commas and no trailing comma: IDs A and B give A,B, and a
                // single ID gives just that ID.
                Object[] orderIdArray = orderMap.values().toArray();
                StringBuilder ticketIds = new StringBuilder();
                for (int i=0;i<orderIdArray.length;i++){
                    if (i==orderIdArray.length-1){
                        ticketIds.append(orderIdArray[i]);
                    }else{
                        ticketIds.append(orderIdArray[i]+",");
                    }
                }
                // Order type 1 opens ChooseOrderTimeActivity, type 2 opens
                // CalendarSelectorActivity with providerId added, and any other type starts
                // nothing. Both intents carry the action order_change.
                if ("1".equals(orderType)) {
                    mBundle.putString("ticket_ids",ticketIds.toString());
                    Intent intent = new Intent(mContext, ChooseOrderTimeActivity.class);
                    intent.setAction("order_change");
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }else if ("2".equals(orderType)){
                    mBundle.putString("ticket_ids",ticketIds.toString());
                    mBundle.putString("providerId", providerId);
                    Intent intent = new Intent(mContext, CalendarSelectorActivity.class);
                    intent.setAction("order_change");
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(Integer finishFlag) {
        // Runs on the main thread; any value other than -1 is ignored.
        if (-1 == finishFlag) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(List<OrderCanChangeBean> backResult) {
        hideLoading();
        // A null or empty result shows the tip and hides the list; the layout manager and adapter
        // are attached only when rows arrive.
        if (backResult != null && backResult.size() > 0){
            tvDefaultTip.setVisibility(View.GONE);
            mOrderCanChangeList.setVisibility(View.VISIBLE);
            orderChangeListAdapter.setNewData(backResult);
            LinearLayoutManager orderCanChangeLayoutManager = new LinearLayoutManager(mContext);
            orderCanChangeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置列表是垂直方向的
            mOrderCanChangeList.setLayoutManager(orderCanChangeLayoutManager);
            mOrderCanChangeList.setAdapter(orderChangeListAdapter);
        }else{
            tvDefaultTip.setVisibility(View.VISIBLE);
            mOrderCanChangeList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFail(String code) {
        // Only the loading indicator changes; the list and tip keep their current visibility.
        hideLoading();
    }
}
