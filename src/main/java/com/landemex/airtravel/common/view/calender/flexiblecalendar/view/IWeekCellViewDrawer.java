package com.landemex.airtravel.common.view.calender.flexiblecalendar.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * 描述： 绘制日历布局的一个单元格子, 头部周的单元格子
 */
public interface IWeekCellViewDrawer extends ICellViewDrawer
{
    /**
     * 获取周的单元格的名字
     * 实现类可以根据自身的语言环境来获取对应的周儿名字
     *
     * @param weekType 周的类型
     *
     * @param weekName 默认的周儿名字，不需要设置不同的local的时候可以直接return
     * @return 返回对应weekType的周儿的名字
     */
    public String getWeekDayName(int weekType, String weekName);

    /**
     * 这个方法必须要返回一个不为空的BaseCellView的实现类的实例
     *
     * @param position   单元格位置
     * @param cellView   可复用的单元格view
     * @param cellsScope 父容器
     * @return 返回drawer认为合适的view
     */
    public BaseCellView getCellView(int position, View cellView, ViewGroup cellsScope);
}
