/*
 * Plain stand-in for BaseResp of the WeChat open SDK: the answer WeChat hands back to the app's
 * wxapi entry. errCode 0 is paid, -1 failed, -2 the user left without paying.
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
