/*
 * Connects GroupWebActivity's annotated fields to the views inside a given root view and routes
 * taps on the back, share and collect views to its onClick. The constructor looks up each id with
 * the required-view helpers, which throw if an id is missing or has the wrong type. It also keeps
 * the three clickable views so that unbind can later detach their listeners. unbind nulls every
 * bound field and this binding's target, so a second call throws.
 */
package com.jallalor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class GroupWebActivity_ViewBinding<T extends com.jallalor.app.ui.activity.GroupWebActivity> implements Unbinder {
    /**
     * The activity that receives the views. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * The back container, kept so that unbind can remove its click listener.
     */
    private View view2131296716;

    /**
     * The share icon view, kept so that unbind can remove its click listener.
     */
    private View view2131296687;

    /**
     * The collect icon view, kept so that unbind can remove its click listener.
     */
    private View view2131296686;

    /**
     * source must contain every id listed below. webView is not among them because the activity
     * creates it in code.
     */
    @UiThread
    public GroupWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.mError_tv, "field 'mErrorTv'", TextView.class);
        target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        view2131296716 = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mDetails_title, "field 'mDetailsTitle'", TextView.class);
        target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
        target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
        target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mDetails_like, "field 'mDetailsLike' and method 'onClick'");
        target.mDetailsLike = Utils.castView(view, R.id.mDetails_like, "field 'mDetailsLike'", ImageView.class);
        view2131296687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mDetails_collect, "field 'mDetailsCollect' and method 'onClick'");
        target.mDetailsCollect = Utils.castView(view, R.id.mDetails_collect, "field 'mDetailsCollect'", ImageView.class);
        view2131296686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    /**
     * May run only once. Afterwards, any activity code that touches these fields sees null, which
     * is why the web callbacks check progressBar, llHead and the other views before use.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressBar = null;
        target.llHead = null;
        target.mErrorTv = null;
        target.mLiner = null;
        target.mGobackLin = null;
        target.mDetailsTitle = null;
        target.mGobackImg = null;
        target.mNetInclude = null;
        target.mRefreshBtn = null;
        target.mNetImg = null;
        target.mDetailsLike = null;
        target.mDetailsCollect = null;
        target.tvContent = null;

        // Removing the listeners stops later taps on these views from reaching an activity whose
        // fields have been cleared.
        view2131296716.setOnClickListener(null);
        view2131296716 = null;
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296686.setOnClickListener(null);
        view2131296686 = null;

        this.target = null;
    }
}
