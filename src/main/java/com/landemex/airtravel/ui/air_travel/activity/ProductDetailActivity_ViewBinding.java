/*
 * Binds ProductDetailActivity's views and click handlers from a view tree, and unbind releases
 * them. The constructor looks up each required view by id and stores it in the activity's fields.
 * For the four clickable views, it keeps the view here and sets a debouncing listener that
 * forwards to the activity's onClick or clickShare. unbind clears both the activity's fields and
 * those listeners, and only the first call succeeds.
 */
package com.landemex.airtravel.ui.air_travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Kept only so unbind can remove its listener, since the share view has no field on the
   * activity.
   */
  private View viewIvShare;

  private View viewIvProduct;

  private View viewIvDetail;

  private View viewIvBackIcon;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llProductAndDetail = Utils.findRequiredViewAsType(source, R.id.ll_product_and_detail, "field 'llProductAndDetail'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.common_webview_layout_content, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'ivProduct' and method 'onClick'");
    target.ivProduct = Utils.castView(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    // Stored so unbind can later detach this view's listener.
    viewIvProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three image views share onClick, so the activity tells them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = Utils.castView(view, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    viewIvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon' and method 'onClick'");
    target.ivBackIcon = Utils.castView(view, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
    viewIvBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_share binds only a click method, no activity field, hence the different description
    // string.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated unbind hits the check above and throws instead of
    // touching released views.
    this.target = null;

    target.llProductAndDetail = null;
    target.webView = null;
    target.ivProduct = null;
    target.ivDetail = null;
    target.ivBackIcon = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvProduct.setOnClickListener(null);
    viewIvProduct = null;
    viewIvDetail.setOnClickListener(null);
    viewIvDetail = null;
    viewIvBackIcon.setOnClickListener(null);
    viewIvBackIcon = null;
  }
}
