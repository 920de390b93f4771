/*
 * Shows the order's price breakdown as one list with the total price above it. init reads the
 * total and three parcelable lists, tickets, insurance and other extra products, from the extras
 * and copies each entry's name, paid price and count into an OrderDetailMoreData row, appending
 * the groups in that order. The first row of each group gets type 1, 2 or 3, and the rows go to
 * OrderMoreListAdapter together with the type string from the extras.
 */
package com.landemex.airtravel.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderDetailData;
import com.landemex.airtravel.model.order.OrderDetailMoreData;
import com.landemex.airtravel.ui.adapter.OrderMoreListAdapter;

import java.util.ArrayList;

/**
 * @desc 订单详情 更多信息
 */
public class OrderDetailMoreActivity extends Activity {
    @BindView(R.id.order_more_list)
    RecyclerView mMoreList;
    @BindView(R.id.order_more_total_price)
    TextView mTotalPrice;

    /**
     * Flattened rows: ticket entries, then insurance, then other extras.
     */
    private ArrayList<OrderDetailMoreData> mDatas;
    private OrderMoreListAdapter moreListAdapter;
    /**
     * Read from the extras and passed to the adapter unchanged.
     */
    private String type;
    private ArrayList<OrderDetailData.PriceInfoBean.SubPriceInfosBean> mOrderTicketDatas;  // 机票
    private ArrayList<OrderDetailData.ExtraProductsBean> mOrderInsuranceDatas;
    private ArrayList<OrderDetailData.ExtraProductsBean> mOrderOtherDatas;  // 其他附加产品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_detail_more);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is set up, so the list has no layout manager or adapter and the
        // total stays empty.
        if (bundle != null) {
            type = bundle.getString("type");
            LinearLayoutManager moreLayoutManager = new LinearLayoutManager(this);
            moreLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置列表是垂直方向的
            mMoreList.setLayoutManager(moreLayoutManager);
            mTotalPrice.setText(bundle.getString("total_price"));
            mOrderTicketDatas = bundle.getParcelableArrayList("ticket_data");
            mOrderInsuranceDatas = bundle.getParcelableArrayList("insurance_data");
            mOrderOtherDatas = bundle.getParcelableArrayList("other_data");
            mDatas = new ArrayList<>();
            // Example: two tickets, one insurance item and no other extras give three rows; row 0
            // gets type 1, row 2 gets type 2, and row 1 keeps no type.
            for (int i = 0; i < mOrderTicketDatas.size(); i++) {
                OrderDetailMoreData moreData = new OrderDetailMoreData();
                if (i == 0) {
                    moreData.setType("1");
                }
                // Ticket rows take their name from the product type name, while the two
                // extra-product loops below use the extra product name.
                moreData.setProductName(mOrderTicketDatas.get(i).getProductTypeName());
                moreData.setPayedPrice(mOrderTicketDatas.get(i).getPayedPrice());
                moreData.setNum(mOrderTicketDatas.get(i).getNum());
                mDatas.add(moreData);
            }

            // Insurance rows follow the tickets; only the first of them is marked type 2.
            for (int i = 0; i < mOrderInsuranceDatas.size(); i++) {
                OrderDetailMoreData moreData = new OrderDetailMoreData();
                if (i == 0) {
                    moreData.setType("2");
                }
                moreData.setProductName(mOrderInsuranceDatas.get(i).getExtraProductName());
                moreData.setPayedPrice(mOrderInsuranceDatas.get(i).getPayedPrice());
                moreData.setNum(mOrderInsuranceDatas.get(i).getNum());
                mDatas.add(moreData);
            }

            // Other extra products come last; only the first of them is marked type 3.
            for (int i = 0; i < mOrderOtherDatas.size(); i++) {
                OrderDetailMoreData moreData = new OrderDetailMoreData();
                if (i == 0) {
                    moreData.setType("3");
                }
                moreData.setProductName(mOrderOtherDatas.get(i).getExtraProductName());
                moreData.setPayedPrice(mOrderOtherDatas.get(i).getPayedPrice());
                moreData.setNum(mOrderOtherDatas.get(i).getNum());
                mDatas.add(moreData);
            }
            moreListAdapter = new OrderMoreListAdapter(this, mDatas, false, type);
            mMoreList.setAdapter(moreListAdapter);
        }
    }

    /**
     * Tapping the close view ends the screen.
     */
    @OnClick(R.id.order_more_close)
    void close() {
        finish();
    }
}
