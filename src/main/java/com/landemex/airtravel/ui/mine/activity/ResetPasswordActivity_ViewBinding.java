/*
 * Binds ResetPasswordActivity's three password inputs and its forget_pas text, which is both a
 * field and the only click target. Construction looks up each id in the source view and fails on a
 * missing id or a wrong type. unbind nulls the four fields, removes the listener, and throws if
 * called twice.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View forgetPasView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the forgetPas field and the listener; castView fails if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.forget_pas, "field 'forgetPas' and method 'onClick'");
    target.forgetPas = Utils.castView(view, R.id.forget_pas, "field 'forgetPas'", TextView.class);
    forgetPasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's onClick() takes no arguments.
        target.onClick();
      }
    });
    target.inputOriginalPassword = Utils.findRequiredViewAsType(source, R.id.input_original_password, "field 'inputOriginalPassword'", EditText.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPassword'", EditText.class);
    target.inputNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.input_new_password_again, "field 'inputNewPasswordAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputOriginalPassword = null;
    target.inputNewPassword = null;
    target.inputNewPasswordAgain = null;
    target.forgetPas = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    forgetPasView.setOnClickListener(null);
    forgetPasView = null;
  }
}
