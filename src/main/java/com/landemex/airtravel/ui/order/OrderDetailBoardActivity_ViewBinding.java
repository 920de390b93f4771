/*
 * Connects OrderDetailBoardActivity's annotated fields to the pass number, name, QR image, name
 * row, tip and code title views, and routes clicks on the root layout to onClick. unbind nulls
 * those fields and removes the listener; calling it twice throws.
 */
package com.landemex.airtravel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class OrderDetailBoardActivity_ViewBinding implements Unbinder {
  private OrderDetailBoardActivity target;

  /**
   * The root layout view, kept so unbind can remove its click listener.
   */
  private View view2131689839;

  @UiThread
  public OrderDetailBoardActivity_ViewBinding(OrderDetailBoardActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailBoardActivity_ViewBinding(final OrderDetailBoardActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if a view is missing or of another type.
    target.mOrderBoardNum = Utils.findRequiredViewAsType(source, R.id.order_board_num, "field 'mOrderBoardNum'", TextView.class);
    target.mOrderPeopleName = Utils.findRequiredViewAsType(source, R.id.order_people_name, "field 'mOrderPeopleName'", TextView.class);
    target.mOrderBoardQrCode = Utils.findRequiredViewAsType(source, R.id.order_board_qrcode, "field 'mOrderBoardQrCode'", ImageView.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.order_people_name_lay, "field 'mNameLayout'", LinearLayout.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.order_board_tip, "field 'mTip'", TextView.class);
    target.mCodeTitle = Utils.findRequiredViewAsType(source, R.id.code_title, "field 'mCodeTitle'", TextView.class);
    // The root layout has no field; only its click is bound, and it is debounced against rapid
    // repeat taps.
    view = Utils.findRequiredView(source, R.id.activity_order_board, "method 'onClick'");
    view2131689839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.mOrderBoardNum = null;
    target.mOrderPeopleName = null;
    target.mOrderBoardQrCode = null;
    target.mNameLayout = null;
    target.mTip = null;
    target.mCodeTitle = null;

    view2131689839.setOnClickListener(null);
    view2131689839 = null;
  }
}
