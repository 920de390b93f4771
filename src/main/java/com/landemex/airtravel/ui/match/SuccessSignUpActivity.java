/*
 * Shows a contestant's sign-up record once registration is complete. onCreate builds a
 * MatchPersonDetailPresenter and registers it with the base activity. It then requests the record
 * for the current customer id and shows a loading indicator. The presenter's success or failure
 * callback closes the indicator and either fills the name, sex, area and player number or shows a
 * toast. The back key is consumed, so start_play is the only exit this screen provides: it closes
 * every activity except the main one and opens EventHomePageActivity.
 */
package com.landemex.airtravel.ui.match;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.ActivityUtil;
import com.landemex.airtravel.implview.match.MatchPersonDetailView;
import com.landemex.airtravel.model.match.MatchPersonDetail;
import com.landemex.airtravel.presenter.match.MatchPersonDetailPresenter;

public class SuccessSignUpActivity extends BaseActivity implements MatchPersonDetailView {


    @BindView(R.id.person_sign_up_success_title)
    TextView personSignUpSuccessTitle;
    @BindView(R.id.guar_match_title)
    RelativeLayout guarMatchTitle;
    @BindView(R.id.match_number)
    TextView matchNumber;
    @BindView(R.id.play_name)
    TextView playName;
    @BindView(R.id.play_sex)
    TextView playSex;
    @BindView(R.id.play_area)
    TextView playArea;
    @BindView(R.id.start_play)
    TextView startPlay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_sign_up);
        ButterKnife.bind(this);
        // initView is empty; all text on this screen comes from the presenter callback.
        initView();
        initData();
    }

    private void initData() {
        MatchPersonDetailPresenter matchPersonDetailPresenter=new MatchPersonDetailPresenter(this,this);
        // The base activity keeps the presenter; this method holds no reference of its own.
        addPresenter(matchPersonDetailPresenter);
        //获取报名信息
        matchPersonDetailPresenter.getMatchPersonDetail(CommonResources.getCustomerId());
        // The indicator stays up until one of the two presenter callbacks calls hideLoading.
        showLoading("正在加载...");
    }

    private void initView() {

    }

    @OnClick(R.id.start_play)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_play:
                // Other activities are closed first, so the event home page opens with only the
                // main activity beneath it.
                ActivityUtil.finishAllActivityWithoutMain();
                goActivity(EventHomePageActivity.class, new Bundle());
                break;
        }
    }

    @Override
    public void onMatchPersonSuccess(MatchPersonDetail resultPersonDetail) {
        hideLoading();
        playName.setText(resultPersonDetail.getPlayerName());
        playSex.setText(resultPersonDetail.getPlayerSex());
        String provinceName=resultPersonDetail.getProvinceName();
        String cityName=resultPersonDetail.getCityName();
        // Uses the same rule as the sign-up area picker: a city name that contains the province
        // name shows only the province, otherwise the two are joined.
        if(cityName.contains(provinceName)){
            playArea.setText(resultPersonDetail.getProvinceName());
        }else{
            playArea.setText(resultPersonDetail.getProvinceName()+resultPersonDetail.getCityName());
        }
        matchNumber.setText(resultPersonDetail.getPlayerNo());

    }

    @Override
    public void onMatchPersonFail(String msg) {
        // On failure the fields keep their layout text, and msg is shown.
        hideLoading();
        showToast(msg);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Returning true consumes the back key, so the base handler never runs and the
            // activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
