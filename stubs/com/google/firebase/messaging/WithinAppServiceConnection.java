// Stand-in for Firebase Cloud Messaging's in-app service connection (not served here): a bind request is a task source that its completion listener finishes.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class WithinAppServiceConnection {

    public static final class BindRequest {
        public final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
    }
}
