/*
 * Callbacks that deliver an ArrayList of MatchMainImage through onSuccess, or a message string
 * through onError.
 */
package com.landemex.airtravel.implview.match;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.match.MatchMainImage;

import java.util.ArrayList;

public interface MatchMainImageView extends IBaseView{
    void onSuccess(ArrayList<MatchMainImage> arrayList);
    void onError(String msg);
}
