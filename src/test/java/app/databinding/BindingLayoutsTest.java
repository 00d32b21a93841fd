/*
 * Inflates the toast layout and wraps it in a SimpleTextBinding by hand. It checks that a bound
 * string reaches the label only after pending bindings run, and that the binding is registered on
 * its root view.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Material components refuse to inflate without a MaterialComponents theme, so layouts are
     * inflated through a context that wraps the application with one.
     */
    private static Context themedContext() {
        return new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    }

    @Test
    public void executeBindingsShowsTheBoundTitle() {
        View root = LayoutInflater.from(themedContext()).inflate(R.layout.toast, null);
        SimpleTextBinding binding = new SimpleTextBinding(root, null);
        // setVariable only marks the value as pending. Until executePendingBindings runs, the
        // label must not show it.
        binding.setVariable(34, "Saved");
        assertFalse(binding.label.getText().toString().equals("Saved"));
        binding.executePendingBindings();
        assertEquals("Saved", binding.label.getText().toString());
        // getBinding finds the binding from its root, which shows the constructor tagged the root
        // with it.
        assertSame(binding, DataBindingUtil.getBinding(root));
    }
}
