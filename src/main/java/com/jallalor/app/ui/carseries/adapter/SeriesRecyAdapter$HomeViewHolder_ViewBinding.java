/*
 * Binds the two views of a SeriesRecyAdapter.HomeViewHolder. The constructor looks up the title
 * TextView and the nested RecyclerView by id in the source view and assigns them to the holder's
 * fields, failing if either is missing or of another type. unbind clears those fields and the
 * target, and throws if it is called a second time.
 */
package com.jallalor.app.ui.carseries.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class SeriesRecyAdapter$HomeViewHolder_ViewBinding<T extends SeriesRecyAdapter.HomeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SeriesRecyAdapter$HomeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
        // the view has another type.
        target.mSeriesDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mSeries_details_title, "field 'mSeriesDetailsTitle'", TextView.class);
        target.mSeriesFragRecy = Utils.findRequiredViewAsType(source, R.id.mSeries_frag_recy, "field 'mSeriesFragRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSeriesDetailsTitle = null;
        target.mSeriesFragRecy = null;

        this.target = null;
    }
}
