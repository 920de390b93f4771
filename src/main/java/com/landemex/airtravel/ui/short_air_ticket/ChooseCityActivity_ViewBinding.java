/*
 * Binds ChooseCityActivity's lstCity field to the R.id.lst_city ListView, found under the window's
 * decor view or a given root. unbind clears the field, and a null target marks bindings as already
 * cleared.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    // The quoted field description is the name ButterKnife reports in its error when the required
    // view is missing.
    target.lstCity = Utils.findRequiredViewAsType(source, R.id.lst_city, "field 'lstCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind throws because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstCity = null;
  }
}
