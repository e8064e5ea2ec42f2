/*
 * Binds ScreenResultActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on the back icon to provinceClick. The constructor fills the fields and sets the
 * listener, and unbind clears them in turn. A second unbind call throws, because the target
 * reference is cleared at the end of the first.
 */
package com.jallalor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;
import com.jallalor.app.taglayout.TitleView;

public class ScreenResultActivity_ViewBinding<T extends ScreenResultActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back icon so unbind can detach its click listener.
     */
    private View view2131296478;

    @UiThread
    public ScreenResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing or the
        // view has the wrong type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
        target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.mError_tv, "field 'mErrorTv'", TextView.class);
        target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left_title, "method 'provinceClick'");
        view2131296478 = view;
        // The debouncing listener drops a rapid second click, so one tap does not call
        // provinceClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.provinceClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleView = null;
        target.rvResult = null;
        target.srlRefresh = null;
        target.mErrorTv = null;
        target.mNetInclude = null;
        target.mRefreshBtn = null;

        // The listener refers to target, so it is removed before the references are dropped.
        view2131296478.setOnClickListener(null);
        view2131296478 = null;

        this.target = null;
    }
}
