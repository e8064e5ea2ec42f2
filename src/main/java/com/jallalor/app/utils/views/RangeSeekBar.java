package com.jallalor.app.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jallalor.app.R;

/**
 * A bar with two thumbs that picks a range from 0 to max (attribute rsb_max, default 100). While a
 * thumb is dragged the listener hears onRangeChanged, on release onRangeChange. A text may be shown
 * above each thumb (setLeft/RightProgressDescription).
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float max;
    private float left, right;
    private String leftText, rightText;
    /** 0 none, 1 left thumb, 2 right thumb */
    private int dragging;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        a.recycle();
        right = max;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(int left, int right) {
        this.left = Math.max(0, Math.min(left, max));
        this.right = Math.max(this.left, Math.min(right, max));
        invalidate();
    }

    public void setLeftProgressDescription(String text) {
        leftText = text;
        invalidate();
    }

    public void setRightProgressDescription(String text) {
        rightText = text;
        invalidate();
    }

    public void setOnRangeChangeListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return 12 * density;
    }

    private float barY() {
        return getHeight() - getPaddingBottom() - radius() - density;
    }

    private float toX(float value) {
        float start = getPaddingLeft() + radius();
        return start + (getWidth() - getPaddingRight() - radius() - start) * value / max;
    }

    private float toValue(float x) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - start;
        return width <= 0 ? 0 : Math.max(0, Math.min(max, (x - start) * max / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius() + 2 * density
                + paint.getFontSpacing() + 4 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = barY(), l = toX(left), r = toX(right);
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(toX(0), y, toX(max), y, paint);
        paint.setColor(0xFF5ED5BB);
        canvas.drawLine(l, y, r, y, paint);
        for (float x : new float[]{l, r}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, y, radius() - density, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(0xFF5ED5BB);
            canvas.drawCircle(x, y, radius() - density, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF666666);
        float textY = y - radius() - 4 * density;
        if (leftText != null) canvas.drawText(leftText, l, textY, paint);
        if (rightText != null) canvas.drawText(rightText, r, textY, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb; on a tie the one that can move that way
                float toLeft = Math.abs(value - left), toRight = Math.abs(value - right);
                dragging = toLeft < toRight || (toLeft == toRight && value < left) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) left = Math.min(value, right);
                else if (dragging == 2) right = Math.max(value, left);
                invalidate();
                if (dragging != 0 && listener != null) listener.onRangeChanged(this, left, right, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0 && listener != null) listener.onRangeChange(this, left, right, true);
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRangeChangedListener {
        /** While a thumb moves. */
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        /** When the finger lets go. */
        void onRangeChange(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
    }
}
