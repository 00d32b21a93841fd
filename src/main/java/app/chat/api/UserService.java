/*
 * Declares synchronous current-user lookups and flags, plus a Completable pushUser and a reconnect
 * call.
 */
package app.chat.api;

import co.weldania.core.dao.User;

import io.reactivex.Observable;

import io.reactivex.Completable;

public interface UserService {

    User currentUserModel();

    User loadUserFromJid(String full_name);

    Completable pushUser();


    void setCurrentUserNeedUpdate(boolean b);

    void reconnect();

    enum SystemMessageType {
        /**
         * Info carries code 1 and error carries code 2, stored in numVal.
         */
        bSystemMessageTypeInfo(1), bSystemMessageTypeError(2);

        private int numVal;

        SystemMessageType(int numVal) {
            this.numVal = numVal;
        }
    }
    boolean isAuthenticated();
}
