/*
 * Base for animation listeners that need the user chat fragment; it only stores the fragment for
 * subclasses to use in their callbacks.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.animation.AnimatorListenerAdapter;

/**
 * An animation listener of the user chat that holds its fragment (the delayed start animation's
 * listener; its delayed step refreshes the fragment's messages).
 */
public abstract class UserFragmentCallback extends AnimatorListenerAdapter {
    public final MiMessageUserFragment fragment;

    public UserFragmentCallback(MiMessageUserFragment fragment) {
        this.fragment = fragment;
    }
}
