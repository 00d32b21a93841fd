/*
 * Supplies Editable instances for emoji text: when the hidden DynamicLayout change-watcher class
 * can be loaded, new editables come from SpannableBuilder keyed on that class, otherwise from the
 * platform default factory.
 */
package app.emoji;

import android.annotation.SuppressLint;
import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class EmojiEditableFactory extends Editable.Factory {
    @SuppressLint({"PrivateApi"})
    public EmojiEditableFactory() {
        try {
            // Loaded without initialising the class; any failure is swallowed and leaves the
            // static field null, which newEditable treats as the fallback case.
            dynamicLayoutWatcherClass = Class.forName(
                    "android.text.DynamicLayout$ChangeWatcher",
                    false,
                    EmojiEditableFactory.class.getClassLoader());
        } catch (Throwable t) {
            // do nothing
        }
    }

    @Override
    public Editable newEditable(CharSequence source) {
        if (dynamicLayoutWatcherClass != null) { // using a non-public class
            return SpannableBuilder.create(dynamicLayoutWatcherClass, source);
        }
        return super.newEditable(source);
    }

    public static volatile EmojiEditableFactory instance;
    public static final Object lock = new Object();

    public static Class<?> dynamicLayoutWatcherClass;
}
