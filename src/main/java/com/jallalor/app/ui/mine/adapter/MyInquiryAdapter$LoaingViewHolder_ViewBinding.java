/*
 * Fills four TextView fields of MyInquiryAdapter's LoaingViewHolder (name, time, city and mTvUred)
 * from views found by ID under the item view, and empties them in unbind. Binding happens once per
 * holder in the constructor. unbind must come after it and only once.
 */
package com.jallalor.app.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class MyInquiryAdapter$LoaingViewHolder_ViewBinding<T extends MyInquiryAdapter.LoaingViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public MyInquiryAdapter$LoaingViewHolder_ViewBinding(T target, View view) {
      this.target = target;
      target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvCity = Utils.findRequiredViewAsType(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
      // Like the other three lookups, this requires a TextView with ID tv_ured in the layout, or
      // construction fails.
      target.mTvUred = Utils.findRequiredViewAsType(view, R.id.tv_ured, "field 'mTvUred'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mTvName = null;
         target.mTvTime = null;
         target.mTvCity = null;
         target.mTvUred = null;
         this.target = null;
      }
   }
}
