/*
 * Fills the five view fields of the dealer-detail header holder (logo, name, address, address link
 * and model label) and clears them in unbind. Each view is looked up by id under the header's view
 * and must exist with the stated class, or the lookup throws. The map view in the header is not
 * bound here.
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

public class CarDealerDetailAdapter$TopViewHolder_ViewBinding<T extends CarDealerDetailAdapter.TopViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CarDealerDetailAdapter$TopViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or has another class.
        target.iv_dealerLogo = Utils.findRequiredViewAsType(source, R.id.iv_dealerLogo, "field 'iv_dealerLogo'", ImageView.class);
        target.tv_dealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealerName, "field 'tv_dealerName'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.ll_toAddress = Utils.findRequiredViewAsType(source, R.id.ll_toAddress, "field 'll_toAddress'", LinearLayout.class);
        target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_dealerLogo = null;
        target.tv_dealerName = null;
        target.tv_address = null;
        target.ll_toAddress = null;
        target.tv_model = null;

        this.target = null;
    }
}
