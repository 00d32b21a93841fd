/*
 * A lazily created single instance that reads the package name, version and locale once into a
 * ClientConfig. The same config object is handed out on every call, so later edits to its fields
 * are seen by every reader.
 */
package settings;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lanreto.livechat.MiApp;

import java.util.Locale;

/**
 * What the requests report about this app install: package, version, channel, language.
 */
public final class ClientSettings {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ClientSettings instance;

    public final ClientConfig clientConfig = new ClientConfig();

    public static ClientSettings getInstance() {
        if (instance == null) {
            synchronized (ClientSettings.class) {
                if (instance == null) {
                    // Requires MiApp.instance to be set before the first call.
                    instance = new ClientSettings(MiApp.instance);
                }
            }
        }
        return instance;
    }

    public ClientSettings(Context context) {
        clientConfig.packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            clientConfig.versionName = info.versionName == null ? "" : info.versionName;
            clientConfig.versionCode = info.versionCode;
        } catch (Exception e) {
            // On a failed lookup versionCode stays at its default of 0.
            clientConfig.versionName = "";
        }
        // Language and country are read only once, so a later change of the device locale is not
        // reflected here.
        clientConfig.language = Locale.getDefault().getLanguage();
        clientConfig.country = Locale.getDefault().getCountry();
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public static final class ClientConfig {
        public String packageName = "";
        public String versionName = "";
        public int versionCode = 0;
        public String channel = "google";
        public String language = "";
        public String country = "";
        public String platform = "android";
        public String appsFlyerUid = "";
    }
}
