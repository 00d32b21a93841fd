/*
 * String-keyed bag of request values. putValue ignores empty keys and null values. getValue
 * returns the given default when the params object is null, the key is empty or nothing is stored
 * under the key.
 */
package app.remote;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public final class RequestParams {
    public final HashMap params = new HashMap<>();

    /**
     * For example, getValue(p, "page", 1) returns 1 when "page" was never stored, and also returns
     * 1 when p is null.
     */
    public static Object getValue(RequestParams requestParams, String str, Serializable serializable) {
        Object obj;
        if (requestParams == null) {
            String.format("you are getting %s's value from RequestParams, but RequestParams is null", new Object[]{str});
            return serializable;
        }
        if (!TextUtils.isEmpty(str)) {
            try {
                obj = requestParams.params.get(str);
            } catch (ClassCastException unused) {
                obj = null;
            }
        } else {
            obj = null;
        }
        return obj != null ? obj : serializable;
    }

    public final void putValue(Object obj, String str) {
        // Because null values are never stored, a stored entry can never hide the default in
        // getValue.
        if (TextUtils.isEmpty(str) || obj == null) {
            return;
        }
        // Putting an existing key again replaces the earlier value.
        this.params.put(str, obj);
    }
}
