/*
 * Connects an OrderStatusFragment to its inflated layout: the constructor finds five views in
 * source by ID, checks each against its expected class and stores it in the fragment's matching
 * field, and unbind later sets those fields back to null. The fragment can use these fields only
 * between construction and unbind, and a second unbind throws.
 */
package com.landemex.airtravel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class OrderStatusFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here means the bindings are already cleared.
     */
    private OrderStatusFragment target;

    @UiThread
    public OrderStatusFragment_ViewBinding(OrderStatusFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another type, and the quoted
        // field name appears in that error message.
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        target.orderDefaultTip = Utils.findRequiredViewAsType(source, R.id.order_default_tip, "field 'orderDefaultTip'", RelativeLayout.class);
        target.tvDefaltTipSecond = Utils.findRequiredViewAsType(source, R.id.tv_defalt_tip_second, "field 'tvDefaltTipSecond'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mOrderStatusList = Utils.findRequiredViewAsType(source, R.id.order_status_list, "field 'mOrderStatusList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind fails fast instead of clearing
        // them again.
        this.target = null;

        target.tvTipContent = null;
        target.orderDefaultTip = null;
        target.tvDefaltTipSecond = null;
        target.mSwipeRefreshLayout = null;
        target.mOrderStatusList = null;
    }
}
