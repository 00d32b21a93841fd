/*
 * Wraps a ResultCallback for a conversation deletion: errors pass straight through, while success
 * also resets video history, announces the deletion and asks the server to dismiss the friendship.
 * Both broadcasts go through LocalBroadcastManager, so only receivers in this app process get
 * them, and each carries the conversation's jid.
 */
package app.remote;

import android.content.Intent;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.friends.UnfriendCallback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import friends.VideoHistoryManager;
import schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public final class DeleteConversationCallback implements ResultCallback<Void> {
    public final ResultCallback callback;
    public final String jid;

    public DeleteConversationCallback(ResultCallback resultCallback, String str) {
        this.callback = resultCallback;
        this.jid = str;
    }

    @Override // app.remote.ResultCallback
    public void onSuccess(Void result) {
        // The wrapped callback may be null; when present it is told before the follow-up work
        // starts.
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(result);
        }
        VideoHistoryManager.getInstance().reset();
        Intent intent = new Intent("com.lanreto.live.chat.ACTION_DELETE_CONVERSATION");
        intent.putExtra("jid", this.jid);
        LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent);
        Intent intent2 = new Intent("com.lanreto.live.chat.ACTION_REFRESH_VIDEO_HISTORY");
        intent2.putExtra("jid", this.jid);
        LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent2);
        // friend_dismiss takes an array of target jids; here it holds only this conversation's
        // jid.
        String[] jids = {this.jid};
        UnfriendCallback unfriendCallback = new UnfriendCallback(this.jid);
        RequestParams requestParams = new RequestParams();
        requestParams.putValue(jids, "targetJid");
        int type = RequestFactory.DEFAULT_TYPE;
        // Runs on the IO scheduler and delivers on the main thread; UnfriendCallback gets the
        // result, "data = null" for a null result, or the error message. The disposable is not
        // kept, so this request can't be cancelled from here.
        RemoteRequests.fetchWith("friend_dismiss", new FriendDismissFunction(requestParams)).subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread()).subscribe(new NullableResultConsumer(unfriendCallback), new ErrorConsumer(unfriendCallback), Functions.EMPTY_ACTION);
    }

    @Override // app.remote.ResultCallback
    public void onError(String str) {
        // A failed deletion skips the history reset, both broadcasts and the unfriend request.
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(str);
        }
    }
}
