/*
 * Gathers everything about one article: its own fields, a video link, the body text, mark tags, ad
 * entries and linked car series. Each part is a nested static class read through getters. Fields
 * left unset stay null, so a reader checks each part and each list before use. For example,
 * reading the video link means getVideoInfo(), then a null check, then getVideoUrl().
 */
package com.jallalor.app.bean;

import java.util.List;

public class ArticleDetailsBean {
    private ArticleBean article;
    private VideoInfoBean videoInfo;
    private ContentBean content;
    private List<ArticleDetailsBean.MarkListBean> markList;
    private List<ArticleDetailsBean.AdBean> adInfoList;
    /**
     * Each linked series holds an int id, its logo and name, a price range, and the name and id of
     * one spec.
     */
    private List<ArticleDetailsBean.SeriesBeaan> seriesList;

    public ArticleBean getArticle() {
        return article;
    }

    public VideoInfoBean getVideoInfo() {
        return videoInfo;
    }

    public ContentBean getContent() {
        return content;
    }

    public List<ArticleDetailsBean.MarkListBean> getMarkList() {
        return markList;
    }

    public List<ArticleDetailsBean.AdBean> getAdInfoList() {
        return adInfoList;
    }

    public List<ArticleDetailsBean.SeriesBeaan> getSeriesList() {
        return seriesList;
    }

    /**
     * An ad entry holds only a picture string and a url string.
     */
    public static class AdBean {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class MarkListBean {
        private String mark;

        public String getMark() {
            return mark;
        }
    }

    public static class SeriesBeaan {
        private int id;
        private String logo;
        private String name;
        /**
         * Whole ints here, so any fraction is lost, unlike the double prices in
         * CarDealerDetailResponse.SeriesBean.
         */
        private int minPrice;
        private int maxPrice;
        private String highPriceSpecName;
        /**
         * An int, while the spec name beside it is a String.
         */
        private int highPriceSpecId;

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getMinPrice() {
            return minPrice;
        }

        public int getMaxPrice() {
            return maxPrice;
        }

        public String getHighPriceSpecName() {
            return highPriceSpecName;
        }

        public int getHighPriceSpecId() {
            return highPriceSpecId;
        }
    }

    public static class ArticleBean {
        private int id;
        private String title;
        private String summary;
        private String author;
        private String source;
        /**
         * A boxed Long can be null, and unboxing it into a long without a check throws
         * NullPointerException.
         */
        private Long publishTime;
        private String img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getAuthor() {
            return author;
        }

        public String getSource() {
            return source;
        }

        public Long getPublishTime() {
            return publishTime;
        }

        public String getImg() {
            return img;
        }
    }

    public static class VideoInfoBean {
        /**
         * Wrapped in its own object, so a null videoInfo and a null videoUrl are two separate
         * cases to check.
         */
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    public static class ContentBean {
        /**
         * The body text sits one level down, so getContent().getContent() needs the outer object
         * checked for null first.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
