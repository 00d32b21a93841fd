/*
 * An RxJava mapping function that runs one of five tasks chosen by type, each reading target as a
 * different object. Type 0 loads online status for a user fragment's chat header. Type 1 fetches
 * auto-greeting texts for the device language when needed. Type 2 maps a string to a Boolean from
 * message metadata flags. Type 3 converts received gifts for a gifts view, and any other type
 * updates the downloaded word filter. Types 1 and 2 and the default ignore or pass through the
 * input, so they act as steps with side effects inside a chain. The word filter branch downloads
 * and then hashes the file within the same call.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.text.TextUtils;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MsgJalriToInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ReceivedGift;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SensitiveInfo;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.ui.widgets.DetailGiftsView;
import com.lanreto.livechat.utility.MediaUtils;
import com.lanreto.livechat.utility.WordFilterUtils;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import fragment.BaseFragment;
import di.components.DispatchingCallback;
import app.chat.message.TranslateSessionHolder;
import app.config2.ConfigurationStore;
import app.databinding.ChatFragmentBinding;
import app.download.FileDownloader;
import com.trello.rxlifecycle3.LifecycleTransformer;
import meta.MessageMeta;
import sensitive.ReceiptStatusFactory;
import app.remote.JalriToListConsumer;
import app.remote.JalriToListMapper;
import chat.status.OnlineStatusLoader;
import chat.status.OnlineStatusTarget;
import java.util.Collections;
import app.remote.LoggingErrorConsumer;
import app.remote.RequestFactory;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.remote.ResponseMapper;
import jalrito.JalriToState;
import jalrito.GreetCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

public final class MessageTaskFunction implements Function {
    public final int type;

    public final Object target;

    public MessageTaskFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                // The target must be a MiMessageUserFragment whose binding is a
                // ChatFragmentBinding. The header is the only status target, the load is bound to
                // the fragment until it is destroyed, and the input is ignored.
                BaseFragment fragment = (MiMessageUserFragment) this.target;
                int initMarker = MiMessageUserFragment.INIT_MARKER;
                MessageChatHeader chatHeader = ((ChatFragmentBinding) fragment.binding).chatHeader;
                LifecycleTransformer chatContext = fragment.bindUntilDestroy();
                // The header shows the user's online state, fetched for its jid.
                return OnlineStatusLoader.loadOnlineStatuses(Collections.singletonList((OnlineStatusTarget) chatHeader), chatContext);
            }
            case 1: {
                JalriToState jalriToState = (JalriToState) this.target;
                Locale locale = MiApp.instance.getResources().getConfiguration().locale;
                String language = locale.getLanguage();
                // Cached greetings are reused only when the state's jid equals the current
                // language and its infos list is non-empty. In that case the input is returned
                // with no request.
                if (TextUtils.equals(language, jalriToState.jid)) {
                    VCProto$MsgJalriToInfo[] infos = jalriToState.infos;
                    if (infos != null && infos.length != 0) {
                        return obj;
                    }
                }
                // Otherwise a fetch of msg_auto_greet_list for the language starts in the
                // background, with its result and error routed through greetCallback. The input is
                // returned at once, without waiting for that fetch.
                GreetCallback greetCallback = new GreetCallback(jalriToState, language);
                RequestParams requestParams = new RequestParams();
                requestParams.putValue(language, "language");
                int requestMarker = RequestFactory.DEFAULT_TYPE;
                RemoteRequests.fetchWith("msg_auto_greet_list", new JalriToListMapper(requestParams)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JalriToListConsumer(greetCallback), new LoggingErrorConsumer(greetCallback), Functions.EMPTY_ACTION);
                return obj;
            }
            case 2: {
                // Metadata is built from the target string with a null second argument. Flag 2 or
                // flag 3 yields FALSE, anything else yields TRUE, and the input is ignored.
                MessageMeta messageMeta = ReceiptStatusFactory.create((String) this.target, null);
                return messageMeta.hasFlag(2) || messageMeta.hasFlag(3) ? Boolean.FALSE : Boolean.TRUE;
            }
            case 3:
                // The input must be an array of received gifts, which the gifts view converts.
                return DetailGiftsView.convertReceived((DetailGiftsView) this.target, (VCProto$ReceivedGift[]) obj);
            default:
                VCProto$SensitiveInfo vCProto$SensitiveInfo = (VCProto$SensitiveInfo) this.target;
                AtomicBoolean atomicBoolean = WordFilterUtils.isLoading;
                // While isLoading is set, another caller skips the whole update and just gets "".
                // The flag is set here and cleared at the end.
                if (!atomicBoolean.get()) {
                    atomicBoolean.set(true);
                    if (vCProto$SensitiveInfo != null) {
                        int currentVersion = ConfigurationStore.getInstance().getInt("wordfilter_version", 0);
                        // matchType carries the new filter version, and the update runs only when
                        // it is strictly greater than the stored version, which defaults to 0.
                        // Example: stored 3 and new 5 proceeds, while new 3 or lower does nothing.
                        int newVersion = vCProto$SensitiveInfo.matchType;
                        if (newVersion > currentVersion) {
                            File file = new File(WordFilterUtils.getWordFilterDir());
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            String wordFilterZipPath = WordFilterUtils.getWordFilterZipPath(newVersion);
                            // Clears anything already at the new version's zip path before the
                            // download writes to it.
                            WordFilterUtils.deleteRecursively(new File(wordFilterZipPath));
                            try {
                                FileDownloader fileDownloader = TranslateSessionHolder.getInstance().getContactManager();
                                String str = vCProto$SensitiveInfo.text;
                                FileDownloader.downloadFile(str, wordFilterZipPath);
                                String fileMd5 = MediaUtils.fileMd5(wordFilterZipPath);
                                // The hash is compared case-insensitively with the replacement
                                // field. On a mismatch nothing is stored and the downloaded file
                                // stays at its path.
                                if (fileMd5 != null && fileMd5.equalsIgnoreCase(vCProto$SensitiveInfo.replacement)) {
                                    // Version, path and hash are saved first. Then the old
                                    // version's zip, whose path is derived from currentVersion, is
                                    // deleted, and the new filter is loaded.
                                    ConfigurationStore.getInstance().putInt2(newVersion, "wordfilter_version");
                                    ConfigurationStore.getInstance().putString2(wordFilterZipPath, "wordfilter_path");
                                    ConfigurationStore.getInstance().putString2(fileMd5, "wordfilter_md5");
                                    WordFilterUtils.deleteRecursively(new File(WordFilterUtils.getWordFilterZipPath(currentVersion)));
                                    WordFilterUtils.loadCachedWordFilter(vCProto$SensitiveInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    atomicBoolean.set(false);
                }
                // This branch always returns an empty string, whether or not an update happened.
                return "";
        }
    }
}
