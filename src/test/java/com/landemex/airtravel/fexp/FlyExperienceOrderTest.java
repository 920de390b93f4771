/*
 * Books one fly-experience order through the commit screen, then opens its detail screen twice.
 * The first time the order is unpaid, and the test checks prices, hidden ticket codes and the
 * cancel and pay buttons. Between the two, the test edits the stored order into a paid state with
 * issued ticket codes. The second time it checks the code list, the code board and the refund
 * screen. open waits for content_layout to become visible because the detail loads asynchronously.
 */
package com.landemex.airtravel.fexp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceOrderCommitActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceOrderDetailActivity;
import com.landemex.airtravel.ui.order.BackTicketActivity;
import com.landemex.airtravel.ui.order.OrderDetailBoardActivity;
import com.landemex.airtravel.ui.order.OrderDetailMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A fly-experience order's detail, unpaid and then paid. */
@RunWith(RobolectricTestRunner.class)
public class FlyExperienceOrderTest {

    @Test
    public void detailShowsPricesTicketsAndButtonsPerStatus() throws Exception {
        StandInServer server = TestSupport.reset();
        // Only the one coupon this area books with (UC3, 10 off), as FlyExperienceTest keeps it.
        server.store.table("userCoupons").removeIf(c -> !"UC3".equals(c.get("id").getAsString()));
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        // FX1 is the product booked. The commit screen shows its content only after the product
        // loads.
        Intent book = new Intent(RuntimeEnvironment.getApplication(), FlyExperienceOrderCommitActivity.class).putExtra("product_id", "FX1");
        final FlyExperienceOrderCommitActivity commit = Robolectric.buildActivity(FlyExperienceOrderCommitActivity.class, book).setup().get();
        waitFor("product", () -> commit.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        type(commit, R.id.contact_phone_tv, "13900000002");
        click(commit.findViewById(R.id.commit_order));
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it and read order_id.
        waitFor("order", () -> shadowOf(commit).peekNextStartedActivity() != null);
        String orderId = shadowOf(commit).getNextStartedActivity().getStringExtra("order_id");

        final FlyExperienceOrderDetailActivity unpaid = open(orderId);
        View screen = unpaid.getWindow().getDecorView();
        assertEquals("直升机体验飞行", text(screen, R.id.product_name));
        assertEquals("1", text(screen, R.id.order_count));
        // 199.00 less the 10.00 coupon gives the 189.00 actually paid, and the same amount is
        // passed to the payment screen.
        assertEquals("10.00", text(screen, R.id.coupon_sum));
        assertEquals("189.00", text(screen, R.id.actual_payment));
        // Ticket codes stay hidden while the order is unpaid.
        assertEquals(View.GONE, screen.findViewById(R.id.ticket_code_info_layout).getVisibility());
        assertEquals("取消订单", text(screen, R.id.first_btn));
        click(screen.findViewById(R.id.second_btn));
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("189.00", pay.getStringExtra("price"));
        // The details icon opens the price breakdown, which carries the 199.00 total before the
        // coupon.
        click(screen.findViewById(R.id.order_des_detail_iv));
        Intent more = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(OrderDetailMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("199.00", more.getStringExtra("total_price"));

        // Paid, as only a test may make it: status 3 and ticket codes issued.
        JsonObject order = server.store.find("orders", "id", orderId);
        // The paid state is set both on the top-level orderStatus and in orderAttr. Every ticket
        // then gets a code and status type 2.
        order.addProperty("orderStatus", "3");
        order.getAsJsonObject("orderAttr").addProperty("orderStatusType", "3");
        order.getAsJsonObject("orderAttr").addProperty("orderStatus", "已支付");
        for (JsonElement t : order.getAsJsonArray("expTickets")) {
            t.getAsJsonObject().addProperty("ticketCode", "FXCODE1");
            t.getAsJsonObject().addProperty("ticketStatusType", "2");
        }
        // A fresh detail screen reloads the edited order from the server.
        FlyExperienceOrderDetailActivity paid = open(orderId);
        screen = paid.getWindow().getDecorView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.refund_btn).getVisibility());
        // Once paid, the cancel and pay group is hidden and only refund is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_group).getVisibility());
        RecyclerView codes = screen.findViewById(R.id.ticket_code_info_list);
        // A holder of view type 0 is created and bound to position 0, so the first ticket row can
        // be read without layout.
        RecyclerView.ViewHolder h = codes.getAdapter().createViewHolder(codes, 0);
        codes.getAdapter().bindViewHolder(h, 0);
        assertEquals("FXCODE1", text(h.itemView, R.id.ticket_code_info));
        click(h.itemView.findViewById(R.id.lookup_code_btn));
        // The board is started through the application context, so its intent is read from the
        // application's shadow, not the activity's.
        Intent board = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailBoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("FXCODE1", board.getStringExtra("num"));
        click(screen.findViewById(R.id.refund_btn));
        Intent refund = shadowOf(paid).getNextStartedActivity();
        assertEquals(BackTicketActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(orderId, refund.getStringExtra("order_id"));
    }

    /** Opened as the orders tab opens a type-3 order. */
    private static FlyExperienceOrderDetailActivity open(String orderId) throws Exception {
        // canRefund is set true so the paid screen can offer refund.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlyExperienceOrderDetailActivity.class)
                .putExtra("order_id", orderId).putExtra("canRefund", true);
        final FlyExperienceOrderDetailActivity detail = Robolectric.buildActivity(FlyExperienceOrderDetailActivity.class, intent).setup().get();
        waitFor("order detail", () -> detail.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
