/*
 * Drives a hand-off to another installed package. initialize stores the context and target package
 * name and registers a receiver for package installs. When that package appears, the receiver
 * flags readiness and calls requestMigrateCode. That method fetches a migrate code from the
 * server, packs it with the session token and profile fields into JSON, copies the Base64 form to
 * the clipboard marked sensitive, and publishes the code through migrateCodeLiveData. initialize
 * must run before any other call, since it creates the LiveData fields, context and receiver, and
 * onCleared unregisters that receiver.
 */
package com.lanreto.livechat.module.upgrade.migrate;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import account.SessionManager;

import app.remote.MigrateCodeMapper;
import app.remote.RemoteRequests;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMigrateCodeResponse;

import app.remote.RequestHelper;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

public final class MigrateViewModel extends ViewModel {
    public ClipboardHelper clipboardHelper;
    public Context context;
    public AppInstallReceiver appInstallReceiver;
    /**
     * Holds the last migrate code: null until a value is set after initialize, and an empty string
     * after a failed fetch.
     */
    public MutableLiveData<String> migrateCodeLiveData;
    /**
     * Starts FALSE in initialize and becomes TRUE only when the receiver confirms that the target
     * package is installed.
     */
    public MutableLiveData<Boolean> upgradeReadyLiveData;
    public String packageName;

    @Override
    public final void onCleared() {
        // Balances the registration made in initialize, so the receiver does not outlive the
        // model.
        this.context.unregisterReceiver(this.appInstallReceiver);
    }

    public final void requestMigrateCode() {
        if (this.migrateCodeLiveData == null) {
            throw new RuntimeException("Call init before");
        }

        // A code already held is set again rather than fetched, so observers are notified once
        // more without a network call; only a null or empty value triggers a request.
        String code = this.migrateCodeLiveData.getValue();
        if (!TextUtils.isEmpty(code)) {
            this.migrateCodeLiveData.setValue(code);
        } else {
            RequestHelper.subscribe(RemoteRequests.fetchWith("get_migrate_code", new MigrateCodeMapper()),
                    new Consumer() {
                        @Override
                        public final void accept(Object obj) throws Exception {
                            VCProto$GetMigrateCodeResponse response = (VCProto$GetMigrateCodeResponse) obj;
                            ClipboardHelper clipboardHelper = MigrateViewModel.this.clipboardHelper;
                            String packageName = MigrateViewModel.this.packageName;
                            JSONObject jSONObject = new JSONObject();
                            try {
                                // Fields come from the response, the current session and the
                                // target package name held by this model.
                                jSONObject.put("migrateCode", response.migrateCode);
                                jSONObject.put("channel", response.retryAfter);
                                jSONObject.put("doLogin", response.success);
                                jSONObject.put("token", SessionManager.getInstance().getUserInfo().token);
                                jSONObject.put("userAvatarUrl", SessionManager.getInstance().userProfile.avatarUrl);
                                jSONObject.put("userName", SessionManager.getInstance().userProfile.name);
                                jSONObject.put("packageName", packageName);
                                String json = jSONObject.toString();
                                // The migration payload is copied to the clipboard as Base64 text.
                                String encoded = null;
                                try {
                                    byte[] bytes = json.getBytes("UTF-8");
                                    encoded = new String(Base64.encode(bytes, Base64.DEFAULT));
                                } catch (UnsupportedEncodingException e) {
                                }
                                ClipData newPlainText = ClipData.newPlainText("text_label", encoded);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    PersistableBundle extras = new PersistableBundle();
                                    // On API 24 and later the clip description carries the
                                    // sensitive-content flag, which lets the system hide the
                                    // clip's preview; older releases get the clip without it.
                                    extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
                                    newPlainText.getDescription().setExtras(extras);
                                }
                                clipboardHelper.clipboardManager.setPrimaryClip(newPlainText);
                            } catch (JSONException e2) {
                            }
                            // Runs whether or not the JSON and clipboard steps succeeded, because
                            // a JSONException above is swallowed and leaves the clipboard
                            // untouched.
                            MigrateViewModel.this.migrateCodeLiveData.setValue(response.migrateCode);
                        }
                    },
                    new Consumer() {
                        @Override
                        public final void accept(Object obj) throws Exception {
                            // A failed request publishes an empty string, which also makes the
                            // next requestMigrateCode call fetch again.
                            MigrateViewModel.this.migrateCodeLiveData.setValue("");
                        }
                    });
        }
    }

    public final void initialize(Context context, String str) {
        this.migrateCodeLiveData = new MutableLiveData<>();
        this.upgradeReadyLiveData = new MutableLiveData<>();
        this.upgradeReadyLiveData.setValue(Boolean.FALSE);
        this.clipboardHelper = new ClipboardHelper(context);
        this.context = context;
        this.packageName = str;
        // The receiver is created and registered only once per model; a second initialize replaces
        // the LiveData objects and the other fields but keeps the existing receiver.
        if (this.appInstallReceiver == null) {
            this.appInstallReceiver = new AppInstallReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            // PACKAGE_ADDED broadcasts carry a package: URI as data, so without this scheme the
            // filter would match none of them.
            intentFilter.addDataScheme("package");
            this.context.registerReceiver(this.appInstallReceiver, intentFilter);
        }
    }

    public class AppInstallReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Any package install reaches here, so the lookup below checks for the target package
            // itself. A lookup failure leaves packageInfo null, and the event is ignored.
            if (TextUtils.equals(intent.getAction(), "android.intent.action.PACKAGE_ADDED")) {
                MigrateViewModel migrateViewModel = MigrateViewModel.this;
                // Continues only once the target package is actually installed.
                PackageInfo packageInfo = null;
                try {
                    packageInfo = migrateViewModel.context.getPackageManager().getPackageInfo(migrateViewModel.packageName, 0);
                } catch (Exception e) {
                }
                if (packageInfo != null) {
                    MigrateViewModel.this.upgradeReadyLiveData.setValue(Boolean.TRUE);
                    MigrateViewModel.this.requestMigrateCode();
                }
            }
        }
    }
}
