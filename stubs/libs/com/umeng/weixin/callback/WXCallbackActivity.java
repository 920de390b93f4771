/*
 * Plain stand-in for WXCallbackActivity of the Umeng WeChat share module (com.umeng.weixin), which
 * no registry here serves. It holds only what the app's WXEntryActivity extends: there is no
 * WeChat SDK to answer, so the activity closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
