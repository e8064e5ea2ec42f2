/*
 * Hooks the article WebView's page load. onPageFinished runs one script that gives every img a
 * click handler passing its src to imageListener.startShowImageActivity, then passes the page's
 * inner HTML to local_obj.showSource; after that it calls the listener if one is set.
 * returnImageUrlsFromHtml is the static helper that pulls the src values out of such HTML.
 */
package com.jallalor.app.ui.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The article body's client. When a page has loaded it wires the page's images to the screen's
 * "imageListener" bridge (a tap opens the image browser), hands the page's HTML to the
 * "local_obj" bridge (which collects the image addresses), then tells the screen.
 */
public class MyWebViewClient extends WebViewClient {

    /**
     * Group 1 is the src value, quoted or not, ending at a quote, whitespace or '>'; for example,
     * <IMG class=a src='x.jpg'> gives x.jpg. The match is case-insensitive, and only the first src
     * in each tag counts.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    private OnWebFinisheLister onWebFinisheLister;

    public void setOnWebFinisheLister(OnWebFinisheLister onWebFinisheLister) {
        this.onWebFinisheLister = onWebFinisheLister;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Both bridges must be registered on the WebView under exactly these names; if local_obj
        // is absent, the call to it throws in the page and showSource never runs.
        view.loadUrl("javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window.imageListener.startShowImageActivity(this.getAttribute('src'));};}"
                + "window.local_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);})()");
        if (onWebFinisheLister != null) {
            onWebFinisheLister.onWebFinisheLister();
        }
    }

    /** The src of every img tag, in page order. */
    public static ArrayList<String> returnImageUrlsFromHtml(String html) {
        ArrayList<String> urls = new ArrayList<>();
        // Null HTML gives an empty list, so callers never receive null.
        if (html == null) {
            return urls;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    public interface OnWebFinisheLister {
        void onWebFinisheLister();
    }
}
