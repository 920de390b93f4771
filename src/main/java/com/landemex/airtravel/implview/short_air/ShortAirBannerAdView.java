/*
 * Callbacks that deliver a List of ShortBannerAdBean on success, or a failure message string on
 * failure.
 */
package com.landemex.airtravel.implview.short_air;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.shortAir.ShortBannerAdBean;

import java.util.List;

public interface ShortAirBannerAdView extends IBaseView{
    void onShortAirBannerAdSuccess(List<ShortBannerAdBean> shortBannerAdBeans);
    void onShortAirBannerAdFail(String msg);
}
