// Stand-in for firebase-messaging's RequestDeduplicator (package-private, not served here): the map of token requests in flight, keyed by sender; the caller removes a key under the object's lock when its request completes.
package com.google.firebase.messaging;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class RequestDeduplicator {
    public final Map<String, Task<String>> getTokenRequests = new ArrayMap<>();
}
