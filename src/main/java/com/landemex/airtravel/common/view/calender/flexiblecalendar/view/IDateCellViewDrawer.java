package com.landemex.airtravel.common.view.calender.flexiblecalendar.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * 描述： 绘制日历布局的一个单元格子
 */
public interface IDateCellViewDrawer extends  ICellViewDrawer{


	/**
	 * 这个方法必须返回一个继承了BaseCellView的实例
	 *
	 * @param position   单元格位置
	 * @param cellView   可复用的单元格view
	 * @param cellsScope 父容器
	 * @param cellState 单元格的状态
	 * @return 返回drawer认为合适的view
	 */
	public BaseCellView getCellView(int position, View cellView, ViewGroup cellsScope, int cellState);



}
