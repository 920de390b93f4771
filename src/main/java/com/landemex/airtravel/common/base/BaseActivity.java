/*
 * Base activity that screens extend to share lifecycle bookkeeping and UI helpers. onCreate
 * registers the activity with ActivityUtil and locks it to portrait. onDestroy undoes this in
 * reverse: it detaches every presenter added through addPresenter, calls super, unregisters the
 * activity and resets EToast. The class tracks one loading HUD and one empty-state view, and each
 * show call replaces the one that was stored before. Other helpers start activities, build popups
 * and full-screen window parameters, and detect the navigation bar; initNav needs a content view
 * containing peaf_common_nav_menu to be set first.
 */
package com.landemex.airtravel.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.toast.CusToast;
import com.landemex.airtravel.common.toast.EToast;
import com.landemex.airtravel.common.utils.ActivityUtil;
import com.landemex.airtravel.common.utils.LogUtils;
import com.landemex.airtravel.common.view.DefaultView;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.h5.CommonWebViewActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements TopNavView.OnCommonMenuClickListener {
    /**
     * Assigned only in onCreate, so it is null until then.
     */
    public Context mContext;
    /**
     * Filled by addPresenter, and each entry is detached in onDestroy.
     */
    protected List<BasePresenter> mPresenters = new ArrayList<>();
    private DefaultView defaultView;
    public TopNavView navigationView;
    /**
     * The only HUD this activity can dismiss; showLoading replaces it.
     */
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with ActivityUtil.removeActivity in onDestroy.
        ActivityUtil.addActivity(this);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void showLoading(String tips) {
        // Dismisses the previous HUD before the field is overwritten; otherwise that HUD would
        // lose its reference and stay on screen.
        hideLoading();
        // A null or empty tip gives a spinner with no label.
        if (TextUtils.isEmpty(tips)){
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);
        }else {
            hud =  KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(tips)
                    .setCancellable(true);
        }

        hud.show();
    }

    public void hideLoading() {
        try {
            // Also dismisses while the activity is finishing. Exceptions from dismiss are printed
            // and swallowed.
            if (null != hud && hud.isShowing()) {
                hud.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public TopNavView initNav() {
        // Returns null if the current layout lacks this id, and the next line then throws a
        // NullPointerException.
        navigationView = findViewById(R.id.peaf_common_nav_menu);
        navigationView.setPeafMenulistener(this);
        return navigationView;
    }

    @Override
    public void onBackClick() {
        // The nav bar's back button acts like the hardware back key.
        onBackPressed();
    }

    /**
     * Empty by default; subclasses override it to handle the right menu item.
     */
    @Override
    public void onRightClick() {

    }

    public void showToast(String content) {
        CusToast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public boolean checkPwdStatus(String pwd) {
        // A null pwd throws at trim. Only the trimmed length is checked: "  abc12  " trims to 5
        // characters and gets the 6-20 message, while 6 to 20 characters pass.
        String input = pwd.trim();
        if (input.length() == 0) {
            this.showToast("密码不能为空");
        } else if (input.length() < 6 || input.length() > 20) {
            this.showToast("密码须为6-20位数字、字母");
        } else {
            return true;
        }
        // Reached after either error toast.
        return false;
    }

    protected void goActivity(Class<?> clazz, String key, String value) {
        Intent i = new Intent();
        i.setClass(BaseActivity.this, clazz);
        // A null or empty key adds no extra; a null value is still put when a key is given.
        if (!TextUtils.isEmpty(key)) {
            i.putExtra(key, value);
        }
        startActivity(i);
    }

    public void goActivity(Class<?> clazz, Bundle budid) {
        Intent i = new Intent();
        i.setClass(BaseActivity.this, clazz);
       // A null bundle starts the target with no extras.
       if ( budid != null) {
           i.putExtras(budid);
       }
        startActivity(i);
    }

    /**
     * 跳转网页
     * @param title
     * @param url
     */
    public void goWebActivity(String title, String url) {
        // CommonWebViewActivity receives its data under the "url" and "title" extra keys.
        Intent i = new Intent(this, CommonWebViewActivity.class);
        i.putExtra("url", url);
        i.putExtra("title", title);
        startActivity(i);
    }

    /**
     * 显示无数据View
     */
    public void showEmptyView(ViewGroup view, int RefRes, String tipsStr) {
        // Every call creates a new DefaultView and overwrites the field, so hideEmptyView
        // dismisses only the most recent one.
        defaultView = new DefaultView(this);
        defaultView.setDecorView(view);
        defaultView.setIcoRefRes(RefRes);
        defaultView.setTipsStr(tipsStr);
        defaultView.show();
    }

    public void hideEmptyView() {
        if (defaultView != null)
            defaultView.dismiss();
    }

    /**
     * 显示断网重连view
     */
    public void showNetWorkErrorView() {

    }

    /**
     * 隐藏断网重连view
     */
    public void hideNetWorkErrorView(View parentView) {
        // Needs showEmptyView to have run first, because defaultView is null until then;
        // parentView is not used.
        defaultView.dismiss();


    }

    /**
     * @param view
     * @param width  popWindow width
     * @param height popWindow height
     */
    public PopupWindow initPop(View view, int width, int height) {
        // The constructor's last argument makes the popup focusable, so it takes key input such as
        // the back key.
        PopupWindow popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        return popupWindow;
    }

    /**
     * 从系统服务中获取WindowManager，可用于在WindowManager中添加View
     *
     * @return WindowManager
     */
    @Override
    public WindowManager getWindowManager() {
        // Looked up through getSystemService on every call; nothing is cached.
        return (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
    }

    public WindowManager.LayoutParams getWindowManagerParam() {
        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();

        // Build.VERSION.SDK holds the API level as a string. Above 18 (JELLY_BEAN_MR2), for
        // example 19, the window uses TYPE_TOAST; at 18 or below it uses TYPE_SYSTEM_ALERT.
        if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            localLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // Combined with the 0,0 top-left origin and MATCH_PARENT size set below, the window covers
        // the whole screen.
        localLayoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        localLayoutParams.format = PixelFormat.TRANSPARENT;
        localLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        localLayoutParams.x = 0;
        localLayoutParams.y = 0;
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        return localLayoutParams;
    }


    @Override
    protected void onDestroy() {
        // Presenters are detached before super.onDestroy so they drop their view while the
        // activity still exists.
        for (BasePresenter p : mPresenters)
            p.detach();
        super.onDestroy();
        ActivityUtil.removeActivity(this);
        EToast.reset();
    }

    public boolean checkDeviceHasNavigationBar(Context context){
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // The framework resource gives the default result; getIdentifier returns 0 when the
        // resource is missing, which leaves false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if(id > 0){
            hasNavigationBar = rs.getBoolean(id);
        }
        try{
            // Reads the hidden SystemProperties value through reflection. "1" forces false, "0"
            // forces true, and any other value keeps the resource result; if reflection fails, the
            // error is logged and the resource result stands.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if("1".equals(navBarOverride)){
                hasNavigationBar = false;
            }else if("0".equals(navBarOverride)){
                hasNavigationBar = true;
            }
        }catch (Exception e){
            LogUtils.w("hasNavigationBar", e.toString());
        }
        return hasNavigationBar;
    }

    public int getNavigationBarHeight(Context context){
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        // Height is nonzero only when the dimension exists and a bar is detected; for example,
        // "qemu.hw.mainkeys" = "1" yields 0.
        if(id > 0 && checkDeviceHasNavigationBar(context)){
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    protected void addPresenter(BasePresenter presenter) {
        mPresenters.add(presenter);
    }

}
