/*
 * Connects MoreConditionScreenActivity to its inflated layout. Seven views are assigned to fields,
 * and two views, the back container and the reset text, send their clicks to the same onClikc
 * method, which tells them apart by id. unbind clears the fields and both listeners and can run
 * only once.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.widget.screenmenu.DropDownMenu;

public class MoreConditionScreenActivity_ViewBinding<T extends MoreConditionScreenActivity> implements Unbinder {
    protected T target;

    /**
     * Back container, held so its listener can be removed in unbind.
     */
    private View view2131296514;
    /**
     * Reset view, held for the same reason; it has no matching field on the activity.
     */
    private View view2131296909;

    @UiThread
    public MoreConditionScreenActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.mDropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        target.mContentLiner = Utils.findRequiredViewAsType(source, R.id.mContent_liner, "field 'mContentLiner'", LinearLayout.class);
        // The description names both the field and the method, so a lookup failure reports both
        // users of this id.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClikc'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view2131296514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClikc(p0);
            }
        });
        target.mNetLiner = Utils.findRequiredViewAsType(source, R.id.mNet_liner, "field 'mNetLiner'", LinearLayout.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
        target.mStateRelat = Utils.findRequiredViewAsType(source, R.id.mState_Relat, "field 'mStateRelat'", RelativeLayout.class);
        target.mRelat = Utils.findRequiredViewAsType(source, R.id.mRelat, "field 'mRelat'", RelativeLayout.class);
        // Only the click is bound here; the view itself is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.mScreen_reset_tv, "method 'onClikc'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClikc(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mDropDownMenu = null;
        target.mContentLiner = null;
        target.llBack = null;
        target.mNetLiner = null;
        target.mRefreshBtn = null;
        target.mStateRelat = null;
        target.mRelat = null;

        // Both listeners are detached so neither anonymous class keeps the activity reachable.
        view2131296514.setOnClickListener(null);
        view2131296514 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;

        this.target = null;
    }
}
