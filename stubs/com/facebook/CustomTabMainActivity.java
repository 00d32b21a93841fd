// Stand-in for the Facebook SDK's CustomTabMainActivity (the SDK's own sign-in screen): an empty activity; the login stand-in never opens it.
package com.facebook;

import android.app.Activity;

public class CustomTabMainActivity extends Activity {
}
