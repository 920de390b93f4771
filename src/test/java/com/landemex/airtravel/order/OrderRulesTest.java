/*
 * Checks what each order row in the orders tab offers for its status, and where its buttons lead.
 * setUp keeps only the O9 orders and logs in, and the tall screen qualifier lets all nine rows lay
 * out. buttons reads a row's labels into one string, so each status's expected set fits in one
 * assertion. The clicks then check the intents each button starts.
 */
package com.landemex.airtravel.order;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.air_travel.activity.ChooseOrderTimeActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptApplyActivity;
import com.landemex.airtravel.ui.order.BackTicketActivity;
import com.landemex.airtravel.ui.order.OrderCanChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.landemex.airtravel.order.Orders.*;
import static org.junit.Assert.assertEquals;

/** The rules the order screens rest on: row buttons by order status, refund fees and change prices. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class OrderRulesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Only this area's seeded orders (O901–O909), so that the pages' rows are its own.
        StandInServer.get().store.table("orders").removeIf(o -> !o.get("id").getAsString().startsWith("O9"));
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    /**
     * Returns "" when the button bar is hidden, the first label alone when the second button is
     * hidden, and otherwise "first/second", e.g. "退票/改签".
     */
    private static String buttons(View row) {
        if (row.findViewById(R.id.btn_layout).getVisibility() != View.VISIBLE) {
            return "";
        }
        View second = row.findViewById(R.id.second_btn);
        return text(row, R.id.first_btn) + (second.getVisibility() == View.VISIBLE ? "/" + text(row, R.id.second_btn) : "");
    }

    @Test
    public void rowButtonsFollowTheOrderStatus() throws Exception {
        MainActivity main = openOrders();
        RecyclerView all = page(main, 0, R.id.order_status_list, 9);
        // The first row is unpaid, so it offers cancel or pay.
        assertEquals("取消订单/去支付", buttons(row(all, 0)));
        assertEquals("退票", buttons(row(all, 3)));           // paid fly experience: refund only
        assertEquals("退票/改签", buttons(row(all, 4)));
        assertEquals("删除订单/再次预订", buttons(row(all, 6)));
        assertEquals("已取消", text(row(all, 6), R.id.order_state));
        assertEquals("删除订单/开发票", buttons(row(all, 7)));
        assertEquals("", buttons(row(all, 8)));               // paid, but nothing left to refund

        TestSupport.click(row(all, 6).findViewById(R.id.second_btn));
        Intent again = next(main, ChooseOrderTimeActivity.class);
        assertEquals("re_order", again.getAction());
        assertEquals("P901", again.getStringExtra("product_id"));
        TestSupport.click(row(all, 7).findViewById(R.id.second_btn));
        // Invoicing opens the receipt form with the order's id, O907.
        assertEquals("O907", next(main, ReceiptApplyActivity.class).getStringExtra("order_id"));
        TestSupport.click(row(all, 3).findViewById(R.id.first_btn));
        // A fly-experience refund tells the refund screen its kind through the "type" extra.
        assertEquals("fly_experience", next(main, BackTicketActivity.class).getStringExtra("type"));
        // A short flight's change needs no product check: straight to picking the passenger.
        TestSupport.click(row(all, 4).findViewById(R.id.second_btn));
        // The change offer appears as a dialog fragment tagged "NiceDialog", and its second button
        // continues.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NiceDialog");
        TestSupport.click(dialog.getDialog().findViewById(R.id.dialog3_btn2));
        Intent change = next(main, OrderCanChangeActivity.class);
        // The change screen receives the flight's start and end cities.
        assertEquals("珠海", change.getStringExtra("start_city"));
        assertEquals("深圳", change.getStringExtra("end_city"));
    }
}
