/*
 * Plain stand-in for UMShareAPI of the Umeng share SDK (com.umeng.socialize), which no registry
 * here serves. It holds only the members the app calls; there is no SDK activity result to
 * handle, so onActivityResult does nothing.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
