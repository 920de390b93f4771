/*
 * Callbacks that deliver a ProductDetailBean on success, or a failure message string on failure.
 */
package com.landemex.airtravel.implview.common;

import com.landemex.airtravel.implview.IBaseView;
import com.landemex.airtravel.model.common.ProductDetailBean;

public interface ProductDetailView extends IBaseView{
    void onProductDetailSuccess(ProductDetailBean productDetailBean);
    void onProductDetailFail(String msg);
}
