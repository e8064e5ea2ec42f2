/*
 * One page of the home feed: list holds the items, and pages and pageNum hold the paging state.
 * ListBean gives every item one shape, with flags such as adFlag, template, displayType and
 * mediaType next to the article text, counts and links, so one list can hold items of different
 * kinds. Two constructors and a mix of setters let items be filled all at once, field by field, or
 * left to code that sets fields directly. Fields never filled keep their Java defaults.
 */
package com.jallalor.app.bean;

import java.util.List;

public class HomeNewsArticleBean {
    private List<HomeNewsArticleBean.ListBean> list;
    private int pages;
    /**
     * Read together with pages. For example, pageNum 2 with pages 3 leaves one more page.
     */
    private int pageNum;

    public List<HomeNewsArticleBean.ListBean> getList() {
        return list;
    }

    /**
     * Replaces the page's item list outright; the old list is not merged.
     */
    public void setList(List<HomeNewsArticleBean.ListBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    public static class ListBean {
        private String title;
        private String author;
        private String source;
        private String mark;
        private String img;
        /**
         * The only long field; the counts are ints.
         */
        private long videoLength;
        private String pic;
        private int displayType;
        private int template;
        /**
         * One String, not a list, so several images would have to be split out of the text by the
         * reader.
         */
        private String imgList;
        /**
         * Has a getter but no setter, and neither constructor sets it. It stays false unless it is
         * filled from outside the class.
         */
        private boolean adFlag;
        private int mediaType;
        private int channelId;
        private int id;
        private String url;
        private String sourceUrl;
        private String description;
        private int categoryId;
        private String summary;
        /**
         * The counts are ints that default to 0, so an unset count and a real zero look the same.
         */
        private int praiseCount;
        private int commentCount;
        private int disagreeCount;
        private int creationType;
        private int pvCount;

        /**
         * Leaves every field at its default, for code that fills an item through setters or by
         * setting fields directly.
         */
        public ListBean() {
        }

        /**
         * Sets sixteen fields. author, pic, displayType, template, imgList, adFlag, url and
         * description keep their defaults: null, 0 or false. Callers must pass the arguments in
         * this order. Several neighbours share the int type, such as disagreeCount and
         * commentCount, and swap silently if passed wrongly.
         */
        public ListBean(String summary, String img, int praiseCount, int mediaType, String source, String title,
                        int disagreeCount, int commentCount, String sourceUrl, int creationType, int pvCount, int id,
                        int categoryId, String mark, long videoLength, int channelId) {
            this.summary = summary;
            this.img = img;
            this.praiseCount = praiseCount;
            this.mediaType = mediaType;
            this.source = source;
            this.title = title;
            this.disagreeCount = disagreeCount;
            this.commentCount = commentCount;
            this.sourceUrl = sourceUrl;
            this.creationType = creationType;
            this.pvCount = pvCount;
            this.id = id;
            this.categoryId = categoryId;
            this.mark = mark;
            this.videoLength = videoLength;
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSource() {
            return source;
        }

        public String getMark() {
            return mark;
        }

        public String getImg() {
            return img;
        }

        public long getVideoLength() {
            return videoLength;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getDisplayType() {
            return displayType;
        }

        public void setDisplayType(int displayType) {
            this.displayType = displayType;
        }

        public int getTemplate() {
            return template;
        }

        public void setTemplate(int template) {
            this.template = template;
        }

        public String getImgList() {
            return imgList;
        }

        public void setImgList(String imgList) {
            this.imgList = imgList;
        }

        public boolean isAdFlag() {
            return adFlag;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getSummary() {
            return summary;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getDisagreeCount() {
            return disagreeCount;
        }

        public int getCreationType() {
            return creationType;
        }

        public int getPvCount() {
            return pvCount;
        }
    }
}
