package refresh;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshCallbacks extends RefreshLayoutBinder, OnRefreshListener {


}
