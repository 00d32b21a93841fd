/*
 * Single-method contract that hands a SmartRefreshLayout to an implementer through bind().
 */
package refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshLayoutBinder {

    void bind(SmartRefreshLayout view);

}
