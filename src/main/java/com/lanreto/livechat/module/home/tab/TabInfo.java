package com.lanreto.livechat.module.home.tab;

/**
 * One language tab: the key sent with requests and the title shown.
 */
public final class TabInfo {
    public final String key;
    public final String title;

    public TabInfo(String key, String title) {
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }
}
