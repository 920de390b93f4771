/*
 * Runs Robolectric tests that drive the invoice screens against the store taken from
 * TestSupport.reset(). The first test applies for an invoice through the apply screen's three
 * pickers (title, orders, address), then checks the invoice list, the detail, the store's order
 * flags and what a second application offers. The second test starts the apply screen with a
 * preset order and checks the one-provider lock. Each child screen is built with Screens.next from
 * the intent its parent last started. Screens.back then waits for that child to finish and hands
 * its result to the parent, so a child must be saved before back is called.
 */
package com.landemex.airtravel.info;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.Store;
import com.landemex.airtravel.ui.mine.activity.ReceiptApplyActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptDetailActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptHeadActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptHeadAddActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptListManageActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptOrderActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptPostAddressActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptPostAddressAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.info.Screens.back;
import static com.landemex.airtravel.info.Screens.next;
import static com.landemex.airtravel.info.Screens.row;
import static com.landemex.airtravel.info.Screens.rows;
import static com.landemex.airtravel.info.Screens.save;
import static com.landemex.airtravel.info.Screens.shows;
import static com.landemex.airtravel.info.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying for an invoice on finished orders (seeded OI1, OI2 of provider P1, OI3 of P2), the
 * list and the detail; the one-provider rule and the hand-off from an order screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class InvoiceTest {
    /**
     * Only the opening words of the refusal tip; shows matches with contains, so any TextView
     * whose text includes this prefix counts.
     */
    private static final String TIP = "因业务原因，选中订单";
    /**
     * Seeded and trimmed in setUp, then read at the end of the first test to see which orders were
     * flagged as invoiced.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.reset().store;
        // Only this area's seeded orders, so the lists below are known.
        store.table("orders").removeIf(o -> !o.get("id").getAsString().startsWith("OI"));
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    @Test
    public void invoiceIsAppliedListedAndShown() throws Exception {
        // After reset no invoice exists, so the list is expected to settle at zero rows before any
        // application is made.
        ReceiptListManageActivity manage = Robolectric.buildActivity(ReceiptListManageActivity.class).setup().get();
        RecyclerView invoices = manage.findViewById(R.id.receipt_list);
        rows(invoices, 0);
        click(manage.findViewById(R.id.apply_receipt_btn));
        ReceiptApplyActivity apply = next(manage, ReceiptApplyActivity.class).get();
        // Submitting with nothing chosen must stop at the title; the later submits stop at the
        // orders and then the address, so the checks run in that fixed order.
        click(apply.findViewById(R.id.apply_receipt_submit_btn));
        assertEquals("请选择发票抬头", lastToast());

        // A title, added on the way
        click(apply.findViewById(R.id.choose_receipt_head_name));
        // The controller is kept, not only the activity, so the title list can be paused while the
        // add screen is open and resumed afterwards.
        ActivityController<ReceiptHeadActivity> heads = next(apply, ReceiptHeadActivity.class);
        click(heads.get().findViewById(R.id.receipt_head_add));
        // The pause mirrors the list going into the background while the add screen is in front.
        heads.pause();
        ReceiptHeadAddActivity headAdd = next(heads.get(), ReceiptHeadAddActivity.class).get();
        type(headAdd, R.id.receipt_head_add_et, "某某科技有限公司");
        save(headAdd);
        // Polls until the add screen finishes after its save, so the resume below finds the new
        // title and the list settles at one row.
        TestSupport.waitFor("title saved", headAdd::isFinishing);
        heads.resume();
        RecyclerView headList = heads.get().findViewById(R.id.receipt_head_list);
        rows(headList, 1);
        // Choosing the only title and saving closes the picker; back waits for that close and
        // delivers the chosen title to the apply screen.
        click(row(headList, 0));
        save(heads.get());
        back(apply, heads.get());
        assertEquals("某某科技有限公司", text(apply, R.id.receipt_head_name));
        click(apply.findViewById(R.id.apply_receipt_submit_btn));
        assertEquals("请选择发票订单", lastToast());

        // Orders: the finished ones; a second provider is refused with the tip
        click(apply.findViewById(R.id.choose_receipt_order));
        ReceiptOrderActivity orders = next(apply, ReceiptOrderActivity.class).get();
        RecyclerView orderList = orders.findViewById(R.id.receipt_order_list);
        // rows waits for both the adapter count and the laid-out children, so the row views
        // fetched next exist.
        rows(orderList, 3);
        assertEquals("华东通航", text(orderList, 0, R.id.receipt_order_provider));
        // Row 0 is OI1 of P1; row 2 is OI3 of P2, which conflicts with the P1 order already chosen
        // and brings up the tip.
        click(row(orderList, 0));
        click(row(orderList, 2));
        assertTipShownThenHidden(orders);
        // Row 1 is OI2, also of P1, so it is accepted and the choice becomes OI1 plus OI2.
        click(row(orderList, 1));
        save(orders);
        back(apply, orders);
        // The two chosen orders' numbers appear in row order, joined by a comma and a space.
        assertEquals("20261101100000001, 20261102100000002", text(apply, R.id.receipt_order));
        click(apply.findViewById(R.id.apply_receipt_submit_btn));
        assertEquals("请选择发票邮递地址", lastToast());

        // An address, added on the way
        click(apply.findViewById(R.id.choose_receipt_post));
        // Same pause-and-resume pattern as for the title, this time with the address list.
        ActivityController<ReceiptPostAddressActivity> posts = next(apply, ReceiptPostAddressActivity.class);
        click(posts.get().findViewById(R.id.receipt_post_address_add));
        posts.pause();
        ReceiptPostAddressAddActivity postAdd = next(posts.get(), ReceiptPostAddressAddActivity.class).get();
        type(postAdd, R.id.receipt_often_use_addr_name, "王五");
        type(postAdd, R.id.receipt_often_use_addr_phone, "13800000002");
        type(postAdd, R.id.receipt_often_use_addr, "上海市浦东新区1号");
        type(postAdd, R.id.receipt_often_use_addr_postnum, "200000");
        save(postAdd);
        TestSupport.waitFor("address saved", postAdd::isFinishing);
        posts.resume();
        RecyclerView postList = posts.get().findViewById(R.id.post_addr_list);
        rows(postList, 1);
        click(row(postList, 0));
        save(posts.get());
        back(apply, posts.get());
        // The address field of the apply screen shows the contact name entered on the add screen.
        assertEquals("王五", text(apply, R.id.receipt_post));

        // Submit: the success dialog hides itself, the screen closes and the list reloads
        click(apply.findViewById(R.id.apply_receipt_submit_btn));
        // back waits for the apply screen to close on its own after submit, then passes its result
        // to the manage screen, whose list then reloads to one row.
        back(manage, apply);
        rows(invoices, 1);
        assertEquals("某某科技有限公司", text(invoices, 0, R.id.receipt_head_name));
        assertEquals("王五", text(invoices, 0, R.id.receipt_contact));
        // Both chosen orders carry invoiced true; OI3 was never touched, so the property is absent
        // rather than false.
        assertTrue(store.find("orders", "id", "OI1").get("invoiced").getAsBoolean());
        assertTrue(store.find("orders", "id", "OI2").get("invoiced").getAsBoolean());
        assertFalse(store.find("orders", "id", "OI3").has("invoiced"));

        click(row(invoices, 0));
        // The detail screen is built from the intent the row tap started.
        ReceiptDetailActivity detail = next(manage, ReceiptDetailActivity.class).get();
        RecyclerView linked = detail.findViewById(R.id.receipt_link_order_list);
        // The two linked orders appear, with OI2's number in the second row.
        rows(linked, 2);
        assertEquals("上海-杭州", text(linked, 0, R.id.receipt_link_order_name));
        assertEquals("20261102100000002", text(linked, 1, R.id.receipt_link_order_num));
        assertEquals("某某科技有限公司", text(detail, R.id.receipt_detail_head_name));
        assertEquals("200000", text(detail, R.id.receipt_detail_post_num));

        // Invoiced orders are no longer offered
        click(manage.findViewById(R.id.apply_receipt_btn));
        // A second application reuses the manage screen; only OI3 is left to offer, since OI1 and
        // OI2 are now invoiced.
        apply = next(manage, ReceiptApplyActivity.class).get();
        click(apply.findViewById(R.id.choose_receipt_order));
        orderList = next(apply, ReceiptOrderActivity.class).get().findViewById(R.id.receipt_order_list);
        rows(orderList, 1);
        assertEquals("20261103100000003", text(orderList, 0, R.id.receipt_order_num));
    }

    @Test
    public void orderFromOrderScreenIsChosenAndLocksItsProvider() throws Exception {
        // As OrderDetailActivity's invoice button starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptApplyActivity.class)
                .setAction("from_order_detail").putExtra("order_id", "OI3")
                .putExtra("order_num", "20261103100000003").putExtra("from", "order");
        // Building the screen with this intent presets OI3 as the chosen order before any picker
        // is opened.
        ReceiptApplyActivity apply = Robolectric.buildActivity(ReceiptApplyActivity.class, intent).setup().get();
        assertEquals("20261103100000003", text(apply, R.id.receipt_order));

        // The picker opens with OI3 already chosen, so its provider P2 is locked in.
        click(apply.findViewById(R.id.choose_receipt_order));
        ReceiptOrderActivity orders = next(apply, ReceiptOrderActivity.class).get();
        RecyclerView orderList = orders.findViewById(R.id.receipt_order_list);
        rows(orderList, 3);
        // Row 0 is OI1 of P1, which conflicts with the preset P2 order and brings up the tip.
        click(row(orderList, 0));
        assertTipShownThenHidden(orders);
        // Unchoosing the preset order lifts the lock
        click(row(orderList, 2));
        // Once row 2 is unchosen, OI1 is taken without a tip; the check runs at once, with no
        // wait.
        click(row(orderList, 0));
        assertFalse(shows(orders.getWindow().getDecorView(), TIP));
        save(orders);
        // Saving sets result code 1 with order_id OI1, so the preset order that was unchosen is
        // not passed back.
        assertEquals(1, shadowOf(orders).getResultCode());
        assertEquals("OI1", shadowOf(orders).getResultIntent().getStringExtra("order_id"));
    }

    /**
     * Asserts the tip is on screen now, then polls until it has gone, so the caller continues with
     * no tip left over.
     */
    private static void assertTipShownThenHidden(final Activity orders) throws Exception {
        assertTrue(shows(orders.getWindow().getDecorView(), TIP));
        TestSupport.waitFor("tip hidden", () -> !shows(orders.getWindow().getDecorView(), TIP));
    }
}
