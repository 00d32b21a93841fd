/*
 * Overrides the metadata setter to store a string under the given key by rewriting the whole meta
 * map.
 */
package app.chat.anchor;

import co.weldania.core.dao.User;

import java.util.Map;

public final class AnchorUser extends User {
    @Override
    public final void setMetaString(String jsonString, String val) {
        Map<String, Object> map = metaMap();
        map.put(jsonString, val);
        setMetaMap(map);
    }
}
