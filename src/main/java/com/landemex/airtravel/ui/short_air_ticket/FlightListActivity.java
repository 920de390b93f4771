/*
 * Shows the intercity flights between two cities for one date and lets the user step the date back
 * and forward, book a flight, or, when opened for an order change, price a change to a chosen
 * flight and commit it. The route is kept in city as "start----end" and the date in curDate as
 * yyyy-MM-dd. Every load splits the route, sends it with the current date through
 * FlightListPresenter, and its success or failed callback fills the list or shows the empty tip.
 * In change mode, tapping a row calls OrderChangePricePresenter; its success opens a confirm
 * popup, and confirming calls OrderChangeCommitPresenter, whose result leads to payment or to the
 * order detail screen. EventBus carries Integer signals: -2 closes this screen, and a change that
 * needs no payment posts -1, 0 and 3.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.common.utils.ShareUtil;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.data.database.LocalHistoryLogService;
import com.landemex.airtravel.model.order.OrderChangePrice;
import com.landemex.airtravel.model.order.OrderChangeResult;
import com.landemex.airtravel.model.shortAir.CheckShortAirBean;
import com.landemex.airtravel.presenter.order.OrderChangeCommitPresenter;
import com.landemex.airtravel.presenter.order.OrderChangePricePresenter;
import com.landemex.airtravel.presenter.shortAir.FlightListPresenter;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.landemex.airtravel.ui.order.OrderDetailActivity;
import com.landemex.airtravel.ui.order.interfaceView.OrderChangeCommitView;
import com.landemex.airtravel.ui.order.interfaceView.OrderChangePriceView;
import com.landemex.airtravel.ui.short_air_ticket.adapter.AirClassAdapter;
import com.landemex.airtravel.ui.short_air_ticket.interfaceview.FlightListView;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: FlightListPresenter reports through success and failed,
 * and the two order-change presenters report through the commit and price callbacks.
 */
public class FlightListActivity extends BaseActivity implements FlightListView, OrderChangeCommitView, OrderChangePriceView {

    @BindView(R.id.tv_last_day)
    TextView tvLastDay;
    @BindView(R.id.tv_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.tv_tomorrow)
    TextView tvTomorrow;
    private FlightListPresenter presenter;
    private OrderChangePricePresenter orderChangePricePresenter;
    @BindView(R.id.lv_air_classes_list)
    ListView lvAirClassesList;
    /**
     * Forward offset in days from the intent's date. It starts at 0, and it can hold a negative
     * value after stepping forward out of a backward offset (see onClick).
     */
    private int day;
    private ArrayList<CheckShortAirBean> datas;
    private int totalPages;
    private AirClassAdapter adapter;
    /**
     * Number of days currently stepped back before the intent's date, from 0 up to backTotalDay.
     */
    private int backDay;
    /**
     * Limit on backward steps, set once in onCreate from DateUtils.getGapCount between now and the
     * starting date. When it is 0, the back button stops at the starting date.
     */
    private int backTotalDay;
    /**
     * Provider id from the intent. When it is non-empty, every load goes through alterTicketsList
     * with this id instead of queryShortAirInfo.
     */
    String providerId;

    /**
     * Date being shown, as yyyy-MM-dd. getCurDate overwrites it on each day step, and it is sent
     * with every list, price and commit request.
     */
    private String curDate;
    /**
     * Start and end city joined by "----". Every split in this class reads index 0 and 1, so the
     * separator must be present.
     */
    private String city;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.rl_default_tip)
    RelativeLayout rlDefaultTip;
    /**
     * Paging state: clear resets it on each date change, and only the scroll listener reads it.
     */
    private int curPage = 1;
    /**
     * Set only in change mode. Together with curDate, it makes a row tap price a change instead of
     * opening the booking form.
     */
    private String ticketIds;
    private String reorderType;
    private String orderId;
    private String orderType;
    private String orderStatus;
    private PopupWindow popupWindow;
    private OrderChangeCommitPresenter changeCommitPresenter;
    /**
     * Sum of the service fee and fare difference from the last confirm popup, as a two-decimal
     * string, passed on to payment.
     */
    private String orderChangePay;
    /**
     * Index of the tapped row, saved before the price request so the popup opened by the price
     * callback can find the same flight.
     */
    private int clickPosition;

    @OnClick(R.id.iv_back_icon)
    void back() {
        finish();
    }

    /**
     * Order matters here: views must be bound before setTitel writes mTitle. initOrderChange runs
     * after setTitel so that, in change mode, its route and date replace the plain extras before
     * curDate is parsed below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_flight);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setTitel();
        initOrderChange();

        // These locals are Strings that hide the int field day. The label drops leading zeros, so
        // month "03" and day "05" show as "3月5日".
        String month = curDate.split("-")[1];
        String day = curDate.split("-")[2];

        if (month.startsWith("0")) {
            month = month.substring(1);
        }

        if (day.startsWith("0")) {
            day = day.substring(1);
        }
        tvChooseDate.setText(month + "月" + day + "日");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date d = format.parse(curDate);
            // A positive gap makes the back button fully opaque; otherwise it keeps the alpha from
            // the layout.
            backTotalDay = DateUtils.getGapCount(new Date(), d);
            if (backTotalDay > 0) {
                tvLastDay.setAlpha(1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        providerId = getIntent().getStringExtra("providerId");

        presenter = new FlightListPresenter(this, this);
        addPresenter(presenter);

        // Without a provider id the plain flight query is used; with one, the provider-specific
        // list is loaded.
        if (TextUtils.isEmpty(providerId)) {
            requestData(curDate);
        } else {
            requestAlterData();
        }

        // Created after the first request because it is only used once a row is tapped.
        orderChangePricePresenter = new OrderChangePricePresenter(mContext, this);
        addPresenter(orderChangePricePresenter);
    }

    /**
     * Same parameters as requestData plus providerId, sent through alterTicketsList. The loading
     * indicator stays up until success or failed hides it.
     */
    private void requestAlterData() {
        showLoading("正在加载中......");

        Map<String, String> param = new HashMap<>();
        param.put("start", city.split("----")[0]);
        param.put("end", city.split("----")[1]);
        param.put("date", curDate);
        param.put("providerId", providerId);

        presenter.alterTicketsList(param);
    }

    /**
     * Acts only for the "from_order_change" action. It reads the ticket and order ids, the date
     * and both cities from the extras, rebuilds city as "start----end", and creates the commit
     * presenter, which exists only in this mode.
     */
    private void initOrderChange() {
        String action = getIntent().getAction();
        if (action != null && "from_order_change".equals(getIntent().getAction())) {
            Bundle bundle = getIntent().getExtras();
            ticketIds = bundle.getString("ticket_ids");
            orderId = bundle.getString("order_id");
            orderType = bundle.getString("order_type");
            orderStatus = bundle.getString("order_status");
            curDate = bundle.getString("date");
            city = bundle.getString("start_city") + "----" + bundle.getString("end_city");
            mTitle.setText(city);

            changeCommitPresenter = new OrderChangeCommitPresenter(mContext, this);
            addPresenter(changeCommitPresenter);
        }
    }

    /**
     * Reads the route and date from the extras. Reorder type "2" also keeps the order id, status
     * and type, which are later passed to the order form and order detail screens.
     */
    private void setTitel() {
        city = getIntent().getStringExtra("city");
        mTitle.setText(city);

        curDate = getIntent().getStringExtra("date");

        reorderType = getIntent().getStringExtra("reorder_type");
        if ("2".equals(reorderType)) {
            orderId = getIntent().getStringExtra("order_id");
            orderStatus = getIntent().getStringExtra("order_status");
            orderType = getIntent().getStringExtra("order_type");
        }
    }

    /**
     * The parameter hides the field, but every caller passes curDate. The loading indicator stays
     * up until success or failed hides it.
     */
    private void requestData(String curDate) {
        showLoading("正在加载中......");

        Map<String, String> param = new HashMap<>();
        param.put("start", city.split("----")[0]);
        param.put("end", city.split("----")[1]);
        param.put("date", curDate);

        presenter.queryShortAirInfo(param);
    }

    /**
     * Adds offset days to the intent's original date, not to curDate, so offset is the total
     * distance from the start date. The result is stored in curDate and returned as a label. For
     * example, the 30th of a 31-day month with offset 2 becomes the 1st of the next month, shown
     * as "M月1日".
     */
    private String getCurDate(int offset) {
        Calendar calender = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(getIntent().getStringExtra("date"));
        } catch (Exception e) {
        }
        calender.setTime(date);
        calender.add(Calendar.DATE, offset);

        curDate = sdf.format(calender.getTime());

        String month = curDate.split("-")[1];
        String day = curDate.split("-")[2];

        if (month.startsWith("0")) {
            month = month.substring(1);
        }

        if (day.startsWith("0")) {
            day = day.substring(1);
        }

        return month + "月" + day + "日";
    }

    /**
     * Each call copies the result into a fresh datas list and builds a new adapter. A null or
     * empty result shows the empty tip instead.
     */
    private void initData(ArrayList<CheckShortAirBean> data) {
        if (data != null && data.size() != 0) {
            rlDefaultTip.setVisibility(View.GONE);
            lvAirClassesList.setVisibility(View.VISIBLE);

            datas = new ArrayList<>();
            datas.addAll(data);

            adapter = new AirClassAdapter(this, datas);
            lvAirClassesList.setAdapter(adapter);
            adapter.setOnItemListener(new AirClassAdapter.OnItemListener() {
                @Override
                public void onItemListener(int position) {
                    // Change mode: the change price is fetched first, and the confirm popup opens
                    // from onOrderChangePriceSuccess.
                    if (ticketIds != null && curDate != null) {
                        showLoading("");

                        Map<String, String> map = new HashMap<String, String>();
                        map.put("ticketId", ticketIds);
                        map.put("bookDate", curDate);
                        map.put("bookTimeId", datas.get(position).getBookTimeId());
                        map.put("destProductId", datas.get(position).getId());
                        orderChangePricePresenter.getOrderChangePrice(map);

                        clickPosition = position;
                    } else {
                        // Booking needs a logged-in customer. The time extra joins the departure
                        // time, arrival time and book time id with "-".
                        if (CommonResources.customerId != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productId", datas.get(position).getId());
                            bundle.putString("date", curDate);
                            bundle.putString("time", datas.get(position).getDepartureTime() + "-" + datas.get(position).getArrivalTime() + "-" + datas.get(position).getBookTimeId());

                            // Passes reorder type "2" on to the order form so it keeps the reorder
                            // context.
                            if ("2".equals(reorderType)) {
                                bundle.putString("reorder_type", "2");
                            }
                            goActivity(WriteOrderActivity.class, bundle);
                        } else {
                            goActivity(LoginActivity.class, null, null);
                        }
                    }
                }
            });

            lvAirClassesList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // reaching the last item loads no further page
                    if (totalPages > curPage && lvAirClassesList.getLastVisiblePosition() == view.getCount() - 1) {
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });

        } else {
            showDefaultTip();
        }
    }

    /**
     * Shared by empty results and failed requests.
     */
    private void showDefaultTip() {
        rlDefaultTip.setVisibility(View.VISIBLE);
        lvAirClassesList.setVisibility(View.GONE);
    }

    /**
     * Builds a full-screen popup that shows the service fee and fare difference to two decimals
     * and stores their sum in orderChangePay; for example, 20 and 100.5 give "120.50". Tapping the
     * backdrop or the first button closes the popup, and the second button commits the change.
     */
    private void showCommitDialog(OrderChangePrice orderChangePrice) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog3_layout, null);

        // The flight is captured now, so the commit uses the same row that was priced.
        final CheckShortAirBean bean = datas.get(clickPosition);

        TextView title1 = view.findViewById(R.id.dialog3_title1);
        TextView title2 = view.findViewById(R.id.dialog3_title2);
        title2.setVisibility(View.VISIBLE);
        title1.setText("温馨提示");


        String price1 = String.format("%.2f", orderChangePrice.getServicePrice());
        String price2 = String.format("%.2f", orderChangePrice.getEndorsePrice());
        orderChangePay = String.format("%.2f", orderChangePrice.getServicePrice() + orderChangePrice.getEndorsePrice());

        title2.setText("您确认改签吗？\n改签费用：" + price1 + "元" + "\n票面差价：" + price2 + "元");


        TextView btn1 = view.findViewById(R.id.dialog3_btn1);
        btn1.setText("我再看看");
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.dialog3_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userId", CommonResources.customerId);
                map.put("ticketId", ticketIds);
                map.put("bookDate", curDate);
                map.put("bookTimeId", bean.getBookTimeId());
                map.put("destProductId", bean.getId());

                // Reached only in change mode, where initOrderChange created this presenter.
                changeCommitPresenter.commitOrderChange(map);

                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.rl_main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = initPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored below the title and shifted up by the y200 dimension.
        popupWindow.showAsDropDown(mTitle, 0, -(int) getResources().getDimension(R.dimen.y200));

    }


    /**
     * Both day buttons clear the list, move curDate by one day and reload. Back first undoes
     * forward steps held in day, then adds backward steps up to backTotalDay, dimming itself at
     * the limit. Example with backTotalDay 2: two back taps give offsets -1 and -2 and dim the
     * button, and a third tap does nothing.
     */
    @OnClick({R.id.tv_last_day, R.id.tv_tomorrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_last_day:
                if (day > 0) {
                    clear();
                    // Dims the button when this tap returns to the start date and no earlier date
                    // is allowed.
                    if (day == 1 && backTotalDay == 0) {
                        tvLastDay.setAlpha(0.5f);
                    }
                    tvChooseDate.setText(getCurDate(--day));
                    if (TextUtils.isEmpty(providerId)) {
                        requestData(curDate);
                    } else {
                        requestAlterData();
                    }
                } else if (backTotalDay > 0 && backTotalDay > backDay) {
                    clear();
                    backDay++;
                    tvChooseDate.setText(getCurDate(-backDay));
                    if (backTotalDay == backDay) {
                        tvLastDay.setAlpha(0.5f);
                    }
                    if (TextUtils.isEmpty(providerId)) {
                        requestData(curDate);
                    } else {
                        requestAlterData();
                    }
                }
                break;

            case R.id.tv_tomorrow:
                clear();
                tvLastDay.setAlpha(1);
                // Stepping forward out of the past: with backDay 2, day becomes -2, backDay
                // becomes 1, and ++day gives offset -1, so day and backDay stay in step.
                if (backDay > 0) {
                    day = -backDay;
                    backDay--;
                }
                tvChooseDate.setText(getCurDate(++day));
                if (TextUtils.isEmpty(providerId)) {
                    requestData(curDate);
                } else {
                    requestAlterData();
                }
                break;
        }
    }

    /**
     * adapter is assigned together with datas in initData, so it is non-null whenever datas is.
     */
    private void clear() {
        curPage = 1;
        totalPages = 0;
        if (datas != null) {
            datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * URL-encodes both cities as UTF-8, appends them with curDate as query parameters to the share
     * base URL, then opens the share board with a fixed title and description.
     */
    @OnClick(R.id.share_icon)
    void clickShare() {
        String start = city.split("----")[0];
        String end = city.split("----")[1];
        try {
            start = new String(URLEncoder.encode(start, "UTF-8").getBytes());
            end = new String(URLEncoder.encode(end, "UTF-8").getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = ApiManager.SHRAR_BASE_URL_SHORT_AIR + "start=" + start + "&end=" + end + "&date=" + curDate;
        ShareUtil.openShareBoard(mContext, url, new ShareUtil.ShareInitListener() {
            @Override
            public String title(String type) {
                return city + " 从未如此近距离！";
            }

            @Override
            public String des(String des) {
                return "途飞飞邀您体验“城际航班”，从此距离更近！";
            }
        });
    }

    /**
     * Closes this screen when -2 is posted. Other Integer events are ignored, including the ones
     * this class posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(Integer finishFlag) {
        if (-2 == finishFlag) {
            finish();
        }
    }

    /**
     * Balances the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hands activity results to UMShareAPI so the share board opened in clickShare receives its
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After filling the list, saves the route as "start:end" in the "shortAirSearchCity" history,
     * then releases that service.
     */
    @Override
    public void success(final ArrayList<CheckShortAirBean> backResult) {
        hideLoading();
        initData(backResult);

        LocalHistoryLogService history = new LocalHistoryLogService(this, "shortAirSearchCity");
        history.saveHistory(city.split("----")[0] + ":" + city.split("----")[1]);
        history.execDestroy();
    }

    @Override
    public void failed(String code) {
        showDefaultTip();
        hideLoading();
    }

    /**
     * If payment is needed, opens PayTypeActivity with the total from the confirm popup and keeps
     * this screen open. Otherwise it posts -1, 0 and 3, opens the order detail screen and
     * finishes.
     */
    @Override
    public void onCommitSuccess(OrderChangeResult data) {
        if (data.isNeedPay()) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            bundle.putString("endorseId", data.getEndorseId());
            bundle.putString("price", orderChangePay);
            bundle.putBoolean("isChangeOrderPay", true);
            bundle.putString("from", "short");

            bundle.putString("reorder_type", "2");

            goActivity(PayTypeActivity.class, bundle);
        } else {
            hideLoading();
            showToast("订单改签成功");

            EventBus.getDefault().post(-1);
            EventBus.getDefault().post(0);
            EventBus.getDefault().post(3);

            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            bundle.putString("order_status", orderStatus);
            bundle.putString("order_type", orderType);
            goActivity(OrderDetailActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onCommitFail(String code) {
        hideLoading();
    }

    /**
     * With the price known, shows the confirm popup for the row at clickPosition.
     */
    @Override
    public void onOrderChangePriceSuccess(OrderChangePrice orderChangePrice) {
        hideLoading();
        showCommitDialog(orderChangePrice);
    }

    @Override
    public void onOrderChangePriceFail(String code) {
        hideLoading();
        showToast("请稍后再试！");
    }
}
