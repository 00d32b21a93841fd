/*
 * Applies one of four stream transformations, chosen by variant, to friend data. Variant 0 strips
 * blocked or jid-less cards from a successful all-friends response. Variant 1 turns an error into
 * -1. Variant 2 creates a chat thread with one user. Any other variant removes blocked entries
 * from a video history list in place.
 */
package app.remote;

import android.text.TextUtils;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetAllFriendsListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$VeegoCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import auth.AuthManager;

public final class FriendListMapper2 implements Function {
    public final int variant;

    public FriendListMapper2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.variant) {
            case 0: {
                VeegoProto$GetAllFriendsListResponse response = (VeegoProto$GetAllFriendsListResponse) object;
                // Only a response with code 1 and a non-empty card array is filtered; any other
                // response, including null, passes through unchanged.
                if (response != null && response.code == 1) {
                    VeegoProto$VeegoCard[] cards = response.cards;
                    if (cards != null && cards.length != 0) {
                        ArrayList list = new ArrayList<>();
                        for (VeegoProto$VeegoCard card : response.cards) {
                            // Null cards, cards with an empty jid and blocked users are dropped;
                            // all other cards keep their order.
                            if (card != null && !TextUtils.isEmpty(card.jid) && !RequestHelper.isUserBlocked(card.jid)) {
                                list.add(card);
                            }
                        }
                        // The filtered array replaces the field on the same response object; for
                        // example, three cards with one blocked leave two.
                        response.cards = (VeegoProto$VeegoCard[]) list.toArray(new VeegoProto$VeegoCard[list.size()]);
                    }
                }
                return response;
            }
            case 1: {
                Throwable throwable = (Throwable) object;
                int defaultType = RequestFactory.DEFAULT_TYPE;
                // The error is dropped and -1 is emitted instead, so downstream receives a value
                // rather than an error.
                return -1;
            }
            case 2: {
                User user = (User) object;
                // The thread is created with an empty name and a single-member user list.
                return AuthManager.threadHandler().createThread("", Collections.singletonList(user));
            }
            default: {
                List list = (List) object;
                Iterator iterator = list.iterator();
                // Entries are removed through the iterator, which avoids
                // ConcurrentModificationException while the list is scanned; the same list
                // instance is returned.
                while (iterator.hasNext()) {
                    if (RequestHelper.isUserBlocked(((VideoHistoryInfo) iterator.next()).getJId())) {
                        iterator.remove();
                    }
                }
                return list;
            }
        }
    }
}
