/*
 * Collects the binders for one item type and passes them, with a linker, to ChatThreadState.
 * binders must be set before withLinker is called, because registerLinked iterates the array.
 */
package adapter;

import app.list.ItemClassLinker;

/**
 * One item type with several binders (ChatThreadState.registerMany): set the binders, then the
 * linker that picks the binder class for each item.
 */
public final class ItemTypeBuilder {
    public BaseAdapter[] binders;
    private final ChatThreadState adapter;
    private final Class<?> type;

    ItemTypeBuilder(ChatThreadState adapter, Class<?> type) {
        this.adapter = adapter;
        this.type = type;
    }

    public void withLinker(ItemClassLinker linker) {
        adapter.registerLinked(type, binders, linker);
    }
}
