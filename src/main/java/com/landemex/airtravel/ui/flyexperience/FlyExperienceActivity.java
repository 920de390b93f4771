/*
 * Shows a vertical list of flight experience products and handles taps on it. onCreate binds the
 * views, then builds the adapter with no data and with its two click handlers. It then starts the
 * list request through FlyExperienceListPresenter, which reports back through
 * onFlyExperienceListSuccess or onFlyExperienceListFail; both close the loading dialog. A tap on a
 * row opens the detail screen. A tap on a row's reserve button opens order submission, or the
 * login screen when no customer id is set.
 */
package com.landemex.airtravel.ui.flyexperience;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.implview.flyexperience.FlyExperienceListView;
import com.landemex.airtravel.model.flyexperience.FlyExperienceItemBean;
import com.landemex.airtravel.presenter.flyexperience.FlyExperienceListPresenter;
import com.landemex.airtravel.ui.adapter.FlyExperienceListAdapter;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemChildClickListener;
import com.othershe.baseadapter.interfaces.OnItemClickListener;

import java.util.List;

/**
 * 飞行体验列表页面
 */

public class FlyExperienceActivity extends BaseActivity implements FlyExperienceListView {
    @BindView(R.id.fly_experience_list)
    RecyclerView mFlyExperienceList;

    private FlyExperienceListAdapter mFlyExperienceListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fly_experience);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The presenter takes this activity as its view, so its answer arrives in the two
        // callbacks at the end of the class; addPresenter registers it with BaseActivity.
        FlyExperienceListPresenter flyExperienceListPresenter = new FlyExperienceListPresenter(mContext, this);
        flyExperienceListPresenter.getFlyExperienceList();
        addPresenter(flyExperienceListPresenter);
        // The loading dialog opens after the request is started and is closed by whichever
        // callback answers.
        showLoading(getResources().getString(R.string.loading));
    }

    private void initView() {
        initNav();
        // The adapter starts with no items; onFlyExperienceListSuccess fills it through
        // setNewData.
        mFlyExperienceListAdapter = new FlyExperienceListAdapter(mContext, null, false);
        mFlyExperienceListAdapter.setOnItemClickListener(new OnItemClickListener<FlyExperienceItemBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, FlyExperienceItemBean data, int i) {
                // The row's bean supplies both extras: its id as product_id and its product name
                // as title.
                Intent intent = new Intent(mContext, FlyExperienceDetailActivity.class);
                intent.putExtra("product_id", data.getId());
                intent.putExtra("title", data.getProductName());
                startActivity(intent);
            }
        });
        mFlyExperienceListAdapter.setOnItemChildClickListener(R.id.immediate_reserve, new OnItemChildClickListener<FlyExperienceItemBean>() {
            @Override
            public void onItemChildClick(ViewHolder viewHolder, FlyExperienceItemBean data, int i) {
                // A null customer id sends the user to login instead, so the order screen opens
                // only when an id is set.
                if (CommonResources.customerId != null) {
                    Intent intent = new Intent(mContext, FlyExperienceOrderCommitActivity.class);
                    // FlyExperienceOrderCommitActivity reads this same product_id key in its
                    // initView.
                    intent.putExtra("product_id", data.getId());
                    startActivity(intent);
                } else {
                    goActivity(LoginActivity.class, null, null);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mFlyExperienceList.setLayoutManager(layoutManager);
        mFlyExperienceList.setAdapter(mFlyExperienceListAdapter);
    }

    @Override
    public void onFlyExperienceListSuccess(List<FlyExperienceItemBean> result) {
        hideLoading();
        // The whole adapter content is replaced by the answer rather than appended to.
        mFlyExperienceListAdapter.setNewData(result);
    }

    @Override
    public void onFlyExperienceListFail(String code) {
        // On failure nothing is added, so the list keeps what it showed, which is empty on the
        // first load.
        hideLoading();
    }
}
