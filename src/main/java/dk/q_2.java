package dk;

import com.lanreto.livechat.module.home.tab.TabInfo;

/**
 * The discovery screen's language tabs, loaded on first use from the server's language list.
 */
public final class q_2 {
    public static TabInfo[] a;

    private q_2() {
    }

    /**
     * Loads the tabs: the language tabs the server sent with the login or main info, which
     * HomeTabLayout also rebuilds from (GiftPayChecker.tabs).
     */
    public static synchronized void G() {
        a = helpers.GiftPayChecker.tabs;
    }
}
