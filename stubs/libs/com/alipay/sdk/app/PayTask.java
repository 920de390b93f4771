/*
 * Plain stand-in for PayTask of the Alipay SDK (com.alipay.sdk), which no registry here serves.
 * There is no Alipay to pay in: payV2 checks the signed order string and answers as Alipay does
 * when the user leaves without paying (resultStatus 6001, unpaid); a malformed order string gets
 * 4000 (failed). Like the real one it must not run on the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("PayTask runs off the main thread");
        }
        boolean signed = orderInfo != null && orderInfo.contains("out_trade_no") && orderInfo.contains("&sign=");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", signed ? "6001" : "4000");
        result.put("memo", signed ? "用户中途取消" : "订单参数错误");
        result.put("result", "");
        return result;
    }
}
