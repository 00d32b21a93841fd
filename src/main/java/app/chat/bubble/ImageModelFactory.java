/*
 * Serves two roles. As a component factory, it ignores the container and returns a new
 * CommonInitializer on every create call. As an item linker, it maps every StoryQuestionMessage to
 * StoryQaBinder without reading the message.
 */
package app.chat.bubble;

import app.list.ItemClassLinker;

import app.message.StoryQuestionMessage;

import app.startup.CommonInitializer;

import chat.item2.StoryQaBinder;

import di.components.ComponentFactory;
import di.components.StreamCloser;

public final class ImageModelFactory implements ComponentFactory, ItemClassLinker {

    public static final ImageModelFactory INSTANCE = new ImageModelFactory();

    public ImageModelFactory() {
    }

    @Override
    public final Object create(StreamCloser container) {
        return new CommonInitializer();
    }

    @Override
    public final Class link(Object msg) {
        StoryQuestionMessage message = (StoryQuestionMessage) msg;
        return StoryQaBinder.class;
    }
}
