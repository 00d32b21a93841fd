// Stand-in for the Facebook SDK's FacebookActivity (the SDK's own sign-in screen): an empty activity; the login stand-in never opens it.
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity {
}
