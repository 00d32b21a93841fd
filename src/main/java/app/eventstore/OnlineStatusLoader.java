/*
 * Serves three roles chosen by which method is called, reading the four fields with different
 * casts. apply runs the given SQL on the open database. It hands the cursor to a kind-0
 * MetricsQueryHandler to build client metrics. accept shows an online or busy indicator on a
 * detail screen from an online status response. createRequest, used with the second constructor,
 * builds a request from the query string, maps it through a StatusRequest off the main thread, and
 * subscribes.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo;
import com.lanreto.livechat.module.mine.DetailFragment;

import app.chat.message.MessageFactory;
import app.chat.message.TranslateSessionHolder;
import schedulers.Schedulers;
import app.message.StoryQuestionMessage;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import mainthread.MainThreadScheduler;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.ObservableSource;
import status.StatusCallback;
import status.StatusRequest;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import user.UserItem;

import java.util.Map;

public final class OnlineStatusLoader implements MessageDatabaseHelper.MessageDatabaseListener, StoryQuestionMessage.Callback, Consumer {
    /**
     * The fields are retyped per method. apply wants the helper, SQL, a map and a metrics builder.
     * accept wants the fragment, container, image view and text view. createRequest wants two
     * strings, a UserItem and a StatusCallback.
     */
    public final Object ownerId;
    public final Object query;
    public final Object item;
    public final Object callback;

    /**
     * This form fits accept, where query is the container made visible once a known status
     * arrives, and apply, where query is the SQL.
     */
    public OnlineStatusLoader(Object ownerId, Object query, Object item, Object callback) {
        this.ownerId = ownerId;
        this.query = query;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        MessageDatabaseHelper messageDatabaseHelper = (MessageDatabaseHelper) this.ownerId;
        String str = (String) this.query;
        Map map = (Map) this.item;
        ClientMetrics.Builder metricsBuilder = (ClientMetrics.Builder) this.callback;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // The SQL is run with an empty argument array, so it takes no bind parameters.
        final String[] strArr = new String[0];
        final Cursor cursorRawQuery = sQLiteDatabase.rawQuery(str, strArr);
        // Kind 0 of MetricsQueryHandler turns the cursor into the client metrics returned here.
        final MetricsQueryHandler listener = new MetricsQueryHandler(0, messageDatabaseHelper, map, metricsBuilder);
        // The result of readCursor is cast to ClientMetrics, the type kind 0's apply builds from
        // the map and builder passed through here.
        final ClientMetrics value = (ClientMetrics) MessageDatabaseHelper.readCursor(cursorRawQuery, listener);
        return value;
    }

    @Override
    public final void accept(Object obj) {
        DetailFragment detailFragment = (DetailFragment) this.ownerId;
        View view = (View) this.query;
        ImageView imageView = (ImageView) this.item;
        TextView textView = (TextView) this.callback;
        VCProto$GetMultiOnlineStatusResponse vCProto$GetMultiOnlineStatusResponse = (VCProto$GetMultiOnlineStatusResponse) obj;
        // A null response or a resultCode other than 1 leaves the views untouched; only the first
        // status entry is considered.
        if (vCProto$GetMultiOnlineStatusResponse != null && vCProto$GetMultiOnlineStatusResponse.resultCode == 1) {
            VCProto$OnlineStatusInfo[] vCProto$OnlineStatusInfoArr = vCProto$GetMultiOnlineStatusResponse.statusList;
            if (vCProto$OnlineStatusInfoArr == null || vCProto$OnlineStatusInfoArr.length <= 0) {
                return;
            }
            int i2 = vCProto$OnlineStatusInfoArr[0].statusCode;
            // Status 1 shows the green dot and online text, status 2 the red dot and busy text;
            // any other code changes nothing.
            if (i2 != 1) {
                if (i2 != 2) {
                    return;
                }
                // The container appears only together with a known status.
                view.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.dot_red);
                textView.setText(R.string.status_busy);
                textView.setTextColor(detailFragment.getResources().getColor(R.color.status_busy));
                return;
            }
            view.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.dot_green);
            textView.setText(R.string.status_online);
            textView.setTextColor(detailFragment.getResources().getColor(R.color.status_online));
        }
    }

    public final void createRequest() {
        // The item's status code and text are read here and passed to StatusRequest together with
        // the owner id and callback.
        int statusCode = ((UserItem) this.item).getStatusCode();
        String statusText = ((UserItem) this.item).getStatusText();
        TranslateSessionHolder.getInstance().getPageHelper().getClass();
        // The query string is the input to MessageFactory.createRequest.
        Single observableMessageCache = MessageFactory.createRequest((String) this.query);
        StatusRequest statusRequest = new StatusRequest((String) this.ownerId, statusCode, statusText, (StatusCallback) this.callback);
        // The request runs on Schedulers.io and results arrive on the main thread.
        Single callbackSingle = new SingleMap<>(observableMessageCache, statusRequest).subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get());
        com.facebook.ExecutorStreamSteps v2 = new com.facebook.ExecutorStreamSteps(10);
        com.facebook.StreamSources w2 = new com.facebook.StreamSources(13);
        callbackSingle.subscribe(new ConsumerSingleObserver<>(v2, w2));
    }

    /**
     * Typed constructor for createRequest; query is the first argument here, while the other
     * constructor takes ownerId first.
     */
    public OnlineStatusLoader(String query, String ownerId, UserItem item, StatusCallback callback) {
        this.query = query;
        this.ownerId = ownerId;
        this.item = item;
        this.callback = callback;
    }
}
