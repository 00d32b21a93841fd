/*
 * Declares what a chat view must offer: loader and error toggles, an avatar view, message binding,
 * refresh and dismiss.
 */
package chat.scroll;

import android.widget.ImageView;

import api.request.ChatItem;

public interface ChatViewHost {
    void hideLoader();

    ImageView getAvatarView();

    void setMessage(ChatItem message);

    void showError();

    void hideError();

    boolean isReady();

    void refresh();

    void dismiss();

}
