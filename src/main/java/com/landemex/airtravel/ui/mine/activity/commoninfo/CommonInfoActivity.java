/*
 * Hosts three lists (contacts, addresses and receipt headers) under tabs in one container. It
 * switches between them by hiding and showing fragments rather than replacing them, so each keeps
 * its loaded rows. onCreate binds the views, then initData creates or recovers the fragments, then
 * initView builds the tabs, whose listener swaps the visible fragment. Tab positions and array
 * indexes line up: 0 is UserFragment, 1 is AddressFragment and 2 is ReceiptFragment.
 */
package com.landemex.airtravel.ui.mine.activity.commoninfo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.common.view.TopNavView;

/**
 * 常用信息页面
 */

public class CommonInfoActivity extends BaseActivity {
    @BindView(R.id.peaf_common_nav_menu)
    TopNavView mNavView;
    @BindView(R.id.common_info_tablayout)
    TabLayout mTabLayout;

    private FragmentManager mFragmentManager;

    /**
     * Indexed by tab position, so the order here must match the order in which initView adds tabs.
     */
    private BaseFragment[] fragments;
    /**
     * Starts at 0, matching the fragment initData leaves visible and the first tab selected.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_info);
        ButterKnife.bind(this);
        initNav();
        initData();
        initView();
    }

    private void initData() {
        // Fresh instances are made first even when recreating, because their class names supply
        // the tags used to look up restored ones.
        fragments = new BaseFragment[3];
        fragments[0] = UserFragment.newInstance();
        fragments[1] = AddressFragment.newInstance();
        fragments[2] = ReceiptFragment.newInstance();

        mFragmentManager = getSupportFragmentManager();
        // Each fragment is tagged with its simple class name. Finding the first tag means the
        // manager already holds fragments, and re-adding them would stack duplicates in the
        // container.
        if (mFragmentManager.findFragmentByTag(fragments[0].getClass().getSimpleName()) != null) {
            // Recreated: the restored fragments are used, with the first tab shown again.
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = (BaseFragment) mFragmentManager.findFragmentByTag(fragments[i].getClass().getSimpleName());
            }
            mFragmentManager.beginTransaction().show(fragments[0]).hide(fragments[1]).hide(fragments[2]).commit();
            return;
        }
        // First start: all three go into the same container and only the first stays visible.
        mFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragments[0], fragments[0].getClass().getSimpleName())
                .add(R.id.fragment_container, fragments[1], fragments[1].getClass().getSimpleName())
                .add(R.id.fragment_container, fragments[2], fragments[2].getClass().getSimpleName())
                .hide(fragments[1])
                .hide(fragments[2])
                .commit();

    }

    private void initView() {
        TabLayout.Tab tab1 = mTabLayout.newTab().setText(R.string.common_info_ride);
        TabLayout.Tab tab2 = mTabLayout.newTab().setText(R.string.common_info_address);
        TabLayout.Tab tab3 = mTabLayout.newTab().setText(R.string.common_info_receipt);
        mTabLayout.addTab(tab1);
        mTabLayout.addTab(tab2);
        mTabLayout.addTab(tab3);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Reselecting the current tab does nothing; otherwise one transaction hides the
                // old fragment and shows the new one. For example, moving from tab 0 to tab 2
                // hides the contacts list, shows the receipt list and sets currentIndex to 2.
                if (index != currentIndex) {
                    mFragmentManager.beginTransaction()
                            .hide(fragments[currentIndex])
                            .show(fragments[index])
                            .commit();
                    currentIndex = index;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
