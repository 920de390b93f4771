/*
 * Lets the user pick one invoice title from a list fetched for the current customer and hands the
 * choice back to the caller. The id and name passed in start as the choice. Tapping a row replaces
 * the choice and moves a single check mark, tracked by lastPosition and lastData. The list is
 * fetched again on every onResume, so a title added on the add screen appears on return.
 * onReceiptHeadSuccess re-marks the row whose id matches the current choice. The nav bar's right
 * title closes the screen and returns the choice.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.model.mine.ReceiptHeadBean;
import com.landemex.airtravel.presenter.mine.ReceiptHeadListPresenter;
import com.landemex.airtravel.ui.adapter.ReceiptHeadItemAdapter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptHeadListView;
import com.othershe.baseadapter.ViewHolder;
import com.othershe.baseadapter.interfaces.OnItemClickListener;

import java.util.ArrayList;

public class ReceiptHeadActivity extends BaseActivity implements ReceiptHeadListView {
    @BindView(R.id.receipt_head_list)
    RecyclerView mReceiptHeadList;
    private ReceiptHeadListPresenter mHeadListPresenter;
    private ReceiptHeadItemAdapter mHeadItemAdapter;
    /**
     * -1 means no row is marked yet; otherwise lastData is the bean at that adapter position.
     */
    private int lastPosition = -1;
    private ReceiptHeadBean lastData;
    private String headId;
    private String headName;
    private TopNavView mTopNav;

    /**
     * Opens the add screen; the new title shows after the refetch in onResume.
     */
    @OnClick(R.id.receipt_head_add)
    void addReceiptHead() {
        goActivity(ReceiptHeadAddActivity.class, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_head);
        ButterKnife.bind(this);
        headId = getIntent().getStringExtra("head_id");
        headName = getIntent().getStringExtra("head_name");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first fetch too, not only a
        // refresh.
        requestData();
    }

    private void requestData() {
        showLoading(getResources().getString(R.string.loading));
        mHeadListPresenter = new ReceiptHeadListPresenter(mContext, this);
        addPresenter(mHeadListPresenter);
        mHeadListPresenter.getReceiptHeadList(CommonResources.customerId);
    }

    private void initView() {
        // initNav returns the top bar, whose right title acts as the confirm action.
        mTopNav = initNav();
        mTopNav.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("head_id", headId);
                intent.putExtra("head_name", headName);
                // The result code is RESULT_CANCELED, but ReceiptApplyActivity applies any
                // non-null data, so the returned id and name still become its title choice.
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
        mHeadItemAdapter = new ReceiptHeadItemAdapter(mContext, new ArrayList<ReceiptHeadBean>(), false);
        mHeadItemAdapter.setOnItemClickListener(new OnItemClickListener<ReceiptHeadBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ReceiptHeadBean data, int position) {
                // The choice is updated on every tap, even on the row already marked.
                headId = data.getId();
                headName = data.getTitleName();
                // The previous mark is cleared first. For example, tapping row 2 while row 0 is
                // marked unchecks row 0, checks row 2 and sets lastPosition to 2. Tapping the
                // marked row unchecks and then rechecks it.
                if (lastPosition != -1) {
                    lastData.setChoose(false);
                    // Passing the bean as payload rebinds only that one row.
                    mHeadItemAdapter.notifyItemChanged(lastPosition, lastData);
                }
                data.setChoose(true);
                mHeadItemAdapter.notifyItemChanged(position, data);
                lastPosition = position;
                lastData = data;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mReceiptHeadList.setLayoutManager(manager);
        mReceiptHeadList.setAdapter(mHeadItemAdapter);
    }

    @Override
    public void onReceiptHeadSuccess(ArrayList<ReceiptHeadBean> backResult) {
        // With no current id, no row is marked and lastPosition keeps its value.
        if (!TextUtils.isEmpty(headId)) {
            // The loop does not stop at a match, so if ids repeat, the last matching row becomes
            // lastPosition.
            for (int i = 0; i < backResult.size(); i++) {
                if (backResult.get(i).getId().equals(headId)) {
                    backResult.get(i).setChoose(true);
                    lastPosition = i;
                    lastData = backResult.get(i);
                }

            }
        }
        // The marks are set on the beans before setNewData, so the new rows bind already checked.
        mHeadItemAdapter.setNewData(backResult);
        hideLoading();
    }

    @Override
    public void onReceiptHeadFail(String msg) {
        hideLoading();
    }
}
