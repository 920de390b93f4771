/*
 * Shows the coupons passed in the starting intent as a vertical list, and lets the user decline
 * any coupon. onCreate binds views and sets up navigation. initView then reads the "SelectedPos"
 * and "avaiResult" extras and configures the list's layout. initData builds the adapter from the
 * fields initView filled, so that order must hold or the adapter gets a null list and position 0.
 * The "do not use" button posts the string "100" on the default EventBus and then closes the
 * screen.
 */
package com.landemex.airtravel.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.SpacesItemDecoration;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.model.coupon.CouponAvailableListBean;
import com.landemex.airtravel.ui.adapter.JiRecyclerViewLayoutManager;
import com.landemex.airtravel.ui.coupon.adapter.AvailableCouponAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:可使用的优惠券界面
 */
public class AvailableCouponActivity extends BaseActivity {
    @BindView(R.id.recycler_coupon_avai)
    RecyclerView recyclerCouponAvai;
    @BindView(R.id.do_not_use_coupon)
    TextView doNotUseCoupon;
    @BindView(R.id.peaf_common_nav_menu)
    TopNavView peafCommonNavMenu;
    List<CouponAvailableListBean> avaiResult;
    /**
     * Position handed to the adapter as the currently selected coupon; it comes only from the
     * intent extra.
     */
    private int mSelectedPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_coupon);
        ButterKnife.bind(this);
        initNav();
        initView();
        initData();

    }

    @OnClick(R.id.do_not_use_coupon)
    public void click(View view) {
        // EventBus delivers by event type, so only subscribers that accept a String receive this
        // value.
        EventBus.getDefault().post("100");
        finish();
    }

    @Override
    public TopNavView initNav() {
        navigationView = findViewById(R.id.peaf_common_nav_menu);
        navigationView.setPeafMenulistener(this);
        return navigationView;
    }

    private void initData() {
        recyclerCouponAvai.setAdapter(new AvailableCouponAdapter(this, avaiResult,mSelectedPos));
    }

    private void initView() {
        // The starting intent must carry extras; getExtras returns null when none were put, and
        // the next line would then fail.
        Bundle extras = getIntent().getExtras();
        mSelectedPos = extras.getInt("SelectedPos");
        // The list must have been put as a Serializable extra under this key. The cast is
        // unchecked, so a wrong element type only shows up when the adapter reads the items.
        avaiResult = (List<CouponAvailableListBean>) extras.getSerializable("avaiResult");
        final JiRecyclerViewLayoutManager mLayoutManager = new JiRecyclerViewLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCouponAvai.setLayoutManager(mLayoutManager);
        // The value 20 is passed to the decoration unchanged, with no conversion from dp.
        int spacingInPixels = 20;
        recyclerCouponAvai.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
    }
}
