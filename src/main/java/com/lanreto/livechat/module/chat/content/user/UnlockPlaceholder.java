/*
 * Empty final class with no members, holding no state and no behavior.
 */
package com.lanreto.livechat.module.chat.content.user;

public final class UnlockPlaceholder {
}
