/*
 * Shows a paged list of news items of type 1 in a RecyclerView inside a swipe layout that supports
 * pull-to-refresh and pull-up loading. getData requests one page of 15 items using currentPage.
 * The success callback appends that page to totalList and derives totalPage from the returned
 * count and page size. On page 1 it creates the adapter; on later pages it notifies the existing
 * one. Refresh resets to page 1 and clears the list, while load-more advances the page until
 * totalPage is reached, and the footer text follows the pull state and whether more pages remain.
 */
package com.landemex.airtravel.ui.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.implview.match.MatchHotNewsListView;
import com.landemex.airtravel.model.match.MatchMainList;
import com.landemex.airtravel.presenter.match.MatchHotNewsListPresenter;
import com.landemex.airtravel.ui.adapter.JiRecyclerViewLayoutManager;
import com.landemex.airtravel.ui.match.adapter.MatchHotNewsAdapter;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：赛事新闻
 */
public class MatchNewsFragment extends BaseFragment implements MatchHotNewsListView {
    @BindView(R.id.recycler_match)
    RecyclerView recyclerMatch;
    @BindView(R.id.swipe_refresh)
    SHSwipeRefreshLayout swipeRefresh;

    private int totalSize;
    private Unbinder mUnbinder;
    private FragmentActivity context;
    private int pageSize;
    /**
     * This is 0 until the first response arrives, so a pull-up before then finds currentPage >=
     * totalPage and just ends the load-more.
     */
    private int totalPage;
    /**
     * A 1-based page number; page n asks for items starting at (n - 1) * 15.
     */
    private int currentPage = 1;

    /**
     * 热门新闻列表
     */
    private MatchHotNewsListPresenter newsListPresenter;
    /**
     * One list instance lasts for the whole life of the fragment, and the adapter is built over
     * it, so clearing or appending to it and then notifying the adapter updates the view.
     */
    List<MatchMainList.ResultsBean> totalList = new ArrayList<>();
    private MatchHotNewsAdapter adapter;

    public MatchNewsFragment() {

    }

    public static MatchNewsFragment newInstance() {
        MatchNewsFragment fragment = new MatchNewsFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_news_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // context must be set before getData, which passes it to the presenter and the loading
        // dialog.
        context = getActivity();
        initView();
        getData();
        return view;
    }

    private void initView() {
        JiRecyclerViewLayoutManager mLayoutManager = new JiRecyclerViewLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMatch.setLayoutManager(mLayoutManager);
        //上拉加载更多
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.listview_footer, null);
        final TextView textView = footerView.findViewById(R.id.pull_to_refresh_loadmore_text);
        swipeRefresh.setFooterView(footerView);
        swipeRefresh.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                // Old rows are cleared and the adapter is notified at once, so stale items are not
                // shown while page 1 loads; the success callback then builds a new adapter.
                totalList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getData();
            }

            @Override
            public void onLoading() {
                if (currentPage >= totalPage) {
                    swipeRefresh.finishLoadmore();
                } else {
                    currentPage++;
                    getData();
                }

            }

            @Override
            public void onRefreshPulStateChange(float percent, int state) {

            }

            @Override
            public void onLoadmorePullStateChange(float percent, int state) {
                // States 1 and 2 show the pull-up prompt and state 3 the loading text, each only
                // while a later page exists; otherwise the footer reads no more data.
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
                }
            }

        });

    }

    private void getData() {
        // A new presenter is created and passed to addPresenter on every call, that is, on each
        // refresh and each page load.
        newsListPresenter = new MatchHotNewsListPresenter(context, this);
        addPresenter(newsListPresenter);
        Map<String, String> paramnews = new HashMap<>();
        // For currentPage 3 this sends $skip 30 and $top 15, which asks for items 31 to 45.
        paramnews.put("$skip", (currentPage - 1) * 15 + "");
        paramnews.put("$top", "15");
        paramnews.put("newsType", "1");
        newsListPresenter.getMatchHotNewsListData(paramnews);
        showLoading(context, getResources().getString(R.string.loading));
    }

    @Override
    public void onHotNewsListSuccess(MatchMainList resultListDatas) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.finishRefresh();
        }
        // Both indicators are stopped, whichever action started the request.
        swipeRefresh.finishLoadmore();
        hideLoading();

        List<MatchMainList.ResultsBean> mResultData = resultListDatas.getResults();
        //得到总页数
        totalPage = (resultListDatas.get__count() / resultListDatas.getPageSize()) + 1;
        //将所有的数据添加到集合中
        totalList.addAll(mResultData);
        if (currentPage == 1) {
            // The cast holds because totalList is created as an ArrayList.
            adapter = new MatchHotNewsAdapter(context, (ArrayList<MatchMainList.ResultsBean>) totalList);
            recyclerMatch.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onHotNewsListFail(String code) {
        // On failure the indicators end and the list stays as it was; a failed load-more asks
        // for the same page on the next pull.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.finishRefresh();
        }
        swipeRefresh.finishLoadmore();
        hideLoading();
        // The guard keeps currentPage at 1 or above when the first page fails.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
