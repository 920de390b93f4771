/*
 * Exercises the site-wide search screen reached from the home tab's search icon, using the freshly
 * reset seeded data. setUp builds MainActivity, clicks the icon and builds AllSearchActivity from
 * the queued intent. The test then runs keyword searches through the search helper and checks the
 * section counts, the "more" link, and the detail intents each row opens, read through next. The
 * same search activity serves every search, including one run after the more screen has been
 * opened.
 */
package com.landemex.airtravel.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.air_travel.activity.ProductDetailActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceDetailActivity;
import com.landemex.airtravel.ui.homepage.activity.AllSearchActivity;
import com.landemex.airtravel.ui.homepage.activity.MoreProductActivity;
import com.landemex.airtravel.ui.short_air_ticket.FlightListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The site search from the home tab, its three sections, "more" and the rows' detail screens. */
@RunWith(RobolectricTestRunner.class)
public class AllSearchTest {
    private AllSearchActivity search;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.iv_all_search));
        // Built from MainActivity's queued intent, so whatever extras the icon supplies reach the
        // search screen as they would in the app.
        search = Robolectric.buildActivity(AllSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void searchShowsSectionsMoreAndDetails() throws Exception {
        // a blank keyword is refused before any request
        TestSupport.type(search, R.id.input_comtent, "  ");
        TestSupport.click(search.findViewById(R.id.tv_search_view));
        assertEquals("请输入搜索关键字", TestSupport.lastToast());
        // The results and the no-data view both stay hidden, showing that the blank keyword
        // produced neither outcome.
        assertEquals(View.GONE, search.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_result_not_data).getVisibility());

        search("北京", R.id.scroll_view);
        ListView air = search.findViewById(R.id.lv_air_travel_result);
        ListView shortAir = search.findViewById(R.id.lv_short_sticket_result);
        ListView fexp = search.findViewById(R.id.lv_fly_experience_result);
        // four products match: three show and "more" carries all four; three routes, one fly experience
        assertEquals(3, air.getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_air_travel_more_tag).getVisibility());
        assertEquals(3, shortAir.getCount());
        assertEquals(View.GONE, search.findViewById(R.id.tv_short_air_more_tag).getVisibility());
        assertEquals(1, fexp.getCount());

        // Row clicks pass a null view, so these checks hold only while the list's listener works
        // from the position and not from the view.
        shortAir.performItemClick(null, 0, 0);
        Intent flights = next(search, FlightListActivity.class);
        // The route's two cities reach the flight list joined by four dashes.
        assertEquals("北京----天津", flights.getStringExtra("city"));
        fexp.performItemClick(null, 0, 0);
        assertEquals("FE1", next(search, FlyExperienceDetailActivity.class).getStringExtra("product_id"));

        TestSupport.click(search.findViewById(R.id.tv_air_travel_more_tag));
        MoreProductActivity more = Robolectric.buildActivity(MoreProductActivity.class,
                next(search, MoreProductActivity.class)).setup().get();
        ListView all = more.findViewById(R.id.lv_air_travel_result);
        // The more screen lists all four matches, while the search section showed three of them.
        assertEquals(4, all.getCount());
        // Opened from the products' more link, the short-route part of this screen stays hidden.
        assertEquals(View.GONE, more.findViewById(R.id.ll_short_air_part).getVisibility());
        // Position 3 is the fourth product, the one left out of the search section.
        all.performItemClick(null, 3, 3);
        assertEquals("AH4", next(more, ProductDetailActivity.class).getStringExtra("productId"));

        // A keyword with no matches is awaited through the no-data view instead of the results.
        search("火星", R.id.ll_search_result_not_data);
        assertEquals(View.GONE, search.findViewById(R.id.scroll_view).getVisibility());
    }

    /**
     * Types the keyword, submits it and blocks until the given view is visible; shows names the
     * view that proves this search finished, either the results or the no-data one.
     */
    private void search(String keyword, final int shows) throws Exception {
        TestSupport.type(search, R.id.input_comtent, keyword);
        TestSupport.click(search.findViewById(R.id.tv_search_view));
        TestSupport.waitFor(keyword, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return search.findViewById(shows).getVisibility() == View.VISIBLE;
            }
        });
    }

    /**
     * Takes the next queued intent, checks that it targets the expected class and returns it for
     * its extras; it fails with a NullPointerException if nothing was started.
     */
    private static Intent next(Activity from, Class<?> target) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
