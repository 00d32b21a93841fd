package config;

/**
 * The settings a media.Session carries; its callers read none of them.
 */
public class Config {
}
