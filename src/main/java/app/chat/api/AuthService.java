/*
 * Declares logout and login as Completables, plus a synchronous current-user id lookup.
 */
package app.chat.api;

import app.model2.LoginInfo;
import io.reactivex.Observable;

import io.reactivex.Completable;

public interface AuthService {

    Completable logout();

    Completable authenticate(LoginInfo loginInfo);

    String getCurrentUserEntityID();
}
