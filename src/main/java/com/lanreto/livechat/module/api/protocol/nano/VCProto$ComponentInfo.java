package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Sixteen string fields. Fields 1 to 8 and 11 are written on every call, even when empty. Fields
 * 9, 10 and 12 to 16 are written only when non-empty. No field may be null, because equals and the
 * string encoders dereference every one.
 */
public final class VCProto$ComponentInfo extends ParcelableMessageNano {
    public String stringField1;
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;
    public String stringField10;
    public String stringField11;
    public String stringField12;
    public String stringField13;
    public String stringField14;
    public String stringField15;
    public String stringField16;
    public static final Parcelable.Creator<VCProto$ComponentInfo> CREATOR = new ParcelableMessageNanoCreator<>(com.lanreto.livechat.module.api.protocol.nano.VCProto$ComponentInfo.class);

    public VCProto$ComponentInfo() {
        this.stringField1 = "";
        this.stringField2 = "";
        this.stringField3 = "";
        this.stringField4 = "";
        this.stringField5 = "";
        this.stringField6 = "";
        this.stringField7 = "";
        this.stringField8 = "";
        this.stringField9 = "";
        this.stringField10 = "";
        this.stringField11 = "";
        this.stringField12 = "";
        this.stringField13 = "";
        this.stringField14 = "";
        this.stringField15 = "";
        this.stringField16 = "";
        this.cachedSize = -1;
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // The addition order differs from the write order, but the set of counted fields must stay
        // the same as in writeTo. With every field "", the nine always-written fields give 9 × 2 =
        // 18 bytes and nothing else is added.
        int baseSize = super.computeSerializedSize();
        int size = CodedOutputByteBufferNano.computeStringSize(1, this.stringField1) + baseSize + CodedOutputByteBufferNano.computeStringSize(2, this.stringField2) + CodedOutputByteBufferNano.computeStringSize(3, this.stringField3) + CodedOutputByteBufferNano.computeStringSize(4, this.stringField4) + CodedOutputByteBufferNano.computeStringSize(5, this.stringField5) + CodedOutputByteBufferNano.computeStringSize(6, this.stringField6) + CodedOutputByteBufferNano.computeStringSize(7, this.stringField7) + CodedOutputByteBufferNano.computeStringSize(8, this.stringField8);
        if(!this.stringField9.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.stringField9);
        }

        if(!this.stringField10.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.stringField10);
        }

        // Field 11 is counted unconditionally, unlike fields 9, 10 and 12 to 16 around it.
        int totalSize = CodedOutputByteBufferNano.computeStringSize(11, this.stringField11) + size;
        if(!this.stringField12.equals("")) {
            totalSize += CodedOutputByteBufferNano.computeStringSize(12, this.stringField12);
        }

        if(!this.stringField13.equals("")) {
            totalSize += CodedOutputByteBufferNano.computeStringSize(13, this.stringField13);
        }

        if(!this.stringField14.equals("")) {
            totalSize += CodedOutputByteBufferNano.computeStringSize(14, this.stringField14);
        }

        if(!this.stringField15.equals("")) {
            totalSize += CodedOutputByteBufferNano.computeStringSize(15, this.stringField15);
        }

        // Field 16 needs a two-byte tag (16<<3|2 = 130), so a one-character value costs 4 bytes.
        return this.stringField16.equals("") ? totalSize : totalSize + CodedOutputByteBufferNano.computeStringSize(16, this.stringField16);
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            // For a string field n the tag is 8n+2. For example, field 9 is 74 and field 16 is
            // 130.
            switch(tag) {
                case 0: {
                    // break leaves the switch and reaches the return below. A 0 tag means the
                    // input has ended.
                    break;
                }
                case 10: {
                    this.stringField1 = input.readString();
                    continue;
                }
                case 18: {
                    this.stringField2 = input.readString();
                    continue;
                }
                case 26: {
                    this.stringField3 = input.readString();
                    continue;
                }
                case 34: {
                    this.stringField4 = input.readString();
                    continue;
                }
                case 42: {
                    this.stringField5 = input.readString();
                    continue;
                }
                case 50: {
                    this.stringField6 = input.readString();
                    continue;
                }
                case 58: {
                    this.stringField7 = input.readString();
                    continue;
                }
                case 66: {
                    this.stringField8 = input.readString();
                    continue;
                }
                case 74: {
                    this.stringField9 = input.readString();
                    continue;
                }
                case 82: {
                    this.stringField10 = input.readString();
                    continue;
                }
                case 90: {
                    this.stringField11 = input.readString();
                    continue;
                }
                case 98: {
                    this.stringField12 = input.readString();
                    continue;
                }
                case 106: {
                    this.stringField13 = input.readString();
                    continue;
                }
                case 114: {
                    this.stringField14 = input.readString();
                    continue;
                }
                case 122: {
                    this.stringField15 = input.readString();
                    continue;
                }
                case 130: {
                    this.stringField16 = input.readString();
                    continue;
                }
                default: {
                    // False comes back only for an end-group tag, and it also falls through to the
                    // return. Other unknown tags are skipped.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }

                    continue;
                }
            }

            return this;
        }
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.stringField1);
        output.writeString(2, this.stringField2);
        output.writeString(3, this.stringField3);
        output.writeString(4, this.stringField4);
        output.writeString(5, this.stringField5);
        output.writeString(6, this.stringField6);
        output.writeString(7, this.stringField7);
        output.writeString(8, this.stringField8);
        if(!this.stringField9.equals("")) {
            output.writeString(9, this.stringField9);
        }

        if(!this.stringField10.equals("")) {
            output.writeString(10, this.stringField10);
        }

        // Field 11 is written even when empty, to match its unconditional count in
        // computeSerializedSize.
        output.writeString(11, this.stringField11);
        if(!this.stringField12.equals("")) {
            output.writeString(12, this.stringField12);
        }

        if(!this.stringField13.equals("")) {
            output.writeString(13, this.stringField13);
        }

        if(!this.stringField14.equals("")) {
            output.writeString(14, this.stringField14);
        }

        if(!this.stringField15.equals("")) {
            output.writeString(15, this.stringField15);
        }

        if(!this.stringField16.equals("")) {
            output.writeString(16, this.stringField16);
        }

        super.writeTo(output);
    }
}
