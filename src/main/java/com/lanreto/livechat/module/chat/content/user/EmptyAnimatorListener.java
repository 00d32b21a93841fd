/*
 * An animator listener whose callbacks all keep the adapter's empty behaviour.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.animation.AnimatorListenerAdapter;

public final class EmptyAnimatorListener extends AnimatorListenerAdapter {
}
