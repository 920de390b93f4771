/*
 * Collects the three inputs for an invoice request: a title, one or more orders and a mailing
 * address. Each input is chosen on a picker screen started for a result. onItemClick starts the
 * picker with request code 0, 1 or 2 and passes the current choice. onActivityResult stores the
 * returned ids in fields and the labels in the text views. onSubmitClick checks these before
 * requestData builds the body for ReceiptApplyPresenter, which answers through onSuccess or
 * onError. On success a timed dialog shows, and the screen then finishes with RESULT_OK and "info"
 * set to "success".
 */
package com.landemex.airtravel.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.dialog.PeafAutoHiddenDialog;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.presenter.mine.ReceiptApplyPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommonsView so the presenter can report the submit outcome through onSuccess and
 * onError.
 */
public class ReceiptApplyActivity extends BaseActivity implements CommonsView {
    @BindView(R.id.receipt_order)
    TextView mReceiptOrder;
    @BindView(R.id.receipt_head_name)
    TextView mReceiptHeadName;

    @BindView(R.id.receipt_post)
    TextView mReceiptPost;
    @BindView(R.id.apply_receipt_submit_btn)
    TextView mReceiptSubmit;
    private ReceiptApplyPresenter mApplyPresenter;
    //发票抬头id
    private String headId;
    //发票地址id
    private String addressId;
    //订单ids
    private String orderIds;
    /**
     * Set only by the order picker's result and handed back to it on the next pick, once an order
     * is shown.
     */
    private String providerName;
    private String from;

    @OnClick({R.id.choose_receipt_order, R.id.choose_receipt_head_name, R.id.choose_receipt_post})
    void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.choose_receipt_head_name:
                // The current id and label go to the picker so it can mark the present choice;
                // before a first pick the id is null and the label is whatever the view shows.
                Intent hearIntent = new Intent(mContext, ReceiptHeadActivity.class);
                hearIntent.putExtra("head_id", headId);
                hearIntent.putExtra("head_name", mReceiptHeadName.getText().toString());
                startActivityForResult(hearIntent, 0);
                break;
            case R.id.choose_receipt_order:
                Intent intent = new Intent(mContext, ReceiptOrderActivity.class);
                // Order ids and provider go to the picker only once the order text shows a
                // selection (a pick, or the order preset by initData).
                if (!TextUtils.isEmpty(mReceiptOrder.getText().toString())) {
                    intent.putExtra("orderIds", orderIds);
                    intent.putExtra("ProviderName", providerName);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.choose_receipt_post:
                Intent postIntent = new Intent(mContext, ReceiptPostAddressActivity.class);
                postIntent.putExtra("addressId", addressId);
                postIntent.putExtra("address_name", mReceiptPost.getText().toString());
                startActivityForResult(postIntent, 2);
                break;
        }
    }

    @OnClick(R.id.apply_receipt_submit_btn)
    void onSubmitClick() {
        // Title and address are checked by their ids, but orders by the displayed text, which
        // initData fills for a preset order.
        if (headId == null) {
            showToast("请选择发票抬头");
            return;
        }
        if (TextUtils.isEmpty(mReceiptOrder.getText().toString())) {
            showToast("请选择发票订单");
            return;
        }
        if (addressId == null) {
            showToast("请选择发票邮递地址");
            return;
        }
        requestData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_receipt);
        ButterKnife.bind(this);
        initNav();
        initData();
    }

    /**
     * Runs from onCreate after ButterKnife.bind, so mReceiptOrder is already assigned here.
     */
    private void initData() {
        // Order ids are preset only when the screen is started with the action
        // "from_order_detail"; the order's number shows as the chosen order.
        if (this.getIntent().getAction() != null) {
            if (this.getIntent().getAction().equals("from_order_detail")){
                orderIds = this.getIntent().getStringExtra("order_id");
                mReceiptOrder.setText(this.getIntent().getStringExtra("order_num"));
                from = this.getIntent().getStringExtra("from");
            }}
    }

    private void requestData() {
        showLoading(getResources().getString(R.string.loading));
        // A new presenter is created and registered on every submit, including repeated taps after
        // an error.
        mApplyPresenter = new ReceiptApplyPresenter(mContext, this);
        addPresenter(mApplyPresenter);
        // headId and addressId are non-null by onSubmitClick's checks. org.json drops a key whose
        // value is null, so an absent "order_id" extra leaves "orderIds" out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", CommonResources.getCustomerId());
            jsonObject.put("addressId", addressId);
            jsonObject.put("invoiceTitleId", headId);
            jsonObject.put("orderIds", orderIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // applyReceipt takes a Gson JsonObject, so the org.json object is converted by serialising
        // it and parsing the string.
        JsonObject object = new Gson().fromJson(jsonObject.toString(), JsonObject.class);
        mApplyPresenter.applyReceipt(object);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data leaves every selection unchanged. resultCode is not checked, so
        // ReceiptHeadActivity's RESULT_CANCELED reply, which carries the kept id and name, is
        // still applied.
        if (data != null) {
            if (requestCode == 0) {
                headId = data.getStringExtra("head_id");
                mReceiptHeadName.setText(data.getStringExtra("head_name"));
            } else if (requestCode == 1) {
                orderIds = data.getStringExtra("order_id");
                providerName = data.getStringExtra("ProviderName");
                String temp = data.getStringExtra("orderNum");
                // Drops the first and last character of orderNum, so it needs at least two
                // characters; for example "[1001]" (6 characters, substring(1, 5)) shows as
                // "1001".
                mReceiptOrder.setText(temp.substring(1,temp.length()-1));
            } else if (requestCode == 2) {
                addressId = data.getStringExtra("address_id");
                mReceiptPost.setText(data.getStringExtra("address_name"));
            }
        }
    }
    @Override
    public void onSuccess(Object object) {
        hideLoading();
        final PeafAutoHiddenDialog dialog = new PeafAutoHiddenDialog(this,
                PeafAutoHiddenDialog.SUCCESS, "提交成功:我们会尽快安排邮寄，请耐心等待");
        // After 1000 ms doNext runs. It puts "info"="success" on the start intent, returns it with
        // RESULT_OK, dismisses the dialog and finishes.
        dialog.duration(1000L).call(new PeafAutoHiddenDialog.CallBack() {
            @Override
            public void doNext() {
                setResult(RESULT_OK, getIntent().putExtra("info", "success"));
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    @Override
    public void onError(String msg) {
        // Only the loading indicator is cleared; msg is not shown here, and all selections stay so
        // the user can submit again.
        hideLoading();
    }

}
