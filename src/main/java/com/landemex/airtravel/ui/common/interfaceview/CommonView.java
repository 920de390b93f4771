/*
 * Callback view for a request: success receives a string map and fail receives nothing.
 */
package com.landemex.airtravel.ui.common.interfaceview;

import com.landemex.airtravel.implview.IBaseView;

import java.util.Map;

public interface CommonView extends IBaseView {

    void success(Map<String, String> stringMap);

    void fail();
}
