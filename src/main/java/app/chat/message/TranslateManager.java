/*
 * Process-wide holder of the translation on/off flag, kept in step with the is_open_translate key
 * of the configuration store through a preference-change listener registered in the constructor.
 * The static updateTranslateState sets a message's translation state, tells every listener in the
 * session holder's MessageBus, then saves the underlying message through the DAO.
 */
package app.chat.message;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.config2.ConfigurationStore;
import app.message.TranslateState;
import app.message.TranslationMessage;

import co.weldania.core.dao.DaoCore;


import settings.AppSettings;

public final class TranslateManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static TranslateManager instance;
    public final String currentUserId;
    /**
     * Cached copy of is_open_translate, read once in the constructor and refreshed afterwards only
     * by onSharedPreferenceChanged.
     */
    public boolean translateOpen;

    public TranslateManager() {
        ConfigurationStore.getInstance().registerOnSharedPreferenceChangeListener(this);
        this.translateOpen = ConfigurationStore.getInstance().readBoolean("is_open_translate");
        // The user id is read once and the field is final, so a later change of user does not
        // reach this instance.
        this.currentUserId = AppSettings.instance.getUserId();
    }

    public static TranslateManager getInstance() {
        if (instance == null) {
            synchronized (TranslateManager.class) {
                if (instance == null) {
                    instance = new TranslateManager();
                }
            }
        }
        return instance;
    }

    public static void updateTranslateState(TranslationMessage translationMessage, TranslateState translateState) {
        translationMessage.translateState = translateState;
        // Listeners are notified before the save, so they have already seen the new state if the
        // database update throws.
        for (TranslateListener listener : TranslateSessionHolder.getInstance().getAdHelper().listeners) {
            listener.onTranslateStateChanged(translationMessage);
        }
        if (translationMessage.getMessage() != null) {
            DaoCore.daoSession.getMessageDao().update(translationMessage.getMessage());
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (TextUtils.equals(str, "is_open_translate")) {
            // Falls back to false when the key has been removed.
            this.translateOpen = sharedPreferences.getBoolean(str, false);
            androidx.activity.EventHelpers.sendEvent("af_status", this.translateOpen ? "on" : "off", "event_chatroom_use_translate");
        }
    }
}
