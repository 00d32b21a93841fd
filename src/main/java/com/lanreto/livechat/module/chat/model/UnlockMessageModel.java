/*
 * Carries a paid message's price, ids, category and URL through a Bundle as a Parcelable. The
 * private constructor and writeToParcel must keep the same field order.
 */
package com.lanreto.livechat.module.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paid chat message (private image or video) that the user can unlock: handed to
 * UnlockMessageDialog as its "unlock_message_model" argument.
 */
public final class UnlockMessageModel implements Parcelable {
    public int price;
    public String messageId;
    public String targetJid;
    /** "private_img" or a video category. */
    public String category;
    public String url;

    public UnlockMessageModel() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: the int price, then messageId,
     * targetJid, category and url. Swapping two reads would mix the fields up with no error.
     */
    private UnlockMessageModel(Parcel in) {
        price = in.readInt();
        messageId = in.readString();
        targetJid = in.readString();
        category = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(price);
        dest.writeString(messageId);
        dest.writeString(targetJid);
        dest.writeString(category);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // The model holds no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Android uses this static CREATOR field to rebuild the model from a parcel, for example when
     * the dialog reads its argument.
     */
    public static final Creator<UnlockMessageModel> CREATOR = new Creator<UnlockMessageModel>() {
        @Override
        public UnlockMessageModel createFromParcel(Parcel in) {
            return new UnlockMessageModel(in);
        }

        @Override
        public UnlockMessageModel[] newArray(int size) {
            return new UnlockMessageModel[size];
        }
    };
}
