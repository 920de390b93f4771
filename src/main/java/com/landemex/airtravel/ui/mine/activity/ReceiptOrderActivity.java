/*
 * Lets the user pick one or more orders to invoice, all from the same provider, and returns them
 * to the caller. onCreate reads an optional comma-separated "orderIds" extra and a "ProviderName"
 * extra, then loads the customer's orders; onSuccess marks the rows that match. Taps toggle
 * selection, which is tracked in mOrderId, orderNum and mLastProvider; these must stay in step
 * with each row's choose flag. The nav bar's right button sends the selection back with result
 * code 1.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.common.view.dialog.PeafAutoHiddenDialog;
import com.landemex.airtravel.model.mine.ReceiptOrderBean;
import com.landemex.airtravel.presenter.mine.ReceiptOrderListPresenter;
import com.landemex.airtravel.ui.adapter.ReceiptOrderItemAdapter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptOrderListView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单列表
 */
public class ReceiptOrderActivity extends BaseActivity implements ReceiptOrderListView {
    @BindView(R.id.receipt_order_list)
    RecyclerView mReceiptOrderList;

    private ReceiptOrderListPresenter mOrderListPresenter;
    private ReceiptOrderItemAdapter mOrderItemAdapter;
    private TopNavView mTopNav;
    /**
     * Maps adapter position to order id, so deselecting removes by position. The joined result
     * follows HashMap iteration order, not the order of the taps.
     */
    private HashMap<Integer, String> mOrderId = new HashMap<>();
    /**
     * Order numbers of the selected rows, in the order they were selected. They are sent back as
     * the list's toString form, e.g. "[A1, B2]".
     */
    private ArrayList<String> orderNum = new ArrayList<>();
    /**
     * Provider of the current selection; null means nothing is selected, so a row from any
     * provider may be chosen.
     */
    private String mLastProvider;
    private String[] orderIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_order);
        ButterKnife.bind(this);
        String temp = getIntent().getStringExtra("orderIds");
        if (!TextUtils.isEmpty(temp)) {
            // For example, "12,34" becomes {"12","34"}, and onSuccess compares these ids against
            // the loaded rows.
            orderIds = getIntent().getStringExtra("orderIds").split(",");
            mLastProvider = getIntent().getStringExtra("ProviderName");
        }
        initView();
        requestData();
    }

    private void requestData() {
        showLoading(getResources().getString(R.string.loading));
        mOrderListPresenter = new ReceiptOrderListPresenter(mContext, this);
        addPresenter(mOrderListPresenter);
        mOrderListPresenter.getReceiptOrderList(CommonResources.customerId);
    }

    private void initView() {
        mTopNav = initNav();
        mTopNav.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrderId.isEmpty()) {
                    showToast("请至少选择一个开票订单");
                } else {
                    // Joins the selected ids with commas and no trailing comma; values "12" and
                    // "34" give "12,34".
                    Object[] orderIdArray = mOrderId.values().toArray();
                    StringBuilder orderIds= new StringBuilder();
                    for (int i = 0; i < orderIdArray.length; i++) {
                        if (i == orderIdArray.length - 1) {
                            orderIds.append(orderIdArray[i]);
                        } else {
                            orderIds.append(orderIdArray[i] + ",");
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("order_id", orderIds.toString());
                    intent.putExtra("ProviderName", mLastProvider);
                    intent.putExtra("orderNum", orderNum.toString());
                    // Returns result code 1 rather than RESULT_OK, so the caller has to test for
                    // 1.
                    setResult(1, intent);
                    finish();
                }
            }
        });
        mOrderItemAdapter = new ReceiptOrderItemAdapter(mContext, new ArrayList<ReceiptOrderBean>(), false);
        mOrderItemAdapter.setOnItemClickListener(new OnItemClickListener<ReceiptOrderBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ReceiptOrderBean data, int position) {
                // Deselecting undoes the same three trackers that selecting fills in, keeping them
                // consistent with the row's flag.
                if (data.isChoose()) {
                    orderNum.remove(data.getOrderNum());
                    data.setChoose(false);
                    mOrderItemAdapter.notifyItemChanged(position, data);
                    mOrderId.remove(position);

                    // Clearing the provider once the last row is dropped lets the next tap start a
                    // selection from any provider.
                    if (mOrderId.isEmpty()) {
                        mLastProvider = null;
                    }
                } else {
                    // A row from a different provider is refused: a tip is shown and the row stays
                    // unselected.
                    if (mLastProvider != null && !mLastProvider.equals(data.getProviderName())) {
                        showTipDialog();
                    } else {
                        data.setChoose(true);
                        orderNum.add(data.getOrderNum());
                        mOrderItemAdapter.notifyItemChanged(position, data);
                        mOrderId.put(position, data.getId());
                        mLastProvider = data.getProviderName();
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mReceiptOrderList.setLayoutManager(layoutManager);
        mReceiptOrderList.setAdapter(mOrderItemAdapter);
    }

    private void showTipDialog() {
        // Failure-style dialog that hides itself after 1000 ms; the callback then dismisses it.
        final PeafAutoHiddenDialog dialog = new PeafAutoHiddenDialog(this, PeafAutoHiddenDialog.FAIL, "因业务原因，选中订单:需为同一供应商，请重新选择");
        dialog.duration(1000L).call(new PeafAutoHiddenDialog.CallBack() {
            @Override
            public void doNext() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onSuccess(ArrayList<ReceiptOrderBean> backResult) {
        // Marks the rows whose id is in the passed-in list. Their positions are stored as keys so
        // that tapping them later deselects them correctly, and their provider locks the choice
        // (an order preset from an order screen comes without one).
        if (orderIds != null) {
            for (int i = 0; i < backResult.size(); i++) {
                for (int j = 0; j < orderIds.length; j++) {
                    if (backResult.get(i).getId().equals(orderIds[j])) {
                        backResult.get(i).setChoose(true);
                        mOrderId.put(i, orderIds[j]);
                        orderNum.add(backResult.get(i).getOrderNum());
                        mLastProvider = backResult.get(i).getProviderName();
                    }
                }
            }
        }
        // The data is handed over after marking, so preselected rows appear checked the first time
        // they are drawn.
        mOrderItemAdapter.setNewData(backResult);
        hideLoading();
    }

    @Override
    public void onFail(String code) {
        // On failure the list stays empty and the selection trackers keep their initial values.
        hideLoading();
    }
}
