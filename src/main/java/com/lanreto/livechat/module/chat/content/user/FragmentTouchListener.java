/*
 * Reports every touch on the attached view to the fragment's onContentTouched. It then returns
 * false, so the event is not consumed and the view's own handling, such as clicks or scrolling,
 * still runs.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.view.MotionEvent;
import android.view.View;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final MiMessageUserFragment fragment;

    public FragmentTouchListener(MiMessageUserFragment miMessageUserFragment) {
        this.fragment = miMessageUserFragment;
    }

    @Override  // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = MiMessageUserFragment.INIT_MARKER;
        this.fragment.onContentTouched();
        return false;
    }
}
