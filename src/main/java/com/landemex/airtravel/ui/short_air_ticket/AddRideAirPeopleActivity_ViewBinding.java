/*
 * Binds AddRideAirPeopleActivity's swipeable list and its add_ride_people text. That text is also
 * the one click target and calls the activity's argument-free onClick(). unbind clears both fields
 * and the listener, and throws when called a second time.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.SwipeListView;

public class AddRideAirPeopleActivity_ViewBinding implements Unbinder {
  private AddRideAirPeopleActivity target;

  private View viewAddRidePeople;

  @UiThread
  public AddRideAirPeopleActivity_ViewBinding(AddRideAirPeopleActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRideAirPeopleActivity_ViewBinding(final AddRideAirPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeListView.class);
    // A single lookup feeds both the addRidePeople field and the listener; castView fails if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.add_ride_people, "field 'addRidePeople' and method 'onClick'");
    target.addRidePeople = Utils.castView(view, R.id.add_ride_people, "field 'addRidePeople'", TextView.class);
    viewAddRidePeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced, so a quick second tap before the listener re-enables does not call onClick()
        // again.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRideAirPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.addRidePeople = null;

    // Removing the listener frees the anonymous class that holds the activity.
    viewAddRidePeople.setOnClickListener(null);
    viewAddRidePeople = null;
  }
}
