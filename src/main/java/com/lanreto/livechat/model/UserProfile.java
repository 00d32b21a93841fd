/*
 * Holds one user's profile as a data-binding observable that can also travel in a `Parcel`.
 * `fromUser` builds an instance from a `User` record, copying each field and then notifying bound
 * views of that property. `writeToParcel` and the `Parcel` constructor read and write the same
 * fields in the same order, and the nested `Birthday` follows the same pattern. `equals` compares
 * identity, contact, status, tags and presence fields, but not the about-me, talent, welcome,
 * albums, video or goddess fields.
 */
package com.lanreto.livechat.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserProfile extends BaseObservable implements Parcelable, Cloneable {
    /**
     * Internal User ID
     */
    public long id;
    public String entityId;
    public String avatarUrl;
    public String name;
    public String remarkName;
    public String email;
    public String phoneNumber;
    /**
     * date of birth
     */
    public Birthday birthday;

    public int gender;
    /**
     * like count
     */
    public long likeCount;
    public String countryCode;
    /**
     * time zone
     */
    public String timeZone;
    /**
     * user online status
     */
    public boolean online;
    public long lastOnlineTime;

    /**
     * Starts as an empty list so the `Parcel` constructor has a list to fill. `fromUser` replaces
     * it with whatever the record returns.
     */
    public List<String> tags = new ArrayList<>();
    public String aboutMe;
    public String talent;
    public String welcome;
    public List<String> albums = new ArrayList<>();
    public AnchorVideoInfo video;
    public String goddessUrl;

    /**
     * 0 - None，1 - To，2 - From，3 - Both，4 - Remove
     */
    public int presenceType;


    /**
     * Required by `Parcelable`; it delegates to the `Parcel` constructor below.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public final UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public final UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public UserProfile() {
    }

    /**
     * Returns null for a null record. Each assignment is followed by `notifyPropertyChanged`, so
     * views bound to the object refresh. When the record's id is null, `id` keeps its default of
     * 0.
     */
    public static UserProfile fromUser(User from) {
        if (from == null) {
            return null;
        }
        UserProfile user = new UserProfile();
        if (from.getId() != null) {
            user.id = from.getId();
            user.notifyPropertyChanged(59);
        }
        user.entityId = from.getEntityID();
        user.notifyPropertyChanged(28);
        user.name = from.getName();
        user.notifyPropertyChanged(39);
        user.remarkName = from.getRemarkName();
        user.notifyPropertyChanged(46);
        user.countryCode = from.getCountryCode();
        user.notifyPropertyChanged(9);
        Boolean online = from.getOnline();
        // A null Boolean counts as offline.
        user.online = online != null && online;
        user.notifyPropertyChanged(42);
        user.likeCount = from.getLikeCount();
        user.notifyPropertyChanged(31);

        String birthdayStr = from.getDateOfBirth();
        // Empty strings are skipped. A parse failure is swallowed, so `birthday` stays null and no
        // exception leaves this method.
        if (!TextUtils.isEmpty(birthdayStr)) {
            try {
                user.birthday = Birthday.parse(birthdayStr);
                user.notifyPropertyChanged(4);
            } catch (Exception e) {
            }
        }
        user.email = from.getEmail();
        user.notifyPropertyChanged(10);
        user.phoneNumber = from.getPhoneNumber();
        user.notifyPropertyChanged(45);
        Date lastOnline = from.getLastOnline();
        // Stored as epoch milliseconds; it stays 0 when the record has no last-online date.
        if (lastOnline != null) {
            user.lastOnlineTime = lastOnline.getTime();
            user.notifyPropertyChanged(30);
        }

        user.gender = from.getGender();
        user.notifyPropertyChanged(13);
        user.timeZone = from.getTimeZone();
        user.notifyPropertyChanged(54);
        user.tags = from.getTags();
        user.notifyPropertyChanged(51);
        user.avatarUrl = from.getAvatarURL();
        user.notifyPropertyChanged(3);

        // Maps the subscription string onto `presenceType`. For example, "both" gives 3, while
        // null or any other string gives 0. `TextUtils.equals` accepts null, so a missing value
        // simply falls through.
        String presence = from.getPresenceSubscription();
        int type = 0;
        if (TextUtils.equals(presence, "from")) {
            type = 2;
        } else if (TextUtils.equals(presence, "to")) {
            type = 1;
        } else if (TextUtils.equals(presence, "both")) {
            type = 3;
        } else if (TextUtils.equals(presence, "remove")) {
            type = 4;
        }
        user.presenceType = type;
        user.notifyPropertyChanged(47);

        user.aboutMe = from.getAboutMe();
        user.notifyPropertyChanged(1);
        user.talent = from.getTalent();
        user.notifyPropertyChanged(52);
        user.welcome = from.getWelcome();
        user.notifyPropertyChanged(60);
        user.albums = from.getAlbums();
        user.video = from.getVideo();
        user.goddessUrl = from.getGoddnessUrl();
        user.notifyPropertyChanged(14);
        from.getDeviceCountry();
        from.getExt1();
        from.getExt2();
        from.getExt3();
        from.getExt4();
        from.getExt5();
        return user;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order must match the `Parcel` constructor field for field, or every later value is
     * read into the wrong field. The boolean goes out as 1 or 0.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.entityId);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.name);
        dest.writeString(this.remarkName);
        dest.writeString(this.email);
        dest.writeInt(this.gender);
        dest.writeParcelable(this.birthday, flags);
        dest.writeString(this.countryCode);
        dest.writeString(this.timeZone);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.lastOnlineTime);
        dest.writeInt(this.online ? 1 : 0);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.presenceType);
        dest.writeStringList(this.tags);
        dest.writeString(this.aboutMe);
        dest.writeString(this.talent);
        dest.writeString(this.welcome);
        dest.writeStringList(this.albums);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.goddessUrl);
    }

    /**
     * Reads fields in exactly the order `writeToParcel` wrote them. `tags` and `albums` are filled
     * into the lists created by the field initializers, which run before this constructor body.
     */
    public UserProfile(Parcel in) {
        this.id = in.readLong();
        this.entityId = in.readString();
        this.avatarUrl = in.readString();
        this.name = in.readString();
        this.remarkName = in.readString();
        this.email = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readParcelable(Birthday.class.getClassLoader());
        this.countryCode = in.readString();
        this.timeZone = in.readString();
        this.likeCount = in.readLong();
        this.lastOnlineTime = in.readLong();
        // Any stored value other than 1 reads back as offline.
        this.online = in.readInt() == 1;
        this.phoneNumber = in.readString();
        this.presenceType = in.readInt();
        in.readStringList(tags);
        this.aboutMe = in.readString();
        this.talent = in.readString();
        this.welcome = in.readString();
        in.readStringList(albums);
        video = in.readParcelable(AnchorVideoInfo.class.getClassLoader());
        this.goddessUrl = in.readString();
    }


    /**
     * Strings are compared with `TextUtils.equals`, which treats two nulls as equal. `birthday` is
     * compared null-safely, and `tags` through `List.equals`, which checks element by element in
     * order.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserProfile userProfile = (UserProfile) o;

        if (id != userProfile.id) {
            return false;
        }
        if (!TextUtils.equals(entityId, userProfile.entityId)) {
            return false;
        }
        if (!TextUtils.equals(name, userProfile.name)) {
            return false;
        }
        if (!TextUtils.equals(remarkName, userProfile.remarkName)) {
            return false;
        }
        if (!TextUtils.equals(avatarUrl, userProfile.avatarUrl)) {
            return false;
        }
        if (!TextUtils.equals(email, userProfile.email)) {
            return false;
        }
        if (!TextUtils.equals(phoneNumber, userProfile.phoneNumber)) {
            return false;
        }
        if (birthday == null ? userProfile.birthday != null : !birthday.equals(userProfile.birthday)) {
            return false;
        }

        if (gender != userProfile.gender) {
            return false;
        }
        if (likeCount != userProfile.likeCount) {
            return false;
        }
        if (!TextUtils.equals(countryCode, userProfile.countryCode)) {
            return false;
        }
        if (!TextUtils.equals(timeZone, userProfile.timeZone)) {
            return false;
        }

        if (online != userProfile.online) {
            return false;
        }

        if (lastOnlineTime != userProfile.lastOnlineTime) {
            return false;
        }

        if (!tags.equals(userProfile.tags)) {
            return false;
        }
        return presenceType == userProfile.presenceType;
    }


    /**
     * Immutable year, month and day, kept exactly as parsed with no range checks.
     */
    public static class Birthday implements Parcelable {
        public final int year;
        public final int month;
        public final int day;

        public Birthday(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * Splits on '-' and needs exactly three numeric parts. For example, "1990-05-07" gives
         * (1990, 5, 7), while "1990/05/07" yields a single part and throws. A non-numeric part
         * throws `NumberFormatException`, which is a subclass of `IllegalArgumentException`.
         */
        public static Birthday parse(String str) throws IllegalArgumentException {
            if (TextUtils.isEmpty(str)) {
                throw new IllegalArgumentException();
            }

            final String[] parts = str.split("-");
            if (parts == null || parts.length != 3) {
                throw new IllegalArgumentException("Birthday format is invalid:" + str);
            }
            final int year = Integer.parseInt(parts[0]);
            final int month = Integer.parseInt(parts[1]);
            final int day = Integer.parseInt(parts[2]);
            return new Birthday(year, month, day);
        }

        public final String format() {
            return toString();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Birthday birthday = (Birthday) o;

            if (year != birthday.year) return false;
            if (month != birthday.month) return false;
            return day == birthday.day;

        }

        /**
         * Pads with zeros, so `Birthday(1990, 5, 7)` becomes "1990-05-07", the same shape that
         * `parse` accepts.
         */
        @Override
        public final String toString() {
            return String.format("%04d-%02d-%02d", year, month, day);
        }

        /**
         * Writes three ints in the order the `Parcel` constructor reads them back.
         */
        @Override
        public final void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(this.year);
            dest.writeInt(this.month);
            dest.writeInt(this.day);
        }

        public Birthday(final Parcel in) {
            this.year = in.readInt();
            this.month = in.readInt();
            this.day = in.readInt();
        }

        public static final Creator<Birthday> CREATOR = new Creator<Birthday>() {
            @Override
            public final Birthday createFromParcel(final Parcel source) {
                return new Birthday(source);
            }

            @Override
            public final Birthday[] newArray(final int size) {
                return new Birthday[size];
            }
        };
    }
}
