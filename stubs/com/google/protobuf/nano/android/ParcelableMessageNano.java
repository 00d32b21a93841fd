// Stand-in for the unserved android part of protobuf-javanano: a MessageNano that parcels as its bytes.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

/**
 * A message that is also Parcelable: it writes its class name and its serialized bytes to the
 * parcel; {@link ParcelableMessageNanoCreator} reads them back.
 */
public abstract class ParcelableMessageNano extends MessageNano implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableMessageNanoCreator.writeToParcel(getClass(), this, out);
    }
}
