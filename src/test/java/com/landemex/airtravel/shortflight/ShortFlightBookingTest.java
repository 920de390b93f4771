/*
 * Books short flights through the flight list, the write-order screen, the passenger picker and
 * form, and the coupon list. Prices, coupons, seats and saved contacts are checked in the
 * StandInServer's store. setUp leaves only coupons UC1 and UC5 and signs in. Robolectric does not
 * launch started activities, so the helpers build each next screen from the intent the last one
 * started and pass results back with receiveResult. Many steps poll with waitFor because screens
 * fill their data asynchronously. The tests cover a full booking with insurance and coupon
 * changes, removing a chosen passenger, the passenger form's input checks, and a coupon worth more
 * than the fare together with sold-out seats.
 */
package com.landemex.airtravel.shortflight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.model.ContactBean;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.coupon.AvailableCouponActivity;
import com.landemex.airtravel.ui.short_air_ticket.AddRideAirPeopleActivity;
import com.landemex.airtravel.ui.short_air_ticket.EditRidePeopleActivity;
import com.landemex.airtravel.ui.short_air_ticket.FlightListActivity;
import com.landemex.airtravel.ui.short_air_ticket.WriteOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.landemex.airtravel.TestSupport.PASSWORD;
import static com.landemex.airtravel.TestSupport.PHONE;
import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.login;
import static com.landemex.airtravel.TestSupport.reset;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.TestSupport.waitFor;
import static com.landemex.airtravel.shortflight.ShortFlightSearchTest.open;
import static com.landemex.airtravel.shortflight.ShortFlightSearchTest.text;
import static com.landemex.airtravel.shortflight.ShortFlightSearchTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a short flight, and the rules it rests on (passenger ID check, price with coupon). */
@RunWith(RobolectricTestRunner.class)
public class ShortFlightBookingTest {
    /**
     * Set in setUp from reset(). Tests read and edit its store directly to seed or check state.
     */
    private StandInServer server;
    /**
     * Used both as the search date and as the key into a flight's "sold" map.
     */
    private final String date = DateUtils.getDate(1);

    @Before
    public void setUp() throws Exception {
        // Reset comes before the coupon filter, so the filter works on freshly seeded tables.
        server = reset();
        // Only the coupons this test books with: UC1 (100 off) and UC5 (50 off), offered newest first.
        server.store.table("userCoupons").removeIf(c -> !c.get("id").getAsString().matches("UC[15]"));
        // Signing in comes after the store edits, so the coupons the app loads are already
        // filtered.
        login(PHONE, PASSWORD);
    }

    @Test
    public void booksPassengersInsuranceCouponAndGoesToPay() throws Exception {
        // Row 1 of the 上海----舟山 results is the flight being booked.
        final WriteOrderActivity order = writeOrder("上海----舟山", 1);
        assertEquals("2张可用", text(order, R.id.coupon_avai_item));
        assertEquals("东方通航 沪舟快线/ 塞斯纳208", text(order, R.id.choose_air_model));
        assertEquals("14:30", text(order, R.id.start_time));
        // UC5, the first coupon offered, is applied before any passenger is chosen.
        assertEquals("-￥50.00", text(order, R.id.coupon_state));
        // The insurance section stays hidden until passengers are chosen.
        assertEquals(View.GONE, order.findViewById(R.id.ll_safe_line).getVisibility());
        type(order, R.id.input_phone, "13900000002");
        click(order.findViewById(R.id.sumbit_btn));
        assertEquals("请添加乘机人", lastToast());

        // A child added on the passenger form joins the seeded adult.
        click(order.findViewById(R.id.add_ride_air_people));
        // The pending request is kept, so its result can later be handed back to the order.
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        AddRideAirPeopleActivity people = Robolectric.buildActivity(AddRideAirPeopleActivity.class, pick.intent).setup().get();
        ListView list = people.findViewById(R.id.listview);
        waitForRows(list, 2);
        click(people.findViewById(R.id.add_ride_people));
        ShadowActivity.IntentForResult add = shadowOf(people).getNextStartedActivityForResult();
        EditRidePeopleActivity edit = Robolectric.buildActivity(EditRidePeopleActivity.class, add.intent).setup().get();
        type(edit, R.id.input_cus_name, "李小");
        // The child's ID number, which the form accepts, in contrast to the adult number refused
        // further down.
        type(edit, R.id.input_id_number, "11010120150307123X");
        click(edit.findViewById(R.id.type_child));
        type(edit, R.id.input_cus_weight, "25");
        save(edit);
        assertEquals("添加成功", lastToast());
        // Passes the form's result back to the picker's request, after which the picker lists
        // three contacts.
        shadowOf(people).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitForRows(list, 3);
        // Rows 0 and 2 are the seeded adult and the child just added.
        choosePassengers(order, pick, people, 0, 2);
        assertEquals("李小(儿童)", text(((ListView) order.findViewById(R.id.ride_air_people_lst)).getAdapter().getView(1, null, null), R.id.ride_air_people_name));
        // The fares for both passengers come to 1020.00, and 1020.00 − 50.00 (UC5) = 970.00.
        assertTrue(text(order, R.id.total_price).endsWith("￥970.00"));

        // Insurance for both, then no coupon, then the coupon again.
        ListView safe = order.findViewById(R.id.lv_safe_lst);
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_safe_line).getVisibility());
        // One tap on the first insurance row adds 60.00 for the two passengers: 970.00 + 60.00 =
        // 1030.00.
        safe.performItemClick(safe.getAdapter().getView(0, null, safe), 0, 0);
        assertTrue(text(order, R.id.total_price).endsWith("￥1030.00"));
        // Dropping the coupon adds UC5's 50.00 back: 1030.00 + 50.00 = 1080.00.
        chooseCoupon(order, -1);
        assertTrue(text(order, R.id.total_price).endsWith("￥1080.00"));
        // Position 1 is UC1 because the newer UC5 is offered first: 1080.00 − 100.00 = 980.00.
        chooseCoupon(order, 1);
        assertTrue(text(order, R.id.total_price).endsWith("￥980.00"));

        click(order.findViewById(R.id.order_detail_icon));
        PopupWindow breakdown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(breakdown.isShowing());
        ListView tickets = breakdown.getContentView().findViewById(R.id.ride_people_lst);
        // One ticket row per passenger; the extras list holds a single row, the insurance.
        assertEquals(2, tickets.getAdapter().getCount());
        ListView extras = breakdown.getContentView().findViewById(R.id.ticket_detail_lst);
        assertEquals(1, extras.getAdapter().getCount());

        click(order.findViewById(R.id.sumbit_btn));
        Bundle pay = waitForPay(order);
        // The pay screen's price and the stored payedNum below both match the 980.00 total.
        assertEquals("980.00", pay.getString("price"));
        assertEquals("short", pay.getString("from"));
        JsonObject placed = server.store.find("orders", "id", pay.getString("order_id"));
        assertEquals("980.00", placed.get("payedNum").getAsString());
        assertEquals("1", placed.get("orderStatus").getAsString());
        assertEquals(2, placed.getAsJsonArray("sfTickets").size());
        // UC1, the coupon applied at submit, changes to "2"; UC5, which was swapped out, keeps
        // "1".
        assertEquals("2", server.store.find("userCoupons", "id", "UC1").get("status").getAsString());
        assertEquals("1", server.store.find("userCoupons", "id", "UC5").get("status").getAsString());
        // The flight's sold count for the date reads 2, matching the two passengers.
        assertEquals(2, flight("BT51").getAsJsonObject("sold").get(date).getAsInt());
    }

    @Test
    public void aDeletedPassengerIsNoLongerChosen() throws Exception {
        // The picker opens with C1 and C2 already chosen through the "ids" extra.
        Intent pick = new Intent().putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("C1", "C2")));
        AddRideAirPeopleActivity people = Robolectric.buildActivity(AddRideAirPeopleActivity.class, pick).setup().get();
        ListView list = people.findViewById(R.id.listview);
        waitForRows(list, 2);
        // Deletes row 1, contact C2.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.delete_txt));
        waitFor("deleted", () -> "删除成功".equals(lastToast()));
        // The right frame returns the chosen list; C2 is gone from it even though it was passed in
        // ids.
        click(people.findViewById(R.id.peaf_common_menu_rightframe));
        List<?> chosen = (List<?>) shadowOf(people).getResultIntent().getSerializableExtra("data");
        assertEquals(1, chosen.size());
        assertEquals("C1", ((ContactBean) chosen.get(0)).getId());
    }

    @Test
    public void passengerFormChecksIdNumberAndWeight() throws Exception {
        // Built without an intent, so the form starts blank.
        EditRidePeopleActivity edit = Robolectric.buildActivity(EditRidePeopleActivity.class).setup().get();
        save(edit);
        assertEquals("请输入您的真实姓名", lastToast());
        type(edit, R.id.input_cus_name, "王五");
        // This 18-digit number is refused under the default ID type.
        type(edit, R.id.input_id_number, "110101199013071234");
        save(edit);
        assertEquals("身份证号格式输入错误", lastToast());

        click(edit.findViewById(R.id.choose_id_type));
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(types.getContentView().findViewById(R.id.choose_passport_type));
        assertEquals("护照", text(edit, R.id.input_id_type));
        // Seven characters are refused as a passport number; E1234567 below is accepted.
        type(edit, R.id.input_id_number, "E123456");
        save(edit);
        assertEquals("护照格式输入错误", lastToast());
        type(edit, R.id.input_id_number, "E1234567");
        // A weight with a leading zero is refused, while 65 is accepted.
        type(edit, R.id.input_cus_weight, "065");
        save(edit);
        assertEquals("体重格式输入错误", lastToast());
        type(edit, R.id.input_cus_weight, "65");
        type(edit, R.id.input_cus_phone, "1234");
        save(edit);
        assertEquals("手机格式输入错误", lastToast());
        // An empty phone is accepted, so the field is optional where a malformed number is not.
        type(edit, R.id.input_cus_phone, "");
        save(edit);
        // The contact is found by its passport number; choosing 护照 is stored as idCardType "3".
        JsonObject saved = server.store.find("contacts", "idCard", "E1234567");
        assertEquals("3", saved.get("idCardType").getAsString());
        assertEquals("1", saved.get("personType").getAsString());
    }

    @Test
    public void couponAboveThePriceLeavesOneCentAndSoldOutSeatsStopTheOrder() throws Exception {
        // A copy of UC5 worth 2000, far above the fare.
        JsonObject big = server.store.find("userCoupons", "id", "UC5").deepCopy();
        big.addProperty("id", "UC9");
        big.addProperty("parValue", "2000");
        server.store.table("userCoupons").add(big);   // the newest, so offered first
        WriteOrderActivity order = writeOrder("杭州----千岛湖", 0);
        type(order, R.id.input_phone, "13900000002");
        click(order.findViewById(R.id.add_ride_air_people));
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        AddRideAirPeopleActivity people = Robolectric.buildActivity(AddRideAirPeopleActivity.class, pick.intent).setup().get();
        waitForRows(people.findViewById(R.id.listview), 2);
        choosePassengers(order, pick, people, 0);
        // The coupon is worth more than the fare, so the total stops at 0.01 instead of reaching
        // zero or going negative.
        assertTrue(text(order, R.id.total_price).endsWith("￥0.01"));

        // With no seats on BT71, submitting fails with 余票不足 and no order reaches the pay screen.
        flight("BT71").addProperty("stocks", 0);
        click(order.findViewById(R.id.sumbit_btn));
        waitFor("sold out", new Callable<Boolean>() {
            public Boolean call() {
                return "余票不足".equals(lastToast());
            }
        });
        // After the failed submit, UC9 keeps status "1".
        assertEquals("1", server.store.find("userCoupons", "id", "UC9").get("status").getAsString());

        // Putting the seats back lets the same screen submit again without being rebuilt.
        flight("BT71").addProperty("stocks", 6);
        click(order.findViewById(R.id.sumbit_btn));
        Bundle pay = waitForPay(order);
        assertEquals("0.01", pay.getString("price"));
        // The placed order stores 0.01, the same amount sent to the pay screen.
        assertEquals("0.01", server.store.find("orders", "id", pay.getString("order_id")).get("payedNum").getAsString());
    }

    /** The write-order screen for the route's first bookable flight, as the flight list opens it. */
    private WriteOrderActivity writeOrder(String route, int row) throws Exception {
        // The same extras a search hands the flight list: the route under "city" and the date.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), FlightListActivity.class)
                .putExtra("city", route).putExtra("date", date);
        FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class, search).setup().get();
        ListView flights = list.findViewById(R.id.lv_air_classes_list);
        // Waits for row + 1 rows so that index row exists before its view is built.
        waitForRows(flights, row + 1);
        flights.getAdapter().getView(row, null, flights).performClick();
        final WriteOrderActivity order = open(list, WriteOrderActivity.class);
        // Totals and coupon text read later depend on both the flight data and the coupon line
        // having loaded.
        waitFor("order data and coupons", new Callable<Boolean>() {
            public Boolean call() {
                return text(order, R.id.choose_air_model).length() > 0
                        && order.findViewById(R.id.coupon_avai_item).getVisibility() == View.VISIBLE;
            }
        });
        return order;
    }

    private void save(final EditRidePeopleActivity edit) throws Exception {
        // Clears old toasts so lastToast only reflects this save.
        ShadowToast.reset();
        // onRightClick is the form's save action.
        edit.onRightClick();
        waitFor("saved or refused", new Callable<Boolean>() {
            public Boolean call() {
                // Finishing means the contact was saved. A toast alone means the save was refused,
                // or it is the success toast.
                return edit.isFinishing() || lastToast() != null;
            }
        });
    }

    /** Ticks the picker's rows and hands its result back to the order, as the nav's right text does. */
    private void choosePassengers(WriteOrderActivity order, ShadowActivity.IntentForResult pick,
                                  AddRideAirPeopleActivity people, int... rows) {
        ListView list = people.findViewById(R.id.listview);
        // Ticking item_left on each listed row marks that contact as chosen.
        for (int row : rows) {
            click(list.getAdapter().getView(row, null, list).findViewById(R.id.item_left));
        }
        click(people.findViewById(R.id.peaf_common_menu_rightframe));
        // Hands the picker's result to the order's pending request, as a real return would.
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        // The order then lists exactly as many passengers as rows were ticked.
        assertEquals(rows.length, ((ListView) order.findViewById(R.id.ride_air_people_lst)).getAdapter().getCount());
    }

    /** Opens the coupon list from the order and picks the coupon at position, or none for -1. */
    private void chooseCoupon(WriteOrderActivity order, int position) {
        click(order.findViewById(R.id.coupon_line));
        AvailableCouponActivity coupons = open(order, AvailableCouponActivity.class);
        // Any negative position means no coupon.
        if (position < 0) {
            click(coupons.findViewById(R.id.do_not_use_coupon));
        } else {
            RecyclerView list = coupons.findViewById(R.id.recycler_coupon_avai);
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so only visible coupons can be picked this way.
            click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSelect));
        }
        // Picking a coupon, or none, closes the coupon list.
        assertTrue(coupons.isFinishing());
    }

    private Bundle waitForPay(final WriteOrderActivity order) throws Exception {
        // A one-slot array lets the anonymous Callable pass the found intent out, since it can
        // only capture final locals.
        final Intent[] next = new Intent[1];
        waitFor("pay screen", new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(order).getNextStartedActivity();
                // Each getNextStartedActivity call removes that intent, so the other screens
                // skipped here cannot be checked later.
                while (next[0] != null && !PayTypeActivity.class.getName().equals(next[0].getComponent().getClassName())) {
                    next[0] = shadowOf(order).getNextStartedActivity();
                }
                return next[0] != null;
            }
        });
        assertFalse(next[0].getStringExtra("order_id").isEmpty());
        return next[0].getExtras();
    }

    /**
     * Flights are found by bookTimeId, the key the tests use for seats and sales.
     */
    private JsonObject flight(String bookTimeId) {
        return server.store.find("sfFlights", "bookTimeId", bookTimeId);
    }
}
