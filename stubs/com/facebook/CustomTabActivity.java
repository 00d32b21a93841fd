// Stand-in for the Facebook SDK's CustomTabActivity (the SDK's own sign-in screen): an empty activity; the login stand-in never opens it.
package com.facebook;

import android.app.Activity;

public class CustomTabActivity extends Activity {
}
