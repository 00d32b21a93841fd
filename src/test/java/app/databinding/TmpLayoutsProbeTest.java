package app.databinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;
import com.lanreto.live.chat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TmpLayoutsProbeTest {
    @Test
    public void probe() throws Exception {
        Context ctx = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        String source = new String(Files.readAllBytes(Paths.get("src/main/java/com/lanreto/livechat/DataBinderMapperImpl.java")));
        Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)\\(").matcher(source);
        StringBuilder out = new StringBuilder(); int ok = 0, skipped = 0, bad = 0;
        while (m.find()) {
            Class<?> c;
            try { c = Class.forName("app.databinding." + m.group(2)); } catch (Throwable t) { skipped++; continue; }
            try {
                int id = R.layout.class.getField(m.group(1)).getInt(null);
                View root = LayoutInflater.from(ctx).inflate(id, new FrameLayout(ctx), false);
                Constructor<?> k = c.getDeclaredConstructor(View.class, DataBindingComponent.class);
                k.setAccessible(true);
                ViewDataBinding b = (ViewDataBinding) k.newInstance(root, null);
                for (Class<?> x = c; x != ViewDataBinding.class; x = x.getSuperclass())
                    for (Field f : x.getDeclaredFields())
                        if ((View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType())) && Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())) {
                            f.setAccessible(true);
                            if (f.get(b) == null) throw new AssertionError("null field " + f.getName());
                        }
                b.executePendingBindings();
                ok++;
            } catch (Throwable t) {
                bad++;
                Throwable r = t instanceof InvocationTargetException ? t.getCause() : t;
                out.append(m.group(1)).append(" ").append(m.group(2)).append(": ").append(r).append('\n');
            }
        }
        Files.write(Paths.get("/tmp/probe.txt"), (ok + " ok, " + bad + " bad, " + skipped + " not compiled\n" + out).getBytes());
    }
}
