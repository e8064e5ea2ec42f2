/*
 * Shows the purchase-instruction page as a single image, decoded from a resource with fixed size
 * arguments. getFragment stores name and id in the arguments and sets the pager and position
 * directly on the instance. initView then registers the fragment's root view with that pager under
 * that position.
 */
package com.jallalor.app.ui.shop.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.jallalor.app.R;
import com.jallalor.app.base.BaseFragment;
import com.jallalor.app.utils.ImageUtils;
import com.jallalor.app.widget.CustomViewPager;

/**
 * 购车说明
 */
public class BuyCarInstructeFregment extends BaseFragment {

    @BindView(R.id.liv_img)
    ImageView livImg;

    public CustomViewPager vp;
    public int fragmentID;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_buy_car;
    }

    @Override
    protected void initView() {

        livImg.setImageBitmap(ImageUtils.decodeSampledBitmapFromResource(getResources(), R.mipmap.shop_car_img, 1000, 6606));
        // Registration is skipped when getFragment was given no pager or when the root view is
        // missing.
        if (vp != null && rootView != null) {
            vp.setObjectForPosition(rootView, fragmentID);
        }
    }


    public static BuyCarInstructeFregment getFragment(String name, String id, CustomViewPager vp, int fragmentID) {

        BuyCarInstructeFregment fragment = new BuyCarInstructeFregment();

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("seriesId", id);
        fragment.setArguments(bundle);
        if (vp != null) {
            fragment.vp = vp;
            fragment.fragmentID = fragmentID;
        }

        return fragment;
    }

}
