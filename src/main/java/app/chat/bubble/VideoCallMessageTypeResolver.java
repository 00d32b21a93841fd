/*
 * Chooses the video call bubble binder for a TimedMessage. Type SentVideoCall selects
 * SendVideoCallDelegate, and any other type selects ReceivedVideoCallDelegate. An item of another
 * class fails the cast.
 */
package app.chat.bubble;

import api.request.MessageType;

import app.chat.adapter.ReceivedVideoCallDelegate;
import app.chat.adapter.SendVideoCallDelegate;

import app.list.ItemClassLinker;

import app.message.TimedMessage;

public final class VideoCallMessageTypeResolver implements ItemClassLinker {

    @Override
    public final Class link(Object msg) {
        TimedMessage message = (TimedMessage) msg;
        return message.type == MessageType.SentVideoCall
                ? SendVideoCallDelegate.class
                : ReceivedVideoCallDelegate.class;
    }
}
