/*
 * Single-choice list of available coupons. The selected index comes in through the constructor,
 * where -1 means none, and that row's checkbox is drawn checked and disabled. Tapping another
 * row's checkbox moves the selection, redraws the old and new rows, and posts the chosen bean with
 * its position on EventBus. It then finishes the host activity.
 */
package com.landemex.airtravel.ui.coupon.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.coupon.CouponAvailableListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AvailableCouponAdapter extends RecyclerView.Adapter<AvailableCouponAdapter.AvailViewHolder> {
    private final Activity mContext;
    private final List<CouponAvailableListBean> mData;
    /**
     * -1 means nothing is selected; otherwise it is an index into mData whose bean has its
     * selected flag set.
     */
    private int mSelectedPos = -1;
    private MyCallBack mBack;

    /**
     * data must be non-null and mSelectedPos must be -1 or a valid index, since both are
     * dereferenced here.
     */
    public AvailableCouponAdapter(Activity context, List<CouponAvailableListBean> data, int mSelectedPos) {
        mContext = context;
        mData = data;
        this.mSelectedPos = mSelectedPos;
        if (mSelectedPos != -1) {
            mData.get(mSelectedPos).setSelected(true);
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
            }
        }
    }

    @Override
    public AvailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.available_coupon_list_item, parent, false);
        return new AvailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AvailViewHolder holder, final int position) {
        // A row shows checked only when its position matches mSelectedPos and its bean's flag is
        // also set.
        if (position == mSelectedPos && mData.get(position).isSelected()) {
            holder.ivSelect.setChecked(true);
        } else {
            holder.ivSelect.setChecked(false);
        }
        // Disabling the selected row's checkbox keeps a tap on the current choice from reposting
        // it or closing the screen.
        if (mSelectedPos != position) {
            holder.ivSelect.setEnabled(true);
            holder.ivSelect.setClickable(true);
            holder.ivSelect.setFocusable(true);
        }else {
            holder.ivSelect.setEnabled(false);
            holder.ivSelect.setClickable(false);
            holder.ivSelect.setFocusable(false);
        }

        // A new listener is set on each bind so it captures this row's current position.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedPos != position) {
                    // First selection: there is no previous row to clear.
                    if (mSelectedPos == -1) {
                        mSelectedPos = position;
                        mData.get(mSelectedPos).setSelected(true);
                        notifyItemChanged(mSelectedPos);
                    } else {
                        // Example: with row 2 selected, tapping row 5 clears bean 2, redraws row
                        // 2, moves the index to 5, sets bean 5 and redraws row 5.
                        mData.get(mSelectedPos).setSelected(false);
                        notifyItemChanged(mSelectedPos);
                        mSelectedPos = position;
                        mData.get(mSelectedPos).setSelected(true);
                        notifyItemChanged(mSelectedPos);
                    }
                    //优惠券
                    if (mSelectedPos != -1 && mData.get(mSelectedPos).isSelected()) {
                        // Stores the index on the bean so EventBus subscribers know which list
                        // position was chosen.
                        mData.get(mSelectedPos).setPosition(mSelectedPos);
                        EventBus.getDefault().post(mData.get(mSelectedPos));
                    }
                    // Closes the picker activity passed as the context after each new selection.
                    mContext.finish();
                }
            }
        });
        holder.couponBrief.setText(mData.get(position).getBrief());
        // Appending "" turns the value into a String, so setText(CharSequence) is called rather
        // than the int resource-id overload.
        holder.couponMoney.setText(mData.get(position).getParValue() + "");
        holder.couponName.setText(mData.get(position).getCpName());
        holder.couponTermOfValidity.setText(mData.get(position).getEffectiveDates());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, although the constructor already dereferences it.
        return mData == null ? 0 : mData.size();
    }

    private void setMyCallBack(MyCallBack mBack) {
        this.mBack = mBack;
    }

    public interface MyCallBack {
        void myBack(int position);
    }

    class AvailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_money)
        TextView couponMoney;
        @BindView(R.id.coupon_name)
        TextView couponName;
        @BindView(R.id.coupon_brief)
        TextView couponBrief;
        @BindView(R.id.coupon_term_of_validity)
        TextView couponTermOfValidity;
        @BindView(R.id.ivSelect)
        CheckBox ivSelect;
        @BindView(R.id.coupon_root_linea)
        LinearLayout couponRootLinea;

        public AvailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
