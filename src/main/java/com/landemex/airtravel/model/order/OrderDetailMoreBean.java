package com.landemex.airtravel.model.order;

/**
 * 订单价格明细（OrderApi.getOrderDetailMore）中的一项；代码未读取其中任何字段
 */
public class OrderDetailMoreBean {
}
