/*
 * Callbacks that deliver a MatchMainList, the same type MatchMainListView receives, or a failure
 * message.
 */
package com.landemex.airtravel.implview.match;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.match.MatchMainList;

public interface MatchHotNewsListView extends IBaseView{
    void onHotNewsListSuccess(MatchMainList list);
    void onHotNewsListFail(String msg);
}
