package friendlist2;

import android.text.TextUtils;

import com.lanreto.livechat.module.chat.content.ChatResultMapper;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import app.remote.RequestFactory;
import app.remote.RequestParams;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fills in the online scores of listed users from their account infos (request account_info with
 * their jids); emits true when the server answered with a list.
 */
public final class FriendListBuilder {
    private FriendListBuilder() {
    }

    public static Observable<Boolean> build(List<Object> users, LifecycleTransformer lifecycle) {
        ArrayList<String> jids = new ArrayList<>();
        for (Object user : users) {
            if (user instanceof OnlineUser && !TextUtils.isEmpty(((OnlineUser) user).getJid())) {
                jids.add(((OnlineUser) user).getJid());
            }
        }
        if (jids.isEmpty()) {
            return Observable.just(Boolean.FALSE);
        }
        RequestParams params = new RequestParams();
        params.putValue(jids.toArray(new String[0]), "targetJid");
        Observable<Boolean> result = RequestFactory.accountInfo(params).map(new ChatResultMapper(users, 3));
        return result.compose(lifecycle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
