/*
 * Stand-in for BaseNiceDialog of NiceDialog (com.othershe.nicedialog), which no registry here
 * serves. It holds only the members the app calls: a support DialogFragment that inflates its
 * layout, hands it to convertView, and sizes its window from the margin / height / dim / bottom
 * settings.
 */
package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseNiceDialog extends DialogFragment {
    private static final String TAG = "NiceDialog";
    private static final String KEY_MARGIN = "nice_margin";
    private static final String KEY_HEIGHT = "nice_height";
    private static final String KEY_DIM = "nice_dim";
    private static final String KEY_BOTTOM = "nice_bottom";

    private int mMargin;
    private int mHeight;
    private float mDimAmount = 0.5f;
    private boolean mShowBottom;

    /** The layout shown by the dialog. */
    protected abstract int layoutId();

    /** Binds the inflated layout. */
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            mMargin = savedInstanceState.getInt(KEY_MARGIN);
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mShowBottom = savedInstanceState.getBoolean(KEY_BOTTOM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = mDimAmount;
        if (mShowBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        params.width = getResources().getDisplayMetrics().widthPixels - 2 * dp(mMargin);
        params.height = mHeight == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : dp(mHeight);
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MARGIN, mMargin);
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_BOTTOM, mShowBottom);
    }

    /** Horizontal margin on each side, in dp. */
    public BaseNiceDialog setMargin(int margin) {
        mMargin = margin;
        return this;
    }

    /** Window height in dp; 0 (the default) wraps the content. */
    public BaseNiceDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
        return this;
    }

    /** Shows the dialog at the bottom of the screen instead of the centre. */
    public BaseNiceDialog setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    /** Adds the dialog to manager (allowing state loss); the dialog appears once it is attached. */
    public BaseNiceDialog show(FragmentManager manager) {
        if (!isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, TAG);
            transaction.commitAllowingStateLoss();
        }
        return this;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
