/*
 * Turns a payment order into a launchable intent, and moves payment data between intents, bundles
 * and request params. buildIntent first tries the order's message as an intent URI limited to the
 * given package, and keeps it only if an activity resolves. Otherwise it falls back to a VIEW
 * intent on payInfo. The path taken is written into the caller's bundle as "url_type", and the
 * other helpers build or read the extras that go with the launch.
 */
package app.payment.intent;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;

import app.remote.RequestParams;

public final class PaymentIntentHelper {

    /**
     * Returns null only when the message path fails and building the fallback VIEW intent also
     * throws. The fallback intent is not checked against installed activities.
     */
    @Nullable
    public static Intent buildIntent(@Nullable Bundle bundle, @NonNull VCProto$PaymentOrderResponse paymentOrder,
                                     @Nullable String packageName) {
        Intent intent = null;
        if (!TextUtils.isEmpty(paymentOrder.message)) {
            int flags;
            // Intent.URI_ANDROID_APP_SCHEME needs API level 22
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                flags = Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME;
            } else {
                flags = Intent.URI_INTENT_SCHEME;
            }
            try {
                intent = Intent.parseUri(paymentOrder.message, flags);
                // Setting the package before resolving limits resolution to that package; a null
                // package allows any app.
                intent.setPackage(packageName);
                if (bundle != null) {
                    bundle.putString("url_type", "intentString");
                }
                // When no activity resolves, the intent is dropped so the payInfo fallback runs;
                // "url_type" then changes from "intentString" to "targetURL".
                ResolveInfo ri = MiApp.instance.getPackageManager().resolveActivity(intent, 0);
                if (ri == null) {
                    intent = null;
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (intent == null) {
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentOrder.payInfo));
                if (bundle != null) {
                    bundle.putString("url_type", "targetURL");
                }
            } catch (Exception ignored) {
            }
        }
        if (intent != null) {
            // Applies the package to the fallback intent as well, so both paths target the same
            // app.
            intent.setPackage(packageName);
        }
        return intent;
    }

    /**
     * Copies every bundle entry into request params by key; a null bundle gives empty params.
     */
    public static RequestParams bundleToMap(Bundle bundle) {
        RequestParams params = new RequestParams();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                params.putValue(bundle.get(key), key);
            }
        }
        return params;
    }

    @NonNull
    public static Bundle getExtraBundle(@Nullable Intent intent) {
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getBundleExtra("extra_data");
        }
        return bundle != null ? bundle : new Bundle();
    }

    @NonNull
    public static Bundle buildExtras(@NonNull Bundle bundle, VCProto$PaymentOrderResponse paymentOrder,
                                     String packageName) {
        // Works on a copy, so the caller's bundle keeps its original entries.
        Bundle extras = new Bundle(bundle);
        if (!TextUtils.isEmpty(packageName)) {
            extras.putString("package_name", packageName);
        }
        // Without an order, the copy carries only the package name, and only when that name is
        // non-empty.
        if (paymentOrder != null) {
            extras.putString("orderId", paymentOrder.orderNo);
            extras.putString("EXTRA_URL", paymentOrder.payInfo);
        }
        return extras;
    }
}
