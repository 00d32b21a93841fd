package app.subscribe;

import friend.FriendManager.FriendManagerCallback;

/**
 * Concrete subclass with no behaviour beyond BaseSubscriber.
 */
public final class DefaultSubscriber extends BaseSubscriber {

    public DefaultSubscriber(FriendManagerCallback bus) {
        super(bus);
    }

}
