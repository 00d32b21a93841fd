/*
 * Carries a small record between Android components as a Parcelable. writeToParcel writes the
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package co.weldania.core.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video of an anchor's profile: a is its cover image, b the video URL, c its id, d its price in
 * coins, g whether it is a paid (star) video.
 */
public class AnchorVideoInfo implements Parcelable {

    public String a;
    public String b;
    public String c;
    public int d;
    public boolean g;

    public AnchorVideoInfo() {
    }

    /**
     * Leaves g false; it changes only by direct assignment or when read from a parcel.
     */
    public AnchorVideoInfo(String a, String b, String c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    protected AnchorVideoInfo(Parcel in) {
        a = in.readString();
        b = in.readString();
        c = in.readString();
        d = in.readInt();
        // Reads must follow the write order exactly: three strings, an int, then one byte. The
        // boolean travels as that byte, 1 for true and 0 for false.
        g = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeInt(d);
        dest.writeByte((byte) (g ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnchorVideoInfo> CREATOR = new Creator<AnchorVideoInfo>() {
        @Override
        public AnchorVideoInfo createFromParcel(Parcel in) {
            return new AnchorVideoInfo(in);
        }

        @Override
        public AnchorVideoInfo[] newArray(int size) {
            return new AnchorVideoInfo[size];
        }
    };
}
