/*
 * Update prompt dialog built through its Builder. The builder collects the message, update type
 * and two button listeners; create inflates app_upgrade_dialog_lay, wires the done and cancel
 * buttons to dismiss the dialog before calling the matching listener, and returns the dialog
 * unshown. The update type is handed to the dialog, which consumes non-repeated Back key presses
 * when that type is "unique".
 */
package com.landemex.airtravel.ui.appupgrade;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landemex.airtravel.R;

public class  AppUpgradeDialog extends Dialog {

    /**
     * Compared as "unique".equals(upgradeType), so a null type from a builder whose setMandatory
     * was never called counts as not mandatory.
     */
    private String upgradeType = "";

    public AppUpgradeDialog(Context context, String upgradeType) {
        super(context, R.style.Dialog);
        this.upgradeType = upgradeType;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 强制升级时屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && "unique".equals(this.upgradeType)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public static class Builder {

        private Context mContext;
        private String mUpdateMsg;
        private OnClickListener mPositiveButtonListener;
        private OnClickListener mNegetiveButtonListener;
        /**
         * Holds the update type string rather than a flag; it is read once in create, so setting
         * it after create has no effect.
         */
        public String isMandatory;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setUpdateMessage(String msg) {
            this.mUpdateMsg = msg;
            return this;
        }

        public Builder setMandatory(String s) {
            this.isMandatory = s;
            return this;
        }

        public Builder setPositiveButtonListener(OnClickListener l) {
            mPositiveButtonListener = l;
            return this;
        }

        public Builder setNegetiveButtonListener(OnClickListener l) {

            this.mNegetiveButtonListener = l;
            return this;
        }

        @SuppressLint("InflateParams")
        public AppUpgradeDialog create() {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final AppUpgradeDialog dialog = new AppUpgradeDialog(mContext,
                    isMandatory);
            View layout = mInflater.inflate(R.layout.app_upgrade_dialog_lay, null);
            dialog.addContentView(layout, new android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog message
            final TextView mContentText = layout
                    .findViewById(R.id.dialog_message_content_textview);
            // Lets a long feature list scroll inside the text view.
            mContentText.setMovementMethod(ScrollingMovementMethod.getInstance());
            // With no message set, the layout's own text stays.
            if (mUpdateMsg != null) {
                mContentText.setText(mUpdateMsg);
            }
            layout.findViewById(R.id.dialog_done_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, so it is closed even if the listener starts a
                    // download or finishes every activity.
                    dialog.dismiss();
                    if (mPositiveButtonListener != null) {
                        mPositiveButtonListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }

                }
            });

            layout.findViewById(R.id.dialog_cancel_button).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (mNegetiveButtonListener != null) {
                                mNegetiveButtonListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        }
                    });

            // Back can cancel a non-"unique" dialog, which dismisses it without calling either
            // button listener; touches outside it never do.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layout);
            dialog.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

            return dialog;
        }
    }
}
