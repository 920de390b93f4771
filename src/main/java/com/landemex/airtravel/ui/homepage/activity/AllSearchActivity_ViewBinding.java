/*
 * Finds the search screen's views in the activity layout, stores them in the activity's fields and
 * sends clicks on six of them to the activity's onClick method. The constructor looks up and casts
 * each required view. For each clickable view it also keeps a private reference and attaches a
 * debouncing click listener. unbind reverses this once: it nulls the activity's fields, removes
 * the listeners and clears the binding, and any later call throws IllegalStateException.
 */
package com.landemex.airtravel.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.SearchEditView;

public class AllSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private AllSearchActivity target;

    /**
     * The clickable views are held here so unbind can still detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View view2131689624;
    private View view2131689626;
    private View view2131689629;

    private View view2131690223;

    private View view2131690229;

    private View view2131690246;


    @UiThread
    public AllSearchActivity_ViewBinding(AllSearchActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllSearchActivity_ViewBinding(final AllSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and its description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon' and method 'onClick'");
        // castView throws if the view found is not an ImageView, instead of failing later with a
        // ClassCastException.
        target.ivBackIcon = Utils.castView(view, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
        view2131689624 = view;
        // The debouncing listener lets a quick double tap reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views share this handler, which gets the tapped view and must
                // tell them apart, for example by its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.input_comtent, "field 'inputComtent' and method 'onClick'");
        target.inputComtent = Utils.castView(view, R.id.input_comtent, "field 'inputComtent'", SearchEditView.class);
        view2131689626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_view, "field 'tvSearchView' and method 'onClick'");
        target.tvSearchView = Utils.castView(view, R.id.tv_search_view, "field 'tvSearchView'", TextView.class);
        view2131689629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in a single call.
        target.lvAirTravelResult = Utils.findRequiredViewAsType(source, R.id.lv_air_travel_result, "field 'lvAirTravelResult'", ListView.class);
        target.lvShortSticketResult = Utils.findRequiredViewAsType(source, R.id.lv_short_sticket_result, "field 'lvShortSticketResult'", ListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.llSearchResultNotData = Utils.findRequiredViewAsType(source, R.id.ll_search_result_not_data, "field 'llSearchResultNotData'", LinearLayout.class);
        target.tvAirTravelTag = Utils.findRequiredViewAsType(source, R.id.tv_air_travel_tag, "field 'tvAirTravelTag'", TextView.class);
        target.tvShortAirTag = Utils.findRequiredViewAsType(source, R.id.tv_short_air_tag, "field 'tvShortAirTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_air_travel_more_tag, "field 'tvAirTravelMoreTag' and method 'onClick'");
        target.tvAirTravelMoreTag = Utils.castView(view, R.id.tv_air_travel_more_tag, "field 'tvAirTravelMoreTag'", TextView.class);
        view2131690246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_short_air_more_tag, "field 'tvShortAirMoreTag' and method 'onClick'");
        target.tvShortAirMoreTag = Utils.castView(view, R.id.tv_short_air_more_tag, "field 'tvShortAirMoreTag'", TextView.class);
        view2131690229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two divider fields are plain View, so no type check is made.
        target.viewCutOffRule = Utils.findRequiredView(source, R.id.view_cut_off_rule, "field 'viewCutOffRule'");
        target.viewCutOffRule1 = Utils.findRequiredView(source, R.id.view_cut_off_rule1, "field 'viewCutOffRule1'");
        target.mFlyExperienceTag = Utils.findRequiredViewAsType(source, R.id.tv_fly_experience_tag, "field 'mFlyExperienceTag'", TextView.class);
        target.mFlyExperienceList = Utils.findRequiredViewAsType(source, R.id.lv_fly_experience_result, "field 'mFlyExperienceList'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_fly_experience_more_tag, "field 'mFlyExperienceMoreTag' and method 'onClick'");
        target.mFlyExperienceMoreTag = Utils.castView(view, R.id.tv_fly_experience_more_tag, "field 'mFlyExperienceMoreTag'", TextView.class);
        view2131690223 = view;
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
        AllSearchActivity target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the layout's views.
        target.ivBackIcon = null;
        target.inputComtent = null;
        target.tvSearchView = null;
        target.lvAirTravelResult = null;
        target.lvShortSticketResult = null;
        target.scrollView = null;
        target.llSearchResultNotData = null;
        target.tvAirTravelTag = null;
        target.tvShortAirTag = null;
        target.tvAirTravelMoreTag = null;
        target.tvShortAirMoreTag = null;
        target.viewCutOffRule = null;
        target.viewCutOffRule1 = null;
        target.mFlyExperienceTag = null;
        target.mFlyExperienceList = null;
        target.mFlyExperienceMoreTag = null;

        // Removing each listener breaks the path from the view back to the activity captured in
        // the anonymous listener.
        view2131689624.setOnClickListener(null);
        view2131689624 = null;
        view2131689626.setOnClickListener(null);
        view2131689626 = null;
        view2131689629.setOnClickListener(null);
        view2131689629 = null;
        view2131690246.setOnClickListener(null);
        view2131690246 = null;
        view2131690229.setOnClickListener(null);
        view2131690229 = null;
        view2131690223.setOnClickListener(null);
        view2131690223 = null;

    }
}
