/*
 * Connects GroupPurchaseFrament's four bound view fields to the views in its inflated layout, and
 * clears them again on unbind.
 */
package com.jallalor.app.ui.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class GroupPurchaseFrament_ViewBinding<T extends GroupPurchaseFrament> implements Unbinder {
    protected T target;

    @UiThread
    public GroupPurchaseFrament_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the source view or has the wrong type. The
        // quoted field name appears in that failure message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mNetInclude = Utils.findRequiredView(source,R.id.mNet_include,"field 'mNetInclude'");
        target.mRefreshBtn = Utils.findRequiredViewAsType(source,R.id.mRefresh_btn,"field 'mRefreshBtn'",TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbind may run only once; a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the fragment's references to the views.
        target.mRecycler = null;
        target.mSmartRefresh = null;
        target.mNetInclude =null;
        target.mRefreshBtn =null;
        this.target = null;
    }
}
