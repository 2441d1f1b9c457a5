package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x RefreshLayout: the type the refresh/load-more callbacks receive.
 * The app calls nothing on it; SmartRefreshLayout implements it.
 */
public interface RefreshLayout {
}
