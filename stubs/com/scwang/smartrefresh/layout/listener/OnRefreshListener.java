// Stand-in for SmartRefreshLayout (its Maven Central builds need the pre-AndroidX support library): the pull-to-refresh listener.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
