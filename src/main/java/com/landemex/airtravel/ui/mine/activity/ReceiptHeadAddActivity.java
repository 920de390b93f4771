/*
 * Lets the user type an invoice title and either create a new one or edit an existing one,
 * depending on the launching intent's action. onCreate binds the views and wires the nav bar's
 * right button, then reads the intent. That button checks the text and calls requestData, which
 * sends either id plus title (edit) or userId plus title (add) through a presenter. Either success
 * callback hides loading, sets RESULT_OK and finishes; the failure callbacks only hide the loading
 * indicator and leave the screen open.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.presenter.mine.ReceiptAddHeadPresenter;
import com.landemex.airtravel.presenter.mine.ReceiptHeadUpdatePresenter;
import com.landemex.airtravel.ui.mine.interfaceView.ReceiptHeadUpdateView;

import java.util.HashMap;
import java.util.Map;

public class ReceiptHeadAddActivity extends BaseActivity implements CommonsView, ReceiptHeadUpdateView {
    @BindView(R.id.receipt_head_add_et)
    EditText mAddEdit;
    /**
     * Set by initView from initNav; initData changes its title in edit mode, so initView must run
     * before initData.
     */
    private TopNavView mTopNav;

    private ReceiptAddHeadPresenter mAddHeadPresenter;
    private ReceiptHeadUpdatePresenter receiptHeadUpdatePresenter;
    /**
     * The intent action; "receipt_head_update" selects edit mode, and any other value, including
     * null, means add.
     */
    private String action;
    private String headId;

    @OnClick(R.id.btn_del)
    void delete() {
        mAddEdit.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_head_add);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        action = getIntent().getAction();
        // The update presenter exists only in edit mode; requestData depends on this because it
        // calls receiptHeadUpdatePresenter under the same action test.
        if (action != null && action.equals("receipt_head_update")) {
            String title = getIntent().getStringExtra("receipt_head_title");
            headId = getIntent().getStringExtra("receipt_head_id");
            mAddEdit.setText(title);
            mTopNav.setTitleText("编辑发票抬头");

            receiptHeadUpdatePresenter = new ReceiptHeadUpdatePresenter(mContext, this);
            addPresenter(receiptHeadUpdatePresenter);
        }
    }

    private void initView() {
        mTopNav = initNav();
        mTopNav.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a truly empty field is refused; text made only of spaces is not empty and
                // is sent.
                if (mAddEdit.getText().toString().isEmpty()) {
                    showToast("请填写发票抬头");
                } else {
                    requestData();
                }
            }
        });
    }

    private void requestData() {
        showLoading(getResources().getString(R.string.loading));
        if ("receipt_head_update".equals(action)) {
            Map<String, String> param = new HashMap<>();
            param.put("id", headId);
            param.put("title", mAddEdit.getText().toString());
            receiptHeadUpdatePresenter.updateReceiptHead(param);
        } else {
            // A new add presenter is created and registered on each add tap rather than once in
            // onCreate.
            mAddHeadPresenter = new ReceiptAddHeadPresenter(mContext, this);
            addPresenter(mAddHeadPresenter);
            Map<String, String> param = new HashMap<>();
            param.put("userId", CommonResources.customerId);
            param.put("title", mAddEdit.getText().toString());
            mAddHeadPresenter.addReceiptHead(param);
        }
    }

    @Override
    public void onSuccess(Object o) {
        hideLoading();
        showToast("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String code) {
        hideLoading();
    }

    @Override
    public void onHeadUpdateSuccess(Object o) {
        hideLoading();
        showToast("更新成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onHeadUpdateFail(String code) {
        hideLoading();
    }
}
