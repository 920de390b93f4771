package com.landemex.airtravel.model.air_travel;

/**
 * 航空旅游下单页的初始数据（limit/order/place）；代码未读取其中任何字段
 */
public class OrderAtBean {
}
