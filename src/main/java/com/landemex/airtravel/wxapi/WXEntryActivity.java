/*
 * Activity for WeChat callbacks that keeps all behavior inherited from WXCallbackActivity.
 */
package com.landemex.airtravel.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
