/*
 * Lets a head_layout row decide its own avatar tap behavior.
 */
package chat;

/**
 * A row of head_layout: what a tap on its avatar does.
 */
public interface ChatItemModel {

    void onAvatarClick();
}
