/*
 * Binds GuideActivity's annotated view fields from the views under a root view and sends clicks on
 * the open button to its onClick. The constructor fills fourteen fields and attaches one
 * debouncing listener, keeping that view so unbind can detach it. unbind clears the fields and the
 * listener, and throws if called a second time.
 */
package com.landemex.airtravel.ui.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * The open button, kept only so unbind can remove its click listener.
   */
  private View view2131689740;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the decor view as the root, so the whole window is searched by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.ivBottonBtn = Utils.findRequiredViewAsType(source, R.id.iv_botton_btn, "field 'ivBottonBtn'", ImageView.class);
    // One lookup serves both the ivOpenBtn field and the click listener. A missing view or a wrong
    // class throws an exception naming the quoted field and method.
    view = Utils.findRequiredView(source, R.id.iv_open_btn, "field 'ivOpenBtn' and method 'onClick'");
    target.ivOpenBtn = Utils.castView(view, R.id.iv_open_btn, "field 'ivOpenBtn'", ImageView.class);
    view2131689740 = view;
    // The debouncing listener ignores clicks until its posted reset runs, so a double tap calls
    // onClick, and starts MainActivity, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivAir = Utils.findRequiredViewAsType(source, R.id.iv_air, "field 'ivAir'", ImageView.class);
    target.mGuideFlipper = Utils.findRequiredViewAsType(source, R.id.guide_flipper, "field 'mGuideFlipper'", ViewFlipper.class);
    target.mCloud1 = Utils.findRequiredViewAsType(source, R.id.cloud_one, "field 'mCloud1'", ImageView.class);
    target.mCloud2 = Utils.findRequiredViewAsType(source, R.id.cloud_two, "field 'mCloud2'", ImageView.class);
    target.mCloud3 = Utils.findRequiredViewAsType(source, R.id.cloud_three, "field 'mCloud3'", ImageView.class);
    target.mMan = Utils.findRequiredViewAsType(source, R.id.guide_one_man, "field 'mMan'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.guide_three_icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.guide_three_icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.guide_three_icon3, "field 'icon3'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.guide_three_icon4, "field 'icon4'", ImageView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.guide_three_icon5, "field 'icon5'", ImageView.class);
    target.icon6 = Utils.findRequiredViewAsType(source, R.id.guide_three_icon6, "field 'icon6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of acting on state
    // that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBottonBtn = null;
    target.ivOpenBtn = null;
    target.ivAir = null;
    target.mGuideFlipper = null;
    target.mCloud1 = null;
    target.mCloud2 = null;
    target.mCloud3 = null;
    target.mMan = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;
    target.icon5 = null;
    target.icon6 = null;

    // Detaching the listener drops the reference the anonymous listener holds from this view back
    // to the activity.
    view2131689740.setOnClickListener(null);
    view2131689740 = null;
  }
}
