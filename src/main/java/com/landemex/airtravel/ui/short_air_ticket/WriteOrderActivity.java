/*
 * Runs the order-entry screen for a short flight: it collects passengers, a contact phone,
 * optional insurance and a coupon, keeps a running total, submits the order and opens the payment
 * screen. onCreate reads the intent extras and starts three requests (order setup data, customer
 * profile, available coupons), whose callbacks fill the views and create the ticket-type and
 * extras state. Passengers come back from AddRideAirPeopleActivity through onActivityResult, and
 * each passenger or insurance change recomputes totalPrice, which setTotalPrice shows after taking
 * off the coupon. EventBus events bring coupon choices and a finish signal, so the activity
 * registers in onCreate and unregisters in onDestroy.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.HtmlTextUtils;
import com.landemex.airtravel.common.utils.LogUtils;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.utils.ScreenUtil;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.implview.coupon.AvailCouponView;
import com.landemex.airtravel.implview.short_air.InitOrderView;
import com.landemex.airtravel.model.ContactBean;
import com.landemex.airtravel.model.common.ExtrasBean;
import com.landemex.airtravel.model.coupon.CouponAvailableListBean;
import com.landemex.airtravel.model.mine.CusInfoBean;
import com.landemex.airtravel.model.shortAir.InitOrderBean;
import com.landemex.airtravel.presenter.coupon.AvailableCouponListPresenter;
import com.landemex.airtravel.presenter.mine.MinePresenter;
import com.landemex.airtravel.presenter.shortAir.InitOrderPresenter;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.common.adapter.SafeAdapter;
import com.landemex.airtravel.ui.coupon.AvailableCouponActivity;
import com.landemex.airtravel.ui.mine.interfaceView.MineView;
import com.landemex.airtravel.ui.short_air_ticket.adapter.OrderDetailPopAdapter;
import com.landemex.airtravel.ui.short_air_ticket.adapter.RideAirPeopleAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 填写订单
 */

public class WriteOrderActivity extends BaseActivity implements InitOrderView, MineView, AvailCouponView {


    @BindView(R.id.peaf_common_nav_menu)
    TopNavView peafCommonNavMenu;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.choose_air_model)
    TextView chooseAirModel;
    @BindView(R.id.need_time)
    TextView needTime;
    @BindView(R.id.start_airport)
    TextView startAirport;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_airport)
    TextView endAirport;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.order_detail_icon)
    ImageView orderDetailIcon;
    @BindView(R.id.add_ride_air_people)
    TextView addRideAirPeople;
    @BindView(R.id.sumbit_btn)
    TextView sumbitBtn;
    @BindView(R.id.total_price)
    TextView totalPriceTv;

    @BindView(R.id.ride_air_people_lst)
    ListView rideAirPeopleLst;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.tv_back_and_endorse_declare)
    TextView tvBackAndEndorseDeclare;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.lv_safe_lst)
    ListView lvSafeLst;
    @BindView(R.id.ll_safe_line)
    LinearLayout safeLine;
    @BindView(R.id.start_city)
    TextView startCity;
    @BindView(R.id.end_city)
    TextView endCity;
    @BindView(R.id.ticket_notice_line)
    LinearLayout ticketNoticeLine;
    @BindView(R.id.right_to)
    ImageView rightTo;
    @BindView(R.id.coupon_title)
    TextView couponTitle;
    @BindView(R.id.coupon_avai_item)
    TextView couponAvaiItem;
    @BindView(R.id.coupon_state)
    TextView couponState;
    @BindView(R.id.coupon_line)
    RelativeLayout couponLine;


    /**
     * Tracks whether the order-detail popup is showing, so the detail icon toggles it open or
     * closed.
     */
    private boolean isShowPop;
    private View view;
    private ListView lvRidePeople;
    private ListView ticketDetail;
    private PopupWindow popupWindow;
    private RideAirPeopleAdapter adapter;
    private final int ADD_RIDE_PEOPLE_REQUEST_CODE = 1;
    /**
     * Selected passengers, kept index-aligned with ids so one delete position removes the matching
     * entry from both lists.
     */
    private ArrayList<ContactBean> datas = new ArrayList<>();
    private InitOrderBean beanBackResult;
    /**
     * Ticket-type lines (adult and/or child) shown in the popup, rebuilt from datas by
     * handleChoosePersonType.
     */
    private ArrayList<ExtrasBean> orderInfoBeans = new ArrayList<>();
    /**
     * Server-given extras plus every insurance the user ticks; this list drives the extras part of
     * the total and is sent as "extras" on submit.
     */
    private ArrayList<ExtrasBean> otherExtrasBeen = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Insurance options shown in lvSafeLst, each carrying its own chosen flag.
     */
    private ArrayList<ExtrasBean> insureExtrasBeen = new ArrayList<>();
    private List<ExtrasBean> insureExtrasBeanList = new ArrayList<>();
    private SafeAdapter safeAdapter;
    private TextView couponMoneyPop;
    private OrderDetailPopAdapter popAdapter;
    private OrderDetailPopAdapter popOtherAdapter;
    /**
     * Running total before any coupon; setTotalPrice subtracts the coupon only for display.
     */
    private BigDecimal totalPrice = BigDecimal.ZERO;
    private ExtrasBean beanChild;
    private ExtrasBean beanAdult;
    private InitOrderPresenter presenter;
    /**
     * Counts finished setup replies; requestTimes hides the loading view when it reaches 2.
     */
    private int times;

    private String couponId;//优惠券ID
    /**
     * Stays null until onSuccess gets a list, and the coupon row then shows a toast instead of
     * opening the coupon screen.
     */
    private List<CouponAvailableListBean> avaiResult = null;//可用优惠券列表集合
    /**
     * Index of the chosen coupon in avaiResult; -1 means the user chose no coupon.
     */
    private int mSelectedPos;
    private RelativeLayout couponRelaPop;
    private String skuId;//服务id
    private String bookTimeId;
    private String productId;
    private String date;
    private String reorderType;
    private String id;
    /**
     * Face value of the chosen coupon as a string; null or "" means no discount is applied.
     */
    private String parValueCoupon;
    private MinePresenter minePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_write);
        // Registered before any request starts so coupon and finish events posted later reach this
        // instance.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initNav();
        // Must run before the setup request, because it fills productId and bookTimeId used in the
        // parameters below.
        initIntentData();
        initView();
        showLoading(getString(R.string.loading));
        presenter = new InitOrderPresenter(this, this);
        addPresenter(presenter);
        Map<String, String> param = new HashMap<>();
        param.put("productId", productId);
        param.put("bookTimeId", bookTimeId);
        presenter.getInitData(param);

        minePresenter = new MinePresenter(this, this);
        addPresenter(minePresenter);
        // The profile reply fills the phone field; it and the setup reply are the two answers
        // counted by requestTimes.
        minePresenter.getCusInfo(CommonResources.customerId);

        defaultPrice("￥0.00",totalPriceTv);

        AvailableCouponListPresenter availableCouponListPresenter = new AvailableCouponListPresenter(this,this);
        addPresenter(availableCouponListPresenter);
        availableCouponListPresenter.getAvaiCouponData(CommonResources.getCustomerId());
        // Creates the popup and its coupon views, which onSuccess, freshEvent and freshEventCoupon
        // write into.
        initPopLayout();
    }

    /**
     * 接收可用优惠券列表的数据
     *
     * @param avaiCoupon
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEvent(CouponAvailableListBean avaiCoupon) {

        if (avaiCoupon != null) {
            couponAvaiItem.setVisibility(View.VISIBLE);
            couponState.setText("-￥" + new BigDecimal(avaiCoupon.getParValue()).setScale(2).toString());
            mSelectedPos = avaiCoupon.getPosition();
            parValueCoupon = avaiCoupon.getParValue();
            couponId = avaiCoupon.getId();
            couponMoneyPop.setText("-￥" + new BigDecimal(parValueCoupon).setScale(2).toString());
            couponRelaPop.setVisibility(View.VISIBLE);
            setTotalPrice();
        }
    }

    /**
     * A string event of "100" clears the coupon: hides the popup discount row, sets the position
     * to -1, empties value and id, and refreshes the total so no discount is taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEventCoupon(String pos) {

        if ("100".equals(pos)) {
            couponRelaPop.setVisibility(View.GONE);
            couponState.setText(getResources().getString(R.string.nouse_coupon));
            mSelectedPos = -1;
            parValueCoupon = "";
            couponId = "";
            setTotalPrice();
        }
    }

    /**
     * Renders the label "总额:" in grey and the given amount in red into the total view; every shown
     * total passes through here.
     */
    private void defaultPrice(String msg,TextView totalPrice){
        HtmlTextUtils.setDoubleColorText("总额:", "#666666", msg, "#f44335", 16d, 20d, totalPrice);
    }

    /**
     * Inflates the popup once; tapping its root view closes it and resets isShowPop.
     */
    private void initPopLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.write_order_pop, null);
        view.findViewById(R.id.view_trans_part);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                isShowPop = false;
            }
        });
        lvRidePeople = view.findViewById(R.id.ride_people_lst);
        ticketDetail = view.findViewById(R.id.ticket_detail_lst);
        couponMoneyPop = view.findViewById(R.id.coupon_money_pop);
        couponRelaPop = view.findViewById(R.id.coupon_rela_pop);
        // Popup height is the screen height minus y85, and also minus the navigation bar height
        // when the device has one, so the popup ends above the bottom bar.
        int h = ScreenUtil.getHeight(this) -(int)  getResources().getDimension(R.dimen.y85) ;
        if(checkDeviceHasNavigationBar(this)){
            h = ScreenUtil.getHeight(this) - (int) getResources().getDimension(R.dimen.y85) - getNavigationBarHeight(this);
        }
        popupWindow = initPop(view, ViewGroup.LayoutParams.MATCH_PARENT, h);
    }

    /**
     * 初始化从上个页面传过来的数据
     */

    private void initIntentData() {
        // Any missing or malformed extra throws here and is swallowed, leaving the later fields
        // unset.
        try {
            Intent intent = getIntent();
            reorderType = intent.getStringExtra("reorder_type");
            date = intent.getStringExtra("date");
            // A "yyyy-MM-dd" date is shown as "MM-dd", while the full string is kept in date for
            // bookDate on submit.
            startDate.setText(date.split("-")[1] + "-" + date.split("-")[2]);
            // The "time" extra packs start, end and booking id joined by "-", e.g. "08:00-09:30-7"
            // gives start 08:00, end 09:30 and bookTimeId "7".
            String[] time = intent.getStringExtra("time").split("-");
            startTime.setText(time[0]);
            endTime.setText(time[1]);
            bookTimeId = time[2];
            productId = intent.getStringExtra("productId");
        } catch (Exception e) {
        }

    }

    /**
     * Gives the city, time and airport views one shared width, so the three line up. The width is
     * the largest of name length × y40, city length × y50 and time length × y72, capped at y338.
     * cityId is the id of the city view, which the time sits below; timeId is the id of the time
     * view, which the airport sits below.
     */
    private void setAttr(TextView startAirport, String str, TextView startCity, TextView startTime, int cityId, int timeId, boolean isRight) {
        int width1 = str.length() * (int) getResources().getDimension(R.dimen.y40);
        int city = startCity.getText().length() * (int) getResources().getDimension(R.dimen.y50);
        int time = startTime.getText().length() * (int) getResources().getDimension(R.dimen.y72);
        int temp = width1 > city ? width1 : city;
        temp = temp > time ? temp : time;
        if (temp > ((int) getResources().getDimension(R.dimen.y338))) {
            temp = (int) getResources().getDimension(R.dimen.y338);
        }
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(temp, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // isRight pins all three views to the right edge of the parent, which is how the arrival
        // side mirrors the departure side.
        if (isRight) {
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        startCity.setGravity(Gravity.CENTER);
        startCity.setLayoutParams(param);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(temp, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (isRight) {
            param2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        // Stacking city, then time below it, then airport below the time keeps the three as one
        // centred column of equal width.
        param2.addRule(RelativeLayout.BELOW, cityId);
        startTime.setGravity(Gravity.CENTER);
        startTime.setLayoutParams(param2);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(temp, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (isRight) {
            param1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        param1.addRule(RelativeLayout.BELOW, timeId);
        startAirport.setGravity(Gravity.CENTER);
        startAirport.setLayoutParams(param1);
        startAirport.setText(str);
    }

    private void initView() {
        Drawable drawable = getResources().getDrawable(R.drawable.add_ride_air_people);
        // setCompoundDrawables uses the drawable's own bounds, so the bounds are set first to a
        // y54 square.
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.y54), (int) getResources().getDimension(R.dimen.y54));
        addRideAirPeople.setCompoundDrawables(drawable, null, null,null);
        addRideAirPeople.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.x10));
    }

    /**
     * Handles all clicks on the form; each case is independent of the others.
     */
    @OnClick({R.id.order_detail_icon, R.id.add_ride_air_people, R.id.input_phone, R.id.sumbit_btn,R.id.coupon_line,R.id.notice,R.id.ticket_notice_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ticket_notice_line:
                goWebActivity("预订须知",ApiManager.BASE_URL+"spages/protocol/notice.jsp");
                break;
            case R.id.notice:
                goWebActivity("内容声明",ApiManager.BASE_URL+"spages/protocol/order_content_notice.jsp");
                break;
            case R.id.order_detail_icon:
                // The popup only opens once at least one passenger is chosen; it drops down from
                // the nav bar moved up by y150.
                if (datas != null && datas.size() > 0) {
                    if (!isShowPop) {
                        popupWindow.showAsDropDown(peafCommonNavMenu, 0, -(int) getResources().getDimension(R.dimen.y150));
                        isShowPop = true;
                    } else {
                        popupWindow.dismiss();
                        isShowPop = false;
                    }
                }
                break;
            case R.id.sumbit_btn:
                // Checks run in order: at least one passenger, then a non-empty phone, then a
                // match against the mobile-number pattern; only then is the order built.
                if (datas.size() == 0) {
                    showToast("请添加乘机人");
                } else if (TextUtils.isEmpty(inputPhone.getText().toString().trim())) {
                    showToast("请填写手机号");
                } else if(!RegexpUtils.validate(inputPhone.getText().toString().trim(), "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[012356789]\\d{8}|17[0678]\\d{8}|1[69]\\d{9}")){
                    showToast("手机号格式不正确！");
                }else {
                    showLoading(getString(R.string.loading));
                    JSONObject object = new JSONObject();
                    try {
                        object.put("userId", CommonResources.getCustomerId());
                        String phone = inputPhone.getText().toString();
                        object.put("phoneNo", phone);
                        object.put("prodId", productId);
                        object.put("bookTimeId", bookTimeId);
                        object.put("bookDate", date);
                        // beanAdult and beanChild exist only after the setup reply, and both
                        // prices are sent whatever the mix of passengers.
                        object.put("priceAdult",beanAdult.getPrice());
                        object.put("priceChild",beanChild.getPrice());
                        // An empty ucpId is sent when no coupon is chosen, so the key is always
                        // present.
                        if(couponId != null && !"".equals(couponId)){
                            object.put("ucpId",couponId);
                        }else{
                            object.put("ucpId","");
                        }
                        JSONArray skus = new JSONArray();
                        JSONObject sku = new JSONObject();
                        sku.put("skuId", skuId);
                        sku.put("num", "" + datas.size());
                        // Passenger ids are joined with commas and the trailing comma cut off,
                        // e.g. ids "a" and "b" give "a,b,", sent as "a,b".
                        String passengerIds = "";
                        for (int i = 0; i < datas.size(); i++) {
                            passengerIds += datas.get(i).getId() + ",";
                        }
                        sku.put("passengerId", passengerIds.substring(0, passengerIds.length() - 1));
                        skus.put(sku);
                        object.put("sku", skus);
                        JSONArray extras = new JSONArray();
                        // Each entry of otherExtrasBeen, including ticked insurance, goes out as
                        // its id and its count, which is the passenger count.
                        for (int i = 0; i < otherExtrasBeen.size(); i++) {
                            JSONObject obj = new JSONObject();
                            obj.put("extLinkId", otherExtrasBeen.get(i).getId());
                            obj.put("num",otherExtrasBeen.get(i).getCount());
                            extras.put(obj);
                        }

                        object.put("extras",extras);

                        // The request is built with org.json and then reparsed into a Gson
                        // JsonObject, the type the submit call takes.
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(object.toString(), JsonObject.class);
                        LogUtils.e("JsonObject", jsonObject.toString());
                        presenter.submitOrder(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.coupon_line:
               // Sends the whole coupon list and the current selection index to the coupon screen
               // so it can mark the chosen one.
               if(avaiResult != null){
                   Bundle buddle = new Bundle();
                   buddle.putSerializable("avaiResult", (Serializable) avaiResult);
                   buddle.putInt("SelectedPos",mSelectedPos);
                   goActivity(AvailableCouponActivity.class,buddle);
               }else{
                   showToast("暂无可用优惠券");
               }
                break;
            case R.id.add_ride_air_people:
                Intent intent = new Intent(this, AddRideAirPeopleActivity.class);
                Bundle bundle = new Bundle();
                // The current passenger ids go with the request so the picker knows who is already
                // chosen.
                bundle.putStringArrayList("ids", ids);
                intent.putExtras(bundle);
                startActivityForResult(intent, ADD_RIDE_PEOPLE_REQUEST_CODE);
                break;
            case R.id.input_phone:
                // Shows the cursor in the phone field when it is tapped.
                inputPhone.setCursorVisible(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored until the setup reply has arrived, because the price and extras
        // objects used below are created there.
        if (resultCode == RESULT_OK && beanBackResult != null) {
            if (requestCode == ADD_RIDE_PEOPLE_REQUEST_CODE && data != null) {
                ArrayList<ContactBean> contactBeen = (ArrayList<ContactBean>) data.getSerializableExtra("data");
                // The first result creates the adapter; later results replace the list contents,
                // since the picker returns the full selection.
                if (adapter == null) {
                    for (int i = 0; i < contactBeen.size(); i++) {
                        datas.add(contactBeen.get(i));
                        ids.add(contactBeen.get(i).getId());
                    }
                    adapter = new RideAirPeopleAdapter(this, datas);
                    rideAirPeopleLst.setAdapter(adapter);
                } else {
                    datas.clear();
                    datas.addAll(contactBeen);
                    ids.clear();
                    for (int i = 0; i < datas.size(); i++) {
                        ids.add(datas.get(i).getId());
                    }
                    adapter.notifyDataSetChanged();
                }
                // The delete listener is set again on each result; it removes the same index from
                // datas and ids, then rebuilds counts and recomputes the total from scratch.
                adapter.setOnClickDeleteListener(new RideAirPeopleAdapter.OnClickDeleteListener() {
                    @Override
                    public void onClickDelete(int position) {
                        datas.remove(position);
                        // With an int position, ArrayList.remove drops by index, keeping ids
                        // aligned with datas.
                        ids.remove(position);
                        adapter.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(rideAirPeopleLst);
                        updateSafeCount();
                        handleChoosePersonType();
                        handleOtherCount();
                        totalPrice = updateOtherInfoCount().add(updateRidePeopleTypeCount());
                        setTotalPrice();
                    }
                });
                setListViewHeightBasedOnChildren(rideAirPeopleLst);
                // With passengers the total is the extras sum plus the ticket sum; with none the
                // insurance list is hidden and the total shows 0.00.
                if(datas.size () > 0){
                    lvSafeLst.setVisibility(View.VISIBLE);
                    updateSafeCount();
                    handleChoosePersonType();
                    totalPrice = updateOtherInfoCount().add(updateRidePeopleTypeCount());
                    setTotalPrice();
                }else{
                    lvSafeLst.setVisibility(View.GONE);
                    defaultPrice("￥0.00",totalPriceTv);
                }
            }
        }
    }

    /**
     * Sets every extra's count to the passenger count so the popup shows one unit per passenger.
     */
    private void handleOtherCount() {
        for (int i = 0; i < otherExtrasBeen.size(); i++) {
            otherExtrasBeen.get(i).setCount(datas.size());
        }
        popOtherAdapter.notifyDataSetChanged();
    }

    /**
     * Counts passengers with type "1" as adults and "2" as children; other types count as neither.
     * An adult or child line is shown only when its count is above zero.
     */
    private void handleChoosePersonType() {
        orderInfoBeans.clear();
        int adutltCount = 0;
        int childCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            if ("1".equals(datas.get(i).getPersonType())) {
                adutltCount++;
            } else if ("2".equals(datas.get(i).getPersonType())) {
                childCount++;
            }
        }
        if (adutltCount > 0) {
            beanAdult.setCount(adutltCount);
            orderInfoBeans.add(beanAdult);
        }
        if (childCount > 0) {
            beanChild.setCount(childCount);
            orderInfoBeans.add(beanChild);
        }


        // A new adapter is set each time because the popup list is rebuilt from orderInfoBeans.
        popAdapter = new OrderDetailPopAdapter(this, orderInfoBeans);
        lvRidePeople.setAdapter(popAdapter);
    }

    /**
     * 动态给ListView设置高
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Copies the insurance options with every choice cleared and wires the toggle that adjusts the
     * total by price times passenger count.
     */
    private void extralSafeData() {
        if (insureExtrasBeanList != null && insureExtrasBeanList.size() > 0) {
            for (int i = 0; i < insureExtrasBeanList.size(); i++) {
                ExtrasBean bean = insureExtrasBeanList.get(i);
                bean.setChoose(false);  //默认不选中
                insureExtrasBeen.add(bean);
            }
            safeAdapter = new SafeAdapter(this, insureExtrasBeen);
            lvSafeLst.setAdapter(safeAdapter);
            lvSafeLst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Toggling a ticked option subtracts its cost, toggling an unticked one adds
                    // it: price 20 with 3 passengers moves the total by 60. The total is left
                    // alone while it still reads "0", and the later full recompute picks the
                    // choice up from otherExtrasBeen.
                    if (insureExtrasBeen.get(position).isChoose()) {
                        //之前是选中的，那么现在的操作就时减价格
                        if(!"0".equals(totalPrice.toString())){
                            BigDecimal bigDecimal = new BigDecimal(insureExtrasBeen.get(position).getPrice());
                            BigDecimal bigDecimal1 = new BigDecimal(datas.size());
                            BigDecimal finalPrice = bigDecimal.multiply(bigDecimal1);
                            totalPrice = totalPrice.subtract(finalPrice);
                            setTotalPrice();
                        }
                        insureExtrasBeen.get(position).setChoose(false);
                        safeAdapter.notifyDataSetChanged();
                        otherExtrasBeen.remove(insureExtrasBeen.get(position));
                        popOtherAdapter.notifyDataSetChanged();
                    } else {
                        if(!"0".equals(totalPrice.toString())){
                            //之前未选中，那么现在的操作就时加价格
                            BigDecimal bigDecimal = new BigDecimal(insureExtrasBeen.get(position).getPrice());
                            BigDecimal bigDecimal1 = new BigDecimal(datas.size());
                            BigDecimal finalPrice = bigDecimal.multiply(bigDecimal1);
                            totalPrice = totalPrice.add(finalPrice);
                            setTotalPrice();
                        }
                        insureExtrasBeen.get(position).setChoose(true);
                        safeAdapter.notifyDataSetChanged();
                        otherExtrasBeen.add(insureExtrasBeen.get(position));
                        popOtherAdapter.notifyDataSetChanged();
                    }
                }
            });
            setListViewHeightBasedOnChildren(lvSafeLst);
        }
    }

    /**
     * Rounds the total to two places, then applies the coupon only when the total is above 0.0001:
     * a total at or below the face value shows 0.01, otherwise the difference. For example
     * 1234.567 with a 50 coupon shows 1184.57, and with a 2000 coupon shows 0.01.
     */
    private void setTotalPrice() {
        BigDecimal bigDecimal3 = new BigDecimal(totalPrice.divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP).toString());
        if(!"".equals(parValueCoupon) && parValueCoupon != null){
            //总价减去优惠券面值
            if(bigDecimal3.compareTo(new BigDecimal("0.0001")) == 1){
                if (bigDecimal3.compareTo(new BigDecimal(parValueCoupon)) == -1 || bigDecimal3.compareTo(new BigDecimal(parValueCoupon)) == 0) {
                    bigDecimal3 = new BigDecimal("0.01");
                }else{
                    bigDecimal3 = bigDecimal3.subtract(new BigDecimal(parValueCoupon));
                }
            }
        }
        defaultPrice("￥"+(bigDecimal3.toPlainString()),totalPriceTv);
    }

    /**
     * Scans pairs for equal ids and removes the earlier entry of each matching pair, stepping i
     * back so the element that shifts into its place is checked again.
     */
    public ArrayList handleContactData(ArrayList<ContactBean> array) {
        for (int i = 0; i < array.size(); i++) {
            for (int j = i + 1; j < array.size(); j++) {
                if (array.get(i).getId().equals(array.get(j).getId())) {
                    array.remove(i);
                    ids.remove(array.get(j).getId());
                    i--;
                    break;
                }
            }
        }
        return array;
    }


    /**
     * Each insurance option is counted once per passenger; the insurance section shows only when
     * there are both passengers and options.
     */
    private void updateSafeCount() {
        if (datas.size() > 0 && insureExtrasBeen.size() > 0) {
            for (int i = 0; i < insureExtrasBeen.size(); i++) {
                insureExtrasBeen.get(i).setCount(datas.size());
            }
            safeAdapter.notifyDataSetChanged();
            safeLine.setVisibility(View.VISIBLE);
        } else {
            safeLine.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the unit prices of all extras and multiplies by the passenger count, e.g. extras at 10
     * and 20 with 3 passengers give 90; with no extras it returns zero.
     */
    private BigDecimal updateOtherInfoCount() {
        BigDecimal bigDecimal = new BigDecimal(0);
        if (otherExtrasBeen.size() == 0) {
            return bigDecimal;
        } else {
            if (otherExtrasBeen.size() == 0) {
                return bigDecimal;
            } else {
                for (int i = 0; i < otherExtrasBeen.size(); i++) {
                    otherExtrasBeen.get(i).setCount(datas.size());
                    BigDecimal bigDecimal1 = new BigDecimal(otherExtrasBeen.get(i).getPrice());
                    bigDecimal = bigDecimal.add(bigDecimal1);
                }
                popOtherAdapter.notifyDataSetChanged();
                bigDecimal = bigDecimal.multiply(new BigDecimal(datas.size()));
                return bigDecimal;
            }
        }
    }

    /**
     * Sums price times count over the ticket lines, e.g. 2 adults at 500 and 1 child at 300 give
     * 1300.
     */
    private BigDecimal updateRidePeopleTypeCount() {
        BigDecimal bigDecimal = new BigDecimal(0);
        if (orderInfoBeans.size() == 0) {
            return bigDecimal;
        } else {
            for (int i = 0; i < orderInfoBeans.size(); i++) {
                BigDecimal bigDecimal3 = new BigDecimal(orderInfoBeans.get(i).getPrice());
                BigDecimal bigDecimal2 = new BigDecimal(orderInfoBeans.get(i).getCount());
                BigDecimal subtotal = bigDecimal3.multiply(bigDecimal2);
                bigDecimal = subtotal.add(bigDecimal);
            }
            return bigDecimal;
        }
    }


    /**
     * The loading view is hidden once two replies have come in, success or failure alike.
     */
    private void requestTimes() {
        times++;
        if (times == 2) {
            hideLoading();
        }
    }

    /**
     * City texts are set before setAttr runs, because setAttr sizes each column from the city
     * text's length.
     */
    private void initData(InitOrderBean bean) {
        chooseAirModel.setText(bean.getProvName() + " " + bean.getProductName() + "/ " + bean.getAircraftName());
        needTime.setText(bean.getFlightTime() + "分钟");
        startCity.setText(bean.getStartAddress());
        endCity.setText(bean.getEndAddress());
        setAttr(startAirport, bean.getStartAirportName(), startCity, startTime, R.id.start_city, R.id.start_time, false);
        setAttr(endAirport, bean.getEndAirportName(), endCity, endTime, R.id.end_city, R.id.end_time, true);
    }

    private void ticketType(InitOrderBean orderAtBean) {
        // Both ticket types start at count 0 and take the booking-time prices as strings, so
        // BigDecimal can parse them later.
        beanChild = new ExtrasBean("儿童票", orderAtBean.getAirHopBookTime().getPriceChild() + "", 0);
        beanAdult = new ExtrasBean("成人票", orderAtBean.getAirHopBookTime().getPriceAdult() + "", 0);
    }

    private void otherData(InitOrderBean orderAtBean) {
        List<ExtrasBean> beans = orderAtBean.getOtherExtras();
        if (beans != null && beans.size() > 0) {
            otherExtrasBeen.addAll(beans);
        }
        // The adapter is created even when there are no extras, because later count updates call
        // notifyDataSetChanged on it.
        popOtherAdapter = new OrderDetailPopAdapter(this, otherExtrasBeen);
        ticketDetail.setAdapter(popOtherAdapter);
    }

    /**
     * Only -2 closes the screen; other Integer events, such as the 0 and 1 posted after
     * submission, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(Integer finishFlag) {
        if(-2 == finishFlag){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_back_and_endorse_declare)
    public void onClick() {
        goWebActivity("退改签规则",ApiManager.BASE_URL+"spages/protocol/order_back_notice.jsp");
    }




    /**
     * Setup reply: stores the result that unlocks onActivityResult, fills the flight views and
     * builds the insurance, ticket-type and extras state, in that order.
     */
    @Override
    public void success(InitOrderBean beanBackResult) {
        this.beanBackResult = beanBackResult;
        hideLoading();
        requestTimes();
        skuId = beanBackResult.getSkuId();
        initData(beanBackResult);
        insureExtrasBeanList = beanBackResult.getInsureExtras();
        extralSafeData();
        ticketType(beanBackResult);
        otherData(beanBackResult);
    }

    /**
     * Order submitted: posts 0 and 1 on EventBus, then opens payment with the returned order id
     * and the shown amount.
     */
    @Override
    public void success(Object o) {
        hideLoading();
        EventBus.getDefault().post(0);
        EventBus.getDefault().post(1);
        String order = o.toString();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order);
        // Drops the first four characters of the shown total, matching the length of the label
        // "总额:" plus the "￥" sign passed to defaultPrice, to leave the amount.
        bundle.putString("price", totalPriceTv.getText().toString().substring(4, totalPriceTv.getText().toString().length()));
        bundle.putString("from", "short");
        bundle.putString("reorder_type", "2");
        goActivity(PayTypeActivity.class, bundle);
    }

    @Override
    public void fail(String code) {
        hideLoading();
        requestTimes();
    }

    /**
     * The phone field takes the profile number when present, else the stored "phone" preference,
     * else an empty string.
     */
    @Override
    public void successMine(CusInfoBean mineBeanBackResult) {
        requestTimes();
        String phone = (String) SPUtils.get(this, "phone", "");
        if (!TextUtils.isEmpty(mineBeanBackResult.getPhoneNum())) {
            phone = mineBeanBackResult.getPhoneNum();
        }
        inputPhone.setText(phone);
    }

    @Override
    public void failMine(String code) {
        hideLoading();
        requestTimes();
        String phone = (String) SPUtils.get(this, "phone", "");
        inputPhone.setText(phone);
    }

    /**
     * Picks the first coupon by default and shows the count and its value; the discount comes off
     * the total the next time setTotalPrice runs. A null or empty list hides the coupon rows and
     * shows the no-coupon text.
     */
    @Override
    public void onSuccess(List<CouponAvailableListBean> result) {
        if (result != null) {
            if (result.size() > 0) {
                couponRelaPop.setVisibility(View.VISIBLE);
                couponAvaiItem.setVisibility(View.VISIBLE);
                avaiResult = result;
                CouponAvailableListBean couponAvailableListBean = result.get(0);
                couponAvaiItem.setText(result.size() + getResources().getString(R.string.coupon_number));
                parValueCoupon = couponAvailableListBean.getParValue();
                couponState.setText("-￥" + new BigDecimal(couponAvailableListBean.getParValue()).setScale(2).toString());
                couponMoneyPop.setText("-￥" + new BigDecimal(couponAvailableListBean.getParValue()).setScale(2).toString());
                couponId = couponAvailableListBean.getId();
                mSelectedPos = 0;
            } else {
                couponRelaPop.setVisibility(View.GONE);
                couponAvaiItem.setVisibility(View.GONE);
                couponState.setText(getResources().getString(R.string.no_avai_coupon));
            }
        } else {
            couponRelaPop.setVisibility(View.GONE);
            couponAvaiItem.setVisibility(View.GONE);
            couponState.setText(getResources().getString(R.string.no_avai_coupon));
        }
    }

    @Override
    public void onFail(String code) {

    }
}
