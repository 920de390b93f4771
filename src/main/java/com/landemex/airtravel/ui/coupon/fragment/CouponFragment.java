/*
 * Loads the coupons for one status page by page through a presenter and shows them with
 * CouponListAdapter inside a pull-to-refresh layout. newInstance stores the status in the
 * arguments; onCreate reads it and registers with EventBus; onCreateView binds views, sets up the
 * list and refresh listener, then requests the first page. Responses arrive in onSuccess or
 * onFail, which end the spinners, compute totalPage and either replace or extend mTotalList.
 * currentPage is the shared cursor: load-more advances it, refresh and the coupon_center event
 * reset it to 1, and a failure steps it back. For status 1, two EventBus handlers either insert
 * pushed coupons at the top or reload from page 1.
 */
package com.landemex.airtravel.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.common.utils.SpacesItemDecoration;
import com.landemex.airtravel.implview.coupon.CouponListView;
import com.landemex.airtravel.model.coupon.CouponListBean;
import com.landemex.airtravel.presenter.coupon.CouponListPresenter;
import com.landemex.airtravel.ui.adapter.JiRecyclerViewLayoutManager;
import com.landemex.airtravel.ui.coupon.adapter.CouponListAdapter;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券列表页面
 */
public class CouponFragment extends BaseFragment implements CouponListView {

    @BindView(R.id.recycler_coupon)
    RecyclerView recyclerCoupon;
    @BindView(R.id.swipe_refresh_coupon)
    SHSwipeRefreshLayout swipeRefreshCoupon;
    private Unbinder mUnbinder;
    private CouponListPresenter presenter;
    private FragmentActivity context;
    private CouponListAdapter adapter;
    /**
     * Read from the arguments in onCreate, sent with every request and passed to the adapter; both
     * event handlers act only when it is 1.
     */
    private int status;
    /**
     * Set from each response in onSuccess and zero before the first one, so a load-more pulled
     * before then finishes at once without a request.
     */
    private int totalPage;
    /**
     * One-based page index; each request skips (currentPage - 1) * 10 items.
     */
    private int currentPage = 1;
    /**
     * This same list object becomes the adapter's data in onSuccess, so adding to it and calling
     * notifyDataSetChanged updates the screen.
     */
    List<CouponListBean.ResultsBean> mTotalList = new ArrayList<>();

    public static CouponFragment newInstance(int status) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Eventbus：将收到的数据插入列表顶部(status为1时)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEvent(ArrayList<CouponListBean.ResultsBean> data) {
        // Pushed coupons go in at index 0, ahead of the loaded pages; currentPage and totalPage
        // are left unchanged.
        if (status == 1) {
            mTotalList.addAll(0, data);
            // adapter is null until the first page has loaded; items inserted before then are
            // cleared when onSuccess handles page 1.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration only happens when arguments are present, which newInstance always supplies.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            //注册Eventbus
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_fragment, container, false);
        // Binding must come before initView, which uses recyclerCoupon and swipeRefreshCoupon.
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        getData();

        return view;
    }

    private void getData() {
        // Each call creates and registers a new presenter; fresh reuses the latest one, so it
        // relies on getData having run at least once.
        presenter = new CouponListPresenter(context, this);
        addPresenter(presenter);
        Map<String, String> map = new HashMap<>();
        // Example: currentPage 3 gives $skip 20 and $top 10, that is items 21 to 30.
        map.put("$skip",
                "" + (currentPage - 1) * 10);//跳过多少条数据
        map.put("$top", "10");
        map.put("status", "" + status);
        map.put("userId", CommonResources.getCustomerId());
        presenter.getCouponListData(map);
        // The loading dialog is closed by hideLoading in onSuccess or onFail.
        showLoading(context,"正在加载...");
    }

    /**
     * Eventbus：收到"coupon_center"通知时从第一页重新请求数据(status为1时)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(String event) {
        // This reloads from page 1. The response goes through onSuccess like any other page.
        if (status == 1 && "coupon_center".equals(event)) {
            // The non-first-page branch of onSuccess is skipped, so the list is replaced rather
            // than appended to.
            currentPage = 1;//从第一页重新加载
            Map<String, String> map = new HashMap<>();
            map.put("$skip",
                    "" + (currentPage - 1) * 10);//跳过多少条数据
            map.put("$top", "10");
            map.put("status", "" + status);
            map.put("userId", CommonResources.getCustomerId());
            presenter.getCouponListData(map);
        }
    }

    private void initView() {
        //设置RecyclerView 布局管理器为垂直布局
        JiRecyclerViewLayoutManager mLayoutManager = new JiRecyclerViewLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerCoupon.setLayoutManager(mLayoutManager);
        // Spacing value handed to SpacesItemDecoration for the rows.
        int px = 20;
        recyclerCoupon.addItemDecoration(new SpacesItemDecoration(px));

        //自定义footview
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.listview_footer, null);
        // Kept in a final local so the pull-state callback below can change the footer text.
        final TextView textView = view.findViewById(R.id.pull_to_refresh_loadmore_text);
        swipeRefreshCoupon.setFooterView(view);
        swipeRefreshCoupon.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess replace the whole list and install a new
                // adapter.
                currentPage = 1;
                getData();
            }

            @Override
            public void onLoading() {
                // Example: with totalPage 3 and currentPage 3, the spinner closes without a
                // request; with currentPage 2, the page moves to 3 and is fetched, and onFail
                // would step it back to 2.
                if (currentPage >= totalPage) {
                    swipeRefreshCoupon.finishLoadmore();
                    return;
                }
                currentPage++;
                getData();
            }

            @Override
            public void onRefreshPulStateChange(float percent, int state) {
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int state) {
                // While totalPage exceeds currentPage, states 1 and 2 show pull_up_loading and
                // state 3 shows loading; on the last page all three show no_more_data. Any other
                // state leaves the text unchanged.
                switch (state) {
                    case 1:
                        if (totalPage > currentPage) {
                            textView.setText(mActivity.getResources().getString(R.string.pull_up_loading));
                        } else {
                            textView.setText(mActivity.getResources().getString(R.string.no_more_data));
                        }

                        break;
                    case 2:

                        if (totalPage > currentPage) {
                            textView.setText(mActivity.getResources().getString(R.string.pull_up_loading));
                        } else {
                            textView.setText(mActivity.getResources().getString(R.string.no_more_data));
                        }
                        break;
                    case 3:
                        if (totalPage > currentPage) {
                            textView.setText(mActivity.getResources().getString(R.string.loading));
                        } else {
                            textView.setText(mActivity.getResources().getString(R.string.no_more_data));
                        }
                        break;
                    default:
                        break;
                }
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(CouponListBean resultData) {
        // Both spinners are stopped on every response, because it may answer either a refresh or a
        // load-more.
        if (swipeRefreshCoupon.isRefreshing()) {
            swipeRefreshCoupon.finishRefresh();
        }
        swipeRefreshCoupon.finishLoadmore();
        // For example, a count of 25 with page size 10 gives 3, and a count of 20 gives 2.
        totalPage = (resultData.get__count() + resultData.getPageSize() - 1) / resultData.getPageSize();
        List<CouponListBean.ResultsBean> results = resultData.getResults();
        // Page 1 (first load, pull refresh or the coupon_center event) replaces the contents and
        // sets a new adapter; later pages are appended and the existing adapter is notified. The
        // cast works because mTotalList is created as an ArrayList.
        if (currentPage == 1) {
            mTotalList.clear();
            mTotalList.addAll(results);
            adapter = new CouponListAdapter(context, (ArrayList<CouponListBean.ResultsBean>) mTotalList, status);

            recyclerCoupon.setAdapter(adapter);
        } else {
            mTotalList.addAll(results);
            adapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    @Override
    public void onFail(String code) {
        // Failure also stops both spinners and the loading dialog, so the list stays usable for
        // another pull.
        if (swipeRefreshCoupon.isRefreshing()) {
            swipeRefreshCoupon.finishRefresh();
        }
        swipeRefreshCoupon.finishLoadmore();
        hideLoading();
        // A failed load-more asks for the same page on the next pull.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册Eventbus
        EventBus.getDefault().unregister(this);
    }
}
