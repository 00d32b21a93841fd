/*
 * Callbacks that ThreadEventSubscriber invokes on the main thread for added and updated threads.
 */
package conversations;

import app.contact.ChatContact;

public interface ThreadListener {
    void onThreadAdded(ChatContact thread);

    void onThreadUpdated(ChatContact thread);
}
