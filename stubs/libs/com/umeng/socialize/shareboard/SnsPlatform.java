/*
 * Plain stand-in for SnsPlatform of the Umeng share SDK (com.umeng.socialize), which no registry
 * here serves. It holds only the member the app reads: the platform keyword ("wechat",
 * "wxcircle" or "sina").
 */
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;

    public SnsPlatform(String keyword) {
        mKeyword = keyword;
    }
}
