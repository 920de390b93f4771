package com.landemex.airtravel.model.homepage;

/**
 * 首页短途特价票（index/product/special/sf）中的一项；代码未读取其中任何字段
 */
public class SpecialTicketBean {
}
