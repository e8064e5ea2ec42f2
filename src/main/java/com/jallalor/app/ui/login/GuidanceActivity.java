/*
 * Shows a three-page swipeable introduction with a row of dot indicators, and leads on to
 * MainActivity either through the rlEnter button or a button on the last page. initView first
 * saves a marker in SharePCach. It then starts the enter button's progress view and fills list
 * with the inflated pages. Next it hands list to ViewPagerAdapter and builds one dot per page, and
 * a page-change listener keeps the dots in step. Because the adapter and both indicator methods
 * read list, initList must run before the adapter is set and before initIndicator sizes
 * mImageView.
 */
package com.jallalor.app.ui.login;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.ui.main.MainActivity;
import com.jallalor.app.utils.SharePCach;
import com.jallalor.app.utils.views.ProgressView;

import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends BaseActivity {
    @BindView(R.id.mGuidance_pager)
    ViewPager mGuidancePager;
    @BindView(R.id.mGuide_yuan)
    LinearLayout mGuideYuan;
    @BindView(R.id.progress)
    ProgressView mProgress;
    @BindView(R.id.rl_enter)
    RelativeLayout rlEnter;
    /**
     * Page views in display order; a page's position in the pager is also its index here and its
     * dot's index in mImageView.
     */
    private List<View> list = new ArrayList<>();

    /**
     * One dot per page, allocated by initIndicator, so setIndicator must not run before
     * initIndicator has filled it.
     */
    private ImageView[] mImageView;

    @Override
    public void initPresenter() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        setStatus();
        // Saved as soon as the guide opens. SplashActivity routes here only while the GUIDANCE
        // value is empty, so later launches skip this screen even if the user leaves early.
        SharePCach.saveStringCach("GUIDANCE", "xiongmao");
        //设置跳过按钮进度动画的色值
        mProgress.setPaintColor("#7ECEF4");
        mProgress.setProgress();
        rlEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });
        //初始化页面实例
        initList();
        //控制左右划页
        mGuidancePager.setAdapter(new ViewPagerAdapter());
        mGuidancePager.setCurrentItem(0);
        //绘制圆点，与图片同步
        initIndicator();
        //页面切换时更新小圆点位置
        mGuidancePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * 初始化第一，二，三张图
     */
    private void initList() {
        View view1 = View.inflate(this, R.layout.guidace_one, null);
        View view2 = View.inflate(this, R.layout.guidace_two, null);
        View view3 = View.inflate(this, R.layout.guidace_three, null);

        list.add(view1);
        list.add(view2);
        list.add(view3);
    }

    /**
     * 初始化下方圆点，与图片同步
     */
    private void initIndicator() {
        // With three pages the array holds dots 0 to 2, matching the positions that onPageSelected
        // passes to setIndicator.
        mImageView = new ImageView[list.size()];

        // Every dot is created and stored, but dots are added to mGuideYuan only when there is
        // more than one page, so setIndicator can still index the array.
        for (int i = 0; i < list.size(); i++) {
            mImageView[i] = new ImageView(this);

            if (i == 0) {
                mImageView[i].setBackgroundResource(R.mipmap.guidance_select);
            } else {
                mImageView[i].setBackgroundResource(R.mipmap.guidance_no_select);
                // Each dot after the first gets a 20-pixel left margin, which spaces the row; the
                // first dot keeps default layout params.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 0, 0, 0);
                mImageView[i].setLayoutParams(lp);
            }
            // 把小圆点放入到线性布局中
            if (list.size() > 1)
                mGuideYuan.addView(mImageView[i]);
        }
    }

    /**
     * 根据当前页面重新设置圆点的状态
     */
    private void setIndicator(int position) {
        // Resets every dot's background, so only the dot at position shows the selected image; a
        // position outside 0 to size-1 leaves all of them unselected.
        for (int i = 0; i < list.size(); i++) {
            if (position == i) {
                // 当前页面小圆点选中
                mImageView[i].setBackgroundResource(R.mipmap.guidance_select);
            } else {
                // 其余小圆点未选中
                mImageView[i].setBackgroundResource(R.mipmap.guidance_no_select);
            }
        }
    }

    /**
     * Serves the pre-inflated views from list rather than creating new ones. The object
     * instantiateItem returns is the view itself, which is why isViewFromObject can compare by
     * identity.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        /**
         * 移除页面
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same cached instance that instantiateItem added, so that view can be
            // added again when the pager rebuilds the page.
            container.removeView(list.get(position));

        }

        /**
         * 添加页面，第三页设置跳过按钮
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = list.get(position);
            // Only position 2, the third page, gets a click handler on its mSkipBtn; the listener
            // is reassigned each time the pager instantiates that page.
            if (2 == position) {
                ImageView skipView = (ImageView) view.findViewById(R.id.mSkipBtn);
                skipView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Unlike enterMain, this path does not call finish, so the guide stays
                        // beneath MainActivity.
                        Intent intent = new Intent(GuidanceActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                });

            }
            container.addView(view);
            return list.get(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guidance;
    }

    /**
     * Used by rlEnter; finish removes the guide so that Back from MainActivity does not return
     * here.
     */
    private void enterMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
