/*
 * Seeds news items and a player record, logs in, and drives the event home's two tabs. The main
 * tab pages its news 15 at a time: an upward drag at the bottom loads page two, and a downward
 * drag at the top reloads page one. The hot tab lists only news of type 1. One hot row opens a web
 * page whose share board ends in a toast, and the person button opens the player record. Counts
 * follow from three news items present after reset plus the nineteen added here, giving 22 news in
 * all.
 */
package com.landemex.airtravel.match;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.h5.MatchDetailWebViewActivity;
import com.landemex.airtravel.ui.match.EventHomePageActivity;
import com.landemex.airtravel.ui.match.MatchNewsFragment;
import com.landemex.airtravel.ui.match.MatchPersonDetailActivity;
import com.landemex.airtravel.ui.match.fragment.MatchFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.landemex.airtravel.match.MatchScreens.drag;
import static com.landemex.airtravel.match.MatchScreens.row;
import static com.landemex.airtravel.match.MatchScreens.text;
import static com.landemex.airtravel.match.MatchScreens.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event home's two tabs, paging, a news page and its share, my sign-up record. */
@RunWith(RobolectricTestRunner.class)
public class EventHomeTest {
    /**
     * Used only to reach the store for seeding.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.reset();
    }

    @Test
    public void signedUpUserReadsNewsPagesSharesAndOpensRecord() throws Exception {
        // Adds 17 type-0 items, N10 to N26, whose day of month is i, so N26 is the newest of them
        // and N10 the oldest.
        for (int i = 10; i < 27; i++) {
            addNews("N" + i, "0", "赛事快讯" + i, "2026-02-" + i + " 08:00:00");
        }
        // News created but not yet given a publish time are listed last, with no date.
        for (String[] n : new String[][]{{"N27", "0"}, {"N28", "1"}}) {
            addNews(n[0], n[1], "待发布" + n[0], "");
            // Only the create time is filled in, and it is later than every dated item; the tests
            // below still expect these two last, so a late create time alone does not move an item
            // up.
            server.store.find("matchNews", "id", n[0]).addProperty("createTime", "2026-02-27 08:00:00");
        }
        // A player row for U1 makes the logged-in user signed up, which the home shows in its
        // header and its person button.
        JsonObject player = new JsonObject();
        for (String[] f : new String[][]{{"userId", "U1"}, {"playerName", "李明"}, {"playerSex", "男"},
                {"provinceName", "广东"}, {"cityName", "深圳市"}, {"playerNo", "FSG0007"}}) {
            player.addProperty(f[0], f[1]);
        }
        server.store.table("players").add(player);
        TestSupport.login(TestSupport.PHONE, TestSupport.PASSWORD);

        EventHomePageActivity home = Robolectric.buildActivity(EventHomePageActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals("热门资讯", tabs.getTabAt(1).getText().toString());
        RecyclerView main = MatchScreens.list(home, MatchFragmentNew.class);
        // Row 0 is the header, so the list counts one more row than the news it holds.
        waitRows(main, 1 + 15);                         // the header, then the first page of 22 news
        assertEquals(View.VISIBLE, home.findViewById(R.id.person_home).getVisibility());
        assertEquals("已报名", text(row(main, 0), R.id.sign_text));
        // A seeded item is newer than all the added ones, so it heads the list.
        assertEquals("选手训练营开营", text(row(main, 1), R.id.match_item_title));   // latest first
        assertEquals("03-10", text(row(main, 1), R.id.news_time));

        View swipe = home.findViewById(R.id.swipeRefreshLayout);
        // Scrolling to the last row puts the list at its bottom, so the upward drag that follows
        // asks for the next page.
        row(main, 15);
        drag(swipe, 400, 100);                          // load more at the bottom
        // Page two adds the remaining 7 news items.
        waitRows(main, 1 + 22);
        // N10, the oldest dated item, comes last among the dated ones, at row 20; the undated N27
        // follows it, and N28 is at row 22.
        assertEquals("赛事快讯10", text(row(main, 20), R.id.match_item_title));
        assertEquals("待发布N27", text(row(main, 21), R.id.match_item_title));
        drag(swipe, 400, 100);                          // no page 3: nothing is asked
        // Still one header plus 22 news items, since nothing was appended.
        assertEquals(23, main.getAdapter().getItemCount());

        // N9 is newer than every other item, so after a reload it should come first.
        addNews("N9", "0", "决赛名单公布", "2026-04-01 08:00:00");
        // Scrolls back to the top so the downward drag refreshes instead of loading more.
        row(main, 0);
        drag(swipe, 100, 400);                          // refresh at the top: page 1 again
        waitRows(main, 1 + 15);
        // The reload returns page one only, 15 items, with N9 first.
        assertEquals("决赛名单公布", text(row(main, 1), R.id.match_item_title));

        RecyclerView hot = MatchScreens.list(home, MatchNewsFragment.class);
        waitRows(hot, 3);                               // the news of type 1 only
        // N28 is the only added item of type 1, and being undated it sits last of the three.
        assertEquals("待发布N28", text(row(hot, 2), R.id.match_item_title));
        assertEquals("全国青少年模拟飞行锦标赛开幕", text(row(hot, 1), R.id.match_item_title));
        TestSupport.click(row(hot, 0));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchDetailWebViewActivity.class.getName(), open.getComponent().getClassName());
        // The page the row opens, in the form its share button hands on.
        assertTrue(TestSupport.fetch(open.getStringExtra("url") + "?outSign=1").contains("训练营为期两周"));
        // Built from the same intent the row tap started, so it loads the same page.
        MatchDetailWebViewActivity page = Robolectric.buildActivity(MatchDetailWebViewActivity.class, open).setup().get();
        // The nav bar's right frame opens the share board, which is taken as the most recent
        // dialog.
        TestSupport.click(page.findViewById(R.id.peaf_common_menu_rightframe));
        Dialog board = ShadowDialog.getLatestDialog();
        // withText matches the whole text exactly; tapping one platform's button should end in a
        // success toast.
        TestSupport.click(MatchScreens.withText(board.getWindow().getDecorView(), "新浪微博"));
        assertEquals("分享成功！", TestSupport.lastToast());

        TestSupport.click(home.findViewById(R.id.person_home));
        Intent record = shadowOf(home).getNextStartedActivity();
        assertEquals(MatchPersonDetailActivity.class.getName(), record.getComponent().getClassName());
        final MatchPersonDetailActivity detail = Robolectric.buildActivity(MatchPersonDetailActivity.class, record).setup().get();
        // The record loads after the screen is set up, so the number is polled rather than read
        // once.
        TestSupport.waitFor("record", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "FSG0007".equals(text(detail.getWindow().getDecorView(), R.id.match_number));
            }
        });
        // The area shows province and city joined with no separator.
        assertEquals("广东深圳市", text(detail.getWindow().getDecorView(), R.id.play_area));
    }

    /**
     * Every field is stored as a string; an empty time leaves the item without a publish time, and
     * the content simply repeats the title.
     */
    private void addNews(String id, String type, String title, String time) {
        JsonObject news = new JsonObject();
        for (String[] f : new String[][]{{"id", id}, {"newsType", type}, {"title", title}, {"brief", ""},
                {"majorImageUrl", ""}, {"createTime", time}, {"publishTime", time}, {"content", title}}) {
            news.addProperty(f[0], f[1]);
        }
        server.store.table("matchNews").add(news);
    }
}
