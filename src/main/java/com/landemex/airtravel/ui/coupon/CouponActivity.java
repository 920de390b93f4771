/*
 * Coupon home screen with three tabs of CouponFragment pages and a box for redeeming a coupon
 * code. onCreate binds views and sets up navigation. initData then builds the fragments, and
 * initView pairs them with titles from R.array.coupon_tab, so initData must run first. The redeem
 * box is visible only while the first tab is selected. The exchange button sends the code and
 * customer id through a ToExchangePresenter, whose result returns through onSuccess or onFail.
 * Both callbacks hide the loading indicator that was shown when the request started.
 */
package com.landemex.airtravel.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.coupon.ToExchView;
import com.landemex.airtravel.model.coupon.CouponListBean;
import com.landemex.airtravel.presenter.coupon.ToExchangePresenter;
import com.landemex.airtravel.ui.adapter.MainOrderAdapter;
import com.landemex.airtravel.ui.coupon.fragment.CouponFragment;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:优惠券首页
 */
public class CouponActivity extends BaseActivity implements ToExchView {
    @BindView(R.id.peaf_common_nav_menu)
    TopNavView peafCommonNavMenu;
    @BindView(R.id.tabLayout_coupon)
    TabLayout tabLayoutCoupon;
    @BindView(R.id.coupon_viewpager)
    ViewPager couponViewpager;
    @BindView(R.id.coupon_code_input)
    EditText couponCodeInput;
    @BindView(R.id.exchange_btn)
    TextView exchangeBtn;
    @BindView(R.id.exchange_relative)
    RelativeLayout exchangeRelative;
    /**
     * This placeholder list is replaced in initView by the fixed-size list that Arrays.asList
     * returns.
     */
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<BaseFragment> mFragments;
    private MainOrderAdapter mCouponAdapter;

    @OnClick(R.id.exchange_btn)
    public void onClick(View v) {
        String couponCode = couponCodeInput.getText().toString();
        // Only an exactly empty string is rejected; a code made of spaces is still sent.
        if ("".equals(couponCode)) {
            showToast("请输入优惠码");
        } else {
            // A new presenter is created and added on every accepted tap.
            ToExchangePresenter exchangePresenter = new ToExchangePresenter(this, this);
            addPresenter(exchangePresenter);
            Map<String, String> param = new HashMap<>();
            param.put("redeemCode", couponCode);
            param.put("userId", CommonResources.getCustomerId());
            exchangePresenter.toExchCoupon(param);
            // The loading indicator stays up until onSuccess or onFail calls hideLoading.
            showLoading("正在加载...");
        }

    }

    @OnClick(R.id.coupon_center)
    void couponCenter() {
        startActivity(new Intent(mContext, CouponCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initNav();
        initData();
        initView();
    }

    @Override
    public TopNavView initNav() {
        navigationView = findViewById(R.id.peaf_common_nav_menu);
        navigationView.setPeafMenulistener(this);
        return navigationView;
    }

    private void initData() {
        mFragments = new ArrayList<>();
        // List order sets tab order: the fragment built with 1 is tab 0, with 2 is tab 1, and with
        // 3 is tab 2.
        mFragments.add(0, CouponFragment.newInstance(1));
        mFragments.add(1, CouponFragment.newInstance(2));
        mFragments.add(2, CouponFragment.newInstance(3));
    }

    private void initView() {
        // The adapter pairs these titles with the three fragments by position.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.coupon_tab));
        //设置ViewPager适配器
        mCouponAdapter = new MainOrderAdapter(getSupportFragmentManager());
        mCouponAdapter.setData(mFragments, mTitles);
        couponViewpager.setAdapter(mCouponAdapter);
        //设置ViewPager缓存页面个数
        couponViewpager.setOffscreenPageLimit(mTitles.size() - 1);
        //Tab以固定方式显示
        tabLayoutCoupon.setTabMode(TabLayout.MODE_FIXED);
        //Tab占据顶部的空间平均分布
        tabLayoutCoupon.setTabGravity(TabLayout.GRAVITY_FILL);
        //设置ViewPager默认加载第一页
        couponViewpager.setCurrentItem(0);
        // The current item is 0 right after setCurrentItem(0), so this check takes the visible
        // branch. Tabs at positions 1 and 2 hide the box.
        if (couponViewpager.getCurrentItem() == 1 || couponViewpager.getCurrentItem() == 2) {
            exchangeRelative.setVisibility(View.GONE);
        } else
            exchangeRelative.setVisibility(View.VISIBLE);
        //Tab关联ViewPager
        tabLayoutCoupon.setupWithViewPager(couponViewpager);
        // This mirrors the initial visibility check for every later tab change. Selecting position
        // 0 shows the redeem box, and positions 1 or 2 hide it.
        tabLayoutCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 更具用户选择的Tab改变ViewPager的当前页
                if (tab.getPosition() == 1 || tab.getPosition() == 2) {
                    exchangeRelative.setVisibility(View.GONE);
                } else
                    exchangeRelative.setVisibility(View.VISIBLE);
                couponViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.coupon_rules));
        // The rules page URL is BASE_URL with a fixed path appended, and it opens in the shared
        // web view.
        bundle.putString("url", ApiManager.BASE_URL + "spages/protocol/coupon_desc.html");
        goActivity(CommonWebViewActivity.class, bundle);
    }

    @Override
    public void onSuccess(ArrayList<CouponListBean.ResultsBean> result) {
        hideLoading();
        showToast("优惠券兑换成功");
        couponCodeInput.setText("");
        // The redeemed coupons are posted as an ArrayList, so subscribers that take that type
        // receive them.
        EventBus.getDefault().post(result);

    }

    @Override
    public void onFail(String code) {
        hideLoading();
    }
}
