/*
 * Connects RegisterAndForgetPwdActivity's annotated fields to views in its layout and routes their
 * clicks to its onClick handlers, then undoes all of it in unbind. The constructor looks up each
 * required view by id and assigns the typed field. For clickable views it also keeps the view in a
 * private field so unbind can later remove the listener. unbind clears the activity's fields and
 * listeners, and it may run only once.
 */
package com.landemex.airtravel.ui.login;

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
import com.landemex.airtravel.common.view.SearchEditView;

public class RegisterAndForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private RegisterAndForgetPwdActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131689763;

  private View view2131689877;

  private View view2131689876;

  private View view2131690338;

  private View view2131690336;

  @UiThread
  public RegisterAndForgetPwdActivity_ViewBinding(RegisterAndForgetPwdActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAndForgetPwdActivity_ViewBinding(RegisterAndForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in the error message.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.txt_timer_btn, "field 'txtTimerBtn' and method 'onClick'");
    target.txtTimerBtn = Utils.castView(view, R.id.txt_timer_btn, "field 'txtTimerBtn'", TextView.class);
    view2131689763 = view;
    // DebouncingOnClickListener drops repeat taps in quick succession, so a double tap on a step
    // button triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_next_btn, "field 'txtNextBtn' and method 'onClick'");
    target.txtNextBtn = Utils.castView(view, R.id.txt_next_btn, "field 'txtNextBtn'", TextView.class);
    view2131689877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up and cast; no private field is kept for them.
    target.llDeclare = Utils.findRequiredViewAsType(source, R.id.ll_declare, "field 'llDeclare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.input_txt, "field 'inputTxt' and method 'onClick'");
    target.inputTxt = Utils.castView(view, R.id.input_txt, "field 'inputTxt'", SearchEditView.class);
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtStepOne = Utils.findRequiredViewAsType(source, R.id.txt_step_one, "field 'txtStepOne'", TextView.class);
    target.txtStepTwo = Utils.findRequiredViewAsType(source, R.id.txt_step_two, "field 'txtStepTwo'", TextView.class);
    target.txtStepThree = Utils.findRequiredViewAsType(source, R.id.txt_step_three, "field 'txtStepThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_protocol, "field 'txtProtocol' and method 'onClick'");
    target.txtProtocol = Utils.castView(view, R.id.txt_protocol, "field 'txtProtocol'", TextView.class);
    view2131690338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_icon, "field 'ivEyeIcon' and method 'onClick'");
    target.ivEyeIcon = Utils.castView(view, R.id.iv_eye_icon, "field 'ivEyeIcon'", ImageView.class);
    view2131690336 = view;
    // The eye icon goes to the no-argument onClick, which toggles password visibility. The other
    // four views share onClick(View), which tells them apart by id.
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
    RegisterAndForgetPwdActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.txtTimerBtn = null;
    target.txtNextBtn = null;
    target.llDeclare = null;
    target.inputTxt = null;
    target.txtStepOne = null;
    target.txtStepTwo = null;
    target.txtStepThree = null;
    target.txtProtocol = null;
    target.ivEyeIcon = null;

    // Listeners are detached and references dropped so these views no longer call into the
    // released activity.
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
    view2131690338.setOnClickListener(null);
    view2131690338 = null;
    view2131690336.setOnClickListener(null);
    view2131690336 = null;
  }
}
