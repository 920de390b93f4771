/*
 * Lists the customer's receipt headers in a swipe-menu list and keeps that list in step with the
 * server. Two presenters, one for loading and one for deleting, are registered on creation. They
 * answer through the ReceiptHeadListView and CommonsView callbacks, each of which hides the
 * loading indicator shown before the request. New and edited headers are made in
 * ReceiptHeadAddActivity under request code 3. An OK result reloads the whole list, whereas a
 * successful delete removes only the one row locally.
 */
package com.landemex.airtravel.ui.mine.activity.commoninfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.common.view.recyclerview.SwipeMenuRecyclerView;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.model.mine.ReceiptHeadBean;
import com.landemex.airtravel.presenter.mine.DeleteReceiptHeadPresenter;
import com.landemex.airtravel.presenter.mine.ReceiptHeadListPresenter;
import com.landemex.airtravel.ui.adapter.CommonReceiptItemAdapter;
import com.landemex.airtravel.ui.mine.activity.ReceiptHeadAddActivity;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptHeadListView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnSwipeMenuClickListener;

import java.util.ArrayList;

public class ReceiptFragment extends BaseFragment implements ReceiptHeadListView, CommonsView {
    /**
     * Set by ButterKnife in onCreateView; null before that and after unbinding.
     */
    @BindView(R.id.common_receipt_list)
    SwipeMenuRecyclerView mReceiptList;

    private View mRootView;
    private Unbinder mUnbinder;
    private ReceiptHeadListPresenter receiptHeadListPresenter;
    private CommonReceiptItemAdapter receiptItemAdapter;
    /**
     * Position of the row whose delete is pending. It is stored before the request starts and used
     * by onSuccess; only the latest position is kept.
     */
    private int currPos;
    private DeleteReceiptHeadPresenter deleteReceiptHeadPresenter;

    /**
     * Starts the editor with no action or extras. Request code 3 has to match onActivityResult for
     * the list to refresh afterwards.
     */
    @OnClick(R.id.common_receipt_add)
    void addReceipt() {
        Intent intent = new Intent(mActivity, ReceiptHeadAddActivity.class);
        startActivityForResult(intent, 3);
    }

    public static ReceiptFragment newInstance() {
        return new ReceiptFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are created before the view exists so that initData can call them from
        // onActivityCreated.
        deleteReceiptHeadPresenter = new DeleteReceiptHeadPresenter(mActivity, this);
        addPresenter(deleteReceiptHeadPresenter);
        receiptHeadListPresenter = new ReceiptHeadListPresenter(mActivity, this);
        addPresenter(receiptHeadListPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_receipt, container, false);
        // Views are bound before initView touches mReceiptList.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        showLoading(mActivity, getResources().getString(R.string.loading));
        // The answer arrives in onReceiptHeadSuccess or onReceiptHeadFail.
        receiptHeadListPresenter.getReceiptHeadList(CommonResources.customerId);
    }

    private void initView() {
        receiptItemAdapter = new CommonReceiptItemAdapter(mActivity, new ArrayList<ReceiptHeadBean>(), false);
        // The first swipe button edits. Unlike the add button, it sets the "receipt_head_update"
        // action and puts the header's id and title in the extras, then closes the menu.
        receiptItemAdapter.setOnSwipMenuClickListener(R.id.first_btn, new OnSwipeMenuClickListener<ReceiptHeadBean>() {

            @Override
            public void onSwipMenuClick(ViewHolder viewHolder, ReceiptHeadBean data, int position) {
                Intent intent = new Intent(mActivity, ReceiptHeadAddActivity.class);
                intent.setAction("receipt_head_update");
                Bundle bundle = new Bundle();
                bundle.putString("receipt_head_id", data.getId());
                bundle.putString("receipt_head_title", data.getTitleName());
                intent.putExtras(bundle);
                startActivityForResult(intent, 3);
                mReceiptList.smoothCloseMenu();
            }
        });
        // The second swipe button deletes by id. currPos is set before the request so that it is
        // in place when onSuccess arrives.
        receiptItemAdapter.setOnSwipMenuClickListener(R.id.second_btn, new OnSwipeMenuClickListener<ReceiptHeadBean>() {

            @Override
            public void onSwipMenuClick(ViewHolder viewHolder, ReceiptHeadBean data, int position) {
                currPos = position;
                showLoading(mActivity, getResources().getString(R.string.loading));
                deleteReceiptHeadPresenter.deleteReceiptHead(data.getId());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mReceiptList.setLayoutManager(layoutManager);
        mReceiptList.setAdapter(receiptItemAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this fragment's request code refreshes the list; cancelling the
        // editor changes nothing.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public void onSuccess(Object o) {
        hideLoading();
        receiptItemAdapter.remove(currPos);
        mReceiptList.smoothCloseMenu();
    }

    @Override
    public void onError(String code) {
        hideLoading();
    }

    @Override
    public void onReceiptHeadSuccess(ArrayList<ReceiptHeadBean> backResult) {
        hideLoading();
        // The loaded list replaces all rows.
        receiptItemAdapter.setNewData(backResult);
    }

    @Override
    public void onReceiptHeadFail(String code) {
        hideLoading();
    }
}
