/*
 * Shows a calendar list and handles the day the user taps in one of two ways. If the launching
 * intent's action is "order_change", it adds the date and providerId to the incoming extras and
 * opens FlightListActivity. Otherwise it returns the day under ORDER_DAY as the result and closes.
 * It stays registered on EventBus from onCreate to onDestroy, so an Integer -1 posted from
 * elsewhere closes it.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.utils.DateUtils;
import com.landemex.airtravel.common.view.calender.CalendarListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarSelectorActivity extends BaseActivity    {
	private ListView listView;
	private String orderDay;
	public static final String ORDER_DAY = "order_day";

	private int daysOfSelect;
	public static final String DAYS_OF_SELECT = "days_of_select";


	/**
	 * 机票改签行为
	 */
	private String mAction;
	/**
	 * 机票改签数据
	 */
	private Bundle mBundle;
	private String providerId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_selector);
		EventBus.getDefault().register(this);

		this.initNav();

		orderDay = getIntent().getStringExtra(ORDER_DAY);
		if (TextUtils.isEmpty(orderDay)) {
			// When the caller passes no day or an empty one, the adapter starts from
			// DateUtils.getDate(1).
			orderDay = DateUtils.getDate(1);
		}

		listView = findViewById(R.id.lv_calendar);

		CalendarListAdapter adapter = new CalendarListAdapter(this, 365, orderDay);
		listView.setAdapter(adapter);
		adapter.setOnCalendarOrderListener(new CalendarListAdapter.OnCalendarOrderListener() {

			@Override
			public void onOrder(String info) {
				if ("order_change".equals(mAction)) {
					// The third "-"-separated part of info must parse as an integer, or parseInt
					// throws.
					String day= info.split("-")[2];
					String result = info;
					if (Integer.parseInt(day) < 10 )
					{
						result= info.split("-")[0]+"-"+info.split("-")[1]+"-"+info.split("-")[2];
					}
					// mBundle holds the launching intent's own extras; initOrderChange fills it
					// after this listener is set, which works because the callback only runs on a
					// later tap.
					mBundle.putString("date", result);
					mBundle.putString("providerId", providerId);
					Intent intent = new Intent(mContext, FlightListActivity.class);
					intent.setAction("from_order_change");
					intent.putExtras(mBundle);
					startActivity(intent);
				} else {
					// In ordinary mode the tapped day goes back to the caller unchanged.
					Intent intent = new Intent();
					intent.putExtra(ORDER_DAY, info);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		initOrderChange();
	}

	private void initOrderChange() {
		mAction = getIntent().getAction();
		mBundle = getIntent().getExtras();
		providerId = getIntent().getStringExtra("providerId");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void finishEvent(Integer finishFlag) {
		// Only -1 finishes the screen; any other Integer posted on the bus is ignored.
		if (-1 == finishFlag.intValue()) {
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate, so a finished screen no longer receives finish
		// events.
		EventBus.getDefault().unregister(this);
	}

}
