/*
 * Shows a scrolling list of month grids for picking one day inside a fixed range. The constructor
 * parses the start day, derives the last selectable day and collects the first day of every month
 * that the range touches. getView reuses one MonthHolder per item view, and bindMonth fills its
 * cells by comparing yyyyMMdd integer keys against the range and the selection. A click stores the
 * new key in the shared selectedDay, rebinds every visible month and then notifies the listener.
 */
package com.landemex.airtravel.common.view.calender;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.BaseCellView;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.SquareCellView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 按月排列的日历列表：每行一个月，可选的日期从传入的那天起共days天
 * <p>
 * The list starts at the month of the given day and ends at the month of its last selectable
 * day. Days before the given day or after the range are shown grey and cannot be picked; the
 * given day starts selected, drawn as a filled circle. Day cells are square SquareCellViews. A click on a selectable day selects it and reports it to
 * OnCalendarOrderListener as "yyyy-MM-dd", zero-padded ("2018-05-03").
 */
public class CalendarListAdapter extends BaseAdapter {

    private static final int DAYS_PER_WEEK = 7;
    /**
     * A month needs at most six week rows: 31 days starting on a Saturday give offset 6, and 6 +
     * 31 = 37 cells, which is six rows.
     */
    private static final int MAX_WEEKS = 6;

    public interface OnCalendarOrderListener {
        /**
         * @param day the picked day as "yyyy-MM-dd"
         */
        void onOrder(String day);
    }

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The first day of each month shown.
     */
    private final List<Calendar> months = new ArrayList<>();
    /**
     * First and last selectable day, and the selected one, as yyyyMMdd numbers.
     */
    private final int firstDay;
    private final int lastDay;
    private int selectedDay;
    private OnCalendarOrderListener onCalendarOrderListener;

    private final int normalColor;
    private final int disabledColor;
    /**
     * Only cells inside the range carry an Integer tag, so grey and blank cells do nothing even if
     * a click reaches them. notifyDataSetChanged rebinds all visible months, which moves the
     * circle off the previously selected day.
     */
    private final View.OnClickListener dayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (!(tag instanceof Integer)) {
                return;
            }
            int key = (Integer) tag;
            selectedDay = key;
            notifyDataSetChanged();
            if (onCalendarOrderListener != null) {
                onCalendarOrderListener.onOrder(format(key));
            }
        }
    };

    /**
     * @param days how many days can be picked, counting day itself; at least 1
     * @param day  the first selectable day, "yyyy-MM-dd"; today when it cannot be read
     */
    public CalendarListAdapter(Context context, int days, String day) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        Calendar start = parse(day);
        Calendar end = (Calendar) start.clone();
        // With days = 1, end equals start; with days = 30 from 2018-05-03, 29 days are added and
        // end is 2018-06-01.
        end.add(Calendar.DAY_OF_MONTH, Math.max(days, 1) - 1);
        // yyyyMMdd keys sort in the same order as the dates, so the plain integer comparisons
        // below are enough.
        firstDay = key(start);
        lastDay = key(end);
        selectedDay = firstDay;

        Calendar month = (Calendar) start.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // The loop compares the first of each month with lastDay. For a lastDay of 20180601, May
        // (20180501) and June (20180601) are added, and July (20180701) stops it. Calendar.add
        // rolls December over into January of the next year.
        while (key(month) <= lastDay) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }

        normalColor = ContextCompat.getColor(context, R.color.black);
        disabledColor = ContextCompat.getColor(context, R.color.gray_5);
    }

    public void setOnCalendarOrderListener(OnCalendarOrderListener listener) {
        this.onCalendarOrderListener = listener;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    /**
     * The first day of the month at position.
     */
    @Override
    public Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthHolder holder;
        if (convertView == null) {
            // A fresh item view gets its holder once; a recycled one keeps its cells, and
            // bindMonth overwrites every cell.
            convertView = inflater.inflate(R.layout.calendar_month_item, parent, false);
            holder = new MonthHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MonthHolder) convertView.getTag();
        }
        bindMonth(holder, months.get(position));
        return convertView;
    }

    private void bindMonth(MonthHolder holder, Calendar first) {
        int year = first.get(Calendar.YEAR);
        int month = first.get(Calendar.MONTH);
        holder.title.setText(year + "年" + (month + 1) + "月");
        // The offset counts blank cells before day 1 in a week that starts on Sunday. If the first
        // is a Tuesday, (3 - 1 + 7) % 7 = 2.
        int offset = (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + DAYS_PER_WEEK) % DAYS_PER_WEEK;
        int daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling division gives the rows actually used: offset 2 with 31 days gives (2 + 31 + 6)
        // / 7 = 5, so the sixth row is hidden.
        int weeks = (offset + daysInMonth + DAYS_PER_WEEK - 1) / DAYS_PER_WEEK;
        for (int week = 0; week < MAX_WEEKS; week++) {
            holder.weeks[week].setVisibility(week < weeks ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < holder.cells.length; i++) {
            BaseCellView cell = holder.cells[i];
            // Cell i holds day i - offset + 1; with offset 2, cell 2 is day 1 and cells 0 and 1
            // are blank.
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                bindBlank(cell);
                continue;
            }
            int key = year * 10000 + (month + 1) * 100 + dayOfMonth;
            cell.setText(String.valueOf(dayOfMonth));
            if (key < firstDay || key > lastDay) {
                // Out-of-range days still show their number, but in grey, and lose tag and
                // listener so they cannot be picked.
                cell.setCellType(BaseCellView.REGULAR);
                cell.setTextColor(disabledColor);
                cell.setTag(null);
                cell.setOnClickListener(null);
                cell.setClickable(false);
            } else if (key == selectedDay) {
                // The selected type draws the circle and turns the text white.
                cell.setCellType(BaseCellView.SELECTED);
                cell.setTag(key);
                cell.setOnClickListener(dayClickListener);
            } else {
                // The text colour is set again because a recycled cell may have been grey or
                // selected in another month.
                cell.setCellType(BaseCellView.REGULAR);
                cell.setTextColor(normalColor);
                cell.setTag(key);
                cell.setOnClickListener(dayClickListener);
            }
        }
    }

    /**
     * Blank cells are cleared completely so that a recycled cell keeps no day, tag or listener
     * from a previous month.
     */
    private static void bindBlank(BaseCellView cell) {
        cell.setText("");
        cell.setCellType(BaseCellView.REGULAR);
        cell.setTag(null);
        cell.setOnClickListener(null);
        cell.setClickable(false);
    }

    private static Calendar parse(String day) {
        Calendar calendar = Calendar.getInstance();
        if (day != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Strict parsing rejects impossible dates such as "2018-02-30", and both those dates
            // and a null day fall back to today.
            format.setLenient(false);
            try {
                Date date = format.parse(day.trim());
                calendar.setTime(date);
            } catch (ParseException e) {
                calendar = Calendar.getInstance();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // clear() drops the time of day, so the result is midnight on that date and keys and
        // clones compare on the date alone.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return calendar;
    }

    private static int key(Calendar calendar) {
        // For example, 2018-05-03 gives 2018 * 10000 + 5 * 100 + 3 = 20180503.
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static String format(int key) {
        // The reverse of key: 20180503 splits into 2018, 5 and 3, which print as "2018-05-03".
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", key / 10000, key / 100 % 100, key % 100);
    }

    /**
     * The views of one month: MAX_WEEKS rows of seven day cells, made once per item view.
     */
    private class MonthHolder {
        final TextView title;
        final LinearLayout[] weeks = new LinearLayout[MAX_WEEKS];
        final BaseCellView[] cells = new BaseCellView[MAX_WEEKS * DAYS_PER_WEEK];

        /**
         * The rows are built in code inside calendar_month_weeks, and each cell is stored at week
         * * 7 + column, which is the index bindMonth uses. A zero width with weight 1 splits each
         * row evenly among its seven cells.
         */
        MonthHolder(View view) {
            title = view.findViewById(R.id.calendar_month_title);
            LinearLayout weeksView = view.findViewById(R.id.calendar_month_weeks);
            float textSize = context.getResources().getDimension(R.dimen.calendar_day_text_size);
            for (int week = 0; week < MAX_WEEKS; week++) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                weeksView.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                weeks[week] = row;
                for (int i = 0; i < DAYS_PER_WEEK; i++) {
                    SquareCellView cell = new SquareCellView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                    cells[week * DAYS_PER_WEEK + i] = cell;
                }
            }
        }
    }
}
