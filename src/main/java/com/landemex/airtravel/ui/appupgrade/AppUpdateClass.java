/*
 * Runs the app update check: checkUpdate records whether the user asked for it and hands a map
 * with t=android to AppUpdatePresenter, which reports back through the AppUpdateView callbacks. On
 * success the reported version is compared part by part with the installed one, and a newer one
 * opens an AppUpgradeDialog whose confirm button queues the APK with DownloadManager. The shared
 * App.isCheckedUpdate flag makes automatic checks ignore non-"unique" results once one such result
 * has arrived, while a newer "unique" version is always offered and, if declined, closes all
 * activities. The last download id is kept in the "DownLoad" preferences so each new download
 * removes the previous one.
 */
package com.landemex.airtravel.ui.appupgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.App;
import com.landemex.airtravel.common.toast.CusToast;
import com.landemex.airtravel.common.utils.ActivityUtil;
import com.landemex.airtravel.common.utils.AppPackageManager;
import com.landemex.airtravel.common.utils.LogUtils;
import com.landemex.airtravel.model.AppUpdateBean;
import com.landemex.airtravel.presenter.AppUpdatePresenter;

import java.util.HashMap;

/**
 * 升级
 */

public class AppUpdateClass implements AppUpdateView {

    private Context context;
    /**
     * True when the user started the check; only then are the no-update toasts shown and the
     * App.isCheckedUpdate filter bypassed.
     */
    private boolean isActive = false;
    private AppUpdatePresenter appUpdatePresenter;
    /**
     * Set only when a newer version is found, and read later by the dialog's confirm button.
     */
    private String downloadUrl;
    private AppUpdateBean appInfo;
    private Resources res;

    public AppUpdateClass(Context context) {
        this.context = context;
        this.appUpdatePresenter = new AppUpdatePresenter(this.context, this);
        this.res = context.getResources();
    }

    public void checkUpdate(boolean isActive) {
        this.isActive = isActive;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("t", "android");
        appUpdatePresenter.getAppUpdateInfo(maps);
    }

    @Override
    public void successAppUpdate(AppUpdateBean data) {
        appInfo = data;
        // Example: after an earlier non-"unique" result has set the flag, an automatic check
        // receiving any type other than "unique" clears appInfo, so neither dialog nor toast
        // appears.
        if (App.isCheckedUpdate && !isActive && !"unique".equals(data.getType())) {
            appInfo = null;
        }

        // The flag is set for every non-"unique" result kept, even one that is not newer than the
        // installed version.
        if (appInfo != null && !"unique".equals(appInfo.getType())) {
            App.isCheckedUpdate = true;
        }

        try {
            AppPackageManager manager = new AppPackageManager(context);
            String verName = manager.getVerName();
            // Example: server "1.10" against installed "1.9" gives equal first parts, then 10 > 9,
            // so compareVersion returns 1 and the dialog opens; equal or older versions only toast
            // on a manual check.
            if (appInfo != null && compareVersion(appInfo.getVersionName(), verName) > 0) {
                downloadUrl = appInfo.getDownloadUrl();
                doNewVersionUpdate();
            }else {
                if (isActive){
                    CusToast.makeText(context, res.getString(R.string.update_tip_new),  Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            // A version part that is not a whole number makes parseInt throw; it is logged here
            // and no dialog or toast follows.
            e.printStackTrace();
            LogUtils.e("appUpdate", e.toString());
        }
    }

    /** Compares dotted version numbers part by part, so 1.10 is newer than 1.9. */
    private static int compareVersion(String a, String b) {
        // Returns -1, 0 or 1; a missing part counts as zero, so "2" and "2.0" compare equal.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public void failedAppUpdate(AppUpdateBean data) {
        // A failed check stays silent unless the user started it, then shows the same message as
        // the up-to-date case.
        if (isActive) {
            CusToast.makeText(context, res.getString(R.string.update_tip_new),  Toast.LENGTH_LONG).show();
        }
    }

    public void downloadApp(String downloadUrl) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(downloadUrl));
        request.setMimeType("application/vnd.android.package-archive");
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);
        // 设置下载后文件存放的位置
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "magugi.apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("空旅");
        request.setDescription("空旅升级");

        // A stored id of -1 means nothing was queued before; otherwise the previous request is
        // removed so the fixed file name is not requested twice.
        long lastId = getLong("download_request_id");
        if (lastId != -1L) {
            dm.remove(lastId);
        }

        // 将下载请求放入队列
        long requestId = dm.enqueue(request);
        // Saved so the next call can remove this request.
        setLong("download_request_id", requestId);
    }

    public void setLong(String name, long value) {
        SharedPreferences preferences = context.getSharedPreferences("DownLoad",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(name, value);
        // commit writes synchronously, so the id is stored before this method returns.
        editor.commit();
    }

    public long getLong(String name) {
        SharedPreferences preferences = context.getSharedPreferences("DownLoad",
                Context.MODE_PRIVATE);
        return preferences.getLong(name, -1L);
    }

    /**
     * Reads appInfo and downloadUrl as set by successAppUpdate, so it must only run after a newer
     * version was found there.
     */
    public void doNewVersionUpdate() {
        final String updateType = appInfo.getType();
        StringBuffer sb = new StringBuffer();

        // A "unique" update adds the tip_no_update_no_can_use_app line under the version name.
        if ("unique".equals(updateType)) {
            sb.append(res.getString(R.string.find_new_version) + appInfo.getVersionName());
            sb.append("\n" + res.getString(R.string.tip_no_update_no_can_use_app));

        } else {
            sb.append(res.getString(R.string.find_new_version) + appInfo.getVersionName());
        }

        // The feature list sits between blank lines; any exception here is printed and the rest of
        // the message is still built.
        try {
            sb.append("\n");
            sb.append("\n");
            sb.append(appInfo.getFeatureList());
            sb.append("\n");
        } catch (Exception e) {
            e.printStackTrace();
        }

        sb.append("\n"
                + context.getResources().getString(
                R.string.is_or_not_update_version));
        AppUpgradeDialog.Builder builder = new AppUpgradeDialog.Builder(
                context);
        // The update type goes to the dialog so it can block the Back key for "unique" updates.
        builder.setUpdateMessage(sb.toString())
                .setMandatory(updateType)
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApp(downloadUrl);
                    }
                })
                .setNegetiveButtonListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Declining a "unique" update toasts and finishes every activity;
                        // declining any other type just leaves the dialog dismissed.
                        if ("unique".equals(updateType)) {

                            CusToast.makeText(context, res.getString(R.string.tip_no_update_no_can_use_app),  Toast.LENGTH_LONG).show();

                            ActivityUtil.finishAll();
                        }

                    }
                });

        AppUpgradeDialog dg = builder.create();
        dg.show();
    }
}
