/*
 * Builds the home tab: a banner, entry links, two special-fare cards, a hot-travel list and a
 * nearby-travel grid inside a custom scroll view, plus unread-message dots. onCreateView binds the
 * views, attaches adapters to the two backing lists and starts the banner, special-ticket and
 * hot-travel requests. Each presenter reply arrives in its own view callback, which fills the
 * lists or cards. onResume refreshes the message dots, and scrolling past the banner's height
 * shows a second top bar with its own dot.
 */
package com.landemex.airtravel.ui.homepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.common.view.BannerView;
import com.landemex.airtravel.common.view.CusScrollView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.air_travel.SpecialTicketView;
import com.landemex.airtravel.implview.homepage.BannerAdView;
import com.landemex.airtravel.implview.homepage.HotTravelView;
import com.landemex.airtravel.implview.message.MessageView;
import com.landemex.airtravel.model.homepage.BannerAdBean;
import com.landemex.airtravel.model.homepage.HotTravelBean;
import com.landemex.airtravel.model.homepage.SpecialTicketBean;
import com.landemex.airtravel.model.message.MessageBean;
import com.landemex.airtravel.model.message.MessageUnreadCountAndTitleBean;
import com.landemex.airtravel.presenter.homrpage.BannerAdPresenter;
import com.landemex.airtravel.presenter.homrpage.HotTravelPresenter;
import com.landemex.airtravel.presenter.homrpage.MessageCountPresenter;
import com.landemex.airtravel.presenter.homrpage.SpecialTicketPresenter;
import com.landemex.airtravel.ui.air_travel.AirTravelActivity;
import com.landemex.airtravel.ui.air_travel.activity.ProductDetailActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceActivity;
import com.landemex.airtravel.ui.homepage.activity.AllSearchActivity;
import com.landemex.airtravel.ui.homepage.activity.NeedAirEnterActivity;
import com.landemex.airtravel.ui.homepage.adapter.HotTravelAdapter;
import com.landemex.airtravel.ui.short_air_ticket.FlightListActivity;
import com.landemex.airtravel.ui.short_air_ticket.ShortAirActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 首页：轮播广告、四个入口、特价机票、热门旅游与周边游、消息红点；滚过轮播后显示顶部栏
 */
public class HomePageFragment extends BaseFragment implements BannerAdView, HotTravelView, SpecialTicketView, MessageView {
    ListView lvHomePage;
    ImageView ivMessageTipIcon;
    ImageView ivAllSearch;
    TextView tvAirTravelEnter;
    TextView tvShortPlaneEnter;
    TextView tvNeedAirEnter;
    TextView tvFlyExperienceEnter;
    GridView gvNearTravel;
    CusScrollView scrollView;
    ImageView ivTixing;
    ImageView ivSearch;
    RelativeLayout rlScrollShowTopBar;
    ImageView ivScrollRedPointIcon;
    ImageView ivRedPointIcon;
    TextView tvWayTypeLeft;
    TextView tvStartCityLeft;
    TextView tvArriveCityLeft;
    TextView tvDateLeft;
    TextView tvPriceLeft;
    LinearLayout llSpecialSticketLeft;
    TextView tvWayType;
    TextView tvStartCity;
    TextView tvArriveCity;
    TextView tvDate;
    TextView tvPrice;
    TextView mOriginalPriceOne;
    TextView mOriginalPriceTwo;
    LinearLayout llSpecialSticket;
    BannerView<BannerAdBean> mBannerView;

    private Unbinder unbinder;
    private MessageCountPresenter messagePresenter;
    /**
     * These lists are owned here and handed to the adapters by reference, so onHotTravelSuccess
     * refills them in place instead of replacing them.
     */
    private List<HotTravelBean> hotTravels = new ArrayList<>();
    private List<HotTravelBean> nearTravels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // The Unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        scrollView.setOnScrollChangedListener(new CusScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // t is the new vertical scroll offset; with a 400px banner the bar appears at
                // 401px and hides again at 400px or less.
                rlScrollShowTopBar.setVisibility(t > mBannerView.getHeight() ? View.VISIBLE : View.GONE);
            }
        });
        lvHomePage.setAdapter(new HotTravelAdapter(mActivity, hotTravels, R.layout.hot_travel_item));
        gvNearTravel.setAdapter(new HotTravelAdapter(mActivity, nearTravels, R.layout.near_travel_item));
        // One listener serves both the list and the grid because both adapters hold HotTravelBean
        // items.
        AdapterView.OnItemClickListener productClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotTravelBean bean = (HotTravelBean) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                // The detail screen gets both a URL built from the id and the id itself; id 15
                // gives BASE_URL + "product/15".
                bundle.putString("url", ApiManager.BASE_URL + "product/" + bean.getId());
                bundle.putString("productId", bean.getId());
                goActivity(ProductDetailActivity.class, bundle);
            }
        };
        lvHomePage.setOnItemClickListener(productClick);
        gvNearTravel.setOnItemClickListener(productClick);

        BannerAdPresenter bannerAdPresenter = new BannerAdPresenter(mActivity, this);
        HotTravelPresenter hotTravelPresenter = new HotTravelPresenter(mActivity, this);
        SpecialTicketPresenter specialTicketPresenter = new SpecialTicketPresenter(mActivity, this);
        // Kept as a field because onResume calls it each time the page comes back, while the other
        // presenters are used only here.
        messagePresenter = new MessageCountPresenter(mActivity, this);
        addPresenter(bannerAdPresenter);
        addPresenter(hotTravelPresenter);
        addPresenter(specialTicketPresenter);
        addPresenter(messagePresenter);
        // Each reply callback touches only its own views, so the three requests do not depend on
        // one another.
        bannerAdPresenter.getBannerAds();
        specialTicketPresenter.getSpecialTicket();
        hotTravelPresenter.getHotTravelLists();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 登录状态可能在别的页面改变，回到首页时刷新红点
        if (TextUtils.isEmpty(CommonResources.customerId)) {
            // Without a customer id no request is sent and both dots are hidden directly.
            showRedPoint(false);
        } else {
            messagePresenter.getAllUnreadMessageCount(CommonResources.customerId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the references to the destroyed views, since the fragment itself
        // can outlive its view.
        unbinder.unbind();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_all_search:
            case R.id.iv_search:
                goActivity(AllSearchActivity.class, null, null);
                break;
            case R.id.tv_air_travel_enter:
                goActivity(AirTravelActivity.class, null, null);
                break;
            case R.id.tv_short_plane_enter:
                goActivity(ShortAirActivity.class, null, null);
                break;
            case R.id.tv_need_air_enter:
                goActivity(NeedAirEnterActivity.class, null, null);
                break;
            case R.id.tv_fly_experience_enter:
                goActivity(FlyExperienceActivity.class, null, null);
                break;
            default:
                // iv_message_tip_icon / iv_tixing: this version has no message screen
                break;
        }
    }

    @Override
    public void onBannerAdSuccess(List<BannerAdBean> bannerAdBeans) {
        // URLs are collected in the same order as the beans, so a banner position matches its data
        // item when clicked.
        List<String> urls = new ArrayList<>();
        for (BannerAdBean bean : bannerAdBeans) {
            urls.add(bean.getAdvImageUrl());
        }
        mBannerView.setParams(bannerAdBeans, urls, new BannerView.BannerListener<BannerAdBean>() {
            @Override
            public void onBannerClick(int position, BannerAdBean data) {
                // Ads without a link do nothing when tapped; the others open a web page titled
                // with the ad's remark.
                if (!TextUtils.isEmpty(data.getAdvHref())) {
                    mActivity.goWebActivity(data.getRemark(), data.getAdvHref());
                }
            }
        });
    }

    @Override
    public void onBannerAdFail(String msg) {
    }

    @Override
    public void onHotTravelSuccess(List<HotTravelBean> hotTravelBeans) {
        // Clearing both lists first makes a repeated reply replace the items rather than append to
        // them.
        hotTravels.clear();
        nearTravels.clear();
        for (HotTravelBean bean : hotTravelBeans) {
            // A recommend value of "2" sends the item to the nearby grid; any other value, null
            // included, sends it to the hot list.
            if ("2".equals(bean.getRecommend())) {
                nearTravels.add(bean);
            } else {
                hotTravels.add(bean);
            }
        }
        ((HotTravelAdapter) lvHomePage.getAdapter()).notifyDataSetChanged();
        ((HotTravelAdapter) gvNearTravel.getAdapter()).notifyDataSetChanged();
        // Heights are recomputed after the adapters are notified, because both views sit inside
        // the scroll view and must be sized to all their rows.
        fitHeight(lvHomePage, 1);
        // The grid is measured one row at a time by its column count; 5 items in 2 columns measure
        // indexes 0, 2 and 4.
        fitHeight(gvNearTravel, gvNearTravel.getNumColumns());
    }

    @Override
    public void onHotTravelFail(String msg) {
    }

    @Override
    public void successHomePage(ArrayList<SpecialTicketBean> list) {
        // INVISIBLE rather than GONE keeps each card's space, so with a single ticket the second
        // slot stays blank in its place.
        llSpecialSticketLeft.setVisibility(list.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        llSpecialSticket.setVisibility(list.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (list.size() > 0) {
            showTicket(list.get(0), llSpecialSticketLeft, tvWayTypeLeft, tvStartCityLeft, tvArriveCityLeft, tvDateLeft, tvPriceLeft, mOriginalPriceOne);
        }
        if (list.size() > 1) {
            showTicket(list.get(1), llSpecialSticket, tvWayType, tvStartCity, tvArriveCity, tvDate, tvPrice, mOriginalPriceTwo);
        }
    }

    /**
     * 特价票卡片，点击查看该航线当天的航班
     */
    private void showTicket(final SpecialTicketBean bean, LinearLayout card, TextView wayType, TextView startCity,
                            TextView arriveCity, TextView date, TextView price, TextView originalPrice) {
        wayType.setText(bean.getWayType());
        startCity.setText(bean.getStartAddress());
        arriveCity.setText(bean.getEndAddress());
        date.setText(bean.getDate());
        price.setText("￥" + bean.getListPrice());
        originalPrice.setText("￥" + bean.getOriginalPrice());
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The flight list gets the route as the start and end joined by four dashes, such
                // as "A----B", along with the ticket's date.
                bundle.putString("city", bean.getStartAddress() + "----" + bean.getEndAddress());
                bundle.putString("date", bean.getDate());
                goActivity(FlightListActivity.class, bundle);
            }
        });
    }

    @Override
    public void successMessageList(ArrayList<MessageBean> ts) {
    }

    @Override
    public void successUnreadMessageCoundAndTitle(ArrayList<MessageUnreadCountAndTitleBean> ts) {
    }

    @Override
    public void success(Object o) {
        // The reply is parsed as a decimal and truncated to an int: "3" or "3.0" shows the dots,
        // "0" hides them, and text that is not a number makes BigDecimal throw
        // NumberFormatException.
        showRedPoint(new BigDecimal(String.valueOf(o)).intValue() > 0);
    }

    @Override
    public void fail(String str) {
    }

    private void showRedPoint(boolean show) {
        // The dot near the banner and the dot on the scrolling top bar always change together.
        ivRedPointIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        ivScrollRedPointIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 列表放在 ScrollView 里，按行高撑开全部内容
     */
    private void fitHeight(android.widget.AbsListView listView, int columns) {
        ListAdapter adapter = listView.getAdapter();
        int totalHeight = 0;
        // Only the first view of each row is measured, so each row's height is taken from its
        // first cell.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The summed row heights become a fixed height, which lets the outer scroll view show
        // every row.
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }
}
