/*
 * Serializable holder for two public String fields, order_id and orderInfo, both null until
 * assigned.
 */
package com.jallalor.app.bean;

import java.io.Serializable;

public class ZhifubaoInfo implements Serializable {
    public String order_id;
    public String orderInfo;

}
