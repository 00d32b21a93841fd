// Stand-in for the WebRTC Android SDK (not served): a data channel whose messages travel over its peer connection's loopback transport.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    public interface Observer {
        /**
         * This stub never calls this, because send hands the bytes straight to the socket. WebRTC
         * calls it whenever the buffered amount changes.
         */
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final PeerConnection owner;
    private final String label;
    final Init init;
    private volatile int id;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;

    DataChannel(PeerConnection owner, String label, Init init, int id) {
        this.owner = owner;
        this.label = label;
        this.init = init;
        this.id = id;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }

    public String label() {
        return label;
    }

    public int id() {
        return id;
    }

    public State state() {
        return state;
    }

    /** Sends when the channel is open; false otherwise. */
    public boolean send(Buffer buffer) {
        if (state != State.OPEN) return false;
        ByteBuffer data = buffer.data.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        return owner.sendData(id, buffer.binary, bytes);
    }

    public void close() {
        if (state == State.CLOSED) return;
        owner.closeChannel(this);
    }

    void assignId(int id) {
        this.id = id;
    }

    void setState(State newState) {
        if (state == newState) return;
        state = newState;
        Observer current = observer;
        if (current != null) current.onStateChange();
    }

    void deliver(byte[] bytes, boolean binary) {
        Observer current = observer;
        if (current != null) current.onMessage(new Buffer(ByteBuffer.wrap(bytes), binary));
    }
}
