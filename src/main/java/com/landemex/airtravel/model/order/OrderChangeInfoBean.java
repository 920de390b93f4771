package com.landemex.airtravel.model.order;

/**
 * 订单改签信息（limit/order/ticket/product）中的一项；代码未读取其中任何字段
 */
public class OrderChangeInfoBean {
}
