/*
 * Wraps the app's private "configuration" SharedPreferences file: every SharedPreferences method
 * is passed straight to it, and typed read helpers fall back to a per-key default table that the
 * constructor fills. Writes go through the put*2 helpers, which commit at once, or through edit().
 * Each OnConfigurationChangeListener is wrapped in a ListenerAdapter and kept in a map, so
 * removeListener can unregister that same adapter; the adapter hands each changed key over as a
 * ConfigKey. getInstance lazily creates one shared instance.
 */
package app.config2;

import auth.AuthManager;

import android.content.Context;
import android.content.SharedPreferences;

import app.obradex.RecommendFriendPrefs;

import com.google.gson.Gson;
import com.lanreto.livechat.MiApp;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigurationStore implements SharedPreferences {
    /**
     * Volatile so that double-checked locking in getInstance never hands another thread a
     * reference before construction has finished.
     */
    public static volatile ConfigurationStore instance;
    // Fallback values used by the read* helpers when a key has not been stored yet.
    public final HashMap<String, Object> defaults = new HashMap<String, Object>();
    /**
     * Backing preferences file; every read, write and listener registration in this class goes to
     * it.
     */
    public final SharedPreferences preferences;
    /**
     * Maps each caller's listener to the adapter actually registered, because unregistering needs
     * that exact adapter object; the map also keeps each adapter strongly reachable while
     * registered.
     */
    public final HashMap<OnConfigurationChangeListener, OnSharedPreferenceChangeListener> listeners = new HashMap<OnConfigurationChangeListener, OnSharedPreferenceChangeListener>();

    /**
     * The type stored for each default decides which read helper may be used for that key:
     * readBoolean casts to Boolean and readInt to Integer, so readInt("blur_switcher") throws
     * ClassCastException, and readBoolean or readInt on a key with no default unboxes null and
     * throws NullPointerException. The Long defaults have no matching helper and are only useful
     * through getAll-style access.
     */
    public ConfigurationStore(Context context, AuthManager authManager) {
        this.preferences = context.getSharedPreferences("configuration", Context.MODE_PRIVATE);
        this.defaults.put("is_open_translate", false);
        this.defaults.put("message_soft_input_height", 0);
        this.defaults.put("blur_switcher", false);
        this.defaults.put("home_create_times", 0);
        this.defaults.put("rate_showed", false);
        this.defaults.put("video_gift_guide_has_show", false);
        this.defaults.put("first_login_app", true);
        this.defaults.put("fcm_push_token", "");
        this.defaults.put("anchor_status", 1);
        this.defaults.put("selected_beauty_index", 0);
        this.defaults.put("is_show_first_rush_dialog", false);
        this.defaults.put("is_show_free_message_dialog", false);
        this.defaults.put("free_message_use_count", 0);
        this.defaults.put("free_message_used", false);
        this.defaults.put("latest_report_build_config_time", 0l);
        this.defaults.put("profile_gender", "");
        this.defaults.put("profile_country_code", "");
        this.defaults.put("main_monitor_status", "off");
        this.defaults.put("main_monitor_interval", Integer.valueOf(30));
        this.defaults.put("main_monitor_firstframe", Integer.valueOf(10));
        this.defaults.put("main_monitor_quality", Integer.valueOf(50));
        this.defaults.put("has_log_apps_flyer_attribution", false);
        this.defaults.put("last_success_payment", "");
        this.defaults.put("login_channel", "visitor");
        this.defaults.put("has_record_facebook_billing", false);
        this.defaults.put("user_locale", "");
        this.defaults.put("app_version_code", 0);
        this.defaults.put("migrate_complete", false);
        this.defaults.put("clipboard_migrate_enabled", true);
        this.defaults.put("permission_prompt", false);
        this.defaults.put("new_version_login", false);
        this.defaults.put("home_tab_config", "");
        this.defaults.put("count_achieved_level", 0);
        this.defaults.put("first_enter_home", (long) 0);
        this.defaults.put("current_activity_config", "");
        this.defaults.put("home_tab_order", 0);
        this.defaults.put("friend_relationship", "");
        this.defaults.put("get_coins", false);
        this.defaults.put("can_get_free_coins", false);
        this.defaults.put("is_sight", true);
        this.defaults.put("has_faceu_click_like", false);
        this.defaults.put("has_show_register_age", false);
        this.defaults.put("is_first_time_show_friend_tip_dialog", true);
        this.defaults.put("face_vip_dialog_show_day", 0);
        this.defaults.put("is_show_vip", false);
        this.defaults.put("vip_recommend_show_time", 0);
        this.defaults.put("have_show_vip_recommend", false);
        this.defaults.put("is_vip_user", false);
        this.defaults.put("agreed_to_terms_of_service", false);
        this.defaults.put("has_show_language_tab", false);
        this.defaults.put("has_show_pay_history_guide", false);
        this.defaults.put("api_remote_config", "");
        // Built once per construction: the JSON of a freshly created RecommendFriendPrefs serves
        // as the stored value until one is written.
        this.defaults.put("friend_recommend_info", new Gson().toJson(new RecommendFriendPrefs()));
        this.defaults.put("language_update", false);
        this.defaults.put("adid", "");
        this.defaults.put("first_open", true);
        this.defaults.put("next_request", (long) 0);
        this.defaults.put("fb_app_instance_id", "");
        this.defaults.put("adjust_attribution_params", "");
        this.defaults.put("apply_delete_account", false);
        this.defaults.put("delete_account_time", 0);
    }

    /**
     * The first call needs MiApp.instance already set, because the constructor calls
     * getSharedPreferences on that context; the second null check inside the lock stops two racing
     * threads from both constructing.
     */
    public static ConfigurationStore getInstance() {
        if (instance == null) {
            synchronized (ConfigurationStore.class) {
                if (instance == null) {
                    instance = new ConfigurationStore(MiApp.instance, new AuthManager());
                }
            }
        }
        return instance;
    }

    /**
     * Stored value if present, else the table default: for example "first_login_app" reads true
     * until putBoolean2("first_login_app", false) is committed, then false.
     */
    public final boolean readBoolean(String key) {
        Object def = this.defaults.get(key);
        return this.preferences.getBoolean(key, ((Boolean) def).booleanValue());
    }

    /**
     * For example "main_monitor_interval" returns 30 until a value is stored; a value stored under
     * that key with another type makes getInt throw ClassCastException.
     */
    public final int readInt(String key) {
        Object def = this.defaults.get(key);
        return this.preferences.getInt(key, ((Integer) def).intValue());
    }

    @Override
    public final boolean contains(String key) {
        return this.preferences.contains(key);
    }

    /**
     * Unlike the boolean and int helpers, a key missing from the table just passes null as the
     * default, so null comes back when nothing is stored.
     */
    public final String readString(String key) {
        Object def = this.defaults.get(key);
        return this.preferences.getString(key, (String) def);
    }

    /**
     * No entry in the default table holds a Set, so for those keys the fallback is null or a
     * ClassCastException on a non-Set default.
     */
    public final Set<String> readStringSet(String key) {
        Object def = this.defaults.get(key);
        return this.preferences.getStringSet(key, (Set) def);
    }

    @Override
    public final Editor edit() {
        return this.preferences.edit();
    }

    /**
     * Add each listener at most once: a second add replaces the map entry with a new adapter while
     * the first adapter stays registered, so changes reach the listener twice and removeListener
     * later unregisters only the newer one.
     */
    public final void addListener(OnConfigurationChangeListener listener) {
        OnSharedPreferenceChangeListener adapter = new ListenerAdapter(listener);
        synchronized (this.listeners) {
            this.listeners.put(listener, adapter);
        }
        this.preferences.registerOnSharedPreferenceChangeListener(adapter);
    }

    /**
     * commit() writes to disk synchronously on the calling thread; its success result is
     * discarded, and registered listeners are notified of the key.
     */
    public final void putBoolean2(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public final Map<String, ?> getAll() {
        return this.preferences.getAll();
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public final float getFloat(String key, float defaultValue) {
        return this.preferences.getFloat(key, defaultValue);
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    @Override
    public final long getLong(String key, long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defaultValues) {
        return this.preferences.getStringSet(key, defaultValues);
    }

    /**
     * Takes the value before the key, the reverse of putBoolean2 and putString2.
     */
    public final void putInt2(int value, String key) {
        this.preferences.edit().putInt(key, value).commit();
    }

    public final void putString2(String key, String value) {
        this.preferences.edit().putString(key, value).commit();
    }

    /**
     * Unregisters the adapter object saved by addListener, matched by the listener passed in.
     */
    public final void removeListener(OnConfigurationChangeListener listener) {
        synchronized (this.listeners) {
            OnSharedPreferenceChangeListener adapter = this.listeners.remove(listener);
            this.preferences.unregisterOnSharedPreferenceChangeListener(adapter);
        }
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        this.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Wraps the key of a changed preference.
     */
    public static final class ConfigKey<T> {
        public final String key;

        public ConfigKey(String key) {
            this.key = key;
        }

        /**
         * Exact, case-sensitive comparison of the changed key with a known key name.
         */
        public final boolean matches(String other) {
            return key.equals(other);
        }
    }

    /**
     * Forwards preference changes to an {@link OnConfigurationChangeListener}.
     */
    public static final class ListenerAdapter implements OnSharedPreferenceChangeListener {
        public final OnConfigurationChangeListener listener;

        public ListenerAdapter(OnConfigurationChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            ConfigKey changedKey = new ConfigKey<>(key);
            listener.onConfigurationChange(changedKey);
        }
    }

    public interface OnConfigurationChangeListener {
        void onConfigurationChange(ConfigKey<?> key);
    }
}
