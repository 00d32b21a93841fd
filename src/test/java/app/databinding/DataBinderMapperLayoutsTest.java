/*
 * Cross-checks the data binding mapper against the layouts. It reads the mapper's source file for
 * each pairing of layout tag and binding class, then inflates every listed layout through
 * DataBindingUtil. For each, it checks the class produced, the binding's registration on its root
 * view, and that every final view or nested-binding field was filled. Failures are collected per
 * layout, so one run reports every broken layout instead of stopping at the first.
 */
package app.databinding;

import com.lanreto.livechat.DataBinderMapperImpl;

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
public class DataBinderMapperLayoutsTest {

    private static Context themedContext() {
        return new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    }

    /** Layout name to binding class, as the mapper's source pairs each "layout/<name>_0" tag with a binding. */
    private static Map<String, String> mappedLayouts() throws Exception {
        // The path is relative to the working directory, so the test must run from the module root
        // that contains src/main.
        String source = new String(Files.readAllBytes(
                Paths.get("src/main/java/com/lanreto/livechat/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        // Group 1 is the layout name between "layout/" and "_0", and group 2 is the class the
        // matching branch constructs. A branch written in any other shape is not matched and so
        // not tested.
        Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)\\(").matcher(source);
        Map<String, String> layouts = new LinkedHashMap<>();
        while (m.find()) {
            // LinkedHashMap keeps source order, so failures are listed in the mapper's order. A
            // layout that appears twice keeps its last class.
            layouts.put(m.group(1), m.group(2));
        }
        return layouts;
    }

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithItsViews() throws Exception {
        Map<String, String> layouts = mappedLayouts();
        // The fixed count of 301 fails if the pattern starts matching fewer branches after the
        // mapper source changes shape.
        assertEquals(301, layouts.size());
        // the layouts that the mapper itself knows by id
        assertEquals(layouts.size(), DataBinderMapperImpl.layoutIds.size());
        LayoutInflater inflater = LayoutInflater.from(themedContext());
        List<String> failures = new ArrayList<>();
        for (Map.Entry<String, String> e : layouts.entrySet()) {
            try {
                // The R.layout field named after the layout gives its resource id. A name with no
                // such field throws and is recorded as a failure.
                int layoutId = R.layout.class.getField(e.getKey()).getInt(null);
                // Passing a parent with attach set to false lets layout params resolve without
                // adding the view to the parent.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(themedContext()), false);
                assertNotNull(e.getKey(), binding);
                assertEquals(e.getKey(), e.getValue(), binding.getClass().getSimpleName());
                assertSame(e.getKey(), binding, DataBindingUtil.getBinding(binding.getRoot()));
                // Walks from the concrete class up to ViewDataBinding, so fields declared in
                // intermediate binding classes are checked too.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        boolean bound = View.class.isAssignableFrom(f.getType())
                                || ViewDataBinding.class.isAssignableFrom(f.getType());
                        // Only final instance fields of view or binding type are checked. The
                        // language requires these to be assigned in the constructor, so a null
                        // here came from what inflation produced.
                        if (bound && Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                            f.setAccessible(true);
                            assertNotNull(e.getKey() + " " + f.getName(), f.get(binding));
                        }
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable also records assertion errors, so one failing layout does not
                // hide the rest.
                failures.add(e.getKey() + ": " + t);
            }
        }
        // The failure message joins every failure, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
