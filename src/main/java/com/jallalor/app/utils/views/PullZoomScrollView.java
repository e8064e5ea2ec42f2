package com.jallalor.app.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling and, pulled down while at the top, enlarges the header
 * view set in {@link #mImageView}; on release the header springs back.
 */
public class PullZoomScrollView extends ScrollView {
    /** The header that grows when the view is pulled down at the top; set by the screen. */
    public RelativeLayout mImageView;
    private OnScrollChanged onScrollChanged;
    private float startY = -1;

    public PullZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) onScrollChanged.onScroll(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mImageView != null && mImageView.getHeight() > 0) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (startY < 0) startY = ev.getY();
                        float pull = ev.getY() - startY;
                        if (pull > 0) {
                            // half the pull distance, at most half the header's height again
                            float scale = 1 + Math.min(pull / 2, mImageView.getHeight() / 2f) / mImageView.getHeight();
                            mImageView.setPivotY(0);
                            mImageView.setPivotX(mImageView.getWidth() / 2f);
                            mImageView.setScaleX(scale);
                            mImageView.setScaleY(scale);
                            return true;
                        }
                        mImageView.setScaleX(1);
                        mImageView.setScaleY(1);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    startY = -1;
                    mImageView.animate().scaleX(1).scaleY(1).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollChanged {
        void onScroll(int x, int y, int oldx, int oldy);
    }
}
