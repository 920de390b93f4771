package com.landemex.airtravel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;

/**
 * 首页框架：首页、订单、我的三个标签；from 为 "1"（支付后返回）时打开订单标签
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup tabGroup;
    private View[] tabPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabPages = new View[]{findViewById(R.id.fl_home), findViewById(R.id.ll_order), findViewById(R.id.fl_mine)};
        tabGroup = (RadioGroup) findViewById(R.id.rg_main_tab);
        tabGroup.setOnCheckedChangeListener(this);
        showTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent);
    }

    private void showTab(Intent intent) {
        tabGroup.check("1".equals(intent.getStringExtra("from")) ? R.id.rb_order : R.id.rb_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < tabPages.length; i++) {
            tabPages[i].setVisibility(group.getChildAt(i).getId() == checkedId ? View.VISIBLE : View.GONE);
        }
    }
}
