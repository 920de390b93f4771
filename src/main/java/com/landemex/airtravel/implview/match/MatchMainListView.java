/*
 * Callbacks that deliver a MatchMainList through onMainListSuccess, or a failure message through
 * onMainListFail.
 */
package com.landemex.airtravel.implview.match;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.match.MatchMainList;

public interface MatchMainListView extends IBaseView {
    void onMainListSuccess(MatchMainList matchMainList);
    void onMainListFail(String msg);
}
