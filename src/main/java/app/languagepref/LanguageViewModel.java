/*
 * Holds the dialog's two network calls and the live data it observes, kept across configuration
 * changes. requestUserLanguage fetches the user's language list. updateUserLanguage sends the
 * chosen entries under the user_language key. Both subscribe through the request helper with two
 * callbacks that take this view model and a numeric selector. Each stores the returned observer in
 * pending for later disposal. responseData is observed for the fetched list and updateResult for
 * the update outcome.
 */
package app.languagepref;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageResponse;

import java.util.ArrayList;

import app.remote.RequestFactory;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import app.remote.UpdateLanguageMapper;
import app.remote.UserLanguageMapper;
import app.callback.DispatchCallback;
import app.dispatch2.CallEndCallback;
import app.dispatch.MultiCallback;
import io.reactivex.internal.observers.LambdaObserver;
import app.remote.RequestHelper;
import app.tasks.CallbackAdapter;

public final class LanguageViewModel extends ViewModel {
    /**
     * Entries are only added here; the dialog's onDestroy disposes every one still active.
     */
    public final ArrayList pending = new ArrayList<>();

    public final MutableLiveData<VCProto$UserLanguageResponse> responseData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> updateResult = new MutableLiveData<>();

    void requestUserLanguage() {
        int mode = RequestFactory.DEFAULT_TYPE;

        LambdaObserver observer = RequestHelper.subscribe(RemoteRequests.fetchWith("user_language", new UserLanguageMapper()),
                new CallEndCallback(this, 15),
                new CallbackAdapter(this, 16));
        pending.add(observer);
    }

    void updateUserLanguage(VCProto$UserLanguageInfo[] languages) {
        RequestParams requestParams = new RequestParams();
        // The selected entries are sent as one array value under this key.
        requestParams.putValue(languages, "user_language");

        int mode = RequestFactory.DEFAULT_TYPE;

        LambdaObserver observer = RequestHelper.subscribe(RemoteRequests.fetchWith("update_user_language", new UpdateLanguageMapper(requestParams)),
                new MultiCallback(this, 18),
                new DispatchCallback(this, 20));
        pending.add(observer);
    }
}
