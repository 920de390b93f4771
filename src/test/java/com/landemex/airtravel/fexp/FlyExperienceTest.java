/*
 * Drives the fly-experience purchase end to end under Robolectric against a StandInServer that
 * setUp resets and trims. The path runs from the list screen to the product page, then the order
 * screen, first as a guest and then signed in, and finally to the pay screen. Each screen is built
 * from the intent the previous one queued, so the steps must run in this order, and each
 * getNextStartedActivity read consumes one queued intent. Prices are checked twice: on the order
 * screen, and in the orders and userCoupons tables the server wrote.
 */
package com.landemex.airtravel.fexp;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.common.PayTypeActivity;
import com.landemex.airtravel.ui.coupon.AvailableCouponActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceDetailActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceOrderCommitActivity;
import com.landemex.airtravel.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fly-experience list, a product's page, and an order priced with a coupon. */
@RunWith(RobolectricTestRunner.class)
public class FlyExperienceTest {
    /**
     * Kept so the test can read back the order and coupon rows the app causes the server to write.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Reset first, so the removals below act on freshly seeded tables rather than on rows
        // another test left behind.
        server = TestSupport.reset();
        // Only this area's products (FX1, FX2) and the one coupon it books with (UC3, 10 off).
        server.store.table("fexpProducts").removeIf(p -> !p.get("id").getAsString().startsWith("FX"));
        server.store.table("userCoupons").removeIf(c -> !"UC3".equals(c.get("id").getAsString()));
    }

    @Test
    public void bookWithCouponGoesToPay() throws Exception {
        FlyExperienceActivity list = Robolectric.buildActivity(FlyExperienceActivity.class).setup().get();
        final RecyclerView rows = list.findViewById(R.id.fly_experience_list);
        // Loading is asynchronous; waiting for exactly two rows also confirms that the filter in
        // setUp left just the two FX products.
        waitFor("products", () -> rows.getAdapter().getItemCount() == 2);
        // Position 1 is the second product, which the detail page below loads as FX2.
        View row = row(rows, 1);
        assertEquals("固定翼驾驶体验", text(row, R.id.product_name));
        assertEquals("￥99.90", text(row, R.id.online_price));
        assertEquals("30分钟", text(row, R.id.experience_time));
        // Clicking the detached row still fires whatever listener the adapter attached while
        // binding it.
        click(row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FlyExperienceDetailActivity.class.getName(), next.getComponent().getClassName());

        FlyExperienceDetailActivity detail = Robolectric.buildActivity(FlyExperienceDetailActivity.class, next).setup().get();
        assertEquals("固定翼驾驶体验", text(detail.getWindow().getDecorView(), R.id.tv_title));
        WebView page = detail.findViewById(R.id.fly_experience_webview);
        // Just the suffix is compared because the loaded URL begins with the server's base
        // address.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("service-outside-fexp/product/fexp/page?id=FX2"));
        click(detail.findViewById(R.id.tv_immediate_reserve));   // logged out: log in first
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Without a session the coupon list fails; the product still shows.
        final FlyExperienceOrderCommitActivity guest = Robolectric.buildActivity(FlyExperienceOrderCommitActivity.class,
                new Intent().putExtra("product_id", "FX2")).setup().get();
        // The content layout turning visible shows that the product loaded even though the coupon
        // request failed for lack of a session.
        waitFor("product without coupons", () -> guest.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        // Drains every intent queued so far, so the read after logging in sees the reserve
        // button's intent rather than a leftover log-in request.
        while (shadowOf(guest).getNextStartedActivity() != null) {
            // the log-in the refused coupon list asked for
        }
        // Logging in between the two clicks makes the same reserve button take its signed-in
        // branch.
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        click(detail.findViewById(R.id.tv_immediate_reserve));
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals("FX2", next.getStringExtra("product_id"));

        final FlyExperienceOrderCommitActivity commit = Robolectric.buildActivity(FlyExperienceOrderCommitActivity.class, next).setup().get();
        waitFor("product", () -> commit.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        View screen = commit.getWindow().getDecorView();
        assertEquals("固定翼驾驶体验", text(screen, R.id.product_name));
        assertEquals("-￥10.00", text(screen, R.id.coupon_state));   // the first coupon is picked
        // One ticket at 99.90 less the single 10.00 coupon gives 89.90.
        assertEquals("89.90", text(screen, R.id.total_price));
        click(commit.findViewById(R.id.count_add));
        assertEquals("2", text(screen, R.id.count));
        // The coupon comes off once per order, not once per ticket: 2 × 99.90 − 10.00 = 189.80.
        assertEquals("189.80", text(screen, R.id.total_price));

        click(commit.findViewById(R.id.coupon_rela));
        Intent choose = shadowOf(commit).getNextStartedActivity();
        assertEquals(AvailableCouponActivity.class.getName(), choose.getComponent().getClassName());
        // There is one available coupon because setUp kept just UC3, and index 0 marks it as the
        // selected one.
        assertEquals(1, ((List<?>) choose.getSerializableExtra("avaiResult")).size());
        assertEquals(0, choose.getIntExtra("SelectedPos", -1));

        // An empty contact phone must be refused with a toast before any order is created.
        type(commit, R.id.contact_phone_tv, "");
        click(commit.findViewById(R.id.commit_order));
        assertEquals("请填写联系手机！", lastToast());
        type(commit, R.id.contact_phone_tv, "13900000002");
        click(commit.findViewById(R.id.commit_order));
        // peek leaves the intent in the queue, so the next line can still take it.
        waitFor("pay screen", () -> shadowOf(commit).peekNextStartedActivity() != null);
        Intent pay = shadowOf(commit).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("fly_experience", pay.getStringExtra("type"));
        // The pay screen receives the discounted total for two tickets, matching what the order
        // screen showed.
        assertEquals("189.80", pay.getStringExtra("price"));

        // The order is found by the id handed to the pay screen, which ties the screen's values to
        // the stored record.
        JsonObject order = server.store.find("orders", "id", pay.getStringExtra("order_id"));
        assertEquals("3", order.get("orderType").getAsString());
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("189.80", order.get("payedNum").getAsString());
        // There is one ticket entry for each ticket counted on the order screen.
        assertEquals(2, order.getAsJsonArray("expTickets").size());
        assertEquals("13900000002", order.get("phoneNo").getAsString());
        // Placing the order also changed the stored status of the coupon it used.
        assertEquals("2", server.store.find("userCoupons", "id", "UC3").get("status").getAsString());
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    private static String text(View root, int id) {
        // Throws if the id is not found under root or its view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
