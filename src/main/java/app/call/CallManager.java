/*
 * Coordinates one peer-to-peer chat call over a PeerConnectionClient and its signaling channel,
 * relaying progress to a CallListener. Outgoing actions such as sendInvitation and closeChat send
 * JSON messages through the client's signaling, while peerObserver receives client events and
 * answers invitations. The call becomes CHATING only after two events, the publish success in
 * CompletionCallback and the remote stream in onStreamAdded, which share chatingCount under lock.
 * Closing runs on a CloseThread that detaches media, sends chat-closed, disconnects signaling and
 * finally disposes the client on its own executor.
 */
package app.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanreto.apprtc.AppRTCAudioManager;
import com.lanreto.apprtc.ConnectionDisposer;
import com.lanreto.apprtc.ForwardingCallback;
import com.lanreto.apprtc.PeerConnectionClient;
import com.lanreto.livechat.MiApp;

import app.signal.RuntimeInfo;
import app.signal.SignalCallback;
import app.signal.SignalingClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.voiceengine.WebRtcAudioUtils;

public final class CallManager implements RendererCommon.RendererEvents {
    public static final String TAG = "lbe-call";
    public final Context context;

    public final EglBase eglBase;

    /**
     * Video sink whose renderer CloseThread sets to null during teardown.
     */
    public final PeerConnectionClient.ProxyVideoSink chatClientHolder = new PeerConnectionClient.ProxyVideoSink();

    public SignalingClient signaling;

    public ChatState state;

    public PeerConnectionClient chatClient;

    public PeerConnectionClient.SessionConfig chatClientState;

    /**
     * Raw list that CloseThread empties during teardown.
     */
    public final ArrayList pendingItems = new ArrayList<>();

    /**
     * Bound to the main looper, so closeChat's UI task runs on the main thread while teardown runs
     * on CloseThread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One shared callback for the invitation and acceptance messages; it ignores success and
     * prints failures.
     */
    public final VoidCallback voidCallback = new VoidCallback();

    public CallListener listener;

    public FirstFrameListener firstFrameListener;

    public AppRTCAudioManager audioManager;

    /**
     * Set by the first closeChat call; while it is non-null, later closeChat calls start no
     * further teardown thread.
     */
    public CloseThread closeThread;

    /**
     * One-shot flag so onClosed asks the listener to publish only the first time.
     */
    public boolean published;

    /**
     * Counts the two arrival events, publish success and remote stream; reaching 2 establishes the
     * call and bumps it to 3.
     */
    public int chatingCount;

    /**
     * Guards chatingCount, which both CompletionCallback and peerObserver update.
     */
    public final Object lock;

    /**
     * Turns on WebRTC's software echo cancellation, gain control and noise suppression through
     * static, process-wide setters, and starts with nothing published and no arrivals counted.
     */
    public CallManager(MiApp context, EglBase eglBase) {
        this.context = context;
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        this.published = false;
        this.eglBase = eglBase;
        this.lock = new Object();
        this.chatingCount = 0;
    }

    /**
     * Writes a stats member value: arrays recurse into a bracketed comma list, and every other
     * value, string or not, is quoted via its toString. Example: new Object[]{"a", 3} becomes
     * ["a","3"], and a null value becomes "null" in quotes.
     */
    public static void appendValue(StringBuilder buffer, Object value) {
        if (value instanceof Object[]) {
            Object[] arr = (Object[]) value;
            buffer.append('[');
            for (int i = 0; i < arr.length; i++) {
                if (i != 0) {
                    buffer.append(",");
                }
                appendValue(buffer, arr[i]);
            }
            buffer.append(']');
        } else {
            if (value instanceof String) {
                buffer.append('"');
                buffer.append(value);
                buffer.append('"');
            } else {
                buffer.append('"');
                buffer.append(value);
                buffer.append('"');
            }
        }
    }

    /**
     * Starts an outgoing call to remoteId: does nothing without a client, otherwise records the
     * peer and marks the client OFFERED before sending a chat-invitation with RuntimeInfo.info
     * under "ua".
     */
    public void sendInvitation(String remoteId) {
        // Reads the field once so onReady clearing it cannot null the client partway through this
        // method.
        final PeerConnectionClient chat = this.chatClient;
        if (chat == null) {
            return;
        }
        final VoidCallback callback = voidCallback;
        chat.remoteId = remoteId;
        // The state is set before sending, so the client stays OFFERED even if building or sending
        // the message fails.
        chat.setConnectionState(PeerConnectionClient.ConnectionState.OFFERED);
        try {
            JSONObject message = new JSONObject();
            message.put("type", "chat-invitation");
            message.put("ua", new JSONObject(RuntimeInfo.info));
            chat.signaling.sendMessage(message.toString(), chat.remoteId, callback);
        } catch (JSONException jsonException) {
            // ignore
        }
    }

    /**
     * Synchronized so two callers cannot both see closeThread as null and start two teardown
     * threads; the UI task is posted on every call.
     */
    public synchronized void closeChat() {
        this.mainHandler.post(new androidx.activity.UiThreadTasks(this, 15));
        if (this.closeThread == null) {
            this.closeThread = new CloseThread();
            this.closeThread.start();
        }
    }

    /**
     * Runs the teardown off the main thread: removes the local stream, clears pending items,
     * detaches the renderer, then under the client's monitor sends chat-closed and disconnects
     * signaling.
     */
    public class CloseThread extends Thread {
        @Override
        public void run() {
            PeerConnectionClient chat = chatClient;
            if (chat != null) {
                MediaStream localStream = chat.localStream;
                if (localStream != null) {
                    if (chat.peerConnection != null) {
                        chat.peerConnection.removeStream(localStream);
                    }
                }
            }
            pendingItems.clear();
            chatClientHolder.setRenderer(null);
            PeerConnectionClient chat2 = chatClient;
            if (chat2 != null) {
                // Disconnect success and failure end the same way: the client is disposed on its
                // own executor. The client captured above is used, so a later clearing of the
                // field does not affect it.
                ChatCallback<Void> callback = new ChatCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        PeerConnectionClient chatClient = chat2;
                        chatClient.getClass();
                        try {
                            chatClient.executor.execute(new ConnectionDisposer(chatClient));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        PeerConnectionClient chatClient = chat2;
                        chatClient.getClass();
                        try {
                            chatClient.executor.execute(new ConnectionDisposer(chatClient));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                };
                // The send and the disconnect run under the client's monitor, so they do not
                // interleave with other blocks synchronized on the same client.
                synchronized (chat2) {
                    SignalingClient signaling = chat2.signaling;
                    if (signaling != null) {
                        try {
                            JSONObject message = new JSONObject();
                            message.put("type", "chat-closed");
                            // Sent with no callback, so its outcome is not observed; the
                            // disconnect is issued right after regardless.
                            signaling.sendMessage(message.toString(), chat2.remoteId, null);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                    if (chat2.signaling != null) {
                        chat2.signaling.disconnect(new ForwardingCallback(callback));
                    }
                }
            }
        }
    }

    /**
     * Turns client events into state changes, listener calls and signaling replies.
     */
    public PeerConnectionClient.ChatListener peerObserver = new PeerConnectionClient.ChatListener() {
        @Override
        public void onReady() {
            // Marks the call DISCONNECTED and tells the listener, then unhooks this observer and
            // drops the client and the observer field, so a later CloseThread finds no client to
            // tear down.
            setState(ChatState.DISCONNECTED);
            if (listener != null) {
                listener.onServerDisconnected("peerObserver disconnect");
            }
            if (chatClient != null) {
                chatClient.listeners.remove(peerObserver);
                chatClient = null;
                peerObserver = null;
            }
        }

        @Override
        public void onClosed() {
            if (!published) {
                published = true;
                if (listener != null) {
                    listener.onCallToPublish();
                }
            }
        }

        @Override
        public void onInvited(String chatId) {
            if (listener != null) {
                listener.onInvited();
            }
            final PeerConnectionClient chat = chatClient;
            final VoidCallback callback = voidCallback;
            // Only a PENDING client answers: it moves to MATCHED and replies chat-accepted with ua
            // info; in any other state the listener is told but no reply goes out.
            if (chat.connectionState == PeerConnectionClient.ConnectionState.PENDING) {
                chat.setConnectionState(PeerConnectionClient.ConnectionState.MATCHED);
                SignalingClient chatSignaling = chat.signaling;
                if (chatSignaling != null) {
                    try {
                        JSONObject message = new JSONObject();
                        message.put("type", "chat-accepted");
                        message.put("ua", new JSONObject(RuntimeInfo.info));
                        chatSignaling.sendMessage(message.toString(), chat.remoteId, callback);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onDenied() {
            // A denied invitation ends the call through the normal close path.
            closeChat();
        }

        @Override
        public void onMessage2(String text) {
            if (listener != null) {
                listener.onMessageReceived(text);
            }
        }

        @Override
        public void onAccepted() {
            if (listener != null) {
                listener.onAccepted();
            }
        }

        @Override
        public void onStreamAdded() {
            if (listener != null) {
                listener.onStreamAdded();
            }
            Log.w(TAG, "onStreamAdded chating flag = " + chatingCount);
            synchronized (lock) {
                chatingCount++;
                // the call counts as established once both the publish result and the remote stream arrived
                if (chatingCount == 2) {
                    // Bumping past 2 means later increments (3 to 4 and on) cannot match again, so
                    // onCallEstablished fires once. Whichever event comes second triggers it:
                    // publish first gives 1, then the stream gives 2 and it becomes 3.
                    chatingCount++;
                    setState(ChatState.CHATING);
                    if (listener != null) {
                        listener.onCallEstablished();
                    }
                }
            }
        }
    };

    @Override
    public void onFrameResolutionChanged(int width, int height, int rotation) {
    }

    @Override
    public void onFirstFrameRendered() {
        if (firstFrameListener != null)
            firstFrameListener.onFirstFrameRendered();
    }

    /**
     * Plain unsynchronized write, also used by CompletionCallback and ResponseCallback.
     */
    void setState(ChatState newState) {
        state = newState;
    }

    /**
     * The state field starts null; ResponseCallback sets CONNECTED, establishment sets CHATING and
     * onReady sets DISCONNECTED.
     */
    public enum ChatState {
        IDLE,
        CONNECTED,
        CHATING,
        DISCONNECTED
    }

    public interface CallListener {

        void onServerConnected();

        /**
         * Fired on the first onClosed from the client only, guarded by published.
         */
        void onCallToPublish();

        void onInvited();

        void onAccepted();

        void onStreamAdded();

        void onCallEstablished();

        void onMessageReceived(String message);

        /**
         * The reason is "peerObserver disconnect" from onReady or "connect failed" from
         * ResponseCallback.
         */
        void onServerDisconnected(String reason);

        /**
         * On success the message is empty; on failure it holds the exception's toString.
         */
        void onPublishResult(boolean success, String message);
    }

    public interface FirstFrameListener {
        void onFirstFrameRendered();
    }

    /**
     * Base type that lets the anonymous disconnect callback in CloseThread implement
     * SignalCallback.
     */
    public abstract static class ChatCallback<T> implements SignalCallback<T> {
    }

    /**
     * Swallows success and only prints failures, so send errors do not change call state.
     */
    public static final class VoidCallback implements SignalCallback<Void> {
        @Override
        public void onSuccess(Void result) {
        }

        @Override
        public void onFailure(Exception e) {
            e.printStackTrace();
        }
    }
}
