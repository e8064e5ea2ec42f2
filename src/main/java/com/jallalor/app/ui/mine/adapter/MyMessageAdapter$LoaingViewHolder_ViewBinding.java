/*
 * Wires MyMessageAdapter's LoaingViewHolder to its time, content and detail TextViews by looking
 * each up by ID in the row view, and drops those references on unbind. The holder's constructor
 * calls ButterKnife.bind, which locates this class by name and runs its constructor. unbind clears
 * the three fields and then the target.
 */
package com.jallalor.app.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class MyMessageAdapter$LoaingViewHolder_ViewBinding<T extends MyMessageAdapter.LoaingViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public MyMessageAdapter$LoaingViewHolder_ViewBinding(T target, View view) {
      this.target = target;
      target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
      target.mTvDetail = Utils.findRequiredViewAsType(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // Null target means the bindings are already gone, so this throws.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.mTvTime = null;
         target.mTvContent = null;
         target.mTvDetail = null;
         this.target = null;
      }
   }
}
