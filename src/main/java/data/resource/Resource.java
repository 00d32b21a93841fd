/*
 * Immutable value pairing a status with optional data and an optional message. Equality and
 * hashing cover all three fields, and null message or data compare equal only to null.
 */
package data.resource;

public final class Resource<T> {
    public final T data;
    public final String message;
    public final Status status;

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    /**
     * The third argument is stored as message.
     */
    public Resource(Status status, T data, String announcement) {
        this.status = status;
        this.data = data;
        this.message = announcement;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Resource{");
        builder.append("status=");
        builder.append(this.status);
        builder.append(", message='");
        builder.append(this.message);
        builder.append('\'');
        builder.append(", data=");
        builder.append(this.data);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object another) {
        boolean z = true;
        if (this == another) {
            return true;
        }
        // Requires the exact same runtime class; any other type, or null, is never equal.
        if (another == null || Resource.class != another.getClass()) {
            return false;
        }
        Resource<?> that = (Resource) another;
        if (this.status != that.status) {
            return false;
        }
        String str = this.message;
        String str2 = that.message;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        Object obj = this.data;
        Object obj2 = that.data;
        if (obj != null) {
            z = obj.equals(obj2);
        } else if (obj2 != null) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // Each null field adds 0 and the fields combine as ((status·31)+message)·31+data. A null
        // status throws NullPointerException here. Enum hash codes are identity based, so the
        // values can differ between runs.
        int result = (this.status.hashCode() * 31) + (str != null ? str.hashCode() : 0);
        Object obj = this.data;
        return (result * 31) + (obj != null ? obj.hashCode() : 0);
    }
}
