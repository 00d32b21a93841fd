/*
 * Reports a loaded User to the callback, turning a null user into onError("user = null"); nothing
 * is reported without a callback. Matches the success branch of RequestHelper.loadUser.
 */
package app.remote;

import co.weldania.core.dao.User;


import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class UserConsumer implements Consumer<User> {
    public final ResultCallback callback;

    public UserConsumer(ResultCallback userCallback) {
        this.callback = userCallback;
    }

    @Override // Consumer
    public void accept(User user) throws Exception {
        Objects.toString(user);
        if (this.callback == null) {
            return;
        }
        if (user != null) {
            this.callback.onSuccess(user);
        } else {
            this.callback.onError("user = null");
        }
    }
}
