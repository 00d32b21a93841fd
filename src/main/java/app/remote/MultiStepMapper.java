/*
 * Rx mapping step whose behaviour depends on the mode fixed at construction. Mode 0 takes
 * RequestParams and returns the result of fetchWith for "payment_channels_v2" through a
 * ChannelMapper. Mode 1 takes a ConnectionStateEvent, starts a side subscription through
 * RequestHelper and passes the event on unchanged. Every other mode filters a list down to chat
 * targets whose jids are usable.
 */
package app.remote;

import android.text.TextUtils;

import app.tasks.CallbackAdapter;
import chat.status.OnlineStatusTarget;
import co.weldania.xmpp.XMPPManager;

import com.lanreto.livechat.module.messages.converstions.MiConversationListFragment;

import emitters.FileEmitterProvider;
import app.remote.ErrorConsumer;
import events.ConnectionStateEvent;
import app.remote.RequestHelper;
import settings.AppSettings;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Function;

public final class MultiStepMapper implements Function {
    public final int mode;

    public MultiStepMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        if (i == 0) {
            RequestParams requestParams = (RequestParams) obj;
            return RemoteRequests.fetchWith("payment_channels_v2", new ChannelMapper(requestParams, 0));
        }
        // Any mode other than 0 and 1, for example 2, reaches the list filter.
        if (i != 1) {
            int i2 = MiConversationListFragment.TAB_INDEX;
            ArrayList arrayList = new ArrayList<>();
            // The input list is left untouched; a new list is returned, and elements that are not
            // OnlineStatusTarget are dropped.
            for (Object obj2 : (List) obj) {
                if (obj2 instanceof OnlineStatusTarget) {
                    OnlineStatusTarget onlineStatusTarget = (OnlineStatusTarget) obj2;
                    String jid = onlineStatusTarget.getJid();
                    // Keeps only targets with a non-empty jid that is neither the pay-help service
                    // name nor the configured service jid. For example, targets with jids "a", ""
                    // and the service jid leave just "a".
                    if (!TextUtils.isEmpty(jid) && !TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName()) && !TextUtils.equals(jid, AppSettings.instance.getServiceJid())) {
                        arrayList.add(onlineStatusTarget);
                    }
                }
            }
            return arrayList;
        }
        ConnectionStateEvent connectionStateEvent = (ConnectionStateEvent) obj;
        // The subscription is started with its own success and error consumers, and the mapper
        // returns the same event object, so downstream sees its input unchanged.
        RequestHelper.subscribe(new FileEmitterProvider<>(new CallbackAdapter(connectionStateEvent, 15)), new com.facebook.StreamSteps(18), new ErrorConsumer());
        return connectionStateEvent;
    }
}
