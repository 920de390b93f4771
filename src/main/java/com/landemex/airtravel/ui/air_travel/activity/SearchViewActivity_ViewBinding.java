/*
 * Binds SearchViewActivity's fields to views in its layout and sends clicks on the back icon,
 * search text view and input field to the activity's single onClick method. The constructor looks
 * up each view once and keeps the three clickable ones so that unbind can detach their listeners.
 * unbind then clears the activity's fields and works only once per binding.
 */
package com.landemex.airtravel.ui.air_travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.SearchEditView;

public class SearchViewActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null means the binding was already
     * released.
     */
    private SearchViewActivity target;

    private View view2131689680;

    private View view2131689934;

    private View view2131689933;

    @UiThread
    public SearchViewActivity_ViewBinding(SearchViewActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchViewActivity_ViewBinding(final SearchViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and castView throws on a different view
        // type, so a layout change fails at bind time instead of causing a later null pointer.
        view = Utils.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon' and method 'onClick'");
        target.ivBackIcon = Utils.castView(view, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
        view2131689680 = view;
        // All three clickable views call the same onClick, which has to tell them apart by the
        // passed view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_view, "field 'tvSearchView' and method 'onClick'");
        target.tvSearchView = Utils.castView(view, R.id.tv_search_view, "field 'tvSearchView'", TextView.class);
        view2131689934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call and need no stored
        // reference.
        target.lvSearchList = Utils.findRequiredViewAsType(source, R.id.lv_search_list, "field 'lvSearchList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.input_comtent, "field 'inputComtent' and method 'onClick'");
        target.inputComtent = Utils.castView(view, R.id.input_comtent, "field 'inputComtent'", SearchEditView.class);
        view2131689933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gvTffSearch = Utils.findRequiredViewAsType(source, R.id.gv_tff_search, "field 'gvTffSearch'", GridView.class);
        target.llSearchNotDataDefault = Utils.findRequiredViewAsType(source, R.id.ll_search_not_data_default, "field 'llSearchNotDataDefault'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchViewActivity target = this.target;
        // Nulling this.target before the field writes makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackIcon = null;
        target.tvSearchView = null;
        target.lvSearchList = null;
        target.inputComtent = null;
        target.gvTffSearch = null;
        target.llSearchNotDataDefault = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        view2131689680.setOnClickListener(null);
        view2131689680 = null;
        view2131689934.setOnClickListener(null);
        view2131689934 = null;
        view2131689933.setOnClickListener(null);
        view2131689933 = null;
    }
}
