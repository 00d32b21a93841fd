package androidx.appcompat.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.apprtc.PeerConnectionClient;
import com.lanreto.livechat.MiApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.call.CallManager;

@RunWith(RobolectricTestRunner.class)
public class ViewTasksTest {

    private static boolean speakerAfterCallSetup(boolean voiceChat) {
        MiApp app = ApplicationProvider.getApplicationContext();
        CallManager manager = new CallManager(app, null);
        PeerConnectionClient.Options options = new PeerConnectionClient.Options();
        options.voiceChat = voiceChat;
        manager.chatClientState = new PeerConnectionClient.SessionConfig(options);

        new ViewTasks(manager, 11).run();

        return ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn();
    }

    @Test
    public void aVoiceCallStaysOffTheSpeaker() {
        assertFalse(speakerAfterCallSetup(true));
    }

    @Test
    public void aVideoCallStartsOnTheSpeaker() {
        assertTrue(speakerAfterCallSetup(false));
    }
}
