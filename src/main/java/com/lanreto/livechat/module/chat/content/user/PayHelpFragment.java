package com.lanreto.livechat.module.chat.content.user;

/**
 * The chat with the pay-help service (and with the user's own jid): the same chat screen as with
 * a user, opened by MiMessageChatActivity for those two jids.
 */
public final class PayHelpFragment extends MiMessageUserFragment {
}
