// Stand-in for SmartRefreshLayout (not served by any registry): the states the layout passes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * Fewer states than the library, which also has states such as RefreshFinish and LoadFinish.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
