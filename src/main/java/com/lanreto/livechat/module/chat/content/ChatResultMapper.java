/*
 * One RxJava Function whose behaviour is chosen by the type code given at construction. Source and
 * input are cast to the types that code expects, so each code must be paired with the matching
 * source object. Code 0 passes a thread through a session mapping, 1 turns a user list into a
 * lifecycle-bound online-status request, and 2 returns cached greetings or a new greeting-list
 * request for the device language. Code 3 reads the first online-status entry, and every other
 * code copies account scores onto a list of online users.
 */
package com.lanreto.livechat.module.chat.content;

import android.text.TextUtils;

import io.reactivex.internal.operators.observable.ObservableMap;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorAccount;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo;
import com.lanreto.livechat.module.friends.FriendsFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import app.chat.message.TranslateSessionHolder;
import app.remote.JalriToListMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;

import jalrito.JalriToState;
import jalrito.GreetListMapper;

import chat.status.OnlineStatusLoader;
import chat.status.OnlineStatusTarget;

import mapping.AbstractFunction;

import friendlist2.OnlineUser;
import io.reactivex.functions.Function;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class ChatResultMapper implements Function {
    public final int type;
    public final Object source;

    public ChatResultMapper(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.type) {
            case 0:
                final MiAbsMessageFragment fragment = (MiAbsMessageFragment) this.source;
                co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) input;
                // Hands the thread and the fragment's chat session to AbstractFunction.map, then
                // returns the same thread object as the stream value.
                AbstractFunction.map(thread, fragment.chatSession);
                TranslateSessionHolder.getInstance().getClass();
                return thread;
            case 1:
                final FriendsFragment friendsFragment = (FriendsFragment) this.source;
                List list = (List) input;
                int defaultIndex = FriendsFragment.DEFAULT_INDEX;
                // The status request is tied to the friends fragment's lifecycle through
                // bindToLifecycle().
                return OnlineStatusLoader.loadOnlineStatuses(list, friendsFragment.bindToLifecycle());
            case 2:
                final JalriToState state = (JalriToState) this.source;
                Boolean trigger = (Boolean) input;
                state.getClass();
                // Taken from the app resources' current locale, for example "en". It serves as the
                // cache check and as the request's "language" parameter.
                final String language = MiApp.instance.getResources().getConfiguration().locale.getLanguage();
                // Cached greetings are reused only for the same language
                if (TextUtils.equals(language, state.jid)) {
                    final VCProto$MsgJalriToInfo[] greetInfos = state.infos;
                    // A null or empty cache falls through to a network request even when the
                    // language matches.
                    if (greetInfos != null && greetInfos.length != 0) {
                        return Observable.just(greetInfos);
                    }
                }
                final RequestParams requestParams = new RequestParams();
                requestParams.putValue(language, "language");
                int mode = RequestFactory.DEFAULT_TYPE;
                Observable request = RemoteRequests.fetchWith("msg_auto_greet_list", new JalriToListMapper(requestParams));
                GreetListMapper greetListMapper = new GreetListMapper(state, language);
                request.getClass();
                // Both branches return an Observable, so the cached path and the fetched path look
                // the same to the subscriber. The fetched result goes through GreetListMapper,
                // which receives the state and the language.
                return new ObservableMap<>(request, greetListMapper);
            case 3:
                final OnlineStatusTarget onlineStatusTarget = (OnlineStatusTarget) this.source;
                final VCProto$GetMultiOnlineStatusResponse statusResponse = (VCProto$GetMultiOnlineStatusResponse) input;
                // Only a response with result code 1 and a non-empty list is read. Anything else,
                // including a null first entry, yields FALSE. Only the first status is pushed to
                // the target, and then its online flag is returned.
                if (statusResponse != null && statusResponse.resultCode == 1) {
                    VCProto$OnlineStatusInfo[] statusList = statusResponse.statusList;
                    if (statusList != null && statusList.length != 0) {
                        VCProto$OnlineStatusInfo statusInfo = statusList[0];
                        if (statusInfo == null) {
                            return Boolean.FALSE;
                        }
                        onlineStatusTarget.setOnlineStatus(statusInfo.statusCode);
                        return statusInfo.online;
                    }
                }
                return Boolean.FALSE;
            default:
                final List users = (List) this.source;
                final VCProto$AccountServiceResponse accountResponse = (VCProto$AccountServiceResponse) input;
                // A null or failed response yields FALSE without touching any user.
                if (accountResponse == null || accountResponse.resultCode != 1) {
                    return Boolean.FALSE;
                }
                // Indexes the infos by account name so each user needs a single lookup. If a name
                // repeats, the last entry wins.
                final SimpleArrayMap accountMap = new ArrayMap<>();
                final VCProto$AccountInfo[] accountInfos = accountResponse.accountInfos;
                int length = accountInfos.length;
                for (int i = 0; i < length; i++) {
                    VCProto$AccountInfo accountInfo = accountInfos[i];
                    accountMap.put(accountInfo.accountName, accountInfo);
                }
                // Iterates over a copy, so the loop walks a snapshot of the source list as it is
                // at this moment.
                final ArrayList userList = new ArrayList<>(users);
                // An empty user list returns FALSE even when the response succeeded.
                if (userList.isEmpty()) {
                    return Boolean.FALSE;
                }
                for (OnlineUser onlineUser : (ArrayList<OnlineUser>) userList) {
                    String jid = onlineUser.getJid();
                    // Users with an empty jid or no matching account are skipped. A matched user
                    // with an anchor account gets that account's score through setOnlineStatus2.
                    if (TextUtils.isEmpty(jid) || !accountMap.containsKey(jid)) {
                        continue;
                    }
                    VCProto$AccountInfo matchedInfo = (VCProto$AccountInfo) accountMap.getOrDefault(jid, null);
                    if (matchedInfo != null) {
                        VCProto$AnchorAccount anchorAccount = matchedInfo.anchorAccount;
                        if (anchorAccount != null) {
                            onlineUser.setOnlineStatus2(anchorAccount.score);
                        }
                    }
                }
                // TRUE means the response succeeded and at least one user was present, not that
                // any user was actually updated.
                return Boolean.TRUE;
        }
    }
}
