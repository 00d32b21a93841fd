package app.chat.bubble;

import com.google.mlkit.vision.common.internal.a_2;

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
        Set previousPlugins = container.setOf(a_2.a_3.class);
        return new a_2(previousPlugins);
    }

    @Override
    public final Class link(Object msg) {
        BlankMessage message = (BlankMessage) msg;
        return  StoryCallBinder.class;
    }
}
