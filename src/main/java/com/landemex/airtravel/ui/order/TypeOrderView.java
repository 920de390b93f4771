/*
 * Result callbacks: success receives a BackResult wrapping OrderItemBean rows, and failed carries
 * no detail.
 */
package com.landemex.airtravel.ui.order;

import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.order.OrderItemBean;

import java.util.List;

public interface TypeOrderView {

    void success(BackResult<List<OrderItemBean>> result);

    void failed();
}
