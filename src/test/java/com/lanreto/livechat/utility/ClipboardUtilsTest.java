/*
 * Copies text with ClipboardUtils under Robolectric and checks both effects: the text is on the
 * system clipboard's primary clip, and a toast shows the copy_success string.
 */
package com.lanreto.livechat.utility;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClipboardUtilsTest {

    @Test
    public void copyPutsTheTextOnTheClipboardAndSaysSo() {
        Context context = ApplicationProvider.getApplicationContext();
        ClipboardUtils.copyToClipboard(context, "uid", "10086");

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item's text is compared; the "uid" argument is not checked.
        assertEquals("10086", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.copy_success), ShadowToast.getTextOfLatestToast());
    }
}
