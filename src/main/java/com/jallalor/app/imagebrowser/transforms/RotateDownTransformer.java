/*
 * Page transform that swings each page about its bottom-centre point as it moves away from the
 * centre.
 */
package com.jallalor.app.imagebrowser.transforms;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        // The angle is position × 18.75°, since -15 × -1.25 = 18.75. For example, position 1 gives
        // 18.75° and position -0.5 gives -9.375°.
        final float rotation = position * ROT_MOD * -1.25f;

        view.setPivotX(width * .5f);
        view.setPivotY(height);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

}
