/*
 * Concrete BaseSubscriber that adds nothing to it.
 */
package app.subscribe;

import friend.FriendManager.FriendManagerCallback;

public final class DefaultSubscriber extends BaseSubscriber {

    public DefaultSubscriber(ResponseListener bus) {
        super(bus);
    }

}
