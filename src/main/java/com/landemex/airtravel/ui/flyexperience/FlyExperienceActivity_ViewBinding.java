/*
 * Connects FlyExperienceActivity to its layout. The constructor finds the RecyclerView with id
 * fly_experience_list under the given root, which is the window's decor view by default, and
 * stores it in mFlyExperienceList; unbind clears that field again.
 */
package com.landemex.airtravel.ui.flyexperience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class FlyExperienceActivity_ViewBinding implements Unbinder {
  private FlyExperienceActivity target;

  @UiThread
  public FlyExperienceActivity_ViewBinding(FlyExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlyExperienceActivity_ViewBinding(FlyExperienceActivity target, View source) {
    this.target = target;

    target.mFlyExperienceList = Utils.findRequiredViewAsType(source, R.id.fly_experience_list, "field 'mFlyExperienceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyExperienceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlyExperienceList = null;
  }
}
