/*
 * Binds the views of MatchGuarInfActivity's layout to its fields and routes clicks on the back and
 * submit views to its onClick, which is the wiring the @BindView and @OnClick annotations
 * describe. The one-argument constructor binds against the window's decor view, so it must run
 * after setContentView. unbind reverses every step: it clears the fields, detaches the two click
 * listeners and refuses a second call.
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

public class MatchGuarInfActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a non-null value means the bindings are live.
     */
    private MatchGuarInfActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View matchGuarPersonBackView;
    private View completeSignUpView;

    @UiThread
    public MatchGuarInfActivity_ViewBinding(MatchGuarInfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchGuarInfActivity_ViewBinding(final MatchGuarInfActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in the message when the id is missing from
        // the layout; castView does the same when the view is of another type.
        view = Utils.findRequiredView(source, R.id.match_guar_person_back, "field 'matchGuarPersonBack' and method 'onClick'");
        target.matchGuarPersonBack = Utils.castView(view, R.id.match_guar_person_back, "field 'matchGuarPersonBack'", RelativeLayout.class);
        matchGuarPersonBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap on back or submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.personGuarSignTitle = Utils.findRequiredViewAsType(source, R.id.person_guar_sign_title, "field 'personGuarSignTitle'", TextView.class);
        target.guarMatchTitle = Utils.findRequiredViewAsType(source, R.id.guar_match_title, "field 'guarMatchTitle'", RelativeLayout.class);
        target.guarNameTitle = Utils.findRequiredViewAsType(source, R.id.guar_name_title, "field 'guarNameTitle'", TextView.class);
        target.guarMatchName = Utils.findRequiredViewAsType(source, R.id.guar_match_name, "field 'guarMatchName'", EditText.class);
        target.guarAgeTitle = Utils.findRequiredViewAsType(source, R.id.guar_age_title, "field 'guarAgeTitle'", TextView.class);
        target.guarAge = Utils.findRequiredViewAsType(source, R.id.guar_age, "field 'guarAge'", EditText.class);
        target.unitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", TextView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", EditText.class);
        target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
        target.writeContactPhone = Utils.findRequiredViewAsType(source, R.id.write_contact_phone, "field 'writeContactPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.complete_sign_up, "field 'completeSignUp' and method 'onClick'");
        target.completeSignUp = Utils.castView(view, R.id.complete_sign_up, "field 'completeSignUp'", TextView.class);
        completeSignUpView = view;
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
        MatchGuarInfActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matchGuarPersonBack = null;
        target.personGuarSignTitle = null;
        target.guarMatchTitle = null;
        target.guarNameTitle = null;
        target.guarMatchName = null;
        target.guarAgeTitle = null;
        target.guarAge = null;
        target.unitTitle = null;
        target.unit = null;
        target.contactPhone = null;
        target.writeContactPhone = null;
        target.completeSignUp = null;
        // Listeners are removed so the views no longer hold references back to the activity
        // through the anonymous listeners.
        matchGuarPersonBackView.setOnClickListener(null);
        matchGuarPersonBackView = null;
        completeSignUpView.setOnClickListener(null);
        completeSignUpView = null;
    }
}
