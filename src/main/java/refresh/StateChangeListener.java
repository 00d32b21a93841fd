/*
 * Callback taking a refresh layout together with its old and new RefreshState values.
 */
package refresh;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface StateChangeListener {


    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

}
