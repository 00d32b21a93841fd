/*
 * Chat item subclass that declares no fields.
 */
package app.message;

import api.request.ChatItem;

public final class SilentMessage extends ChatItem {
}
