/*
 * User entity whose fixed columns sit beside one METADATA string holding a JSON object of profile
 * fields. Every metadata read parses that string afresh through meta(). Every write parses it,
 * changes one key and serializes the whole object back, so update() must be called afterwards for
 * the change to reach the database. Contact relations are stored in the other user's metadata
 * under contactType and are read by scanning all stored users. Equality and hashing rest on id
 * alone, and thread membership is found through UserThreadLink rows.
 */
package co.weldania.core.dao;

import java.util.HashMap;
import java.util.Map;

import android.text.TextUtils;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.model2.ContactAction;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A chat user. Profile values live in METADATA as one JSON object; its "contactType" key says
 * what the user is to the signed-in user (Contact, help, payHelp, Blocked).
 */
public class User {

    private Long id;
    private String entityID;
    private Integer authenticationType;
    private java.util.Date lastOnline;
    private java.util.Date lastUpdated;
    /**
     * Serialized JSON object text. It may be null, empty or not an object, and meta() reads all of
     * these as an empty object.
     */
    private String metadata;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public Integer getAuthenticationType() {
        return authenticationType;
    }

    public void setAuthenticationType(Integer authenticationType) {
        this.authenticationType = authenticationType;
    }

    public java.util.Date getLastOnline() {
        return lastOnline;
    }

    public void setLastOnline(java.util.Date lastOnline) {
        this.lastOnline = lastOnline;
    }

    public java.util.Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(java.util.Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    /**
     * Set by UserDao.attachEntity; it is not a mapped column.
     */
    private transient DaoSession daoSession;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    

    // Metadata

    private JsonObject meta() {
        // Null or empty metadata yields a fresh empty object, so reads see no keys and the first
        // write starts the JSON from scratch.
        if (TextUtils.isEmpty(metadata)) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(metadata);
            // Valid JSON that is an array or a primitive is also read as empty. The first setter
            // call then replaces it with an object holding only the new key.
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    public String metaStringForKey(String key) {
        JsonElement value = meta().get(key);
        // Primitives come back as their text, so the number 5 gives "5" and true gives "true".
        // Arrays and objects come back as their JSON text. A missing key or JSON null gives null.
        return value == null || value.isJsonNull() ? null : (value.isJsonPrimitive() ? value.getAsString() : value.toString());
    }

    public void setMetaString(String key, String value) {
        JsonObject object = meta();
        // A null value removes the key rather than storing JSON null, so the getter returns null
        // in both cases.
        if (value == null) {
            object.remove(key);
        } else {
            // addProperty stores the value as a JSON string. For example, {"name":"A"} with
            // setMetaString("gender", "2") becomes {"name":"A","gender":"2"}.
            object.addProperty(key, value);
        }
        metadata = object.toString();
    }

    private void setMetaElement(String key, JsonElement value) {
        JsonObject object = meta();
        // Unlike setMetaString, the value is stored as its JSON tree, so lists keep their array
        // form.
        object.add(key, value);
        metadata = object.toString();
    }

    private int metaInt(String key) {
        try {
            String value = metaStringForKey(key);
            // Missing or non-numeric text gives 0. For example, "2" gives 2, while "x" or "2.5"
            // gives 0.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private List<String> metaList(String key) {
        JsonElement value = meta().get(key);
        // A missing key or a non-array value gives an empty list.
        if (value == null || !value.isJsonArray()) {
            return new ArrayList<>();
        }
        // Gson builds a new list on each call, so changing the returned list does not change the
        // metadata.
        return new Gson().fromJson(value, new TypeToken<List<String>>() {}.getType());
    }

    public String getName() {
        return metaStringForKey("name");
    }

    public void setName(String name) {
        setMetaString("name", name);
    }

    public String getAvatarURL() {
        return metaStringForKey("avatar-url");
    }

    public void setAvatarURL(String url) {
        setMetaString("avatar-url", url);
    }

    public int getGender() {
        return metaInt("gender");
    }

    public void setGender(int gender) {
        // Stored as text, so getGender reads it back through metaInt's parse.
        setMetaString("gender", String.valueOf(gender));
    }

    public String getCountryCode() {
        return metaStringForKey("country-code");
    }

    public void setCountryCode(String countryCode) {
        setMetaString("country-code", countryCode);
    }

    public String getDeviceCountry() {
        return metaStringForKey("device-country");
    }

    public String getLang() {
        return metaStringForKey("lang");
    }

    public void setLang(String lang) {
        setMetaString("lang", lang);
    }

    public String getRemarkName() {
        return metaStringForKey("remark-name");
    }

    public void setRemarkName(String remarkName) {
        setMetaString("remark-name", remarkName);
    }

    public Boolean getOnline() {
        String value = metaStringForKey("online");
        // A missing key gives null. Any text other than "true" (case ignored) gives false.
        return value == null ? null : Boolean.valueOf(value);
    }

    public void setOnline(boolean online) {
        setMetaString("online", String.valueOf(online));
    }

    public long getLikeCount() {
        try {
            String value = metaStringForKey("like-count");
            // Same rule as metaInt but for a long: a missing or unparsable value gives 0.
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getDateOfBirth() {
        return metaStringForKey("date-of-birth");
    }

    public void setDateOfBirth(String dateOfBirth) {
        setMetaString("date-of-birth", dateOfBirth);
    }

    public String getEmail() {
        return metaStringForKey("email");
    }

    public String getPhoneNumber() {
        return metaStringForKey("phone");
    }

    public String getTimeZone() {
        return metaStringForKey("time-zone");
    }

    public List<String> getTags() {
        return metaList("tags");
    }

    public String getPresenceSubscription() {
        return metaStringForKey("presence-subscription");
    }

    public void setPresenceSubscription(String presenceSubscription) {
        setMetaString("presence-subscription", presenceSubscription);
    }

    public String getAvailability() {
        return metaStringForKey("availability");
    }

    public void setAvailability(String availability) {
        setMetaString("availability", availability);
    }

    public String getStatus() {
        return metaStringForKey("status");
    }

    public void setStatus(String status) {
        setMetaString("status", status);
    }

    public String getAboutMe() {
        return metaStringForKey("about-me");
    }

    public void setAboutMe(String aboutMe) {
        setMetaString("about-me", aboutMe);
    }

    public String getTalent() {
        return metaStringForKey("talent");
    }

    public void setTalent(String talent) {
        setMetaString("talent", talent);
    }

    public String getWelcome() {
        return metaStringForKey("welcome");
    }

    public void setWelCome(String welcome) {
        setMetaString("welcome", welcome);
    }

    public List<String> getAlbums() {
        return metaList("albums");
    }

    public void setAlbums(List<String> albums) {
        // A null list is stored as [] rather than removing the key, so getAlbums then returns an
        // empty list.
        setMetaElement("albums", new Gson().toJsonTree(albums == null ? new ArrayList<String>() : albums));
    }

    public List<AnchorVideoInfo> getVideos() {
        JsonElement value = meta().get("videos");
        if (value == null || !value.isJsonArray()) {
            return new ArrayList<>();
        }
        // Gson maps each array element onto AnchorVideoInfo's fields. A non-array value yields an
        // empty list.
        return new Gson().fromJson(value, new TypeToken<List<AnchorVideoInfo>>() {}.getType());
    }

    public void setVideos(List<AnchorVideoInfo> videos) {
        setMetaElement("videos", new Gson().toJsonTree(videos == null ? new ArrayList<AnchorVideoInfo>() : videos));
    }

    /** The first of the user's videos, or null. */
    public AnchorVideoInfo getVideo() {
        List<AnchorVideoInfo> videos = getVideos();
        return videos.isEmpty() ? null : videos.get(0);
    }

    public String getGoddnessUrl() {
        return metaStringForKey("goddess-url");
    }

    public String getExt1() {
        return metaStringForKey("ext1");
    }

    public String getExt2() {
        return metaStringForKey("ext2");
    }

    public String getExt3() {
        return metaStringForKey("ext3");
    }

    public String getExt4() {
        return metaStringForKey("ext4");
    }

    public String getExt5() {
        return metaStringForKey("ext5");
    }

    // Contacts: the relation is kept in the contact's own metadata

    public String getContactType() {
        return metaStringForKey("contactType");
    }

    public void addContact(User user, ContactAction type) {
        // Ignores null and this same user. Sameness is decided by equals, which compares ids, so
        // an unsaved copy of this user is not ignored.
        if (user == null || user.equals(this)) {
            return;
        }
        // The relation goes into the other user's metadata, with Contact as the default when type
        // is null, and the other user is saved at once.
        user.setMetaString("contactType", type == null ? ContactAction.Contact.name() : type.name());
        user.update();
    }

    public void deleteContact(User user, ContactAction type) {
        if (user == null) {
            return;
        }
        String current = user.getContactType();
        // A null type clears any relation. A given type clears only a matching one, so
        // deleteContact(u, Blocked) leaves a Contact relation in place.
        if (current != null && (type == null || type.name().equals(current))) {
            user.setMetaString("contactType", null);
            user.update();
        }
    }

    public List<User> getContacts() {
        List<User> contacts = new ArrayList<>();
        // Loads every stored user and parses each one's metadata, so the cost grows with the whole
        // user table.
        for (User user : DaoCore.fetchEntitiesOfClass(User.class)) {
            String type = user.getContactType();
            // Any stored relation except Blocked counts as a contact here, whatever its other
            // type.
            if (type != null && !ContactAction.Blocked.name().equals(type) && !user.equals(this)) {
                contacts.add(user);
            }
        }
        return contacts;
    }

    public List<User> getContacts(ContactAction type) {
        List<User> contacts = new ArrayList<>();
        for (User user : DaoCore.fetchEntitiesOfClass(User.class)) {
            // Matches the stored text exactly against the enum name. Users with another type, or
            // none, are left out.
            if (type.name().equals(user.getContactType()) && !user.equals(this)) {
                contacts.add(user);
            }
        }
        return contacts;
    }

    /** The threads this user takes part in. */
    public List<Thread> getThreads() {
        List<Thread> threads = new ArrayList<>();
        if (id == null) {
            return threads;
        }
        // The same two-step lookup as Thread.getUsers, from the user's side: links are found by
        // UserId, then each thread by id. Links whose thread is gone are skipped.
        for (UserThreadLink link : DaoCore.fetchEntitiesWithProperty(UserThreadLink.class, UserThreadLinkDao.Properties.UserId, id)) {
            Thread thread = DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.Id, link.getThreadId());
            if (thread != null) {
                threads.add(thread);
            }
        }
        return threads;
    }

    public void update() {
        // Chooses create or update by whether id is set, as Thread.update does.
        if (id == null) {
            DaoCore.createEntity(this);
        } else {
            DaoCore.updateEntity(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        User other = (User) o;
        // Two distinct objects are equal only when both have the same non-null id. An unsaved user
        // equals only itself.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // All unsaved users hash to 0, and the hash changes once an id is set. A user put into a
        // hash set before being stored is then not found there afterwards.
        return id == null ? 0 : id.hashCode();
    }

    /** Whether this is the signed-in user (same entity id as AuthManager.currentUser()). */
    public boolean isMe() {
        // Compares entity ids, not row ids, so a separately loaded copy of the signed-in user
        // still matches. A null entityID on either side gives false.
        User me = auth.AuthManager.currentUser();
        return me != null && entityID != null && entityID.equals(me.getEntityID());
    }

    /** The metadata as a map: text values as strings, lists and objects as their JSON. */
    public Map<String, Object> metaMap() {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : meta().entrySet()) {
            JsonElement value = entry.getValue();
            // Primitives become strings, so the number 5 maps to "5". JSON null, arrays and
            // objects are put in as JsonElement values.
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value);
        }
        return map;
    }

    public void setMetaMap(Map<String, Object> map) {
        // Builds a new object rather than merging, so keys absent from the map disappear from the
        // metadata.
        JsonObject object = new JsonObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // JsonElement values keep their structure. Other non-null values are stored as
            // String.valueOf text, so Integer 3 becomes "3", and null values are left out. Passing
            // metaMap() back in therefore keeps arrays but turns numbers into strings.
            if (value instanceof JsonElement) {
                object.add(entry.getKey(), (JsonElement) value);
            } else if (value != null) {
                object.addProperty(entry.getKey(), String.valueOf(value));
            }
        }
        metadata = object.toString();
    }
}
