package com.landemex.airtravel.home;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landemex.airtravel.R;
import com.landemex.airtravel.TestSupport;
import com.landemex.airtravel.standin.StandInServer;
import com.landemex.airtravel.ui.MainActivity;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;
import com.landemex.airtravel.ui.homepage.activity.NeedAirEnterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The need-air entry opens the demand form in the web screen; the form posts; tel: and back. */
@RunWith(RobolectricTestRunner.class)
public class NeedAirTest {

    @Test
    public void demandFormLoadsPostsDialsAndGoesBack() throws Exception {
        StandInServer server = TestSupport.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tv_need_air_enter));
        NeedAirEnterActivity enter = Robolectric.buildActivity(NeedAirEnterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.click(enter.findViewById(R.id.start_need_air));
        Intent intent = shadowOf(enter).getNextStartedActivity();
        assertEquals("发布包机需求", intent.getStringExtra("title"));
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.common_webview_layout_content);
        ShadowWebView shadow = shadowOf(webView);
        String page = shadow.getLastLoadedUrl();
        assertEquals(server.base + "/v1_8/service-outside-demand/index", page);

        // what the web view shows: the form and a tel: link
        String html = fetch(page, null);
        assertTrue(html, html.contains("<form method=\"post\" action=\"submit\">"));
        String submit = new URL(new URL(page), "submit").toString();
        // the form sent as a browser sends it: a missing field is refused, a whole one is kept
        assertTrue(fetch(submit, "name=" + enc("王先生") + "&phone=13900000002&type=" + enc("航拍") + "&content=").contains("请填写"));
        assertTrue(server.store.table("demands").isEmpty());
        assertTrue(fetch(submit, "name=" + enc("王先生") + "&phone=13900000002&type=" + enc("航拍")
                + "&content=" + enc("五月航拍长城")).contains("已提交"));
        assertEquals("五月航拍长城", server.store.table("demands").get(0).get("content").getAsString());

        WebViewClient client = shadow.getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:4008001234"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        // a link loads in the same view; back steps back through it before leaving
        // (Robolectric's web view keeps no history of its own: the pages are entered as a browser would)
        shadow.pushEntryToHistory(page);
        client.shouldOverrideUrlLoading(webView, submit);
        assertEquals(submit, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(submit);
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    private static String enc(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    /** GET, or POST of a urlencoded form when form is given; the page's text. */
    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
