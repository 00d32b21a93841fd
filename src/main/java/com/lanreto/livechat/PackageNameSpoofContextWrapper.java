/*
 * A context wrapper installed only as the base context of the ":webview" process by
 * MiApp.attachBaseContext. Every getPackageName call inspects the current thread's stack to decide
 * which name to return. Calls from anywhere else get the real package name from the wrapped
 * context.
 */
package com.lanreto.livechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

// Reports Chrome's package name while Chromium's BuildInfo queries it from getAll() outside its constructor.
public final class PackageNameSpoofContextWrapper extends ContextWrapper {
    public PackageNameSpoofContextWrapper(Context base) {
        super(base);
    }

    @Override
    public final String getPackageName() {
        // The stack is captured on each call. Class names are matched by substring, so nested
        // classes of BuildInfo also count. Example: getAll called from inside the BuildInfo
        // constructor finds both frames and returns the real name.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        boolean hasAll = false;
        boolean hasInit = false;
        for (StackTraceElement sl : stackTraceElements) {
            String classz = sl.getClassName();
            String methodName = sl.getMethodName();
            if (classz != null && classz.contains("org.chromium.base.BuildInfo")) {
                if (!TextUtils.isEmpty(methodName)) {
                    if (methodName.equals("getAll")) {
                        hasAll = true;
                    } else if (methodName.equals("<init>")) {
                        hasInit = true;
                    }
                }
            }
        }

        if (hasAll && !hasInit) {
            return "com.android.chrome";
        }
        return super.getPackageName();
    }
}
