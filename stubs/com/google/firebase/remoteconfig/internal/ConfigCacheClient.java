// Stand-in for Firebase Remote Config's config cache (not served here): the cached container and its storage kept in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class ConfigCacheClient {
    public Task<ConfigContainer> cachedContainerTask;
    public final Map<String, ConfigContainer> storage = new HashMap<>();

    /** The cached container, or a task with a null result when nothing is cached. */
    public synchronized Task<ConfigContainer> get() {
        // Never reads storage; the SDK loads the container from its file here.
        if (cachedContainerTask == null) {
            cachedContainerTask = com.google.android.gms.tasks.Tasks.forResult(null);
        }
        return cachedContainerTask;
    }
}
