/*
 * Lets the user create a new postal address or edit an existing one, depending on whether an
 * OftenAddressBean arrives in the "address_data" intent extra. onCreate binds the four input
 * fields, wires the navigation bar's right title to requestData, then calls initData, which fills
 * the form and creates the update presenter in edit mode. requestData validates the input, builds
 * a JSON body and hands it to the update or add presenter. Their callbacks hide the loading dialog
 * and, on success, return RESULT_OK and close the screen.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.RegexpUtils;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.model.mine.OftenAddressBean;
import com.landemex.airtravel.presenter.mine.AddressUpdatePresenter;
import com.landemex.airtravel.presenter.mine.ReceiptAddAddressPresenter;
import com.landemex.airtravel.ui.mine.interfaceView.AddressUpdateView;

import java.util.HashMap;
import java.util.Map;

public class ReceiptPostAddressAddActivity extends BaseActivity implements  CommonsView ,AddressUpdateView {

    /**
     * Created only in the add branch of requestData; each save tap in add mode builds and
     * registers a fresh one.
     */
    private ReceiptAddAddressPresenter mAddAddressPresenter ;
    private AddressUpdatePresenter mUpdatePresenter ;
    @BindView(R.id.receipt_often_use_addr_name) EditText mName ;
    @BindView(R.id.receipt_often_use_addr_phone) EditText mPhone ;
    @BindView(R.id.receipt_often_use_addr) EditText mAddress ;
    @BindView(R.id.receipt_often_use_addr_postnum) EditText mPostNum ;
    /**
     * Non-null means edit mode. Both initData and requestData branch on it, and the update branch
     * relies on mUpdatePresenter having been created together with it.
     */
    private OftenAddressBean data ;
    private TopNavView mTopView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_post_address_add);
        ButterKnife.bind(this);
        mTopView = initNav() ;

        mTopView.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData() ;
            }
        });

        // Runs after ButterKnife.bind and initNav, since it writes into the bound fields and
        // retitles mTopView.
        initData() ;
    }

    private void initData() {
        data = this.getIntent().getParcelableExtra("address_data");
        if (data != null) {
            mTopView.setTitleText("编辑地址");
            mName.setText(data.getRecipient());
            mPhone.setText(data.getPhoneNo());
            mAddress.setText(data.getAddress());
            // Appending an empty string turns the postcode into text for setText.
            mPostNum.setText(data.getPostcode() + "");
            mUpdatePresenter = new AddressUpdatePresenter(mContext,this) ;
            addPresenter(mUpdatePresenter) ;
        }
    }

    private void requestData() {

        String recipient = mName.getText().toString();
        String address = mAddress.getText().toString();
        String postcode = mPostNum.getText().toString();
        String phoneNo = mPhone.getText().toString();

        // All four fields must be non-empty; whitespace alone still counts as filled because
        // nothing is trimmed.
        if (recipient.isEmpty() || phoneNo.isEmpty() || address.isEmpty() || postcode.isEmpty()) {
            showToast("请完善信息");
            return ;
        }

        // mobile numbers or landline numbers with area code
        boolean validate = RegexpUtils.validate(phoneNo,
                "(010\\d{8})|(0[2-9]\\d{9,10})|(1[3679]\\d{9})|(14[57]\\d{8})|(15[0-35-9]\\d{8})|(18[0-35-9]\\d{8})");
        if (!validate) {
            showToast("电话号或座机号格式不正确") ;
            return;
        }

        // The first alternative describes exactly six digits, so 100871 has that form while 10087
        // and 1008712 do not.
        validate = RegexpUtils.validate(postcode, "(^[0-9]{6}$)|([1-9]d{5}(?!d))") ;
        if (!validate) {
            showToast("邮编格式不正确") ;
            return;
        }

        showLoading(getResources().getString(R.string.loading));

        if (data != null) {
            // The edit body carries the bean's id on top of the fields sent by the add branch.
            // phoneNo reuses the value already read, while the other fields are read from the
            // views again.
            Map<String, String> param = new HashMap<>();
            param.put("id",data.getId());
            param.put("userId", CommonResources.customerId);
            param.put("recipient", mName.getText().toString());
            param.put("phoneNo", phoneNo);
            param.put("address", mAddress.getText().toString());
            param.put("postcode", mPostNum.getText().toString());
            JsonObject obj = new JsonObject();
            // Each map entry becomes a string property, so the postcode is sent as text such as
            // "100871"; property order follows HashMap iteration.
            for (Map.Entry<String, String> entry : param.entrySet()) {
                obj.addProperty(entry.getKey(), entry.getValue());
            }
            mUpdatePresenter.updateAddress(obj);
        } else {
            mAddAddressPresenter = new ReceiptAddAddressPresenter(mContext, this);
            addPresenter(mAddAddressPresenter);
            Map<String, String> param = new HashMap<>();
            param.put("userId", CommonResources.customerId);
            param.put("recipient", mName.getText().toString());
            param.put("phoneNo", phoneNo);
            param.put("address", mAddress.getText().toString());
            param.put("postcode", mPostNum.getText().toString());
            JsonObject obj = new JsonObject();
            for (Map.Entry<String, String> entry : param.entrySet()) {
                obj.addProperty(entry.getKey(), entry.getValue());
            }
            mAddAddressPresenter.addOftenAddress(obj);
        }
    }


    @Override
    public void updateSuccess(Object data) {
        hideLoading();
        showToast("更新成功");
        // RESULT_OK tells an activity that started this one for a result that the save succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void updateFail(String msg) {
        // The message is not shown here; the form stays open with its input so the user can try
        // again.
        hideLoading();
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        showToast("添加成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError(String msg) {
        // Handles a failed add request the same way updateFail handles a failed update.
        hideLoading();
    }

}
