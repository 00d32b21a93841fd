/*
 * Adapts two callback interfaces onto static VideoChatFooter hooks: observed count values and
 * configuration-store key changes both go to the one footer held here.
 */
package com.lanreto.livechat.module.live.view;

import androidx.lifecycle.Observer;

import app.config2.ConfigurationStore;

public final class FooterEventForwarder implements Observer, ConfigurationStore.OnConfigurationChangeListener {
    public final VideoChatFooter footer;

    public FooterEventForwarder(VideoChatFooter footer) {
        this.footer = footer;
    }

    public final void onChanged(Object obj) {
        // The observed value must be an Integer; any other type throws ClassCastException at this
        // cast.
        VideoChatFooter.onCountChanged(this.footer, (Integer)obj);
    }

    public final void onConfigurationChange(ConfigurationStore.ConfigKey key) {
        VideoChatFooter.onConfigurationChanged(this.footer, key);
    }
}
