/*
 * Binds the shop detail screen's views to fields on a ShopDetailsActivity and routes clicks on ten
 * of them to the activity's onClick method. The constructor finds each view under the source view
 * by id, casts it to the field's type, and for clickable views also stores it privately and
 * attaches a debouncing listener. Several fields take library or app widget types (tab layout,
 * view pager, scroll view, slide layout, banner), so the layout must declare views of those
 * classes or subclasses of them. unbind clears the activity's fields, detaches the listeners and
 * releases the target, and it may run only once.
 */
package com.jallalor.app.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jallalor.app.R;
import com.jallalor.app.utils.views.BottomSlideLayout;
import com.jallalor.app.widget.CustomViewPager;
import com.jallalor.app.widget.RecycerScrollView;
import com.youth.banner.Banner;

public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * This and the nine View fields after it each keep one clickable view. unbind needs these copies
   * to remove the listeners after the matching target fields are nulled.
   */
  private View view2131296716;

  private View view2131296687;

  private View view2131296692;

  private View view2131296549;

  private View view2131296332;

  private View view2131296962;

  private View view2131297229;

  private View view2131297244;

  private View view2131297309;

  private View view2131296979;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException, naming the field, if the
   * id is absent under source or the view is not of the requested class. A layout change that
   * drops or retypes any of these views therefore fails as soon as the activity binds.
   */
  @UiThread
  public ShopDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Holds each clickable view in turn between its untyped lookup and its cast, so the same
    // object is stored both in the target field and in its private field.
    View view;
    target.mGobackImg = Utils.findRequiredViewAsType(source, R.id.mGobackImg, "field 'mGobackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
    target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
    view2131296716 = view;
    // The debouncing listener lets only the first click through until its reset runs on the main
    // thread, so a fast double tap reaches onClick once. All ten listeners call the same onClick
    // with the clicked view, and that view is the only way the method can distinguish them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.mDetails_title, "field 'mDetailsTitle'", TextView.class);
    // The like and share controls are ImageViews, not buttons, yet both are wired for clicks the
    // same way.
    view = Utils.findRequiredView(source, R.id.mDetails_like, "field 'mDetailsLike' and method 'onClick'");
    target.mDetailsLike = Utils.castView(view, R.id.mDetails_like, "field 'mDetailsLike'", ImageView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetails_share, "field 'mDetailsShare' and method 'onClick'");
    target.mDetailsShare = Utils.castView(view, R.id.mDetails_share, "field 'mDetailsShare'", ImageView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLiner = Utils.findRequiredViewAsType(source, R.id.mLiner, "field 'mLiner'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_model_title, "field 'tvModelTitle'", TextView.class);
    target.tvShoppingNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_num, "field 'tvShoppingNum'", TextView.class);
    target.tvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_first_price, "field 'tvFirstPrice'", TextView.class);
    target.tvEnjoy = Utils.findRequiredViewAsType(source, R.id.tv_enjoy, "field 'tvEnjoy'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_info, "field 'llMoreInfo' and method 'onClick'");
    target.llMoreInfo = Utils.castView(view, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    // The tab layout and the custom pager are bound as separate fields. Any link between them has
    // to be made by the activity after binding.
    target.mSeriesTab = Utils.findRequiredViewAsType(source, R.id.mSeries_tab, "field 'mSeriesTab'", SlidingTabLayout.class);
    target.mSeriesPager = Utils.findRequiredViewAsType(source, R.id.mSeries_pager, "field 'mSeriesPager'", CustomViewPager.class);
    target.tvMoreDesc = Utils.findRequiredViewAsType(source, R.id.tv_more_desc, "field 'tvMoreDesc'", TextView.class);
    // The cast requires the layout's view at this id to be this custom scroll view class or a
    // subclass of it. A plain ScrollView would make the bind throw.
    target.svView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'svView'", RecycerScrollView.class);
    // btnPhone is bound as a TextView and gets no listener. The phone action that is wired for
    // clicks is mShopPhone, further down.
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onClick'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", Button.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSeries_price_btn, "field 'mSeriesPriceBtn' and method 'onClick'");
    target.mSeriesPriceBtn = Utils.castView(view, R.id.mSeries_price_btn, "field 'mSeriesPriceBtn'", Button.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // The appearance, central and seat TextViews each get their own listener but all reach the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.tv_appearance, "field 'tvAppearance' and method 'onClick'");
    target.tvAppearance = Utils.castView(view, R.id.tv_appearance, "field 'tvAppearance'", TextView.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_central, "field 'tvCentral' and method 'onClick'");
    target.tvCentral = Utils.castView(view, R.id.tv_central, "field 'tvCentral'", TextView.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seat, "field 'tvSeat' and method 'onClick'");
    target.tvSeat = Utils.castView(view, R.id.tv_seat, "field 'tvSeat'", TextView.class);
    view2131297309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mShop_phone, "field 'mShopPhone' and method 'onClick'");
    target.mShopPhone = Utils.castView(view, R.id.mShop_phone, "field 'mShopPhone'", LinearLayout.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mShopAddCar is only looked up and gets no listener, while btnAddCart above is the add action
    // wired to onClick.
    target.mShopAddCar = Utils.findRequiredViewAsType(source, R.id.mShop_add_car, "field 'mShopAddCar'", LinearLayout.class);
    // These last six lookups are plain typed finds with no listener. The slide layout and banner
    // must be those exact widget classes or subclasses of them.
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideLayout'", BottomSlideLayout.class);
    target.heaadBanner = Utils.findRequiredViewAsType(source, R.id.heaad_banner, "field 'heaadBanner'", Banner.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvLeastEarnest = Utils.findRequiredViewAsType(source, R.id.tv_leastEarnest, "field 'tvLeastEarnest'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard runs before anything is cleared, so a repeated call changes nothing before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 33 activity fields filled by the constructor, including the non-clickable ones, so
    // the activity holds no views from this layout.
    target.mGobackImg = null;
    target.mGobackLin = null;
    target.mDetailsTitle = null;
    target.mDetailsLike = null;
    target.mDetailsShare = null;
    target.mLiner = null;
    target.rlTop = null;
    target.tvModelTitle = null;
    target.tvShoppingNum = null;
    target.tvFirstPrice = null;
    target.tvEnjoy = null;
    target.tvOriginalPrice = null;
    target.tvPrice = null;
    target.llMoreInfo = null;
    target.llCarInfo = null;
    target.mSeriesTab = null;
    target.mSeriesPager = null;
    target.tvMoreDesc = null;
    target.svView = null;
    target.btnPhone = null;
    target.btnAddCart = null;
    target.mSeriesPriceBtn = null;
    target.ivArrow = null;
    target.tvAppearance = null;
    target.tvCentral = null;
    target.tvSeat = null;
    target.mShopPhone = null;
    target.mShopAddCar = null;
    target.slideLayout = null;
    target.heaadBanner = null;
    target.textView = null;
    target.tvLeastEarnest = null;
    target.llContent = null;

    // Removing each listener matters because every anonymous listener refers to the activity. A
    // view that outlives the activity would otherwise keep it in memory.
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131297309.setOnClickListener(null);
    view2131297309 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;

    // Done last, so any later unbind call hits the null check above.
    this.target = null;
  }
}
