package androidx.activity;

import contract.ResultContract;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultCallback;

public final class e_2 implements Runnable {
    public final ComponentActivity$b c;
    public final int a;
    public final ResultContract.ImmediateResult b;

    public e_2(ComponentActivity$b registry, int requestCode, ResultContract.ImmediateResult result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override
    public final void run() {
        Object value = b.value;
        ActivityResultRegistry registry = c;
        // With no key mapped to this request code, the result is dropped.
        String key = (String) registry.b.get(a);
        if (key == null) {
            return;
        }
        ActivityResultRegistry.a_2 callbackHolder = (ActivityResultRegistry.a_2) registry.f.get(key);
        if (callbackHolder != null) {
            ActivityResultCallback callback = callbackHolder.a;
            if (callback != null) {
                // Deliver directly to a registered callback that is still waiting for this result
                if (registry.e.remove(key)) {
                    callback.b(value);
                }
                return;
            }
        }
        // With no callback present, the key is removed from h and the value is kept in g under
        // that key.
        registry.h.remove(key);
        registry.g.put(key, value);
    }
}
