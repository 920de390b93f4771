/*
 * Drives the air-travel screens under Robolectric against the test server that TestSupport.reset
 * returns, then checks both the screen text and the rows the server writes. Each test builds its
 * activities itself and passes one screen's started intent on to the next. Where a screen was
 * opened for a result, the picker's result intent is handed back with receiveResult. Loads and
 * submissions finish asynchronously, so every check on loaded data first polls through waitFor or
 * its wrappers waitCount, waitToast and waitStarted. The helpers row and dayCell build or find
 * views straight from adapters and the calendar, so no test depends on scrolling.
 */
package com.landemex.airtravel.air;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.common.utils.SPUtils;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.BaseCellView;
import com.landemex.airtravel.model.coupon.CouponAvailableListBean;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.air_travel.AirTravelActivity;
import com.landemex.airtravel.ui.air_travel.activity.ATChooseCityActivity;
import com.landemex.airtravel.ui.air_travel.activity.ATWriteOrderActivity;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.air_travel.activity.ProductDetailActivity;
import com.landemex.airtravel.ui.air_travel.activity.SearchViewActivity;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.landemex.airtravel.ui.short_air_ticket.AddRideAirPeopleActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Air travel: browse, product page, book, and the order total's pricing rule. */
@RunWith(RobolectricTestRunner.class)
public class AirTravelTest {
    /**
     * Taken fresh in setUp. Tests edit its tables to arrange data and read them back to see what
     * the app wrote.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the trims below apply to whatever reset returns each time.
        server = TestSupport.reset();
        // Only this area's products (P1–P3), orders and coupon (UC1), so that the counts and totals below are its own.
        server.store.table("atProducts").removeIf(p -> !p.get("id").getAsString().matches("P[1-3]"));
        // With orders empty, the refused submission can be checked as a size of 0, and each
        // successful booking is the only order present.
        server.store.table("orders").clear();
        // The totals asserted below (1060.00, 930.00) hold only while UC1 is the sole coupon
        // offered to the form.
        server.store.table("userCoupons").removeIf(c -> !"UC1".equals(c.get("id").getAsString()));
    }

    /** Products of all cities; another city; keyword search and hot cities. */
    @Test
    public void browseByCityAndSearch() throws Exception {
        // setup() takes the activity through create, start and resume, which issues the product
        // request. The list fills later, hence waitCount.
        final AirTravelActivity home = Robolectric.buildActivity(AirTravelActivity.class).setup().get();
        final AdapterView<?> list = home.findViewById(R.id.lv_sir_travel_list);
        // Three rows are the P1–P3 that setUp kept, and no city has been picked yet.
        waitCount("products", list, 3);
        assertEquals("全国", text(home, R.id.tv_position_city));
        // row inflates a new view bound to adapter position 0, so the assertions read the bound
        // data whatever is on screen.
        View first = row(list, 0);
        assertEquals("三亚湾直升机观光", text(first, R.id.tv_view_title));
        assertEquals("【海南·三亚】", text(first, R.id.tv_adress));
        assertEquals("西湖空中游览", text(row(list, 2), R.id.tv_view_title));

        click(home.findViewById(R.id.tv_position_city));
        // The picker was started for a result. Its request intent is kept so that receiveResult
        // below matches it.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        final ATChooseCityActivity cities = Robolectric.buildActivity(ATChooseCityActivity.class, pick).setup().get();
        final AdapterView<?> cityList = cities.findViewById(R.id.lst_city);
        waitCount("cities", cityList, 2);
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv_country).getVisibility());
        View hangzhou = row(cityList, 0);
        assertEquals("杭州", text(hangzhou, R.id.tv_city_name));
        // One click both saves positionCity through SPUtils and sets RESULT_OK on the picker, as
        // the next three assertions show.
        click(hangzhou.findViewById(R.id.tv_city_name));
        ShadowActivity shadowCities = shadowOf(cities);
        assertEquals(Activity.RESULT_OK, shadowCities.getResultCode());
        assertEquals("杭州", SPUtils.get(cities, "positionCity", ""));
        // The picker's result intent is handed to the home screen explicitly, since each activity
        // here is built separately.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowCities.getResultIntent());
        // After the city change the list reloads to the single product of that city.
        waitCount("hangzhou products", list, 1);
        assertEquals("杭州", text(home, R.id.tv_position_city));
        assertEquals("西湖空中游览", text(row(list, 0), R.id.tv_view_title));

        click(home.findViewById(R.id.tv_search_btn));
        SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The empty-keyword toast is asserted with no wait, so it is raised synchronously on the
        // click.
        click(search.findViewById(R.id.tv_search_view));
        assertEquals("请输入关键字", TestSupport.lastToast());
        final AdapterView<?> results = search.findViewById(R.id.lv_search_list);
        TestSupport.type(search, R.id.input_comtent, "三亚");
        click(search.findViewById(R.id.tv_search_view));
        // Two of the three products match the keyword 三亚, and row 1 is the second of them.
        waitCount("search results", results, 2);
        assertEquals("亚龙湾海岸飞行", text(row(results, 1), R.id.tv_product_name));

        // A keyword with no match hides the result list and shows the empty state together with
        // the hot-city grid.
        TestSupport.type(search, R.id.input_comtent, "火星");
        click(search.findViewById(R.id.tv_search_view));
        final AdapterView<?> hot = search.findViewById(R.id.gv_tff_search);
        waitCount("hot cities", hot, 2);
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_not_data_default).getVisibility());
        // Clicking hot city 1 reruns the search for that city. Its name goes into the input and
        // one result shows, which is polled for below because the search is asynchronous.
        hot.performItemClick(row(hot, 1), 1, 1);
        waitFor("city search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return results.getVisibility() == View.VISIBLE && results.getAdapter().getCount() == 1;
            }
        });
        assertEquals("杭州", text(search, R.id.input_comtent));
    }

    /** A product opens its page from the list; the page's bridge books or sends a logged-out user to login. */
    @Test
    public void productPageAndItsBridge() throws Exception {
        AirTravelActivity home = Robolectric.buildActivity(AirTravelActivity.class).setup().get();
        AdapterView<?> list = home.findViewById(R.id.lv_sir_travel_list);
        waitCount("products", list, 3);
        // Row 1 is the second product, P2, as the productId extra confirms.
        list.performItemClick(row(list, 1), 1, 1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("P2", open.getStringExtra("productId"));

        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        // The page loads the url from the intent's url extra. The test fetches that same url from
        // the server to inspect the HTML it serves.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.common_webview_layout_content)).getLastLoadedUrl();
        assertEquals(open.getStringExtra("url"), url);
        String html = TestSupport.fetch(url);
        assertTrue(html, html.contains("亚龙湾海岸飞行") && html.contains("成人 ￥980"));
        // The page's buttons call the object registered as mggHandle, which ties the HTML to the
        // bridge methods invoked below.
        assertTrue(html.contains("mggHandle.callWidthParams('P2')") && html.contains("mggHandle.couponsClickEvent()"));
        assertTrue(html.contains("id=\"productDetail\" src=\"P2?tab=detail\""));

        // Sharing fetches the product, then offers the board.
        click(page.findViewById(R.id.iv_share));
        // The board, past the loading dialog: its three platforms and 取消.
        waitFor("share board", () -> ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0)).getChildCount() == 4);
        // Child 0 of the content view is the board. Child 2 is its third platform, and clicking it
        // ends in the success toast.
        ViewGroup board = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(((ViewGroup) board.getChildAt(0)).getChildAt(2));
        assertEquals("分享成功！", TestSupport.lastToast());

        // The bridge is the object the WebView registered under mggHandle. Its methods are looked
        // up by name and called by reflection, as JavaScript would call them.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.common_webview_layout_content))
                .getJavascriptInterface("mggHandle");
        Method book = bridge.getClass().getMethod("callWidthParams", String.class);
        book.invoke(bridge, "P2");
        // No login has happened in this test, so booking opens LoginActivity instead of the time
        // picker.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        bridge.getClass().getMethod("couponsClickEvent").invoke(bridge);
        Intent login = shadowOf(page).getNextStartedActivity();
        // The coupon link also leads to login, tagged with a from extra of "2".
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("2", login.getStringExtra("from"));

        // The four-argument overload carries a place name and two coordinates. With no map app
        // available it only shows a toast.
        bridge.getClass().getMethod("callWidthParams", String.class, String.class, String.class, String.class)
                .invoke(bridge, "P2", "亚龙湾", "109.64", "18.23");
        assertEquals("没有可用的地图软件", TestSupport.lastToast());

        // Once logged in, the same single-argument call opens the time picker for P2 instead of
        // login.
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        book.invoke(bridge, "P2");
        Intent time = shadowOf(page).getNextStartedActivity();
        assertEquals(ChooseOrderTimeActivity.class.getName(), time.getComponent().getClassName());
        assertEquals("P2", time.getStringExtra("productId"));
    }

    /**
     * A date and slot, passengers and phone, insurance; the full slot is refused, the other one books
     * an unpaid order and lowers the slot's stock.
     */
    @Test
    public void bookDateSlotPassengersAndSubmit() throws Exception {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        ChooseOrderTimeActivity choose = Robolectric.buildActivity(ChooseOrderTimeActivity.class,
                new Intent().putExtra("productId", "P1")).setup().get();
        final AdapterView<?> slots = choose.findViewById(R.id.gv_reserve_times);
        // P1's two slots fill the grid before any date is clicked.
        waitCount("slots", slots, 2);
        Calendar day = Calendar.getInstance();
        // This is skipped on the last day of a month, for example the 31st of a 31-day month,
        // where 31 < 31 is false. Otherwise picking today and confirming must be refused with the
        // no-slot toast.
        if (day.get(Calendar.DAY_OF_MONTH) < day.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            click(dayCell(choose.findViewById(R.id.calendar_view), day.get(Calendar.DAY_OF_MONTH)));
            click(choose.findViewById(R.id.tv_ok_btn));
            assertEquals("当前日期没有可预约时间", TestSupport.lastToast());
        }
        // The booked date is two days ahead. A result of day 1, for example the 30th of a 31-day
        // month plus two, lies in the next month, so the calendar is advanced first.
        day.add(Calendar.DATE, 2);
        if (day.get(Calendar.DAY_OF_MONTH) < 2) {
            click(choose.findViewById(R.id.iv_next_month));
        }
        click(dayCell(choose.findViewById(R.id.calendar_view), day.get(Calendar.DAY_OF_MONTH)));
        // The yyyy-MM-dd form is what the form's date extra and the order's bookDate carry.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals("09:00-10:00", text(row(slots, 0), R.id.tv_reserve_time));
        // Picking the second slot makes the time extra join its hours with a slot code:
        // "14:00-15:00 BT12".
        slots.performItemClick(row(slots, 1), 1, 1);
        click(choose.findViewById(R.id.tv_ok_btn));
        Intent form = shadowOf(choose).getNextStartedActivity();
        assertEquals(date, form.getStringExtra("date"));
        assertEquals("14:00-15:00 BT12", form.getStringExtra("time"));

        ATWriteOrderActivity write = openForm(form);
        assertEquals("三亚湾直升机观光", text(write, R.id.tv_name));
        // Submitting with no passengers is refused by a toast before any request.
        click(write.findViewById(R.id.sumbit_btn));
        assertEquals("请添加乘机人", TestSupport.lastToast());
        // Two passengers, rows 0 and 1. The total already has UC1 taken off.
        addPassengers(write, 0, 1);
        assertTrue(text(write, R.id.total_price).endsWith("￥1060.00"));   // the offered coupon UC1 is taken
        AdapterView<?> insurance = write.findViewById(R.id.lv_safe_lst);
        assertEquals(View.VISIBLE, write.findViewById(R.id.ll_safe_line).getVisibility());
        // Tapping the first insurance option raises the total from 1060.00 to 1100.00.
        insurance.performItemClick(row(insurance, 0), 0, 0);
        assertTrue(text(write, R.id.total_price).endsWith("￥1100.00"));
        // The phone is checked only at submit, and five digits are rejected.
        TestSupport.type(write, R.id.input_phone, "12345");
        click(write.findViewById(R.id.sumbit_btn));
        assertEquals("手机号格式不正确！", TestSupport.lastToast());

        // With a valid phone the request reaches the server. The full slot BT12 is refused there,
        // and no order row is written.
        TestSupport.type(write, R.id.input_phone, "13912345678");
        click(write.findViewById(R.id.sumbit_btn));
        waitToast("余票不足");
        assertEquals(0, server.store.table("orders").size());

        // The same extras with the morning slot BT11 open a fresh form. Passengers and insurance
        // are chosen again because it is a new activity.
        form.putExtra("time", "09:00-10:00 BT11");
        write = openForm(form);
        addPassengers(write, 0, 1);
        insurance = write.findViewById(R.id.lv_safe_lst);
        insurance.performItemClick(row(insurance, 0), 0, 0);
        TestSupport.type(write, R.id.input_phone, "13912345678");
        click(write.findViewById(R.id.sumbit_btn));
        // waitStarted skips started intents for other screens until the payment screen is started.
        Intent pay = waitStarted(write, PayTypeActivity.class);
        JsonObject order = server.store.find("orders", "id", pay.getStringExtra("order_id"));
        assertEquals("1100.00", pay.getStringExtra("price"));
        assertEquals("air", pay.getStringExtra("from"));
        // Status "1" is the new unpaid order. Its payedNum matches the total shown on screen and
        // the price extra.
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("1100.00", order.get("payedNum").getAsString());
        assertEquals(date, order.get("bookDate").getAsString());
        assertEquals(2, order.getAsJsonArray("ahTickets").size());
        assertEquals("13912345678", order.get("phoneNo").getAsString());
        // Slot 0 is 09:00-10:00, as asserted earlier. Its first stock detail reads 3 after the two
        // tickets are booked.
        JsonObject slot = server.store.find("atProducts", "id", "P1").getAsJsonArray("bookTimes").get(0).getAsJsonObject();
        assertEquals("3", slot.getAsJsonArray("stockDetails").get(0).getAsJsonObject().get("stocks").getAsString());
    }

    /** The total: tickets by type plus extras per passenger, less the coupon, never below 0.01, on screen and in the order. */
    @Test
    public void totalLessCouponNeverBelowOneCent() throws Exception {
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        // The date is passed straight in the intent three days ahead, which skips the date picker.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        ATWriteOrderActivity write = openForm(new Intent().putExtra("productId", "P2")
                .putExtra("date", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()))
                .putExtra("time", "10:00-11:00 BT21"));
        // One passenger, row 0, with UC1 applied gives 930.00.
        addPassengers(write, 0);
        assertTrue(text(write, R.id.total_price).endsWith("￥930.00"));   // the offered coupon UC1 is taken
        // A plain String event removes the coupon, which restores 1030.00. That is the price
        // before any coupon, the same value the order records as orderOriginalPrice.
        EventBus.getDefault().post("100");
        assertTrue(text(write, R.id.total_price).endsWith("￥1030.00"));
        // Posting a CouponAvailableListBean selects that coupon, so 1030.00 − 100 = 930.00.
        EventBus.getDefault().post(coupon("UC1", "100"));
        assertTrue(text(write, R.id.total_price).endsWith("￥930.00"));
        // A copy of UC1 with a new id and a par value of 2000 is stored, so the server also knows
        // the coupon that is posted next.
        JsonObject big = server.store.find("userCoupons", "id", "UC1").deepCopy();
        big.addProperty("id", server.store.newId("UC"));
        big.addProperty("parValue", "2000");
        server.store.table("userCoupons").add(big);
        EventBus.getDefault().post(coupon(big.get("id").getAsString(), "2000"));
        // 1030.00 − 2000 would be negative, so the total stops at 0.01. The order and the pay
        // screen then carry the same 0.01.
        assertTrue(text(write, R.id.total_price).endsWith("￥0.01"));

        TestSupport.type(write, R.id.input_phone, "13912345678");
        click(write.findViewById(R.id.sumbit_btn));
        Intent pay = waitStarted(write, PayTypeActivity.class);
        assertEquals("0.01", pay.getStringExtra("price"));
        JsonObject order = server.store.find("orders", "id", pay.getStringExtra("order_id"));
        assertEquals("0.01", order.get("payedNum").getAsString());
        assertEquals("1030.00", order.getAsJsonObject("priceInfo").get("orderOriginalPrice").getAsString());
        // The assertion reads big itself, the object added to the table, so it sees the status the
        // server set on that stored row after the coupon was used.
        assertEquals("2", big.get("status").getAsString());
    }

    /** A sale that began before today opens on today's slots. */
    @Test
    public void saleBegunBeforeTodayOpensOnToday() throws Exception {
        // A sale start long past must not move the picker off today. It still loads P1's two
        // slots.
        server.store.find("atProducts", "id", "P1").addProperty("saleFrom", "2020-01-01");
        ChooseOrderTimeActivity choose = Robolectric.buildActivity(ChooseOrderTimeActivity.class,
                new Intent().putExtra("productId", "P1")).setup().get();
        waitCount("today's slots", choose.findViewById(R.id.gv_reserve_times), 2);
    }

    /**
     * Builds the order form and waits until the product name is filled and the available-coupon
     * row is visible, so any total read afterwards already includes the offered coupon.
     */
    private static ATWriteOrderActivity openForm(Intent form) throws Exception {
        final ATWriteOrderActivity write = Robolectric.buildActivity(ATWriteOrderActivity.class, form).setup().get();
        waitFor("order form and coupons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(write, R.id.tv_name).length() > 0
                        && write.findViewById(R.id.coupon_avai_item).getVisibility() == View.VISIBLE;
            }
        });
        return write;
    }

    /** Picks passengers in AddRideAirPeopleActivity, as the form opens it, and hands them back. */
    private static void addPassengers(ATWriteOrderActivity write, int... rows) throws Exception {
        click(write.findViewById(R.id.tv_add_ride_air_people));
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        AddRideAirPeopleActivity people = Robolectric.buildActivity(AddRideAirPeopleActivity.class, pick).setup().get();
        AdapterView<?> list = people.findViewById(R.id.listview);
        // The picker lists two passengers, and rows passed in are indexes into that list.
        waitCount("passengers", list, 2);
        for (int i : rows) {
            // Clicking item_left on each given row marks that passenger as picked.
            click(row(list, i).findViewById(R.id.item_left));
        }
        // The title bar's right frame confirms the choice and sets the picker's result intent.
        click(people.findViewById(R.id.peaf_common_menu_rightframe));
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        // Idling the main looper runs work posted by the result, so the total is updated before
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the coupon event from JSON with only id and parValue set, the two fields these tests
     * vary.
     */
    private static CouponAvailableListBean coupon(String id, String parValue) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"parValue\":\"" + parValue + "\"}", CouponAvailableListBean.class);
    }

    /**
     * Walks the calendar's week rows, never row 0, and skips cells outside the shown month. It
     * returns the first cell whose text equals the day number, so a 1 from the next month's
     * leading cells is not mistaken for this month's 1st. It fails the test if no cell matches.
     */
    private static View dayCell(ViewGroup calendar, int dayOfMonth) {
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                BaseCellView cell = (BaseCellView) week.getChildAt(c);
                if (r > 0 && cell.getCellType() != BaseCellView.OUTSIDE_MONTH
                        && cell.getText().toString().equals("" + dayOfMonth)) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    /**
     * Each poll removes the next started intent from the queue, so intents for other screens are
     * consumed and dropped. The first intent whose class matches is returned.
     */
    private static Intent waitStarted(final Activity activity, final Class<?> screen) throws Exception {
        final List<Intent> started = new ArrayList<>();
        waitFor(screen.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                    started.add(next);
                }
                return !started.isEmpty();
            }
        });
        return started.get(0);
    }

    private static void waitToast(final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(TestSupport.lastToast());
            }
        });
    }

    /**
     * Requires an exact count. A null adapter counts as not ready, so this also waits for the
     * adapter to be set.
     */
    private static void waitCount(String what, final AdapterView<?> view, final int count) throws Exception {
        waitFor(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getAdapter() != null && view.getAdapter().getCount() == count;
            }
        });
    }

    /**
     * getView with a null convertView inflates a new row on each call. The assertion fails early
     * if the list has no adapter yet.
     */
    private static View row(AdapterView<?> view, int i) {
        ListAdapter adapter = (ListAdapter) view.getAdapter();
        assertNotNull(adapter);
        return adapter.getView(i, null, view);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
