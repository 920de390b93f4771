package com.landemex.airtravel.shortflight;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.landemex.airtravel.ui.short_air_ticket.CalendarSelectorActivity;
import com.landemex.airtravel.ui.short_air_ticket.ChooseCityActivity;
import com.landemex.airtravel.ui.short_air_ticket.FlightListActivity;
import com.landemex.airtravel.ui.short_air_ticket.ShortAirActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.landemex.airtravel.TestSupport.click;
import static com.landemex.airtravel.TestSupport.fetch;
import static com.landemex.airtravel.TestSupport.lastToast;
import static com.landemex.airtravel.TestSupport.reset;
import static com.landemex.airtravel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The short-flight search screen, its city and date pickers, history and the flight list. */
@RunWith(RobolectricTestRunner.class)
public class ShortFlightSearchTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void searchesRouteAndDateListsFlightsStepsDaysAndKeepsHistory() throws Exception {
        ActivityController<ShortAirActivity> controller = Robolectric.buildActivity(ShortAirActivity.class).setup();
        final ShortAirActivity shortAir = controller.get();
        final TextView start = shortAir.findViewById(R.id.tv_start_city);
        final TextView end = shortAir.findViewById(R.id.tv_end_city);
        waitFor("default route", new Callable<Boolean>() {
            public Boolean call() {
                return "北京".equals(start.getText().toString());
            }
        });
        assertEquals("天津", end.getText().toString());
        final ViewGroup banner = shortAir.findViewById(R.id.banner_view);
        waitFor("banner", new Callable<Boolean>() {
            public Boolean call() {
                return pager(banner) != null && pager(banner).getAdapter() != null;
            }
        });
        assertEquals(2, pager(banner).getAdapter().getCount());
        assertEquals(DateUtils.getDate(1), text(shortAir, R.id.tv_date));
        click(shortAir.findViewById(R.id.tv_search_btn));
        FlightListActivity list = open(shortAir, FlightListActivity.class);
        assertEquals("北京----天津", text(list, R.id.tv_title));
        waitForRows(list.findViewById(R.id.lv_air_classes_list), 2);

        // Leaving the destination step keeps the old route.
        click(shortAir.findViewById(R.id.ll_choose_city));
        ChooseCityActivity from = open(shortAir, ChooseCityActivity.class);
        ListView cities = from.findViewById(R.id.lst_city);
        waitForRows(cities, 4);
        click(cities.getAdapter().getView(1, null, cities).findViewById(R.id.tv_city_name));
        open(from, ChooseCityActivity.class).onBackPressed();
        assertEquals("北京", start.getText().toString());
        assertEquals("天津", end.getText().toString());

        // Pick 上海 (cities by pinyin letter), then a destination reachable from it, then a date.
        click(shortAir.findViewById(R.id.ll_choose_city));
        from = open(shortAir, ChooseCityActivity.class);
        cities = from.findViewById(R.id.lst_city);
        waitForRows(cities, 4);
        View shanghai = cities.getAdapter().getView(2, null, cities);
        assertEquals("S", text(shanghai, R.id.tv_city_letter));
        assertEquals("上海", text(shanghai, R.id.tv_city_name));
        click(shanghai.findViewById(R.id.tv_city_name));
        ChooseCityActivity to = open(from, ChooseCityActivity.class);
        ListView destinations = to.findViewById(R.id.lst_city);
        waitForRows(destinations, 2);
        View zhoushan = destinations.getAdapter().getView(1, null, destinations);
        assertEquals("舟山", text(zhoushan, R.id.tv_city_name));
        click(zhoushan.findViewById(R.id.tv_city_name));
        assertEquals("上海", start.getText().toString());
        assertEquals("舟山", end.getText().toString());

        // Opened with no extras at all, the calendar still opens.
        Robolectric.buildActivity(CalendarSelectorActivity.class).setup();
        // A later day, then an earlier one: the calendar offers every day from tomorrow each time.
        String date = null;
        for (int days : new int[]{4, 3}) {
            click(shortAir.findViewById(R.id.tv_date));
            Intent pick = shadowOf(shortAir).getNextStartedActivityForResult().intent;
            CalendarSelectorActivity calendar = Robolectric.buildActivity(CalendarSelectorActivity.class, pick).setup().get();
            date = DateUtils.getDate(days);
            clickDay(calendar.findViewById(R.id.lv_calendar), Integer.parseInt(date.replace("-", "")));
            shadowOf(shortAir).receiveResult(pick, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
            assertEquals(date, text(shortAir, R.id.tv_date));
        }

        // The route's flights that day, sorted, the sold-out one not bookable; logged out, a
        // bookable one asks for the login.
        click(shortAir.findViewById(R.id.tv_search_btn));
        list = open(shortAir, FlightListActivity.class);
        assertEquals("上海----舟山", text(list, R.id.tv_title));
        final ListView flights = list.findViewById(R.id.lv_air_classes_list);
        waitForRows(flights, 2);
        View first = flights.getAdapter().getView(0, null, flights);
        View second = flights.getAdapter().getView(1, null, flights);
        assertEquals("09:00", text(first, R.id.tv_start_time));
        assertEquals("0张", text(first, R.id.tv_ticket));
        assertEquals("14:30", text(second, R.id.tv_start_time));
        assertEquals("5张", text(second, R.id.tv_ticket));
        assertEquals("￥680.00", text(second, R.id.tv_price));
        while (shadowOf(list).getNextStartedActivity() != null) {
            // what earlier screens started
        }
        first.performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        second.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        second.findViewById(R.id.ll_airport_detail).performClick();
        assertTrue(fetch(shadowOf(list).getNextStartedActivity().getStringExtra("url")).contains("塞斯纳208"));
        // The sold-out row's view, reused for the bookable flight, shows its arrow in full.
        View reused = flights.getAdapter().getView(1, first, flights);
        assertEquals(1f, reused.findViewById(R.id.arrow).getAlpha(), 0f);

        // A day back and on again.
        String day = text(list, R.id.tv_choose_date);
        click(list.findViewById(R.id.tv_last_day));
        waitForRows(flights, 2);
        assertEquals(DateUtils.getDate(2).substring(8).replaceFirst("^0", "") + "日",
                text(list, R.id.tv_choose_date).replaceFirst(".*月", ""));
        click(list.findViewById(R.id.tv_tomorrow));
        waitForRows(flights, 2);
        assertEquals(day, text(list, R.id.tv_choose_date));

        click(list.findViewById(R.id.share_icon));
        ViewGroup board = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(((ViewGroup) board.getChildAt(0)).getChildAt(2));
        assertEquals("分享成功！", lastToast());

        // Back on the search screen both routes are in the history, newest first.
        controller.pause().resume();
        LinearLayout history = shortAir.findViewById(R.id.ll_search_history);
        assertEquals(2, history.getChildCount());
        assertEquals("上海 — 舟山", ((TextView) history.getChildAt(0)).getText().toString());
        click(history.getChildAt(1));
        assertEquals("北京", start.getText().toString());
        assertEquals("天津", end.getText().toString());
    }

    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void waitForRows(final ListView list, final int rows) throws Exception {
        waitFor(rows + " rows", new Callable<Boolean>() {
            public Boolean call() {
                ListAdapter adapter = list.getAdapter();
                return list.getVisibility() == View.VISIBLE && adapter != null && adapter.getCount() == rows;
            }
        });
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ViewPager pager(ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        return null;
    }

    public static void clickDay(ListView months, int key) {
        for (int m = 0; m < months.getAdapter().getCount(); m++) {
            View cell = months.getAdapter().getView(m, null, months).findViewWithTag(key);
            if (cell != null) {
                click(cell);
                return;
            }
        }
        throw new AssertionError("no day " + key);
    }
}
