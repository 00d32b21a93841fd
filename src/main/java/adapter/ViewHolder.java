package adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row holding its data binding; the row's view is the binding's root.
 */
public class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public ViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
