package com.landemex.airtravel.ui.air_travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ATChooseCityActivity_ViewBinding implements Unbinder {
  private ATChooseCityActivity target;

  private View viewTvCountry;

  @UiThread
  public ATChooseCityActivity_ViewBinding(ATChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ATChooseCityActivity_ViewBinding(final ATChooseCityActivity target, View source) {
    this.target = target;

    View view;
    target.lstCity = Utils.findRequiredViewAsType(source, R.id.lst_city, "field 'lstCity'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onClick'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    viewTvCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ATChooseCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstCity = null;
    target.tvCountry = null;

    viewTvCountry.setOnClickListener(null);
    viewTvCountry = null;
  }
}
