/*
 * Plain stand-in for WXAPIFactory of the WeChat open SDK: makes the IWXAPI stand-in.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }
}
