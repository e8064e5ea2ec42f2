/*
 * Connects ShopFragment to its inflated layout. The constructor resolves each id and assigns the
 * view to the matching fragment field. For tv_address, rl_earsh, rl_black_bg, btn_know and
 * mMessage_relat it adds debounced listeners that all call onClicks, which has to tell them apart
 * by view id. The other views, edt_serach_car among them, are bound without listeners. unbind
 * clears every field and listener and throws if it is called again.
 */
package com.jallalor.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalor.app.R;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept so unbind can remove their listeners, each of which captures
   * target.
   */
  private View tvAddressView;

  private View rlEarshView;

  private View rlBlackBgView;

  private View btnKnowView;

  private View mMessageRelatView;

  @UiThread
  public ShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onClicks and appears in the error if tv_address is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClicks'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Debounced: a click that arrives before the main thread has handled the previous one is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Unlike the same id in NewTabFragment's binding, this view gets no listener here.
    target.edtSerachCar = Utils.findRequiredViewAsType(source, R.id.edt_serach_car, "field 'edtSerachCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_earsh, "field 'rlEarsh' and method 'onClicks'");
    target.rlEarsh = Utils.castView(view, R.id.rl_earsh, "field 'rlEarsh'", LinearLayout.class);
    rlEarshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.ivShopCart = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.mtvCompreSort = Utils.findRequiredViewAsType(source, R.id.mtv_compre_sort, "field 'mtvCompreSort'", TextView.class);
    target.mivCompreSort = Utils.findRequiredViewAsType(source, R.id.miv_compre_sort, "field 'mivCompreSort'", ImageView.class);
    target.mllCompreSort = Utils.findRequiredViewAsType(source, R.id.mll_compre_sort, "field 'mllCompreSort'", LinearLayout.class);
    target.mtvPrice = Utils.findRequiredViewAsType(source, R.id.mtv_price, "field 'mtvPrice'", TextView.class);
    target.mivPrice = Utils.findRequiredViewAsType(source, R.id.miv_price, "field 'mivPrice'", ImageView.class);
    target.mllPrice = Utils.findRequiredViewAsType(source, R.id.mll_price, "field 'mllPrice'", LinearLayout.class);
    target.mtvBrand = Utils.findRequiredViewAsType(source, R.id.mtv_brand, "field 'mtvBrand'", TextView.class);
    // The field ivBrand is bound to id miv_brand, so a search by one name will not find the other.
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.miv_brand, "field 'ivBrand'", ImageView.class);
    target.mllBrand = Utils.findRequiredViewAsType(source, R.id.mll_brand, "field 'mllBrand'", LinearLayout.class);
    target.mtvClass = Utils.findRequiredViewAsType(source, R.id.mtv_class, "field 'mtvClass'", TextView.class);
    target.mivClass = Utils.findRequiredViewAsType(source, R.id.miv_class, "field 'mivClass'", ImageView.class);
    target.mllClass = Utils.findRequiredViewAsType(source, R.id.mll_class, "field 'mllClass'", LinearLayout.class);
    // llViewBg is cast to TextView, so the view at ll_view_bg must be a TextView or a subclass,
    // and castView fails otherwise.
    target.llViewBg = Utils.findRequiredViewAsType(source, R.id.ll_view_bg, "field 'llViewBg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_black_bg, "field 'rlBlackBg' and method 'onClicks'");
    target.rlBlackBg = Utils.castView(view, R.id.rl_black_bg, "field 'rlBlackBg'", RelativeLayout.class);
    rlBlackBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // btn_know is cast to Button; a different widget class at that id makes castView fail.
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'onClicks'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", Button.class);
    btnKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // mNetInclude is looked up without a type, so any view class at mNet_include satisfies it.
    target.mNetInclude = Utils.findRequiredView(source, R.id.mNet_include, "field 'mNetInclude'");
    target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.mRefresh_btn, "field 'mRefreshBtn'", TextView.class);
    target.mNetImg = Utils.findRequiredViewAsType(source, R.id.mNet_img, "field 'mNetImg'", ImageView.class);
    target.mShopMessageImg = Utils.findRequiredViewAsType(source, R.id.mShop_message_img, "field 'mShopMessageImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mMessage_relat, "field 'mMessageRelat' and method 'onClicks'");
    target.mMessageRelat = Utils.castView(view, R.id.mMessage_relat, "field 'mMessageRelat'", RelativeLayout.class);
    mMessageRelatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Every id above must exist in the layout. Otherwise the constructor stops at the first
    // missing one and leaves the later fields unset.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the old view tree be released while the fragment object lives on.
    target.tvAddress = null;
    target.edtSerachCar = null;
    target.rlEarsh = null;
    target.ivShopCart = null;
    target.rvShop = null;
    target.llHeader = null;
    target.mtvCompreSort = null;
    target.mivCompreSort = null;
    target.mllCompreSort = null;
    target.mtvPrice = null;
    target.mivPrice = null;
    target.mllPrice = null;
    target.mtvBrand = null;
    target.ivBrand = null;
    target.mllBrand = null;
    target.mtvClass = null;
    target.mivClass = null;
    target.mllClass = null;
    target.llViewBg = null;
    target.rlBlackBg = null;
    target.btnKnow = null;
    target.srlRefresh = null;
    target.mNetInclude = null;
    target.mRefreshBtn = null;
    target.mNetImg = null;
    target.mShopMessageImg = null;
    target.mMessageRelat = null;
    target.tvContent = null;

    // Listeners are detached before the view references are dropped, so the views no longer reach
    // the fragment through the captured target.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    rlEarshView.setOnClickListener(null);
    rlEarshView = null;
    rlBlackBgView.setOnClickListener(null);
    rlBlackBgView = null;
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
    mMessageRelatView.setOnClickListener(null);
    mMessageRelatView = null;

    this.target = null;
  }
}
