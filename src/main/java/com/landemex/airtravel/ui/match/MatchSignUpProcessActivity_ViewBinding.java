/*
 * Binds the sign-up activity's twelve view fields and connects six of those views to its single
 * onClick method. Each of the six clickable views is looked up, cast, stored both in the target
 * and in a field here, and given a debouncing listener that forwards to target.onClick. That
 * method tells the views apart by id. unbind, allowed once, nulls all twelve target fields and
 * then uses the six stored views to remove their listeners.
 */
package com.landemex.airtravel.ui.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class MatchSignUpProcessActivity_ViewBinding implements Unbinder {
  private MatchSignUpProcessActivity target;

  /**
   * Each of these six fields holds a view with a listener, so that unbind can clear it after the
   * target's fields are gone.
   */
  private View matchPersonBackView;

  private View matchShareView;

  private View mSexView;

  private View areaView;

  private View nextBtnView;

  private View personHomeRlView;

  @UiThread
  public MatchSignUpProcessActivity_ViewBinding(MatchSignUpProcessActivity target) {
    // Searches from the window's decor view, which covers the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchSignUpProcessActivity_ViewBinding(final MatchSignUpProcessActivity target,
      View source) {
    this.target = target;

    View view;
    // Binding fails with this description if the id is absent, naming both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.match_person_back, "field 'matchPersonBack' and method 'onClick'");
    target.matchPersonBack = Utils.castView(view, R.id.match_person_back, "field 'matchPersonBack'", RelativeLayout.class);
    matchPersonBackView = view;
    // All six listeners forward to the same onClick, which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step, and no reference is kept here.
    target.personSignTitle = Utils.findRequiredViewAsType(source, R.id.person_sign_title, "field 'personSignTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.match_share, "field 'matchShare' and method 'onClick'");
    target.matchShare = Utils.castView(view, R.id.match_share, "field 'matchShare'", RelativeLayout.class);
    matchShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.matchTitle = Utils.findRequiredViewAsType(source, R.id.match_title, "field 'matchTitle'", RelativeLayout.class);
    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TextView.class);
    target.matchName = Utils.findRequiredViewAsType(source, R.id.match_name, "field 'matchName'", EditText.class);
    target.sexTitle = Utils.findRequiredViewAsType(source, R.id.sex_title, "field 'sexTitle'", TextView.class);
    // The target field is mSex while its view id is sex; the field name and the id are listed
    // separately here.
    view = Utils.findRequiredView(source, R.id.sex, "field 'mSex' and method 'onClick'");
    target.mSex = Utils.castView(view, R.id.sex, "field 'mSex'", TextView.class);
    mSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.areaTitle = Utils.findRequiredViewAsType(source, R.id.area_title, "field 'areaTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", TextView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The background container is clickable so that onClick can hide the keyboard when the user
    // taps outside the name field.
    view = Utils.findRequiredView(source, R.id.person_home_rl, "field 'personHomeRl' and method 'onClick'");
    target.personHomeRl = Utils.castView(view, R.id.person_home_rl, "field 'personHomeRl'", RelativeLayout.class);
    personHomeRlView = view;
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
    MatchSignUpProcessActivity target = this.target;
    // Calling unbind twice fails here, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchPersonBack = null;
    target.personSignTitle = null;
    target.matchShare = null;
    target.matchTitle = null;
    target.nameTitle = null;
    target.matchName = null;
    target.sexTitle = null;
    target.mSex = null;
    target.areaTitle = null;
    target.area = null;
    target.nextBtn = null;
    target.personHomeRl = null;

    // Listeners are removed only after the target's fields are nulled; the stored views stay
    // reachable through these fields until that point.
    matchPersonBackView.setOnClickListener(null);
    matchPersonBackView = null;
    matchShareView.setOnClickListener(null);
    matchShareView = null;
    mSexView.setOnClickListener(null);
    mSexView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    personHomeRlView.setOnClickListener(null);
    personHomeRlView = null;
  }
}
