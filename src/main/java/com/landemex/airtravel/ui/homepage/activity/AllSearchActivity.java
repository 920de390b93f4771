/*
 * Runs a keyword search across three kinds of results and shows them in one scrolling page. A tap
 * on the search text hands the typed keyword to AllSearchPresenter, which answers through success
 * or fail. success shows either the no-data panel or the scroll view and then calls initData.
 * initData fills the air product, short ticket and fly experience sections; each shows at most
 * three rows and keeps the full list for its "more" tag, which opens MoreProductActivity with a
 * "from" key and that full list. Each list view is then sized to the total height of its rows.
 */
package com.landemex.airtravel.ui.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.common.view.SearchEditView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.homepage.AllSearchView;
import com.landemex.airtravel.model.homepage.AllSearchBean;
import com.landemex.airtravel.presenter.homrpage.AllSearchPresenter;
import com.landemex.airtravel.ui.adapter.FexpSearchViewAdapter;
import com.landemex.airtravel.ui.air_travel.activity.ProductDetailActivity;
import com.landemex.airtravel.ui.air_travel.adapter.ATSearchViewAdapter;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceDetailActivity;
import com.landemex.airtravel.ui.homepage.adapter.ShortSticketsAdapter;
import com.landemex.airtravel.ui.short_air_ticket.FlightListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 输入内容查询数据
 */
public class AllSearchActivity extends BaseActivity implements AllSearchView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cannot be used before it.
     */
    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;
    @BindView(R.id.input_comtent)
    SearchEditView inputComtent;
    @BindView(R.id.tv_search_view)
    TextView tvSearchView;

    @BindView(R.id.tv_air_travel_tag)
    TextView tvAirTravelTag;
    @BindView(R.id.lv_air_travel_result)
    ListView lvAirTravelResult;
    @BindView(R.id.tv_air_travel_more_tag)
    TextView tvAirTravelMoreTag;
    @BindView(R.id.view_cut_off_rule)
    View viewCutOffRule;

    @BindView(R.id.tv_short_air_tag)
    TextView tvShortAirTag;
    @BindView(R.id.lv_short_sticket_result)
    ListView lvShortSticketResult;
    @BindView(R.id.tv_short_air_more_tag)
    TextView tvShortAirMoreTag;
    @BindView(R.id.view_cut_off_rule1)
    View viewCutOffRule1;

    @BindView(R.id.tv_fly_experience_tag)
    TextView mFlyExperienceTag;
    @BindView(R.id.lv_fly_experience_result)
    ListView mFlyExperienceList;
    @BindView(R.id.tv_fly_experience_more_tag)
    TextView mFlyExperienceMoreTag;

    @BindView(R.id.ll_search_result_not_data)
    LinearLayout llSearchResultNotData;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Created in onCreate after the views are bound, and registered with the base activity through
     * addPresenter.
     */
    private AllSearchPresenter presenter;
    private ATSearchViewAdapter searchAdapter;
    private ShortSticketsAdapter shortSticketsAdapter;
    private FexpSearchViewAdapter flyExperienceAdapter;

    /**
     * Backs the air product adapter and is indexed by row position on item clicks, so it must hold
     * exactly the rows on screen.
     */
    private ArrayList<AllSearchBean.AhModelBean> airProductBeen = new ArrayList<>();//每次显示的三条数据
    /**
     * Full result of the last search, sent as the "data" extra; declared as ArrayList so putExtra
     * takes it as a Serializable.
     */
    private ArrayList<AllSearchBean.AhModelBean> allAirProductBeen = new ArrayList<>();//总数据

    /**
     * Same pair of roles as the air product lists, for short tickets.
     */
    private ArrayList<AllSearchBean.SfModelBean> shortSticketBeen = new ArrayList<>();//每次显示的三条数据
    private ArrayList<AllSearchBean.SfModelBean> allShortSticketBeen = new ArrayList<>();//总数据

    /**
     * Same pair of roles again, for fly experience items.
     */
    private ArrayList<AllSearchBean.FexpModelBean> flyExperienceBeen = new ArrayList<>();//每次显示的三条数据
    private ArrayList<AllSearchBean.FexpModelBean> allFlyExperienceBeen = new ArrayList<>();//总数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        // Binding has to come before init, which sets visibility on bound views.
        ButterKnife.bind(this);
        init();
        presenter = new AllSearchPresenter(this, this);
        addPresenter(presenter);
    }

    /**
     * Hides both the result scroll view and the no-data panel; success calls it again so each
     * answer starts from both hidden before one is shown.
     */
    private void init() {
        llSearchResultNotData.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * One handler for all six clickable ids, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_back_icon, R.id.tv_search_view, R.id.input_comtent, R.id.tv_air_travel_more_tag, R.id.tv_short_air_more_tag,R.id.tv_fly_experience_more_tag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_icon:
                finish();//销毁页面
                break;
            case R.id.input_comtent:
                inputComtent.setCursorVisible(true);
                break;
            case R.id.tv_search_view:
                // Empty or whitespace-only input only shows a toast; the check trims, yet the
                // untrimmed text is what is sent on.
                if (TextUtils.isEmpty(inputComtent.getText().toString().trim())) {
                    showToast("请输入搜索关键字");
                    return;
                }
                // The loading indicator is hidden again in success or fail.
                showLoading(getString(R.string.loading));
                presenter.allSearch(inputComtent.getText().toString());
                break;
            case R.id.tv_air_travel_more_tag:
                //去往更多数据
                Intent intent = new Intent(this, MoreProductActivity.class);
                intent.putExtra("from", "air");
                // Passes the full list of air products, not just the three rows shown.
                intent.putExtra("data", allAirProductBeen);
                startActivity(intent);
                break;
            case R.id.tv_short_air_more_tag:
                //去往更多数据
                Intent intent1 = new Intent(this, MoreProductActivity.class);
                // Only the "from" value and the list passed differ between the three more-data
                // branches.
                intent1.putExtra("from", "short");
                intent1.putExtra("data", allShortSticketBeen);
                startActivity(intent1);
                break;
            case R.id.tv_fly_experience_more_tag:

                Intent intent2 = new Intent(this, MoreProductActivity.class);
                intent2.putExtra("from", "fly_experience");
                intent2.putExtra("data", allFlyExperienceBeen);
                startActivity(intent2);

                break;
            default:
                break;
        }
    }

    /**
     * 将数据放到页面上
     *
     * @param data
     */
    private void initData(AllSearchBean data) {
        //航空旅游

        airProductBeen.clear();
        // Both lists are cleared even when this section is null, and the previous adapter is
        // notified so it stops drawing rows from the now empty list.
        allAirProductBeen.clear();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }

        // When a section is null, its list is shown emptied and every other update for it is
        // skipped, including its adapter and click handler.
        if (data.getAhModel() != null) {

            // An empty section hides its title, list, more tag and divider.
            if (data.getAhModel().size() == 0) {
                tvAirTravelTag.setVisibility(View.GONE);
                lvAirTravelResult.setVisibility(View.GONE);
                tvAirTravelMoreTag.setVisibility(View.GONE);
                viewCutOffRule.setVisibility(View.GONE);
            } else {
                tvAirTravelTag.setVisibility(View.VISIBLE);
                lvAirTravelResult.setVisibility(View.VISIBLE);
                viewCutOffRule.setVisibility(View.VISIBLE);

                // More than three results shows the more tag and only the first three rows. For
                // example, five products put items 0 to 2 in airProductBeen and all five in
                // allAirProductBeen; exactly three go in whole with the tag hidden.
                if (data.getAhModel().size() > 3) {
                    tvAirTravelMoreTag.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 3; i++) {
                        airProductBeen.add(data.getAhModel().get(i));
                    }
                } else {
                    airProductBeen.addAll(data.getAhModel());
                    tvAirTravelMoreTag.setVisibility(View.GONE);
                }
                allAirProductBeen.addAll(data.getAhModel());
            }

            // A new adapter is created on each search, even for an empty list, over the same
            // display list that the click handler reads.
            searchAdapter = new ATSearchViewAdapter(AllSearchActivity.this, airProductBeen);
            lvAirTravelResult.setAdapter(searchAdapter);

            lvAirTravelResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The detail url is BASE_URL followed by "product/" and the item id, and the
                    // id is also passed alone as productId.
                    bundle.putString("url", ApiManager.BASE_URL + "product/" + airProductBeen.get(position).getId());
                    bundle.putString("productId", airProductBeen.get(position).getId());
                    goActivity(ProductDetailActivity.class, bundle);
                }
            });
            // Must follow setAdapter, because the sizing reads the adapter just set.
            setListViewHeightBasedOnChildren(lvAirTravelResult);
        }

        //飞机票

        shortSticketBeen.clear();
        allShortSticketBeen.clear();
        if (shortSticketsAdapter != null) {
            shortSticketsAdapter.notifyDataSetChanged();
        }
        if (data.getSfModel() != null) {


            // Same rules as the air section, using the second divider.
            if (data.getSfModel().size() == 0) {
                tvShortAirTag.setVisibility(View.GONE);
                lvShortSticketResult.setVisibility(View.GONE);
                viewCutOffRule1.setVisibility(View.GONE);
                tvShortAirMoreTag.setVisibility(View.GONE);


            } else {
                tvShortAirTag.setVisibility(View.VISIBLE);
                lvShortSticketResult.setVisibility(View.VISIBLE);
                viewCutOffRule1.setVisibility(View.VISIBLE);

                if (data.getSfModel().size() > 3) {
                    tvShortAirMoreTag.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 3; i++) {
                        shortSticketBeen.add(data.getSfModel().get(i));
                    }
                } else {
                    tvShortAirMoreTag.setVisibility(View.GONE);
                    shortSticketBeen.addAll(data.getSfModel());
                }

                allShortSticketBeen.addAll(data.getSfModel());
            }


            shortSticketsAdapter = new ShortSticketsAdapter(AllSearchActivity.this, shortSticketBeen);
            lvShortSticketResult.setAdapter(shortSticketsAdapter);

            lvShortSticketResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Bundle bundle = new Bundle();
                    // The city extra joins start and end with four dashes, so start "A" and end
                    // "B" give "A----B"; the date is always DateUtils.getDate(1), whatever the
                    // item.
                    bundle.putString("city", shortSticketBeen.get(position).getStartAddress() + "----" + shortSticketBeen.get(position).getEndAddress());
                    bundle.putString("date", DateUtils.getDate(1));
                    goActivity(FlightListActivity.class, bundle);
                }
            });

            setListViewHeightBasedOnChildren(lvShortSticketResult);
        }
        //飞行体验
        flyExperienceBeen.clear();
        allFlyExperienceBeen.clear();
        if (flyExperienceAdapter != null) {
            flyExperienceAdapter.notifyDataSetChanged();
        }
        if (data.getFexpModel() != null) {

            // This section has no divider view, so only three views are toggled.
            if (data.getFexpModel().size() == 0) {
                mFlyExperienceTag.setVisibility(View.GONE);
                mFlyExperienceList.setVisibility(View.GONE);
                mFlyExperienceMoreTag.setVisibility(View.GONE);
            } else {
                mFlyExperienceTag.setVisibility(View.VISIBLE);
                mFlyExperienceList.setVisibility(View.VISIBLE);
                if (data.getFexpModel().size() > 3) {
                    mFlyExperienceMoreTag.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 3; i++) {
                        flyExperienceBeen.add(data.getFexpModel().get(i));
                    }
                } else {
                    flyExperienceBeen.addAll(data.getFexpModel());
                    mFlyExperienceMoreTag.setVisibility(View.GONE);
                }
                allFlyExperienceBeen.addAll(data.getFexpModel());
            }
            flyExperienceAdapter = new FexpSearchViewAdapter(AllSearchActivity.this, flyExperienceBeen);
            mFlyExperienceList.setAdapter(flyExperienceAdapter);

            mFlyExperienceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike the other two sections, this one builds the Intent itself, using
                    // mContext from the base activity, with product_id and title extras.
                    Intent intent = new Intent(mContext, FlyExperienceDetailActivity.class);
                    intent.putExtra("product_id", flyExperienceBeen.get(position).getId());
                    intent.putExtra("title", flyExperienceBeen.get(position).getProductName());
                    startActivity(intent);
                }
            });

            setListViewHeightBasedOnChildren(mFlyExperienceList);
        }
    }

    /**
     * 根据每行item的高度确定listview的高度
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // A list with no adapter is left at its current height.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                // Each row view is created fresh and measured with both specs 0, which is an
                // unspecified size, so each row reports its natural height.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);  // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The total is the rows plus one divider between each pair; three rows of 100 px with
            // a 2 px divider give 300 + 2 × 2 = 304.
            params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
            // Setting the params again makes the list request a new layout with the fixed height.
            listView.setLayoutParams(params);
        }
    }


    @Override
    public void success(AllSearchBean beanBackResult) {
        // The loading indicator is hidden first, then init resets both containers before the
        // result decides which one to show.
        hideLoading();
        init();
        List<AllSearchBean.AhModelBean> produceBeen = beanBackResult.getAhModel();
        List<AllSearchBean.SfModelBean> shortStickeBeen = beanBackResult.getSfModel();
        List<AllSearchBean.FexpModelBean> fexpBeen = beanBackResult.getFexpModel();
        // Null and empty both count as no results; the no-data panel is shown only when all three
        // sections have none.
        if ((produceBeen == null || produceBeen.isEmpty())
                && (shortStickeBeen == null || shortStickeBeen.isEmpty())
                && (fexpBeen == null || fexpBeen.isEmpty())) {
            llSearchResultNotData.setVisibility(View.VISIBLE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            initData(beanBackResult);
        }

    }

    @Override
    public void fail(String code) {
        // Only hides the loading indicator; whatever the last success displayed stays on screen.
        hideLoading();
    }
}
