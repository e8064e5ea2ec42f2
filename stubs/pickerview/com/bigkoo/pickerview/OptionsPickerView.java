// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView), written from the app's calls: a
// picker of one to three linked option wheels (the second lists the entries for the first one's choice, the third
// those for the first two); submit reports the three selected indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final Builder builder;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    /**
     * The wheels are platform NumberPickers rather than the library's own WheelView, so their look
     * and scrolling are the platform's.
     */
    private NumberPicker wheel1, wheel2, wheel3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder);
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        wheel2 = wheel3 = null;
        wheel1 = addWheel(texts(this.options1), builder.labels[0], builder.selected[0], builder.cyclic[0]);
        if (options2 != null) {
            wheel2 = addWheel(texts(level2()), builder.labels[1], builder.selected[1], builder.cyclic[1]);
        }
        if (options3 != null) {
            wheel3 = addWheel(texts(level3()), builder.labels[2], builder.selected[2], builder.cyclic[2]);
        }
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (wheel2 != null) fill(wheel2, texts(level2()), 0);
                if (wheel3 != null) fill(wheel3, texts(level3()), 0);
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (wheel3 != null) fill(wheel3, texts(level3()), 0);
                }
            });
        }
    }

    private List<T> level2() {
        return at(options2, wheel1.getValue());
    }

    private List<T> level3() {
        return at(at(options3, wheel1.getValue()), wheel2 == null ? 0 : wheel2.getValue());
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() || lists.get(index) == null
                ? Collections.<E>emptyList() : lists.get(index);
    }

    /** An item shows its getPickerViewText() if it has one, else its toString(). */
    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            String text;
            try {
                // Any item with a public getPickerViewText method is shown by it, found by
                // reflection, while the library only checks for its IPickerViewData interface and
                // otherwise uses toString.
                text = String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
            } catch (Exception e) {
                text = String.valueOf(item);
            }
            texts.add(text);
        }
        return texts;
    }

    @Override
    protected void onSubmit(View clickView) {
        if (wheel1 == null || options1.isEmpty()) return;
        builder.listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), clickView);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder extends BasePickerView.Settings<Builder> {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final String[] labels = {"", "", ""};
        private final boolean[] cyclic = new boolean[3];
        private final int[] selected = new int[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            labels[0] = label1;
            labels[1] = label2;
            labels[2] = label3;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic[0] = cyclic1;
            cyclic[1] = cyclic2;
            cyclic[2] = cyclic3;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected[0] = option1;
            selected[1] = option2;
            selected[2] = option3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
