/*
 * Supplies the Animator objects used to show and hide a given view.
 */
package com.jallalor.app.widget.stateview;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator showAnimation(View view);

    Animator hideAnimation(View view);
}
