package app.chat.bubble;

import app.list.ItemClassLinker;

import app.message.BlankMessage;

import chat.item2.StoryCallBinder;

public final class CommonComponentFactory implements ItemClassLinker {

    public static final CommonComponentFactory INSTANCE = new CommonComponentFactory();

    public CommonComponentFactory() {
    }

    @Override
    public final Class link(Object msg) {
        BlankMessage message = (BlankMessage) msg;
        return  StoryCallBinder.class;
    }
}
