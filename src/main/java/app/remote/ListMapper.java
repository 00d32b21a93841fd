/*
 * Chooses one of five stream steps by variant. The steps are: push the current user, query the
 * online status of a single anchor jid, filter a list down to status targets that have a jid, load
 * a user by jid, or attach prop info to a gift list.
 */
package app.remote;

import android.text.TextUtils;

import com.lanreto.livechat.module.messages.videohistory.MiMessageVideoHistoryFragment;
import com.lanreto.livechat.module.violation.ViolationActivity;
import com.lanreto.livechat.ui.widgets.DetailGiftsView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import chat.status.OnlineStatusTarget;
import auth.AuthManager;

public final class ListMapper implements Function {
    public final int variant;

    public ListMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        switch (variant) {
            case 0:
                return AuthManager.coreHandler().pushUser();
            case 1:
                // The emitted string is wrapped as the only anchor jid, no user jids are sent, and
                // the type is 0.
                return RequestFactory.multiOnlineStatus(null, new String[]{(String) object}, 0);
            case 2: {
                List list = (List) object;
                int loadFlag = MiMessageVideoHistoryFragment.DEFAULT_INDEX;
                ArrayList targets = new ArrayList<>();
                // Items that are not an OnlineStatusTarget, or whose jid is empty, are skipped;
                // for example, [target(a), "x", target("")] yields [target(a)].
                for (Object item : list) {
                    if (item instanceof OnlineStatusTarget) {
                        OnlineStatusTarget target = (OnlineStatusTarget) item;
                        if (TextUtils.isEmpty(target.getJid())) {
                            continue;
                        }
                        targets.add(target);
                    }
                }
                return targets;
            }
            case 3: {
                String jid = (String) object;
                int defaultFlag = ViolationActivity.DEFAULT_FLAG;
                // The emitted value must be a jid String; the result is whatever the core handler
                // returns for that jid.
                return AuthManager.coreHandler().loadUserFromJid(jid);
            }
            default:
                return DetailGiftsView.attachPropInfo((List) object);
        }
    }
}
