/*
 * Refunds and changes tickets of seeded paid orders through their screens, checking ticket fields
 * on the StandInServer. Robolectric does not launch started activities, so each step builds the
 * next activity from the intent the last one started. The refund helper opens BackTicketActivity
 * from a detail's first button and waits for its ticket rows. changeFirstPassenger confirms the 改签
 * dialog, checks the empty-choice guard and picks row 0. confirmQuote waits for the price popup,
 * confirms it and returns its title. The tests cover: a ticket too late to refund, a two-ticket
 * refund and its checks, an air-travel change with nothing to pay, and a charged short-flight
 * change whose payment is cancelled.
 */
package com.landemex.airtravel.order;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.shortflight.ShortFlightSearchTest;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.order.BackTicketActivity;
import com.landemex.airtravel.ui.order.OrderCanChangeActivity;
import com.landemex.airtravel.ui.order.OrderDetailActivity;
import com.landemex.airtravel.ui.short_air_ticket.CalendarSelectorActivity;
import com.landemex.airtravel.ui.short_air_ticket.FlightListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.landemex.airtravel.order.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Refund and change of a paid order's tickets (orders marked paid by the seed). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class RefundChangeTest {

    /**
     * Each test starts from a reset store, signed in with the shared test credentials.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    /**
     * tickets is the number of ticket rows the refund list must show before the screen is
     * returned: 1 for O905 and 2 for O904 in the test below.
     */
    static BackTicketActivity refund(OrderDetailActivity detail, int tickets) throws Exception {
        TestSupport.click(detail.findViewById(R.id.first_btn));
        BackTicketActivity back = Robolectric.buildActivity(BackTicketActivity.class, next(detail, BackTicketActivity.class)).setup().get();
        rows(back.findViewById(R.id.order_can_change_list), tickets);
        return back;
    }

    /**
     * The view may not exist yet, for example in a dialog that has not been inflated. The null
     * check keeps text() from reading a missing view while the wait polls.
     */
    static void waitForText(final View screen, final int id, final String text) throws Exception {
        waitFor(text, () -> screen.findViewById(id) != null && text.equals(text(screen, id)));
    }

    @Test
    public void refundQuotesAndSubmitsThenTheRefundPageListsIt() throws Exception {
        // The app's start fetches the service phone the refund screen names.
        MainActivity main = openOrders();
        // Waiting here, before any refund screen is built, means the refund tip already carries
        // the phone number that is checked further down.
        waitFor("service phone", () -> CommonResources.getCusServiceTel() != null);
        // A ticket too close to take-off gets no quote; submitting then changes nothing.
        takeOffIn("O905", "T9051", 1);
        // O905's only ticket has just been moved one unit from take-off, so the refund list shows
        // one row.
        BackTicketActivity late = refund(detail("O905", "2", "3"), 1);
        // Selecting the row is what brings up the refusal toast; no amount is quoted.
        TestSupport.click(row(late.findViewById(R.id.order_can_change_list), 0));
        waitForToast("起飞前2小时内不能退票");
        ((CheckBox) late.findViewById(R.id.refund_rule_checkbox)).setChecked(true);
        // Even with the rules box ticked, submitting leaves T9051's status at "2".
        TestSupport.click(late.findViewById(R.id.ok_btn));
        assertEquals("2", ticket("O905", "T9051").get("ticketStatusType").getAsString());

        // Both of O904's tickets are 张三's (two flights), each refunded in its own right.
        ticket("O904", "T9042").addProperty("passenger", "张三");
        // Both rows carry the same name, so this checks that selection works per ticket and not
        // per passenger.
        final BackTicketActivity back = refund(detail("O904", "1", "3"), 2);
        View screen = back.findViewById(android.R.id.content);
        assertTrue(text(screen, R.id.refund_tip).endsWith("请联系通航公司 400-800-6688"));
        RecyclerView list = back.findViewById(R.id.order_can_change_list);
        // With nothing selected, OK only shows 请选择乘机人.
        TestSupport.click(back.findViewById(R.id.ok_btn));
        waitForToast("请选择乘机人");
        TestSupport.click(row(list, 0));
        TestSupport.click(row(list, 1));
        // Two tickets of 600.00 each give 1200.00 (2 × 600.00). The text is polled because the
        // quote arrives asynchronously.
        waitForText(screen, R.id.refund_money, "退款金额 ￥1200.00");
        assertEquals("总金额 ￥1200.00", text(screen, R.id.total_money));
        // The checks come in order: passengers first, then the rules checkbox.
        TestSupport.click(back.findViewById(R.id.ok_btn));
        waitForToast("请勾选《退改签规则》");
        ((CheckBox) back.findViewById(R.id.refund_rule_checkbox)).setChecked(true);
        TestSupport.click(back.findViewById(R.id.ok_btn));
        // The wait polls on T9042; T9041 is checked only after the dialog, to show that both
        // tickets reached "3".
        waitFor("submitted", () -> "3".equals(ticket("O904", "T9042").get("ticketStatusType").getAsString()));
        waitForText(screen, R.id.dialog_message_content_textview, "您的退票申请已提交，客服正在加紧处理中，后期将以短信通知相关退款信息");
        // Closing the confirmation dialog also finishes the refund screen.
        peafButton(back, R.id.dialog_done_button);
        assertTrue(back.isFinishing());
        assertEquals("3", ticket("O904", "T9041").get("ticketStatusType").getAsString());

        // The refund page now lists three rows. Row 0 is 张三's and shows 600.00, one ticket's share
        // of the 1200.00 quoted.
        RecyclerView refunds = page(main, 4, R.id.refund_list, 3);
        assertEquals("张三", text(row(refunds, 0), R.id.order_people));
        assertEquals("600.00", text(row(refunds, 0), R.id.order_price));
    }

    /** The detail's 改签, confirmed; the passenger list, where OK wants a choice; the first passenger. */
    static OrderCanChangeActivity changeFirstPassenger(OrderDetailActivity detail, int tickets) throws Exception {
        // The second button is the detail's 改签; it opens a NiceDialog, and dialog3_btn2 confirms
        // it.
        TestSupport.click(detail.findViewById(R.id.second_btn));
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("NiceDialog");
        TestSupport.click(dialog.getDialog().findViewById(R.id.dialog3_btn2));
        OrderCanChangeActivity pick = Robolectric.buildActivity(OrderCanChangeActivity.class, next(detail, OrderCanChangeActivity.class)).setup().get();
        RecyclerView people = pick.findViewById(R.id.order_can_change_list);
        rows(people, tickets);
        // Pressing OK with nothing selected comes first, so every caller also checks that guard.
        TestSupport.click(pick.findViewById(R.id.ok));
        waitForToast("请选择乘机人");
        // Only row 0 is selected; tickets only sets how many rows must appear first.
        TestSupport.click(row(people, 0));
        TestSupport.click(pick.findViewById(R.id.ok));
        return pick;
    }

    /** Waits for the change's price popup, confirms it and returns what it said. */
    static String confirmQuote() throws Exception {
        // Requiring dialog3_btn2 in the newest popup tells the price popup apart from any other
        // popup shown before it.
        waitFor("quote", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.dialog3_btn2) != null;
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The title holds the whole quote, for example "您确认改签吗？\n改签费用：48.00元\n票面差价：0.00元".
        String quote = text(popup, R.id.dialog3_title2);
        TestSupport.click(popup.findViewById(R.id.dialog3_btn2));
        return quote;
    }

    /** Air travel: a day and slot of the product's calendar; nothing is due, so the ticket moves at once. */
    @Test
    public void airTravelChangeMovesTheTicket() throws Exception {
        // O904 has two ticket rows, and the change applies to the first one.
        OrderCanChangeActivity pick = changeFirstPassenger(detail("O904", "1", "3"), 2);
        ChooseOrderTimeActivity choose = Robolectric.buildActivity(ChooseOrderTimeActivity.class, next(pick, ChooseOrderTimeActivity.class)).setup().get();
        final AdapterView<?> slots = choose.findViewById(R.id.gv_reserve_times);
        // The chosen day should offer exactly two slots; index 1 is taken.
        waitFor("slots", () -> slots.getAdapter() != null && slots.getAdapter().getCount() == 2);
        // performItemClick needs a view, so one is built from the adapter instead of relying on
        // laid-out children.
        slots.performItemClick(slots.getAdapter().getView(1, null, slots), 1, 1);
        TestSupport.click(choose.findViewById(R.id.tv_ok_btn));
        // The fee and the difference are both 0.00, so no pay screen follows and the change
        // succeeds at once.
        assertEquals("您确认改签吗？\n改签费用：0.00元\n票面差价：0.00元", confirmQuote());
        waitForToast("订单改签成功");
        next(choose, OrderDetailActivity.class);
        // A new detail is built so the ticket is read back from the server. It shows the slot on
        // DateUtils.getDate(1) and the status 已改签.
        RecyclerView tickets = detail("O904", "1", "3").findViewById(R.id.order_detail_ticket_list);
        assertEquals(DateUtils.getDate(1) + " 14:00-14:30", text(row(tickets, 0), R.id.order_air_time_info));
        assertEquals("已改签", text(row(tickets, 0), R.id.order_status));
    }

    /** A flight on O905's route (珠海–深圳), copied from a seeded one. */
    private static void flight(String id, String providerId, String departs) {
        // deepCopy keeps the edits below from changing SF1's own entry in the table.
        JsonObject f = StandInServer.get().store.find("sfFlights", "id", "SF1").deepCopy();
        f.addProperty("id", id);
        // The bookTimeId is derived from the id, so F902 gets BTF902, and each copy has its own.
        f.addProperty("bookTimeId", "BT" + id);
        f.addProperty("providerId", providerId);
        f.addProperty("startAddress", "珠海");
        f.addProperty("endAddress", "深圳");
        f.addProperty("departureTime", departs);
        StandInServer.get().store.table("sfFlights").add(f);
    }

    /**
     * Short flight: a day, then the flights of the order's provider on its route; within a day of
     * take-off the fee is due, so the app goes to pay the change, which stays unpaid.
     */
    @Test
    public void shortFlightChangeOffersTheProvidersFlightsAndAsksToPay() throws Exception {
        // Two copies on the same route: F902 from PV2 at 15:00 and F903 from PV9 at 16:00. Only
        // the PV2 flight is expected to be listed.
        flight("F902", "PV2", "15:00");
        flight("F903", "PV9", "16:00");
        // This take-off time puts T9051 within the window where the change fee applies, giving the
        // 48.00 quoted below.
        takeOffIn("O905", "T9051", 10);
        OrderCanChangeActivity pick = changeFirstPassenger(detail("O905", "2", "3"), 1);
        CalendarSelectorActivity calendar = Robolectric.buildActivity(CalendarSelectorActivity.class, next(pick, CalendarSelectorActivity.class)).setup().get();
        // The day is passed as an int, made by dropping the dashes from DateUtils.getDate(2).
        ShortFlightSearchTest.clickDay(calendar.findViewById(R.id.lv_calendar), Integer.parseInt(DateUtils.getDate(2).replace("-", "")));
        FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class, next(calendar, FlightListActivity.class)).setup().get();
        ListView flights = list.findViewById(R.id.lv_air_classes_list);
        ShortFlightSearchTest.waitForRows(flights, 1);
        View only = flights.getAdapter().getView(0, null, flights);
        assertEquals("15:00", text(only, R.id.tv_start_time));
        only.performClick();
        // The fee is 48.00 with no fare difference, and the pay screen opens with exactly 48.00.
        assertEquals("您确认改签吗？\n改签费用：48.00元\n票面差价：0.00元", confirmQuote());
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, next(list, PayTypeActivity.class)).setup().get();
        assertEquals("48.00", pay.getIntent().getStringExtra("price"));
        TestSupport.click(pay.findViewById(R.id.pay_alipay));
        TestSupport.click(pay.findViewById(R.id.pay_btn));
        waitForToast("支付已取消，订单未支付");
        // The payment was cancelled, so changeNum stays 0 and the ticket is left as it was.
        assertEquals(0, ticket("O905", "T9051").get("changeNum").getAsInt());
    }
}
