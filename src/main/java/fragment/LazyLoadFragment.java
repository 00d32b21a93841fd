/*
 * Rx-lifecycle fragment that runs onLazyInit when both the view is ready and the fragment is
 * user-visible, from whichever of lazyLoadIfReady or setUserVisibleHint(true) happens last. Both
 * flags reset in onDestroy.
 */
package fragment;

import com.trello.rxlifecycle3.components.support.RxFragment;

import android.content.Context;

public class LazyLoadFragment extends RxFragment {

    public boolean visibleFlag = false;
    public boolean loaded = false;

    public void onLazyInit() {

    }

    public void lazyLoadIfReady(){
        // loaded is set even when the fragment is not visible, marking the view ready so the
        // visible-hint path can run onLazyInit later.
        if (getUserVisibleHint() && !loaded) onLazyInit();
        loaded = true;
    }

    @Override
    public final Context getContext() {
        return super.getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        visibleFlag = false;
        loaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!visibleFlag) {
                visibleFlag = true;
                if (loaded){
                    toString();
                    onLazyInit();
                }
            }
        }
    }
}
