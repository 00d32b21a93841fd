/*
 * Holds a video's url, cover url and title as protobuf strings and converts them to and from wire
 * bytes. All three are written even when empty, so computeSerializedSize counts them
 * unconditionally to match writeTo. emptyArray lazily hands out one shared zero-length array.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$VideoInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$VideoInfo> CREATOR;
    /**
     * Volatile, so a thread that sees a non-null value also sees the finished array.
     */
    public static volatile VCProto$VideoInfo[] _emptyArray;
    public String coverUrl;
    public String title;
    public String url;
    
    static {
        CREATOR = new ParcelableMessageNanoCreator<VCProto$VideoInfo>(VCProto$VideoInfo.class);
    }
    
    public VCProto$VideoInfo() {
        this.url = "";
        this.coverUrl = "";
        this.title = "";
        this.cachedSize = -1;
    }
    
    /**
     * The field is checked twice, outside and inside the lock, so the lock is taken only until the
     * array exists.
     */
    public static VCProto$VideoInfo[] emptyArray() {
        if (VCProto$VideoInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$VideoInfo._emptyArray == null) {
                    VCProto$VideoInfo._emptyArray = new VCProto$VideoInfo[0];
                }
            }
        }
        return VCProto$VideoInfo._emptyArray;
    }
    
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Each string costs a tag byte, a length varint and its UTF-8 bytes; an empty string still
        // takes two bytes.
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.coverUrl);
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        return computeSerializedSize;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int readTag = in.readTag();
            if (readTag == 0) {
                break;
            }
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited): (n <<
            // 3) | 2.
            if (readTag == 10) {
                this.url = in.readString();
            }
            else if (readTag == 18) {
                this.coverUrl = in.readString();
            }
            else if (readTag == 26) {
                this.title = in.readString();
            }
            else {
                // Unknown tags are skipped, and a false return ends parsing.
                if (WireFormatNano.parseUnknownField(in, readTag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }
    
    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
        out.writeString(1, this.url);
        out.writeString(2, this.coverUrl);
        out.writeString(3, this.title);
        // Superclass output follows the three strings.
        super.writeTo(out);
    }
}
