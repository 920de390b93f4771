/*
 * Message callbacks in four forms: a MessageBean list, a list of unread-count-and-title entries,
 * an untyped Object for other successes, and a failure string.
 */
package com.landemex.airtravel.implview.message;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.message.MessageBean;
import com.landemex.airtravel.model.message.MessageUnreadCountAndTitleBean;

import java.util.ArrayList;

public interface MessageView extends IBaseView{
    void successMessageList(ArrayList<MessageBean> ts);
    void successUnreadMessageCoundAndTitle(ArrayList<MessageUnreadCountAndTitleBean> ts);
    void success(Object o);
    void fail(String str);
}
