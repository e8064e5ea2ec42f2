/*
 * setChecked stores the state and sets fill, the fraction of the disc that is drawn. Fill jumps to
 * 0 or 1 when unchecking or when not attached, and animates from 0 to 1 over 200 ms when checking
 * on screen. onDraw reads only fill and checkColor, so the ring, the growing disc and the tick all
 * follow from these.
 */
package com.jallalor.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box: an empty grey ring when unchecked, a filled disc in the check colour with a
 * white tick when checked; the disc grows in when checked. Its owner toggles it (setChecked).
 */
public class SmoothCheckBox extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private int checkColor = 0xFF5ED5BB;
    private boolean checked;
    private float fill;
    private ValueAnimator animator;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckColor(int color) {
        checkColor = color;
        invalidate();
    }

    public void setChecked(boolean checked) {
        // Setting the current state again does nothing, so it neither restarts nor cuts short a
        // running animation.
        if (this.checked == checked) return;
        this.checked = checked;
        // Any running grow is stopped first so it cannot keep writing fill after the new state is
        // set.
        if (animator != null) animator.cancel();
        if (!checked || !isAttachedToWindow()) {
            fill = checked ? 1 : 0;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fill = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 22 dp is preferred; resolveSize gives way to an exact size from the parent and caps the
        // value at an AT_MOST size.
        int size = (int) (22 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // The radius leaves one stroke width (1 dp) of margin: at 22 dp and density 2, cx is 22 px
        // and r is 20 px.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xFFCCCCCC);
        canvas.drawCircle(cx, cy, r, paint);
        if (fill <= 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checkColor);
        canvas.drawCircle(cx, cy, r * fill, paint);
        // The tick appears only once the disc is full.
        if (fill < 1) return;
        tick.reset();
        tick.moveTo(cx - r * 0.45f, cy);
        tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
        tick.lineTo(cx + r * 0.45f, cy - r * 0.3f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFFFFFFF);
        canvas.drawPath(tick, paint);
    }
}
