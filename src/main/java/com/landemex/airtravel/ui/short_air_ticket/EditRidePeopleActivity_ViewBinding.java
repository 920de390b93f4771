/*
 * Attaches EditRidePeopleActivity's views to its fields by resource id, and sends clicks on four
 * of those views to the activity's onClick through debouncing listeners. Each clickable view is
 * also stored in its own field so that unbind can detach its listener. unbind clears every field
 * and the target, and a second call throws.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;

public class EditRidePeopleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a repeated call.
   */
  private EditRidePeopleActivity target;

  /**
   * This field and the three below hold the views given click listeners, so unbind can remove the
   * listeners afterwards.
   */
  private View view2131689742;

  private View view2131689866;

  private View view2131689867;

  private View view2131689868;

  @UiThread
  public EditRidePeopleActivity_ViewBinding(EditRidePeopleActivity target) {
    // Uses the window's decor view as the root, so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRidePeopleActivity_ViewBinding(final EditRidePeopleActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when a required view is missing or has
    // the wrong type.
    target.inputCusName = Utils.findRequiredViewAsType(source, R.id.input_cus_name, "field 'inputCusName'", EditText.class);
    target.inputIdType = Utils.findRequiredViewAsType(source, R.id.input_id_type, "field 'inputIdType'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves both as the field
    // value and as the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.choose_id_type, "field 'chooseIdType' and method 'onClick'");
    target.chooseIdType = Utils.castView(view, R.id.choose_id_type, "field 'chooseIdType'", LinearLayout.class);
    view2131689742 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputIdNumber = Utils.findRequiredViewAsType(source, R.id.input_id_number, "field 'inputIdNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type_big, "field 'typeBig' and method 'onClick'");
    target.typeBig = Utils.castView(view, R.id.type_big, "field 'typeBig'", RadioButton.class);
    view2131689866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_child, "field 'typeChild' and method 'onClick'");
    target.typeChild = Utils.castView(view, R.id.type_child, "field 'typeChild'", RadioButton.class);
    view2131689867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain_ride_type, "field 'explainRideType' and method 'onClick'");
    target.explainRideType = Utils.castView(view, R.id.explain_ride_type, "field 'explainRideType'", ImageView.class);
    view2131689868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputCusWeight = Utils.findRequiredViewAsType(source, R.id.input_cus_weight, "field 'inputCusWeight'", EditText.class);
    target.inputCusPhone = Utils.findRequiredViewAsType(source, R.id.input_cus_phone, "field 'inputCusPhone'", EditText.class);
    target.typeRadioGroup = Utils.findRequiredViewAsType(source, R.id.type_radio_group, "field 'typeRadioGroup'", RadioGroup.class);
    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRidePeopleActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCusName = null;
    target.inputIdType = null;
    target.chooseIdType = null;
    target.inputIdNumber = null;
    target.typeBig = null;
    target.typeChild = null;
    target.explainRideType = null;
    target.inputCusWeight = null;
    target.inputCusPhone = null;
    target.typeRadioGroup = null;
    target.peafCommonNavMenu = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689866.setOnClickListener(null);
    view2131689866 = null;
    view2131689867.setOnClickListener(null);
    view2131689867 = null;
    view2131689868.setOnClickListener(null);
    view2131689868 = null;
  }
}
