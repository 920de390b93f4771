/*
 * Binds ExchangePhoneActivity's eight view fields under a root view. txtNextBtn, inputTxt and
 * txtTimerBtn also forward taps to target.onClick through debouncing listeners, while the three
 * step labels, viewLine and notice are plain lookups. unbind nulls all eight fields, removes the
 * three listeners and throws IllegalStateException on a second call.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ExchangePhoneActivity_ViewBinding implements Unbinder {
  private ExchangePhoneActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners, which capture target.
   */
  private View txtNextBtnView;
  private View inputTxtView;
  private View txtTimerBtnView;

  @UiThread
  public ExchangePhoneActivity_ViewBinding(ExchangePhoneActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangePhoneActivity_ViewBinding(final ExchangePhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_next_btn, "field 'txtNextBtn' and method 'onClick'");
    target.txtNextBtn = Utils.castView(view, R.id.txt_next_btn, "field 'txtNextBtn'", TextView.class);
    txtNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // inputTxt, an AutoCompleteTextView, is a click target too, so taps on the field reach the
    // same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.input_txt, "field 'inputTxt' and method 'onClick'");
    target.inputTxt = Utils.castView(view, R.id.input_txt, "field 'inputTxt'", AutoCompleteTextView.class);
    inputTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_timer_btn, "field 'txtTimerBtn' and method 'onClick'");
    target.txtTimerBtn = Utils.castView(view, R.id.txt_timer_btn, "field 'txtTimerBtn'", TextView.class);
    txtTimerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups throw if an id is missing or its view is not a TextView.
    target.txtStepOne = Utils.findRequiredViewAsType(source, R.id.txt_step_one, "field 'txtStepOne'", TextView.class);
    target.txtStepTwo = Utils.findRequiredViewAsType(source, R.id.txt_step_two, "field 'txtStepTwo'", TextView.class);
    target.txtStepThree = Utils.findRequiredViewAsType(source, R.id.txt_step_three, "field 'txtStepThree'", TextView.class);
    // viewLine is looked up without a type check and stays a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangePhoneActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStepOne = null;
    target.txtStepTwo = null;
    target.txtStepThree = null;
    target.viewLine = null;
    target.txtTimerBtn = null;
    target.inputTxt = null;
    target.txtNextBtn = null;
    target.notice = null;

    // Detaching the listeners before dropping the references keeps the views from holding target.
    txtNextBtnView.setOnClickListener(null);
    txtNextBtnView = null;
    inputTxtView.setOnClickListener(null);
    inputTxtView = null;
    txtTimerBtnView.setOnClickListener(null);
    txtTimerBtnView = null;
  }
}
