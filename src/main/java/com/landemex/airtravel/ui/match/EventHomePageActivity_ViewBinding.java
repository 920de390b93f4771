/*
 * Connects EventHomePageActivity's six view fields under a root view and routes clicks on
 * matchBack and personHome to target.onClick through debouncing listeners. title, matchTitle,
 * matchViewpager and tabLayout are only looked up. unbind nulls the fields, detaches both
 * listeners and throws IllegalStateException if called again.
 */
package com.landemex.airtravel.ui.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class EventHomePageActivity_ViewBinding implements Unbinder {
  private EventHomePageActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View view_match_back;

  private View view_person_home;

  @UiThread
  public EventHomePageActivity_ViewBinding(EventHomePageActivity target) {
    // Binds against the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventHomePageActivity_ViewBinding(final EventHomePageActivity target, View source) {
    this.target = target;

    View view;
    // Calling findRequiredView and then castView lets one lookup serve as both the field value and
    // the click source.
    view = Utils.findRequiredView(source, R.id.match_back, "field 'matchBack' and method 'onClick'");
    target.matchBack = Utils.castView(view, R.id.match_back, "field 'matchBack'", RelativeLayout.class);
    view_match_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain lookup that throws if the id is missing or the view is of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_home, "field 'personHome' and method 'onClick'");
    target.personHome = Utils.castView(view, R.id.person_home, "field 'personHome'", RelativeLayout.class);
    view_person_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", RelativeLayout.class);
    target.matchViewpager = Utils.findRequiredViewAsType(source, R.id.match_viewpager, "field 'matchViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventHomePageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchBack = null;
    target.title = null;
    target.personHome = null;
    target.matchTitle = null;
    target.matchViewpager = null;
    target.tabLayout = null;

    // Removing the listeners drops their hold on target.
    view_match_back.setOnClickListener(null);
    view_match_back = null;
    view_person_home.setOnClickListener(null);
    view_person_home = null;
  }
}
