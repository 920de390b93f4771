/*
 * Thin entry point that hands toast creation to EToast; callers still have to call show() on the
 * result.
 */
package com.landemex.airtravel.common.toast;

import android.content.Context;

/**
 * 自定义Toast入口，实际显示交给 EToast
 */
public class CusToast {
    public static EToast makeText(Context context, String text, int duration) {
        return EToast.makeText(context, text, duration);
    }
}
