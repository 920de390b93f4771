package com.landemex.airtravel.common.view.calender.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.exception.HighValueException;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.BaseCellView;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.IDateCellViewDrawer;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.IWeekCellViewDrawer;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.view.SquareCellView;

import java.util.Calendar;

/**
 * 月历控件：一行星期名，下面是当月的6周日期格
 * <p>
 * One month shows at a time, in six weeks from Sunday to Saturday; the days of the previous and
 * next month that fill the first and last weeks are cells of type OUTSIDE_MONTH and cannot be
 * picked. The cells come from the CalendarView given to setCalendarView (a SquareCellView per
 * cell without one). A click on a day of the month selects it and reports it through
 * OnDateClickListener; moveToNextMonth and moveToPreviousMonth change the month and report it
 * through OnMonthChangeListener. setDisplayYear and setDisplayMonth only take effect at the next
 * refreshData. Months are 0-based (0 is January) everywhere, as in java.util.Calendar.
 */
public class FlexibleCalendarView extends LinearLayout {

    /**
     * Direction passed to onMonthChange: towards earlier months.
     */
    public static final int LEFT = 0;
    /**
     * Direction passed to onMonthChange: towards later months.
     */
    public static final int RIGHT = 1;

    private static final int DAYS_PER_WEEK = 7;
    private static final int WEEKS = 6;
    private static final int FIRST_DAY_OF_WEEK = Calendar.SUNDAY;
    /**
     * Default weekday names, Sunday first, handed to getDayOfWeekDisplayValue.
     */
    private static final String[] WEEKDAY_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Draws the cells of the calendar.
     */
    public interface CalendarView {
        /**
         * The cell of one date.
         *
         * @param position    0 to 41, row by row from the first cell of the first week
         * @param convertView the cell shown there before, to reuse, or null
         * @param parent      the week row the cell goes in
         * @param cellType    one of the BaseCellView types; OUTSIDE_MONTH (5) for a day of
         *                    another month
         * @return the cell; the calendar sets its text and type afterwards
         */
        BaseCellView getCellView(int position, View convertView, ViewGroup parent, int cellType);

        /**
         * The cell of one weekday name in the header.
         *
         * @param position 0 to 6, from the left
         */
        BaseCellView getWeekdayCellView(int position, View convertView, ViewGroup parent);

        /**
         * The text of a weekday in the header.
         *
         * @param dayOfWeek    Calendar.SUNDAY to Calendar.SATURDAY
         * @param defaultValue the calendar's own name for it, "日" to "六"
         */
        String getDayOfWeekDisplayValue(int dayOfWeek, String defaultValue);
    }

    public interface OnMonthChangeListener {
        /**
         * @param direction LEFT after moveToPreviousMonth, RIGHT after moveToNextMonth
         */
        void onMonthChange(int year, int month, int direction);
    }

    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    private final DateCellViewImpl dateCellDrawer;
    private final WeekdayCellViewImpl weekdayCellDrawer;
    private final LinearLayout weekdayRow;
    private final LinearLayout[] weekRows = new LinearLayout[WEEKS];
    private final BaseCellView[] weekdayCells = new BaseCellView[DAYS_PER_WEEK];
    private final BaseCellView[] dateCells = new BaseCellView[WEEKS * DAYS_PER_WEEK];

    private OnMonthChangeListener onMonthChangeListener;
    private OnDateClickListener onDateClickListener;

    private int displayYear;
    private int displayMonth;
    /**
     * The selected date, or selectedYear -1 while none is selected.
     */
    private int selectedYear = -1;
    private int selectedMonth;
    private int selectedDay;

    public FlexibleCalendarView(Context context) {
        this(context, null);
    }

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexibleCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        dateCellDrawer = new DateCellViewImpl(context);
        weekdayCellDrawer = new WeekdayCellViewImpl(context);
        Calendar today = Calendar.getInstance();
        displayYear = today.get(Calendar.YEAR);
        displayMonth = today.get(Calendar.MONTH);

        weekdayRow = newRow(context);
        addView(weekdayRow);
        for (int i = 0; i < WEEKS; i++) {
            weekRows[i] = newRow(context);
            addView(weekRows[i]);
        }
        refreshData();
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Sets what draws the cells. All cells are then made anew by it, with no view to reuse.
     */
    public void setCalendarView(CalendarView calendarView) {
        dateCellDrawer.setCalendarView(calendarView);
        weekdayCellDrawer.setCalendarView(calendarView);
        weekdayRow.removeAllViews();
        for (LinearLayout row : weekRows) {
            row.removeAllViews();
        }
        for (int i = 0; i < weekdayCells.length; i++) {
            weekdayCells[i] = null;
        }
        for (int i = 0; i < dateCells.length; i++) {
            dateCells[i] = null;
        }
        refreshData();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.onMonthChangeListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.onDateClickListener = listener;
    }

    /**
     * Sets the year to show at the next refreshData.
     */
    public void setDisplayYear(int year) {
        this.displayYear = year;
    }

    /**
     * Sets the month (0 to 11) to show at the next refreshData.
     *
     * @throws HighValueException when month is above 11
     */
    public void setDisplayMonth(int month) {
        if (month > Calendar.DECEMBER) {
            throw new HighValueException("month must be 0 to 11, was " + month);
        }
        if (month < Calendar.JANUARY) {
            throw new IllegalArgumentException("month must be 0 to 11, was " + month);
        }
        this.displayMonth = month;
    }

    public void moveToNextMonth() {
        moveMonths(1, RIGHT);
    }

    public void moveToPreviousMonth() {
        moveMonths(-1, LEFT);
    }

    private void moveMonths(int months, int direction) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(displayYear, displayMonth, 1);
        calendar.add(Calendar.MONTH, months);
        displayYear = calendar.get(Calendar.YEAR);
        displayMonth = calendar.get(Calendar.MONTH);
        refreshData();
        if (onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(displayYear, displayMonth, direction);
        }
    }

    /**
     * Draws the shown month again: the header, then every date cell through the cell drawer.
     */
    public void refreshData() {
        for (int i = 0; i < DAYS_PER_WEEK; i++) {
            int dayOfWeek = (FIRST_DAY_OF_WEEK - 1 + i) % DAYS_PER_WEEK + 1;
            BaseCellView old = weekdayCells[i];
            if (old != null) {
                old.resetTextColor();
            }
            BaseCellView cell = weekdayCellDrawer.getCellView(i, old, weekdayRow);
            placeCell(weekdayRow, i, old, cell);
            weekdayCells[i] = cell;
            cell.setText(weekdayCellDrawer.getWeekDayName(dayOfWeek, WEEKDAY_NAMES[dayOfWeek - 1]));
            cell.setCellType(BaseCellView.REGULAR);
        }

        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(displayYear, displayMonth, 1);
        int offset = (day.get(Calendar.DAY_OF_WEEK) - FIRST_DAY_OF_WEEK + DAYS_PER_WEEK) % DAYS_PER_WEEK;
        day.add(Calendar.DAY_OF_MONTH, -offset);
        for (int position = 0; position < dateCells.length; position++) {
            final int year = day.get(Calendar.YEAR);
            final int month = day.get(Calendar.MONTH);
            final int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
            int cellType = cellType(year, month, dayOfMonth, today);
            LinearLayout row = weekRows[position / DAYS_PER_WEEK];
            BaseCellView old = dateCells[position];
            if (old != null) {
                old.resetTextColor();
            }
            BaseCellView cell = dateCellDrawer.getCellView(position, old, row, cellType);
            placeCell(row, position % DAYS_PER_WEEK, old, cell);
            dateCells[position] = cell;
            cell.setText(String.valueOf(dayOfMonth));
            cell.setCellType(cellType);
            if (cellType == BaseCellView.OUTSIDE_MONTH) {
                cell.setOnClickListener(null);
                cell.setClickable(false);
            } else {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDate(year, month, dayOfMonth);
                    }
                });
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void selectDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        refreshData();
        if (onDateClickListener != null) {
            onDateClickListener.onDateClick(year, month, day);
        }
    }

    private int cellType(int year, int month, int day, Calendar today) {
        if (year != displayYear || month != displayMonth) {
            return BaseCellView.OUTSIDE_MONTH;
        }
        boolean isToday = year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH)
                && day == today.get(Calendar.DAY_OF_MONTH);
        boolean isSelected = year == selectedYear && month == selectedMonth && day == selectedDay;
        if (isSelected) {
            return isToday ? BaseCellView.SELECTED_TODAY : BaseCellView.SELECTED;
        }
        return isToday ? BaseCellView.TODAY : BaseCellView.REGULAR;
    }

    /**
     * Puts cell at index of row in place of old; the cells share the row's width equally.
     */
    private static void placeCell(LinearLayout row, int index, View old, View cell) {
        if (cell == old) {
            return;
        }
        if (old != null) {
            row.removeView(old);
        }
        if (cell.getParent() instanceof ViewGroup) {
            ((ViewGroup) cell.getParent()).removeView(cell);
        }
        row.addView(cell, Math.min(index, row.getChildCount()),
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * A plain square cell, used while no CalendarView is set or when it gives no cell.
     */
    private static BaseCellView defaultCell(Context context, View convertView, int textSizeRes) {
        if (convertView instanceof BaseCellView) {
            return (BaseCellView) convertView;
        }
        SquareCellView cell = new SquareCellView(context);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSizeRes));
        return cell;
    }

    /**
     * Hands the date cells to CalendarView.getCellView.
     */
    private static class DateCellViewImpl implements IDateCellViewDrawer {
        private final Context context;
        private CalendarView calendarView;

        DateCellViewImpl(Context context) {
            this.context = context;
        }

        @Override
        public void setCalendarView(CalendarView calendarView) {
            this.calendarView = calendarView;
        }

        @Override
        public BaseCellView getCellView(int position, View cellView, ViewGroup cellsScope, int cellState) {
            BaseCellView cell = null;
            if (calendarView != null) {
                cell = calendarView.getCellView(position, cellView, cellsScope, cellState);
            }
            return cell != null ? cell : defaultCell(context, cellView, R.dimen.calendar_day_text_size);
        }
    }

    /**
     * Hands the header cells and names to CalendarView.getWeekdayCellView and
     * getDayOfWeekDisplayValue.
     */
    private static class WeekdayCellViewImpl implements IWeekCellViewDrawer {
        private final Context context;
        private CalendarView calendarView;

        WeekdayCellViewImpl(Context context) {
            this.context = context;
        }

        @Override
        public void setCalendarView(CalendarView calendarView) {
            this.calendarView = calendarView;
        }

        @Override
        public String getWeekDayName(int weekType, String weekName) {
            if (calendarView == null) {
                return weekName;
            }
            String name = calendarView.getDayOfWeekDisplayValue(weekType, weekName);
            return name != null ? name : weekName;
        }

        @Override
        public BaseCellView getCellView(int position, View cellView, ViewGroup cellsScope) {
            BaseCellView cell = null;
            if (calendarView != null) {
                cell = calendarView.getWeekdayCellView(position, cellView, cellsScope);
            }
            return cell != null ? cell : defaultCell(context, cellView, R.dimen.calendar_week_text_size);
        }
    }
}
