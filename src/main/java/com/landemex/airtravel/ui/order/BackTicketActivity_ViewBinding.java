/*
 * Connects BackTicketActivity to its refund layout. Twelve views are stored in the activity's
 * fields, and three views get debounced listeners: cancel and ok are both fields and click
 * targets, while ok_btn is only a click target. Construction needs an inflated layout and fails on
 * any missing id or wrong view type. unbind undoes both parts once and throws if repeated.
 */
package com.landemex.airtravel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

/**
 * Binds the refund screen's views and sends clicks on cancel, ok and ok_btn to onClick(View).
 */
public class BackTicketActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a second call.
   */
  private BackTicketActivity target;

  /**
   * Kept only so unbind can remove the listeners; ok_btn has no activity field, so viewOkBtn is
   * the binder's only reference to it.
   */
  private View viewCancel;

  private View viewOk;

  private View viewOkBtn;

  @UiThread
  public BackTicketActivity_ViewBinding(BackTicketActivity target) {
    // The decor view is searched, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackTicketActivity_ViewBinding(final BackTicketActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType finds the view and checks its class, failing with the field name
    // in the message if either step fails.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.activityOrderCanChange = Utils.findRequiredViewAsType(source, R.id.activity_order_can_change, "field 'activityOrderCanChange'", LinearLayout.class);
    target.orderCanChangeList = Utils.findRequiredViewAsType(source, R.id.order_can_change_list, "field 'orderCanChangeList'", RecyclerView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundRuleCheckbox = Utils.findRequiredViewAsType(source, R.id.refund_rule_checkbox, "field 'refundRuleCheckbox'", CheckBox.class);
    target.mRefundTip = Utils.findRequiredViewAsType(source, R.id.refund_tip, "field 'mRefundTip'", TextView.class);
    target.refundRule = Utils.findRequiredViewAsType(source, R.id.refund_rule, "field 'refundRule'", TextView.class);
    target.tvDefaultTip = Utils.findRequiredViewAsType(source, R.id.tv_default_tip, "field 'tvDefaultTip'", TextView.class);
    // One lookup gives both the cancel field and its listener, so the same id is not searched
    // twice.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the tapped view to one onClick(View), so the activity must
        // branch on the view id; debouncing drops a repeat click that arrives before the listener
        // re-enables itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refundInfoLayout = Utils.findRequiredViewAsType(source, R.id.refund_info_layout, "field 'refundInfoLayout'", LinearLayout.class);
    // Only the click is bound for ok_btn; it gets no field.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    viewOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve view fields are cleared so the activity no longer references the layout.
    target.title = null;
    target.activityOrderCanChange = null;
    target.orderCanChangeList = null;
    target.totalMoney = null;
    target.refundMoney = null;
    target.refundRuleCheckbox = null;
    target.mRefundTip = null;
    target.refundRule = null;
    target.tvDefaultTip = null;
    target.cancel = null;
    target.ok = null;
    target.refundInfoLayout = null;

    // Listeners are removed last; each removal releases an anonymous class that captured the
    // activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewOkBtn.setOnClickListener(null);
    viewOkBtn = null;
  }
}
