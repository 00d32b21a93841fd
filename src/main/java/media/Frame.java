/*
 * Mutable holder for one media unit: payload and extra bytes, dimensions, channel and format ints,
 * several timing values, a track index starting at -1, a crop Point, a track list and a Window2.
 */
package media;

import java.util.ArrayList;

public final class Frame {

    public int trackIndex = -1;
    public boolean eos;
    public boolean keyFrame;
    public long startTime = 0;
    public long endTime = 0;
    public byte[] data;
    public int width;
    public int height;
    public long pts;
    public long duration;
    public int channels;
    public int format;
    public byte[] extraData;
    public String mimeType;
    public Point crop;
    public ArrayList tracks;

    public boolean seekable;
    public Window2 timing;
}
