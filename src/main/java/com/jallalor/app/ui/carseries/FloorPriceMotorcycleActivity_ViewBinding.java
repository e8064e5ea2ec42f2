/*
 * Connects FloorPriceMotorcycleActivity to its inflated layout. The constructor looks up each
 * annotated view by id, assigns it to the matching field and routes clicks on the back container
 * to onClikc. unbind clears those fields and the listener, so the activity no longer holds views.
 */
package com.jallalor.app.ui.carseries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class FloorPriceMotorcycleActivity_ViewBinding<T extends FloorPriceMotorcycleActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from the back container.
     */
    private View view2131296716;

    @UiThread
    public FloorPriceMotorcycleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is absent or
        // the view has the wrong type.
        target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClikc'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        view2131296716 = view;
        // DebouncingOnClickListener drops a second click that arrives in the same frame, so a
        // double tap cannot call onClikc twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClikc(p0);
            }
        });
        target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
        target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
        target.mFloor_recycler = Utils.findRequiredViewAsType(source, R.id.mFloor_recycler, "field 'mFloor_recycler'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is nulled at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mGobackImg = null;
        target.mGobackLin = null;
        target.mSeriesNoSale = null;
        target.mLiner = null;
        target.mFloor_recycler = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131296716.setOnClickListener(null);
        view2131296716 = null;

        this.target = null;
    }
}
