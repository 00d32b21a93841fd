/*
 * Exposes the single R.id constant; the class itself cannot be instantiated.
 */
package binding;

import com.lanreto.live.chat.R;

/**
 * The view tag id under which a layout's root holds its binding.
 */
public final class BindingTags {
    public static final int dataBinding = R.id.dataBinding;

    private BindingTags() {
    }
}
