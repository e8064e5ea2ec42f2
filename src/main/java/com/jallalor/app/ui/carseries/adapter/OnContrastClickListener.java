/*
 * Single-method callback that receives an int spec id from its caller.
 */
package com.jallalor.app.ui.carseries.adapter;

public interface OnContrastClickListener {
    void onContrastClick(int specId);
}
