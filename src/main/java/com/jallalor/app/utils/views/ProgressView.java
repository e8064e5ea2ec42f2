package com.jallalor.app.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.jallalor.app.ui.login.OnFinishListener;

/**
 * Ring round the skip button: a faint full circle with a coloured arc over it. startDownTime sweeps
 * the arc round once in the given time and then calls the listener; setProgress shows it full.
 */
public class ProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float sweep;
    private static final long FRAME = 30;
    private Runnable tick;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0x33000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.GREEN);
    }

    public void setPaintColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    /** Shows the ring full, without a countdown. */
    public void setProgress() {
        sweep = 360;
        invalidate();
    }

    /** Sweeps the ring round in {@code millis} ms, then calls {@code listener}. */
    public void startDownTime(final int millis, final OnFinishListener listener) {
        removeCallbacks(tick);
        final long start = SystemClock.uptimeMillis();
        tick = new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                sweep = Math.min(360f, 360f * elapsed / millis);
                invalidate();
                if (elapsed < millis) {
                    postDelayed(this, FRAME);
                } else if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        // a screen that is gone no longer counts down
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
