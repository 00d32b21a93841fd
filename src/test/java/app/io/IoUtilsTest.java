package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.AssetManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IoUtilsTest.ShadowFailingAssetManager.class)
public class IoUtilsTest {

    /** Asset reads fail, as on a disk error, while failReads is set. */
    @Implements(value = AssetManager.class, isInAndroidSdk = false)
    public static class ShadowFailingAssetManager extends ShadowArscAssetManager14 {
        static boolean failReads;

        @Implementation
        protected static int nativeAssetRead(long asset, byte[] buffer, int offset, int length) throws IOException {
            if (failReads) {
                throw new IOException("I/O error");
            }
            return ShadowArscAssetManager14.nativeAssetRead(asset, buffer, offset, length);
        }
    }

    @Test
    public void aCopyThatFailsPartwayLeavesNoTargetSoTheNextCallCopiesAgain() {
        File target = new File(ApplicationProvider.getApplicationContext().getFilesDir(), "copy/regioncode_en.txt");
        ShadowFailingAssetManager.failReads = true;
        IoUtils.copyAssetFile("regioncode_en.txt", target.getPath());
        ShadowFailingAssetManager.failReads = false;
        assertFalse(target.exists());

        IoUtils.copyAssetFile("regioncode_en.txt", target.getPath());
        assertEquals(new File("src/main/assets/regioncode_en.txt").length(), target.length());
    }
}
