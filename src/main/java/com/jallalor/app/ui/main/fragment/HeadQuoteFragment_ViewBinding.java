/*
 * Connects a HeadQuoteFragment to its views. The constructor finds each required view by id, casts
 * it to its field type and stores it, and routes clicks on both the motorcycle row and the card
 * body to target.onClick, which tells them apart by view id. unbind clears every field, then
 * removes the listeners from the two saved views, and it throws if called again.
 */
package com.jallalor.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.app.R;

public class HeadQuoteFragment_ViewBinding<T extends HeadQuoteFragment> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here because unbind nulls the target's fields before it removes
   * the listeners.
   */
  private View motorcycleLinerView;

  private View itemView;

  @UiThread
  public HeadQuoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source or the view has another type, the lookup throws, and the
    // message names this field and method.
    view = Utils.findRequiredView(source, R.id.mQuote_motorcycle_liner, "field 'mQuote_motorcycle_liner' and method 'onClick'");
    target.mQuote_motorcycle_liner = Utils.castView(view, R.id.mQuote_motorcycle_liner, "field 'mQuote_motorcycle_liner'", LinearLayout.class);
    motorcycleLinerView = view;
    // The debouncing listener drops a click that arrives before the previous one has been posted,
    // so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQuoteTimeTv = Utils.findRequiredViewAsType(source, R.id.mQuote_time_tv, "field 'mQuoteTimeTv'", TextView.class);
    target.mQuoteNameTv = Utils.findRequiredViewAsType(source, R.id.mQuote_name_tv, "field 'mQuoteNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLiner_item, "field 'mLinerItem' and method 'onClick'");
    target.mLinerItem = Utils.castView(view, R.id.mLiner_item, "field 'mLinerItem'", LinearLayout.class);
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQuoteProceedTv = Utils.findRequiredViewAsType(source, R.id.mQuote_proceed_tv, "field 'mQuoteProceedTv'", TextView.class);
    target.mQuoteImg = Utils.findRequiredViewAsType(source, R.id.mQuote_img, "field 'mQuoteImg'", ImageView.class);
    target.mQuoteMinPriceTv = Utils.findRequiredViewAsType(source, R.id.mQuote_min_price_tv, "field 'mQuoteMinPriceTv'", TextView.class);
    target.mQuoteCurrentPriceTv = Utils.findRequiredViewAsType(source, R.id.mQuote_current_price_tv, "field 'mQuoteCurrentPriceTv'", TextView.class);
    target.mQuoteCompanyTv = Utils.findRequiredViewAsType(source, R.id.mQuote_company_tv, "field 'mQuoteCompanyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQuote_motorcycle_liner = null;
    target.mQuoteTimeTv = null;
    target.mQuoteNameTv = null;
    target.mLinerItem = null;
    target.mQuoteProceedTv = null;
    target.mQuoteImg = null;
    target.mQuoteMinPriceTv = null;
    target.mQuoteCurrentPriceTv = null;
    target.mQuoteCompanyTv = null;

    motorcycleLinerView.setOnClickListener(null);
    motorcycleLinerView = null;
    itemView.setOnClickListener(null);
    itemView = null;

    // Dropping the reference releases the fragment from this binding.
    this.target = null;
  }
}
