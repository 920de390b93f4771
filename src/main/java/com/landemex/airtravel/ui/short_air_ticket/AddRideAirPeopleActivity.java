/*
 * Shows the current customer's saved contacts (loaded through ContactPresenter) in a swipe list
 * where each row can be edited, deleted or toggled as chosen. An "ids" string-list extra switches
 * the screen into selection mode: those ids preselect rows, and the right nav button returns the
 * chosen ContactBean list as the result. Without the extra the screen only manages contacts. The
 * title set in initIntentData is later compared in handleData to pick the adapter mode. Adding or
 * editing opens EditRidePeopleActivity, and its "refersh" result reloads the whole list.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.SwipeListView;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.model.ContactBean;
import com.landemex.airtravel.presenter.ContactPresenter;
import com.landemex.airtravel.ui.mine.interfaceView.ContactView;
import com.landemex.airtravel.ui.short_air_ticket.adapter.SwipeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择添加经常乘坐的人员
 */

public class AddRideAirPeopleActivity extends BaseActivity implements ContactView {
    /**
     * Request code shared by the add and edit launches; onActivityResult reacts only to this code
     * combined with RESULT_OK.
     */
    private final int RIDE_PEOPLE_REQUEST_CODE=100;
    private SwipeAdapter mAdapter;
    private TopNavView topNavView;
    @BindView(R.id.listview)
    SwipeListView listview;
    @BindView(R.id.add_ride_people)
    TextView addRidePeople;
    private ContactPresenter presenter;
    private List<ContactBean> datas;
    /**
     * Map from contact id to chosen state, seeded from the ids extra and updated on every toggle.
     */
    private Map<String,Boolean>chooseIndex=new HashMap<>();
    /**
     * The ids extra; null means plain management mode, and success(ArrayList) uses it to rebuild
     * chooseData on every load.
     */
    private ArrayList<String> ids=new ArrayList<>();
    /**
     * Contacts currently chosen; onRightClick sends the whole list back.
     */
    private ArrayList<ContactBean> chooseData=new ArrayList<>();
    /**
     * Row index of the pending delete, stored before the asynchronous request so the
     * delete-success callback removes the same row.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_sir_ride_add);
        ButterKnife.bind(this);

        topNavView=initNav();
        // Must follow initNav because it writes the title, and must precede loading because
        // handleData reads that title to pick the mode.
        initIntentData();

        showLoading(getString(R.string.loading));
        presenter=new ContactPresenter(this,this);
        addPresenter(presenter);
        presenter.getContactsList(CommonResources.getCustomerId());
    }

    private void initIntentData() {
        // getStringArrayListExtra yields null when the caller passed no "ids", which selects
        // management mode.
        ids=getIntent().getStringArrayListExtra("ids");
        if(ids==null){
            topNavView.setTitleText(getString(R.string.often_ride_people));
            topNavView.setHideRight(-1);
        }else{
            topNavView.setTitleText(getString(R.string.add_ride_air_people));
            topNavView.setHideRight(1);
            // Each preselected id is marked true; a duplicate id just overwrites the same entry.
            for (int i=0;i<ids.size();i++){
                chooseIndex.put(ids.get(i),true);
            }
        }
    }

    /**
     * 处理数据
     */
    private void handleData() {
        // The mode is recognised by the title text: the management title builds the adapter with
        // false, and any other title builds it with true.
        if(getString(R.string.often_ride_people).equals(topNavView.getTitleText())){
            mAdapter=new SwipeAdapter(this,datas,listview.getRightViewWidth(),ids,false);
        }else{
            mAdapter=new SwipeAdapter(this,datas,listview.getRightViewWidth(),ids,true);
        }
        mAdapter.setOnRightItemClickListener(new SwipeAdapter.onRightItemClickListener() {
            @Override
            public void onEditClick(int postion) {//修改乘机人信息
                Intent intent=new Intent(AddRideAirPeopleActivity.this, EditRidePeopleActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",(Serializable) datas.get(postion));
                intent.putExtras(bundle);
                startActivityForResult(intent,RIDE_PEOPLE_REQUEST_CODE);
            }

            @Override
            public void onDeleteClick(int position) {//删除乘机人
                // Remember the row before the asynchronous delete; success(Object) reads it back.
                AddRideAirPeopleActivity.this.position=position;
                requestDeleteApi(position);
            }

            @Override
            public void chooseAdd(ImageView v,String id,int position) {//选择乘机人
                // The membership test uses ContactBean.equals. chooseData is filled from the same
                // datas objects, so a row counts as chosen whether it was preselected or toggled.
                if(chooseData.contains(datas.get(position))){
                    v.setImageResource(R.drawable.unchoose_ride_people_icon);
                    chooseIndex.put(id,false);
                    chooseData.remove(datas.get(position));
                }else{
                    v.setImageResource(R.drawable.choose_ride_peple);
                    chooseIndex.put(id,true);
                    chooseData.add(datas.get(position));
                }
            }
        });
        listview.setAdapter(mAdapter);
    }

    private void requestDeleteApi(int position) {
        showLoading(getString(R.string.loading));
        Map<String,String> param=new HashMap<>();
        param.put("userId",CommonResources.getCustomerId());
        // Only the one contact's id is sent, under "ids", together with the customer id.
        param.put("ids",datas.get(position).getId());
        presenter.deleteContact(param);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        // ArrayList is Serializable, so the whole chosen list travels as one extra under "data".
        bundle.putSerializable("data",chooseData);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick({R.id.add_ride_people})
    public void onClick() {

        Intent intent=new Intent(this,EditRidePeopleActivity.class);
        startActivityForResult(intent,RIDE_PEOPLE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result from the edit screen is considered, and only an info extra equal
        // to "refersh" triggers a reload.
        if(resultCode==RESULT_OK&&requestCode==RIDE_PEOPLE_REQUEST_CODE){
            if("refersh".equals(data.getStringExtra("info"))){
                presenter.getContactsList(CommonResources.getCustomerId());
            }
        }
    }
    @Override
    public void success(ArrayList<ContactBean> backResult) {
        hideLoading();
       // Copy into a fresh list so that later row deletions change datas, not the presenter's
       // list.
       datas= new ArrayList<>();
        datas.addAll(backResult);
        // The chosen set is rebuilt from the ids extra, so toggles made before a reload are lost.
        // For example, ids [a, c] and a loaded list a, b, c give chooseData [a, c]; with ids null
        // nothing is chosen.
        chooseData.clear();
        for (int i=0;i<datas.size();i++){
            for (int j=0;ids!=null&&j<ids.size();j++){
                if(datas.get(i).getId().equals(ids.get(j))){
                    chooseData.add(datas.get(i));
                }
            }
        }
        // A new adapter is built on every load, carrying the fresh datas.
        handleData();
    }

    @Override
    public void success(Object o) {//删除成功后回调
        hideLoading();
        showToast("删除成功");
        // A chosen contact that is deleted is no longer chosen.
        chooseData.remove(datas.get(position));
        // Dropping the id keeps a later reload from preselecting the deleted contact again.
        if (ids != null) {
            ids.remove(datas.get(position).getId());
        }
        // Removed last because the lines above still read datas.get(position).
        datas.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail(String code) {
        hideLoading();
    }
}
