/*
 * Holds one category of materials (an id, sort order, name, cover URL, description, count and a
 * list of VCProto$Material messages) and converts it to and from protobuf wire bytes with the nano
 * runtime. The constructor sets every field to its default. computeSerializedSize predicts the
 * byte length that writeTo then produces, and mergeFrom reads fields back by tag, appending to the
 * materials list. The two write-side methods apply the same skip rules field by field, so a change
 * to one must be mirrored in the other or the sized output will not match the bytes written.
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

public final class VCProto$MaterialCategory extends ParcelableMessageNano {
    /**
     * Shared zero-length array returned by getDefaultInstances; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    public static volatile VCProto$MaterialCategory[] defaultInstances;
    /**
     * Creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$MaterialCategory> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MaterialCategory.class);
    public String coverUrl;
    public int count;
    public int categoryId;
    public int sortOrder;
    public String name;
    public String description;
    public VCProto$Material[] materials;

    public VCProto$MaterialCategory() {
        this.categoryId = 0;
        this.sortOrder = 0;
        this.name = "";
        this.coverUrl = "";
        this.description = "";
        this.count = 0;
        // Double-checked lazy creation, on the library's global lock, of one zero-length array
        // that all new categories share instead of allocating their own. Sharing it causes no
        // trouble because a zero-length array holds nothing to change, and mergeFrom builds a new
        // array rather than writing into this one.
        if (VCProto$Material.emptyMaterials == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$Material.emptyMaterials == null) {
                    VCProto$Material.emptyMaterials = new VCProto$Material[0];
                }
            }
        }
        this.materials = VCProto$Material.emptyMaterials;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    /**
     * Returns the shared zero-length array, creating it once with the same locking pattern the
     * constructor uses.
     */
    public static VCProto$MaterialCategory[] getDefaultInstances() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new VCProto$MaterialCategory[0];
                }
            }
        }
        return defaultInstances;
    }

    /**
     * categoryId and sortOrder are always counted, even at 0. The strings, count and materials are
     * counted only when non-default, and null elements of materials are skipped. Each string must
     * be non-null because equals is called on it.
     */
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.categoryId);
        computeSerializedSize = (computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.sortOrder));
        if (!this.name.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (!this.coverUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.coverUrl);
        }
        if (!this.description.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.description);
        }
        if (this.count != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.count);
        }
        if (this.materials != null && this.materials.length > 0) {
            for (int i = 0; i < this.materials.length; i++) {
                VCProto$Material vCProto$Material = this.materials[i];
                if (vCProto$Material != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, vCProto$Material);
                }
            }
        }
        return computeSerializedSize;
    }

    /**
     * Reads tag after tag until readTag returns 0 at the end of input. A tag is the field number
     * times 8 plus the wire type, so 8 is field 1 as a varint and 58 is field 7 as a
     * length-delimited message. Unknown tags are skipped, and if parseUnknownField returns false,
     * reading stops and the object is returned as filled so far.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.categoryId = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.sortOrder = codedInputByteBufferNano.readInt32();
            } else if (readTag == 26) {
                this.name = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.coverUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.description = codedInputByteBufferNano.readString();
            } else if (readTag == 48) {
                this.count = codedInputByteBufferNano.readInt32();
            } else if (readTag == 58) {
                // Counts the consecutive tag-58 entries so the array grows once per run rather
                // than once per element. New elements go after any already present: with 2
                // existing materials and a run of 3, the new array has 5 slots, indexes 2 and 3
                // are read in the loop and index 4 after it.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 58);
                int length = this.materials == null ? 0 : this.materials.length;
                VCProto$Material[] newMaterials = new VCProto$Material[length + repeatedFieldArrayLength];
                if (length != 0) {
                    System.arraycopy(this.materials, 0, newMaterials, 0, length);
                }
                // every element but the last is followed by the tag of the next one
                while (length < newMaterials.length - 1) {
                    newMaterials[length] = new VCProto$Material();
                    codedInputByteBufferNano.readMessage(newMaterials[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // The last element is read without consuming the tag that follows, which leaves
                // that tag for the outer loop.
                newMaterials[length] = new VCProto$Material();
                codedInputByteBufferNano.readMessage(newMaterials[length]);
                this.materials = newMaterials;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Writes fields in field-number order under exactly the conditions computeSerializedSize uses,
     * so categoryId and sortOrder appear on the wire even when 0.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.categoryId);
        codedOutputByteBufferNano.writeInt32(2, this.sortOrder);
        if (!this.name.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.name);
        }
        if (!this.coverUrl.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.coverUrl);
        }
        if (!this.description.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.description);
        }
        if (this.count != 0) {
            codedOutputByteBufferNano.writeInt32(6, this.count);
        }
        if (this.materials != null && this.materials.length > 0) {
            for (int i = 0; i < this.materials.length; i++) {
                VCProto$Material vCProto$Material = this.materials[i];
                if (vCProto$Material != null) {
                    codedOutputByteBufferNano.writeMessage(7, vCProto$Material);
                }
            }
        }
        // Lets the base class add its own part after the declared fields, matching the base call
        // that starts the size sum.
        super.writeTo(codedOutputByteBufferNano);
    }
}
