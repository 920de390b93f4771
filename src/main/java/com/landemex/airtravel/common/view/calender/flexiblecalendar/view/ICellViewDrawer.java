package com.landemex.airtravel.common.view.calender.flexiblecalendar.view;

import com.landemex.airtravel.common.view.calender.flexiblecalendar.FlexibleCalendarView;

/**
 * 描述： 绘制日历布局的一个单元格子
 */
public interface ICellViewDrawer
{
    /**
     * 设置所属的CalendarView，不需要请忽略
     *
     * @param calendarView CalendarView
     */
    public void setCalendarView(
            FlexibleCalendarView.CalendarView calendarView);

}
