/*
 * Binds views from the activity's layout into its fields, forwards clicks on three of them to the
 * activity, and releases everything on unbind. The constructor looks up each required view by id
 * and assigns it to the target. For the three clickable views it also keeps its own reference and
 * installs a debouncing listener that calls target.onClick. unbind nulls the target's fields,
 * detaches those listeners and clears target, so it can run only once after construction.
 */
package com.jallalor.app.imagebrowser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jallalor.app.R;

public class MNImageBrowserActivity_ViewBinding<T extends MNImageBrowserActivity> implements Unbinder {
    protected T target;

    /**
     * Held separately so unbind can still reach the view to detach its listener after the target's
     * field has been nulled.
     */
    private View mGobackLinView;

    private View mLikeImgView;

    private View mDownloadImgView;

    @UiThread
    public MNImageBrowserActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and is used in the error reported
        // when the view is absent or of another type.
        view = Utils.findRequiredView(source, R.id.mGoback_Lin, "field 'mGobackLin' and method 'onClick'");
        target.mGobackLin = Utils.castView(view, R.id.mGoback_Lin, "field 'mGobackLin'", LinearLayout.class);
        mGobackLinView = view;
        // Taps that arrive before the debounce resets are dropped. All three listeners call the
        // same target.onClick, which must tell the views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mLikeLiner is bound without a listener, so taps on it never reach onClick.
        target.mLikeLiner = Utils.findRequiredViewAsType(source, R.id.mLike_liner, "field 'mLikeLiner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mLike_img, "field 'mLikeImg' and method 'onClick'");
        target.mLikeImg = Utils.castView(view, R.id.mLike_img, "field 'mLikeImg'", ImageView.class);
        mLikeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mDownload_img, "field 'mDownloadImg' and method 'onClick'");
        target.mDownloadImg = Utils.castView(view, R.id.mDownload_img, "field 'mDownloadImg'", ImageView.class);
        mDownloadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mSeriesTab = Utils.findRequiredViewAsType(source, R.id.mSeries_tab, "field 'mSeriesTab'", CommonTabLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks bindings already cleared; a second call throws instead of touching
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGobackLin = null;
        target.mLikeLiner = null;
        target.mLikeImg = null;
        target.mDownloadImg = null;
        target.mSeriesTab = null;
        target.mProgress = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the target.
        mGobackLinView.setOnClickListener(null);
        mGobackLinView = null;

        mLikeImgView.setOnClickListener(null);
        mLikeImgView = null;

        mDownloadImgView.setOnClickListener(null);
        mDownloadImgView = null;

        this.target = null;
    }
}
