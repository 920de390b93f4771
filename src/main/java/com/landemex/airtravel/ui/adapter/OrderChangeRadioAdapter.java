/*
 * Drives a single-choice passenger list for rebooking. Each row shows a name, ticket type and ID,
 * and tapping a row's choose icon moves the one selection there. mSelectedPos and each bean's
 * choose flag track the selection together. Each tap adds the new row's name and id to the
 * caller's orderMap, removes the previous row's name, then calls notifyItemChanged so
 * onBindViewHolder redraws the old and new rows.
 */
package com.landemex.airtravel.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.order.OrderCanChangeBean;

import java.util.List;
import java.util.Map;

/**
 * Describe:  订单列表adapter 单选
 */
public class OrderChangeRadioAdapter extends RecyclerView.Adapter<OrderChangeRadioAdapter.AvailViewHolder> {
    /**
     * The caller's list is used directly. Choose flags are written onto its beans as the selection
     * changes.
     */
    private final List<OrderCanChangeBean> mData;
    private final Activity mContext;

    public interface MyCallBack {
        void myBack(int position);
    }

    /**
     * 记录当前选中的位置
     */
    private int mSelectedPos = -1;

    /**
     * This map belongs to the caller and is keyed by passenger name. Two passengers with the same
     * name share one key, so the later put replaces the earlier id.
     */
    private Map<String, String> orderMap;

    /**
     * A selectedPos of -1 means nothing is chosen yet. Any other value must be a valid index into
     * data, because its bean is marked chosen at once.
     */
    public OrderChangeRadioAdapter(Activity context, List<OrderCanChangeBean> data, int selectedPos, Map<String, String> orderMap) {
        mContext = context;
        mData = data;
        mSelectedPos = selectedPos;
        if (selectedPos != -1) {
            mData.get(selectedPos).setChoose(true);
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isChoose()) {
            }
        }

        this.orderMap = orderMap;
    }

    @Override
    public AvailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_change_layout, parent, false);
        return new AvailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AvailViewHolder holder, final int position) {

        // The position captured here is used by the click listener below. notifyItemChanged
        // rebinds a row and gives the listener a fresh position.
        final OrderCanChangeBean data = mData.get(position);
        holder.orderPeopleName.setText(data.getName());
        holder.orderTicketType.setText(data.getTicketTypeDesc());
        holder.orderPeopleId.setText(data.getIdCard());
        final ImageView icon = holder.chooseIcon;
        // The image is drawn from the flag as it stands before the reset below.
        if (data.isChoose()) {
            icon.setImageResource(R.drawable.choose_ride_peple);
        } else {
            icon.setImageResource(R.drawable.unchoose_ride_people_icon);
        }

        // This changes only the stored flag. The row at mSelectedPos keeps choose true if it was
        // already set, and every other bound row is cleared to false.
        if (position == mSelectedPos && mData.get(position).isChoose()) {
            data.setChoose(true);
        } else {
            data.setChoose(false);
        }

        // The selected row's icon is disabled, while every other row's icon is enabled so it can
        // take the selection.
        if (mSelectedPos != position) {
            icon.setEnabled(true);
            icon.setClickable(true);
            icon.setFocusable(true);
        } else {
            icon.setEnabled(false);
            icon.setClickable(false);
            icon.setFocusable(false);
        }

        holder.chooseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the already selected row are ignored, so the selection can move but
                // never be cleared here.
                if (mSelectedPos != position) {
                    // With nothing selected, the first tap only adds the new row: its name and id
                    // go into orderMap, and the row is redrawn.
                    if (mSelectedPos == -1) {
                        mSelectedPos = position;
                        mData.get(mSelectedPos).setChoose(true);
                        orderMap.put(mData.get(mSelectedPos).getName(), mData.get(mSelectedPos).getId());
                        notifyItemChanged(mSelectedPos);
                    } else {
                        //点击不同的 item 需要先取消之前选中的状态，记录当前选中的位置，并将当前选中位置的状态更改，最后调用 notifyItemChanged() 更新 UI
                        mData.get(mSelectedPos).setChoose(false);
                        // Example: with row 2 selected, a tap on row 5 clears row 2's flag and
                        // removes its name from orderMap. Row 2 is redrawn, then mSelectedPos
                        // becomes 5. Row 5's name and id are added, its flag is set, and it is
                        // redrawn.
                        orderMap.remove(mData.get(mSelectedPos).getName());
                        notifyItemChanged(mSelectedPos);

                        // mSelectedPos must move before the put and the second notifyItemChanged,
                        // so that both act on the newly tapped row.
                        mSelectedPos = position;

                        orderMap.put(mData.get(mSelectedPos).getName(), mData.get(mSelectedPos).getId());

                        mData.get(mSelectedPos).setChoose(true);

                        notifyItemChanged(mSelectedPos);


                    }

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mData == null ? 0 : mData.size();
    }

    private MyCallBack mBack;

    private void setMyCallBack(MyCallBack back) {
        mBack = back;
    }


    /**
     * Holds the four views of one row. ButterKnife.bind fills the annotated fields from the
     * inflated item view.
     */
    class AvailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_icon)
        ImageView chooseIcon;
        @BindView(R.id.order_people_name)
        TextView orderPeopleName;
        @BindView(R.id.order_ticket_type)
        TextView orderTicketType;
        @BindView(R.id.order_people_id)
        TextView orderPeopleId;

        public AvailViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes every field ready before onBindViewHolder first
            // uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
