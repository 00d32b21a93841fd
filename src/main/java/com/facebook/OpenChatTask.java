/*
 * Runnable that opens the chat screen for a user from an activity, with both source tags set to
 * activity.
 */
package com.facebook;

import android.app.Activity;

import com.lanreto.livechat.module.chat.MiMessageChatActivity;

/**
 * The app's UI task (case 6): the activity page asked to open a chat with a user.
 */
public final class OpenChatTask implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;

    /**
     * run casts first to the String passed to startChat and second to the Activity, so the order
     * matters.
     */
    public OpenChatTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void run() {
        // Any other kind throws when the task runs, not when it is built.
        if (kind != 6) {
            throw new IllegalStateException("OpenChatTask: no task for case " + kind);
        }
        MiMessageChatActivity.startChat((Activity) c, (String) b, "activity", "activity");
    }
}
