/*
 * Callback that receives a View together with a support-library AlertDialog.
 */
package com.landemex.airtravel.common.view.dialog;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * 自定义View的接口
 */
public interface ViewDialogListener {
    void convertView(View view, AlertDialog dialog);
}
