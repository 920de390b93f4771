/*
 * Lets the user pick a booking date on a month calendar and a time slot for a product. It then
 * either continues to order entry or, when started for an order change, prices and submits the
 * change. Loading is chained: the date-range result sets the calendar and the first chosen date.
 * The current hour is then read from a server response's Date header, a second service or the
 * device clock, and only after that are time slots requested. Slots are merged into a per-date map
 * of sorted lists, and a date click copies that date's list into the list the grid adapter shows
 * and re-tags each slot.
 */
package com.landemex.airtravel.ui.air_travel.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.common.utils.LogUtils;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.FlexibleCalendarView;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.BaseCellView;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.SquareCellView;
import com.landemex.airtravel.data.TokenApiManager;
import com.landemex.airtravel.data.TokenInitServer;
import com.landemex.airtravel.implview.ReserveDateView;
import com.landemex.airtravel.implview.common.ReserveTimesView;
import com.landemex.airtravel.model.common.ReserveDateBean;
import com.landemex.airtravel.model.common.ReserveTimesBean;
import com.landemex.airtravel.model.order.OrderChangePrice;
import com.landemex.airtravel.model.order.OrderChangeResult;
import com.landemex.airtravel.presenter.common.ReserveDatePresenter;
import com.landemex.airtravel.presenter.common.ReserveTimesPresenter;
import com.landemex.airtravel.presenter.order.OrderChangeCommitPresenter;
import com.landemex.airtravel.presenter.order.OrderChangePricePresenter;
import com.landemex.airtravel.ui.air_travel.adapter.ReserveTimeAdapter;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.order.OrderDetailActivity;
import com.landemex.airtravel.ui.order.interfaceView.OrderChangeCommitView;
import com.landemex.airtravel.ui.order.interfaceView.OrderChangePriceView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the calendar listeners and four presenter view callbacks, so presenter results arrive
 * here and drive the selection state kept in the fields below.
 */
public class ChooseOrderTimeActivity extends BaseActivity implements FlexibleCalendarView.OnMonthChangeListener, FlexibleCalendarView.OnDateClickListener, ReserveDateView, ReserveTimesView, OrderChangeCommitView, OrderChangePriceView {
    @BindView(R.id.iv_last_month)
    ImageView ivLastMonth;
    @BindView(R.id.iv_next_month)
    ImageView ivNextMonth;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.peaf_common_nav_menu)
    TopNavView peafCommonNavMenu;
    @BindView(R.id.calendar_view)
    FlexibleCalendarView calendarView;
    @BindView(R.id.gv_reserve_times)
    GridView gvReserveTimes;
    @BindView(R.id.tv_ok_btn)
    TextView tvOkBtn;
    private ReserveDatePresenter datePresenter;
    private ReserveTimesPresenter timesPresenter;
    /**
     * The list the grid adapter wraps; after creation it is cleared and refilled in place, so the
     * adapter keeps seeing the same object.
     */
    private ArrayList<ReserveTimesBean> datas;
    /**
     * Chosen day as zero-padded "yyyy-MM-dd", compared as a string with map keys, stock book dates
     * and DateUtils.getCurrentDate().
     */
    private String curChoosedDate;
    /**
     * Index in datas of the slot tagged "near", which is the one the confirm button sends; -1
     * means the chosen day has no selectable slot.
     */
    private int position = -1;
    private ReserveTimeAdapter adapter;
    private ArrayList<ReserveTimesBean> totalDatas = new ArrayList<>();
    private boolean isHasTime = true;
    /**
     * True once a "near" slot has been assigned during the current tagging pass, so later
     * available slots become "valid".
     */
    private boolean isFirstReserve;
    /**
     * Hour of day (0-23) used by nearReserveTimes to block slots that have already passed today.
     */
    private int hour;
    /**
     * Maps every bookable day in the allowed range to its merged, sorted slot list; the same
     * default bean objects are shared between days.
     */
    private Map<String, ArrayList<ReserveTimesBean>> dateCanReserveTime = new HashMap<>();
    private String productId;
    private String info;
    private boolean isOutDate;
    /**
     * Non-null only after an "order_change" intent; it switches the confirm button from order
     * entry to the change-price flow.
     */
    private String ticketIds;
    private String orderId;
    private String orderStatus;
    private String orderType;
    /**
     * Holds the service fee plus endorse price formatted with two decimals, passed on to payment.
     */
    private String orderChangePay;//支付价格
    private OrderChangeCommitPresenter changeCommitPresenter;
    private OrderChangePricePresenter orderChangePricePresenter;
    private PopupWindow popupWindow;
    private String reorderType;//是否是重新下单用

    /**
     * initOrderChange must run before the ticketIds check below, since it is what sets ticketIds;
     * it also overrides the productId read from the "productId" extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_order_choose);
        //注册事件
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        showLoading(getString(R.string.loading));
        initNav();
        initCalendarView();
        productId = getIntent().getStringExtra("productId");
        initOrderChange();
        datePresenter = new ReserveDatePresenter(ChooseOrderTimeActivity.this, this);
        addPresenter(datePresenter);
        datePresenter.getReserveDate(productId);
        timesPresenter = new ReserveTimesPresenter(this, this);
        addPresenter(timesPresenter);
        if (ticketIds != null) {
            orderChangePricePresenter = new OrderChangePricePresenter(mContext, this);
            addPresenter(orderChangePricePresenter);
        }
    }

    /**
     * "order_change" loads the order being changed and creates the commit presenter; "re_order"
     * reads the product and reorder flag; any other or missing action leaves these fields null.
     */
    private void initOrderChange() {
        String action = getIntent().getAction();
        if (action != null)
            switch (action) {
                case "order_change":
                    Bundle bundle = getIntent().getExtras();
                    ticketIds = bundle.getString("ticket_ids");
                    orderId = bundle.getString("order_id");
                    orderStatus = bundle.getString("order_status");
                    orderType = bundle.getString("order_type");
                    productId = bundle.getString("product_id");
                    changeCommitPresenter = new OrderChangeCommitPresenter(mContext, this);
                    addPresenter(changeCommitPresenter);
                    break;
                case "re_order":
                    productId = getIntent().getStringExtra("product_id");
                    reorderType = getIntent().getStringExtra("reorder_type");
                    break;
            }
    }


    /**
     * Cells reuse convertView when the grid offers one and only inflate a layout when it is null.
     */
    private void initCalendarView() {
        calendarView.setCalendarView(new FlexibleCalendarView.CalendarView() {
            @Override
            public BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    cellView = (BaseCellView) LayoutInflater.from(ChooseOrderTimeActivity.this).inflate(R.layout.calendar1_date_cell_view, null);
                }

                // Set text color for date outside the month.
                if (cellType == BaseCellView.OUTSIDE_MONTH) {
                    cellView.setTextColor(getResources().getColor(R.color.date_outside_month_text_color_activity_1));
                }
                return cellView;
            }

            @Override
            public BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent) {
                BaseCellView cellView = (BaseCellView) convertView;
                if (cellView == null) {
                    cellView = (SquareCellView) LayoutInflater.from(ChooseOrderTimeActivity.this).inflate(R.layout.calendar1_week_cell_view, null);
                }
                return cellView;
            }

            // Shows just the first character of the default day name, so a value such as "Mon"
            // displays as "M".
            @Override
            public String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue) {
                // Set first letter of day names as day names
                
                return String.valueOf(defaultValue.charAt(0));
            }
        });
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnDateClickListener(this);
    }

    @OnClick({R.id.iv_last_month, R.id.iv_next_month})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last_month:
                calendarView.moveToPreviousMonth();
                break;
            case R.id.iv_next_month:
                calendarView.moveToNextMonth();
                break;
        }
    }

    /**
     * Refreshes the header text for the month the calendar moved to.
     */
    @Override
    public void onMonthChange(int year, int month, int direction) {
        Calendar.getInstance().set(year, month, 1);
        updateDate(year, month);
    }

    private void updateDate(int year, int month) {
        // month is zero-based, hence the +1 (index 0 shows as 1月).
        tvDate.setText(year + "年" + (month + 1) + "月");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onDateClick(int year, int month, int day) {
        // Builds the key with zero padding because map keys use "yyyy-MM-dd"; month index 4 and
        // day 7 give "-05-07", while index 10 and day 12 stay "-11-12".
        curChoosedDate = year + "-" + (month + 1) + "-" + day;
        if (month < 9 && day < 10)
            curChoosedDate = year + "-0" + (month + 1) + "-0" + day;
        else if (month < 9)
            curChoosedDate = year + "-0" + (month + 1) + "-" + day;
        else if (day < 10)
            curChoosedDate = year + "-" + (month + 1) + "-0" + day;
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        // Refills datas first so the tagging pass that follows works on the newly chosen day's
        // slots.
        validTimeData();
        updateTimeStatus();
    }

    /**
     * Copies the chosen day's merged list into datas; a day outside the bookable range matches no
     * key, leaving datas empty and position -1.
     */
    private void validTimeData() {
        if (datas != null)
            datas.clear();
        for (String key : dateCanReserveTime.keySet()) {
            if (curChoosedDate.equals(key)) {
                datas.addAll(dateCanReserveTime.get(key));
                break;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void updateTimeStatus() {
        // Reset is required because setTimeStatus gives "near" only to the first available slot of
        // a pass; stale values would leave no default selection or point at another day's index.
        position = -1;//将标记位置状态初始化才可以正确判断
        isFirstReserve = false;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                ReserveTimesBean bean = datas.get(i);
                setTimeStatus(i, bean);
            }
            adapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(gvReserveTimes);
        }
    }

    /**
     * Every path assigns a tag, which matters because beans are shared between days and still
     * carry tags from the last day viewed.
     */
    private void setTimeStatus(int i, ReserveTimesBean bean) {
        boolean isExpired = false;
        // A stock entry for this exact day with stock "0" marks the slot sold out; entries for
        // other days are ignored.
        if (bean.getStockDetails().size() > 0) {//这个参数为0的时候不处理
            for (int j = 0; j < bean.getStockDetails().size(); j++) {
                if (bean.getStockDetails().get(j).getBookDate().compareTo(curChoosedDate) == 0) {
                    if ("0".equals(bean.getStockDetails().get(j).getStocks())) {
                        bean.setTag("expired");
                        isExpired = true;
                    }
                }
            }
        }
        // A default stock of zero marks the slot sold out on any day.
        if (bean.getDefaultStocks() == 0) {
            bean.setTag("expired");
            isExpired = true;
        }
        // Only today's slots are checked against the current hour; an already expired slot that
        // has passed is re-tagged "invalid".
        if (DateUtils.getCurrentDate().compareTo(curChoosedDate) == 0)//当前日期预定
        {
            if (nearReserveTimes(bean.getStartTime(), bean.getEndTime()) == -1)//不能选
                bean.setTag("invalid");
            else if (nearReserveTimes(bean.getStartTime(), bean.getEndTime()) == 1)//可以选
            {
                if (isFirstReserve) {
                    if (!isExpired)
                        bean.setTag("valid");
                } else {
                    if (!isExpired) {
                        bean.setTag("near");
                        position = i;
                        isFirstReserve = true;
                    }
                }
            }
        }//不是当前日期预定时间
        else {
            // On other days the first slot that is not sold out becomes the default "near" choice
            // and later ones become "valid".
            if (isFirstReserve) {
                if (!isExpired)
                    bean.setTag("valid");
            } else {
                if (!isExpired) {
                    bean.setTag("near");
                    position = i;
                    isFirstReserve = true;
                }
            }
        }
    }


    /**
     * Creates datas before the merge so handleCanReserveDateAndAllTime can add the chosen day's
     * slots to it.
     */
    private void handleData(ArrayList<ReserveTimesBean> arrayListBackResult) {
        datas = new ArrayList<>();
        validTimeData(arrayListBackResult);
        setStatus();
    }

    /**
     * Tags the initial day's slots, or marks all of them "invalid" when isOutDate is set.
     */
    private void setStatus() {
        for (int i = 0; i < datas.size(); i++) {
            ReserveTimesBean bean = datas.get(i);
            if (isOutDate)
                bean.setTag("invalid");
            else {
                setTimeStatus(i, bean);
            }
        }
    }

    private void validTimeData(ArrayList<ReserveTimesBean> arrayListBackResult) {
        handleCanReserveDateAndAllTime(arrayListBackResult);//处理可售天数和当日可售时间
    }


    /**
     * Expands the date range stored by success into one map key per day, then builds each day's
     * slot list from the default slots plus that day's special entries.
     */
    private void handleCanReserveDateAndAllTime(ArrayList<ReserveTimesBean> arrayListBackResult) {
        String startDate = CommonResources.getStartDate();
        String endDate = CommonResources.getEndDate();
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        Date start = null, end = null;
        try {
            start = fmt.parse(startDate);
            end = fmt.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //可预定起始时间
        int temp = DateUtils.getGapCount(Calendar.getInstance().getTime(), start);
        if (temp < 0) {
            start = Calendar.getInstance().getTime();
        }
        int days = DateUtils.getGapCount(start, end);
        String startTime;    //可预定时间范围内的日期也就是作为key的日期
        // Inclusive loop: a gap of 2 days yields three keys, the start day and the two following
        // days.
        for (int i = 0; i < days + 1; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.add(Calendar.DATE, i);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            startTime = sdf.format(calendar.getTime());
            dateCanReserveTime.put(startTime, null);
        }
        ArrayList<ReserveTimesBean> sepcialBean = new ArrayList<>();
        ArrayList<ReserveTimesBean> tempBean = new ArrayList<>();
        int j;
        // Slots without an effect date apply to every day; slots with one apply only to that day.
        for (j = 0; j < arrayListBackResult.size(); j++) {
            if (arrayListBackResult.get(j).getEffectDate() == null)//属于默认时间
                tempBean.add(arrayListBackResult.get(j));
            else
                sepcialBean.add(arrayListBackResult.get(j));
        }
        // Each day starts from a new list holding the default slot references and then applies
        // that day's overrides.
        for (String key : dateCanReserveTime.keySet()) {
            ArrayList<ReserveTimesBean> bean = new ArrayList<>();
            bean.addAll(tempBean);
            for (j = 0; j < sepcialBean.size(); j++) {
                if (key.equals(sepcialBean.get(j).getEffectDate())) {
                    boolean isFirst = false; //一个defBookTimeId 只要第一个IsEnable
                    for (int z = 0; z < tempBean.size(); z++) {
                        // A special slot naming a default id replaces that default for this day,
                        // or just removes it when the special slot is disabled.
                        if (sepcialBean.get(j).getDefBookTimeId() != null) { //Enable会地默认时间中对应defTimeId时间内删除
                            if (sepcialBean.get(j).getDefBookTimeId().equals(tempBean.get(z).getId())) {
                                if (sepcialBean.get(j).isIsEnable())
                                    bean.add(sepcialBean.get(j));
                                bean.remove(tempBean.get(z));
                            }
                        } else {
                            // A special slot with no default id is an extra slot; the inner loop
                            // runs once per default, so isFirst keeps it from being added more
                            // than once.
                            if (sepcialBean.get(j).isIsEnable() && sepcialBean.get(j).getDefBookTimeId() == null) {
                                if (!isFirst) {
                                    bean.add(sepcialBean.get(j));
                                    isFirst = true;
                                }
                            }
                        }
                    }
                }
            }
            // Bubble sort by start then end time using string comparison, which is chronological
            // only while times share a fixed width such as zero-padded "HH:mm".
            for (int i = 0; i < bean.size() - 1; i++)                            //由小至大排序
                for (j = 1; j < bean.size() - i; j++) {
                    if ((bean.get(j - 1).getStartTime().compareTo(bean.get(j).getStartTime()) > 0)
                            || (bean.get(j - 1).getEndTime().compareTo(bean.get(j).getEndTime()) > 0)) {
                        ReserveTimesBean swap = bean.get(j - 1);
                        bean.set(j - 1, bean.get(j));
                        bean.set(j, swap);
                    }
                }
            // curChoosedDate was set by success before times were requested, so this fills the
            // initial grid for that day.
            if (key.equals(curChoosedDate)) {//根据日期获取当前日期的预定数据
                datas.addAll(bean);
            }
            dateCanReserveTime.put(key, bean);
            LogUtils.e("key---value", key + "===" + new Gson().toJson(bean).toString());
        }
    }

    /**
     * Needs a selected slot (position not -1) and a valid range; change mode asks for a change
     * price first, otherwise the choice goes to order entry.
     */
    @OnClick(R.id.tv_ok_btn)
    public void onClick() {
        if (position == -1)
            showToast("当前日期没有可预约时间");
        else if (isOutDate)
            showToast(info);
        else if (ticketIds != null) {
            showLoading("");
            Map<String, String> map = new HashMap<>();
            map.put("ticketId", ticketIds);
            map.put("bookDate", curChoosedDate);
            // position indexes datas, so the id sent is that of the slot tagged "near".
            map.put("bookTimeId", datas.get(position).getId());
            map.put("destProductId", productId);
            orderChangePricePresenter.getOrderChangePrice(map);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("date", curChoosedDate);
            // The time value packs "start-end" and the slot id separated by a space, for example
            // "09:00-10:00" followed by the id.
            bundle.putString("time", datas.get(position).getStartTime() + "-" + datas.get(position).getEndTime() + " " + datas.get(position).getId());
            bundle.putString("productId", productId);
            if ("1".equals(reorderType))
                bundle.putString("reorder_type", "1");
            goActivity(ATWriteOrderActivity.class, bundle);
        }
    }

    /**
     * Shows the service fee and price difference and, on confirmation, submits the change with the
     * same date, slot and product used for pricing.
     */
    private void showCommitDialog(OrderChangePrice orderChangePrice) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog3_layout, null);
        ((TextView) view.findViewById(R.id.dialog3_title1)).setText("改签信息");
        TextView textView2 = view.findViewById(R.id.dialog3_title2);
        textView2.setVisibility(View.VISIBLE);
        textView2.setPadding(0, 0, 0, 0);
        String price1 = String.format("%.2f", orderChangePrice.getServicePrice());
        String price2 = String.format("%.2f", orderChangePrice.getEndorsePrice());
        // A service fee of 10.5 and endorse price of 20 give "30.50", the amount passed to payment
        // if the change needs paying.
        orderChangePay = String.format("%.2f", orderChangePrice.getServicePrice() + orderChangePrice.getEndorsePrice());
        textView2.setText("您确认改签吗？\n" + "改签费用：" + price1 + "元" + "\n票面差价：" + price2 + "元");
        textView2.setGravity(Gravity.CENTER);
        ((TextView) view.findViewById(R.id.dialog3_btn1)).setText("我再看看");
        view.findViewById(R.id.dialog3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.dialog3_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads datas and position at click time, so the slot is whatever is selected when
                // the user confirms.
                Map<String, String> map = new HashMap<>();
                map.put("userId", CommonResources.customerId);
                map.put("ticketId", ticketIds);
                map.put("bookDate", curChoosedDate);
                map.put("bookTimeId", datas.get(position).getId());
                map.put("destProductId", productId);
                changeCommitPresenter.commitOrderChange(map);
                popupWindow.dismiss();
            }
        });
        popupWindow = initPop(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored under the top navigation view, lifted by the y200 dimension.
        popupWindow.showAsDropDown(peafCommonNavMenu, 0, -(int) getResources().getDimension(R.dimen.y200));
    }

    /**
     * Compares whole hours only: with hour 14, slot 09:00-14:00 returns -1 because both hours are
     * reached, while 13:00-15:00 returns 1 because the end hour is still ahead.
     */
    public int nearReserveTimes(String startTime, String endeTime) {
        String[] s = startTime.split(":");
        String[] end = endeTime.split(":");
        if (hour >= Integer.parseInt(s[0]) && hour >= Integer.parseInt(end[0]))
            return -1;//不能选
        else
            return 1;//可以选
    }

    /**
     * Sizes the grid to show all rows at once, assuming three columns per row.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setListViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int count;
        // Row count is the ceiling of items over three: 7 items give 7/3 + 1 = 3 rows, 6 items
        // give 2.
        if ((listAdapter.getCount()) % 3 == 0)
            count = listAdapter.getCount() / 3;
        else
            count = listAdapter.getCount() / 3 + 1;

        int totalHeight = 0;
        for (int i = 0, len = count; i < len; i++) {
            // Measures one item per row (items 0 to count-1) with unspecified specs and treats its
            // height as the row height.
            View listItem = listAdapter.getView(i, null, gridView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // params.height最后得到整个GridView完整显示需要的高度
        params.height = totalHeight + (gridView.getVerticalSpacing() * (count));
        gridView.setLayoutParams(params);
    }

    /**
     * Only the value -2 closes this screen; the -1, 0 and 3 values posted in onCommitSuccess do
     * not match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程
    public void finishEvent(Integer finishFlag) {
        if (-2 == finishFlag)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * First source for the current hour: a Date header from this service's response leads to
     * requestNetHour; a missing header or a failure falls back to requestBaiDuTime.
     */
    private void requestTime() {
        TokenInitServer service = TokenApiManager.create2(TokenInitServer.class);
        Call<Object> request = service.getTime();
        // One-element array so the anonymous callback can store the headers in a final local.
        final Headers[] headers = new Headers[1];
        request.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                headers[0] = response.headers();
                if (headers[0] != null && !TextUtils.isEmpty(headers[0].get("Date")))
                    requestNetHour(headers);
                else
                    requestBaiDuTime();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                requestBaiDuTime();
                hideLoading();
            }
        });
    }

    /**
     * Second source for the hour; without a usable Date header the device clock is used, and slot
     * loading starts in every branch.
     */
    private void requestBaiDuTime() {
        final Headers[] headers = new Headers[1];
        TokenInitServer service = TokenApiManager.create3(TokenInitServer.class);
        Call<Object> request = service.getBaiDuTime();
        request.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                headers[0] = response.headers();
                if (headers[0] != null && !TextUtils.isEmpty(headers[0].get("Date")))
                    requestNetHour(headers);
                else {
                    requestHostHour();
                    requestReserveTimes();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                requestHostHour();
                requestReserveTimes();
            }
        });
    }


    /**
     * Parses the HTTP Date header, then formats its hour with "HH" in the device's default time
     * zone before requesting slots.
     */
    private void requestNetHour(Headers[] headers) {
        // 转换GMT格式的时间
        Date date = new java.util.Date(headers[0].get("Date"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String timeStr = simpleDateFormat.format(date);
        hour = Integer.parseInt(timeStr);
        requestReserveTimes();
    }

    /**
     * Device-clock fallback, used only when neither response gave a Date header.
     */
    private void requestHostHour() {
        hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);  //本地时间
    }

    private void requestReserveTimes() {
        timesPresenter.getReserveTimes(productId);
    }

    /**
     * A change that needs payment goes to the payment screen with the formatted amount; otherwise
     * other screens are notified, the order detail opens and this screen finishes.
     */
    @Override
    public void onCommitSuccess(OrderChangeResult data) {
        if (data.isNeedPay()) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", orderId);
            bundle.putString("price", orderChangePay);
            bundle.putString("endorseId", data.getEndorseId());
            bundle.putString("from", "air");
            bundle.putString("reorder_type", "1");
            bundle.putBoolean("isChangeOrderPay", true);
            goActivity(PayTypeActivity.class, bundle);
        } else {
            hideLoading();
            showToast("订单改签成功");
            // Broadcasts refresh values to subscribers; this screen ignores them since finishEvent
            // reacts only to -2.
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
     * Stores the bookable range in CommonResources, where handleCanReserveDateAndAllTime reads it,
     * and sets curChoosedDate before requestTime so the slot results fill the right day.
     */
    @Override
    public void success(ReserveDateBean reserveDateBeanBackResult) {
        hideLoading();
        String startDate = reserveDateBeanBackResult.getStartDate();
        String endDate = reserveDateBeanBackResult.getEndDate();
        CommonResources.setStartDate(startDate);
        CommonResources.setEndDate(endDate);
        try {
            // A start before today moves to today, as the bookable days do.
            if (startDate.compareTo(DateUtils.getCurrentDate()) < 0) {
                startDate = DateUtils.getCurrentDate();
            }
            curChoosedDate = startDate;
            // Expects "yyyy-MM-dd"; a non-numeric part skips the calendar positioning through the
            // catch.
            String year = startDate.split("-")[0];
            String month = startDate.split("-")[1];
            calendarView.setDisplayYear(Integer.parseInt(year));
            // The calendar takes zero-based months, so "05" becomes index 4.
            calendarView.setDisplayMonth(Integer.parseInt(month) - 1);
            tvDate.setText(year + "年" + Integer.parseInt(month) + "月");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        calendarView.refreshData();
        requestTime();
    }

    /**
     * 获取预定时间后回调
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void successTimes(ArrayList<ReserveTimesBean> arrayListBackResult) {
        // An empty result builds no map or adapter, so date clicks find datas still null and
        // nothing is tagged.
        hideLoading();
        if (arrayListBackResult.size() > 0) {
            totalDatas.addAll(arrayListBackResult);
            handleData(arrayListBackResult);
            adapter = new ReserveTimeAdapter(this, datas);
            gvReserveTimes.setAdapter(adapter);
            gvReserveTimes.
                    setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Only "valid" slots can be chosen; they exist only after a "near"
                            // slot set position, so the old selection can be reset to "valid"
                            // before moving the selection to i.
                            String tag = datas.get(i).getTag();
                            if ("valid".equals(tag)) {
                                datas.get(i).setTag("near");
                                datas.get(position).setTag("valid");
                                position = i;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
            setListViewHeightBasedOnChildren(gvReserveTimes);
        }
    }

    @Override
    public void fail(String code) {
        hideLoading();
    }

    @Override
    public void onOrderChangePriceSuccess(OrderChangePrice orderChangePrice) {
        hideLoading();
        showCommitDialog(orderChangePrice);
    }

    @Override
    public void onOrderChangePriceFail(String code) {
        hideLoading();
    }
}
