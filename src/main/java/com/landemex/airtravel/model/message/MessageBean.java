package com.landemex.airtravel.model.message;

/**
 * 消息列表（limit/msg/msgList）中的一条；代码未读取其中任何字段
 */
public class MessageBean {
}
