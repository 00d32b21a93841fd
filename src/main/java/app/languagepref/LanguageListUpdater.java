/*
 * Runs on the UI thread after a language response arrives. It sizes the list container for the
 * number of entries, installs the row delegate and hands the entries to the list as a list. It
 * then enables the confirm button when any entry arrives preselected and logs the show event with
 * those selections.
 */
package app.languagepref;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class LanguageListUpdater implements Runnable {
    public final LanguageResponseObserver outer;
    public final VCProto$UserLanguageInfo[] languageInfos;

    public LanguageListUpdater(LanguageResponseObserver outer, VCProto$UserLanguageInfo[] languages) {
        this.outer = outer;
        this.languageInfos = languages;
    }

    @Override
    public final void run() {
        int initFlag = LanguagePreferenceDialog.INIT_FLAG;
        // Sizing and the row delegate setup done in this call both happen before the data is set.
        outer.dialog.checkAndSetContentViewSize(languageInfos);

        ArrayList<VCProto$UserLanguageInfo> list = new ArrayList<>();
        // Copies the response array into a mutable ArrayList for setData.
        Collections.addAll(list, languageInfos);

        outer.dialog.binding.recyclerView.setData(list);

        List<VCProto$UserLanguageInfo> lanList = outer.dialog.getSelectedLanguages();

        if (lanList.size() > 0) {
            outer.dialog.binding.secondaryButton.setBackgroundResource(R.drawable.btn_langeuage_request);
            outer.dialog.binding.secondaryButton.setEnabled(true);
        } else {
            outer.dialog.binding.secondaryButton.setBackgroundResource(R.drawable.btn_langeuage_preference_normal);
            outer.dialog.binding.secondaryButton.setEnabled(false);
        }
        LanguagePreferenceDialog.logSelection(outer.dialog.source, LanguagePreferenceDialog.EVENT_SHOW, lanList);
    }
}
