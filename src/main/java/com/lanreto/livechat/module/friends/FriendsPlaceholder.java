/*
 * Empty abstract class with no members and no behaviour.
 */
package com.lanreto.livechat.module.friends;

public abstract class FriendsPlaceholder {
}
