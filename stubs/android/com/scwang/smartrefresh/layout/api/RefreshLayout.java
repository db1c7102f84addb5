/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api, not served): the layout type the
 * 1.x listeners receive; its members are those of the served 2.x kernel's RefreshLayout.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
