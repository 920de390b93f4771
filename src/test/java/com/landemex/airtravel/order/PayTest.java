/*
 * Drives the payment screen against the StandInServer for a logged-in user. One test opens order
 * O902's detail, goes to PayTypeActivity through its second button, and tries WeChat and then
 * Alipay; each attempt should end in the cancelled-payment toast, with the order's status
 * unchanged and the screen still open. It then changes the order's status on the server and
 * expects the payment to be refused. The other test swaps Alipay's PayTask for PaidAlipay so the
 * payment succeeds. It records EventBus integers in Events and follows the screen to the order
 * detail and back to MainActivity.
 */
package com.landemex.airtravel.order;

import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.OrderRoutes;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.order.OrderDetailActivity;
import com.landemex.airtravel.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.landemex.airtravel.order.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pay screen asks the stand-in for pay parameters; the payment stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Runs before each test: reset first and then login with the shared test credentials, so every
     * test starts signed in.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    @Test
    public void weixinAndAlipayAnswerUnpaidAndTheOrderStaysUnpaid() throws Exception {
        // The extras copy how the order list opens a detail for O902; order_status "1" is the
        // status the test later expects the order to keep.
        Intent fromList = new Intent().putExtra("order_id", "O902").putExtra("order_status", "1").putExtra("order_type", "2");
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, fromList).setup().get();
        // The detail fills in asynchronously, so the test polls until the actual payment reads
        // 480.00 before it taps the second button.
        waitFor("detail", () -> "480.00".equals(text(detail.findViewById(android.R.id.content), R.id.actual_payment)));
        TestSupport.click(detail.findViewById(R.id.second_btn));
        // Robolectric does not launch the started activity, so it is built from the intent the
        // detail sent. The price it shows is the detail's 480.00 with ￥ in front.
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, next(detail, PayTypeActivity.class)).setup().get();
        assertEquals("￥480.00", text(pay.findViewById(android.R.id.content), R.id.pay_price));

        // No payment method was tapped first, and this tap starts WXPayEntryActivity. The test
        // builds that activity itself, and only then does the toast appear.
        TestSupport.click(pay.findViewById(R.id.pay_btn));
        Robolectric.buildActivity(WXPayEntryActivity.class, next(pay, WXPayEntryActivity.class)).setup();
        waitForToast("支付已取消，订单未支付");

        // Clears the earlier toast, so the next wait cannot pass on the WeChat toast, which has
        // the same text.
        ShadowToast.reset();
        TestSupport.click(pay.findViewById(R.id.pay_alipay));
        TestSupport.click(pay.findViewById(R.id.pay_btn));
        waitForToast("支付已取消，订单未支付");
        assertEquals("1", status("O902"));
        assertTrue(!pay.isFinishing());

        // An order no longer unpaid can't be paid: the stand-in's message shows.
        OrderRoutes.status(order("O902"), "8");
        // Alipay is still selected and the screen is the same, so the server-side status is the
        // only thing that differs from the last attempt.
        TestSupport.click(pay.findViewById(R.id.pay_btn));
        waitForToast("订单状态已变更，不能支付");
    }

    /** Alipay as if the user paid: test code only; it marks the order paid on the stand-in too. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            // The pattern expects the JSON-quoted form out_trade_no":"…" and captures only word
            // characters.
            Matcher trade = Pattern.compile("out_trade_no\":\"(\\w+)\"").matcher(orderInfo);
            // If the order string has no out_trade_no, find() returns false and group(1) below
            // throws IllegalStateException, which fails the test.
            trade.find();
            // The order is looked up by orderNum, the trade number, not by its id.
            JsonObject order = StandInServer.get().store.find("orders", "orderNum", trade.group(1));
            // The order is marked paid before the result is returned, so the app already sees it
            // paid on the server when it handles the result.
            OrderRoutes.status(order, OrderRoutes.PAID);
            Map<String, String> result = new HashMap<>();
            // Only resultStatus is set; every other key is absent from the map.
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /**
     * Records every Integer posted on the EventBus it is registered with, in arrival order.
     */
    public static class Events {
        /**
         * Synchronized because subscribers run on whichever thread posts the event, which need not
         * be the test thread.
         */
        final List<Integer> seen = Collections.synchronizedList(new ArrayList<Integer>());

        @Subscribe
        public void on(Integer flag) {
            seen.add(flag);
        }
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void paidClosesTheBookingRefreshesAndOpensTheDetail() throws Exception {
        // Registered before the pay screen is built, so that no event posted during setup or
        // payment is missed.
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Unlike the first test, the pay screen is built straight from the order id and price,
        // without going through the detail.
        Intent fromList = new Intent().putExtra("order_id", "O901").putExtra("price", "1210.00")
                .putExtra("from", "air").putExtra("reorder_type", "1");
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, fromList).setup().get();
        TestSupport.click(pay.findViewById(R.id.pay_alipay));
        TestSupport.click(pay.findViewById(R.id.pay_btn));
        waitFor("paid", () -> pay.isFinishing());
        // containsAll ignores order and extra flags, so other integers may be posted as well.
        assertTrue(events.seen.containsAll(java.util.Arrays.asList(-2, 0, 1, 3, 11)));
        assertEquals("3", status("O901"));
        // The detail is opened with result "success". Built from that intent, it waits for the
        // state in which the first button reads 退票.
        Intent shown = next(pay, OrderDetailActivity.class);
        assertEquals("success", shown.getStringExtra("result"));
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shown).setup().get();
        waitFor("issued", () -> "退票".equals(text(detail.findViewById(android.R.id.content), R.id.first_btn)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_layout).getVisibility());
        // Backing out of a detail that was reached by paying opens MainActivity with from "1".
        detail.onBackPressed();
        Intent home = next(detail, MainActivity.class);
        assertEquals("1", home.getStringExtra("from"));
    }
}
