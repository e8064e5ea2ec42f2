/*
 * Holds one page of market entries: a ListBean list together with pages, total and a lastPage
 * flag. Unlike most beans in this package, ListBean has setters for several fields, so an entry
 * can be built or changed by hand as well as filled from a response.
 */
package com.jallalor.app.bean;

import java.util.ArrayList;
import java.util.List;

public class ResponseMarketLise {
    private int pages;
    private List<ResponseMarketLise.ListBean> list;
    private int total;
    /**
     * lastPage is a boolean defaulting to false, so a response that never sets it reads as having
     * more pages to come.
     */
    private boolean lastPage;

    public int getPages() {
        return pages;
    }

    public List<ResponseMarketLise.ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public static class ListBean {
        /**
         * flag has both a setter and a getter, so it can be toggled on an entry after the entry is
         * filled.
         */
        private boolean flag;
        private int id;
        private String title;
        private String pic;
        private String url;
        private String description;
        private int framesNum;
        private int dealersId;
        private int template;
        private int picType;
        private int marketType;
        private String marketName;
        /**
         * titleList is declared as ArrayList while pics is a List, so getTitleList hands back the
         * concrete type.
         */
        private ArrayList<String> titleList;
        /**
         * daysRemaining is an int defaulting to 0, so an entry never filled reads as zero days.
         */
        private int daysRemaining;
        /**
         * publishTime is kept as a String, so any date arithmetic needs it parsed first.
         */
        private String publishTime;
        private List<String> pics;
        private String desc;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getFramesNum() {
            return framesNum;
        }

        public void setFramesNum(int framesNum) {
            this.framesNum = framesNum;
        }

        public void setDealersId(int dealersId) {
            this.dealersId = dealersId;
        }

        public int getTemplate() {
            return template;
        }

        public void setTemplate(int template) {
            this.template = template;
        }

        public int getPicType() {
            return picType;
        }

        public int getMarketType() {
            return marketType;
        }

        public String getMarketName() {
            return marketName;
        }

        public ArrayList<String> getTitleList() {
            return titleList;
        }

        public int getDaysRemaining() {
            return daysRemaining;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getDesc() {
            return desc;
        }
    }
}
