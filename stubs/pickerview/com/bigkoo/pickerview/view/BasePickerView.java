// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.view.BasePickerView), written from the app's calls:
// a bottom dialog with a cancel button, a title and a submit button above a row of wheels (NumberPickers); submit
// hands the choice to the subclass together with the view given to show(View).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final Settings<?> settings;
    private View clickView;

    protected BasePickerView(Context context, Settings<?> settings) {
        this.context = context;
        this.settings = settings;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(settings.titleBgColor);
        bar.addView(button(settings.cancelText, settings.cancelColor, settings.subCalSize, Gravity.START));
        bar.addView(button(settings.titleText, settings.titleColor, settings.titleSize, Gravity.CENTER),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(settings.submitText, settings.submitColor, settings.subCalSize, Gravity.END));
        bar.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bar.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(clickView);
                dialog.dismiss();
            }
        });
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(settings.bgColor);
        root.addView(bar);
        root.addView(wheels);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(settings.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, int color, int sizeSp, int gravity) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(gravity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /** Called by the submit button with the view given to show(View), or null. */
    protected abstract void onSubmit(View clickView);

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    /** Adds a wheel showing values (each followed by label), with the given index selected. */
    protected NumberPicker addWheel(List<String> values, String label, int selected, boolean cyclic) {
        Wheel wheel = new Wheel(context, label == null ? "" : label, cyclic);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, settings.contentSize,
                    context.getResources().getDisplayMetrics()));
        }
        fill(wheel, values, selected);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows values (each followed by the wheel's label) on a wheel of addWheel; an empty list shows one blank row. */
    protected static void fill(NumberPicker picker, List<String> values, int selected) {
        Wheel wheel = (Wheel) picker;
        String[] shown = new String[Math.max(1, values.size())];
        shown[0] = "";
        for (int i = 0; i < values.size(); i++) shown[i] = values.get(i) + wheel.label;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
        wheel.setWrapSelectorWheel(wheel.cyclic);
    }

    private static class Wheel extends NumberPicker {
        final String label;
        final boolean cyclic;

        Wheel(Context context, String label, boolean cyclic) {
            super(context);
            this.label = label;
            this.cyclic = cyclic;
        }
    }

    /** What both builders set: texts, colours and sizes of the dialog. */
    @SuppressWarnings("unchecked")
    public abstract static class Settings<B extends Settings<B>> {
        protected String cancelText = "取消";
        protected String submitText = "确定";
        protected String titleText = "";
        protected int cancelColor = 0xFF057DFF;
        protected int submitColor = 0xFF057DFF;
        protected int titleColor = Color.BLACK;
        protected int titleBgColor = 0xFFF5F5F5;
        protected int bgColor = Color.WHITE;
        protected int subCalSize = 17;
        protected int titleSize = 18;
        protected int contentSize = 18;
        protected boolean outSideCancelable = true;

        public B setCancelText(String text) {
            cancelText = text;
            return (B) this;
        }

        public B setSubmitText(String text) {
            submitText = text;
            return (B) this;
        }

        public B setCancelColor(int color) {
            cancelColor = color;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            submitColor = color;
            return (B) this;
        }

        /** text size (sp) of the cancel and submit buttons */
        public B setSubCalSize(int size) {
            subCalSize = size;
            return (B) this;
        }

        /** cosmetic, not kept: labels follow every row either way */
        public B isCenterLabel(boolean centerLabel) {
            return (B) this;
        }
    }
}
