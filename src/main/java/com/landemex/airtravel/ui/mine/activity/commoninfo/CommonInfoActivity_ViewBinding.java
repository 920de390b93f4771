/*
 * Connects CommonInfoActivity's tab bar and navigation view fields to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the window's whole decor
 * view; the two-argument one searches a given root.
 */
package com.landemex.airtravel.ui.mine.activity.commoninfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;

public class CommonInfoActivity_ViewBinding implements Unbinder {
  private CommonInfoActivity target;

  @UiThread
  public CommonInfoActivity_ViewBinding(CommonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInfoActivity_ViewBinding(CommonInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type, naming the field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.common_info_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mNavView = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'mNavView'", TopNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice; target is set to null before the fields so
    // that this check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mNavView = null;
  }
}
