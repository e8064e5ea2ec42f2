/*
 * Reads the launch extras into one or more image groups, then shows one group at a time. showGroup
 * swaps in the group's list and clears the per-position loaded and liked marks. It then installs a
 * fresh adapter and jumps to the clamped position. The adapter's load callbacks and the page
 * listener both feed showState, which drives the progress bar and the like icon. A load that
 * finishes after a group switch is ignored. Likes and load marks live only in memory, and only for
 * the group on screen.
 */
package com.jallalor.app.imagebrowser;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jallalor.app.R;
import com.jallalor.app.base.BaseActivity;
import com.jallalor.app.bean.PicsBean;
import com.jallalor.app.bean.TabEntity;
import com.jallalor.app.imagebrowser.transforms.RotateDownTransformer;
import com.jallalor.app.imagebrowser.transforms.RotateUpTransformer;
import com.jallalor.app.imagebrowser.transforms.ZoomInTransformer;
import com.jallalor.app.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen, zoomable images in a pager. With a PicsBean the tabs switch between its tag groups;
 * otherwise one list. Page animation by transform type: 1 zoom in, 2 rotate down, 3 rotate up,
 * else a plain slide. The download button saves the shown image in the app's Pictures folder; the
 * like button only marks the image as liked while the screen is open.
 */
public class MNImageBrowserActivity extends BaseActivity {

    /**
     * MNImageBrowser puts its extras under these keys; renaming one side breaks the hand-off.
     */
    static final String IMAGE_URLS = "imageUrls";
    static final String PICS_BEAN = "picsBean";
    static final String POSITION = "position";
    static final String TRANSFORM_TYPE = "transformType";
    static final String TYPE = "type";
    static final String TAB_INDEX = "tabIndex";

    LinearLayout mGobackLin;
    LinearLayout mLikeLiner;
    ImageView mLikeImg;
    ImageView mDownloadImg;
    CommonTabLayout mSeriesTab;
    ProgressBar mProgress;

    private ViewPager pager;
    /**
     * Holds one list per tag group when a PicsBean is given, otherwise exactly one list.
     */
    private final List<ArrayList<String>> groups = new ArrayList<>();
    /**
     * The list the adapter pages through. done() compares list identity against it to drop late
     * callbacks, so it is replaced on each switch, never refilled in place.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Index into groups of the list on screen; onTabReselect reads it to skip a needless reload.
     */
    private int group;
    /**
     * Marks which positions of the current group have finished loading, whether they succeeded or
     * failed. Cleared on every group switch.
     */
    private final SparseBooleanArray loaded = new SparseBooleanArray();
    /**
     * Like marks per position of the current group. They are cleared on a group switch, so likes
     * do not survive changing tabs.
     */
    private final SparseBooleanArray liked = new SparseBooleanArray();

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browser;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        pager = (ViewPager) findViewById(R.id.mImage_pager);
        // Any value other than 1, 2 or 3, including the default 0, leaves the pager without a
        // transformer.
        switch (getIntent().getIntExtra(TRANSFORM_TYPE, 0)) {
            case 1:
                pager.setPageTransformer(true, new ZoomInTransformer());
                break;
            case 2:
                pager.setPageTransformer(true, new RotateDownTransformer());
                break;
            case 3:
                pager.setPageTransformer(true, new RotateUpTransformer());
                break;
        }
        // Each page change refreshes the progress bar and the like icon for that page.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showState(position);
            }
        });
        int tab = 0;
        PicsBean picsBean = (PicsBean) getIntent().getSerializableExtra(PICS_BEAN);
        if (picsBean != null && picsBean.getImgs() != null) {
            groups.addAll(picsBean.getImgs());
            // Clamps the requested tab to the groups that exist. With 3 groups, 5 becomes 2 and -1
            // becomes 0. With no groups, min(x, -1) gives -1 and then max(0, -1) gives 0.
            tab = Math.max(0, Math.min(getIntent().getIntExtra(TAB_INDEX, 0), groups.size() - 1));
        } else {
            ArrayList<String> urls = getIntent().getStringArrayListExtra(IMAGE_URLS);
            // A missing list becomes one empty group, so the pager shows nothing and the progress
            // bar stays hidden.
            groups.add(urls == null ? new ArrayList<String>() : urls);
        }
        // The tabs are set up before showGroup, so the listener is in place before the first group
        // is shown.
        initTabs(picsBean, tab);
        showGroup(tab, getIntent().getIntExtra(POSITION, 0));
    }

    private void initTabs(PicsBean picsBean, int tab) {
        // Tabs appear only for type 0 and only when there is one tag per group. Tag i then names
        // group i. A size mismatch hides the tabs instead of mislabelling them.
        boolean tabs = getIntent().getIntExtra(TYPE, 0) == 0 && picsBean != null
                && picsBean.getTagList() != null && picsBean.getTagList().size() == groups.size() && !groups.isEmpty();
        if (!tabs) {
            mSeriesTab.setVisibility(View.GONE);
            return;
        }
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            entities.add(new TabEntity(picsBean.getTagList().get(i).getName()));
        }
        // the tab stand-in has no setCurrentTab yet: it marks the first tab, so a tap on that one
        // (a reselect to it) still has to switch
        mSeriesTab.setTabData(entities);
        mSeriesTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A newly chosen group always opens at its first image.
                showGroup(position, 0);
            }

            @Override
            public void onTabReselect(int position) {
                // A reselect of the group already shown does nothing, so its current page and its
                // marks are kept.
                if (position != group) {
                    showGroup(position, 0);
                }
            }
        });
    }

    private void showGroup(int group, int position) {
        // The group index and the list must be set before the new adapter reads images.
        this.group = group;
        images = groups.isEmpty() ? new ArrayList<String>() : groups.get(group);
        // Positions in the old marks point into the old list, so both are cleared before the new
        // pages load.
        loaded.clear();
        liked.clear();
        // A fresh adapter, not a data-change notice, makes the pager rebuild every page for the
        // new list.
        pager.setAdapter(new ImagePagerAdapter());
        // Clamps the start page. With 4 images, 10 becomes 3. With none, it becomes 0, as with the
        // tab index.
        position = Math.max(0, Math.min(position, images.size() - 1));
        pager.setCurrentItem(position, false);
        // setCurrentItem on a new adapter may not call onPageSelected, so the state is refreshed
        // here directly.
        showState(position);
    }

    /** Progress while the page's image loads, and its like mark. */
    private void showState(int position) {
        // The progress bar shows until this page's load callback has run. An empty list never
        // shows it.
        mProgress.setVisibility(images.isEmpty() || loaded.get(position) ? View.GONE : View.VISIBLE);
        mLikeImg.setSelected(liked.get(position));
    }

    /**
     * Acts by view id; a click from any other view does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mLike_img:
                int position = pager.getCurrentItem();
                // Toggles only the current page, and only in memory; nothing is sent or stored.
                liked.put(position, !liked.get(position));
                mLikeImg.setSelected(liked.get(position));
                break;
            case R.id.mDownload_img:
                // The guard stops images.get from throwing when the list is empty.
                if (!images.isEmpty()) {
                    download(images.get(pager.getCurrentItem()));
                }
                break;
        }
    }

    private void download(final String url) {
        // Glide fetches the image as a file, either from its cache or by downloading it. The
        // callback then copies that file to a new one.
        Glide.with(this).asFile().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, @Nullable Transition<? super File> transition) {
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // Each save gets a new name from the current time in milliseconds. The extension
                // is always .jpg, whatever the source format.
                File out = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
                // try-with-resources closes both streams even if the copy throws. Any exception
                // ends in the failure message.
                try (InputStream in = new FileInputStream(resource); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies in 8 KB chunks until read returns -1 at end of stream.
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                    ToastUtil.customMsgToastShort(MNImageBrowserActivity.this, "图片已保存至" + out.getPath());
                } catch (Exception e) {
                    ToastUtil.customMsgToastShort(MNImageBrowserActivity.this, "图片保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A load that fails reports the same failure message as a failed copy.
                ToastUtil.customMsgToastShort(MNImageBrowserActivity.this, "图片保存失败");
            }
        });
    }

    /**
     * Pages through the activity's current images list. A new instance is created for every group
     * shown.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the PhotoView itself, so a view matches only its own object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Keeps the list this page was made for, so a callback that arrives after a group
            // switch can be recognised.
            final ArrayList<String> list = images;
            PhotoView photoView = new PhotoView(container.getContext());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(MNImageBrowserActivity.this).load(images.get(position)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    done(list, position);
                    // Returning false lets Glide still put the image or error into the view; the
                    // listener only records that the load finished.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    done(list, position);
                    return false;
                }
            }).into(photoView);
            return photoView;
        }

        private void done(ArrayList<String> list, int position) {
            // Drops a result from a group no longer shown. Without this it would mark a position
            // of the new group as loaded.
            if (list != images) {
                return;
            }
            loaded.put(position, true);
            // Hides the progress bar only for the page on screen. For other pages, the loaded mark
            // is read when the user swipes to them.
            if (position == pager.getCurrentItem()) {
                mProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the PhotoView; the pager creates a new one if the page comes back.
            container.removeView((View) object);
        }
    }
}
