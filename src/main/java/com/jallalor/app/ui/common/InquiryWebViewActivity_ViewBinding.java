/*
 * Binds the @BindView fields of an InquiryWebViewActivity to views found under the source view and
 * sends taps on the left title icon to the activity's onClick. unbind clears those fields and the
 * listener, and it may run only once per binding.
 */
package com.jallalor.app.ui.common;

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
import com.jallalor.app.taglayout.TitleView;

public class InquiryWebViewActivity_ViewBinding<T extends InquiryWebViewActivity> implements Unbinder {
    protected T target;

    private View leftTitleView;

    @UiThread
    public InquiryWebViewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        // mNetInclude is declared as a plain View, so no cast is applied and any view type with
        // this id is accepted.
        target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
        target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.mError_tv, "field 'mErrorTv'", TextView.class);
        View view;
        // The icon has no field on the activity; the view is kept only in leftTitleView so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'onClick'");
        leftTitleView = view;
        // Debouncing collapses rapid repeat taps, so a double tap cannot call finish twice through
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing on the already-null leftTitleView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.progressBar = null;
        target.llHead = null;
        target.mNetInclude = null;
        target.mRefreshBtn = null;
        target.mNetImg = null;
        target.mErrorTv = null;

        // Detaching the listener drops the anonymous class's reference to the activity once the
        // binding is cleared.
        leftTitleView.setOnClickListener(null);
        leftTitleView = null;

        this.target = null;
    }
}
