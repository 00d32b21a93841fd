/*
 * Builds, once at class load, a fixed runtime and SDK description string that ends with the
 * device's Android release.
 */
package app.signal;

import android.os.Build;

import androidx.appcompat.widget.TextJoin;

public final class RuntimeInfo {
    public static final String info = TextJoin.appendAndBuild(new StringBuilder("{'runtime':{'name':'webrtc','version':'54'},'sdk':{'type':'Android','version':3.4},'os':{'name':'Android', 'version':"),
            Build.VERSION.RELEASE, "}}");
}
