/*
 * Shows the settings screen and handles its three actions: opening password reset, checking for an
 * app update through CheckUpdatePresenter, and logging out. onCreate wires the click targets and
 * creates the presenter. onResume hides the login-only rows when no customer id is set. The
 * presenter answers through checkUpdateSuccess, which builds and shows an upgrade dialog, or
 * checkUpdateFail, which only ends the loading state.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.ActivityUtil;
import com.landemex.airtravel.common.utils.CommonUtils;
import com.landemex.airtravel.data.database.CustomerService;
import com.landemex.airtravel.implview.common.CheckUpdateView;
import com.landemex.airtravel.model.common.UpdateBean;
import com.landemex.airtravel.presenter.common.CheckUpdatePresenter;
import com.landemex.airtravel.ui.appupgrade.AppUpdateClass;
import com.landemex.airtravel.ui.appupgrade.AppUpgradeDialog;
import com.landemex.airtravel.ui.homepage.MineFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：修改密码、检查更新、退出登录。
 * 也作为 EventBus 事件：登录或退出后发出，订单列表收到后重新加载。
 */
public class SettingActivity extends BaseActivity implements CheckUpdateView, View.OnClickListener {
    /**
     * Created once in onCreate and registered with addPresenter; the update tap in onClick depends
     * on onCreate having run.
     */
    private CheckUpdatePresenter presenter;

    /**
     * The logout branch also calls this, to make an instance that is only posted as an event; such
     * an object is not attached to a window.
     */
    public SettingActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initNav();
        ((TextView) findViewById(R.id.tv_setting_version)).setText("当前版本 " + CommonUtils.getAppVersionName(this));
        // All three ids share this activity as their listener, so onClick must keep a case for
        // each.
        for (int id : new int[]{R.id.tv_setting_password, R.id.ll_setting_update, R.id.tv_setting_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        presenter = new CheckUpdatePresenter(this, this);
        addPresenter(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //未登录时不显示修改密码和退出登录
        int visible = TextUtils.isEmpty(CommonResources.customerId) ? View.GONE : View.VISIBLE;
        findViewById(R.id.tv_setting_password).setVisibility(visible);
        findViewById(R.id.tv_setting_logout).setVisibility(visible);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_password:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.ll_setting_update:
                // The loading indicator is shown before the request and hidden by both result
                // callbacks.
                showLoading(getString(R.string.loading));
                presenter.checkUpdate();
                break;
            // Order matters here: the in-memory id and the stored customer records are cleared
            // before the events are posted, so subscribers that reload on them already see a
            // logged-out state.
            case R.id.tv_setting_logout:
                //与 VcodeInterceptor 一样清除登录信息
                CommonResources.customerId = null;
                new CustomerService(this).deleteAll();
                // Both posts are bare new instances used as signals; they carry no data here.
                EventBus.getDefault().post(new MineFragment());
                EventBus.getDefault().post(new SettingActivity());
                showToast("已退出登录");
                finish();
                break;
        }
    }

    @Override
    public void checkUpdateSuccess(final UpdateBean updateBean) {
        hideLoading();
        // When no update is needed, only a toast is shown and no dialog opens.
        if (!updateBean.isIsNeeded()) {
            showToast(getString(R.string.update_tip_new));
            return;
        }
        final boolean forced = updateBean.isIsForced();
        // For a forced update the message is the found-version text plus toVersion, the no-update
        // tip, a blank line, the features, a blank line and the question; an optional update
        // leaves out the tip line.
        StringBuilder sb = new StringBuilder(getString(R.string.find_new_version) + updateBean.getToVersion());
        if (forced) {
            sb.append("\n").append(getString(R.string.tip_no_update_no_can_use_app));
        }
        sb.append("\n\n").append(updateBean.getFeatures()).append("\n\n").append(getString(R.string.is_or_not_update_version));
        // The forced flag reaches the dialog as a string, "unique" when forced and empty
        // otherwise, and the negative listener checks the same flag.
        new AppUpgradeDialog.Builder(this)
                .setUpdateMessage(sb.toString())
                .setMandatory(forced ? "unique" : "")
                .setPositiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new AppUpdateClass(SettingActivity.this).downloadApp(updateBean.getDownloadUrl());
                    }
                })
                .setNegetiveButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining a forced update shows the tip and calls
                        // ActivityUtil.finishAll; declining an optional one does nothing here.
                        if (forced) {
                            showToast(getString(R.string.tip_no_update_no_can_use_app));
                            ActivityUtil.finishAll();
                        }
                    }
                })
                .create().show();
    }

    @Override
    public void checkUpdateFail(String msg) {
        // The failure message is not shown; only the loading state ends.
        hideLoading();
    }
}
