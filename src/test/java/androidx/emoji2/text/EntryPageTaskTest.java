/*
 * Runs an EntryPageTask with case 3, a null second argument, a container and a DismissListener
 * presenter. It checks that the presenter gets exactly one onConfirm and no onDismiss. The
 * Robolectric config uses a plain Application in place of the manifest's application class.
 */
package androidx.emoji2.text;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ui.callback.DismissListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntryPageTaskTest {

    @Test
    public void eventDetailsCaseHandsOverToThePresenter() {
        // ActivityCallbacks.onEnterEventDetails posts case 3 with its container and presenter.
        final int[] calls = new int[2];
        DismissListener presenter = new DismissListener() {
            @Override
            public void onConfirm() {
                calls[0]++;
            }

            @Override
            public void onDismiss() {
                calls[1]++;
            }
        };
        FrameLayout container = new FrameLayout(ApplicationProvider.getApplicationContext());

        // run() is called directly on the test thread, so any presenter calls happen before the
        // asserts.
        new EntryPageTask(3, null, container, presenter).run();

        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
    }
}
