/*
 * Maps every NoticeMessage to InviteReceiverItem. Only the cast checks the item; none of its
 * fields are read.
 */
package app.chat.bubble;

import app.chat.invite.InviteReceiverItem;

import app.list.ItemClassLinker;

import app.message.NoticeMessage;

public final class SystemMessageTypeResolver implements ItemClassLinker {

    @Override
    public final Class link(Object msg) {
        NoticeMessage message = (NoticeMessage) msg;
        return InviteReceiverItem.class;
    }
}
