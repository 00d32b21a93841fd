package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface RefreshLayoutBinder {

    void bind(SmartRefreshLayout view);

}
