package app.chat.api;

import app.model2.LoginInfo;
import io.reactivex.Observable;

/**
 * Contract for signing in and out and for reading the current user's entity ID.
 */
public interface AuthService {

    Observable logout();

    Observable authenticate(LoginInfo loginInfo);

    String getCurrentUserEntityID();
}
