package com.landemex.airtravel.common.view.calender.flexiblecalendar.entity;

/**
 * @描述：统一的事件接口
 */
public interface  Event
{
    /**
     * @return 返回事件的颜色
     */
    int getColor();
}
