/*
 * Holds a list of picture tags, each TagListBean pairing an int id with a name, read only through
 * getters.
 */
package com.jallalor.app.bean;

import java.util.List;

public class ResponseSeriesPicType {
    private List<ResponseSeriesPicType.TagListBean> tagList;

    public List<ResponseSeriesPicType.TagListBean> getTagList() {
        return tagList;
    }

    public static class TagListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
