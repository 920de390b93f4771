/*
 * Callbacks that deliver a MatchPersonDetail on success, or a failure message string on failure.
 */
package com.landemex.airtravel.implview.match;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.match.MatchPersonDetail;

public interface MatchPersonDetailView extends IBaseView{
    void onMatchPersonSuccess(MatchPersonDetail matchPersonDetail);
    void onMatchPersonFail(String msg);
}
