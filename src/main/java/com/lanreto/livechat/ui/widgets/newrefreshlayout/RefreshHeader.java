/*
 * Pairs a header view with a state object whose nested target holds an integer offset. The view,
 * the state and the target are each fixed once per header, while the offset stays a public,
 * writable field.
 */
package com.lanreto.livechat.ui.widgets.newrefreshlayout;

import android.view.View;

/**
 * The pull-to-refresh header: the view that is scaled in and out, and the state that records the
 * offset the header is moving to.
 */
public class RefreshHeader {
    public final View view;
    public final State state = new State();

    public RefreshHeader(View view) {
        this.view = view;
    }

    public static final class State {
        public final Target target = new Target();
    }

    /** Where the header is headed. */
    public static final class Target {
        public int offset;
    }
}
