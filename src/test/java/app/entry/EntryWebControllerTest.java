package app.entry;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.callback.DismissListener;

@RunWith(RobolectricTestRunner.class)
public class EntryWebControllerTest {

    /** Counts onConfirm in [0] and onDismiss in [1]. */
    private static DismissListener counting(final int[] calls) {
        return new DismissListener() {
            @Override
            public void onConfirm() {
                calls[0]++;
            }

            @Override
            public void onDismiss() {
                calls[1]++;
            }
        };
    }

    @Test
    public void aSecondRevealDismissesTheOldListenerAndReportsTheNewPagesDismissal() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        EntryWebController controller = new EntryWebController();
        int[] first = new int[2];
        int[] second = new int[2];

        controller.show2("https://example.com/a", container, "A");
        controller.reveal("https://example.com/a", container, "A", counting(first));
        controller.reveal("https://example.com/b", container, "B", counting(second));
        assertEquals(1, first[1]);
        assertEquals(1, second[0]);
        assertEquals(0, second[1]);

        controller.release();
        assertEquals(1, second[1]);
    }
}
