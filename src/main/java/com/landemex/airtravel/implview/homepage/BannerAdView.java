/*
 * Callbacks that deliver a List of BannerAdBean on success, or a failure message string on
 * failure.
 */
package com.landemex.airtravel.implview.homepage;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.homepage.BannerAdBean;

import java.util.List;

public interface BannerAdView extends IBaseView{
    void onBannerAdSuccess(List<BannerAdBean> bannerAdBeans);
    void onBannerAdFail(String msg);
}
