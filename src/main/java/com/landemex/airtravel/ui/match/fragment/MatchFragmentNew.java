/*
 * Loads and shows the match home screen in a chain of server calls. onCreateView requests the
 * match time window; its answer sets the shared match state and asks for the customer's sign-up
 * detail, and that answer stores the sign-up flag and calls initData, which requests the banner
 * and the first list page together. Each answer sets its done flag, and whichever of banner and
 * list arrives second posts a handler message whose first delivery creates and attaches
 * MatchMainAdapter over mList and imageList. Pull-to-refresh clears both lists and flags and runs
 * initData again; load-more raises currentPage and requests one more page of 15. If the expiry or
 * sign-detail call fails, nothing more is requested until a pull-to-refresh.
 */
package com.landemex.airtravel.ui.match.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.common.utils.PlayIdUtils;
import com.landemex.airtravel.implview.match.MatchExpiryView;
import com.landemex.airtravel.implview.match.MatchMainImageView;
import com.landemex.airtravel.implview.match.MatchMainListView;
import com.landemex.airtravel.implview.match.MatchSignDetailView;
import com.landemex.airtravel.model.match.MatchExpiry;
import com.landemex.airtravel.model.match.MatchMainImage;
import com.landemex.airtravel.model.match.MatchMainList;
import com.landemex.airtravel.presenter.match.MatchExpiryPresenter;
import com.landemex.airtravel.presenter.match.MatchMainImagePresenter;
import com.landemex.airtravel.presenter.match.MatchMainListPresenter;
import com.landemex.airtravel.presenter.match.MatchSignDetailPresenter;
import com.landemex.airtravel.ui.adapter.JiRecyclerViewLayoutManager;
import com.landemex.airtravel.ui.match.adapter.MatchMainAdapter;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MatchFragmentNew extends BaseFragment implements
        MatchMainImageView,MatchMainListView,MatchSignDetailView,MatchExpiryView {
    private Unbinder mUnbinder;
    @BindView(R.id.recycler_match)
    RecyclerView recyclerMatch;
    /**
     * The hosting activity, taken in onCreateView and passed to presenters and loading dialogs.
     */
    private FragmentActivity context;
    /**
     * Banner items from the latest banner answer, or an empty list after a banner error; null
     * until then.
     */
    private ArrayList<MatchMainImage> imageList;
    public  MatchMainAdapter matchMainAdapter;
    /**
     * True once an adapter is attached; only a refresh resets it, so the next message after a
     * refresh builds a new adapter.
     */
    private boolean isAdd;
    /**
     * Set by the banner answer (success or error) and by the list success; only a refresh clears
     * them.
     */
    private boolean bannerDone,listDone;
    /**
     * Results of every page loaded so far; the adapter holds this same list, so appended pages
     * show after a notify.
     */
    private ArrayList<MatchMainList.ResultsBean> mList = new ArrayList<>();
    private MatchMainListPresenter listPresenter;
    /**
     * One-based page number; a request skips (currentPage-1)*15 results.
     */
    private int currentPage = 1;
    /**
     * Derived from the last list answer; zero before any answer, so load-more ends at once until
     * the first page arrives.
     */
    private int totalPage;

    @BindView(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    public static MatchFragmentNew newInstance() {
        MatchFragmentNew fragment = new MatchFragmentNew();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_fragment_new,container,false);
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        // Only the expiry request starts here; banner and list wait until the sign-up detail
        // answers.
        MatchExpiryPresenter presenter = new MatchExpiryPresenter(context, this);
        addPresenter(presenter);
        presenter.getExpiryDetail("FSG");
        showLoading(context, "正在加载...");
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initView(){
        JiRecyclerViewLayoutManager mLayoutManager = new JiRecyclerViewLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerMatch.setLayoutManager(mLayoutManager);
        // The footer's text view is captured by the listener below and rewritten as the load-more
        // pull state changes.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.listview_footer, null);
        final TextView textView = view.findViewById(R.id.pull_to_refresh_loadmore_text);
        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
             showLoading(context,getResources().getString(R.string.loading));
                        // Clearing before notify lets the old adapter show just its header while
                        // the requests run; with isAdd false the next message builds a fresh
                        // adapter.
                        mList.clear();
                        if (imageList != null) {
                            imageList.clear();
                        }
                        if (matchMainAdapter != null) {
                            matchMainAdapter.notifyDataSetChanged();
                        }
                        isAdd = false;
                        bannerDone = false;
                        listDone = false;
                        currentPage = 1;
                        initData();

            }

            @Override
            public void onLoading() {
                // On the last page no request is made; for example with totalPage 3 and
                // currentPage 3 the load-more just ends.
                if(currentPage>= totalPage){
                    swipeRefreshLayout.finishLoadmore();
                }else {
                    showLoading(context,getResources().getString(R.string.loading));
                    // The page is raised before the request; onMainListFail lowers it again if the
                    // request fails.
                    currentPage++;
                    getListData();
                }

            }
            @Override
            public void onRefreshPulStateChange(float percent, int state) {


            }

            @Override
            public void onLoadmorePullStateChange(float percent, int state) {
                // States 1 and 2 show the pull-up text and state 3 the loading text while more
                // pages remain; once currentPage reaches totalPage all three show the no-more-data
                // text. Other states leave the text as is.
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

    // 1: first page and banner loaded, attach the adapter; 2: further page loaded, refresh it
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The first message of either kind attaches the adapter (a banner may answer after a
            // second page); isAdd keeps a later one from replacing it, for example when initData
            // runs again without a refresh reset.
            if(!isAdd){
                isAdd = true;
                matchMainAdapter = new MatchMainAdapter(getActivity(),mList,imageList);
                recyclerMatch.setAdapter(matchMainAdapter);

            }else if(msg.what ==2){
               // Message 2 after the adapter exists redraws it for the appended page; message 1 at
               // that point does nothing.
               matchMainAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Requests page currentPage of 15 results with a new presenter; for currentPage 3 that is
     * $skip 30 and $top 15.
     */
    public void getListData(){
        listPresenter = new MatchMainListPresenter(context, this);
        addPresenter(listPresenter);
        Map<String, String> param = new HashMap<>();
        param.put("$skip",""+(currentPage-1)*15);
        param.put("$top",""+"15");
        listPresenter.getMatchMainListData(param);
        showLoading(context,"正在加载...");
    }

    /**
     * Banner and list go out together, and their answers can come in either order because each
     * checks the other's done flag.
     */
    private void initData(){
        MatchMainImagePresenter presenter = new MatchMainImagePresenter(context, this);
        addPresenter(presenter);
        presenter.getMatchMainImage();
        showLoading(context,"正在加载...");

        listPresenter = new MatchMainListPresenter(context, this);
        addPresenter(listPresenter);
        Map<String, String> param = new HashMap<>();
        param.put("$skip",""+(currentPage-1)*15);
        param.put("$top",""+"15");
        listPresenter.getMatchMainListData(param);
    }

    @Override
    public void onSuccess(ArrayList<MatchMainImage> resultData) {

        // Banner response. It sets bannerDone and checks listDone, which the list response
        // sets. Whichever of the two arrives second posts the message.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.finishRefresh();
        }

        swipeRefreshLayout.finishLoadmore();

        hideLoading();
        bannerDone = true;
        imageList = resultData;
        if(listDone){
            // Page 1 means the adapter must be created; later pages only need a redraw.
            if(currentPage == 1){
                handler.sendEmptyMessage(1);
            }else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void onError(String code) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.finishRefresh();
        }

        swipeRefreshLayout.finishLoadmore();

        hideLoading();
        // Without the banner the list is still shown, with no pictures above it.
        bannerDone = true;
        // An empty list gives the adapter's header a list with no banner items.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        if (listDone) {
            // Message 1 is sent whatever the page, since only initData requests the banner.
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onMainListSuccess(MatchMainList resultListData) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.finishRefresh();
        }

        swipeRefreshLayout.finishLoadmore();

        hideLoading();
        listDone = true;
        ArrayList<MatchMainList.ResultsBean> results = (ArrayList<MatchMainList.ResultsBean>) resultListData.getResults();
        // Integer division plus one: __count 45 with pageSize 15 gives 4, and __count 40 gives 3;
        // a pageSize of 0 throws ArithmeticException.
        totalPage = resultListData.get__count()/resultListData.getPageSize()+1;
        // Pages accumulate; only a refresh empties mList.
        mList.addAll(results);
        int size = results.size();
        if(bannerDone){
            if(currentPage == 1){
                handler.sendEmptyMessage(1);
            }else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    public void onMainListFail(String code) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.finishRefresh();
        }

        swipeRefreshLayout.finishLoadmore();

        hideLoading();
        // A failed load-more asks for the same page on the next pull.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onSignDeatilSuccess(Object o) {
        hideLoading();
        initData();
        PlayIdUtils.setIsSign((boolean) o);
    }

    @Override
    public void onSignDeatilFail(String code) {
        hideLoading();
    }

    @Override
    public void onExpirySuccess(MatchExpiry resultExpiry) {
        String endTime = resultExpiry.getEndTime();
        String startTime = resultExpiry.getStartTime();
        String serviceTime = resultExpiry.getServiceTime();
        boolean isLegal = DateUtils.compareStringDate(serviceTime,startTime);
        boolean isExpiry = DateUtils.compareStringDate(endTime,serviceTime);
        if(isLegal && isExpiry){
            CommonResources.setMatchState("0");
        }else if(DateUtils.compareStringDate(serviceTime,endTime)){
            CommonResources.setMatchState("2");
        }else if(DateUtils.compareStringDate(startTime,serviceTime)){
            CommonResources.setMatchState("1");
        }

        // The sign-up detail is asked for with the stored customer id; its answer triggers
        // initData.
        MatchSignDetailPresenter isSignUpPresenter = new MatchSignDetailPresenter(context, this);
        addPresenter(isSignUpPresenter);
        isSignUpPresenter.getIsSignUp(CommonResources.getCustomerId());

    }

    @Override
    public void onExpiryFail(String code) {
        hideLoading();
    }
}
