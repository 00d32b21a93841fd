// Stand-in for the Facebook SDK's login callback (facebook-login is not used here: facebook-core needs its init provider, which Robolectric does not run).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
