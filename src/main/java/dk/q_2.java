package dk;

import java.util.ArrayList;
import java.util.Locale;

import account.SessionManager;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.home.tab.TabInfo;

/**
 * The discovery screen's language tabs, loaded on first use from the server's language list.
 */
public final class q_2 {
    public static TabInfo[] a;

    private q_2() {
    }

    /** Loads the tabs: one per language of the main info, titled in the device language. */
    public static synchronized void G() {
        ArrayList<TabInfo> tabs = new ArrayList<>();
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null && mainInfo.languageInfos != null) {
            for (VCProto$LanguageInfo info : mainInfo.languageInfos) {
                if (info != null && info.languageCode != null && !info.languageCode.isEmpty()) {
                    String title = new Locale(info.languageCode).getDisplayLanguage();
                    tabs.add(new TabInfo(info.languageCode, title.isEmpty() ? info.languageCode : title));
                }
            }
        }
        a = tabs.toArray(new TabInfo[0]);
    }
}
