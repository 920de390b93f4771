/*
 * Keeps at most one toast alive: each new EToast cancels the toast recorded in the shared static
 * field, then records its own there.
 */
package com.landemex.airtravel.common.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 同一时间只显示一个Toast，新的替换旧的
 */
public class EToast {
    private static Toast toast;
    private final Toast mToast;

    private EToast(Context context, String text, int duration) {
        reset();
        // The application context is used so the toast holds no reference to the calling Activity.
        mToast = toast = Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static EToast makeText(Context context, String text, int duration) {
        return new EToast(context, text, duration);
    }

    public void show() {
        mToast.show();
    }

    public static void reset() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
