package settings;

/**
 * The settings list's owner; SettingItemClickListener opens each row's screen from it.
 */
public interface SettingListener {
}
