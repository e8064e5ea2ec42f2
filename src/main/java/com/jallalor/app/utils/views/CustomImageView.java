package com.jallalor.app.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A round colour swatch: the left half in one colour and the right half in another (a two-tone
 * body), or the whole disc in one colour. A thin grey rim keeps light colours visible.
 */
public class CustomImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int leftColor = Color.TRANSPARENT;
    private int rightColor = Color.TRANSPARENT;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One colour for the whole disc. */
    public void setInColor(int color) {
        leftColor = rightColor = color;
        invalidate();
    }

    /** Colours as "#RRGGBB": left half and right half. */
    public void setColor(String left, String right) {
        leftColor = Color.parseColor(left);
        rightColor = Color.parseColor(right);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float rim = getResources().getDisplayMetrics().density;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        oval.set(left + rim, top + rim, left + size - rim, top + size - rim);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(leftColor);
        canvas.drawArc(oval, 90, 180, true, paint);
        paint.setColor(rightColor);
        canvas.drawArc(oval, -90, 180, true, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(rim);
        paint.setColor(0xFFDDDDDD);
        canvas.drawOval(oval, paint);
    }
}
