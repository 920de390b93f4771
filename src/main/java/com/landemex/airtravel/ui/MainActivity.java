/*
 * Hosts three top-level screens in one activity and switches between them with a RadioGroup,
 * showing one container and hiding the other two. The order screen is a ViewPager of five pages
 * linked to a TabLayout. The launching intent picks the tab in onCreate and again in onNewIntent,
 * and a ServicePhonePresenter reports the service number to onServicePhone.
 */
package com.landemex.airtravel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.implview.common.ServicePhoneView;
import com.landemex.airtravel.presenter.common.ServicePhonePresenter;
import com.landemex.airtravel.ui.adapter.MainOrderAdapter;
import com.landemex.airtravel.ui.homepage.HomePageFragment;
import com.landemex.airtravel.ui.homepage.MineFragment;
import com.landemex.airtravel.ui.order.OrderStatusFragment;
import com.landemex.airtravel.ui.order.RefundFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页框架：首页、订单、我的三个标签；from 为 "1"（支付后返回）时打开订单标签
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ServicePhoneView {
    private RadioGroup tabGroup;
    private View[] tabPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This order has to match the children of rg_main_tab, because onCheckedChanged pairs
        // tabPages[i] with child i.
        tabPages = new View[]{findViewById(R.id.fl_home), findViewById(R.id.ll_order), findViewById(R.id.fl_mine)};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_home, new HomePageFragment())
                .add(R.id.fl_mine, new MineFragment())
                .commit();
        //订单：全部、待支付、已支付、已完成、退款
        List<Fragment> orderPages = new ArrayList<>();
        // Four status pages plus the refund page give five pages. Their titles come from
        // R.array.order_tab by position, so that array has to list them in this same order.
        for (String status : new String[]{"0", "1", "3", "9"}) {
            orderPages.add(OrderStatusFragment.newInstance(status));
        }
        orderPages.add(RefundFragment.newInstance());
        MainOrderAdapter orderAdapter = new MainOrderAdapter(getSupportFragmentManager());
        orderAdapter.setData(orderPages, Arrays.asList(getResources().getStringArray(R.array.order_tab)));
        ViewPager orderPager = findViewById(R.id.vp_order);
        orderPager.setAdapter(orderAdapter);
        // With five pages the limit is 4, so every page stays alive once built instead of being
        // recreated as the user swipes.
        orderPager.setOffscreenPageLimit(orderPages.size() - 1);
        ((TabLayout) findViewById(R.id.tab_order)).setupWithViewPager(orderPager);
        tabGroup = findViewById(R.id.rg_main_tab);
        tabGroup.setOnCheckedChangeListener(this);
        // Runs after the listener is attached, so a tab change made here reaches onCheckedChanged.
        showTab(getIntent());
        //客服电话：订单、退票页显示
        ServicePhonePresenter servicePhonePresenter = new ServicePhonePresenter(this, this);
        addPresenter(servicePhonePresenter);
        servicePhonePresenter.getServicePhone();
    }

    @Override
    public void onServicePhone(String phone) {
        // Kept in a static CommonResources field so the number can be read outside this activity.
        CommonResources.cusServiceTel = phone;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // started the activity.
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        // Comparing from the literal side avoids a null check: a missing "from" extra, or any
        // value other than "1", selects the home tab.
        tabGroup.check("1".equals(intent.getStringExtra("from")) ? R.id.rb_order : R.id.rb_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabPages.length; i++) {
            // For example, if checkedId belongs to child 1, tabPages[1] (ll_order) becomes visible
            // and pages 0 and 2 are set to GONE.
            tabPages[i].setVisibility(group.getChildAt(i).getId() == checkedId ? View.VISIBLE : View.GONE);
        }
    }
}
