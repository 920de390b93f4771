/*
 * Wires the personal profile screen's views into PersonalProfileActivity and sends taps on eight
 * of them to its onClick(View). The constructor looks up each view by id in the given root. Views
 * that are shown go into the activity's fields, and each clicked view is also kept in a private
 * field of this binder. unbind reverses both: it clears the activity's fields and detaches the
 * listeners. Construction must follow layout inflation, and unbind may run only once.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;

public class PersonalProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind sets it to null so a second
   * call can be detected.
   */
  private PersonalProfileActivity target;

  /**
   * These views get a click listener but mostly no field in the activity, so they are kept here
   * for unbind to detach their listeners; llSexLine and phoneNumber also appear in the activity's
   * fields.
   */
  private View llHeadLineView;
  private View llNickLineView;
  private View llPhoneLineView;
  private View llIdInfoLineView;
  private View llEmailLineView;
  private View llBirthdayLineView;
  private View llSexLineView;
  private View phoneNumberView;

  @UiThread
  public PersonalProfileActivity_ViewBinding(PersonalProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalProfileActivity_ViewBinding(final PersonalProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the id and the description string
    // when the id is absent, so each of these ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_head_line, "method 'onClick'");
    llHeadLineView = view;
    // Every listener passes the tapped view to the same onClick(View), so the activity must tell
    // the rows apart by view id. DebouncingOnClickListener ignores a further click that arrives
    // before the re-enable it posts after a click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_line, "method 'onClick'");
    llNickLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_line, "method 'onClick'");
    llPhoneLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_info_line, "method 'onClick'");
    llIdInfoLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email_line, "method 'onClick'");
    llEmailLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday_line, "method 'onClick'");
    llBirthdayLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is both a field and a click target, and one lookup serves both; castView fails with
    // an exception naming the field if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_sex_line, "field 'llSexLine' and method 'onClick'");
    target.llSexLine = Utils.castView(view, R.id.ll_sex_line, "field 'llSexLine'", LinearLayout.class);
    llSexLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the sex row: the phone number text is shown through the field and is also
    // clickable.
    view = Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'onClick'");
    target.phoneNumber = Utils.castView(view, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only: findRequiredViewAsType does the lookup and the type
    // check in one step, and none of them gets a listener.
    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.setId = Utils.findRequiredViewAsType(source, R.id.set_id, "field 'setId'", TextView.class);
    target.setEmail = Utils.findRequiredViewAsType(source, R.id.set_email, "field 'setEmail'", TextView.class);
    target.setBirthday = Utils.findRequiredViewAsType(source, R.id.set_birthday, "field 'setBirthday'", TextView.class);
    target.setSex = Utils.findRequiredViewAsType(source, R.id.set_sex, "field 'setSex'", TextView.class);
    target.nickNameRightArrow = Utils.findRequiredViewAsType(source, R.id.nick_name_right_arrow, "field 'nickNameRightArrow'", ImageView.class);
    target.setIdRightArrow = Utils.findRequiredViewAsType(source, R.id.set_id_right_arrow, "field 'setIdRightArrow'", ImageView.class);
    target.setEmailRightArrow = Utils.findRequiredViewAsType(source, R.id.set_email_right_arrow, "field 'setEmailRightArrow'", ImageView.class);
    target.setBirthdayRightArrow = Utils.findRequiredViewAsType(source, R.id.set_birthday_right_arrow, "field 'setBirthdayRightArrow'", ImageView.class);
    target.setSexRightArrow = Utils.findRequiredViewAsType(source, R.id.set_sex_right_arrow, "field 'setSexRightArrow'", ImageView.class);
    target.headRightArrow = Utils.findRequiredViewAsType(source, R.id.head_right_arrow, "field 'headRightArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProfileActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding on to views after unbinding.
    target.peafCommonNavMenu = null;
    target.headIcon = null;
    target.nickName = null;
    target.phoneNumber = null;
    target.setId = null;
    target.setEmail = null;
    target.setBirthday = null;
    target.setSex = null;
    target.nickNameRightArrow = null;
    target.setIdRightArrow = null;
    target.setEmailRightArrow = null;
    target.setBirthdayRightArrow = null;
    target.setSexRightArrow = null;
    target.headRightArrow = null;
    target.llSexLine = null;

    // Removing each listener takes the anonymous listener, which captures the activity, off the
    // view; the view fields are then nulled.
    llHeadLineView.setOnClickListener(null);
    llHeadLineView = null;
    llNickLineView.setOnClickListener(null);
    llNickLineView = null;
    llPhoneLineView.setOnClickListener(null);
    llPhoneLineView = null;
    llIdInfoLineView.setOnClickListener(null);
    llIdInfoLineView = null;
    llEmailLineView.setOnClickListener(null);
    llEmailLineView = null;
    llBirthdayLineView.setOnClickListener(null);
    llBirthdayLineView = null;
    llSexLineView.setOnClickListener(null);
    llSexLineView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
  }
}
