// Stand-in for SmartRefreshLayout (its Maven Central builds need the pre-AndroidX support library): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
