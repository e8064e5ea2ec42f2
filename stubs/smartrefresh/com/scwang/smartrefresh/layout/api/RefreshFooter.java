// Stand-in for SmartRefreshLayout (not served by any registry): the view shown below the content.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
