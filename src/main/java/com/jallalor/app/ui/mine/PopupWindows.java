/*
 * Shows a full-screen bottom popup that offers camera, photo library or cancel, and reports the
 * choice through OpenPhotoInterface. The caller sets the interface and then calls getDialog with
 * an activity and an anchor view. getDialog inflates the layout, starts the slide-in animations,
 * shows the window and attaches the three button listeners. Camera and photo taps call the
 * interface and then dismiss, while cancel only dismisses.
 */
package com.jallalor.app.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallalor.app.R;

public class PopupWindows extends PopupWindow {

    private Context context;
    private OpenPhotoInterface openPhotoInterface;
    /**
     * This must be called before a camera or photo tap, since those listeners call the stored
     * interface directly.
     */
    public void setOpenPhotoInterface(OpenPhotoInterface openPhotoInterface){
        this.openPhotoInterface = openPhotoInterface;
    }
    public PopupWindows(Context context, boolean isshowAlpha) {
        super(context);
        this.context = context;
    }

    /**
     * Builds and shows the popup immediately instead of returning it; v only supplies the window
     * to attach to, and Gravity.BOTTOM with zero offsets places it at the bottom.
     */
    public void getDialog(Activity parent, View v) {
        View view = View.inflate(parent, R.layout.item_popupwindows, null);
        view.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.bottom_slide_up));
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(parent, R.anim.push_bottom_in_2));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //允许点击外部消失
        setBackgroundDrawable(new BitmapDrawable()); // 设置BackgroundDrawable
        //允许点击
        setFocusable(true);
        //点击外面消失
        setOutsideTouchable(true);
        // The content has to be set before showAtLocation below, which displays whatever content
        // the window holds at that moment.
        setContentView(view);
        //设置layout在PopupWindow中显示的位置
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        update();
        TextView item_popupwindows_camera = (TextView) view
                .findViewById(R.id.item_popupwindows_camera);
        TextView item_popupwindows_Photo = (TextView) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button item_popupwindows_cancel = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);

        // 添加监听事件
        item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhotoInterface.openCamear();
                dismiss();
            }
        });
        item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openPhotoInterface.openphoto();
                dismiss();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Callback for the two picture sources; each method is called from a click on the UI thread,
     * just before the popup closes.
     */
    public interface OpenPhotoInterface{
        void openCamear();
        void openphoto();
    }

}
