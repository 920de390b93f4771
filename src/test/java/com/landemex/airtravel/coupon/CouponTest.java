/*
 * Exercises the coupon screens for a logged-in user, with the user's coupons trimmed to the K
 * kinds. CouponActivity's three tabs are fragments found by index, each holding a recycler_coupon
 * list. The tests redeem codes, claim offers in the coupon center, and page the first tab through
 * synthetic drags on its SHSwipeRefreshLayout. They check rows through the adapters and the
 * server's userCoupons table, waiting with waitFor because every load is asynchronous.
 */
package com.landemex.airtravel.coupon;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.coupon.CouponActivity;
import com.landemex.airtravel.ui.coupon.CouponCenterActivity;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.type;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My coupons in three tabs, redeem by code, the coupon center; and the paging rules. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.reset();
        // Only the user's coupons of this area's kinds (K1–K5), so that the tabs' rows are its own.
        server.store.table("userCoupons").removeIf(c -> !c.get("couponId").getAsString().startsWith("K"));
        // Login comes after the trim, so the coupon screens open for that user against the trimmed
        // table.
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    @Test
    public void tabsRedeemAndCenter() throws Exception {
        final CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Tab 0 holds unused coupons, tab 1 used ones and tab 2 expired ones, as the names checked
        // below show.
        final RecyclerView unused = list(coupons, 0);
        waitForRows("unused tab", unused, 1);
        assertEquals("节日券", text(unused, 0, R.id.coupon_name));
        waitForRows("used tab", list(coupons, 1), 1);
        assertEquals("春节券", text(list(coupons, 1), 0, R.id.coupon_name));
        waitForRows("expired tab", list(coupons, 2), 1);
        assertEquals("旧版券", text(list(coupons, 2), 0, R.id.coupon_name));

        // The empty-code toast is read with no wait, so it is raised on the click itself.
        click(coupons.findViewById(R.id.exchange_btn));
        assertEquals("请输入优惠码", lastToast());
        type(coupons, R.id.coupon_code_input, "NOPE");
        click(coupons.findViewById(R.id.exchange_btn));
        waitFor("unknown code", () -> "优惠码无效".equals(lastToast()));
        type(coupons, R.id.coupon_code_input, "NEW20");
        click(coupons.findViewById(R.id.exchange_btn));
        // Redeeming NEW20 puts its coupon at the top of the first tab, taking it from 1 row to 2.
        // It also clears the input and stores a K1 row for user U1.
        waitForRows("redeemed coupon", unused, 2);
        assertEquals("优惠券兑换成功", lastToast());
        assertEquals("新人立减券", text(unused, 0, R.id.coupon_name));
        assertEquals("", ((TextView) coupons.findViewById(R.id.coupon_code_input)).getText().toString());
        assertEquals("U1", server.store.find("userCoupons", "couponId", "K1").get("userId").getAsString());

        click(coupons.findViewById(R.id.coupon_center));
        Intent next = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponCenterActivity.class.getName(), next.getComponent().getClassName());
        CouponCenterActivity center = Robolectric.buildActivity(CouponCenterActivity.class, next).setup().get();
        final RecyclerView offers = center.findViewById(R.id.coupon_center_list);
        // The first offer shows coupon_status and the second the claim button.
        waitForRows("center", offers, 2);   // the expired kind is not offered
        assertEquals(View.VISIBLE, row(offers, 0).findViewById(R.id.coupon_status).getVisibility());
        View claim = row(offers, 1).findViewById(R.id.get_coupon);
        assertEquals(View.VISIBLE, claim.getVisibility());
        click(claim);
        // After a claim the button hides, and the first tab reloads to 3 rows with the new coupon
        // on top.
        waitFor("claimed", () -> row(offers, 1).findViewById(R.id.get_coupon).getVisibility() == View.GONE);
        waitForRows("claimed coupon in the first tab", unused, 3);
        assertEquals("飞行体验券", text(unused, 0, R.id.coupon_name));

        // The title bar's right frame opens the rules page in CommonWebViewActivity.
        click(coupons.findViewById(R.id.peaf_common_menu_rightframe));
        Intent rules = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(TestSupport.fetch(rules.getStringExtra("url")).contains("优惠券使用说明"));
    }

    /** 20 coupons are two pages exactly; a claim in the center reloads without doubling rows; a code claims once. */
    @Test
    public void pagesEndAtTheCountAndReloadsDoNotDuplicate() throws Exception {
        // UC3 and its 19 copies make 20 unused coupons. Each copy gets its own id, couponId and
        // name, so rows stay distinct.
        for (int i = 1; i < 20; i++) {
            JsonObject c = server.store.find("userCoupons", "id", "UC3").deepCopy();
            c.addProperty("id", "X" + i);
            c.addProperty("couponId", "KX" + i);
            c.addProperty("cpName", "券" + i);
            server.store.table("userCoupons").add(c);
        }
        final CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        final RecyclerView unused = list(coupons, 0);
        SHSwipeRefreshLayout swipe = (SHSwipeRefreshLayout) unused.getParent();
        TextView footer = swipe.findViewById(R.id.pull_to_refresh_loadmore_text);
        // The first page holds 10 rows.
        waitForRows("page 1", unused, 10);
        // A load-more that fails (a broken row on the server) is asked for again on the next pull.
        JsonObject broken = new JsonObject();
        // A row holding only userId makes the next page request fail on the server.
        broken.addProperty("userId", "U1");
        server.store.table("userCoupons").add(broken);
        pull(swipe, false);
        // The loading dialog closing marks the end of the failed request. The row is then removed
        // so the following pull can succeed.
        waitFor("load-more failed", () -> !ShadowDialog.getLatestDialog().isShowing());
        server.store.table("userCoupons").remove(broken);
        pull(swipe, false);
        waitForRows("page 2", unused, 20);
        // A third pull finds nothing more, so the footer reports the end and the count stays at
        // 20.
        pull(swipe, false);
        assertEquals("没有更多数据了", footer.getText().toString());
        assertEquals(20, unused.getAdapter().getItemCount());

        CouponCenterActivity center = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        final RecyclerView offers = center.findViewById(R.id.coupon_center_list);
        waitForRows("center", offers, 2);
        click(row(offers, 0).findViewById(R.id.get_coupon));
        // Claiming makes the first tab reload until the claimed coupon is on top. The name check
        // below shows that no row appears twice afterwards.
        waitFor("reloaded", () -> "新人立减券".equals(text(unused, 0, R.id.coupon_name)));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < unused.getAdapter().getItemCount(); i++) {
            names.add(text(unused, i, R.id.coupon_name));
        }
        assertEquals(names.size(), new HashSet<>(names).size());
        // A code once claimed, or of an expired kind, gives nothing more.
        type(coupons, R.id.coupon_code_input, "NEW20");
        click(coupons.findViewById(R.id.exchange_btn));
        waitFor("claimed twice", () -> "您已领取过该优惠券".equals(lastToast()));
        type(coupons, R.id.coupon_code_input, "OLD5");
        click(coupons.findViewById(R.id.exchange_btn));
        waitFor("expired code", () -> "优惠码无效".equals(lastToast()));
        // However the code was tried, exactly one K1 row exists.
        assertEquals(1, server.store.all("userCoupons", "couponId", "K1").size());

        // A downward pull reloads from the first page, which brings the list back to 10 rows.
        pull(swipe, true);
        waitForRows("refreshed", unused, 10);
        assertEquals("新人立减券", text(unused, 0, R.id.coupon_name));
    }

    /**
     * Fragments are taken by position, so this relies on the tab fragments being registered in tab
     * order.
     */
    private static RecyclerView list(CouponActivity activity, int tab) {
        Fragment f = activity.getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.recycler_coupon);
    }

    private static void waitForRows(String what, final RecyclerView list, final int n) throws Exception {
        waitFor(what, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
            }
        });
    }

    /** The row the list shows at a position, bound by its adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter a = list.getAdapter();
        // A new holder of the position's view type is created and bound directly, so rows off
        // screen can be read too.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** A finger dragging the list down (refresh) or up (load more) well past the trigger point. */
    private static void pull(SHSwipeRefreshLayout layout, boolean down) {
        RecyclerView list = layout.findViewById(R.id.recycler_coupon);
        if (!down) {
            // Load-more starts only at the end of the list, so the list is scrolled to its last
            // item and the looper idled to settle layout first.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Downward drags go from y 900 to 1500, a gain of 600. Upward drags go from 1200 to 300, a
        // loss of 900.
        float from = down ? 900 : 1200;
        float to = down ? 1500 : 300;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        // Ten evenly spaced moves 10 ms apart follow the press. On an upward drag each step is
        // −90, and the release comes at t + 120.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, from + (to - from) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
