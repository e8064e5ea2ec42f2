/*
 * Fills a SelectVehiclesActivity's view fields from its layout, routes taps on the left title icon
 * to the activity's onClick, and undoes both in unbind. The constructor finds each view by id
 * under the given source view and throws if one is missing or has the wrong class. unbind clears
 * the activity's fields, the listener and the kept click view, and may run only once per binding.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SelectVehiclesActivity_ViewBinding<T extends SelectVehiclesActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the title icon that gets the click listener, so unbind can detach the listener later.
     */
    private View view2131296478;

    @UiThread
    public SelectVehiclesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
        target.rv_vehicles = Utils.findRequiredViewAsType(source, R.id.rv_vehicles, "field 'rv_vehicles'", RecyclerView.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
        target.mRelat = Utils.findRequiredViewAsType(source, R.id.mRelat, "field 'mRelat'", RelativeLayout.class);
        target.mSeries_no_sale_tv = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale_tv, "field 'mSeries_no_sale_tv'", TextView.class);
        target.mSeries_no_sale_img = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale_img, "field 'mSeries_no_sale_img'", ImageView.class);
        target.mStateFrame = Utils.findRequiredViewAsType(source, R.id.mState_frame, "field 'mStateFrame'", FrameLayout.class);
        // The "method 'onClick'" text appears only in the error message thrown when this id is
        // missing from the layout.
        view2131296478 = Utils.findRequiredView(source, R.id.iv_left_title, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a fast double tap calls onClick once.
        view2131296478.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNetInclude = null;
        target.rv_vehicles = null;
        target.mRefreshBtn = null;
        target.mRelat = null;
        target.mSeries_no_sale_tv = null;
        target.mSeries_no_sale_img = null;
        target.mStateFrame = null;

        // Clearing the listener stops the anonymous class, which holds the activity, from reaching
        // it after unbind.
        view2131296478.setOnClickListener(null);
        view2131296478 = null;

        this.target = null;
    }
}
