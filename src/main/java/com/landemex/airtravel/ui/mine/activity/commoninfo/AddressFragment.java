/*
 * Shows the customer's saved addresses in a swipe-menu list and keeps that list in step with the
 * server. On creation two presenters are registered: one loads the list and one deletes an entry.
 * They report back through the ReceiptAddressListView callbacks (list loaded or failed) and the
 * CommonsView callbacks (delete done or failed), and each callback hides the loading indicator
 * shown before its request. Adding and editing happen in ReceiptPostAddressAddActivity, started
 * under request code 2. An OK result with that code reloads the whole list, whereas a successful
 * delete only removes the row locally.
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
import com.landemex.airtravel.model.mine.OftenAddressBean;
import com.landemex.airtravel.presenter.mine.DeleteAddressPresenter;
import com.landemex.airtravel.presenter.mine.ReceiptAddressListPresenter;
import com.landemex.airtravel.ui.adapter.CommonAddressItemAdapter;
import com.landemex.airtravel.ui.mine.activity.ReceiptPostAddressAddActivity;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptAddressListView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnSwipeMenuClickListener;

import java.util.ArrayList;

public class AddressFragment extends BaseFragment implements ReceiptAddressListView,
        CommonsView {
    /**
     * Filled by ButterKnife in onCreateView, so it is null before that and after unbinding.
     */
    @BindView(R.id.common_address_list)
    SwipeMenuRecyclerView mAddressList;

    private View mRootView;
    private Unbinder mUnbinder;
    private CommonAddressItemAdapter addressItemAdapter;
    private ReceiptAddressListPresenter mAddressListPresenter;
    /**
     * Row index of the delete in flight. It is set when the delete button is pressed and read by
     * onSuccess to drop that row; only one value is held, so it always reflects the latest delete
     * pressed.
     */
    private int currPos;
    private DeleteAddressPresenter deleteAddressPresenter;

    /**
     * Opens the editor with no extras, so it starts empty. Request code 2 must match the check in
     * onActivityResult, or the list will not reload after saving.
     */
    @OnClick(R.id.common_address_add)
    void addAddress() {
        Intent intent = new Intent(mActivity, ReceiptPostAddressAddActivity.class);
        startActivityForResult(intent, 2);
    }

    public static AddressFragment newInstance() {
        return new AddressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters are built here, before any view exists, so initData can call them as soon
        // as onActivityCreated runs. addPresenter hands them to BaseFragment.
        mAddressListPresenter = new ReceiptAddressListPresenter(mActivity, this);
        deleteAddressPresenter = new DeleteAddressPresenter(mActivity, this);
        addPresenter(mAddressListPresenter);
        addPresenter(deleteAddressPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_address, container, false);
        // Binding must come before initView, which uses mAddressList.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until the host activity is created and runs again each time the view is
        // created.
        initData();
    }

    private void initData() {
        showLoading(mActivity, getResources().getString(R.string.loading));
        // The answer arrives in onAddressSuccess or onAddressFail.
        mAddressListPresenter.getReceiptAddressList(CommonResources.customerId);
    }

    private void initView() {
        addressItemAdapter = new CommonAddressItemAdapter(mActivity, new ArrayList<OftenAddressBean>(), false);
        // The first swipe button edits: the chosen bean goes into the intent as "address_data",
        // under the same request code as adding, and the open menu is closed.
        addressItemAdapter.setOnSwipMenuClickListener(R.id.first_btn, new OnSwipeMenuClickListener<OftenAddressBean>() {
            @Override
            public void onSwipMenuClick(ViewHolder viewHolder, OftenAddressBean data, int position) {
                Intent intent = new Intent(mActivity, ReceiptPostAddressAddActivity.class);
                intent.putExtra("address_data", data);
                startActivityForResult(intent, 2);
                mAddressList.smoothCloseMenu();
            }
        });
        // The second swipe button deletes by id on the server. The row stays in the adapter until
        // onSuccess removes it at currPos.
        addressItemAdapter.setOnSwipMenuClickListener(R.id.second_btn, new OnSwipeMenuClickListener<OftenAddressBean>() {
            @Override
            public void onSwipMenuClick(ViewHolder viewHolder, OftenAddressBean data, int position) {
                showLoading(mActivity, getResources().getString(R.string.loading));
                deleteAddressPresenter.deleteAddress(data.getId());
                currPos = position;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAddressList.setLayoutManager(layoutManager);
        mAddressList.setAdapter(addressItemAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled editor, or a result for some other request, leaves
        // the list as it is.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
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
        addressItemAdapter.remove(currPos);
        mAddressList.smoothCloseMenu();
    }

    @Override
    public void onError(String code) {
        hideLoading();
    }

    @Override
    public void onAddressSuccess(ArrayList<OftenAddressBean> backResult) {
        hideLoading();
        // Replaces the adapter's rows wholesale with the list the server returned.
        addressItemAdapter.setNewData(backResult);
    }

    @Override
    public void onAddressFail(String code) {
        hideLoading();
    }
}
