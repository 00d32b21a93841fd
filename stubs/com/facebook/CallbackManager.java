// Stand-in for the Facebook SDK's CallbackManager: hands a login result back to the callback registered for it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new com.facebook.login.LoginManager.Manager();
        }
    }
}
