/*
 * Makes a padded pager's side pages shrink and slide in under the middle page. transformPage first
 * shifts ViewPager's position, which is counted from the padding's edge, so that the middle page
 * reads 0. It then derives one offset from 0 to 1, and that offset drives both the scale and the
 * slide.
 */
package com.jallalor.app.widget.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.jallalor.app.widget.banner.CustomViewPager;

/**
 * Cover mode for a pager that shows its neighbours in its side padding: the side pages shrink and
 * slide in towards the middle page until they lie {@code coverDp} dp under it.
 */
public class CoverModeTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private final CustomViewPager pager;
    private final float cover;

    public CoverModeTransformer(CustomViewPager pager, int coverDp) {
        this.pager = pager;
        cover = coverDp * pager.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(View page, float position) {
        // ViewPager counts from the padding's edge; the middle page is the one at 0
        int client = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        // Example: a width of 1080 with 100 px padding on each side gives a client width of 880,
        // so a page that ViewPager reports at 0.114 becomes 0.
        if (client > 0) position -= (float) pager.getPaddingLeft() / client;
        float offset = Math.min(1, Math.abs(position));
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // At offset 1 and scale 0.85, an 880 px page moves 66 px plus cover towards the middle, in
        // the direction opposite to the sign of position.
        page.setTranslationX(-Math.signum(position) * (page.getWidth() * (1 - scale) / 2 + cover * offset));
    }
}
