package com.landemex.airtravel.model.message;

/**
 * 各类消息的未读数与标题（limit/msg/showAll）中的一项；代码未读取其中任何字段
 */
public class MessageUnreadCountAndTitleBean {
}
