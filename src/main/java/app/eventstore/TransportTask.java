/*
 * Holds a type and three untyped arguments, and serves three roles. As an RxJava consumer, accept
 * handles payment order results: type 2 reports an order-creation error for a browser payment, and
 * every other type takes an order response for an intent payment and launches the payment app. As
 * a database listener, apply stores one transport event with its context row, payload chunks and
 * metadata, unless storage is full. As a success continuation, then persists a messaging token and
 * broadcasts it when it changed. Only accept reads type.
 */
package app.eventstore;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.billing.ui.intent.IntentPaymentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import analytics.EventLogger;
import app.billing.PaymentController;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import io.reactivex.functions.Consumer;
import app.purchase.BrowserPaymentHandler;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import app.payment.intent.PaymentIntentHelper;

/** Shared callback holder with three arguments; {@code type} selects the handler for {@link #accept}. */
public final class TransportTask implements
        MessageDatabaseHelper.MessageDatabaseListener,
        SuccessContinuation,
        Consumer {
    /**
     * Read only by accept: 2 selects the order-error branch, and any other value selects the
     * order-response branch.
     */
    public final int type;
    /**
     * The owning object for whichever role is in use; it is not necessarily an Android Context.
     */
    public final Object context;
    /**
     * argument and extra change meaning by role, for example the event and its TransportContext in
     * apply, or the scope and cached token in then.
     */
    public final Object argument;
    public final Object extra;

    public TransportTask(int type, Object context, Object argument, Object extra) {
        this.type = type;
        this.context = context;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.type;
        Object extraArg = this.extra;
        Object owner = this.context;
        switch (kind) {
            case 2:
                // value must be a non-null Throwable. Loading is dismissed first, then the host,
                // cast to PaymentController, shows the unavailable message, and the failure is
                // logged against the extra bundle.
                BrowserPaymentHandler browserPaymentHandler = (BrowserPaymentHandler) owner;
                Bundle bundle = (Bundle) extraArg;
                Throwable orderError = (Throwable) value;
                browserPaymentHandler.dismissLoading();
                String message = orderError.toString();
                ((PaymentController) browserPaymentHandler.host).showUnavailable("create order failed", message);
                EventLogger.logPaymentCreateOrderResult("failed", "create order failed", bundle, orderError.toString());
                return;

            default:
                IntentPaymentActivity intentPaymentActivity = (IntentPaymentActivity) owner;
                Bundle orderBundle = (Bundle) this.argument;
                String targetApp = (String) extraArg;
                VCProto$PaymentOrderResponse orderResponse = (VCProto$PaymentOrderResponse) value;
                int defaultInt = IntentPaymentActivity.DEFAULT_INT;
                // resultBundle is rebuilt before the result check, so both paths log with it.
                intentPaymentActivity.resultBundle = PaymentIntentHelper.buildExtras(orderBundle, orderResponse, targetApp);
                // A null response or any resultCode other than 1 is tagged from=upiPurchase,
                // logged as an error response and shown as a failed order.
                if (orderResponse == null || orderResponse.resultCode != 1) {
                        intentPaymentActivity.resultBundle.putString("from", "upiPurchase");
                        EventLogger.logPaymentCreateOrderResult("failed", "error response", orderBundle, null);
                        intentPaymentActivity.showCreateOrderFailed();
                        return;
                }

                // The order number is added to the order bundle before the success log, so the log
                // carries it.
                orderBundle.putString("orderId", orderResponse.orderNo);
                EventLogger.logPaymentCreateOrderResult("success", null, orderBundle, null);
                Intent buildIntent = PaymentIntentHelper.buildIntent(intentPaymentActivity.resultBundle, orderResponse, targetApp);
                try {
                    // startType 1 launches with startActivity; any other value uses
                    // startActivityForResult with request code 11. The launch type is recorded and
                    // logged before the launch itself.
                    if (intentPaymentActivity.startType == 1) {
                        intentPaymentActivity.resultBundle.putString("launch_type", "startActivity");
                    } else {
                        intentPaymentActivity.resultBundle.putString("launch_type", "startActivityForResult");
                    }
                    EventLogger.logPaymentIntentLaunch(intentPaymentActivity.resultBundle);
                    if (intentPaymentActivity.startType == 1) {
                        intentPaymentActivity.startActivity(buildIntent);
                    } else {
                        intentPaymentActivity.startActivityForResult(buildIntent, 11);
                    }
                } catch (Exception e) {
                    // Any exception from logging or launching, such as no activity able to handle
                    // the intent, is logged as a launch error with from=startPay and shown as a
                    // failed result.
                    e.printStackTrace();
                    intentPaymentActivity.resultBundle.putString("from", "startPay");
                    String launchMessage = e.getMessage();
                    EventLogger.logOtherPaymentPurchaseVerify("failed", "Launch UPI APP Error", intentPaymentActivity.resultBundle, launchMessage);
                    intentPaymentActivity.showResult("failed", "exception", null);
                    return;
                }

                    return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        MessageDatabaseHelper messageDatabaseHelper = (MessageDatabaseHelper) this.context;
        EventInternal transportEvent = (EventInternal) this.argument;
        TransportContext encoder = (TransportContext) this.extra;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        long pageCount = messageDatabaseHelper.getPageCount();
        // Used size is page_size × page count. For example, 4096 × 2500 = 10,240,000 bytes, which
        // counts as full against a 10,000,000-byte limit. page_size is read through the helper's
        // own database, not the one passed in.
        long usedBytes = messageDatabaseHelper.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        StoreConfig storeConfig = messageDatabaseHelper.config;
        boolean full = usedBytes >= storeConfig.getMaxStorageBytes();
        // When full, one CACHE_FULL drop is recorded for the event's transport, and -1 is returned
        // with nothing inserted.
        if (full) {
            messageDatabaseHelper.recordDropped(1L, LogEventDropped.Reason.CACHE_FULL, transportEvent.getTransportName());
            return -1L;
        }

        // Reuses the context row if one exists. Otherwise a new row is inserted with
        // next_request_ms 0, and extras are Base64-encoded (flag 0) only when present.
        Long contextId = MessageDatabaseHelper.findContextId(database, encoder);
        if (contextId == null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("backend_name", encoder.getBackendName());
            contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(encoder.getPriority())));
            contentValues.put("next_request_ms", 0);
            if (encoder.getExtras() != null) {
                contentValues.put("extras", Base64.encodeToString(encoder.getExtras(), 0));
            }
            contextId = database.insert("transport_contexts", null, contentValues);
        }
        int maxPayloadSize = storeConfig.getMaxPayloadSize();
        byte[] payload = transportEvent.getEncodedPayload().getBytes();
        // A payload exactly at maxPayloadSize is still stored inline; a larger one leaves an empty
        // byte array in the event row.
        boolean inline = payload.length <= maxPayloadSize;
        ContentValues eventValues = new ContentValues();
        eventValues.put("context_id", contextId);
        eventValues.put("transport_name", transportEvent.getTransportName());
        eventValues.put("timestamp_ms", Long.valueOf(transportEvent.getEventMillis()));
        eventValues.put("uptime_ms", Long.valueOf(transportEvent.getUptimeMillis()));
        eventValues.put("payload_encoding", transportEvent.getEncodedPayload().getEncoding().getName());
        eventValues.put("code", transportEvent.getCode());
        eventValues.put("num_attempts", 0);
        eventValues.put("inline", Boolean.valueOf(inline));
        eventValues.put("payload", inline ? payload : new byte[0]);
        long insert = database.insert("events", null, eventValues);
        if (!inline) {
            // Payloads that exceed the inline limit are stored in numbered chunks.
            int chunkCount = (int) Math.ceil((double) payload.length / maxPayloadSize);
            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                byte[] copyOfRange = Arrays.copyOfRange(payload, (sequence - 1) * maxPayloadSize, Math.min(sequence * maxPayloadSize, payload.length));
                ContentValues chunkValues = new ContentValues();
                chunkValues.put("event_id", Long.valueOf(insert));
                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                chunkValues.put("bytes", copyOfRange);
                database.insert("event_payloads", null, chunkValues);
            }
        }
        // Each metadata entry becomes its own row keyed by the new event id, and that id is the
        // value returned.
        for (Map.Entry entry : Collections.unmodifiableMap(transportEvent.getMetadata()).entrySet()) {
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", Long.valueOf(insert));
            metadataValues.put("name", (String) entry.getKey());
            metadataValues.put("value", (String) entry.getValue());
            database.insert("event_metadata", null, metadataValues);
        }
        return Long.valueOf(insert);
    }

    @Override
    public final Task then(Object obj) {
        // Ignores type: context is the FirebaseMessaging instance, argument the token scope, and
        // extra the cached token, which may be null.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.context;
        String scope = (String) this.argument;
        Store.Token cachedToken = (Store.Token) this.extra;
        String token = (String) obj;
        Store store = FirebaseMessaging.getStore(firebaseMessaging.context);
        FirebaseApp app = firebaseMessaging.firebaseApp;
        app.checkNotDeleted();
        // The default app uses an empty subtype and any other app uses its persistence key, so
        // each app writes under its own key.
        String subtype = "[DEFAULT]".equals(app.getName()) ? "" : app.getPersistenceKey();
        String appVersion = firebaseMessaging.metadata.getAppVersionCode();
        // Locking the store serialises this write with other code holding the same lock, and
        // commit writes synchronously. If encode returns null, nothing is stored.
        synchronized (store) {
            String encoded = Store.Token.encode(token, System.currentTimeMillis(), appVersion);
            if (encoded != null) {
                SharedPreferences.Editor edit = store.store.edit();
                StringBuilder sb = new StringBuilder();
                sb.append(subtype);
                sb.append("|T|");
                sb.append(scope);
                sb.append("|*");
                // The key is <subtype>|T|<scope>|*, and the stored value encodes the token, the
                // current time and the app version.
                edit.putString(sb.toString(), encoded);
                edit.commit();
            }
        }
        // A missing cached token counts as a change. Only the default app broadcasts a NEW_TOKEN
        // intent carrying the token; other apps only persist it.
        if (cachedToken == null || !token.equals(cachedToken.token)) {
            FirebaseApp refreshApp = firebaseMessaging.firebaseApp;
            refreshApp.checkNotDeleted();
            if ("[DEFAULT]".equals(refreshApp.getName())) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    refreshApp.checkNotDeleted();
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new FcmBroadcastProcessor(firebaseMessaging.context).process(intent);
            }
        }
        // The continuation completes at once with the same token.
        return Tasks.forResult(token);
    }

}
