/*
 * Shows a full-screen, swipeable gallery of image URLs passed in the launching intent, starting at
 * a given index and keeping a "current/total" counter in the title. initView reads the extras,
 * installs the inner adapter and jumps to the start page, then updates the counter whenever a page
 * is selected. The adapter builds one zoomable PhotoView per URL and loads it with Glide. Tapping
 * the back container finishes the activity.
 */
package com.jallalor.app.ui.carseries;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PictureShowAvtivity extends BaseActivity {


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mLiner)
    LinearLayout mLiner;
    @BindView(R.id.mPicture_title)
    TextView mPictureTitle;
    /**
     * Index of the first page shown; it defaults to 0 when the intent has no "position" extra.
     */
    private int mPosition;
    private ArrayList<String> listImg;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setStatus();
         mPosition = getIntent().getIntExtra("position", 0);
         listImg = getIntent().getStringArrayListExtra("listImg");
        mViewPager.setAdapter(new SamplePagerAdapter());
        // The counter is 1-based: with position 2 and five URLs the title reads "3/5".
        mViewPager.setCurrentItem(mPosition);
        mPictureTitle.setText((mPosition + 1) + "/" + listImg.size());

        // Keeps up to four pages on each side of the current one alive, so nearby images are not
        // reloaded on every swipe.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPictureTitle.setText((position + 1) + "/" + listImg.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.mGoback_Lin})
    public void onClick(View view) {
        if (view.getId() == R.id.mGoback_Lin) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_show;
    }

    @Override
    public void initPresenter() {

    }


    class SamplePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Returns 0 when the list extra was missing, so the pager then has no pages.
            return listImg != null ? listImg.size() : 0;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.bg_big_img)
                    .placeholder(R.mipmap.bg_big_img)
                    .dontAnimate();
            // A fixed query suffix is appended to every URL before loading; the same bitmap serves
            // as both the placeholder and the error image.
            Glide.with(PictureShowAvtivity.this).load(listImg.get(position)+"?imageView2/2/w/1920/h/1440").
                    apply(options)
                    .into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the PhotoView itself as the page key, so identity is the
            // match test and destroyItem can cast the key back to a View.
            return view == o;
        }
    }

}
