package com.landemex.airtravel.model.common;

/**
 * fir.im "apps/latest" 的应答（无 BackResult 外层）；代码未读取其中任何字段
 */
public class UpdateBeanFir {
}
