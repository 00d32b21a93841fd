/*
 * A lazily created single instance that fills a DeviceConfig once, when first built. It reads the
 * build values, display metrics, locale, time zone and secure Android id, and the getters then
 * return those stored values. Fields the constructor never sets, such as networkType, carrier and
 * totalMemory, keep their empty defaults.
 */
package settings;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.lanreto.livechat.MiApp;

import java.util.Locale;
import java.util.TimeZone;

/**
 * What the requests report about this device, read once from the platform.
 */
public final class DeviceSettings {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile DeviceSettings instance;

    public final DeviceConfig deviceConfig = new DeviceConfig();

    public static DeviceSettings getInstance() {
        if (instance == null) {
            synchronized (DeviceSettings.class) {
                if (instance == null) {
                    // Built from MiApp.instance, which must be set before the first call.
                    instance = new DeviceSettings(MiApp.instance);
                }
            }
        }
        return instance;
    }

    public DeviceSettings(Context context) {
        DeviceConfig c = deviceConfig;
        // String.valueOf turns a missing build value into the text "null" instead of throwing.
        c.model = String.valueOf(Build.MODEL);
        c.brand = String.valueOf(Build.BRAND);
        c.manufacturer = String.valueOf(Build.MANUFACTURER);
        c.osVersion = String.valueOf(Build.VERSION.RELEASE);
        c.sdkVersion = Build.VERSION.SDK_INT;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixel sizes are those of the orientation at construction, so width and height may be
        // swapped on a rotated device.
        c.screenWidth = String.valueOf(metrics.widthPixels);
        c.screenHeight = String.valueOf(metrics.heightPixels);
        // densityDpi is the screen's dots-per-inch bucket, e.g. 480 on an xxhdpi screen.
        c.density = metrics.densityDpi;
        // e.g. a 1080 by 2340 pixel screen gives "1080x2340".
        c.resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        c.locale = Locale.getDefault().toString();
        c.language = Locale.getDefault().getLanguage();
        c.country = Locale.getDefault().getCountry();
        c.timezone = TimeZone.getDefault().getID();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing Android id becomes an empty string, so getDeviceId never returns null.
        c.androidId = androidId == null ? "" : androidId;
        // The first supported ABI is the device's preferred one; an empty list gives an empty
        // string.
        c.cpuAbi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    /** The device is known to the server by its Android id. */
    public String getDeviceId() {
        return deviceConfig.androidId;
    }

    public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    /** The device's region, from its locale. */
    public Region getRegion() {
        // A new Region is built on each call, using the default locale's country as read at
        // construction, which may be empty.
        return new Region(deviceConfig.country);
    }

    public static final class Region {
        public final String countryCode;

        public Region(String countryCode) {
            this.countryCode = countryCode;
        }
    }

    public static final class DeviceConfig {
        public String model = "";
        public String brand = "";
        public String manufacturer = "";
        public String osVersion = "";
        public int sdkVersion = 0;
        public String screenWidth = "";
        public String screenHeight = "";
        public int density = 0;
        public String resolution = "";
        public String locale = "";
        public String language = "";
        public String country = "";
        public String timezone = "";
        public String androidId = "";
        public String networkType = "";
        public String carrier = "";
        public String simOperator = "";
        public String cpuAbi = "";
        public String totalMemory = "";
        public String totalStorage = "";
    }
}
