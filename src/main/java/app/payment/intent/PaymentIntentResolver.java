/*
 * Finds which installed apps can handle a payment channel's intent URL and logs both the raw and
 * the filtered package lists as analytics events. It can also start the component-state report in
 * the background: prefetchIntentPackages runs ComponentStateReporter once on the IO scheduler and
 * passes any error to ThrowableLogger.
 */
package app.payment.intent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IntentConfig;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import analytics.EventLogger;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import params.EventParams;
import schedulers.Schedulers;
import functions.RxConsumers;

public final class PaymentIntentResolver {

    public static void prefetchIntentPackages(final MiApp application, String source) {
        Scheduler scheduler = Schedulers.IO;
        // just(1) emits a single value, so the reporter's accept runs exactly once, on an IO
        // thread.
        Observable.just(1).subscribeOn(scheduler).observeOn(scheduler)
                .subscribe(new ComponentStateReporter(application, source), new ThrowableLogger(),
                        RxConsumers.EMPTY_ACTION);
    }

    @Nullable
    public static ArrayList<String> resolveSupportedPackages(Context context, @Nullable VCProto$PaymentChannel channel,
                                                             @Nullable String source) {
        if (channel == null) {
            return null;
        }
        VCProto$IntentConfig intentConfig = channel.intentConfig;
        if (intentConfig == null) {
            return null;
        }
        List<String> excludePackages = Arrays.asList(intentConfig.excludePackages);
        ArrayList<String> includePackages = null;
        int flags;
        // Intent.URI_ANDROID_APP_SCHEME needs API level 22
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            flags = Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME;
        } else {
            flags = Intent.URI_INTENT_SCHEME;
        }
        Intent intent = null;
        try {
            // A malformed URL leaves the intent null, which makes the method return null below.
            intent = Intent.parseUri(intentConfig.url, flags);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (intent == null) {
            return null;
        }
        // Flags 0 limits the query to activities the system would normally offer for this intent.
        List<ResolveInfo> ris = context.getPackageManager().queryIntentActivities(intent, 0);
        String url = intentConfig.url;
        // This first event lists every resolving package, including excluded ones and repeats.
        EventParams params = EventLogger.createParams();
        try {
            if (ris != null) {
                JsonArray array = new JsonArray();
                for (ResolveInfo ri : ris) {
                    try {
                        array.add(ri.activityInfo.packageName);
                    } catch (Exception ignored) {
                    }
                }
                // The JSON array is stored as its string form, for example ["a","b"], because
                // event params hold strings.
                params.put("resolve_packages", array.toString());
            }
        } catch (Throwable ignored) {
        }
        params.put("url", url);
        params.put("channel_name", channel.channelName);
        params.put("channel_type", channel.channelCode);
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        EventLogger.sendEvent("event_intent_resolved_packages", params);
        // Both the filtered list and the second event are produced only when at least one activity
        // resolved.
        if (!ris.isEmpty()) {
            // resolved packages without the excluded ones and without duplicates
            includePackages = new ArrayList<>();
            // Keeps the first occurrence of each package and drops excluded ones. For example,
            // resolved a, b, a with b excluded gives the list [a].
            for (ResolveInfo ri : ris) {
                String packageName = ri.activityInfo.packageName;
                if (excludePackages.contains(packageName)) {
                    continue;
                }
                if (!includePackages.contains(packageName)) {
                    includePackages.add(packageName);
                }
            }
            url = intentConfig.url;
            // Fresh params, so the second event carries only the filtered list and none of the
            // first event's values.
            params = EventLogger.createParams();
            try {
                JsonArray array = new JsonArray();
                for (String pkg : includePackages) {
                    try {
                        array.add(pkg);
                    } catch (Exception ignored) {
                    }
                }
                params.put("resolve_packages", array.toString());
            } catch (Throwable ignored) {
            }
            params.put("url", url);
            params.put("channel_name", channel.channelName);
            params.put("channel_type", channel.channelCode);
            if (!TextUtils.isEmpty(source)) {
                params.put("source", source);
            }
            EventLogger.sendEvent("event_intent_support_packages", params);
        }
        return includePackages;
    }
}
