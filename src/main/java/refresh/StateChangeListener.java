package refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface StateChangeListener {


    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

}
