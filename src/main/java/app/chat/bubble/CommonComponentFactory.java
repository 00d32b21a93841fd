/*
 * Serves two roles. As a component factory, it builds a new MultiFlavorDetectorCreator from the
 * container's set of MultiFlavorDetectorCreator.Registration entries on each call. As an item
 * linker, it maps every BlankMessage to StoryCallBinder without reading the message.
 */
package app.chat.bubble;

import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

import app.list.ItemClassLinker;

import app.message.BlankMessage;

import chat.item2.StoryCallBinder;

import di.components.ComponentFactory;
import di.components.StreamCloser;

import java.util.Set;

public final class CommonComponentFactory implements ComponentFactory, ItemClassLinker {

    public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();

    public CommonComponentFactory() {
    }

    @Override
    public final Object create(StreamCloser container) {
        Set previousPlugins = container.setOf(MultiFlavorDetectorCreator.Registration.class);
        return new MultiFlavorDetectorCreator(previousPlugins);
    }

    @Override
    public final Class link(Object msg) {
        BlankMessage message = (BlankMessage) msg;
        return  StoryCallBinder.class;
    }
}
