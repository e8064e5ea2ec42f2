/*
 * Binds the views of a CitySelectActivity layout to the activity's fields and sends taps on the
 * search text and the back container to the activity's single onClick handler. The constructor
 * looks up every id under the given source view and fails at once if any view is missing or has
 * the wrong type. unbind reverses all of it: it clears the fields, detaches both click listeners
 * and drops the target, and it may run only once per binding.
 */
package com.jallalor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;
import com.jallalor.app.widget.EasySideBar;
import com.jallalor.app.widget.TipView;

public class CitySelectActivity_ViewBinding<T extends CitySelectActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener; by then the matching target field has
     * already been set to null.
     */
    private View edtSerachCarView;

    private View goBackLinView;

    @UiThread
    public CitySelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mCityEasy = Utils.findRequiredViewAsType(source, R.id.mCity_easy, "field 'mCityEasy'", EasySideBar.class);
        target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", TextView.class);
        View view;
        // One lookup feeds both the typed field and the click listener, so the failure description
        // names both uses and the error points at either one.
        view = Utils.findRequiredView(source, R.id.edt_serach_car, "field 'edtSerachCar' and method 'onClick'");
        target.edtSerachCar = Utils.castView(view, R.id.edt_serach_car, "field 'edtSerachCar'", TextView.class);
        edtSerachCarView = view;
        // The debouncing listener collapses rapid repeat taps into one, so a quick double tap does
        // not run onClick twice, and onClick must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", RelativeLayout.class);
        target.mRelat = Utils.findRequiredViewAsType(source, R.id.mRelat, "field 'mRelat'", RelativeLayout.class);
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
        // Same pattern as the search field: one required lookup, a cast to LinearLayout, the raw
        // view kept for unbind, and the shared onClick handler.
        view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        goBackLinView = view;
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
        // A null target means unbind has already run; a second call throws here instead of failing
        // later on the already-cleared listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecycler = null;
        target.mCityEasy = null;
        target.cpOverlay = null;
        target.edtSerachCar = null;
        target.mContent = null;
        target.mRelat = null;
        target.tipView = null;
        target.mGobackLin = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable after unbind.
        edtSerachCarView.setOnClickListener(null);
        edtSerachCarView = null;

        goBackLinView.setOnClickListener(null);
        goBackLinView = null;

        this.target = null;
    }
}
