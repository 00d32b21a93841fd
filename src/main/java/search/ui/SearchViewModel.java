package search.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.weldania.core.dao.User;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse;

import app.remote.RequestHelper;

import java.util.ArrayList;

import app.callbacks.ResultDispatcher;

import app.remote.ConfirmSearchMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;

import di.components.DispatchingCallback;

/**
 * Holds search state and decides between a local hit and a remote lookup. results caches users
 * added by SearchQueryCallback, loading signals a request in flight, and searchResult carries the
 * outcome. LiveData setValue must run on the main thread.
 */
public final class SearchViewModel extends ViewModel {
    public final ArrayList<User> results = new ArrayList<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<VCProto$SearchAnchorResponse> searchResult = new MutableLiveData<>();

    public final void search(String query) {
        // Substring match: a cached user with entity ID "u12345" matches the query "123". An empty
        // query would match any cached user.
        boolean hasUser = false;
        if (!results.isEmpty()) {
            for (final User user : results) {
                if (user.getEntityID().contains(query)) {
                    hasUser = true;
                    break;
                }

            }
        }
        if (hasUser) {
            // A local hit publishes null instead of a response, and loading is left untouched.
            this.searchResult.setValue(null);
        } else {
            this.loading.setValue(true);
            final RequestParams params = new RequestParams();
            params.putValue(query, "jid");
            // The results reach ResultDispatcher and errors reach DispatchingCallback. Both hold
            // this view model.
            RequestHelper.subscribe(RemoteRequests.fetchWith("search_anchor", new ConfirmSearchMapper(params, 1)),
                    new ResultDispatcher(this, 25), new DispatchingCallback(this, 26));
        }
    }
}
