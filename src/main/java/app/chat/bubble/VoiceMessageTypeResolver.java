/*
 * Serves two roles. As a component factory, each create call wraps the container's NumberFormatter
 * provider in a new FormatterHolder without resolving it. As an item linker, it sends a
 * TimestampedMessage of type SentVoice to SenderVoiceBinder and every other type to
 * ReceiverVoiceBinder.
 */
package app.chat.bubble;

import api.request.MessageType;

import app.list.ItemClassLinker;

import app.message.TimestampedMessage;

import di.components.ComponentFactory;
import di.components.StreamCloser;

import mlkit.task.FormatterHolder;
import mlkit.task.NumberFormatter;

import voicemsg.ReceiverVoiceBinder;
import voicemsg.SenderVoiceBinder;

public final class VoiceMessageTypeResolver implements ComponentFactory, ItemClassLinker {

    public static final VoiceMessageTypeResolver INSTANCE = new VoiceMessageTypeResolver();

    public VoiceMessageTypeResolver() {
    }

    @Override
    public final Object create(StreamCloser container) {
        return new FormatterHolder(container.getProvider(NumberFormatter.class));
    }

    @Override
    public final Class link(Object msg) {
        TimestampedMessage message = (TimestampedMessage) msg;
        return message.type == MessageType.SentVoice
                ? SenderVoiceBinder.class
                : ReceiverVoiceBinder.class;
    }
}
