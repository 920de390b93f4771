package com.landemex.airtravel.model.pay;

/**
 * 微信支付下单（limit/order/launchPay 等）的应答；代码未读取其中任何字段
 */
public class WeiXinOrderBean {
}
