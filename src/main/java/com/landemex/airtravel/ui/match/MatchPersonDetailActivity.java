/*
 * Shows the current customer's player record: name, sex, area and player number. onCreate sends
 * the request by customer id and opens a loading dialog. onMatchPersonSuccess fills the text views
 * and closes the dialog; the failure callback only closes the dialog and leaves the fields as laid
 * out.
 */
package com.landemex.airtravel.ui.match;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.implview.match.MatchPersonDetailView;
import com.landemex.airtravel.model.match.MatchPersonDetail;
import com.landemex.airtravel.presenter.match.MatchPersonDetailPresenter;

/**
 * 功能描述：球员的详细信息
 */

public class MatchPersonDetailActivity extends BaseActivity implements MatchPersonDetailView {

    @BindView(R.id.match_person_main_back)
    RelativeLayout matchPersonMainBack;
    @BindView(R.id.person_main_title)
    TextView personMainTitle;
    @BindView(R.id.guar_match_title)
    RelativeLayout guarMatchTitle;
    @BindView(R.id.play_name)
    TextView playName;
    @BindView(R.id.play_sex)
    TextView playSex;
    @BindView(R.id.play_area)
    TextView playArea;
    @BindView(R.id.match_number)
    TextView matchNumber;


    @OnClick({R.id.match_person_main_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.match_person_main_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        // Views must be bound before initData starts the request, since the success callback
        // writes to them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        MatchPersonDetailPresenter personDetailPresenter = new MatchPersonDetailPresenter(this, this);
        addPresenter(personDetailPresenter);
        personDetailPresenter.getMatchPersonDetail(CommonResources.getCustomerId());
        // The dialog is closed by whichever callback answers.
        showLoading("正在加载...");

    }

    private void initView() {

    }


    @Override
    public void onMatchPersonSuccess(MatchPersonDetail resultPersonDetail) {
        hideLoading();
        playName.setText(resultPersonDetail.getPlayerName());
        playSex.setText(resultPersonDetail.getPlayerSex());
        String provinceName = resultPersonDetail.getProvinceName();
        String cityName = resultPersonDetail.getCityName();
        // Both names must be non-null. When the city name already contains the province name, for
        // example province Shanghai and city Shanghai, only the province is shown. Otherwise the
        // two are joined with no separator, so Sichuan and Chengdu give SichuanChengdu.
        if (cityName.contains(provinceName)) {
            playArea.setText(resultPersonDetail.getProvinceName());
        } else {
            playArea.setText(resultPersonDetail.getProvinceName() + resultPersonDetail.getCityName());
        }
        matchNumber.setText(resultPersonDetail.getPlayerNo());
    }

    @Override
    public void onMatchPersonFail(String code) {
        hideLoading();
    }
}
