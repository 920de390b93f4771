/*
 * Shows the match home screen: a two-page ViewPager with tabs, whose fragments and titles are
 * built in initData and attached in initView, plus a header button that opens the player's own
 * page. On creation it also asks the presenter whether the current customer has signed up. The
 * success callback stores the answer through PlayIdUtils and shows the header button only when it
 * is true. The loading dialog opened with that request is closed in both the success and the
 * failure callback.
 */
package com.landemex.airtravel.ui.match;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.common.utils.PlayIdUtils;
import com.landemex.airtravel.implview.match.MatchSignDetailView;
import com.landemex.airtravel.presenter.match.MatchSignDetailPresenter;
import com.landemex.airtravel.ui.adapter.MainOrderAdapter;
import com.landemex.airtravel.ui.match.fragment.MatchFragmentNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述：赛事首页
 */
public class EventHomePageActivity extends BaseActivity implements MatchSignDetailView {
    //赛事首页
    @BindView(R.id.match_back)
    RelativeLayout matchBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.person_home)
    RelativeLayout personHome;
    @BindView(R.id.match_title)
    RelativeLayout matchTitle;
    @BindView(R.id.match_viewpager)
    ViewPager matchViewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /*
    viewpager相关
     */
    private MainOrderAdapter mMatchAdapter;
    /**
     * Pages in tab order, with index 0 the match fragment and index 1 the news fragment; they are
     * paired by position with mTitles, which is read from the match_tab string array.
     */
    private List<BaseFragment> mFragments;
    private List<String> mTitles;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_home_page);
        ButterKnife.bind(this);
        // initData must run first, because initView hands mFragments and mTitles to the adapter
        // and reads mTitles.size(), and both would still be null otherwise.
        initData();
        initView();

    }

    private void initView() {
        mMatchAdapter = new MainOrderAdapter(getSupportFragmentManager());
        mMatchAdapter.setData(mFragments, mTitles);
        matchViewpager.setAdapter(mMatchAdapter);
        // With two titles the limit is 1, so the page next to the visible one is kept alive and
        // both fragments stay created while switching tabs.
        matchViewpager.setOffscreenPageLimit(mTitles.size()-1);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        matchViewpager.setCurrentItem(0);
        tabLayout.setupWithViewPager(matchViewpager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                matchViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.match_back, R.id.person_home})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.match_back:
                finish();
                break;
            case R.id.person_home:
                // The bundle is empty; the detail page loads its own data by customer id.
                goActivity(MatchPersonDetailActivity.class, bundle);
                break;
        }
    }

    public void initData() {
        //判断是否报名
        MatchSignDetailPresenter isSignUpPresenter = new MatchSignDetailPresenter(this, this);
        addPresenter(isSignUpPresenter);
        isSignUpPresenter.getIsSignUp(CommonResources.getCustomerId());
        showLoading("正在加载...");
        /*
        viewpager相关
         */
        mFragments = new ArrayList<>();
        mFragments.add(0, MatchFragmentNew.newInstance());
        mFragments.add(1, MatchNewsFragment.newInstance());
        mTitles = Arrays.asList(getResources().getStringArray(R.array.match_tab));
    }

    @Override
    public void onSignDeatilSuccess(Object resultData) {
        hideLoading();
        // resultData must be a Boolean or the cast throws; the flag is stored through PlayIdUtils
        // first, and the visibility is then set from the stored value.
        PlayIdUtils.setIsSign((Boolean) resultData);
        if (PlayIdUtils.isSign()) {
            personHome.setVisibility(View.VISIBLE);
        } else {
            personHome.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSignDeatilFail(String code) {
        hideLoading();
    }
}
