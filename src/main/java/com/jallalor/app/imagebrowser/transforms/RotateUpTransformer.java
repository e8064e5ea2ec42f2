/*
 * Page transform that swings each page about its top-centre point as it moves off centre.
 */
package com.jallalor.app.imagebrowser.transforms;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {

    private static final float ROT_MOD = -15f;

    @Override
    protected void onTransform(View view, float position) {
        // Position 1 gives -15° and position -1 gives 15°, so pages tilt the opposite way to a
        // bottom pivot.
        final float rotation = ROT_MOD * position;

        view.setPivotX(view.getWidth() * .5f);
        view.setPivotY(0);
        // Clears any horizontal offset so that only the rotation moves the page.
        view.setTranslationX(0);
        view.setRotation(rotation);
    }

    @Override
    protected boolean isPagingEnabled() {
        return true;
    }

}
