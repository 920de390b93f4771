/*
 * Shows a list of contacts in a list view, one row per ContactBean. Each row has a left area (name
 * with person type, ID card number and a choice icon) and a right menu with edit and delete of a
 * width set by the caller. A row's icon shows as chosen when the contact's id is in the index
 * list, and the icon is shown only in add-ride-people mode. Clicks go to one registered listener
 * along with the row position, and left-area clicks are passed on only in that mode. Rows are
 * reused through a ViewHolder stored in each row's tag.
 */
package com.landemex.airtravel.ui.short_air_ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.ContactBean;

import java.util.ArrayList;
import java.util.List;

public class SwipeAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<ContactBean> datas;
    /**
     * Used as a LayoutParams width for the right menu, so it is in pixels.
     */
    private int mRightWidth = 0;
    /**
     * Ids of contacts to mark as chosen, and when it is null no row is marked.
     */
    private ArrayList<String> index;
    /**
     * When false, the choice icon is hidden and clicks on the left area are ignored.
     */
    private boolean isAddRidePeople;
    /**
     * Stays null until set, and while it is null no click does anything.
     */
    private onRightItemClickListener mListener = null;

    /**
     * 传入适配器所需数据,右侧菜单宽度
     * @param ctx
     * @param datas
     * @param rightWidth 右侧菜单的宽度
     */
    public SwipeAdapter(Context ctx, List<ContactBean> datas, int rightWidth,ArrayList<String> index,boolean isAddRidePeople) {
        mContext = ctx;
        this.datas = datas;
        mRightWidth = rightWidth;
        this.index = index;
        this.isAddRidePeople = isAddRidePeople;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order rather than the contact.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and given a holder only when no recycled view is passed in,
        // otherwise the holder comes back from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.add_ride_people_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every call: the left area takes the full row width and the right menu gets
        // mRightWidth beside it.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.itemLeft.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.itemRight.setLayoutParams(lp2);

        final ContactBean bean = datas.get(position);
        // For name X and type Y this shows "X   (Y)", with three spaces before the bracket.
        holder.cusName.setText(bean.getName()+"   ("+bean.getPersonTypeDesc()+")");
        holder.idNumber.setText(bean.getIdCard());
        // Reset to unchosen first, because a recycled row may still show another contact's chosen
        // image.
        holder.chosseIcon.setImageResource(R.drawable.unchoose_ride_people_icon);

        // Linear search that stops at the first matching id. The bean id must not be null here.
        if(index != null)
        for (int i = 0; i < index.size(); i++) {
            if(bean.getId().equals(index.get(i))){
                holder.chosseIcon.setImageResource(R.drawable.choose_ride_peple);
                break;
            }
        }
        if(!isAddRidePeople)
            holder.chosseIcon.setVisibility(View.GONE);
        else
            holder.chosseIcon.setVisibility(View.VISIBLE);

        // A final copy lets the click listener below reach this row's icon.
        final ViewHolder finalHolder = holder;

        // Listeners are set again on every call so that they use this row's position and replace
        // those left over from the view's earlier row.
        holder.itemLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && isAddRidePeople) {
                    // The icon is handed over so the listener can change it directly, and the id
                    // is read from datas when the click happens.
                    mListener.chooseAdd(finalHolder.chosseIcon,datas.get(position).getId(),position);
                }
            }
        });
        //为ViewHolder内的控件设置点击事件
        holder.editTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEditClick(position);
                }
            }
        });
        holder.deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Replaces any earlier listener, and passing null turns the callbacks off.
     */
    public void setOnRightItemClickListener(onRightItemClickListener listener) {
        mListener = listener;
    }

    public interface onRightItemClickListener {
        void chooseAdd(ImageView images,String id,int position);

        void onEditClick(int position);

        void onDeleteClick(int position);
    }


    /**
     * Its fields are filled by SwipeAdapter$ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    static class ViewHolder {
        @BindView(R.id.choose_icon)
        ImageView chosseIcon;
        @BindView(R.id.cus_name)
        TextView cusName;
        @BindView(R.id.id_number)
        TextView idNumber;
        @BindView(R.id.item_left)
        RelativeLayout itemLeft;
        @BindView(R.id.edit_txt)
        TextView editTxt;
        @BindView(R.id.delete_txt)
        TextView deleteTxt;
        @BindView(R.id.item_right)
        LinearLayout itemRight;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
