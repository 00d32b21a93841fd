/*
 * Tracks whether a fragment is really visible. That holds only when its parent tracker is visible
 * (or, with no parent, it is started), the fragment itself is shown and its user-visible hint is
 * true. Lifecycle, hidden-state, hint and window attach callbacks all funnel into
 * updateVisibility, which recomputes from that state and pushes changes to registered children.
 * Children register with a VisibleTrackingFragment parent in onAttach and leave in onDetach, each
 * under the parent's lock.
 */
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class VisibleTrackingFragment extends LazyLoadFragment implements View.OnAttachStateChangeListener, VisibilityListener {

    public final ArrayList<VisibilityListener> childListeners = new ArrayList<>();

    public boolean started = false;
    public boolean visibleNow = false;
    public VisibleTrackingFragment parentTracker;
    public final Object lock = new Object();

    public void notifyChildren(boolean visibility) {
        for (VisibilityListener l : childListeners) {
            if (l != null) l.onVisibilityChanged(visibility);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        updateVisibility(visibility);
    }

    public final void updateVisibility(boolean visibility) {
        // The argument is only a hint. If it equals the current state nothing happens; otherwise
        // the real state is recomputed, so a call with true can still leave visibleNow false.
        if (visibility == visibleNow) return;

        boolean newVisibility = false;

        boolean parentVisible = parentTracker == null ? started : parentTracker.visibleNow;
        boolean itslfVisible = super.isVisible();
        boolean visibilityHint = getUserVisibleHint();

        // Example: with no parent, onStart sets started, so true && shown && hint gives true.
        // visibleNow then flips, and each child recomputes against it.
        newVisibility = parentVisible && itslfVisible && visibilityHint;
        if (newVisibility != visibleNow) {
            visibleNow = newVisibility;

            notifyChildren(visibleNow);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment f = getParentFragment();

        // Registers with the parent before computing, so the parent's later changes reach this
        // fragment.
        if (f != null && f instanceof VisibleTrackingFragment) {
            parentTracker = (VisibleTrackingFragment) f;
            synchronized (parentTracker.lock) {
                parentTracker.childListeners.add(this);
            }

        }

        updateVisibility(true);

    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        parentTracker = null;
        childListeners.clear();
    }

    @Override
    public final void onDetach() {
        if (parentTracker != null) {
            synchronized (parentTracker.lock) {
                ArrayList<VisibilityListener> pl = parentTracker.childListeners;
                if (pl.contains(this)) pl.remove(this);
            }
        }

        // super.onDetach runs first, so isVisible() is false and the update below turns visibleNow
        // off and tells the children.
        super.onDetach();

        updateVisibility(false);
        parentTracker = null;

    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(!hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;

        updateVisibility(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;

        updateVisibility(false);
    }

    @Override
    @CallSuper
    public final void onViewAttachedToWindow(View v) {
        updateVisibility(true);
    }

    @Override
    @CallSuper
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the root view's window attach and detach feed updateVisibility; the listener is
        // removed again on detach.
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        updateVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isVisibleToUser);
    }
}
