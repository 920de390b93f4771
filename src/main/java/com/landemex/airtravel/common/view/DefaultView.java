/*
 * Overlays a placeholder page (icon plus tip text) on a container. The one-argument constructor
 * inflates the page, into picks the container, icon, tips and htmlTips fill it, and show adds it.
 * into must run before show or dismiss, since both use decorView. The two- and three-argument
 * constructors skip inflation, leaving iconView and tipsView null, so only the one-argument
 * constructor supports the builder calls.
 */
package com.landemex.airtravel.common.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;

/**
 * 用于显示默认的空数据/空页面/没有网络/网络超时/404/500
 * 调用方法: new DefaultView(context).into(container).tips("默认提示语").show();  display view;
 * / you can call: dismiss() to dismiss it.
 */
public class DefaultView extends RelativeLayout {

    /**
     * the container the default page is added to
     */
    private ViewGroup decorView;
    private ImageView iconView;
    private TextView tipsView;
    private ViewGroup rootView;
    private int icoRefRes;
    private String tipsStr;

    public DefaultView(Context context) {
        super(context);
        initView(context);
    }

    public DefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        // Inflated with no parent, so match-parent params are set by hand. The page is added to
        // decorView as its own view, not to this RelativeLayout.
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.peaf_default_page_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
        //init data view
        iconView = rootView.findViewById(R.id.peaf_default_page_icon);
        tipsView = rootView.findViewById(R.id.peaf_default_page_tips_text);
        // A clickable root consumes touches, so they do not reach views beneath the overlay.
        rootView.setClickable(true);
    }

    //builder

    public DefaultView into(ViewGroup groupView) {
        decorView = groupView;
        return this;
    }

    public DefaultView icon(int refRes) {
        // Sets the background rather than the image source, and leaves icoRefRes unchanged.
        iconView.setBackgroundResource(refRes);
        return this;
    }

    public DefaultView tips(String text) {
        tipsView.setText(text);
        return this;
    }

    public DefaultView htmlTips(String text) {
        tipsView.setText(Html.fromHtml(text));
        return this;
    }

    public void show() {
        // Calling show again without dismiss makes addView throw, because rootView already has a
        // parent.
        decorView.addView(rootView);
    }

    public void dismiss() {
        // The index check lets dismiss run when the page is not shown, doing nothing then.
        if (decorView.indexOfChild(rootView) >= 0) {
            decorView.removeView(rootView);
        }
    }

    public ViewGroup getDecorView() {
        return decorView;
    }

    public void setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public TextView getTipsView() {
        return tipsView;
    }

    /**
     * Holds only what setIcoRefRes stored; icon does not update it.
     */
    public int getIcoRefRes() {
        return icoRefRes;
    }

    /**
     * Stores the resource and applies it as the icon's background.
     */
    public void setIcoRefRes(int icoRefRes) {
        this.icoRefRes = icoRefRes;
        iconView.setBackgroundResource(icoRefRes);
        this.icoRefRes = icoRefRes;
    }

    public String getTipsStr() {
        return tipsStr;
    }

    /**
     * tipsStr changes only here; tips and htmlTips set the text without touching it.
     */
    public void setTipsStr(String tipsStr) {
        this.tipsStr = tipsStr;
        tipsView.setText(tipsStr);
        this.tipsStr = tipsStr;
    }

    /**
     * Replaces only the stored reference; the new view is not attached to rootView.
     */
    public void setTipsView(TextView tipsView) {
        this.tipsView = tipsView;
    }
}
