/*
 * Holds a result list of points, each with x and y as doubles. A reader checks the list for null
 * and its size before taking a point.
 */
package com.jallalor.app.bean;

import java.util.List;

public class BdGeoConvertResponse {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private double x;
        private double y;

        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }
    }
}
