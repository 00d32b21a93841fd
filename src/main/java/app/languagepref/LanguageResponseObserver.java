/*
 * Applies the language list response to the dialog. A null or empty response shows a network error
 * toast and dismisses the dialog. Otherwise the response total becomes the selection limit, and a
 * hint shows that limit when more than one may be chosen. Filling the list is posted to the
 * content view as a separate UI-thread task, and the progress bar is hidden at once.
 */
package app.languagepref;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageResponse;

public final class LanguageResponseObserver implements Observer {
    public final LanguagePreferenceDialog dialog;

    public LanguageResponseObserver(LanguagePreferenceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object o) {
        VCProto$UserLanguageResponse userLanguageResponse = (VCProto$UserLanguageResponse) o;
        if (!(userLanguageResponse != null
                && userLanguageResponse.languages != null
                && userLanguageResponse.languages.length > 0)) {
            Context context = MiApp.instance;
            Toast.makeText(context, context.getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            dialog.dismissAllowingStateLoss();
            return;
        }

        int initFlag = LanguagePreferenceDialog.INIT_FLAG;
        // A non-empty response that reaches a destroyed view is dropped without any toast.
        if (dialog.binding == null) {
            return;
        }
        dialog.maxSelection = userLanguageResponse.total;

        // A limit of 1 or less hides the hint, matching single-choice clicks when it is exactly 1.
        if (dialog.maxSelection > 1) {
            dialog.binding.labelText.setVisibility(View.VISIBLE);
            dialog.binding.labelText.setText(MiApp.instance.getString(R.string.language_dialog_select_count, dialog.maxSelection));
        } else {
            dialog.binding.labelText.setVisibility(View.GONE);
        }
        VCProto$UserLanguageInfo[] languageInfos = userLanguageResponse.languages;
        dialog.binding.contentLayout.post(new LanguageListUpdater(this, languageInfos));
        dialog.binding.progressBar.setVisibility(View.GONE);
    }
}
