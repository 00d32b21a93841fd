/*
 * Drives a RecyclerView over mixed item types. types and binders are parallel lists, and an
 * entry's index is its view type, so getItemViewType picks the binder that later creates, binds,
 * recycles and detaches the row. A type registered through registerMany has one entry per binder,
 * plus a linker that chooses among them for each item.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.list.ItemClassLinker;

/**
 * A list adapter for items of several types: each item class is registered with the BaseAdapter
 * that makes and binds its rows.
 */
public class ChatThreadState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    private final List<Class<?>> types = new ArrayList<>();
    private final List<BaseAdapter> binders = new ArrayList<>();

    public ChatThreadState() {
        this(new ArrayList<>());
    }

    public ChatThreadState(List items) {
        this.items = items;
    }

    public void register(Class<?> type, BaseAdapter binder) {
        binder.adapter = this;
        int index = types.indexOf(type);
        if (index >= 0) {
            // Registering a type again replaces its binder in place, so its view type stays the
            // same.
            binders.set(index, binder);
        } else {
            types.add(type);
            binders.add(binder);
        }
    }

    public void setItems(List items) {
        // Nothing is notified here, so the caller must call a notify method for the list to
        // redraw.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = types.indexOf(item.getClass());
        // With no exact class match, the first registered supertype wins. For example, with List
        // registered, an ArrayList item takes List's index.
        for (int i = 0; index < 0 && i < types.size(); i++) {
            if (types.get(i).isInstance(item)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        ItemClassLinker linker = linkers.get(types.get(index));
        if (linker != null) {
            Class<?> binderClass = linker.link(item);
            for (int i = 0; i < types.size(); i++) {
                // types.get(index) is the type's first entry. registerLinked appended the type's
                // binders together, and the one whose class equals the linker's choice gives the
                // view type.
                if (types.get(i) == types.get(index) && binders.get(i).getClass() == binderClass) {
                    return i;
                }
            }
            throw new IllegalStateException("No binder " + binderClass + " registered for " + item.getClass().getName());
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binders.get(holder.getItemViewType()).onBindViewHolder(holder, items.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public long getItemId(int position) {
        // The view type is recomputed from the item to find its binder, which supplies the id.
        return binders.get(getItemViewType(position)).getItemId(items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        binders.get(holder.getItemViewType()).onViewRecycled(holder);
    }

    private final Map<Class<?>, ItemClassLinker> linkers = new HashMap<>();

    /** Starts the registration of a type that has several binders; its linker picks one per item. */
    public ItemTypeBuilder registerMany(Class<?> type) {
        return new ItemTypeBuilder(this, type);
    }

    public ItemTypeBuilder registerMultiple(Class<?> type) {
        return registerMany(type);
    }

    void registerLinked(Class<?> type, BaseAdapter[] typeBinders, ItemClassLinker linker) {
        // Earlier entries for the type are removed first, which moves the index, and so the view
        // type, of every type registered after it.
        for (int i = types.size() - 1; i >= 0; i--) {
            if (types.get(i) == type) {
                types.remove(i);
                binders.remove(i);
            }
        }
        for (BaseAdapter binder : typeBinders) {
            binder.adapter = this;
            types.add(type);
            binders.add(binder);
        }
        linkers.put(type, linker);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        binders.get(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }
}
