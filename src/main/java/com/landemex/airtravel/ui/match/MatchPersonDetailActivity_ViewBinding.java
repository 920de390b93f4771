/*
 * Binds the person-detail activity's views and its back-button click handler, and clears them
 * again on unbind. The constructor looks up seven views under one root view, stores each in a
 * field of the target, and routes clicks on the back view to the target's onClick. unbind must run
 * exactly once after binding: it nulls the target's view fields and detaches the listener through
 * the view kept in matchPersonMainBackView.
 */
package com.landemex.airtravel.ui.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class MatchPersonDetailActivity_ViewBinding implements Unbinder {
  private MatchPersonDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View matchPersonMainBackView;

  @UiThread
  public MatchPersonDetailActivity_ViewBinding(MatchPersonDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchPersonDetailActivity_ViewBinding(MatchPersonDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no view with this id, so a layout change
    // surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.match_person_main_back, "field 'matchPersonMainBack' and method 'onClick'");
    target.matchPersonMainBack = Utils.castView(view, R.id.match_person_main_back, "field 'matchPersonMainBack'", RelativeLayout.class);
    matchPersonMainBackView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding one to the
    // target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personMainTitle = Utils.findRequiredViewAsType(source, R.id.person_main_title, "field 'personMainTitle'", TextView.class);
    target.guarMatchTitle = Utils.findRequiredViewAsType(source, R.id.guar_match_title, "field 'guarMatchTitle'", RelativeLayout.class);
    target.matchNumber = Utils.findRequiredViewAsType(source, R.id.match_number, "field 'matchNumber'", TextView.class);
    target.playName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'playName'", TextView.class);
    target.playSex = Utils.findRequiredViewAsType(source, R.id.play_sex, "field 'playSex'", TextView.class);
    target.playArea = Utils.findRequiredViewAsType(source, R.id.play_area, "field 'playArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPersonDetailActivity target = this.target;
    // A second unbind fails here, because the reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchPersonMainBack = null;
    target.personMainTitle = null;
    target.guarMatchTitle = null;
    target.matchNumber = null;
    target.playName = null;
    target.playSex = null;
    target.playArea = null;

    // Detaching the listener drops the anonymous class's reference to the target activity.
    matchPersonMainBackView.setOnClickListener(null);
    matchPersonMainBackView = null;
  }
}
