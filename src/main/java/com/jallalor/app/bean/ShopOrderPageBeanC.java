/*
 * Holds a page of orders in the same shape as ShopOrderPageBean, with its own entry type. That
 * entry type adds nothing to the base entry. Even so, a List of one entry type can't be assigned
 * where the other is expected.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ShopOrderPageBeanC {
    private int pages;
    private List<ShopOrderPageBeanC.ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ShopOrderPageBeanC.ListBean> getList() {
        return list;
    }

    /** An order of status 3, with the fields an order has in the other lists. */
    public static class ListBean extends ShopOrderPageBean.ListBean {
    }
}
