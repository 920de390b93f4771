/*
 * Shows the signed-in customer's avatar, nickname and phone, or a login prompt when
 * CommonResources.customerId is empty, and opens the profile, common info, coupon, receipt and
 * settings screens from taps. onCreate registers with the default EventBus and builds the
 * MinePresenter. onCreateView finds the views and calls refresh, which either writes the
 * placeholders or asks the presenter for customer info; that info comes back through successMine
 * or failMine. A posted MineFragment object triggers another refresh, and a HeadIconBean swaps the
 * avatar. onDestroy unregisters from EventBus.
 */
package com.landemex.airtravel.ui.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.model.HeadIconBean;
import com.landemex.airtravel.model.mine.CusInfoBean;
import com.landemex.airtravel.presenter.mine.MinePresenter;
import com.landemex.airtravel.ui.coupon.CouponActivity;
import com.landemex.airtravel.ui.login.LoginActivity;
import com.landemex.airtravel.ui.mine.activity.PersonalProfileActivity;
import com.landemex.airtravel.ui.mine.activity.ReceiptListManageActivity;
import com.landemex.airtravel.ui.mine.activity.SettingActivity;
import com.landemex.airtravel.ui.mine.activity.commoninfo.CommonInfoActivity;
import com.landemex.airtravel.ui.mine.interfaceView.MineView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：登录用户的头像、昵称、手机号（未登录时为登录入口），个人资料、常用信息、优惠券、发票、设置的入口。
 * 也作为 EventBus 事件：收到 MineFragment 事件（登录、注册、退出、资料返回）时重新加载用户信息，
 * 收到 HeadIconBean 时换上新头像。
 */
public class MineFragment extends BaseFragment implements MineView, View.OnClickListener {
    /**
     * Also serves as the sign that onCreateView has run: both event handlers skip their work while
     * it is still null.
     */
    private ImageView ivHeadIcon;
    private TextView tvNickName;
    private TextView tvPhone;
    private MinePresenter presenter;
    /**
     * Customer info from the last successMine, passed on to the profile screen. refresh resets it
     * to null, so the user row ignores taps until fresh info arrives.
     */
    private CusInfoBean bean;

    public MineFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any view exists, which is why the handlers below check
        // ivHeadIcon first.
        EventBus.getDefault().register(this);
        presenter = new MinePresenter(getActivity(), this);
        addPresenter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ivHeadIcon = view.findViewById(R.id.iv_mine_head_icon);
        tvNickName = view.findViewById(R.id.tv_mine_nick_name);
        tvPhone = view.findViewById(R.id.tv_mine_phone);
        for (int id : new int[]{R.id.ll_mine_user, R.id.tv_mine_common_info, R.id.tv_mine_coupon,
                R.id.tv_mine_receipt, R.id.tv_mine_setting}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Runs after the lookups above because refresh writes into those views.
        refresh();
        return view;
    }

    /** 已登录时加载用户信息，未登录时显示登录入口 */
    private void refresh() {
        bean = null;
        // TextUtils.isEmpty treats null and an empty string alike, so either one means logged out.
        if (TextUtils.isEmpty(CommonResources.customerId)) {
            ivHeadIcon.setImageResource(R.drawable.defalt_head_icon_small);
            tvNickName.setText("登录/注册");
            tvPhone.setText("");
        } else {
            presenter.getCusInfo(CommonResources.customerId);
        }
    }

    /**
     * The event type is this class itself: LoginActivity posts a fresh MineFragment purely as a
     * signal, and nothing in the posted instance is read. MAIN delivery lets refresh touch the
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MineFragment event) {
        if (ivHeadIcon != null) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadIconEvent(HeadIconBean event) {
        if (ivHeadIcon != null) {
            loadHead(event.getUrl());
        }
    }

    private void loadHead(String url) {
        CommonResources.loadCircleImg(url, getActivity(), ivHeadIcon, R.drawable.defalt_head_icon_small,
                R.color.grey_19, R.dimen.x6, R.dimen.y75);
    }

    @Override
    public void successMine(CusInfoBean customerInfo) {
        bean = customerInfo;
        loadHead(customerInfo.getHeadImgUrl());
        // An empty or null nickname shows the anonymous string, while a value such as "abc" shows
        // as is.
        tvNickName.setText(TextUtils.isEmpty(customerInfo.getNickname()) ? getString(R.string.anonymous) : customerInfo.getNickname());
        tvPhone.setText(customerInfo.getPhoneNum());
    }

    /**
     * A failure changes nothing on screen and leaves bean null, so the user row stays inert.
     */
    @Override
    public void failMine(String error) {
    }

    @Override
    public void onClick(View v) {
        // Settings is checked first because it is the only entry here that opens without login.
        if (v.getId() == R.id.tv_mine_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            return;
        }
        // Every other target needs a customer id; without one the tap opens LoginActivity instead.
        if (TextUtils.isEmpty(CommonResources.customerId)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.ll_mine_user:
                // bean is null while info is loading or after a failure, and the tap then does
                // nothing.
                if (bean != null) {
                    startActivity(new Intent(getActivity(), PersonalProfileActivity.class).putExtra("data", bean));
                }
                break;
            case R.id.tv_mine_common_info:
                startActivity(new Intent(getActivity(), CommonInfoActivity.class));
                break;
            case R.id.tv_mine_coupon:
                startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            case R.id.tv_mine_receipt:
                startActivity(new Intent(getActivity(), ReceiptListManageActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
