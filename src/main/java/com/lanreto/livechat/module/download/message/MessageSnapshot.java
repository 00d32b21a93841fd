/*
 * Holds only a download's id, set once when the object is built.
 */
package com.lanreto.livechat.module.download.message;

/**
 * One state report of a download, identified by the download's id.
 */
public class MessageSnapshot {
    public final int id;

    public MessageSnapshot(int id) {
        this.id = id;
    }
}
