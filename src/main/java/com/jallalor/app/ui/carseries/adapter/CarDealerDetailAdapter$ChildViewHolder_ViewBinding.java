/*
 * Fills the four view fields of a dealer-detail series row holder from its item view and clears
 * them again in unbind. Each view is looked up by id under the source view, and the lookup throws
 * if the view is missing or of the wrong class.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class CarDealerDetailAdapter$ChildViewHolder_ViewBinding<T extends CarDealerDetailAdapter.ChildViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CarDealerDetailAdapter$ChildViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name appears only in the error thrown when the id is missing or has
        // another view class.
        target.linear_all = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linear_all'", LinearLayout.class);
        target.iv_vehiclesImg = Utils.findRequiredViewAsType(source, R.id.iv_vehiclesImg, "field 'iv_vehiclesImg'", ImageView.class);
        target.tv_vehiclesName = Utils.findRequiredViewAsType(source, R.id.tv_vehiclesName, "field 'tv_vehiclesName'", TextView.class);
        target.tv_vehiclesPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehiclesPrice, "field 'tv_vehiclesPrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linear_all = null;
        target.iv_vehiclesImg = null;
        target.tv_vehiclesName = null;
        target.tv_vehiclesPrice = null;

        this.target = null;
    }
}
