/*
 * Plain stand-in for IWXAPIEventHandler of the WeChat open SDK: what the app's wxapi entry
 * implements to receive WeChat's answer.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
