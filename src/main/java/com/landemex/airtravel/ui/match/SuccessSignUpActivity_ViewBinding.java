/*
 * Binds the sign-up success activity's seven view fields and its start_play click handler, and
 * releases them on unbind. Six fields are only looked up and cast. The start_play view is also
 * stored here and given a debouncing listener that calls target.onClick. unbind may run once: it
 * nulls the seven target fields, then removes the listener from the stored start_play view.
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

public class SuccessSignUpActivity_ViewBinding implements Unbinder {
  private SuccessSignUpActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the start_play view.
   */
  private View startPlayView;

  @UiThread
  public SuccessSignUpActivity_ViewBinding(SuccessSignUpActivity target) {
    // The window's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessSignUpActivity_ViewBinding(final SuccessSignUpActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id fails binding with the given field description.
    target.personSignUpSuccessTitle = Utils.findRequiredViewAsType(source, R.id.person_sign_up_success_title, "field 'personSignUpSuccessTitle'", TextView.class);
    target.guarMatchTitle = Utils.findRequiredViewAsType(source, R.id.guar_match_title, "field 'guarMatchTitle'", RelativeLayout.class);
    target.matchNumber = Utils.findRequiredViewAsType(source, R.id.match_number, "field 'matchNumber'", TextView.class);
    target.playName = Utils.findRequiredViewAsType(source, R.id.play_name, "field 'playName'", TextView.class);
    target.playSex = Utils.findRequiredViewAsType(source, R.id.play_sex, "field 'playSex'", TextView.class);
    target.playArea = Utils.findRequiredViewAsType(source, R.id.play_area, "field 'playArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_play, "field 'startPlay' and method 'onClick'");
    target.startPlay = Utils.castView(view, R.id.start_play, "field 'startPlay'", TextView.class);
    startPlayView = view;
    // Repeat clicks in quick succession are filtered before one reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessSignUpActivity target = this.target;
    // A second unbind fails here, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personSignUpSuccessTitle = null;
    target.guarMatchTitle = null;
    target.matchNumber = null;
    target.playName = null;
    target.playSex = null;
    target.playArea = null;
    target.startPlay = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    startPlayView.setOnClickListener(null);
    startPlayView = null;
  }
}
