// Stand-in for the continuation of Firebase Remote Config's activate() (Remote Config is not served here): once both cache reads are done, a newer fetched container becomes the activated one.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class TaskContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final FirebaseRemoteConfig config;
    private final Task<ConfigContainer> fetchedTask;
    private final Task<ConfigContainer> activatedTask;

    public TaskContinuation(FirebaseRemoteConfig config, Task<ConfigContainer> fetchedTask, Task<ConfigContainer> activatedTask) {
        this.config = config;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    /** True when a fetched container was activated; false when there was none or it is already active. */
    @Override
    public Task<Boolean> then(Task<List<Task<?>>> allDone) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = fetchedTask.getResult();
        // Compares by identity, where the SDK checks whether the two containers' fetch times
        // differ.
        if (activatedTask.isSuccessful() && activatedTask.getResult() == fetched) {
            return Tasks.forResult(false);
        }
        synchronized (config.activatedConfigsCache) {
            // Only swaps the cached task; the SDK's cache put also writes the container to
            // storage.
            config.activatedConfigsCache.cachedContainerTask = Tasks.forResult(fetched);
        }
        synchronized (config.fetchedConfigsCache) {
            config.fetchedConfigsCache.cachedContainerTask = Tasks.forResult(null);
        }
        return Tasks.forResult(true);
    }
}
