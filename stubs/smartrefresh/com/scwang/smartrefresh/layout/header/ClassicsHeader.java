// Stand-in for SmartRefreshLayout (not served by any registry): the classic pull-down header: arrow,
// "pull / release / refreshing / done" title, and an optional last-update line.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public static final String REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
    public static final String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static final String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static final String REFRESH_HEADER_FINISH = "刷新完成";
    public static final String REFRESH_HEADER_FAILED = "刷新失败";

    private final TextView lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 60, android.R.drawable.arrow_down_float);
        lastTime = new TextView(context);
        lastTime.setTextSize(12);
        lastTime.setTextColor(0xff999999);
        // The last-update line starts hidden and empty in this stub, while the library's
        // ClassicsHeader shows it by default.
        lastTime.setVisibility(GONE);
        center.addView(lastTime);
        title.setText(REFRESH_HEADER_PULLDOWN);
    }

    public ClassicsHeader setEnableLastTime(boolean enabled) {
        lastTime.setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh) {
            title.setText(REFRESH_HEADER_PULLDOWN);
            showArrow(false);
        } else if (newState == RefreshState.ReleaseToRefresh) {
            title.setText(REFRESH_HEADER_RELEASE);
            showArrow(true);
        } else if (newState == RefreshState.Refreshing) {
            title.setText(REFRESH_HEADER_REFRESHING);
            spin(true);
        }
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        spin(false);
        title.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        if (success) {
            lastTime.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
        }
    }
}
