package helper;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.lanreto.livechat.model.UserProfile;

/**
 * Thread helpers for the notification code.
 */
public final class AbstractFunction {

    /** The profile of the thread's first member who is not the signed-in user; null if none. */
    public static UserProfile getUserProfile(Thread thread) {
        User peer = getPeer(thread);
        return peer == null ? null : UserProfile.fromUser(peer);
    }

    /** The thread's first member who is not the signed-in user; null if none or no thread. */
    public static User getPeer(Thread thread) {
        if (thread == null) {
            return null;
        }
        for (User user : thread.getUsers()) {
            if (user != null && !user.isMe()) {
                return user;
            }
        }
        return null;
    }
}
