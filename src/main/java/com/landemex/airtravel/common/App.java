/*
 * Keeps the application Context in a static field for code that has none of its own, and on each
 * process start reloads the saved customer id into CommonResources so the login survives a
 * restart.
 */
package com.landemex.airtravel.common;

import android.app.Application;
import android.content.Context;

import com.landemex.airtravel.common.utils.ActivityUtil;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.ui.MainActivity;

/**
 * 应用入口：保存全局 Context，并从本地数据库恢复登录用户
 */
public class App extends Application {
    private static Context context;
    public static boolean isCheckedUpdate = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        //恢复上次登录的用户
        CommonResources.customerId = new CustomerService(this).findOneCustomer().get("customerId");
    }

    public static Context getContext() {
        return context;
    }

    /**
     * @return 0 表示 MainActivity 未在运行
     */
    public static int isRunning() {
        // MainActivity or any subclass of it counts, but only if it registered itself in
        // ActivityUtil.
        return ActivityUtil.isAlive(MainActivity.class) ? 1 : 0;
    }
}
