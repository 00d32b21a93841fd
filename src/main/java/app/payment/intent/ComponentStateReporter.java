/*
 * Reports, for each app listed in the session's main info, whether its package is installed and
 * whether each tagged activity in it is enabled, sending one analytics event per outcome. It runs
 * as an RxJava consumer, and the emitted integer is ignored. Each app entry that has a name and at
 * least one tag gets a package lookup that includes disabled components. A failed lookup yields a
 * single event for that app. A successful lookup yields one event per non-empty tag, combining
 * four enabled signals into a derived "isEnabled" value. Every event carries the source string and
 * the common params from EventLogger.
 */
package app.payment.intent;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AppInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;

import java.util.HashMap;

import account.SessionManager;
import analytics.EventLogger;
import io.reactivex.functions.Consumer;

public final class ComponentStateReporter implements Consumer<Integer> {
    /**
     * Used only to reach the PackageManager; the constructor stores the application here, so no
     * activity is held.
     */
    public final Context context;
    /**
     * Copied into every event under the "source" key, so reports can be told apart by caller.
     */
    public final String source;

    public ComponentStateReporter(MiApp application, String source) {
        this.context = application;
        this.source = source;
    }

    @Override
    public void accept(Integer id) throws Exception {
        String source = this.source;
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
        if (mainInfo == null || mainInfo.appInfos == null || mainInfo.appInfos.length == 0) {
            return;
        }
        for (VCProto$AppInfo appInfo : mainInfo.appInfos) {
            // Entries without a package name or without tags are skipped silently, with no event.
            if (TextUtils.isEmpty(appInfo.appName) || appInfo.appTags == null || appInfo.appTags.length == 0) {
                continue;
            }
            PackageInfo packageInfo;
            try {
                // On API 24 and up MATCH_DISABLED_COMPONENTS replaces the older
                // GET_DISABLED_COMPONENTS flag; both make disabled activities appear in
                // packageInfo.activities, so their enabled flag can be read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    packageInfo = context.getPackageManager()
                            .getPackageInfo(appInfo.appName,
                                    PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS);
                } else {
                    packageInfo = context.getPackageManager()
                            .getPackageInfo(appInfo.appName,
                                    PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown package is reported as not installed, and its tags get no
                // per-component events.
                e.printStackTrace();
                String packageName = appInfo.appName;
                HashMap<String, String> params = new HashMap<>();
                params.put("source", source);
                // package name
                params.put("packageName", packageName);
                // is installed
                params.put("isInstalled", "false");

                params.putAll(EventLogger.createParams());
                EventLogger.sendEvent("event_app_component_state", params);
                continue;
            } catch (Exception e) {
                // Any other failure sends an event carrying the exception message instead of
                // "isInstalled"; an empty or null message is replaced by "not_found".
                e.printStackTrace();
                String packageName = appInfo.appName;
                String message = e.getMessage();
                if (TextUtils.isEmpty(message)) {
                    message = "not_found";
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("source", source);
                // package name
                params.put("packageName", packageName);
                // message
                params.put("message", message);

                params.putAll(EventLogger.createParams());
                EventLogger.sendEvent("event_app_component_state", params);
                continue;
            }
            // A null result is reported the same way as a missing package.
            if (packageInfo == null) {
                String packageName = appInfo.appName;
                HashMap<String, String> params = new HashMap<>();
                params.put("source", source);
                // package name
                params.put("packageName", packageName);
                // is installed
                params.put("isInstalled", "false");

                params.putAll(EventLogger.createParams());
                EventLogger.sendEvent("event_app_component_state", params);
                continue;
            }
            // Each tag is taken as a fully qualified activity class name, both for matching
            // ActivityInfo.name and for building the ComponentName below.
            for (String componentName : appInfo.appTags) {
                if (TextUtils.isEmpty(componentName)) {
                    continue;
                }
                HashMap<String, String> params = new HashMap<>();
                // is installed
                params.put("isInstalled", "true");
                // package name
                params.put("packageName", appInfo.appName);
                // component name
                params.put("componentName", componentName);
                // version code
                params.put("version_code", String.valueOf(packageInfo.versionCode));
                // version name
                params.put("version_name", packageInfo.versionName);
                params.put("source", source);

                // activity enable
                if (packageInfo.activities != null) {
                    // The first activity whose name equals the tag supplies the manifest enabled
                    // flag; when none matches, or the package has no activities, the check below
                    // records "not_found".
                    for (ActivityInfo activityInfo : packageInfo.activities) {
                        if (activityInfo.name.equals(componentName)) {
                            params.put("activityEnable", String.valueOf(activityInfo.enabled));
                            break;
                        }
                    }
                }
                if (!params.containsKey("activityEnable")) {
                    params.put("activityEnable", "not_found");
                }

                // A failure anywhere in this block leaves the remaining keys unset; the checks
                // after the catch fill them with "not_found". For example, if
                // getComponentEnabledSetting succeeds but getActivityInfo throws, only
                // "activityInfoEnabled" becomes "not_found".
                try {
                    ComponentName component = new ComponentName(appInfo.appName, componentName);
                    // Returns PackageManager's COMPONENT_ENABLED_STATE constants: 0 default, 1
                    // enabled, 2 disabled, 3 disabled by user, 4 disabled until used.
                    int state = context.getPackageManager().getComponentEnabledSetting(component);
                    // component enabled setting
                    params.put("componentEnabledSetting", String.valueOf(state));
                    // activity info enabled
                    ActivityInfo info;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        info = context.getPackageManager().getActivityInfo(component,
                                PackageManager.MATCH_ALL | PackageManager.MATCH_DISABLED_COMPONENTS);
                    } else {
                        info = context.getPackageManager().getActivityInfo(component,
                                PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_DISABLED_COMPONENTS);
                    }
                    if (info != null) {
                        params.put("activityInfoEnabled", String.valueOf(info.enabled));
                    } else {
                        params.put("activityInfoEnabled", "not_found");
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                if (!params.containsKey("componentEnabledSetting")) {
                    params.put("componentEnabledSetting", "not_found");
                }
                if (!params.containsKey("activityInfoEnabled")) {
                    params.put("activityInfoEnabled", "not_found");
                }

                try {
                    // Reports whether the whole application is enabled, independent of the
                    // component checks above.
                    if (packageInfo.applicationInfo != null) {
                        params.put("applicationEnable", String.valueOf(packageInfo.applicationInfo.enabled));
                    } else {
                        params.put("applicationEnable", "not_found");
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    params.put("applicationEnable", "not_found");
                }

                // is enabled
                String activityInfoEnabled = String.valueOf(params.get("activityInfoEnabled"));
                // The verdict follows the runtime setting first. With setting "1", "isEnabled" is
                // "true". With "0" it falls back to the activity info flag, so "0" plus "true"
                // gives "true" and "0" plus "false" or "not_found" gives "false". Settings "2" to
                // "4" and "not_found" give "false".
                String componentEnabledSetting = String.valueOf(params.get("componentEnabledSetting"));
                // DEFAULT 取 ActivityInfo 的 enabled
                if (componentEnabledSetting.equals("0")) {
                    // DEFAULT
                    if ("true".equals(activityInfoEnabled)) {
                        params.put("isEnabled", "true");
                    } else {
                        params.put("isEnabled", "false");
                    }
                } else if (componentEnabledSetting.equals("1")) {
                    // ENABLED
                    params.put("isEnabled", "true");
                } else {
                    // DISABLED states or not_found
                    params.put("isEnabled", "false");
                }
                // Common params are merged last, so any key they share with the ones set above
                // replaces that value.
                params.putAll(EventLogger.createParams());
                EventLogger.sendEvent("event_app_component_state", params);
            }
        }
    }
}
