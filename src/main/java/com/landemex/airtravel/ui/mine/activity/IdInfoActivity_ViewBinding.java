/*
 * Binds IdInfoActivity's annotated fields to views found under a root view and sends clicks on the
 * name, type and number views to the activity's onClick. The one-argument constructor uses the
 * activity window's decor view as the root. Each required lookup throws when its view is missing,
 * and the message names the field involved. unbind clears the fields and the click listeners, and
 * it may run only once.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;

public class IdInfoActivity_ViewBinding implements Unbinder {
  private IdInfoActivity target;

  /**
   * Keeps the views that received listeners so that unbind can detach them.
   */
  private View inputRealNameView;
  private View chooseIdTypeView;
  private View inputIdNumberView;

  @UiThread
  public IdInfoActivity_ViewBinding(IdInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdInfoActivity_ViewBinding(final IdInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_real_name, "field 'inputRealName' and method 'onClick'");
    target.inputRealName = Utils.castView(view, R.id.input_real_name, "field 'inputRealName'", AutoCompleteTextView.class);
    inputRealNameView = view;
    // Debounced so that rapid repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_id_type, "field 'chooseIdType' and method 'onClick'");
    target.chooseIdType = Utils.castView(view, R.id.choose_id_type, "field 'chooseIdType'", LinearLayout.class);
    chooseIdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_id_number, "field 'inputIdNumber' and method 'onClick'");
    target.inputIdNumber = Utils.castView(view, R.id.input_id_number, "field 'inputIdNumber'", AutoCompleteTextView.class);
    inputIdNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are bound without click listeners.
    target.choosedIdType = Utils.findRequiredViewAsType(source, R.id.choosed_id_type, "field 'choosedIdType'", TextView.class);
    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdInfoActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputRealName = null;
    target.chooseIdType = null;
    target.inputIdNumber = null;
    target.choosedIdType = null;
    target.peafCommonNavMenu = null;

    // Removing the listeners drops their reference to the activity held by the anonymous classes.
    inputRealNameView.setOnClickListener(null);
    inputRealNameView = null;
    chooseIdTypeView.setOnClickListener(null);
    chooseIdTypeView = null;
    inputIdNumberView.setOnClickListener(null);
    inputIdNumberView = null;
  }
}
