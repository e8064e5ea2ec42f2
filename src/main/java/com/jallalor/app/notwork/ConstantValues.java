/*
 * Holds URL constants and helpers that encode strings and build share links.
 */
package com.jallalor.app.notwork;

import com.jallalor.app.app.MyApplication;

import java.net.URLEncoder;

public class ConstantValues {

    public static final String Base_url = "";
    public static final String Base_news_url = "";

    public static  String car(){
        return "";
    }

    /**
     * URL编码
     * @param url
     * @return
     */
    public static String toURLEncoded(String url) {
        // Null or empty input yields an empty string rather than an exception.
        if (url == null || url.equals("")) {
            return "";
        }
        String temp = "";
        try {  // UTF-8
            // URLEncoder applies form encoding, so a space becomes '+' and '/' becomes '%2F'.
            temp = URLEncoder.encode(new String(url.getBytes(), "UTF-8"), "UTF-8");
            return temp;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 分享车型的URL
     *
     * @param salesId
     * @param carId
     * @param specId
     * @return
     */
    public static String shareScaleUrl(int salesId, int carId, int specId) {
        // Values are appended unencoded, and the city code is read from MyApplication at call
        // time. For example, (3, 7, 9) ends in ?salesId=3&series_id=7&spec_id=9&city_id= followed
        // by the current code.
        String str = CareRetrofit.BASE_URL + "/app/invite/onSeal?salesId=" + salesId + "&series_id=" + carId + "&spec_id=" + specId + "&city_id=" + MyApplication.CITY_CODE;
        return str;
    }

    /**
     * 分享文章
     *
     * @param artileId
     * @return
     */
    public static String shareArticleUrl(int artileId) {
        String str = "http://m.autoshare.example/pages/article.html?id=" + artileId;
        return str;
    }
}
