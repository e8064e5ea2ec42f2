/*
 * Groups a specification name, a list of ResponseSeriesPicType.TagListBean and a list of string
 * lists under imgs. The getters return the stored lists themselves, so edits made through them
 * change this bean.
 */
package com.jallalor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicsBean implements Serializable {
    private String specNmae;
    private List<ResponseSeriesPicType.TagListBean> tagList;
    private ArrayList<ArrayList<String>> imgs;

    public String getSpecNmae() {
        return specNmae;
    }

    public void setSpecNmae(String specNmae) {
        this.specNmae = specNmae;
    }

    public List<ResponseSeriesPicType.TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<ResponseSeriesPicType.TagListBean> tagList) {
        this.tagList = tagList;
    }

    public ArrayList<ArrayList<String>> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<ArrayList<String>> imgs) {
        this.imgs = imgs;
    }
}
