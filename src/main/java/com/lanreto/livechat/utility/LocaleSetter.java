/*
 * A lazily built singleton holding the device locale from startup and an optional picked locale,
 * with getLocale preferring the picked one. selectedLocale starts null, so applyLocale must run
 * before the stored choice takes effect. wrapContext builds a context whose resources use any
 * given locale.
 */
package com.lanreto.livechat.utility;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import app.config2.ConfigurationStore;

import java.util.Locale;

/**
 * The app's language: the one picked on the language screen (stored as "user_locale", empty for
 * the system language) or else the device's. Activities wrap their base context with it.
 */
public final class LocaleSetter {
    /**
     * volatile, so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile LocaleSetter instance;

    /** The device language when this process started. */
    public final Locale defaultLocale = Locale.getDefault();
    /** The picked language; null while the system language is used. */
    public Locale selectedLocale;

    public static LocaleSetter getInstance() {
        if (instance == null) {
            synchronized (LocaleSetter.class) {
                if (instance == null) {
                    instance = new LocaleSetter();
                }
            }
        }
        return instance;
    }

    public final Locale getLocale() {
        return selectedLocale != null ? selectedLocale : defaultLocale;
    }

    /** Reads "user_locale" again: a code such as "en" or "pt_BR", or empty for the system one. */
    public final void applyLocale() {
        String code = ConfigurationStore.getInstance().readString("user_locale");
        if (TextUtils.isEmpty(code)) {
            selectedLocale = null;
        } else {
            // Underscores become hyphens so that codes parse as BCP 47 tags: "pt_BR" becomes
            // "pt-BR", Portuguese for Brazil. A malformed tag does not throw; forLanguageTag drops
            // what it cannot parse.
            selectedLocale = Locale.forLanguageTag(code.replace('_', '-'));
        }
    }

    /** A context whose resources use the given language. */
    public static Context wrapContext(Context base, Locale locale) {
        // Copies the configuration so that base keeps its own locale.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
