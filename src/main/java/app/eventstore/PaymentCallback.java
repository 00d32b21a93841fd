/*
 * Packs four unrelated callbacks behind one class with two opaque fields, each interface method
 * casting them its own way. onSheetCreated passes a created bottom sheet to the chat header. apply
 * returns false when a transport context has no stored id, and otherwise the result of a one-row
 * query for events with that context. then records the outcome of a remote config fetch in its
 * metadata. accept switches on kind to handle an attribution failure, a payment channel event, or
 * a payment verify response.
 */
package app.eventstore;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannelsV2Response;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.webview.WebViewChannelActivity;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;

import account.SessionManager;
import analytics.EventLogger;
import app.attribution.AttributionManager;
import app.billing.PaymentController;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import io.reactivex.functions.Consumer;

import java.util.Date;

public final class PaymentCallback implements MessageDatabaseHelper.MessageDatabaseListener, Continuation, Consumer, BottomSheetOptionsDialog.OnSheetCreatedListener {
    /**
     * Only accept reads kind.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;

    public PaymentCallback(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onSheetCreated(BottomSheetOptionsDialog arg) {
        // owner is passed as the header and extra as the activity to the static call.
        MessageChatHeader.invokeBottomDialog((MessageChatHeader) this.owner, (Activity) this.extra, arg);
    }

    @Override
    public final Object apply(Object obj) {
        // On this path owner is the helper, extra the transport context and obj the open database.
        MessageDatabaseHelper messageDatabaseHelper = (MessageDatabaseHelper) this.owner;
        TransportContext eventRecord = (TransportContext) this.extra;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // A context without a stored id cannot own events, so false is returned without a second
        // query.
        Long findContextId = MessageDatabaseHelper.findContextId(sQLiteDatabase, eventRecord);
        if (findContextId == null) {
            return Boolean.FALSE;
        }
        // LIMIT 1 stops at the first matching event. The cursor goes to the StreamChecks(4)
        // reader, and its result is cast to Boolean. This query uses getDatabase rather than the
        // database passed in.
        return (Boolean) MessageDatabaseHelper.readCursor(messageDatabaseHelper.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{findContextId.toString()}), new com.facebook.StreamChecks(4));
    }

    @Override
    public final Object then(Task task) {
        final ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.owner;
        final Date date = (Date) this.extra;
        // On success, the fetch time taken from extra is stored with last_fetch_status -1.
        if (task.isSuccessful()) {
            final ConfigMetadataClient metadataClient = fetchHandler.frcMetadata;
            // The preferences write happens while holding the lock on metadataClient.frcInfoLock. apply()
            // persists asynchronously.
            synchronized (metadataClient.frcInfoLock) {
                metadataClient.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            // Every path returns the same task, so the continuation passes it through unchanged.
            return task;
        }
        final Exception exception = task.getException();
        // A failed task with no exception records nothing in the metadata.
        if (exception == null) {
            return task;
        }
        // A throttled fetch and every other failure are recorded as different statuses.
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            fetchHandler.frcMetadata.updateLastFetchAsThrottled();
        }
        else {
            fetchHandler.frcMetadata.updateLastFetchAsFailed();
        }
        return task;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            // Any kind other than 2 and 3 treats o as the failure: a retry is scheduled before the
            // failed result is reported with the referrer and the error message.
            default: {
                final AttributionManager attributionManager = (AttributionManager)this.owner;
                final String referrerUrl = (String)this.extra;
                final Throwable t = (Throwable)o;
                attributionManager.scheduleRetry();
                AttributionManager.reportAttributionResult(referrerUrl, false, null, t.getMessage());
                break;
            }
            case 2: {
                final PaymentController paymentController = (PaymentController)this.owner;
                final SkuItem skuItem = (SkuItem)this.extra;
                final PaymentController.ChannelEvent channelEvent = (PaymentController.ChannelEvent)o;
                // Pending work is cancelled before the sku is checked, so an event without a sku
                // still cancels and then does nothing else.
                paymentController.cancelPending();
                if (channelEvent.sku != null) {
                    final VCProto$PaymentChannelsV2Response channels = paymentController.billingManager.response;
                    int n;
                    // n is 0 only when channels are loaded with resultCode 1; then the sku item
                    // goes to startPayment, otherwise payWithGooglePay gets the event's sku.
                    if (channels != null && channels.resultCode == 1) {
                        n = 0;
                    }
                    else {
                        n = 1;
                    }
                    if (n != 0) {
                        paymentController.payWithGooglePay(channelEvent.sku, "payment channel load failed");
                        break;
                    }
                    paymentController.startPayment(skuItem);
                    break;
                }
                else {
                    break;
                }
            }
            case 3: {
                final WebViewChannelActivity webViewChannelActivity = (WebViewChannelActivity)this.owner;
                final Bundle bundle = (Bundle)this.extra;
                final VCProto$PaymentVerifyResponse vcProto$PaymentVerifyResponse = (VCProto$PaymentVerifyResponse)o;
                String s;
                // Success needs a non-null response, resultCode 1 and the message TXN_SUCCESS;
                // only then is the account info applied.
                if (vcProto$PaymentVerifyResponse != null && vcProto$PaymentVerifyResponse.resultCode == 1 && TextUtils.equals(vcProto$PaymentVerifyResponse.message, "TXN_SUCCESS")) {
                    SessionManager.getInstance().applyAccountInfo(vcProto$PaymentVerifyResponse.accountInfo);
                    s = "success";
                    webViewChannelActivity.finishWithResult("success", "success", bundle);
                }
                else {
                    webViewChannelActivity.finishWithResult("failed", "exception", bundle);
                    s = "failed";
                }
                // Logged after finishWithResult on both outcomes, using the same result string.
                EventLogger.logOtherPaymentPurchaseVerify(s, null, bundle, null);
                break;
            }
        }
    }
}
