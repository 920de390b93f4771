/*
 * Plain stand-in for IWXAPI of the WeChat open SDK. There is no WeChat app here to pay in:
 * sendReq answers as WeChat does when the user leaves without paying, by opening the app's
 * <package>.wxapi.WXPayEntryActivity with errCode -2 (unpaid); handleIntent hands that answer to
 * the entry's handler.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class IWXAPI {
    static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private final Context context;
    private String appId;

    IWXAPI(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    /** Sends a pay request; false when it can't be sent (no app id or prepay id). */
    public boolean sendReq(PayReq req) {
        if (appId == null || req.prepayId == null || req.prepayId.isEmpty()) {
            return false;
        }
        Intent answer = new Intent();
        answer.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
        answer.putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(answer);
        return true;
    }

    /** Reads WeChat's answer from the intent that opened the entry; false when there is none. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
        handler.onResp(resp);
        return true;
    }
}
