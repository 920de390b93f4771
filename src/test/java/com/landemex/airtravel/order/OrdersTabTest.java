package com.landemex.airtravel.order;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static com.landemex.airtravel.order.Orders.*;
import static org.junit.Assert.assertEquals;

/** The orders tab lists the user's orders by status and acts on their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrdersTabTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.reset();
        // Only this area's seeded orders (O901–O909), so that the pages' rows are its own.
        server.store.table("orders").removeIf(o -> !o.get("id").getAsString().startsWith("O9"));
    }

    @Test
    public void pagesListByStatusCancelPayDeleteAndConfirmRefund() throws Exception {
        MainActivity loggedOut = openOrders();
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.order_default_tip).getVisibility());
        assertEquals("暂无相关订单", text(loggedOut.findViewById(R.id.order_default_tip), R.id.tv_tip_content));

        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        // An amount with a third decimal (as sums can give) is paid to two places.
        server.store.find("orders", "id", "O903").addProperty("payedNum", "600.004");
        final MainActivity main = openOrders();
        RecyclerView all = page(main, 0, R.id.order_status_list, 9);
        assertEquals("直升机体验", text(row(all, 0), R.id.order_air_name));
        assertEquals("珠海", text(row(all, 1), R.id.order_short_start_position));
        assertEquals("短途航班", text(row(all, 1), R.id.order_type));
        assertEquals("1210.00", text(row(all, 2), R.id.order_price));
        assertEquals("空中游览", text(row(all, 2), R.id.order_type));
        assertEquals("张三、李四", text(row(all, 2), R.id.order_people));
        // A tapped order's detail gets that order's provider.
        TestSupport.click(row(all, 1));
        assertEquals("PV2", next(main, OrderDetailActivity.class).getStringExtra("providerId"));

        // Unpaid: "点错了" keeps the order; cancelling gives back the coupon and the seats.
        RecyclerView unpaid = page(main, 1, R.id.order_status_list, 3);
        TestSupport.click(row(unpaid, 1).findViewById(R.id.first_btn));
        peafButton(main, R.id.dialog_cancel_button);
        assertEquals("1", status("O902"));
        TestSupport.click(row(unpaid, 2).findViewById(R.id.first_btn));
        peafButton(main, R.id.dialog_done_button);
        waitForStatus("O901", "8");
        assertEquals("1", server.store.find("userCoupons", "id", "UC901").get("status").getAsString());
        // P901's 10:00 slot of 2030-06-01 had 10 seats left; the cancelled order's two come back.
        assertEquals(12, server.store.find("atProducts", "id", "P901").getAsJsonArray("bookTimes").get(0).getAsJsonObject()
                .getAsJsonArray("stockDetails").get(0).getAsJsonObject().get("stocks").getAsInt());
        unpaid = page(main, 1, R.id.order_status_list, 2);
        TestSupport.click(row(unpaid, 0).findViewById(R.id.second_btn));
        android.content.Intent pay = next(main, PayTypeActivity.class);
        assertEquals("O903", pay.getStringExtra("order_id"));
        assertEquals("600.00", pay.getStringExtra("price"));
        assertEquals("fly_experience", pay.getStringExtra("type"));

        // Finished: delete hides the order, and the page shows its empty state.
        final RecyclerView finished = page(main, 3, R.id.order_status_list, 1);
        TestSupport.click(row(finished, 0).findViewById(R.id.first_btn));
        peafButton(main, R.id.dialog_done_button);
        waitFor("empty state", () -> ((View) finished.getParent().getParent()).findViewById(R.id.order_default_tip).getVisibility() == View.VISIBLE);
        assertEquals(true, Orders.order("O907").has("deleted"));

        // Refund applications: confirming one moves it to 审批中.
        final RecyclerView refunds = page(main, 4, R.id.refund_list, 1);
        TestSupport.click(row(refunds, 0).findViewById(R.id.ok_btn));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NiceDialog");
        TestSupport.click(dialog.getDialog().findViewById(R.id.ok_btn));
        waitFor("confirmed", () -> "审批中".equals(text(row(refunds, 0), R.id.order_state)));
        assertEquals("4", server.store.find("refunds", "id", "R901").get("approveStatus").getAsString());
        assertEquals(View.GONE, row(refunds, 0).findViewById(R.id.btn_layout).getVisibility());
    }
}
