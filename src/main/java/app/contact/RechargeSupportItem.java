package app.contact;

/**
 * The recharge-support entry of the conversation list; it carries no data of its own.
 */
public final class RechargeSupportItem {
}
