/*
 * Gathers four unrelated callbacks in one class, each reading the three opaque fields with its own
 * casts. apply turns a cursor of dropped-event counts into per-source metrics. It then adds the
 * time window since the last metrics upload and the storage size, and returns the built client
 * metrics. accept switches on kind to handle an add-friend response, hide a chat entry, cache
 * payment channels, or finish a text edit screen. onProductDetailsResponse builds billing flow
 * params from the first product, launches the billing flow, and reports its response code.
 */
package app.eventstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannelsV2Response;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AddFriendResponse;
import com.lanreto.livechat.module.friends.FriendRequestHelper;
import com.lanreto.livechat.module.mine.edit.MiTextEditActivity;
import com.lanreto.livechat.utility.Callback;

import analytics.EventLogger;
import cache.CurrentUserCache;
import app.entry.ChatEntryPresenter;
import friendship.FriendResult;
import ui.callback.InputDialogListener;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import app.purchase2.BillingManager;
import io.reactivex.functions.Consumer;
import app.remote.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MetricsQueryHandler implements MessageDatabaseHelper.MessageDatabaseListener, Consumer, com.android.billingclient.api.ProductDetailsResponseListener {
    /**
     * Only accept reads kind; apply and onProductDetailsResponse ignore it.
     */
    public final int kind;
    /**
     * owner, arg and extra have no fixed type. In apply they are the helper, a map from log source
     * to drop lists, and the metrics builder. In onProductDetailsResponse they are the billing
     * manager, a params list and the activity.
     */
    public final Object owner;
    public final Object arg;
    public final Object extra;

    public MetricsQueryHandler(int kind, Object owner, Object arg, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) {
        MessageDatabaseHelper messageDatabaseHelper = (MessageDatabaseHelper) this.owner;
        Map map = (Map) this.arg;
        ClientMetrics.Builder metricsBuilder = (ClientMetrics.Builder) this.extra;
        Cursor cursor = (Cursor) obj;
        // Each row holds a log source in column 0, a reason number in column 1 and a dropped count
        // in column 2.
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            LogEventDropped.Reason retryReason = LogEventDropped.Reason.REASON_UNKNOWN;
            LogEventDropped.Reason retryReasonMESSAGE_TOO_OLD = LogEventDropped.Reason.MESSAGE_TOO_OLD;
            LogEventDropped.Reason retryReasonForNumber = retryReasonMESSAGE_TOO_OLD;
            LogEventDropped.Reason retryReasonCACHE_FULL = LogEventDropped.Reason.CACHE_FULL;
            LogEventDropped.Reason retryReasonPAYLOAD_TOO_BIG = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
            LogEventDropped.Reason retryReasonMAX_RETRIES_REACHED = LogEventDropped.Reason.MAX_RETRIES_REACHED;
            LogEventDropped.Reason retryReasonINVALID_PAYLOD = LogEventDropped.Reason.INVALID_PAYLOD;
            LogEventDropped.Reason retryReasonSERVER_ERROR = LogEventDropped.Reason.SERVER_ERROR;
            int i = cursor.getInt(1);
            // The chain below compares the stored number with each constant's getNumber in turn.
            // MESSAGE_TOO_OLD is only a starting value and is overwritten on every path. For
            // example, a number equal to MAX_RETRIES_REACHED.getNumber() fails the first four
            // checks and stops at the fifth.
            LogEventDropped.Reason reasonEnumUnbox0 = retryReasonForNumber;
            if (i == retryReason.getNumber()) {
                reasonEnumUnbox0 = retryReason;
            } else {
                LogEventDropped.Reason reasonEnumUnbox1 = retryReasonMESSAGE_TOO_OLD;
                if (i == retryReasonMESSAGE_TOO_OLD.getNumber()) {
                    reasonEnumUnbox1 = retryReasonMESSAGE_TOO_OLD;
                } else {
                    LogEventDropped.Reason reasonEnumUnbox2 = retryReasonCACHE_FULL;
                    if (i == retryReasonCACHE_FULL.getNumber()) {
                        reasonEnumUnbox2 = retryReasonCACHE_FULL;
                    } else {
                        LogEventDropped.Reason reasonEnumUnbox3 = retryReasonPAYLOAD_TOO_BIG;
                        if (i == retryReasonPAYLOAD_TOO_BIG.getNumber()) {
                            reasonEnumUnbox3 = retryReasonPAYLOAD_TOO_BIG;
                        } else {
                            LogEventDropped.Reason reasonEnumUnbox4 = retryReasonMAX_RETRIES_REACHED;
                            if (i == retryReasonMAX_RETRIES_REACHED.getNumber()) {
                                reasonEnumUnbox4 = retryReasonMAX_RETRIES_REACHED;
                            } else {
                                LogEventDropped.Reason reasonEnumUnbox5 = retryReasonINVALID_PAYLOD;
                                if (i == retryReasonINVALID_PAYLOD.getNumber()) {
                                    reasonEnumUnbox5 = retryReasonINVALID_PAYLOD;
                                } else {
                                    reasonEnumUnbox5 = retryReasonSERVER_ERROR;
                                    if (i == retryReasonSERVER_ERROR.getNumber()) {
                                        reasonEnumUnbox5 = retryReasonSERVER_ERROR;
                                    } else {
                                        // A number matching none of the seven constants is logged
                                        // as a warning and counted as REASON_UNKNOWN rather than
                                        // failing the read.
                                        Logging.w("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(i));
                                        reasonEnumUnbox5 = retryReason;
                                    }
                                }
                                reasonEnumUnbox4 = reasonEnumUnbox5;
                            }
                            reasonEnumUnbox3 = reasonEnumUnbox4;
                        }
                        reasonEnumUnbox2 = reasonEnumUnbox3;
                    }
                    reasonEnumUnbox1 = reasonEnumUnbox2;
                }
                reasonEnumUnbox0 = reasonEnumUnbox1;
            }
            long j = cursor.getLong(2);
            // A source's list is created on its first row, so later rows for the same source
            // append to it; entries the caller already put in the map are kept.
            if (!map.containsKey(string)) {
                map.put(string, new ArrayList());
            }
            ((List) map.get(string)).add(LogEventDropped.newBuilder().setEventsDroppedCount(j).setReason(reasonEnumUnbox0).build());
        }
        // Builds one LogSourceMetrics per map key, including keys added by the caller, each with
        // its drop list wrapped read-only.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            metricsBuilder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource((String) entry.getKey()).setLogEventDroppedList(Collections.unmodifiableList((List) entry.getValue())).build());
        }
        long now = messageDatabaseHelper.clock.getTime();
        SQLiteDatabase database = messageDatabaseHelper.getDatabase();
        // The upload-time read runs in its own transaction; endTransaction in finally rolls back
        // if readCursor throws, and only a completed read is marked successful.
        database.beginTransaction();
        TimeWindow lastMetricsUpload;
        try {
            // Expects global_log_event_state to hold a row, because the reader moves to the first
            // row and reads column 0 from it.
            lastMetricsUpload = (TimeWindow) MessageDatabaseHelper.readCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new LastUploadReader(now));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        metricsBuilder.setWindow(lastMetricsUpload);
        long pageCount = messageDatabaseHelper.getPageCount();
        // Size is page size times page count; for example, 4096-byte pages and 250 pages give
        // 1,024,000 bytes.
        long storageSizeBytes = messageDatabaseHelper.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        // The limit is always the store's default.
        long maxStorageSizeInBytes = MessageDatabaseHelper.MAX_STORAGE_SIZE_BYTES;
        StorageMetrics storageMetrics = StorageMetrics.newBuilder().setCurrentCacheSizeBytes(storageSizeBytes).setMaxCacheSizeBytes(maxStorageSizeInBytes).build();
        metricsBuilder.setGlobalMetrics(GlobalMetrics.newBuilder().setStorageMetrics(storageMetrics).build());
        // The helper's packageName becomes the app namespace of the metrics.
        metricsBuilder.setAppNamespace(messageDatabaseHelper.packageName);
        return metricsBuilder.build();
    }

    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        final Object extra = this.extra;
        final Object arg = this.arg;
        final Object owner = this.owner;
        switch (kind) {
            case 4: {
                final VeegoProto$AddFriendResponse veegoProto$AddFriendResponse = (VeegoProto$AddFriendResponse)o;
                // The send result is logged as successful before the response is checked, so null
                // or failed responses are logged the same way.
                EventLogger.logSendAddfriendRequestResult((String)owner, (String)arg, true, "");
                // With resultCode 1, FRIEND is reported and acceptFriendRequest runs even when
                // extra is null.
                if (veegoProto$AddFriendResponse != null && veegoProto$AddFriendResponse.resultCode == 1) {
                    if (extra != null) {
                        ((ResultCallback<FriendResult>)extra).onSuccess(FriendResult.FRIEND);
                    }
                    FriendRequestHelper.acceptFriendRequest((String)arg, (String)owner);
                    break;
                }
                // resultCode -2 is passed as a success value, FRIEND_COINS_FAIL, not as an error.
                if (veegoProto$AddFriendResponse != null && veegoProto$AddFriendResponse.resultCode == -2) {
                    if (extra != null) {
                        ((ResultCallback<FriendResult>)extra).onSuccess(FriendResult.FRIEND_COINS_FAIL);
                        break;
                    }
                    break;
                }
                else if (veegoProto$AddFriendResponse == null) {
                    if (extra != null) {
                        ((ResultCallback<FriendResult>)extra).onError("response null");
                        break;
                    }
                    break;
                }
                else if (extra != null) {
                    ((ResultCallback<FriendResult>)extra).onError("request error");
                    break;
                }
                break;
            }
            // Any kind other than 1, 3 and 4 lands here, 0 included; owner is the save listener,
            // whose mOuter is the edit activity.
            default: {
                final MiTextEditActivity.SaveClickListener saveClickListener = (MiTextEditActivity.SaveClickListener)owner;
                final Intent intent = (Intent)arg;
                final String text = (String)extra;
                final Boolean b = (Boolean)o;
                final MiTextEditActivity mOuter = saveClickListener.mOuter;
                // Loading is hidden on both outcomes, before the result is checked.
                mOuter.hideLoading();
                // On true the text is returned with RESULT_OK and the screen closes.
                // Otherwise the action text is shown again.
                if (b) {
                    intent.putExtra("text", text);
                    mOuter.setResult(Activity.RESULT_OK, intent);
                    mOuter.finish();
                    break;
                }
                mOuter.binding.actionText.setVisibility(View.VISIBLE);
                break;
            }
            // Only forwards arg and extra to hideEntry on the presenter; o is ignored.
            case 1: {
                final InputDialogListener inputDialogListener = (InputDialogListener)arg;
                final ViewDataBinding viewDataBinding = (ViewDataBinding)extra;
                ((ChatEntryPresenter)owner).hideEntry(inputDialogListener, viewDataBinding);
                break;
            }
            case 3: {
                final String s = (String)arg;
                final Callback callback = (Callback)extra;
                final VCProto$PaymentChannelsV2Response vcProto$PaymentChannelsV2Response = (VCProto$PaymentChannelsV2Response)o;
                final CurrentUserCache currentUserCache = (CurrentUserCache)owner;
                String message = null;
                String value;
                // Only resultCode 1 replaces the cached user id, response and elapsedRealtime
                // timestamp; a failure keeps the earlier cache.
                if (vcProto$PaymentChannelsV2Response != null && vcProto$PaymentChannelsV2Response.resultCode == 1) {
                    currentUserCache.userId = s;
                    currentUserCache.response = vcProto$PaymentChannelsV2Response;
                    currentUserCache.timestamp = SystemClock.elapsedRealtime();
                    value = "success";
                }
                else {
                    if (vcProto$PaymentChannelsV2Response == null) {
                        message = "null response";
                    }
                    else {
                        message = "invalid response";
                    }
                    value = "failed";
                }
                // message stays null on success and names the failure otherwise.
                EventLogger.logPaymentChannelLoadResult(value, message, vcProto$PaymentChannelsV2Response);
                // publish and the callback both receive the cached response, which after a failure
                // is whatever was cached before.
                currentUserCache.publish(currentUserCache.response);
                if (callback != null) {
                    callback.onResult(currentUserCache.response);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, final List<com.android.billingclient.api.ProductDetails> list) {
        final BillingManager billingManager = (BillingManager)this.owner;
        final List list2 = (List)this.arg;
        final Context context = (Context)this.extra;
        // An empty product list ends with notifyError(3) and launches no flow.
        if (list.isEmpty()) {
            billingManager.notifyError(3);
        }
        else {
            // Only the first product in the list is used.
            final com.android.billingclient.api.ProductDetails productDetails = (com.android.billingclient.api.ProductDetails)list.get(0);
            final List offers = productDetails.getSubscriptionOfferDetails();
            // token of the first entry whose id is empty
            String offerToken = "";
            // If offers is null or no offer matches, offerToken keeps its initial value when
            // passed to setOfferToken.
            if (offers != null) {
                final Iterator iterator = offers.iterator();
                while (iterator.hasNext()) {
                    final com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer = (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails)iterator.next();
                    if (TextUtils.isEmpty(offer.getOfferId())) {
                        offerToken = offer.getOfferToken();
                        break;
                    }
                }
            }
            final com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsBuilder.setProductDetails(productDetails);
            paramsBuilder.setOfferToken(offerToken);
            // The params are appended to the caller's list, and the flow gets a copy of the whole
            // list, so entries added earlier are launched as well.
            list2.add(paramsBuilder.build());
            final com.android.billingclient.api.BillingFlowParams.Builder flowBuilder = com.android.billingclient.api.BillingFlowParams.newBuilder();
            flowBuilder.setProductDetailsParamsList(new ArrayList(list2));
            final com.android.billingclient.api.BillingFlowParams flowParams = flowBuilder.build();
            // The response code of launchBillingFlow goes to notifyError whatever it is, success
            // included; extra must be an Activity.
            billingManager.notifyError(billingManager.billingClient.launchBillingFlow((Activity)context, flowParams).getResponseCode());
        }
    }
}
