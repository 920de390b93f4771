/*
 * Plain stand-in for ShareBoardlistener of the Umeng share SDK (com.umeng.socialize), which no
 * registry here serves. It holds only the callback the app implements: the platform tapped on the
 * share board.
 */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
