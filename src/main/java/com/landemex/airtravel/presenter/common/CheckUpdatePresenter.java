/*
 * Asks the server whether a newer app version exists. checkUpdate builds a request map from a
 * device type and the installed version name, then sends it through AirtravelApis.checkUpdate via
 * RxManager. The resulting UpdateBean goes to checkUpdateSuccess, or the error message goes to
 * checkUpdateFail.
 */
package com.landemex.airtravel.presenter.common;

import android.content.Context;

import com.landemex.airtravel.common.utils.CommonUtils;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.common.CheckUpdateView;
import com.landemex.airtravel.model.common.UpdateBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CheckUpdatePresenter extends BasePresenter<CheckUpdateView> {
    public CheckUpdatePresenter(Context context, CheckUpdateView mView) {
        super(context, mView);
    }

    public void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        // deviceType is set to the fixed string "2" on every call.
        params.put("deviceType", "2");
        // The version name is read from mContext, so the context given to the constructor must
        // still be usable when checkUpdate runs.
        params.put("version", CommonUtils.getAppVersionName(mContext));
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).checkUpdate(params),
                new RxSubscriber<UpdateBean>(true) {

                    @Override
                    protected void _onNext(UpdateBean updateBean) {
                        mView.checkUpdateSuccess(updateBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.checkUpdateFail(message);
                    }
                });
    }
}
