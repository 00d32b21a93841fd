/*
 * An empty marker interface with no members.
 */
package com.lanreto.livechat.utility;

public interface Marker {
}
