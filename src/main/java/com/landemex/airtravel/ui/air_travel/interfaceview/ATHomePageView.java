/*
 * Callbacks for the air-travel home product list request, receiving either the parsed product bean
 * or a failure message.
 */
package com.landemex.airtravel.ui.air_travel.interfaceview;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.air_travel.ATProduceBean;

/**
 * 空旅首页产品列表
 */
public interface ATHomePageView extends IBaseView {
    void success(ATProduceBean atProduceBean);
    void fail(String msg);
}
