/*
 * Dialog click listener that confirms the held JavaScript result whichever button is clicked,
 * releasing the page that waits on the dialog.
 */
package fragment;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmListener implements DialogInterface.OnClickListener {

	public final JsResult result;

    public JsConfirmListener(JsResult result) {
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
