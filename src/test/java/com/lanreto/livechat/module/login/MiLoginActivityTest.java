/*
 * A single Robolectric check that the Facebook button on the login screen, with no current
 * Facebook token, records the Facebook channel and shows the Facebook failure toast.
 */
package com.lanreto.livechat.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.lanreto.live.chat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Facebook button with no Facebook account: the login screen reports the failure. */
@RunWith(RobolectricTestRunner.class)
public class MiLoginActivityTest {

    @Test
    public void facebookButtonWithoutAccountShowsFacebookFailure() {
        // No current token, so the Facebook button has no account to sign in with.
        AccessToken.setCurrentAccessToken(null);
        MiLoginActivity activity = Robolectric.buildActivity(MiLoginActivity.class).setup().get();

        activity.findViewById(R.id.tv_fb).performClick();
        // The failure toast is posted to the main looper and only shows once it is idled.
        ShadowLooper.idleMainLooper();

        // The channel is set to "facebook" when the button is pressed, even though the sign-in
        // then fails.
        assertEquals("facebook", activity.loginChannel);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(activity.getString(R.string.facebook_login_fail), textOf(ShadowToast.getLatestToast().getView()));
    }

    /**
     * Same depth-first search as LoginFlowTest.textOf: the first TextView's text, or null when
     * there is none.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textOf(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
