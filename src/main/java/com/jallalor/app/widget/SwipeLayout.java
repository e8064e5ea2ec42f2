/*
 * ViewDragHelper moves contentView between left 0 and minus the delete view's width; whenever one
 * child moves, the other is offset by the same dx, so the two stay joined. A release opens or
 * closes the row by speed and distance. Opening registers this row with SwipeLayoutManager, and
 * closing clears it. Touch handling records the down point, claims sideways drags from the parent,
 * and sorts taps.
 */
package com.jallalor.app.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that slides left to uncover a delete view. Child 0 is the row's content, child 1 the
 * delete view laid out just right of it. Only one row in the app is open at a time
 * (SwipeLayoutManager); a tap closes an open row, otherwise it counts as a click on the row.
 */
public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    private View contentView, deleteView;
    /**
     * The resting state that onLayout places the row in; it is set when a slide starts, not when
     * it ends.
     */
    private boolean open;
    private float downX, downY;
    private OnSwipeLayoutClickListener onSwipeLayoutClickListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Every drag of either child needs SwipeLayoutManager's consent for this row.
                return SwipeLayoutManager.getInstance().isCouldSwipe(SwipeLayout.this);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return deleteWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Content may go from 0 to -deleteWidth, and the delete view from width -
                // deleteWidth to width. A 400 px row with a 120 px delete view gives -120..0 and
                // 280..400.
                if (child == contentView) return Math.max(-deleteWidth(), Math.min(0, left));
                return Math.max(getWidth() - deleteWidth(), Math.min(getWidth(), left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // the other view moves along
                (changedView == contentView ? deleteView : contentView).offsetLeftAndRight(dx);
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A left fling faster than the minimum velocity opens the row. Otherwise, unless
                // the row is flung right, it opens when dragged past half the delete width: with
                // 120 px, a slow release at -70 opens and at -50 closes.
                if (xvel < -dragHelper.getMinVelocity()
                        || (xvel <= dragHelper.getMinVelocity() && contentView.getLeft() < -deleteWidth() / 2)) {
                    openDeleteMenu();
                } else {
                    closeDeleteMenu();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are fixed once inflation from a layout finishes; the rest of the class expects
        // both, in this order, and reads the delete view's measured width after a measure pass.
        contentView = getChildAt(0);
        deleteView = getChildAt(1);
    }

    private int deleteWidth() {
        return deleteView.getMeasuredWidth();
    }

    public View getDeleteView() {
        return deleteView;
    }

    public void setOnSwipeLayoutClickListener(OnSwipeLayoutClickListener listener) {
        onSwipeLayoutClickListener = listener;
    }

    private void openDeleteMenu() {
        open = true;
        SwipeLayoutManager.getInstance().setOpenInstance(this);
        slideTo(-deleteWidth());
    }

    public void closeDeleteMenu() {
        open = false;
        // The manager's record is cleared only if it still points at this row, so closing this row
        // does not forget another one opened since.
        if (SwipeLayoutManager.getInstance().isOpenInstance(this)) {
            SwipeLayoutManager.getInstance().setOpenInstance(null);
        }
        slideTo(0);
    }

    private void slideTo(int left) {
        // Only contentView is slid; as the helper settles it, onViewPositionChanged brings
        // deleteView along. A true result means more frames are needed, and the posted invalidate
        // leads to computeScroll, which steps the slide each frame until it is done.
        if (dragHelper.smoothSlideViewTo(contentView, left, 0)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Places the children from the open flag, so any relayout sets the row at the resting
        // position of its state.
        int start = open ? -deleteWidth() : 0;
        int width = contentView.getMeasuredWidth();
        contentView.layout(start, 0, start + width, contentView.getMeasuredHeight());
        deleteView.layout(start + width, 0, start + width + deleteWidth(), deleteView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down point is taken here too, since onTouchEvent does not see the down when a
            // child consumes it.
            downX = ev.getX();
            downY = ev.getY();
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // a sideways drag is ours, not the list's
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    SwipeLayoutManager manager = SwipeLayoutManager.getInstance();
                    if (open) {
                        closeDeleteMenu();
                    } else if (!manager.isCouldSwipe(this)) {
                        // When the manager refuses this row, a tap closes the row that is open
                        // elsewhere instead of counting as a click.
                        manager.closeOpenInstance();
                    } else if (onSwipeLayoutClickListener != null) {
                        onSwipeLayoutClickListener.onClick();
                    }
                }
                break;
        }
        dragHelper.processTouchEvent(event);
        // Always true, so this layout keeps receiving the rest of the gesture.
        return true;
    }

    public interface OnSwipeLayoutClickListener {
        void onClick();
    }
}
