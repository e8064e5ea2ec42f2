/*
 * Page transform that scales pages about their centre and fades pages out of range.
 */
package com.jallalor.app.imagebrowser.transforms;

import android.view.View;

public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Left pages use position + 1, so -0.5 gives 0.5. Right pages use |1 - position|, so 0.5
        // gives 0.5 and 2 gives 1.
        final float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * .5f);
        view.setPivotY(view.getHeight() * .5f);
        // Pages more than one page width from the centre are made fully transparent.
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
