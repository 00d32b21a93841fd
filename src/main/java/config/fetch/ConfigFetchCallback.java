/*
 * Walks a linked chain of config sources until one succeeds. Each fetch gets its own callback
 * bound to one node. On error, the callback records a TaggedText with the message, the time since
 * this node's request and the source name. It then starts the next node with a new callback that
 * shares the same error list, start time and outer callback. When the chain runs out, the last
 * error goes to the outer callback. On success, the config is delivered, then each earlier failure
 * is logged, then the total duration.
 */
package config.fetch;

import android.os.SystemClock;

import com.lanreto.livechat.utility.DimensionUtils;

import app.config.ServerConfig;
import app.model.TaggedText;

import analytics.EventLogger;

import params.EventParams;

import config.ConfigCallback;

import source.ConfigSourceBase;

import java.util.List;
import java.util.Objects;

public final class ConfigFetchCallback implements ConfigCallback {
    public final CallbackQueue queue;
    public final ConfigSourceBase node;
    public final ConfigCallback callback;
    /**
     * One list is shared by every callback in a chain, so it gathers the failures of all sources
     * tried before the current one.
     */
    public final List<TaggedText> errors;
    /**
     * Time the first source in the chain was asked; it is kept unchanged across fallbacks.
     */
    public final long createdAt;
    /**
     * Time this node's own request was sent; each fallback gets a new value.
     */
    public final long sentAt;

    public ConfigFetchCallback(CallbackQueue queue, ConfigSourceBase node, ConfigCallback callback, List<TaggedText> errors, long createdAt, long sentAt) {
        this.queue = queue;
        this.node = node;
        this.callback = callback;
        this.errors = errors;
        this.createdAt = createdAt;
        this.sentAt = sentAt;
    }

    @Override
    public final void onSuccess(final Object result) {
        final ServerConfig config = (ServerConfig) result;
        Objects.toString(node);
        config.getClass();
        // The outer callback receives the config before any analytics events are sent.
        callback.onSuccess(config);
        // Report every source that failed before this one succeeded
        for (TaggedText error : errors) {
            String tag = error.tag;
            EventParams params = EventLogger.createParams();
            params.put("source", tag);
            params.put("duration", String.valueOf(error.timestamp));
            params.put("reason", String.valueOf(error.text));
            EventLogger.sendEvent("event_api_config_error", params);
        }
        // Total time across all attempts. For example, createdAt 1000 and a success at 4500 give
        // 3500 ms, even if two sources failed along the way.
        long duration = Math.abs(SystemClock.elapsedRealtime() - createdAt);
        EventParams params = EventLogger.createParams();
        params.put("source", config.source);
        params.put("duration", String.valueOf(duration));
        params.put("isCache", String.valueOf(config.isCache));
        EventLogger.sendEvent("event_api_config_result", params);
        String label = DimensionUtils.TAG;
    }

    @Override
    public final void onError(final Throwable error) {
        // Measures only this source's attempt. For example, sentAt 3000 and a failure at 3800
        // record 800.
        long duration = Math.abs(SystemClock.elapsedRealtime() - sentAt);
        ConfigSourceBase node = this.node;
        Objects.toString(node);
        error.toString();
        TaggedText text = new TaggedText(error.toString(), duration, node.getSourceName());
        errors.add(text);
        // Fall back to the next source in the chain, if there is one
        ConfigSourceBase next = node.next;
        if (next != null) {
            List<TaggedText> errors = this.errors;
            long createdAt = this.createdAt;
            ConfigCallback callback = this.callback;
            CallbackQueue queue = this.queue;
            queue.getClass();
            long sendAt = SystemClock.elapsedRealtime();
            // The new callback keeps createdAt but starts its own sentAt, so per-source durations
            // do not overlap.
            next.fetchConfig(new ConfigFetchCallback(queue, next, callback, errors, createdAt, sendAt));
        } else {
            // Only the last error reaches the outer callback. Earlier failures stay in the list,
            // and this class logs them only in onSuccess.
            callback.onError(error);
        }
    }
}
