/*
 * Click handler for a chat message bubble: when the message's sourceLang equals "a1", it starts
 * MiUserDetailActivity with targetLang, the source tag "chatroom" and the root that UIHelper finds
 * from the view's context.
 */
package app.chat.text;

import android.text.TextUtils;
import android.view.View;

import com.lanreto.livechat.module.mine.MiUserDetailActivity;
import com.lanreto.livechat.utility.UIHelper;

import app.message.TranslationMessage;

public final class AvatarClickListener implements View.OnClickListener {
    public final TranslationMessage message;

    public AvatarClickListener(TranslationMessage translationMessage) {
        this.message = translationMessage;
    }

    @Override
    public void onClick(View v) {
        TranslationMessage message = this.message;
        if (TextUtils.equals(message.sourceLang, "a1"))
            MiUserDetailActivity.start(v.getContext(), message.targetLang, "chatroom", UIHelper.getRoot(v.getContext()));
    }
}
