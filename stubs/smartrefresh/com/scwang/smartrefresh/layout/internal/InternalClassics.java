// Stand-in for SmartRefreshLayout (not served by any registry): what the classic header and footer
// share: a title (with room for a second line) centred, an arrow and a spinning progress image to
// its left.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends RelativeLayout implements RefreshInternal {

    protected final LinearLayout center;
    protected final TextView title;
    protected final ImageView arrow;
    protected final ImageView progress;
    private final float density;

    protected InternalClassics(Context context, AttributeSet attrs, int heightDp, int arrowRes) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setMinimumHeight(dp(heightDp));
        center = new LinearLayout(context);
        center.setId(View.generateViewId());
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        title.setTextColor(0xff666666);
        title.setTextSize(16);
        center.addView(title);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(center, lp);
        arrow = icon(arrowRes);
        progress = icon(android.R.drawable.ic_popup_sync);
        progress.setVisibility(GONE);
        setDrawableSize(20);
    }

    private ImageView icon(int res) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(res);
        v.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams lp = new LayoutParams(0, 0);
        lp.addRule(LEFT_OF, center.getId());
        lp.addRule(CENTER_VERTICAL);
        lp.rightMargin = dp(20);
        addView(v, lp);
        return v;
    }

    protected int dp(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /** Shows the spinning progress image in place of the arrow, or neither. */
    protected void spin(boolean on) {
        progress.clearAnimation();
        progress.setVisibility(on ? VISIBLE : GONE);
        if (on) {
            arrow.setVisibility(GONE);
            RotateAnimation r = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            r.setDuration(800);
            r.setRepeatCount(Animation.INFINITE);
            r.setInterpolator(new LinearInterpolator());
            progress.startAnimation(r);
        }
    }

    /** Shows the arrow, pointing the other way when flipped. */
    protected void showArrow(boolean flipped) {
        spin(false);
        arrow.setVisibility(VISIBLE);
        arrow.setRotation(flipped ? 180 : 0);
    }

    public T setArrowResource(int resId) {
        arrow.setImageResource(resId);
        return (T) this;
    }

    public T setProgressResource(int resId) {
        progress.setImageResource(resId);
        return (T) this;
    }

    /** Title size in dp. */
    public T setTextSizeTitle(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return (T) this;
    }

    /** Arrow and progress image size in dp. */
    public T setDrawableSize(float size) {
        for (ImageView v : new ImageView[]{arrow, progress}) {
            v.getLayoutParams().width = v.getLayoutParams().height = dp(size);
            v.requestLayout();
        }
        return (T) this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        // With a single colour the title keeps its colour here, whereas the library then picks a
        // contrasting text colour itself; it also tints the arrow and progress image, which this
        // stub never recolours.
        if (colors.length > 1) title.setTextColor(colors[1]);
    }
}
