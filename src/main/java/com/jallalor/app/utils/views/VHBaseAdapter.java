package com.jallalor.app.utils.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Supplies a table's column and row counts, cell views, title views, footer view and row click
 * handling to the view that draws it.
 */
public interface VHBaseAdapter {

    /**
     * 获得表格标题内容列数
     *
     * @return int
     */
    int getContentColumn();

    /**
     * 获得水平滚动条数据对象集合的某项
     * rows 表格中行
     *
     * @param rows
     * @return Object
     */
    public Object getItem(int rows);

    /**
     * 获得表格内容 行 的总数
     *
     * @return
     */
    int getContentRows();

    /**
     * 获得表格内容的视图单元
     *
     * @param rows
     * @param column
     * @param convertView
     * @param parent
     * @return
     */
    public View getTableCellView(int rows, int column, View convertView,
                                 ViewGroup parent);

    /**
     * 获得表格左上角标题
     *
     * @param parent
     * @return
     */
    public View getTitleView(int column, ViewGroup parent);

    /**
     * 获得表格内容标题行的视图单元
     *
     * @param rows
     * @param convertView
     * @return
     */
    public View getTableRowTitlrView(int rows, View convertView);

    /**
     * 添加table view的脚部布局
     *
     * @param parent
     * @return
     */
    public View getFooterView(ListView parent);

    /**
     * 点击表格内容的某一行处理事件
     *
     * @param row
     */
    public void OnClickContentRowItem(int row, View view);
}
