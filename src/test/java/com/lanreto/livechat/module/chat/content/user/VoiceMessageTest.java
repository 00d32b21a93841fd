/*
 * Drives a whole voice message through the chat screen under Robolectric. It sets a fixed user in
 * preferences, DaoCore and the entity store, grants RECORD_AUDIO, then opens MiMessageChatActivity
 * from the Intent that startChat starts. A press on the footer's mic starts the recorder, a
 * release after more than a second sends the message, and a second lookup finds the stored Message
 * by the recorder's file path. The recorder and the player both come from TranslateSessionHolder.
 * The stored message is turned into its view model and played through AudioPlayer, whose start
 * callback, playing state and duration are then checked.
 */
package com.lanreto.livechat.module.chat.content.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.MiMessageChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;

import app.audio.AudioPlayer;
import app.audio.PlaybackListener;
import app.audio.VoiceRecorder;
import app.chat.message.MessageConverter;
import app.chat.message.TranslateSessionHolder;
import app.message.TimestampedMessage;
import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.handlers.XMPPAuthenticationHandler;
import prefs.Preferences;
import storage.EntityStore;

/** A voice message held on the chat footer's mic, recorded through the app's recorder and played back. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {

    /**
     * Runs the main looper twenty times with a 50 ms sleep between runs, about a second in all, so
     * work posted from other threads can reach the main thread. It always runs every round because
     * it waits on no condition.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** A touch on the view where it is on the screen (the recorder's tip follows the finger there; near the top it cancels). */
    private static void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The event's raw coordinates are set 10 px inside the view's on-screen position.
        // setLocation then moves the event to view-local (10,10), so the dispatched touch falls
        // inside the view while its raw position stays on screen.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at[0] + 10, at[1] + 10, 0);
        event.setLocation(10, 10);
        view.dispatchTouchEvent(event);
    }

    @Test
    public void aVoiceMessageIsRecordedInTheChatAndPlayedBack() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The same user appears as a full jid in preferences and in the entity store, and as its
        // local part for DaoCore.init.
        Preferences.store.sharedPreferences().edit().putString(XMPPAuthenticationHandler.CURRENT_USER_ID, "100001@localhost").commit();
        DaoCore.init(app, "100001");
        EntityStore.fetchEntity("100001@localhost").update();
        // The permission is granted on the application before the activity is built, so the mic
        // press does not meet a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // startChat only starts an Intent from the caller. The test takes that Intent from the
        // caller's shadow and builds the chat activity with it, so the activity gets the same
        // extras a real launch would.
        MiMessageChatActivity.startChat(caller, "user_3001@localhost", "chatroom", "detail");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MiMessageChatActivity chat = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        settle();
        // The cast assumes the chat for this jid is shown by MiMessageUserFragment and fails
        // otherwise.
        MiMessageUserFragment fragment = (MiMessageUserFragment) chat.fragment;
        View mic = fragment.binding.chatFooter.findViewById(R.id.voice);

        touch(mic, MotionEvent.ACTION_DOWN);
        // The recorder is read after ACTION_DOWN, so mediaRecorder and filePath belong to the
        // press just made.
        VoiceRecorder recorder = TranslateSessionHolder.getInstance().getRoomHelper();
        assertNotNull(recorder.mediaRecorder);
        assertTrue(recorder.filePath.endsWith(".amr"));
        // The microphone (a device) writes what it hears to the recorder's file.
        File recording = new File(recorder.filePath);
        // The parent directories are created in case the recorder has not made them. Writing the
        // bytes makes the file exist at the path the message will point to.
        recording.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
        Thread.sleep(1100); // held for over a second: a shorter press sends nothing
        touch(mic, MotionEvent.ACTION_UP);
        settle();

        // The recording is stopped and kept as the chat's voice message (its upload has no server here).
        assertEquals(org.robolectric.shadows.ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder.mediaRecorder).getState());
        co.weldania.core.dao.Message sent = null;
        // Scans every stored Message and keeps the last one whose resources path equals the
        // recording's path. If none matches, sent stays null and the next assertion fails.
        for (Object stored : DaoCore.fetchEntitiesOfClass(co.weldania.core.dao.Message.class)) {
            if (recorder.filePath.equals(((co.weldania.core.dao.Message) stored).getResourcesPath())) {
                sent = (co.weldania.core.dao.Message) stored;
            }
        }
        assertNotNull(sent);

        // Played back as the list's click on a sent voice message plays it: the list's item, from its file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        TimestampedMessage message = (TimestampedMessage) MessageConverter.toViewModel(sent);
        assertEquals(recorder.filePath, message.firstText);
        // A one-element array lets the anonymous listener set a flag the method can read, since a
        // captured local must be effectively final.
        boolean[] started = new boolean[1];
        AudioPlayer player = TranslateSessionHolder.getInstance().getChatHelper();
        player.play(message, new PlaybackListener() {
            @Override public void onStart() { started[0] = true; }
            @Override public void onError() { }
            @Override public void onStop() { }
        }, message.firstText);
        // No looper is idled after play, so this passes only if onStart ran inside the play call
        // itself.
        assertTrue(started[0]);
        assertTrue(player.isPlaying());
        assertEquals(3000, player.duration);
    }
}
