/*
 * Neither constructor keeps any state; the three-argument one runs two number parses and a string
 * comparison whose outcomes, parse exceptions included, go nowhere.
 */
package app.model2;

import android.text.TextUtils;

public final class InputValidator {

    // parsing is only attempted; the results are discarded
    public InputValidator(String callStatus, String duration, String balance) {
        try {
            Long.valueOf(callStatus);
        } catch (Exception e) { }

        try {
            Integer.valueOf(duration);
        } catch (Exception e) { }

        TextUtils.equals(balance, "1");
    }

    public InputValidator() { }

}
