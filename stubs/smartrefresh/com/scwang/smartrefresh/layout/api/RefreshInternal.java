// Stand-in for SmartRefreshLayout (not served by any registry): what the layout asks of a header or
// footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Unlike the library, onFinish here returns nothing rather than the milliseconds to wait before
 * the view is hidden.
 */
public interface RefreshInternal {

    View getView();

    /** colors[0] the background, colors[1] (if given) the text colour. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** The refresh or load it shows has ended (its view then slides away). */
    void onFinish(RefreshLayout layout, boolean success);
}
