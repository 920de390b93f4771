/*
 * Shows the current customer's invoice list and links to applying for a new invoice and to each
 * invoice's detail. onCreate attaches an empty adapter to the RecyclerView, then requestData asks
 * the presenter for the list, and onReceiptListSuccess replaces the adapter data. The apply button
 * starts ReceiptApplyActivity for a result. The list is reloaded only when that screen returns
 * RESULT_OK with the extra "info" equal to "success".
 */
package com.landemex.airtravel.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.model.mine.ReceiptItemBean;
import com.landemex.airtravel.presenter.mine.ReceiptListManagePresenter;
import com.landemex.airtravel.ui.adapter.ReceiptItemAdapter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptListManageView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;

import java.util.ArrayList;

/**
 * 发票列表
 */
public class ReceiptListManageActivity extends BaseActivity implements ReceiptListManageView {
    @BindView(R.id.receipt_list)
    RecyclerView mReceiptList;
    @BindView(R.id.apply_receipt_btn)
    TextView mApplyReceiptBtn;

    /**
     * Request code for the apply screen; onActivityResult ignores results carrying any other code.
     */
    private final int REQUEST_CODE = 1;
    private ReceiptListManagePresenter mReceiptListPresenter;
    private ReceiptItemAdapter mReceiptItemAdapter;

    @OnClick(R.id.apply_receipt_btn)
    void onClickApplyReceipt() {
        Intent intent = new Intent(ReceiptListManageActivity.this, ReceiptApplyActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        ButterKnife.bind(this);
        initNav();
        initView();
        requestData();
    }

    /**
     * Each call creates and registers a fresh presenter; it runs from onCreate and again after a
     * successful apply.
     */
    private void requestData() {
        showLoading(getResources().getString(R.string.loading));
        mReceiptListPresenter = new ReceiptListManagePresenter(mContext, this);
        addPresenter(mReceiptListPresenter);
        mReceiptListPresenter.getReceiptList(CommonResources.customerId);
    }

    private void initView() {
        // Starts with an empty list so the RecyclerView can be attached before the network data
        // arrives.
        mReceiptItemAdapter = new ReceiptItemAdapter(mContext, new ArrayList<ReceiptItemBean>(), false);
        mReceiptItemAdapter.setOnItemClickListener(new OnItemClickListener<ReceiptItemBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ReceiptItemBean data, int position) {
                // Opens the detail screen, passing the tapped item's id under the key
                // "receipt_id".
                goActivity(ReceiptDetailActivity.class, "receipt_id", data.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mReceiptList.setLayoutManager(layoutManager);
        mReceiptList.setAdapter(mReceiptItemAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled apply screen or one that returns no
        // intent leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            if ("success".equals(data.getStringExtra("info"))) {
                requestData();
            }
        }
    }

    @Override
    public void onReceiptListSuccess(ArrayList<ReceiptItemBean> backResult) {
        // Replaces the adapter contents as a whole, so a reload after applying does not duplicate
        // rows.
        mReceiptItemAdapter.setNewData(backResult);
        hideLoading();
    }

    @Override
    public void onReceiptListFail(String code) {
        // On failure the list keeps whatever it showed before.
        hideLoading();
    }
}
