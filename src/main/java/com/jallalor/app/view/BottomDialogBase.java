/*
 * Sets the window up in the constructor, before any show(): bottom gravity, full width, content
 * height and the slide animation style. Dialog runs onCreate(Bundle) once, on the first show(),
 * and that hands over to the subclass's onCreate(), where the content is set.
 */
package com.jallalor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.jallalor.app.R;

/**
 * A full-width dialog at the bottom of the screen that slides in; a subclass fills it in
 * onCreate(), run when it is first shown.
 */
public abstract class BottomDialogBase extends Dialog {

    public BottomDialogBase(Context context) {
        super(context, R.style.AlertDialogStyle);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomDialog_Animations);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();
    }

    protected abstract void onCreate();
}
