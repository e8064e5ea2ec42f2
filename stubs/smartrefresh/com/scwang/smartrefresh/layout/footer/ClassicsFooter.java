// Stand-in for SmartRefreshLayout (not served by any registry): the classic pull-up footer: arrow,
// "pull / release / loading / done" title.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    public static final String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static final String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static final String REFRESH_FOOTER_LOADING = "正在加载...";
    public static final String REFRESH_FOOTER_FINISH = "加载完成";
    public static final String REFRESH_FOOTER_FAILED = "加载失败";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 50, android.R.drawable.arrow_up_float);
        title.setText(REFRESH_FOOTER_PULLUP);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.PullUpToLoad) {
            title.setText(REFRESH_FOOTER_PULLUP);
            showArrow(false);
        } else if (newState == RefreshState.ReleaseToLoad) {
            title.setText(REFRESH_FOOTER_RELEASE);
            showArrow(true);
        } else if (newState == RefreshState.Loading) {
            title.setText(REFRESH_FOOTER_LOADING);
            spin(true);
        }
    }

    /**
     * Returns nothing here, unlike the library's footer, whose onFinish returns how many
     * milliseconds the finished title stays shown before the footer closes.
     */
    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        spin(false);
        title.setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
    }
}
