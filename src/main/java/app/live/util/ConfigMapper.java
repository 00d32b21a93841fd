package app.live.util;

import beauty.ConfigResult;
import io.reactivex.functions.Function;

/**
 * Ignores the config result and always returns the emoji sections (PropComparators.loadEmojiCategories).
 */
public final class ConfigMapper implements Function {

    @Override
    public final Object apply( Object input) throws Exception {
        ConfigResult config = (ConfigResult) input;
        return PropComparators.loadEmojiCategories();
    }
}
