/*
 * Shows one invoice's details. onCreate binds the views, sets up an empty list for the linked
 * orders, then asks ReceiptDetailPresenter for the record named by the "receipt_id" extra. The
 * presenter answers through onSuccess, which fills the text views and swaps in the order list, or
 * through onFail. Both callbacks hide the loading indicator shown when the request starts.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.model.mine.ReceiptDetailBean;
import com.landemex.airtravel.presenter.mine.ReceiptDetailPresenter;
import com.landemex.airtravel.ui.adapter.ReceiptLinkOrderItemAdapter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptDetailView;

import java.util.ArrayList;

public class ReceiptDetailActivity extends BaseActivity implements ReceiptDetailView {
    @BindView(R.id.receipt_detail_head_name)
    TextView mReceiptHeadName;
    @BindView(R.id.receipt_detail_num)
    TextView mReceiptNum;
    @BindView(R.id.receipt_detail_apply_time)
    TextView mReceiptApplyTime;
    @BindView(R.id.receipt_detail_contact)
    TextView mReceiptContact;
    @BindView(R.id.receipt_detail_contact_phone)
    TextView mReceiptPhone;
    @BindView(R.id.receipt_detail_address)
    TextView mReceiptAddr;
    @BindView(R.id.receipt_detail_post_num)
    TextView mReceiptPostNum;
    @BindView(R.id.receipt_link_order_list)
    RecyclerView mLinkList;
    private ReceiptDetailPresenter mDetailPresenter;
    private ReceiptLinkOrderItemAdapter mLinkOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_detail);
        ButterKnife.bind(this);
        initNav();
        // initView runs before requestData so the adapter is attached before any result can
        // arrive.
        initView();
        requestData();
    }

    private void requestData() {
        // A missing extra gives null, which is passed to the presenter as is.
        String id = this.getIntent().getStringExtra("receipt_id");
        showLoading(getResources().getString(R.string.loading));
        mDetailPresenter = new ReceiptDetailPresenter(mContext, this);
        addPresenter(mDetailPresenter);
        mDetailPresenter.getReceiptDetail(id);
    }

    private void initView() {
        mLinkOrderAdapter = new ReceiptLinkOrderItemAdapter(mContext, new ArrayList<>(), false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mLinkList.setLayoutManager(manager);
        mLinkList.setAdapter(mLinkOrderAdapter);

    }

    @Override
    public void onSuccess(ReceiptDetailBean backResult) {
        mReceiptHeadName.setText(backResult.getTitleName());
        mReceiptNum.setText(backResult.getSerialNo());
        mReceiptApplyTime.setText(backResult.getCreateTime());
        mReceiptContact.setText(backResult.getRecipient());
        mReceiptAddr.setText(backResult.getAddress());
        mReceiptPhone.setText(backResult.getPhoneNo());
        // The empty-string concatenation turns the postcode into text, so setText always receives
        // a CharSequence; a null value would show as "null".
        mReceiptPostNum.setText(""+backResult.getPostcode());
        // setNewData replaces the adapter's empty starting list with the returned orders.
        mLinkOrderAdapter.setNewData(backResult.getOrders());
        hideLoading();
    }

    @Override
    public void onFail(String msg) {
        // The views keep their layout defaults and the order list stays empty; msg is not shown.
        hideLoading();
    }
}
