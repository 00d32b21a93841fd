/*
 * Tests PeerConnectionClient under Robolectric. Two clients are joined by an in-memory signalling
 * pair: each end's sendMessage runs the other end's observers on that end's delivery thread. The
 * first test clears the shared WebRtcManager factory and checks that starting a connection tells
 * the listener onDenied and leaves no peer connection. The second test uses a real factory. Alice
 * invites, bob's listener accepts, and the test waits for both to reach CONNECTED. It then checks
 * the recorded signal types and sends text over a data channel.
 */
package com.lanreto.apprtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import app.signal.SignalCallback;
import app.signal.SignalingClient;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.webrtc.DataChannel;
import org.webrtc.PeerConnectionFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PeerConnectionClientTest {

    /** One end of an in-memory signalling line: each message reaches the other end, in order. */
    static final class Line implements SignalingClient {
        final String userId;
        /**
         * Must be set before any sendMessage on this end, or that call throws on the null
         * reference; the test links both ends right after building them.
         */
        Line other;
        final List<SignalingObserver> observers = new CopyOnWriteArrayList<>();
        /**
         * Holds every outgoing message in call order for signalTypes to read. It is copy-on-write
         * because sendMessage can run on client threads while the test thread reads.
         */
        final List<String> sent = new CopyOnWriteArrayList<>();
        /**
         * One thread per end, so messages to that end reach its observers one at a time and in
         * arrival order, off the sender's thread.
         */
        final ExecutorService delivery = Executors.newSingleThreadExecutor();

        Line(String userId) {
            this.userId = userId;
        }

        @Override
        public void addObserver(SignalingObserver observer) {
            observers.add(observer);
        }

        @Override
        public void connect(String jwt, SignalCallback<String> callback) {
            // Succeeds at once with a uid built from the jwt argument. For example,
            // start(aliceLine, "bob") yields {"uid":"bob"}.
            callback.onSuccess("{\"uid\":\"" + jwt + "\"}");
        }

        @Override
        public void disconnect(SignalCallback<Void> callback) {
        }

        @Override
        public void sendMessage(String message, String to, SignalCallback<Void> callback) {
            // Records the message before queuing delivery. The callback is never called, so the
            // test passes null.
            sent.add(message);
            other.delivery.execute(() -> {
                for (SignalingObserver observer : other.observers) observer.onMessage(userId, message);
            });
        }
    }

    /**
     * Ignores every event except onMessage2, whose texts it collects; tests subclass it to watch
     * single events.
     */
    static class Events implements PeerConnectionClient.ChatListener {
        final List<String> messages = new CopyOnWriteArrayList<>();
        @Override public void onReady() { }
        @Override public void onInvited(String remoteId) { }
        @Override public void onDenied() { }
        @Override public void onAccepted() { }
        @Override public void onStreamAdded() { }
        @Override public void onClosed() { }
        @Override public void onMessage2(String message) { messages.add(message); }
    }

    /**
     * Queues factory set-up and then connection start on the client's executor, and connects the
     * line with the peer id. It returns before the queued tasks have run.
     */
    private static PeerConnectionClient start(Line line, String peer) {
        PeerConnectionClient client = new PeerConnectionClient(
                new PeerConnectionClient.SessionConfig(new PeerConnectionClient.Options()), line);
        client.executor.execute(new InitFactoryRunnable(client, RuntimeEnvironment.getApplication()));
        client.executor.execute(new ConnectionStartRunnable(client));
        line.connect(peer, new UserIdCallback(client, null));
        return client;
    }

    /**
     * Polls every 20 ms and fails with an AssertionError naming what after about 15 seconds.
     */
    private static void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /**
     * Adds the inner data type for chat-signal messages, so
     * {"type":"chat-signal","data":{"type":"offer"}} becomes chat-signal:offer.
     */
    private static List<String> signalTypes(Line line) throws Exception {
        List<String> types = new CopyOnWriteArrayList<>();
        for (String message : line.sent) {
            JSONObject json = new JSONObject(message);
            String type = json.getString("type");
            if (type.equals("chat-signal")) type += ":" + json.getJSONObject("data").getString("type");
            types.add(type);
        }
        return types;
    }

    @Test
    public void aConnectionThatCannotBeCreatedIsReportedToTheListeners() throws Exception {
        // No factory yet: the manager has not been initialized.
        PeerConnectionFactory factory = WebRtcManager.instance.factory;
        // The null factory makes connection start fail. It is restored before the asserts, so a
        // failed assertion does not leave it null for the next test.
        WebRtcManager.instance.factory = null;
        PeerConnectionClient client = new PeerConnectionClient(
                new PeerConnectionClient.SessionConfig(new PeerConnectionClient.Options()), new Line("alice"));
        List<String> told = new CopyOnWriteArrayList<>();
        client.listeners.add(new Events() {
            @Override public void onDenied() { told.add("denied"); }
        });
        client.executor.execute(new InitFactoryRunnable(client, RuntimeEnvironment.getApplication()));
        client.executor.execute(new ConnectionStartRunnable(client));
        // Waiting on empty tasks lets the queued set-up and start tasks, and work they queue in
        // turn, finish before the checks.
        client.executor.submit(() -> { }).get();
        client.executor.submit(() -> { }).get();
        WebRtcManager.instance.factory = factory;
        assertEquals(null, client.peerConnection);
        assertEquals(java.util.Arrays.asList("denied"), told);
    }

    @Test
    public void invitedPeerAcceptsAndBothEndsConnectOverChatSignals() throws Exception {
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions
                .builder(RuntimeEnvironment.getApplication()).createInitializationOptions());
        WebRtcManager.instance.factory = PeerConnectionFactory.builder().createPeerConnectionFactory();

        Line aliceLine = new Line("alice");
        Line bobLine = new Line("bob");
        aliceLine.other = bobLine;
        bobLine.other = aliceLine;
        PeerConnectionClient alice = start(aliceLine, "bob");
        PeerConnectionClient bob = start(bobLine, "alice");
        Events aliceEvents = new Events();
        alice.listeners.add(aliceEvents);
        Events bobEvents = new Events() {
            @Override
            public void onInvited(String remoteId) {
                // The callee's screen accepts a pending invitation.
                if (bob.connectionState == PeerConnectionClient.ConnectionState.PENDING) {
                    bob.setConnectionState(PeerConnectionClient.ConnectionState.MATCHED);
                    bob.signaling.sendMessage("{\"type\":\"chat-accepted\"}", bob.remoteId, null);
                }
            }
        };
        bob.listeners.add(bobEvents);
        // Both peer connections exist before the call starts, as on the call screen.
        alice.executor.submit(() -> { }).get();
        bob.executor.submit(() -> { }).get();

        // Alice plays the caller: she records the callee, marks the call OFFERED and sends the
        // invitation to bob's observers.
        alice.remoteId = "bob";
        alice.setConnectionState(PeerConnectionClient.ConnectionState.OFFERED);
        alice.signaling.sendMessage("{\"type\":\"chat-invitation\"}", alice.remoteId, null);

        await("both ends connected", () -> alice.connectionState == PeerConnectionClient.ConnectionState.CONNECTED
                && bob.connectionState == PeerConnectionClient.ConnectionState.CONNECTED);

        assertEquals("alice", bob.remoteId);
        assertTrue(alice.initiator);
        List<String> aliceSent = signalTypes(aliceLine);
        List<String> bobSent = signalTypes(bobLine);
        // Only each end's first message has a fixed place. Offers, answers and candidates are
        // checked by presence because WebRTC threads set their order.
        assertEquals("chat-invitation", aliceSent.get(0));
        assertTrue(aliceSent.contains("chat-signal:offer"));
        assertTrue(aliceSent.contains("chat-signal:candidates"));
        assertEquals("chat-accepted", bobSent.get(0));
        assertTrue(bobSent.contains("chat-signal:answer"));
        assertTrue(bobSent.contains("chat-signal:candidates"));

        // A channel opened on the connected link reaches the other end's message observer.
        DataChannel channel = alice.peerConnection.createDataChannel("chat", new DataChannel.Init());
        await("channel open", () -> channel.state() == DataChannel.State.OPEN);
        // The buffer is marked as text rather than binary; bob's listener receives it through
        // onMessage2.
        channel.send(new DataChannel.Buffer(ByteBuffer.wrap("hello".getBytes(StandardCharsets.UTF_8)), false));
        await("message at bob", () -> bobEvents.messages.contains("hello"));

        alice.peerConnection.close();
        bob.peerConnection.close();
        aliceLine.delivery.shutdown();
        bobLine.delivery.shutdown();
    }
}
