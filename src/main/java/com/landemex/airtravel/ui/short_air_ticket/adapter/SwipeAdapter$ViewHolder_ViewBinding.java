/*
 * Looks up the seven child views of one list row by their IDs and stores them into the matching
 * fields of a SwipeAdapter.ViewHolder. unbind later clears those same fields and may be called
 * only once. Lookups happen only in the constructor, so every field is set before the holder is
 * used.
 */
package com.landemex.airtravel.ui.short_air_ticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class SwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SwipeAdapter.ViewHolder target;

    @UiThread
    public SwipeAdapter$ViewHolder_ViewBinding(SwipeAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this ID or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.chosseIcon = Utils.findRequiredViewAsType(source, R.id.choose_icon, "field 'chosseIcon'", ImageView.class);
        target.cusName = Utils.findRequiredViewAsType(source, R.id.cus_name, "field 'cusName'", TextView.class);
        target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", TextView.class);
        target.itemLeft = Utils.findRequiredViewAsType(source, R.id.item_left, "field 'itemLeft'", RelativeLayout.class);
        target.editTxt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'editTxt'", TextView.class);
        target.deleteTxt = Utils.findRequiredViewAsType(source, R.id.delete_txt, "field 'deleteTxt'", TextView.class);
        target.itemRight = Utils.findRequiredViewAsType(source, R.id.item_right, "field 'itemRight'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SwipeAdapter.ViewHolder target = this.target;
        // The first call nulls target, so any second call ends here with an exception instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chosseIcon = null;
        target.cusName = null;
        target.idNumber = null;
        target.itemLeft = null;
        target.editTxt = null;
        target.deleteTxt = null;
        target.itemRight = null;
    }
}
