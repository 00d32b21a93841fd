/*
 * Holds sixteen service and node name strings, numbered 1 to 16, as a protobuf nano message that
 * can also pass through Android Parcels. Fields 1 to 8 and 11 are always sent, even when empty.
 * Fields 9, 10 and 12 to 16 are sent only when non-empty. computeSerializedSize and writeTo apply
 * that same split, so the computed size matches the written bytes. mergeFrom dispatches on each
 * tag, copies the decoded string into its field and skips tags it does not know.
 */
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
 * Every field is a String that must stay non-null, because the size and write paths either call
 * equals on it or measure it directly.
 */
public final class VCProto$ComponentInfo extends ParcelableMessageNano {
    public String videoService;
    public String pushService;
    public String followService;
    public String reportService;
    public String uploadService;
    public String helpService;
    public String anchorListService;
    public String anchorVideoService;
    public String pubsubService;
    public String pubsubNode;
    public String giftService;
    public String ejabberdUploadService;
    public String payHelpService;
    public String userListService;
    public String trumpetNode;
    public String matchService;
    public static final Parcelable.Creator<VCProto$ComponentInfo> CREATOR = new ParcelableMessageNanoCreator<>(com.lanreto.livechat.module.api.protocol.nano.VCProto$ComponentInfo.class);

    public VCProto$ComponentInfo() {
        this.videoService = "";
        this.pushService = "";
        this.followService = "";
        this.reportService = "";
        this.uploadService = "";
        this.helpService = "";
        this.anchorListService = "";
        this.anchorVideoService = "";
        this.pubsubService = "";
        this.pubsubNode = "";
        this.giftService = "";
        this.ejabberdUploadService = "";
        this.payHelpService = "";
        this.userListService = "";
        this.trumpetNode = "";
        this.matchService = "";
        // -1 tells the base class that no size has been cached yet.
        this.cachedSize = -1;
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int baseSize = super.computeSerializedSize();
        // Fields 1 to 8 are counted unconditionally. With all eight empty they still cost 16
        // bytes: 1 tag byte and a zero length byte each.
        int size = CodedOutputByteBufferNano.computeStringSize(1, this.videoService) + baseSize + CodedOutputByteBufferNano.computeStringSize(2, this.pushService) + CodedOutputByteBufferNano.computeStringSize(3, this.followService) + CodedOutputByteBufferNano.computeStringSize(4, this.reportService) + CodedOutputByteBufferNano.computeStringSize(5, this.uploadService) + CodedOutputByteBufferNano.computeStringSize(6, this.helpService) + CodedOutputByteBufferNano.computeStringSize(7, this.anchorListService) + CodedOutputByteBufferNano.computeStringSize(8, this.anchorVideoService);
        // pubsubService and pubsubNode add nothing while empty.
        if(!this.pubsubService.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.pubsubService);
        }

        if(!this.pubsubNode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.pubsubNode);
        }

        // giftService (field 11) is counted whether or not it is empty, between optional fields on
        // both sides. writeTo also writes it unconditionally.
        int totalSize = CodedOutputByteBufferNano.computeStringSize(11, this.giftService) + size;
        if(!this.ejabberdUploadService.equals("")) {
            totalSize += CodedOutputByteBufferNano.computeStringSize(12, this.ejabberdUploadService);
        }

        if(!this.payHelpService.equals("")) {
            totalSize += CodedOutputByteBufferNano.computeStringSize(13, this.payHelpService);
        }

        if(!this.userListService.equals("")) {
            totalSize += CodedOutputByteBufferNano.computeStringSize(14, this.userListService);
        }

        if(!this.trumpetNode.equals("")) {
            totalSize += CodedOutputByteBufferNano.computeStringSize(15, this.trumpetNode);
        }

        // matchService is field 16, whose tag 16 * 8 + 2 = 130 needs 2 bytes. So a 5-character
        // ASCII value adds 8 bytes: 2 for the tag, 1 for the length and 5 for the data.
        return this.matchService.equals("") ? totalSize : totalSize + CodedOutputByteBufferNano.computeStringSize(16, this.matchService);
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Strings are assigned as they arrive. Fields missing from the input keep their current
        // values, and a repeated field ends with its last occurrence.
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                // End of input breaks out of the switch and reaches the return below.
                case 0: {
                    break;
                }
                case 10: {
                    this.videoService = input.readString();
                    continue;
                }
                case 18: {
                    this.pushService = input.readString();
                    continue;
                }
                case 26: {
                    this.followService = input.readString();
                    continue;
                }
                case 34: {
                    this.reportService = input.readString();
                    continue;
                }
                case 42: {
                    this.uploadService = input.readString();
                    continue;
                }
                case 50: {
                    this.helpService = input.readString();
                    continue;
                }
                case 58: {
                    this.anchorListService = input.readString();
                    continue;
                }
                case 66: {
                    this.anchorVideoService = input.readString();
                    continue;
                }
                case 74: {
                    this.pubsubService = input.readString();
                    continue;
                }
                case 82: {
                    this.pubsubNode = input.readString();
                    continue;
                }
                case 90: {
                    this.giftService = input.readString();
                    continue;
                }
                case 98: {
                    this.ejabberdUploadService = input.readString();
                    continue;
                }
                case 106: {
                    this.payHelpService = input.readString();
                    continue;
                }
                case 114: {
                    this.userListService = input.readString();
                    continue;
                }
                case 122: {
                    this.trumpetNode = input.readString();
                    continue;
                }
                // Tag 130 arrives as one varint, so this single case covers field 16 even though
                // its tag spans two bytes on the wire.
                case 130: {
                    this.matchService = input.readString();
                    continue;
                }
                // Unknown tags are skipped through parseUnknownField. A false result breaks out of
                // the switch so that parsing stops.
                default: {
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }

                    continue;
                }
            }

            // Reached only by a break from the switch: either end of input or parseUnknownField
            // declining to continue.
            return this;
        }
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field number. Each field's condition must match the one
        // in computeSerializedSize, or the written length differs from the size reported.
        output.writeString(1, this.videoService);
        output.writeString(2, this.pushService);
        output.writeString(3, this.followService);
        output.writeString(4, this.reportService);
        output.writeString(5, this.uploadService);
        output.writeString(6, this.helpService);
        output.writeString(7, this.anchorListService);
        output.writeString(8, this.anchorVideoService);
        // Fields 9 and 10 are written only when non-empty, mirroring their size checks.
        if(!this.pubsubService.equals("")) {
            output.writeString(9, this.pubsubService);
        }

        if(!this.pubsubNode.equals("")) {
            output.writeString(10, this.pubsubNode);
        }

        // giftService is written even when empty, matching its unconditional size term.
        output.writeString(11, this.giftService);
        if(!this.ejabberdUploadService.equals("")) {
            output.writeString(12, this.ejabberdUploadService);
        }

        if(!this.payHelpService.equals("")) {
            output.writeString(13, this.payHelpService);
        }

        if(!this.userListService.equals("")) {
            output.writeString(14, this.userListService);
        }

        if(!this.trumpetNode.equals("")) {
            output.writeString(15, this.trumpetNode);
        }

        // matchService is the last declared field. Its 2-byte tag is produced by writeString from
        // field number 16.
        if(!this.matchService.equals("")) {
            output.writeString(16, this.matchService);
        }

        super.writeTo(output);
    }
}
