/*
 * Wraps a generated data binding as a RecyclerView row holder, so an adapter reaches the row's
 * views through binding and can keep one per-row Disposable beside it.
 */
package adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holding its data binding; the row's view is the binding's root.
 */
public class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public ViewHolder(B binding) {
        // The root is read before the field is set, so a null binding throws here and no holder is
        // built.
        super(binding.getRoot());
        this.binding = binding;
    }

    /** A task that runs for the row shown (a playback timer), stopped when the row is reused. */
    public io.reactivex.disposables.Disposable disposable;
}
