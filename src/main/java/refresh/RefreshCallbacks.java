/*
 * Joins layout binding with SmartRefreshLayout's OnRefreshListener into one callback type.
 */
package refresh;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshCallbacks extends RefreshLayoutBinder, OnRefreshListener {


}
