/*
 * Plain stand-in for SHARE_MEDIA of the Umeng share SDK (com.umeng.socialize), which no registry
 * here serves. It holds only the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
