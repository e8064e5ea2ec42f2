/*
 * Bottom dialog type built on BottomDialogBase, created from an Android Context and passing it
 * straight to the base.
 */
package com.jallalor.app.view;

import android.content.Context;

public class StringBottomDialog extends BottomDialogBase {

    public StringBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {

    }
}
