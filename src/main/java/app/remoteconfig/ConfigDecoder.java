/*
 * Turns an encoded remote config string into a ServerConfig tagged with the firebase source name.
 * The string is decoded by Base64Alphabet, deciphered by ByteCipher and parsed as a RemoteConfig
 * protobuf message. Its key/value entries become a values map, and entries with a positive weight
 * also go into a weights map. Both maps go into the config with the navigation URL, the events URL
 * and the cacheable flag.
 */
package app.remoteconfig;

import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.module.api.protocol.nano.BackUp$RemoteConfig;
import com.lanreto.livechat.module.api.protocol.nano.BackUp$XmppMap;

import app.config.ServerConfig;
import ac.Base64Alphabet;
import ac.ByteCipher;
import io.reactivex.functions.Function;
import androidx.collection.ArrayMap;

/**
 * 远程配置内容解码器
 */
public final class ConfigDecoder implements Function {
    public final FirebaseConfigSource source;
    public final boolean cacheable;

    public ConfigDecoder(FirebaseConfigSource source, boolean cacheable) {
        this.source = source;
        this.cacheable = cacheable;
    }

    @Override
    public final Object apply(Object value) {
        boolean cacheable = this.cacheable;
        String s = (String) value;
        ServerConfig config = null;
        BackUp$RemoteConfig remoteConfig = null;
        // Any failure in decoding, deciphering or parsing leaves remoteConfig null, and apply then
        // returns null instead of throwing.
        try {
            byte[] bytes = ByteCipher.decrypt(Base64Alphabet.decode(s), 8.976251685E06);
            remoteConfig = MessageNano.mergeFrom(new BackUp$RemoteConfig(), bytes);
        } catch (Exception e) {
            // an undecodable value yields no config
        }
        if (remoteConfig != null) {
            ArrayMap values = new ArrayMap<>();
            ArrayMap weights = new ArrayMap<>();
            BackUp$XmppMap[] xmppMaps = remoteConfig.xmppMaps;
            if (xmppMaps != null) {
                for (BackUp$XmppMap map : xmppMaps) {
                    // A repeated key keeps the later value, while its weight changes only if the
                    // later weight is positive: key k with weight 3, then weight 0, ends with the
                    // second value and weight 3.
                    values.put(map.key, map.value);
                    int weight = map.weight;
                    // Zero and negative weights are left out of the weights map.
                    if (weight > 0) {
                        weights.put(map.key, weight);
                    }
                }
            }
            config = new ServerConfig(remoteConfig.naviUrl, remoteConfig.eventsUrl, values, weights, cacheable, "firebase");
        }
        return config;
    }
}
