// Stand-in for SmartRefreshLayout (not served by any registry): the view shown above the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
