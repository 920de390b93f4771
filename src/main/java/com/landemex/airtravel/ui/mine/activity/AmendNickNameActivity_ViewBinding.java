/*
 * Binds AmendNickNameActivity's inputContent, a SearchEditView, and forwards taps on it to the
 * no-argument onClick through a debouncing listener. unbind clears the field and the listener
 * once, and throws on a second call.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.SearchEditView;

public class AmendNickNameActivity_ViewBinding implements Unbinder {
  private AmendNickNameActivity target;

  /**
   * Held so unbind can detach the listener.
   */
  private View inputContentView;

  @UiThread
  public AmendNickNameActivity_ViewBinding(AmendNickNameActivity target) {
    // Binds under the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmendNickNameActivity_ViewBinding(final AmendNickNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_content, "field 'inputContent' and method 'onClick'");
    // One lookup both sets the field and serves as the click source.
    target.inputContent = Utils.castView(view, R.id.input_content, "field 'inputContent'", SearchEditView.class);
    inputContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the tapped view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmendNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContent = null;

    inputContentView.setOnClickListener(null);
    inputContentView = null;
  }
}
