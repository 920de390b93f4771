/*
 * Lets the user pick a mailing address for an invoice and hands it back. The list reloads in every
 * onResume, so an address added through ReceiptPostAddressAddActivity appears on return, and
 * onAddressSuccess marks the row matching the incoming "addressId". Tapping a row moves the single
 * selection, tracked by lastPosition and lastData, and updates addressId and addressName. The nav
 * bar's right button returns both with result code 2; if nothing was tapped it returns the values
 * passed in.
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
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.model.mine.OftenAddressBean;
import com.landemex.airtravel.presenter.mine.ReceiptAddressListPresenter;
import com.landemex.airtravel.ui.adapter.ReceiptPostAddrItemAdapter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptAddressListView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;

import java.util.ArrayList;

public class ReceiptPostAddressActivity extends BaseActivity implements ReceiptAddressListView {
    @BindView(R.id.post_addr_list)
    RecyclerView mPostAddrList;

    private TopNavView mTopView;
    /**
     * Starts as the caller's "addressId" extra and is replaced by the id of each tapped row.
     */
    private String addressId;
    /**
     * Filled from the tapped row's recipient, and returned under "address_name".
     */
    private String addressName;
    private ReceiptAddressListPresenter mAddressListPresenter;
    private ReceiptPostAddrItemAdapter mPostAddrItemAdapter;
    private OftenAddressBean lastData;
    /**
     * A value of -1 means no row is selected; lastData is read only when this is not -1.
     */
    private int lastPosition = -1;

    @OnClick(R.id.receipt_post_address_add)
    void addPostAddress() {
       // The add screen is not started for a result; its new address shows up through the reload
       // in onResume.
       goActivity(ReceiptPostAddressAddActivity.class, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_post_address);
        ButterKnife.bind(this);
        addressId = getIntent().getStringExtra("addressId");
        addressName = getIntent().getStringExtra("address_name");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate picks up addresses added on the add screen when the
        // user comes back.
        requestData();
    }

    private void requestData() {
        showLoading(getResources().getString(R.string.loading));
        mAddressListPresenter = new ReceiptAddressListPresenter(mContext, this);
        mAddressListPresenter.getReceiptAddressList(CommonResources.customerId);
    }

    private void initView() {
        mTopView = initNav();
        mTopView.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("address_id", addressId);
                intent.putExtra("address_name", addressName);
                setResult(2, intent);
                finish();
            }
        });
        mPostAddrItemAdapter = new ReceiptPostAddrItemAdapter(mContext, new ArrayList<OftenAddressBean>(), false);
        mPostAddrItemAdapter.setOnItemClickListener(new OnItemClickListener<OftenAddressBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, OftenAddressBean data, int position) {
                addressId = data.getId();
                addressName = data.getRecipient();
                // Unchecks the previous row before checking the new one, so at most one row shows
                // as selected. Tapping the same row again unchecks it and then checks it, so it
                // stays selected.
                if (lastPosition != -1) {
                    lastData.setChoose(false);
                    mPostAddrItemAdapter.notifyItemChanged(lastPosition, lastData);
                }
                data.setChoose(true);
                mPostAddrItemAdapter.notifyItemChanged(position, data);
                lastPosition = position;
                lastData = data;
            }

        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPostAddrList.setLayoutManager(layoutManager);
        mPostAddrList.setAdapter(mPostAddrItemAdapter);
    }


    @Override
    public void onAddressSuccess(ArrayList<OftenAddressBean> backResult) {
        // With no incoming id nothing is preselected. If several rows share the id, the last one
        // becomes lastPosition.
        if (!TextUtils.isEmpty(addressId)) {
            for (int i = 0; i < backResult.size(); i++) {
                if (backResult.get(i).getId().equals(addressId)) {
                    backResult.get(i).setChoose(true);
                    lastPosition = i;
                    lastData = backResult.get(i);
                }
            }
        }
        // The adapter gets the list after marking, so the preselected row appears checked when it
        // is first drawn.
        mPostAddrItemAdapter.setNewData(backResult);
        hideLoading();
    }

    @Override
    public void onAddressFail(String code) {
        // On failure the previous list and selection stay as they were.
        hideLoading();
    }
}
