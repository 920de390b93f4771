/*
 * Shows a pull-to-refresh list of coupons fetched for the current customer, and lets the user
 * expand a coupon's rule text or claim it. onCreate binds the views, wires the adapter's click
 * handlers, creates both presenters, then shows a loading dialog and requests the list. Results
 * come back through onCouponCenterSuccess or onCouponCenterFail, which use the isInit and
 * isRefresh flags to dismiss whichever indicator is showing. A claim tap stores the tapped bean
 * and position in mCouponCenterBean and mPos, and onSuccess uses them to mark that row as
 * received, redraw it and post an EventBus event.
 */
package com.landemex.airtravel.ui.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.implview.coupon.CouponCenterListView;
import com.landemex.airtravel.implview.coupon.ToExchView;
import com.landemex.airtravel.model.coupon.CouponCenterBean;
import com.landemex.airtravel.model.coupon.CouponListBean;
import com.landemex.airtravel.presenter.coupon.CouponCenterPresenter;
import com.landemex.airtravel.presenter.coupon.ToExchangePresenter;
import com.landemex.airtravel.ui.coupon.adapter.CouponCenterListAdapter;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券中心
 */
public class CouponCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CouponCenterListView, ToExchView {

    /**
     * Filled by ButterKnife.bind in onCreate and null before it.
     */
    @BindView(R.id.coupon_center_list)
    RecyclerView mCouponCenterList;
    @BindView(R.id.swipfreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private CouponCenterPresenter couponCenterPresenter;
    private CouponCenterListAdapter couponCenterListAdapter;

    private ToExchangePresenter exchangePresenter; //兑换优惠券

    /**
     * The bean and adapter position of the last claim tap, read in onSuccess to update that row.
     */
    private CouponCenterBean mCouponCenterBean;
    private int mPos;

    /**
     * True until the first list response, which hides the loading dialog shown in onCreate whether
     * the request succeeds or fails.
     */
    private boolean isInit = true;
    /**
     * Set only by onRefresh, so only a response to a pull-to-refresh stops the swipe spinner.
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initNav();
        initView();
        exchangePresenter = new ToExchangePresenter(mContext, this);
        addPresenter(exchangePresenter);

        // Hidden by whichever list callback arrives first, because isInit is still true then.
        showLoading("正在加载...");
        couponCenterPresenter = new CouponCenterPresenter(mContext, this);
        addPresenter(couponCenterPresenter);
        couponCenterPresenter.getCouponCenterList(CommonResources.getCustomerId());
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(Color.GRAY);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Starts with no data and load-more off; rows arrive later through setNewData.
        couponCenterListAdapter = new CouponCenterListAdapter(mContext, null, false);
        couponCenterListAdapter.setOnItemChildClickListener(R.id.image_expand_collapse, new OnItemChildClickListener<CouponCenterBean>() {
            @Override
            public void onItemChildClick(ViewHolder viewHolder, CouponCenterBean couponCenterBean, int i) {
                // The expand state lives on the bean, so it survives the row being recycled and is
                // read back when the row is drawn.
                if (couponCenterBean.isExpand()) {
                    couponCenterBean.setExpand(false);
                } else {
                    couponCenterBean.setExpand(true);
                }
                couponCenterListAdapter.notifyItemChanged(i, couponCenterBean);
            }
        });

        couponCenterListAdapter.setOnItemChildClickListener(R.id.get_coupon, new OnItemChildClickListener<CouponCenterBean>() {
            @Override
            public void onItemChildClick(ViewHolder viewHolder, CouponCenterBean couponCenterBean, int i) {
                // Request parameters: the coupon's redeem code plus the current customer id.
                Map<String, String> param = new HashMap<>();
                param.put("redeemCode", couponCenterBean.getRedeemCode());
                param.put("userId", CommonResources.getCustomerId());
                exchangePresenter.toExchCoupon(param);
                // Hidden again in onSuccess or onFail.
                showLoading("");
                // Kept so onSuccess knows which bean and row to mark as claimed.
                mCouponCenterBean = couponCenterBean;
                mPos = i;
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCouponCenterList.setLayoutManager(layoutManager);
        mCouponCenterList.setAdapter(couponCenterListAdapter);
    }

    @Override
    public TopNavView initNav() {
        navigationView = findViewById(R.id.peaf_common_nav_menu);
        navigationView.setPeafMenulistener(this);
        return navigationView;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Set before the request so the response callback knows to stop the refresh spinner.
        isRefresh = true;
        couponCenterPresenter.getCouponCenterList(CommonResources.getCustomerId());
    }

    @Override
    public void onCouponCenterSuccess(List<CouponCenterBean> datas) {
        if (isInit) {
            hideLoading();
            isInit = false;
        }
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }
        // Replaces the whole list with the new response.
        couponCenterListAdapter.setNewData(datas);
    }

    @Override
    public void onCouponCenterFail() {
        // The current list is left as it is on failure; only the indicators are cleared.
        if (isInit) {
            hideLoading();
            isInit = false;
        }
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    public void onSuccess(ArrayList<CouponListBean.ResultsBean> result) {
        hideLoading();
        // A flag of "1" makes the adapter hide the claim button and show the status view for this
        // row.
        mCouponCenterBean.setReceiveFlag("1");
        couponCenterListAdapter.notifyItemChanged(mPos, mCouponCenterBean);
        // Posts the string "coupon_center" to EventBus subscribers.
        EventBus.getDefault().post("coupon_center");
    }

    @Override
    public void onFail(String code) {
        // The row is left unchanged, so its claim button stays visible.
        hideLoading();
    }
}
