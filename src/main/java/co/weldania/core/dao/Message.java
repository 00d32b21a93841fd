/*
 * Holds one stored message: plain columns map to fields, sender and thread are kept as row ids and
 * looked up on demand, and everything else goes into one JSON object string. valueForKey and
 * setValueForKey parse that string on every call and rewrite it whole on every write, and the
 * typed accessors for translation, playback, resources and payment build on them. update decides
 * between insert and update from whether the row id is set.
 */
package co.weldania.core.dao;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * A chat message. Values that come with the message (media URLs, friend actions, sensitive info,
 * ...) are kept by key in META_VALUES as one JSON object.
 */
public class Message {

    private Long id;
    private String entityID;
    private org.joda.time.DateTime date;
    private Boolean isRead;
    private String text;
    private Integer type;
    private Integer status;
    private Integer delivered;
    private Integer categoryID;
    private Long senderId;
    private Long threadId;
    private String metaValues;

    /**
     * Set by MessageDao when the entity is loaded or inserted; transient keeps it out of Java
     * serialisation.
     */
    private transient DaoSession daoSession;

    public Message() {
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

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

    public org.joda.time.DateTime getDate() {
        return date;
    }

    public void setDate(org.joda.time.DateTime date) {
        this.date = date;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public Long getSenderId() {
        return senderId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public String getMetaValues() {
        return metaValues;
    }

    public void setMetaValues(String metaValues) {
        this.metaValues = metaValues;
    }

    /**
     * Reads the column, not the "text" value that setTextString also writes; setText alone leaves
     * that value unchanged.
     */
    public String getTextString() {
        return text;
    }

    /** The text is also the message's "text" value, where the bubbles read it (a local notice's text). */
    public void setTextString(String text) {
        this.text = text;
        setValueForKey(text, "text");
    }

    public Integer getStatusOrNull() {
        return status;
    }

    public Thread getThread() {
        if (threadId == null) {
            return null;
        }
        // No reference is kept on the message; each call asks the session by row id.
        return DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.Id, threadId);
    }

    public void setThread(Thread thread) {
        // Only the id is stored, so a thread not yet inserted (null id) leaves the message without
        // a thread.
        this.threadId = thread == null ? null : thread.getId();
    }

    public User getSender() {
        if (senderId == null) {
            return null;
        }
        return DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.Id, senderId);
    }

    public void setSender(User sender) {
        this.senderId = sender == null ? null : sender.getId();
    }

    private JsonObject values() {
        // Missing, unparsable or non-object JSON all read as an empty object, so readers see no
        // values rather than an exception.
        if (TextUtils.isEmpty(metaValues)) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(metaValues);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /**
     * The value stored under the key: a String, a Boolean or a number as it was stored; null when
     * none.
     */
    public Object valueForKey(String key) {
        JsonElement value = values().get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                double number = primitive.getAsDouble();
                // Whole numbers in int range come back as Integer (5.0 gives 5), larger whole
                // numbers as Long (3000000000.0 gives 3000000000L), and fractions as Double (2.5
                // stays 2.5).
                if (number == Math.rint(number) && number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE) {
                    return (int) number;
                }
                return number == Math.rint(number) ? (Object) primitive.getAsLong() : (Object) number;
            }
            return primitive.getAsString();
        }
        // Arrays and objects come back as their JSON text.
        return value.toString();
    }

    public void setValueForKey(Object value, String key) {
        // Starting from values() means stored text that was not a JSON object is replaced by a
        // fresh object holding just this key.
        JsonObject object = values();
        // null deletes the key instead of storing a JSON null.
        if (value == null) {
            object.remove(key);
        } else if (value instanceof Boolean) {
            object.addProperty(key, (Boolean) value);
        } else if (value instanceof Number) {
            object.addProperty(key, (Number) value);
        } else {
            // Anything else is stored as its toString text.
            object.addProperty(key, value.toString());
        }
        metaValues = object.toString();
    }

    private String stringForKey(String key) {
        Object value = valueForKey(key);
        return value == null ? null : value.toString();
    }

    private boolean booleanForKey(String key) {
        Object value = valueForKey(key);
        // A stored string "true" in any case also counts as true; a missing key gives "null",
        // which parses as false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    /** The friend action a friend message carries (requestFriend, acceptFriend, unFriend...). */
    public String getTextAction() {
        return stringForKey("text-action");
    }

    /** The JID a friend message is about. */
    public String getPeerJid() {
        return stringForKey("text-jid");
    }

    /**
     * Read and written under "translate-text"; setting null removes the stored translation.
     */
    public String getTranslateText_sns() {
        return stringForKey("translate-text");
    }

    public void setTranslateText_sns(String translateText) {
        setValueForKey(translateText, "translate-text");
    }

    public boolean wasPlayed_sns() {
        return booleanForKey("played");
    }

    /**
     * Stored as a JSON boolean, so wasPlayed_sns reads it back without string parsing.
     */
    public void setIsPlayed_sns(boolean played) {
        setValueForKey(played, "played");
    }

    public String getResourcesPath() {
        return stringForKey("resources-path");
    }

    /**
     * Passing null removes the key, so the path then reads back as null.
     */
    public void setResourcesPath(String path) {
        setValueForKey(path, "resources-path");
    }

    public String getThumbnailResourcesPath() {
        return stringForKey("thumbnail-resources-path");
    }

    public void setThumbnailResourcesPath(String path) {
        setValueForKey(path, "thumbnail-resources-path");
    }

    public boolean isNeedPay() {
        return booleanForKey("need-pay");
    }

    public void setNeedPay(boolean needPay) {
        setValueForKey(needPay, "need-pay");
    }

    public void update() {
        // A null id means the row was never inserted; createEntity inserts it and MessageDao then
        // sets the new row id, so the next call updates.
        if (id == null) {
            DaoCore.createEntity(this);
        } else {
            DaoCore.updateEntity(this);
        }
    }
}
