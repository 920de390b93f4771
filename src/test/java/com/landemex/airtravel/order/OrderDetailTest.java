package com.landemex.airtravel.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.order.OrderDetailActivity;
import com.landemex.airtravel.ui.order.OrderDetailBoardActivity;
import com.landemex.airtravel.ui.order.OrderDetailMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static com.landemex.airtravel.order.Orders.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A row opens the order detail: tickets and QR, prices and breakdown, cancel, book again, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderDetailTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Only this area's seeded orders (O901–O909), so that the pages' rows are its own.
        StandInServer.get().store.table("orders").removeIf(o -> !o.get("id").getAsString().startsWith("O9"));
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    /** Opens the detail of the list row as a user taps it, and waits for it to load. */
    static OrderDetailActivity open(MainActivity main, RecyclerView list, int position, String orderId) throws Exception {
        // Clicks the row at that position, so the position must match the list's current order.
        TestSupport.click(row(list, position));
        Intent intent = next(main, OrderDetailActivity.class);
        assertEquals(orderId, intent.getStringExtra("order_id"));
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The content layout stays hidden until the order has loaded.
        waitFor("detail", () -> detail.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void detailShowsTicketsAndPricesAndActsOnTheOrder() throws Exception {
        MainActivity main = openOrders();
        // Page 0 of the orders tab, once it holds all nine orders.
        RecyclerView all = page(main, 0, R.id.order_status_list, 9);

        // A paid order: issued tickets with their QR, which opens full screen.
        OrderDetailActivity paid = open(main, all, 5, "O904");
        RecyclerView tickets = paid.findViewById(R.id.order_detail_ticket_list);
        assertEquals(2, tickets.getAdapter().getItemCount());
        assertEquals("张三", text(row(tickets, 0), R.id.order_people_name));
        assertEquals("TC9041", text(row(tickets, 0), R.id.order_go_air_num));
        // A paid order's tickets show their QR.
        assertEquals(View.VISIBLE, row(tickets, 0).findViewById(R.id.order_qrcode_iv).getVisibility());
        assertEquals("退票", text(paid.findViewById(android.R.id.content), R.id.first_btn));
        TestSupport.click(row(tickets, 1).findViewById(R.id.order_qrcode_iv));
        // Tapping the second ticket's QR opens the board screen for that ticket, not the first.
        Intent board = next(paid, OrderDetailBoardActivity.class);
        final OrderDetailBoardActivity qr = Robolectric.buildActivity(OrderDetailBoardActivity.class, board).setup().get();
        assertEquals("TC9042", text(qr.findViewById(android.R.id.content), R.id.order_board_num));
        assertEquals("李四", text(qr.findViewById(android.R.id.content), R.id.order_people_name));
        // The QR image is set later, as a BitmapDrawable, so the test waits for it.
        waitFor("QR", () -> ((ImageView) qr.findViewById(R.id.order_board_qrcode)).getDrawable() instanceof BitmapDrawable);

        // An unpaid order with a coupon and two insurances: prices and their breakdown.
        final OrderDetailActivity detail = open(main, all, 2, "O901");
        final View screen = detail.findViewById(android.R.id.content);
        // An unpaid order's ticket keeps its QR slot INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(detail.findViewById(R.id.order_detail_ticket_list), 0).findViewById(R.id.order_qrcode_iv).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.order_insurance_list)).getAdapter().getItemCount());
        assertEquals("50.00", text(screen, R.id.coupon_sum));
        assertEquals("1260.00", text(screen, R.id.order_total_price));
        // Actual payment is the total minus the coupon: 1260.00 − 50.00 = 1210.00.
        assertEquals("1210.00", text(screen, R.id.actual_payment));
        TestSupport.click(detail.findViewById(R.id.order_des_detail_iv));
        OrderDetailMoreActivity more = Robolectric.buildActivity(OrderDetailMoreActivity.class, next(detail, OrderDetailMoreActivity.class)).setup().get();
        RecyclerView lines = more.findViewById(R.id.order_more_list);
        assertEquals("机票", text(row(lines, 0), R.id.more_title));
        assertEquals("保险", text(row(lines, 1), R.id.more_title));
        // The third row has no title view: it is an insurance item under the insurance header, and
        // it shows the insurance's name instead.
        assertNull(row(lines, 2).findViewById(R.id.more_title));
        assertEquals("航班延误险", text(row(lines, 2), R.id.order_delay_insurance_name));
        assertEquals("1260.00", text(more.findViewById(android.R.id.content), R.id.order_more_total_price));

        // Cancel, then book again and delete.
        TestSupport.click(detail.findViewById(R.id.first_btn));
        // Confirms the cancel in the dialog shown over the detail.
        peafButton(detail, R.id.dialog_done_button);
        waitFor("cancelled", () -> "删除".equals(text(screen, R.id.first_btn)));
        assertEquals("8", status("O901"));
        TestSupport.click(detail.findViewById(R.id.second_btn));
        Intent again = next(detail, ChooseOrderTimeActivity.class);
        // Booking again starts time choice with the "re_order" action and the order's product id.
        assertEquals("re_order", again.getAction());
        assertEquals("P901", again.getStringExtra("product_id"));
        TestSupport.click(detail.findViewById(R.id.first_btn));
        peafButton(detail, R.id.dialog_done_button);
        waitFor("deleted", () -> detail.isFinishing());
        assertTrue(order("O901").has("deleted"));
    }
}
