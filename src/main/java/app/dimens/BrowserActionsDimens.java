/*
 * Integer resource IDs for two browser-actions context-menu dimensions.
 */
package app.dimens;

public final class BrowserActionsDimens {
    public static final int browser_actions_context_menu_max_width = 2131165268;
    public static final int browser_actions_context_menu_min_padding = 2131165269;
}
