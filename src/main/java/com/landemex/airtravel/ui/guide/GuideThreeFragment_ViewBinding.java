/*
 * Connects a GuideThreeFragment's guide_three_btn to its start() method through a debounced click
 * listener, and unbind() removes that listener and drops both references.
 */
package com.landemex.airtravel.ui.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class GuideThreeFragment_ViewBinding implements Unbinder {
  private GuideThreeFragment target;

  private View guideThreeBtn;

  @UiThread
  public GuideThreeFragment_ViewBinding(final GuideThreeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the source has no guide_three_btn view; the text names the bound method for that
    // error.
    view = Utils.findRequiredView(source, R.id.guide_three_btn, "method 'start'");
    guideThreeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    guideThreeBtn.setOnClickListener(null);
    guideThreeBtn = null;
  }
}
