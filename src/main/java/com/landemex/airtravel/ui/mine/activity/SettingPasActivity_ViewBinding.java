/*
 * Connects SettingPasActivity's password field and done button to its layout and routes button
 * clicks to target.onClick, undoing both on unbind.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class SettingPasActivity_ViewBinding implements Unbinder {
  private SettingPasActivity target;

  /**
   * Kept so unbind can remove the click listener attached below.
   */
  private View view2131689858;

  @UiThread
  public SettingPasActivity_ViewBinding(SettingPasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPasActivity_ViewBinding(final SettingPasActivity target, View source) {
    this.target = target;

    View view;
    target.dtInputPas = Utils.findRequiredViewAsType(source, R.id.dt_input_pas, "field 'dtInputPas'", EditText.class);
    // The view is found once, then both cast into tvSetDone and given the listener; the message
    // names the field and the method for the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_set_done, "field 'tvSetDone' and method 'onClick'");
    target.tvSetDone = Utils.castView(view, R.id.tv_set_done, "field 'tvSetDone'", TextView.class);
    view2131689858 = view;
    // DebouncingOnClickListener drops a click that follows too quickly after another, so a double
    // tap calls onClick once.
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
    SettingPasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtInputPas = null;
    target.tvSetDone = null;

    // Removing the listener before dropping the reference keeps the button from calling into the
    // cleared activity.
    view2131689858.setOnClickListener(null);
    view2131689858 = null;
  }
}
