/*
 * Shows the user's refund entries in a pull-to-refresh list and lets each entry be confirmed
 * through a dialog. Two presenters drive it: the list presenter answers through onRefundSuccess or
 * onRefundFail, and the confirm presenter through onRefundConfirmSuccess or onRefundConfirmFail.
 * The first load waits until the view is built and the page is visible, and it shows a loading
 * indicator. Later loads come from a swipe, which uses the refresh spinner instead. The isInit and
 * isRefresh flags record which indicator a reply must stop, and refundItemBean with confirmPos
 * record which row a confirmation reply updates.
 */
package com.landemex.airtravel.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseFragment;
import com.landemex.airtravel.model.order.RefundItemBean;
import com.landemex.airtravel.presenter.order.RefundConfirmPresenter;
import com.landemex.airtravel.presenter.order.RefundListPresenter;
import com.landemex.airtravel.ui.adapter.RefundListAdapter;
import com.landemex.airtravel.ui.order.interfaceView.RefundConfirmView;
import com.landemex.airtravel.ui.order.interfaceView.RefundListView;
import com.othershe.baseadapter.interfaces.OnItemChildClickListener;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;

import java.util.ArrayList;

public class RefundFragment extends BaseFragment implements RefundListView, RefundConfirmView {
    @BindView(R.id.order_default_tip)
    RelativeLayout mTip;
    @BindView(R.id.refund_list)
    RecyclerView mRefundList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private Unbinder mUnbinder;
    private RefundListAdapter mRefundListAdapter;
    private RefundListPresenter mRefundListPresenter;
    private RefundConfirmPresenter mConfirmPresenter;
    /**
     * True from the first visible load until its reply arrives, so only that reply hides the
     * loading indicator.
     */
    private boolean isInit;
    /**
     * Set by a swipe and cleared by the reply, so a reply stops the refresh spinner only when a
     * swipe started it.
     */
    private boolean isRefresh;
    /**
     * Row sent for confirmation, together with its adapter position in confirmPos;
     * onRefundConfirmSuccess edits this object and redraws that position.
     */
    private RefundItemBean refundItemBean;
    private int confirmPos;

    public RefundFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments bundle; no parameters are passed in.
     */
    public static RefundFragment newInstance() {
        RefundFragment fragment = new RefundFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The presenters are built before any view exists, so they are ready when the view or
     * visibility callbacks start a request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRefundListPresenter = new RefundListPresenter(mActivity, this);
        addPresenter(mRefundListPresenter);
        mConfirmPresenter = new RefundConfirmPresenter(mActivity, this);
        addPresenter(mConfirmPresenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_refund, container, false);
        // Binding must come before initView, which uses the bound refresh layout and list; the
        // Unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(Color.GRAY);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                requestData();
            }
        });

        // The adapter starts with null data and is filled later by onRefundSuccess through
        // setNewData.
        mRefundListAdapter = new RefundListAdapter(mActivity, null, false);
        // Tapping a row's ok_btn opens a confirmation dialog instead of confirming at once.
        mRefundListAdapter.setOnItemChildClickListener(R.id.ok_btn, new OnItemChildClickListener<RefundItemBean>() {
            @Override
            public void onItemChildClick(com.othershe.baseadapter.ViewHolder viewHolder, final RefundItemBean data, final int position) {
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_confirm_layout)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                                holder.setText(R.id.content, "请仔细确认退款信息正确无误，确认后将无法再做变更");
                                holder.setOnClickListener(R.id.cancel_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                holder.setOnClickListener(R.id.ok_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The row and its position are saved before the request so
                                        // the later success callback knows what to update; each
                                        // new confirmation overwrites them.
                                        refundItemBean = data;
                                        confirmPos = position;
                                        // The request sends the row's id and ticket id, and the
                                        // dialog closes without waiting for the reply.
                                        mConfirmPresenter.refundConfirm(data.getId(), data.getTicketId());
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setMargin(50)
                        .show(getFragmentManager());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRefundList.setLayoutManager(layoutManager);
        mRefundList.setAdapter(mRefundListAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /**
         * 让activity创建好后，才能加载数据
         */
        mIsViewInitiated = true;
        // The first page shown gets its visible hint before its view exists: load it now.
        if (getUserVisibleHint()) {
            // Calling setUserVisibleHint again reruns its load check now that mIsViewInitiated is
            // set.
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /**
         * 如果资源已经初始化了，就不需要在此加载数据
         */
        if (isVisibleToUser && mIsViewInitiated && !mIsDataInitiated) {
            // A load needs all three conditions: the page is visible, the view is ready, and no
            // load has run yet. mIsDataInitiated is set before the request, so later visibility
            // changes never load again, even if this request fails.
            showLoading(mActivity, getResources().getString(R.string.loading));
            isInit = true;
            mIsDataInitiated = true;
            requestData();
        }
    }

    /**
     * Both the first load and each swipe come through here; the list presenter replies through
     * onRefundSuccess or onRefundFail.
     */
    private void requestData() {
        mRefundListPresenter.getRefundList();
    }

    @Override
    public void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onRefundSuccess(ArrayList<RefundItemBean> datas) {
        // Both reply handlers stop only the indicators their flags mark as active, so each
        // indicator a request started ends with that request's reply.
        if (isInit) {
            isInit = false;
            hideLoading();
        }
        if (isRefresh) {
            mRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }

        // An empty list shows the tip; either way the reply replaces the adapter's rows.
        if (datas.size() == 0) {
            mTip.setVisibility(View.VISIBLE);
        } else {
            mTip.setVisibility(View.GONE);
        }
        mRefundListAdapter.setNewData(datas);
    }

    @Override
    public void onRefundFail() {
        // On failure the current rows and the tip stay as they were; only the toast and the
        // indicator changes happen.
        showToast(mActivity, "请稍后再试");
        if (isInit) {
            isInit = false;
            hideLoading();
        }
        if (isRefresh) {
            mRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    public void onRefundConfirmSuccess() {
        showToast(mActivity, "确认成功");
        // Instead of reloading the list, the saved row is changed in place to status "4" with its
        // matching description, and only its position is redrawn, with the bean passed as the
        // payload.
        refundItemBean.setApproveStatus("4");
        refundItemBean.setApproveStatusDesc("审批中");
        mRefundListAdapter.notifyItemChanged(confirmPos, refundItemBean);
    }

    @Override
    public void onRefundConfirmFail() {
    }
}
