/*
 * Base fragment mirroring BaseActivity: it keeps its host cast to BaseActivity, a single loading
 * HUD, a presenter list detached in onDestroy, and navigation, toast and popup helpers. The
 * loading, toast and nav helpers take an Activity argument instead of using the fragment's own
 * context. initNav looks the nav view up in the given activity's layout, so that layout must
 * already contain peaf_common_nav_menu.
 */
package com.landemex.airtravel.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.toast.CusToast;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.presenter.BasePresenter;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment implements TopNavView.OnCommonMenuClickListener {
    protected boolean mIsDataInitiated;
    protected boolean mIsViewInitiated;
    protected boolean mIsVisibleToUser;
    public BaseActivity mActivity;
    public TopNavView navigationView;
    private KProgressHUD hud;
    protected List<BasePresenter> mPresenters = new ArrayList<>();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity throws ClassCastException here.
        this.mActivity = (BaseActivity) context;
    }





    protected void goActivity(Class<?> clazz, String key, String value) {
        Intent i = new Intent();
        i.setClass(getActivity(), clazz);
        if (!TextUtils.isEmpty(key)){
            i.putExtra(key, value);
        }
        startActivity(i);
    }
    public void goActivity(Class<?> clazz, Bundle budid) {
        Intent i = new Intent();
        i.setClass(getActivity(), clazz);
        // There is no null check on budid here, unlike BaseActivity's version, so callers must
        // pass a bundle.
        i.putExtras(budid);
        startActivity(i);
    }

    public void showLoading(Activity activity, String tips) {
        // Dismisses the earlier HUD first so the field refers only to the newest one.
        hideLoading();
        if (TextUtils.isEmpty(tips)){
            hud = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }else {
            hud =  KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(tips)
                    .setCancellable(true);
        }

        hud.show();
    }

    public void hideLoading() {
        try {
            // Dismisses only while the fragment is still added; after that, a showing HUD is left
            // for its activity to handle.
            if (null != hud && hud.isShowing() && isAdded()) {
                hud.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public TopNavView initNav(Activity activity) {
        // Searches the activity's view tree, not the fragment's own view.
        navigationView = activity.findViewById(R.id.peaf_common_nav_menu);
        navigationView.setPeafMenulistener(this);
        return navigationView;
    }

    /**
     * Empty here, unlike BaseActivity, which goes back; subclasses decide what back does.
     */
    @Override
    public void onBackClick() {

    }


    @Override
    public void onRightClick() {

    }

    public void showToast(Activity activity, String content) {
        CusToast.makeText(activity, content, Toast.LENGTH_SHORT).show();
    }



    /**
     * @param view
     * @param width  popWindow width
     * @param height popWindow height
     */
    public PopupWindow initPop(View view, int width, int height) {
        PopupWindow popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        return popupWindow;
    }


    protected void addPresenter(BasePresenter presenter) {
        mPresenters.add(presenter);
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before super.onDestroy, the same order as in BaseActivity.
        for (BasePresenter p : mPresenters)
            p.detach();
        super.onDestroy();

    }
}
