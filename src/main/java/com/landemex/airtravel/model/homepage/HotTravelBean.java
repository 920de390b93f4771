package com.landemex.airtravel.model.homepage;

/**
 * 首页热门旅游推荐（recommendlist）中的一项；代码未读取其中任何字段
 */
public class HotTravelBean {
}
