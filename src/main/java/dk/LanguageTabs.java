/*
 * A static cache of the tabs. load copies the array reference from GiftPayChecker.tabs, so both
 * fields point to the same array. A later reassignment of GiftPayChecker.tabs is not seen here
 * until load runs again.
 */
package dk;

import com.lanreto.livechat.module.home.tab.TabInfo;

/**
 * The discovery screen's language tabs, loaded on first use from the server's language list.
 */
public final class LanguageTabs {
    public static TabInfo[] tabs;

    private LanguageTabs() {
    }

    /**
     * Loads the tabs: the language tabs the server sent with the login or main info, which
     * HomeTabLayout also rebuilds from (GiftPayChecker.tabs).
     */
    public static synchronized void load() {
        tabs = helpers.GiftPayChecker.tabs;
    }
}
