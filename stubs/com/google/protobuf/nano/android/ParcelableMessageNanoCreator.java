// Stand-in for the unserved android part of protobuf-javanano: rebuilds a MessageNano from a parcel.
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

/**
 * Parcelable.Creator for a message class: the parcel holds the class name and the message bytes.
 */
public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {
    private static final String TAG = "PMNCreator";

    private final Class<T> clazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel in) {
        String className = in.readString();
        byte[] data = in.createByteArray();
        T message = null;
        try {
            Class<?> messageClass = Class.forName(className, false, clazz.getClassLoader());
            message = (T) messageClass.asSubclass(MessageNano.class).getConstructor().newInstance();
            MessageNano.mergeFrom(message, data);
        } catch (InvalidProtocolBufferNanoException e) {
            Log.e(TAG, "Exception trying to parse " + className, e);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "Exception trying to create " + className, e);
        }
        return message;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }

    static <T extends MessageNano> void writeToParcel(Class<T> messageClass, MessageNano message, Parcel out) {
        out.writeString(messageClass.getName());
        out.writeByteArray(MessageNano.toByteArray(message));
    }
}
