/*
 * Plain stand-in for UMImage of the Umeng share SDK (com.umeng.socialize), which no registry here
 * serves. It holds only the constructors the app calls and just keeps the image source.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String mUrl;
    private final int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
        mResId = 0;
    }

    public UMImage(Context context, int resId) {
        mUrl = null;
        mResId = resId;
    }
}
