/*
 * Routes every way into a call through one activity. The static starters build an intent holding
 * the ids, the call state and a "live_screen" code. init turns that code into a fragment whose
 * arguments are the whole extras bundle. Ring and direct calls go into fragment_container; the
 * connecting screens go into fragment_connect and are kept in backableFragment. Back presses are
 * offered first to the fragment in fragment_container.
 */
package com.lanreto.livechat.module.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;
import app.live.util.CallState;
import app.videocall.CallBackFragment;
import app.videocall.FriendCallFragment;
import app.videocall.RingCallFragment;
import app.videocall.VideoCallFragment;
import app.videocall.VideoChatCallFragment;
import app.zenbevan.ZenbeVanFragment;

/**
 * The call screen. The intent's extras become the arguments of the fragment that runs the call
 * flow: a ring for an incoming call, a connecting screen (story call, fake ring, match) that puts
 * the call itself into the content container, or the call directly.
 */
public class MiLiveActivity extends MiVideoChatActivity<ViewDataBinding> {
    /**
     * Intent key for the screen codes below. A missing code means SCREEN_CALL.
     */
    public static final String EXTRA_SCREEN = "live_screen";
    public static final int SCREEN_CALL = 0;
    public static final int SCREEN_RING = 1;
    public static final int SCREEN_STORY = 2;
    public static final int SCREEN_FRIEND = 3;
    public static final int SCREEN_CALL_BACK = 4;
    public static final int SCREEN_MATCH = 5;

    /** The connecting screen over the call; the call fragment removes it once the call starts. */
    public Fragment backableFragment;

    /** Calls a user; with match extras (EXTRA_MATCH_ANCHOR_ITEM...) the match screen comes first. */
    public static void start(Context context, String jid, Bundle extra, String source, String root) {
        context.startActivity(startIntent(context, jid, extra, source, root));
    }

    public static Intent startIntent(Context context, String jid, Bundle extra, String source, String root) {
        Intent intent = callIntent(context, jid, source, root);
        // Any extra bundle, even an empty one, switches the screen to SCREEN_MATCH. With no
        // bundle, the default direct call is used.
        if (extra != null) {
            intent.putExtra("extra_bundle", extra);
            intent.putExtra(EXTRA_SCREEN, SCREEN_MATCH);
        }
        return intent;
    }

    /** Shows the ring screen of the incoming call with this sid. */
    public static void startRingCall(Context context, String sid) {
        Intent intent = new Intent(context, MiLiveActivity.class);
        // Carries only the ring state, the call id and the screen code. Unlike callIntent, it sets
        // no account, contact, source or root.
        intent.putExtra("EXTRA_CONVER_STATE", CallState.RING);
        intent.putExtra("callid", sid);
        intent.putExtra(EXTRA_SCREEN, SCREEN_RING);
        // A context that is not an Activity, such as a service or receiver, needs a new task to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Calls the user of a story at the given step. */
    public static void startStoryCall(Context context, String jid, String storyId, int step) {
        // The source is fixed to "story" and the root is taken from the context.
        Intent intent = callIntent(context, jid, "story", UIHelper.getRoot(context));
        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        intent.putExtra(EXTRA_SCREEN, SCREEN_STORY);
        context.startActivity(intent);
    }

    /**
     * Shows a ringing screen for a call that this side places: type 2 is a call back (requestId
     * names the anchor's resource), type 3 a friend's call, others a story call.
     */
    public static void startFakeRing(Context context, String jid, String source, String root, String storyId, int step, String requestId, int type) {
        Intent intent = callIntent(context, jid, source, root);
        intent.putExtra("story_id", storyId);
        intent.putExtra("step", step);
        intent.putExtra("resource_name", requestId);
        // Example: type 2 gives SCREEN_CALL_BACK and type 3 gives SCREEN_FRIEND. Type 1 or any
        // other value gives SCREEN_STORY.
        intent.putExtra(EXTRA_SCREEN, type == 2 ? SCREEN_CALL_BACK : type == 3 ? SCREEN_FRIEND : SCREEN_STORY);
        context.startActivity(intent);
    }

    private static Intent callIntent(Context context, String jid, String source, String root) {
        Intent intent = new Intent(context, MiLiveActivity.class);
        // This is the caller's own jid; EXTRA_CONTACT holds the callee.
        intent.putExtra("EXTRA_ACCOUNT", SessionManager.getSelfJid());
        intent.putExtra("EXTRA_CONTACT", jid);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void init() {
        // After a restart the fragment manager brings the fragments back itself.
        if (savedState != null || getIntent() == null) {
            // With no intent there is nothing to build, so the screen stays empty.
            return;
        }
        // The same extras bundle becomes the chosen fragment's arguments, so every key the
        // starters set reaches that fragment.
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        switch (args.getInt(EXTRA_SCREEN, SCREEN_CALL)) {
            case SCREEN_RING:
                showContentFragment(withArguments(new RingCallFragment(), args));
                break;
            case SCREEN_STORY:
                showBackableFragment(withArguments(new VideoChatCallFragment(), args));
                break;
            case SCREEN_FRIEND:
                showBackableFragment(withArguments(new FriendCallFragment(), args));
                break;
            case SCREEN_CALL_BACK:
                showBackableFragment(withArguments(new CallBackFragment(), args));
                break;
            case SCREEN_MATCH:
                showBackableFragment(withArguments(new ZenbeVanFragment(), args));
                break;
            // SCREEN_CALL and any unknown code run the call directly in the content container.
            default:
                showContentFragment(withArguments(new VideoCallFragment(), args));
        }
    }

    private static Fragment withArguments(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    /** Puts the call (or ring) fragment into the content container. */
    public final void showContentFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the swap go through even after state has been saved. The
        // cost is that the change may be lost on a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    private void showBackableFragment(Fragment fragment) {
        // Stored before the transaction, in a container separate from fragment_container. The call
        // can then be placed in the content container while this screen is still shown.
        backableFragment = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_connect, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Only the fragment in fragment_container is asked. A connecting screen in
        // fragment_connect is not, and back falls to the default when dispatchBackable returns
        // false.
        if (UIHelper.dispatchBackable(getSupportFragmentManager().findFragmentById(R.id.fragment_container))) {
            return;
        }
        super.onBackPressed();
    }
}
