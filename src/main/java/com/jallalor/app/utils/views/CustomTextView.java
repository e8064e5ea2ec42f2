package com.jallalor.app.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The shade shown below an open drop-down menu: a touch on it asks its listener to close the menu.
 */
public class CustomTextView extends TextView {
    private OnTouchEventListener onTouchEventListener;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        onTouchEventListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && onTouchEventListener != null) {
            onTouchEventListener.closePopupWindow();
        }
        return true;
    }

    public interface OnTouchEventListener {
        void closePopupWindow();
    }
}
