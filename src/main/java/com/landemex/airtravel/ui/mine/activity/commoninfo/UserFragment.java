/*
 * Shows the customer's contacts in a swipe-menu list, where rows can be edited or deleted and new
 * ones added through EditRidePeopleActivity under request code 1. A single ContactPresenter both
 * loads and deletes, answering through the ContactView callbacks. The list overload of success
 * fills the adapter, the Object overload follows a delete, and fail covers either. Loading the
 * list also works out isAdd, which is passed to the editor as the text "true" or "false" under
 * "info" each time it opens. An OK result from the editor reloads the whole list.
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
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.view.recyclerview.SwipeMenuRecyclerView;
import com.landemex.airtravel.model.ContactBean;
import com.landemex.airtravel.presenter.ContactPresenter;
import com.landemex.airtravel.ui.adapter.CommonUserItemAdapter;
import com.landemex.airtravel.ui.mine.interfaceView.ContactView;
import com.landemex.airtravel.ui.short_air_ticket.EditRidePeopleActivity;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnSwipeMenuClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserFragment extends BaseFragment implements ContactView {
    @BindView(R.id.common_user_list)
    SwipeMenuRecyclerView mUserList;

    private View mRootView;
    private Unbinder mUnbinder;


    private ContactPresenter userPresenter;
    private CommonUserItemAdapter userItemAdapter;

    private int currPos;
    /**
     * True when the stored phone matches a contact's phone in the last loaded list. It stays false
     * until a list has loaded.
     */
    private boolean isAdd;

    /**
     * Opens the editor with no contact, passing only the isAdd flag as text.
     */
    @OnClick(R.id.common_user_add)
    void addUser() {
        Intent intent = new Intent(mActivity, EditRidePeopleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("info", isAdd + "");
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists so that initData can use it from onActivityCreated.
        userPresenter = new ContactPresenter(mActivity, this);
        addPresenter(userPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_user, container, false);
        // Binding comes before initView, which uses mUserList.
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
        // The result arrives in success(ArrayList) or fail.
        userPresenter.getContactsList(CommonResources.customerId);

    }

    private void initView() {
        userItemAdapter = new CommonUserItemAdapter(mActivity, new ArrayList<ContactBean>(), false);
        // The first swipe button closes the menu, then sends the whole contact as a Serializable
        // under "data", together with the same "info" flag used for adding.
        userItemAdapter.setOnSwipMenuClickListener(R.id.first_btn, new OnSwipeMenuClickListener<ContactBean>() {
            @Override
            public void onSwipMenuClick(ViewHolder viewHolder, ContactBean data, int position) {
                mUserList.smoothCloseMenu();
                Intent intent = new Intent(mActivity, EditRidePeopleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                bundle.putString("info", isAdd + "");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        // The second swipe button records the row, then asks the server to delete, keyed by the
        // customer id under "userId" and the contact's id under "ids".
        userItemAdapter.setOnSwipMenuClickListener(R.id.second_btn, new OnSwipeMenuClickListener<ContactBean>() {
            @Override
            public void onSwipMenuClick(ViewHolder viewHolder, ContactBean data, int position) {
                currPos = position;
                showLoading(mActivity, getString(R.string.loading));
                Map<String, String> param = new HashMap<>();
                param.put("userId", CommonResources.getCustomerId());
                param.put("ids", data.getId());
                userPresenter.deleteContact(param);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mUserList.setLayoutManager(layoutManager);
        mUserList.setAdapter(userItemAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 triggers a reload, which also recomputes isAdd.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }


    @Override
    public void success(ArrayList<ContactBean> backResult) {
        hideLoading();
        userItemAdapter.setNewData(backResult);
        // Remember whether the logged-in user's own phone is already among the contacts
        String phone = (String) SPUtils.get(mActivity, "phone", "-1");
        // Stops at the first match. With no match or an empty list isAdd ends false. When no phone
        // is stored, "-1" is the value compared.
        isAdd=false;
        for(int i=0;i<backResult.size();i++){
            if(phone.equals(backResult.get(i).getUserPhoneNo())){
                isAdd=true;
                break;
            }else{
                isAdd=false;
            }
        }

    }

    @Override
    public void success(Object s) {
        hideLoading();
        userItemAdapter.remove(currPos);
        mUserList.smoothCloseMenu();
    }

    @Override
    public void fail(String code) {
        hideLoading();
    }
}
