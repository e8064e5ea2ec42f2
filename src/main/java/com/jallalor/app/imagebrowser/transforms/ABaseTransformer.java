/*
 * Subclasses write only onTransform. transformPage resets rotation, scale, alpha and offsets
 * before every call, so an effect drawn for one position never carries over to the next.
 */
package com.jallalor.app.imagebrowser.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A page transformer base: each page is reset to its plain state, then onTransform applies the
 * effect for its position (0 centred, -1 one page left, 1 one page right). Without paging the
 * pages are held in place over one another instead of sliding.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setAlpha(1);
        page.setTranslationY(0);
        // This cancels the pager's own slide. For a 1000 px page at position 0.5, translationX is
        // -500, which undoes the pager's 500 px shift and keeps the page in place.
        page.setTranslationX(isPagingEnabled() ? 0 : -page.getWidth() * position);
        onTransform(page, position);
    }

    /**
     * Subclasses return true to keep the normal sliding; the default here holds every page in
     * place.
     */
    protected boolean isPagingEnabled() {
        return false;
    }
}
