// Stand-in for Facebook Account Kit's phone sign-in screen: answers at once with the current token, or cancelled when there is none.
package com.facebook.accountkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken token = AccountKit.getCurrentAccessToken();
        Intent data = new Intent();
        data.putExtra("account_kit_log_in_result", new AccountKitLoginResult(token, token == null));
        setResult(token == null ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
