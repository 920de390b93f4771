/*
 * Callbacks that deliver a MatchExpiry on success, or a failure message string.
 */
package com.landemex.airtravel.implview.match;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.match.MatchExpiry;

public interface MatchExpiryView extends IBaseView {
    void onExpirySuccess(MatchExpiry matchExpiry);
    void onExpiryFail(String msg);
}
