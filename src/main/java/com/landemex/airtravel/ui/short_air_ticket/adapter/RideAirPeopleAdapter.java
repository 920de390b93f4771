/*
 * Adapts a list of ContactBean passengers to ListView rows that show a name with person type, an
 * id card number and a delete toggle. getView reuses rows through a tagged ViewHolder, resets the
 * toggle to its closed state, fills in the text, and hides the divider on the last row. Tapping
 * the icon switches the row between showing and hiding its delete button. Tapping the button
 * reports the row position to the registered OnClickDeleteListener.
 */
package com.landemex.airtravel.ui.short_air_ticket.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landemex.airtravel.R;
import com.landemex.airtravel.model.ContactBean;

import java.util.ArrayList;

public class RideAirPeopleAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private Context context;
  /**
   * Held by reference; getCount and getView read it on every call, so it must not be null.
   */
  private ArrayList<ContactBean> datas;
  private OnClickDeleteListener onClickDeleteListener;

  public RideAirPeopleAdapter(Context context, ArrayList<ContactBean> datas) {
    this.context = context;
    this.datas = datas;
    inflater = LayoutInflater.from(context);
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
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.ride_air_people_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    final ViewHolder finalHolder = holder;
    final ContactBean bean = datas.get(position);

    // Only the last row hides its divider; every other row makes it visible again, since a
    // recycled row may have been the last one before.
    if(position == (datas.size() - 1)){
      holder.line.setVisibility(View.GONE);
    }else{
      holder.line.setVisibility(View.VISIBLE);
    }

    // 把之前状态清空
    holder.isDeleteIcon.setImageResource(R.drawable.delete);
    // Any open delete state left over from the row this view showed earlier is dropped, so every
    // row starts closed after a rebind or a list refresh.
    holder.deleteBtn.setVisibility(View.INVISIBLE);
    // 赋值
    holder.rideAirPeopleName.setText(bean.getName() + "(" + bean.getPersonTypeDesc() + ")");
    // The name line shows the name followed by the person type in parentheses, so name "X" and
    // type "Y" give "X(Y)".
    holder.rideAirPeopleId.setText(bean.getIdCard());

    holder.isDeleteIcon.setOnClickListener(new View.OnClickListener() {
      @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
      @Override
      public void onClick(View v) {
        // The state is read from the icon itself. If it shows the cancel drawable the row is open,
        // so it closes; otherwise it opens. Comparing constant states matches drawables loaded
        // from the same resource.
        if (finalHolder.isDeleteIcon.getDrawable().getConstantState().equals(
            context.getResources().getDrawable(R.drawable.ride_air_people_cancel).getConstantState())) {
          finalHolder.isDeleteIcon.setImageResource(R.drawable.delete);
          finalHolder.deleteBtn.setVisibility(View.INVISIBLE);

        } else {
          finalHolder.isDeleteIcon.setImageResource(R.drawable.ride_air_people_cancel);
          finalHolder.deleteBtn.setVisibility(View.VISIBLE);
        }
      }
    });

    // 删除按钮
    holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // position is the one captured when the row was bound; with no listener set the tap does
        // nothing, and the adapter itself never removes the entry.
        if (onClickDeleteListener != null) {
          onClickDeleteListener.onClickDelete(position);
        }
      }
    });

    return convertView;
  }

  static class ViewHolder {

    @BindView(R.id.is_delete_icon)
    ImageView isDeleteIcon;
    @BindView(R.id.delete_btn)
    TextView deleteBtn;
    @BindView(R.id.ride_air_people_name)
    TextView rideAirPeopleName;
    @BindView(R.id.ride_air_people_id)
    TextView rideAirPeopleId;
    @BindView(R.id.line)
    View line;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
    this.onClickDeleteListener = onClickDeleteListener;
  }

  public interface OnClickDeleteListener {

    /**
     * Receives the position of the row whose delete button was tapped.
     */
    void onClickDelete(int position);
  }

}
