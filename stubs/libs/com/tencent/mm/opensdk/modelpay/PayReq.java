/*
 * Plain stand-in for PayReq of the WeChat open SDK (com.tencent.mm.opensdk), which no registry
 * here serves: the APP-pay request the app fills from the server's prepay parameters.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
