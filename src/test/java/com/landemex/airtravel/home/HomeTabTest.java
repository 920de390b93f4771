/*
 * Checks MainActivity's home tab after it loads content from the freshly reset server. That
 * content covers the hot and nearby product lists, the banner, the two special-fare cards and the
 * unread dot. The controller is kept past setUp so the test can pause and resume the activity
 * after signing in, which is what refetches the unread count. Each entry click is followed at once
 * by a read of the next started intent, so clicks and reads must stay paired.
 */
package com.landemex.airtravel.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.common.view.CusScrollView;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.air_travel.AirTravelActivity;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceActivity;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;
import com.landemex.airtravel.ui.homepage.activity.AllSearchActivity;
import com.landemex.airtravel.ui.homepage.activity.NeedAirEnterActivity;
import com.landemex.airtravel.ui.short_air_ticket.ShortAirActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab in MainActivity, filled from the stand-in, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Kept so pause and resume can be replayed later in the test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @Test
    public void homeShowsServerContentAndOpensEntries() throws Exception {
        final ListView hot = main.findViewById(R.id.lv_home_page);
        final GridView near = main.findViewById(R.id.gv_near_travel);
        // The ViewPager is taken as the first child of the banner container; the cast fails if
        // that layout changes.
        final ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_view)).getChildAt(0);
        // All three parts load asynchronously, so the wait covers the hot list, the banner adapter
        // and the price card before anything is asserted.
        TestSupport.waitFor("home content", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hot.getCount() > 0 && banner.getAdapter() != null && text(R.id.tv_price).length() > 0;
            }
        });
        // hot and nearby split by the product's recommend mark; the disabled ad is left out, order by sortOrder
        assertEquals(2, hot.getCount());
        assertEquals(2, near.getCount());
        // getView builds row 1, the second hot product, directly from the adapter.
        assertEquals("京郊湖光飞行", ((TextView) hot.getAdapter().getView(1, null, hot).findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals(2, banner.getAdapter().getCount());
        // the two biggest savings, one card a route; 天津—北京 has none
        assertEquals("北京 天津 ￥299.00 ￥599.00", text(R.id.tv_start_city_left) + " " + text(R.id.tv_arrive_city_left)
                + " " + text(R.id.tv_price_left) + " " + text(R.id.original_price_one));
        assertEquals("北京 承德 ￥459.00", text(R.id.tv_start_city) + " " + text(R.id.tv_arrive_city) + " " + text(R.id.tv_price));
        // The unread dot stays hidden before anyone signs in.
        assertEquals(View.GONE, main.findViewById(R.id.iv_red_point_icon).getVisibility());

        // Clicks the first banner page; the expected title comes from the seeded ad.
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新人专享", web.getStringExtra("title"));
        TestSupport.click(main.findViewById(R.id.ll_special_sticket));
        assertEquals("北京----承德", shadowOf(main).getNextStartedActivity().getStringExtra("city"));

        // entries and targets are parallel arrays: the view at each index must open the class at
        // the same index, so both need the same length and order, and two of the entries lead to
        // the search screen.
        int[] entries = {R.id.tv_air_travel_enter, R.id.tv_short_plane_enter, R.id.tv_need_air_enter,
                R.id.tv_fly_experience_enter, R.id.iv_all_search, R.id.iv_search};
        Class<?>[] targets = {AirTravelActivity.class, ShortAirActivity.class, NeedAirEnterActivity.class,
                FlyExperienceActivity.class, AllSearchActivity.class, AllSearchActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestSupport.click(main.findViewById(entries[i]));
            assertEquals(targets[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        CusScrollView scroll = main.findViewById(R.id.scroll_view);
        // Scrolling down 2000 px shows the floating top bar, and scrolling back to 0 hides it
        // again.
        scroll.scrollTo(0, 2000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_scroll_show_top_bar).getVisibility());
        scroll.scrollTo(0, 0);
        assertEquals(View.GONE, main.findViewById(R.id.rl_scroll_show_top_bar).getVisibility());

        // signed in, the unread count lights both dots when the tab shows again
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);
        // Pausing and resuming makes the tab fetch the unread count again, now that a session
        // exists.
        controller.pause().resume();
        TestSupport.waitFor("red point", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.iv_red_point_icon).getVisibility() == View.VISIBLE;
            }
        });
        // The dot on the floating bar lights along with the main one.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_scroll_red_point_icon).getVisibility());
    }

    private String text(int id) {
        // Looks the id up anywhere in the activity and reads it as a TextView.
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
