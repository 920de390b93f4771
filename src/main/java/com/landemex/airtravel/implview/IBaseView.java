package com.landemex.airtravel.implview;

/**
 * 说明：基础接口
 */

public interface IBaseView {
}
