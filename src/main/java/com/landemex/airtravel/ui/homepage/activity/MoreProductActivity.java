/*
 * Shows every result of one section of the site-wide search. The "from" extra picks the section
 * ("air", "short" or "fly_experience"), and the "data" extra must hold an ArrayList of that
 * section's bean type. onCreate makes the matching part visible, sets its ListView adapter and
 * installs a click listener that reads the tapped row from the same list. Any other "from" value,
 * including none, sets up no list.
 */
package com.landemex.airtravel.ui.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.homepage.AllSearchBean;
import com.landemex.airtravel.ui.adapter.FexpSearchViewAdapter;
import com.landemex.airtravel.ui.air_travel.activity.ProductDetailActivity;
import com.landemex.airtravel.ui.air_travel.adapter.ATSearchViewAdapter;
import com.landemex.airtravel.ui.flyexperience.FlyExperienceDetailActivity;
import com.landemex.airtravel.ui.homepage.adapter.ShortSticketsAdapter;
import com.landemex.airtravel.ui.short_air_ticket.FlightListActivity;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 全站搜索某一组的全部结果：from 为 "air"、"short" 或 "fly_experience"，data 为该组的完整列表
 */
public class MoreProductActivity extends BaseActivity {
    /**
     * Each section pairs a container made visible in onCreate with the ListView inside it that
     * receives the adapter.
     */
    ListView lvAirTravelResult;
    LinearLayout llAirTravelPart;
    ListView lvShortSticketResult;
    LinearLayout llShortAirPart;
    LinearLayout mFlyExperiencePart;
    ListView mFlyExperienceResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_product);
        ButterKnife.bind(this);
        initNav();
        // Calling equals on the literal keeps a missing extra (null) from throwing; a null simply
        // matches no branch.
        String from = getIntent().getStringExtra("from");
        if ("air".equals(from)) {
            // The cast is unchecked, so a list of another element type only fails where an element
            // is used. data is final so the listener can capture it.
            final ArrayList<AllSearchBean.AhModelBean> data = (ArrayList<AllSearchBean.AhModelBean>) getIntent().getSerializableExtra("data");
            llAirTravelPart.setVisibility(View.VISIBLE);
            lvAirTravelResult.setAdapter(new ATSearchViewAdapter(this, data));
            lvAirTravelResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // For an id of "42" the url is BASE_URL followed by "product/42"; the id is
                    // also passed on its own as productId.
                    bundle.putString("url", ApiManager.BASE_URL + "product/" + data.get(position).getId());
                    bundle.putString("productId", data.get(position).getId());
                    goActivity(ProductDetailActivity.class, bundle);
                }
            });
        } else if ("short".equals(from)) {
            final ArrayList<AllSearchBean.SfModelBean> data = (ArrayList<AllSearchBean.SfModelBean>) getIntent().getSerializableExtra("data");
            llShortAirPart.setVisibility(View.VISIBLE);
            lvShortSticketResult.setAdapter(new ShortSticketsAdapter(this, data));
            lvShortSticketResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The route joins both ends with four dashes, as in "北京----天津", and the date
                    // is whatever DateUtils.getDate(1) returns.
                    bundle.putString("city", data.get(position).getStartAddress() + "----" + data.get(position).getEndAddress());
                    bundle.putString("date", DateUtils.getDate(1));
                    goActivity(FlightListActivity.class, bundle);
                }
            });
        } else if ("fly_experience".equals(from)) {
            final ArrayList<AllSearchBean.FexpModelBean> data = (ArrayList<AllSearchBean.FexpModelBean>) getIntent().getSerializableExtra("data");
            mFlyExperiencePart.setVisibility(View.VISIBLE);
            mFlyExperienceResult.setAdapter(new FexpSearchViewAdapter(this, data));
            mFlyExperienceResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unlike the other two branches, this one builds the Intent directly and
                    // passes product_id and title as extras rather than going through goActivity.
                    Intent intent = new Intent(mContext, FlyExperienceDetailActivity.class);
                    intent.putExtra("product_id", data.get(position).getId());
                    intent.putExtra("title", data.get(position).getProductName());
                    startActivity(intent);
                }
            });
        }
    }
}
