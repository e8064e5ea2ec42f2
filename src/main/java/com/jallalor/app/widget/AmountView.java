/*
 * Builds its own three cells in code (minus, number, plus) inside a thin grey frame. Button clicks
 * step amount within 1..goodsStorage, and update() redraws the number and disables and greys
 * whichever button is at its limit. Both values start at 1, so both buttons begin disabled until a
 * larger stock is set.
 */
package com.jallalor.app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- amount +" counter from 1 up to the stock set by setGoods_storage. The listener hears every
 * change made with the buttons; setAmount only shows a value.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private final TextView decrease, amountText, increase;
    private int amount = 1;
    private int goodsStorage = 1;
    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable frame = new GradientDrawable();
        // At least one pixel: at density 0.75 the cast alone would give 0.
        frame.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), 0xFFCCCCCC);
        setBackground(frame);
        decrease = cell("-");
        amountText = cell(String.valueOf(amount));
        increase = cell("+");
        decrease.setOnClickListener(this);
        increase.setOnClickListener(this);
        update();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        // Each cell is 36 dp wide, for example 108 px at density 3, and as tall as the row.
        int width = (int) (36 * getResources().getDisplayMetrics().density);
        addView(tv, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setGoods_storage(int goodsStorage) {
        this.goodsStorage = goodsStorage;
        // Lowering the stock below the current amount pulls the amount down with it, but never
        // below 1: stock 0 with amount 3 leaves 1.
        if (amount > goodsStorage) amount = Math.max(1, goodsStorage);
        update();
    }

    public void setAmount(int amount) {
        // Taken as given and not compared with the stock; the listener is not told.
        this.amount = amount;
        update();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A click at a limit, or from any other view, returns before update and the listener run.
        if (v == decrease && amount > 1) amount--;
        else if (v == increase && amount < goodsStorage) amount++;
        else return;
        update();
        if (listener != null) listener.onAmountChange(this, amount);
    }

    private void update() {
        amountText.setText(String.valueOf(amount));
        decrease.setEnabled(amount > 1);
        increase.setEnabled(amount < goodsStorage);
        decrease.setTextColor(amount > 1 ? 0xFF333333 : 0xFFCCCCCC);
        increase.setTextColor(amount < goodsStorage ? 0xFF333333 : 0xFFCCCCCC);
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
