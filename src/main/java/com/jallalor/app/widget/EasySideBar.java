/*
 * Vertical index bar view, A to Z plus # by default, that reports which item the finger is over.
 * onMeasure shrinks the text until every item fits the available height, then centres the bar
 * vertically and computes the touch start area and the first baseline; onDraw and onTouchEvent
 * rely on those values, so setters that change the item set or side request a new layout. Each
 * touch event maps y to a clamped index in mCurrentIndex and redraws, and onDraw enlarges, fades
 * and shifts items by their distance from the finger. The select listener fires on down and move,
 * or only on lift when lazy respond is on.
 */
package com.jallalor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class EasySideBar extends View {
    /**
     * the position of EasySideBar is POSITION_RIGHT
     */
    public static final int POSITION_RIGHT = 0;
    /**
     * the position of EasySideBar is POSITION_LEFT
     */
    public static final int POSITION_LEFT = 1;
    /**
     * the alignment of text is TEXT_ALGIN_CENTER
     */
    public static final int TEXT_ALIGN_CENTER = 0;
    /**
     * the alignment of text is TEXT_ALIGN_LEFT
     */
    public static final int TEXT_ALIGN_LEFT = 1;
    /**
     * the alignment of text is TEXT_ALIGN_RIGHT
     */
    public static final int TEXT_ALIGN_RIGHT = 2;
    /**
     * In dp; converted to pixels in the constructor and scaled by up to 1 when an item is pushed
     * out from the bar.
     */
    private static final int DEFAULT_MAX_OFFSET = 80;
    /**
     * In sp; the starting text size, which onMeasure may lower one pixel at a time.
     */
    private static final int DEFAULT_TEXT_SIZE = 12;
    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z", "#"};
    /**
     * Raw MeasureSpec sizes from the last onMeasure, used to centre the bar and place the touch
     * area.
     */
    private int MaxHeight;
    private int MaxWidth;
    private DisplayMetrics mDisplayMetrics;
    private String[] mIndexItems;
    /**
     * Index under the finger, or -1 when no touch is active; -1 makes getItemScale return 0 for
     * every item.
     */
    private int mCurrentIndex = -1;
    /**
     * Finger y measured from the top of the bar, not the view, so it lines up with item centres in
     * getItemScale.
     */
    private float mCurrentY = -1;
    private int mSideBarPosition;
    private float mTextSize;
    private int mTextColor;
    private float mMaxOffset;
    private int mTextAlignment;
    private Paint mPaint;
    /**
     * Baseline y of item 0; each later item sits one mIndexItemHeight lower.
     */
    private float mFirstItemBaseLineY;
    private float mIndexItemHeight;
    private float mBarWidth;
    private float mBarHeight;
    private RectF rectF;
    /**
     * Area a gesture must start in; ACTION_DOWN outside it is refused, so later moves of that
     * gesture are not seen.
     */
    private RectF mStartTouchingArea = new RectF();
    private boolean mStartTouching = false;
    /**
     * When true, the select listener is held back until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean mLazyRespond = false;
    private OnSelectIndexItemListener onSelectIndexItemListener;
    private OnUpSelectIndexItemListener onUpSelectIndexItemListener;
    private Paint paint = new Paint();


    public EasySideBar(Context context) {
        this(context, null);
    }

    public EasySideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets defaults only: gray text, 80dp max offset, 12sp text, right side, centred text and the
     * A–Z plus # items.
     */
    public EasySideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before dp2px and sp2px below, which both read mDisplayMetrics.
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        mTextColor = Color.GRAY;
        mMaxOffset = dp2px(DEFAULT_MAX_OFFSET);
        mSideBarPosition = POSITION_RIGHT;
        mTextAlignment = TEXT_ALIGN_CENTER;
        mTextSize = sp2px(DEFAULT_TEXT_SIZE);
        mIndexItems = DEFAULT_INDEX_ITEMS;
        // Runs last because it copies the colour, size and alignment fields just set into the
        // paint.
        initPaint();
    }

    /**
     * Builds the text paint from the current fields; the bar's own text is always drawn with
     * mPaint.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        switch (mTextAlignment) {
            case TEXT_ALIGN_CENTER:
                mPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_ALIGN_LEFT:
                mPaint.setTextAlign(Paint.Align.LEFT);
                break;

            case TEXT_ALIGN_RIGHT:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                break;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Taken straight from the specs whatever their mode, so the bar is sized to the space
        // offered rather than a wrapped size.
        MaxHeight = MeasureSpec.getSize(heightMeasureSpec);
        MaxWidth = MeasureSpec.getSize(widthMeasureSpec);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // One slot is the full font box, top to bottom, and the bar is that times the item count;
        // e.g. 20px slots and 27 items give 540px.
        mIndexItemHeight = metrics.bottom - metrics.top;
        mBarHeight = mIndexItemHeight * mIndexItems.length;
        // shrink the text until all index items fit into the available height
        while (mBarHeight >= MaxHeight) {
            // Lowering mTextSize here also changes the base size that onDraw scales from.
            mTextSize -= 1;
            mPaint.setTextSize(mTextSize);
            metrics = mPaint.getFontMetrics();
            mIndexItemHeight = metrics.bottom - metrics.top;
            mBarHeight = mIndexItemHeight * mIndexItems.length;
        }
        // The widest label sets the bar width, so the touch area and text x positions make room
        // for it.
        for (String item : mIndexItems) {
            mBarWidth = Math.max(mBarWidth, mPaint.measureText(item));
        }
        // On the left the area starts at x 0; on the right it starts the bar width plus right
        // padding in from the right edge.
        float startingX = mSideBarPosition == POSITION_LEFT ?
                0 : MaxWidth - mBarWidth - getPaddingRight();
        // On the left side the area's right edge is the bar width plus left padding.
        float endingX = mSideBarPosition == POSITION_LEFT ?
                startingX + mBarWidth + getPaddingLeft() : 1.6843096E07F;

        // Centres the bar vertically; e.g. height 600 and a 540px bar give a top of 30 and a
        // bottom of 570.
        float startingY = MaxHeight / 2 - mBarHeight / 2;
        float endingY = startingY + mBarHeight;
        mStartTouchingArea.set(startingX, startingY, endingX, endingY);
        // Bar top plus half the slack between slot height and glyph height, minus ascent
        // (negative), puts the first glyph centred in its slot.
        mFirstItemBaseLineY = MaxHeight / 2 - mIndexItemHeight * mIndexItems.length / 2 +
                (mIndexItemHeight / 2 - (metrics.descent - metrics.ascent) / 2) - metrics.ascent;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);//设置画笔样式为描边
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setColor(Color.BLUE);//设置画笔颜色
        paint.setStrokeWidth(2);//设置画笔宽度

        for (int i = 0; i < mIndexItems.length; i++) {
            // Each item's baseline steps down one slot from the first.
            float item_base_line_y = mFirstItemBaseLineY + mIndexItemHeight * i;
            float scale = getItemScale(i);
            int itemAlpha;
            // The touched item stays fully opaque while its neighbours fade as they grow; e.g.
            // scale 0.75 gives alpha (int)63.75 = 63, and scale 0 keeps 255.
            if (i == mCurrentIndex) {
                itemAlpha = 255;
            } else {
                itemAlpha = (int) (255 * (1 - scale));
            }
            mPaint.setAlpha(itemAlpha);

            // Size grows from 1x to 2x the base size as scale goes from 0 to 1.
            mPaint.setTextSize(mTextSize + mTextSize * scale);
            float item_base_line_x = 0;
            // The offset pushes items away from the screen edge the bar sits on: right for a left
            // bar, left for a right bar, up to mMaxOffset at scale 1.
            if (mSideBarPosition == POSITION_LEFT) {
                switch (mTextAlignment) {
                    case TEXT_ALIGN_CENTER:
                        item_base_line_x = getPaddingLeft() + mBarWidth / 2 + mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_LEFT:
                        item_base_line_x = getPaddingLeft() + mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_RIGHT:
                        item_base_line_x = getPaddingLeft() + mBarWidth + mMaxOffset * scale;
                        break;
                }
            } else {
                switch (mTextAlignment) {
                    case TEXT_ALIGN_CENTER:
                        item_base_line_x = getWidth() - getPaddingRight() - mBarWidth / 2 - mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_LEFT:
                        item_base_line_x = getWidth() - getPaddingRight() - mBarWidth - mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_RIGHT:
                        item_base_line_x = getWidth() - getPaddingRight() - mMaxOffset * scale;
                        break;
                }
            }

            canvas.drawText(mIndexItems[i], item_base_line_x, item_base_line_y, mPaint);
        }
        // Restores the base alpha and size so later measuring and drawing do not inherit the last
        // item's values.
        mPaint.setAlpha(255);
        mPaint.setTextSize(mTextSize);
    }

    /**
     * 获取坐标缩放比例
     *
     * @param index 角标
     * @return float
     */
    private float getItemScale(int index) {
        // No active touch, so every item draws at base size and full alpha.
        if (mCurrentIndex == -1) return 0;
        float scale;
        float x = mCurrentY;
        float y = mIndexItemHeight * index + mIndexItemHeight / 2;
        // Distance is counted in item slots from the finger to this item's centre.
        float distance = Math.abs(x - y) / mIndexItemHeight;
        // Falls off as distance squared over 16: 0 slots gives 1, 2 slots give 0.75, and 4 or more
        // clamp to 0, so about three items on each side move.
        scale = 1 - distance * distance / 16;
        return Math.max(scale, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to index, so the event goes to the base View.
        if (mIndexItems.length == 0) return super.onTouchEvent(event);
        final float y = event.getY();
        final float x = event.getX();
        // Recomputed on every event before the switch; getSelectedIndex clamps it, so the
        // mIndexItems lookups below stay in range.
        mCurrentIndex = getSelectedIndex(y);
        invalidate();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down inside the touch area starts a gesture; elsewhere the index is
                // cleared and false tells the parent this view does not want the gesture.
                if (mStartTouchingArea.contains(x, y)) {
                    mStartTouching = true;
                    if (!mLazyRespond && onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(mCurrentIndex, mIndexItems[mCurrentIndex]);
                    }
                } else {
                    mCurrentIndex = -1;
                    return false;
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // Fires on every move event, even when the index has not changed, and only after a
                // down inside the area.
                if (mStartTouching && !mLazyRespond && onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onSelectIndexItem(mCurrentIndex, mIndexItems[mCurrentIndex]);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In lazy mode this is the only point the select listener hears of the gesture,
                // using the index under the lift point.
                if (mLazyRespond && onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onSelectIndexItem(mCurrentIndex, mIndexItems[mCurrentIndex]);
                }
                if (onUpSelectIndexItemListener != null) {
                    // Fires on both lift and cancel, whether or not lazy respond is on.
                    onUpSelectIndexItemListener.onUpSelectIndexItem(mCurrentIndex, mIndexItems[mCurrentIndex]);
                }
                // Clearing the index makes the next draw return every item to rest.
                mCurrentIndex = -1;
                mStartTouching = false;
                break;
            default:
                // Other actions still changed mCurrentIndex and triggered a redraw above before
                // reaching the base View.
                return super.onTouchEvent(event);
        }
        return true;
    }

    private int getSelectedIndex(float y) {
        // Uses the same centring as onMeasure but with the laid-out height; e.g. height 600, bar
        // 540, y 75 gives mCurrentY 45 and index 2 at 20px slots.
        mCurrentY = y - (getHeight() / 2 - mBarHeight / 2);
        // Touches above the bar select the first item.
        if (mCurrentY <= 0) return 0;
        int index = (int) (mCurrentY / mIndexItemHeight);
        // Touches below the bar select the last item.
        if (index >= mIndexItems.length) index = mIndexItems.length - 1;
        return index;
    }

    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, mDisplayMetrics);
    }

    private float sp2px(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, mDisplayMetrics);
    }

    /**
     * 设置 角标文本
     *
     * @param indexItems String[]
     */
    @SuppressWarnings("unused")
    public void setIndexItems(String[] indexItems) {
        // Must not be null, since onMeasure, onDraw and onTouchEvent all read its length; the
        // layout request recomputes bar height, width and touch area.
        mIndexItems = indexItems;
        requestLayout();
    }

    /**
     * 设置 颜色
     */
    public void setTextColor(int textColor) {
        mTextColor = textColor;
        // setColor also resets the paint alpha, which onDraw sets again per item.
        mPaint.setColor(mTextColor);
        invalidate();
    }

    /**
     * 设置 角标位置
     *
     * @param position int
     */
    @SuppressWarnings("unused")
    public void setPosition(int position) {
        // Any value other than the two position constants throws before any state changes.
        if (position != POSITION_RIGHT && position != POSITION_LEFT) {
            throw new IllegalArgumentException("the position must be " +
                    "POSITION_RIGHT or POSITION_LEFT");
        }
        mSideBarPosition = position;
        // A layout pass is needed because the touch area for the chosen side is computed only in
        // onMeasure.
        requestLayout();
    }

    /**
     * 设置 最大偏移
     *
     * @param offset int
     */
    @SuppressWarnings("unused")
    public void setMaxOffset(int offset) {
        // Only a redraw is needed, as the offset is used in onDraw and not in measuring.
        mMaxOffset = dp2px(offset);
        invalidate();
    }

    /**
     * 设置 是否延时相应
     *
     * @param lazyRespond Boolean
     */
    @SuppressWarnings("unused")
    public void setLazyRespond(boolean lazyRespond) {
        // Takes effect from the next touch event; no redraw is needed.
        mLazyRespond = lazyRespond;
    }

    /**
     * 设置文本居中样式
     *
     * @param alignment int
     */
    @SuppressWarnings("unused")
    public void setTextAlign(int alignment) {
        // Returning early skips a redundant redraw when the alignment is unchanged.
        if (mTextAlignment == alignment)
            return;
        switch (alignment) {
            case TEXT_ALIGN_CENTER:
                mPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_ALIGN_LEFT:
                mPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case TEXT_ALIGN_RIGHT:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                // An unknown value throws here, before mTextAlignment is changed, so the paint and
                // the field stay in step.
                throw new IllegalArgumentException(
                        "the alignment must be TEXT_ALIGN_CENTER, TEXT_ALIGN_LEFT or TEXT_ALIGN_RIGHT");
        }
        mTextAlignment = alignment;
        // A redraw is enough because the touch area and bar size do not depend on text alignment.
        invalidate();
    }

    /**
     * 设置角标滑动监听
     */
    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    /**
     * 设置角标手指抬起后监听
     */
    public void setonUpSelectIndexItemListener(OnUpSelectIndexItemListener onSelectIndexItemListener) {
        this.onUpSelectIndexItemListener = onSelectIndexItemListener;
    }

    /**
     * Receives the clamped index and its label; with lazy respond off it can fire many times for
     * the same index while the finger moves.
     */
    public interface OnSelectIndexItemListener {
        /**
         * 点击索引监听
         *
         * @param index 当前索引的角标
         * @param item  当前索引项的内容
         */
        void onSelectIndexItem(int index, String item);
    }

    /**
     * Receives the index and label under the finger when it lifts or the gesture is cancelled.
     */
    public interface OnUpSelectIndexItemListener {
        /**
         * 点击索引监听
         *
         * @param index 当前索引的角标
         * @param item  当前索引项的内容
         */
        void onUpSelectIndexItem(int index, String item);
    }
}
