/*
 * Binds the views of a HomePageFragment from a given root view and later releases them. The
 * constructor looks up each view by id and assigns it to the matching fragment field. For eight of
 * those views it also installs a debouncing click listener that forwards to the fragment's single
 * onClick method, and keeps the view in one of this object's own fields. unbind reverses this by
 * nulling the fragment fields, detaching the listeners and dropping its reference to the fragment,
 * and it may run only once per binding.
 */
package com.landemex.airtravel.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.BannerView;
import com.landemex.airtravel.common.view.CusScrollView;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the other seven view
   * fields below serve the same purpose.
   */
  private View view2131690117;

  private View view2131690118;

  private View view2131690119;

  private View view2131690120;

  private View view2131690121;

  private View view2131690122;

  private View view2131690136;

  private View view2131690137;

  /**
   * Must run on the main thread. Every lookup below throws IllegalStateException, with the quoted
   * field description in its message, if source lacks the id or the view is not of the requested
   * type, so a layout missing any of these ids fails here rather than later.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.lvHomePage = Utils.findRequiredViewAsType(source, R.id.lv_home_page, "field 'lvHomePage'", ListView.class);
    // Views that also get a click handler are found and cast in two steps, so the untyped view can
    // be stored and given a listener; the description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.iv_message_tip_icon, "field 'ivMessageTipIcon' and method 'onClick'");
    target.ivMessageTipIcon = Utils.castView(view, R.id.iv_message_tip_icon, "field 'ivMessageTipIcon'", ImageView.class);
    view2131690117 = view;
    // Every listener passes the clicked view as p0, so the fragment's onClick has to tell the
    // eight views apart by id. The debouncing base class drops a click that arrives before the
    // main thread re-enables clicks after the previous one, and that flag is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_search, "field 'ivAllSearch' and method 'onClick'");
    target.ivAllSearch = Utils.castView(view, R.id.iv_all_search, "field 'ivAllSearch'", ImageView.class);
    view2131690118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_travel_enter, "field 'tvAirTravelEnter' and method 'onClick'");
    target.tvAirTravelEnter = Utils.castView(view, R.id.tv_air_travel_enter, "field 'tvAirTravelEnter'", TextView.class);
    view2131690119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short_plane_enter, "field 'tvShortPlaneEnter' and method 'onClick'");
    target.tvShortPlaneEnter = Utils.castView(view, R.id.tv_short_plane_enter, "field 'tvShortPlaneEnter'", TextView.class);
    view2131690120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_need_air_enter, "field 'tvNeedAirEnter' and method 'onClick'");
    target.tvNeedAirEnter = Utils.castView(view, R.id.tv_need_air_enter, "field 'tvNeedAirEnter'", TextView.class);
    view2131690121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fly_experience_enter, "field 'tvFlyExperienceEnter' and method 'onClick'");
    target.tvFlyExperienceEnter = Utils.castView(view, R.id.tv_fly_experience_enter, "field 'tvFlyExperienceEnter'", TextView.class);
    view2131690122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without any click handling.
    target.gvNearTravel = Utils.findRequiredViewAsType(source, R.id.gv_near_travel, "field 'gvNearTravel'", GridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CusScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_tixing, "field 'ivTixing' and method 'onClick'");
    target.ivTixing = Utils.castView(view, R.id.iv_tixing, "field 'ivTixing'", ImageView.class);
    view2131690136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131690137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain field bindings with no listeners, so unbind only has to null
    // them.
    target.rlScrollShowTopBar = Utils.findRequiredViewAsType(source, R.id.rl_scroll_show_top_bar, "field 'rlScrollShowTopBar'", RelativeLayout.class);
    target.ivScrollRedPointIcon = Utils.findRequiredViewAsType(source, R.id.iv_scroll_red_point_icon, "field 'ivScrollRedPointIcon'", ImageView.class);
    target.ivRedPointIcon = Utils.findRequiredViewAsType(source, R.id.iv_red_point_icon, "field 'ivRedPointIcon'", ImageView.class);
    target.tvWayTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_way_type_left, "field 'tvWayTypeLeft'", TextView.class);
    target.tvStartCityLeft = Utils.findRequiredViewAsType(source, R.id.tv_start_city_left, "field 'tvStartCityLeft'", TextView.class);
    target.tvArriveCityLeft = Utils.findRequiredViewAsType(source, R.id.tv_arrive_city_left, "field 'tvArriveCityLeft'", TextView.class);
    target.tvDateLeft = Utils.findRequiredViewAsType(source, R.id.tv_date_left, "field 'tvDateLeft'", TextView.class);
    target.tvPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_price_left, "field 'tvPriceLeft'", TextView.class);
    target.llSpecialSticketLeft = Utils.findRequiredViewAsType(source, R.id.ll_special_sticket_left, "field 'llSpecialSticketLeft'", LinearLayout.class);
    target.tvWayType = Utils.findRequiredViewAsType(source, R.id.tv_way_type, "field 'tvWayType'", TextView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
    target.tvArriveCity = Utils.findRequiredViewAsType(source, R.id.tv_arrive_city, "field 'tvArriveCity'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.mOriginalPriceOne = Utils.findRequiredViewAsType(source, R.id.original_price_one, "field 'mOriginalPriceOne'", TextView.class);
    target.mOriginalPriceTwo = Utils.findRequiredViewAsType(source, R.id.original_price_two, "field 'mOriginalPriceTwo'", TextView.class);
    target.llSpecialSticket = Utils.findRequiredViewAsType(source, R.id.ll_special_sticket, "field 'llSpecialSticket'", LinearLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind has to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the fragment's fields are.
    HomePageFragment target = this.target;
    // A second call throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code that still touches them,
    // for example from a late callback, would throw NullPointerException.
    target.lvHomePage = null;
    target.ivMessageTipIcon = null;
    target.ivAllSearch = null;
    target.tvAirTravelEnter = null;
    target.tvShortPlaneEnter = null;
    target.tvNeedAirEnter = null;
    target.tvFlyExperienceEnter = null;
    target.gvNearTravel = null;
    target.scrollView = null;
    target.ivTixing = null;
    target.ivSearch = null;
    target.rlScrollShowTopBar = null;
    target.ivScrollRedPointIcon = null;
    target.ivRedPointIcon = null;
    target.tvWayTypeLeft = null;
    target.tvStartCityLeft = null;
    target.tvArriveCityLeft = null;
    target.tvDateLeft = null;
    target.tvPriceLeft = null;
    target.llSpecialSticketLeft = null;
    target.tvWayType = null;
    target.tvStartCity = null;
    target.tvArriveCity = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.mOriginalPriceOne = null;
    target.mOriginalPriceTwo = null;
    target.llSpecialSticket = null;
    target.mBannerView = null;

    // Each listener captured the fragment, so removing it stops these views from keeping the
    // fragment reachable; the view fields are then dropped as well.
    view2131690117.setOnClickListener(null);
    view2131690117 = null;
    view2131690118.setOnClickListener(null);
    view2131690118 = null;
    view2131690119.setOnClickListener(null);
    view2131690119 = null;
    view2131690120.setOnClickListener(null);
    view2131690120 = null;
    view2131690121.setOnClickListener(null);
    view2131690121 = null;
    view2131690122.setOnClickListener(null);
    view2131690122 = null;
    view2131690136.setOnClickListener(null);
    view2131690136 = null;
    view2131690137.setOnClickListener(null);
    view2131690137 = null;
  }
}
