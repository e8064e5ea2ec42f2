// Stand-in for SmartRefreshLayout (not served by any registry): the layout as its listeners, header
// and footer see it. SmartRefreshLayout is the one implementation.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {

    RefreshState getState();

    boolean isRefreshing();

    /** Colour resources: the header/footer background, then their text colour. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    boolean autoRefresh();
}
