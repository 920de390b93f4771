package com.landemex.airtravel.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: the orders tab, list rows, dialogs, stand-in rows. */
final class Orders {
    private Orders() {
    }

    /** Moves a ticket's take-off to the given number of hours from now. */
    static void takeOffIn(String orderId, String ticketId, double hours) {
        // hours is turned into milliseconds and truncated to a long: 1.5 hours gives 5,400,000 ms
        // ahead of now.
        java.util.Date at = new java.util.Date(System.currentTimeMillis() + (long) (hours * 3600 * 1000));
        // Date and time are formatted in the default time zone from the same instant, so they
        // agree. Seconds are dropped, so take-off can land up to a minute earlier than asked.
        ticket(orderId, ticketId).addProperty("flyDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(at));
        ticket(orderId, ticketId).addProperty("startFlyTime", new java.text.SimpleDateFormat("HH:mm").format(at));
    }

    /** The order detail as the list row opens it, loaded. */
    static com.landemex.airtravel.ui.order.OrderDetailActivity detail(String orderId, String type, String status) throws Exception {
        // The extras the list row passes, with canRefund set to true.
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("order_type", type)
                .putExtra("order_status", status).putExtra("canRefund", true);
        final com.landemex.airtravel.ui.order.OrderDetailActivity detail =
                Robolectric.buildActivity(com.landemex.airtravel.ui.order.OrderDetailActivity.class, intent).setup().get();
        waitFor("detail", () -> detail.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Waits until a list holds count rows. */
    static void rows(final RecyclerView list, final int count) throws Exception {
        // Also waits for an adapter to exist, which the list may not have yet.
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    static JsonObject order(String id) {
        return StandInServer.get().store.find("orders", "id", id);
    }

    static String status(String id) {
        return order(id).get("orderStatus").getAsString();
    }

    /** The ticket of a stand-in order, by ticket id. */
    static JsonObject ticket(String orderId, String ticketId) {
        // Searches the three ticket arrays in this order, skipping any the order lacks, and
        // returns the first ticket with that id.
        for (String kind : new String[]{"ahTickets", "sfTickets", "expTickets"}) {
            if (order(orderId).has(kind)) {
                for (com.google.gson.JsonElement e : order(orderId).getAsJsonArray(kind)) {
                    if (ticketId.equals(e.getAsJsonObject().get("id").getAsString())) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        // No match in any array fails the test.
        throw new AssertionError("no ticket " + ticketId);
    }

    /** MainActivity on its orders tab, as after a payment ("from" = "1"). */
    static MainActivity openOrders() {
        // The "from" extra of "1" makes MainActivity open on its orders tab.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "1")).setup().get();
    }

    /** Shows a page of the orders tab and returns its list once it holds count rows. */
    static RecyclerView page(MainActivity main, int index, int listId, final int count) throws Exception {
        ViewPager pager = main.findViewById(R.id.vp_order);
        // Selects the page so its fragment is shown and starts loading.
        pager.setCurrentItem(index);
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        final RecyclerView list = page.getView().findViewById(listId);
        // Besides the count, at least one row must be laid out unless the list is expected empty,
        // so that row can find view holders.
        waitFor(count + " rows", () -> list.getAdapter().getItemCount() == count && (count == 0 || list.getChildCount() > 0));
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Scrolls first so the row gets a holder; idling the main looper then lets the layout run
        // before the lookup.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the row was not laid out, for example at a position past the count.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Delegates to TestSupport, so test classes can import it statically with the other helpers
     * here.
     */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        TestSupport.waitFor(what, condition);
    }

    static void waitForStatus(final String orderId, final String status) throws Exception {
        waitFor(orderId + " in status " + status, () -> status.equals(status(orderId)));
    }

    static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(TestSupport.lastToast()));
    }

    /** Presses a button of the PeafDialog shown last over the activity, then lets it fade. */
    static void peafButton(Activity activity, int buttonId) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View button = null;
        // Searches the content's children from the last added, so the dialog shown last wins over
        // any earlier one still attached.
        for (int i = content.getChildCount() - 1; i >= 0 && button == null; i--) {
            button = content.getChildAt(i).findViewById(buttonId);
        }
        assertNotNull("dialog button", button);
        TestSupport.click(button);
        // One second of looper time lets the dialog's fade finish before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The activity the screen starts next (from itself or the app context), by class. */
    static Intent next(final Activity from, Class<?> expected) throws Exception {
        // A one-element array, because the lambda cannot assign a local; it carries the intent out
        // of the wait.
        final Intent[] started = new Intent[1];
        waitFor("started " + expected.getSimpleName(), () -> {
            started[0] = shadowOf(from).getNextStartedActivity();
            if (started[0] == null) {
                // Starts made through the application context land in the application's queue, not
                // the activity's.
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return started[0] != null;
        });
        // Both queue reads remove the intent, so a start of another class fails here and is not
        // seen again.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
