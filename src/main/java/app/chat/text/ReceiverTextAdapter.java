/*
 * Binds an incoming text message into its chat row. After the base bubble binding, bind attaches
 * long-press and click listeners that hold the item, then shows the translated text and its
 * translate state. It then picks the main text color, sets the receiving-side bubble background
 * and fills the main text. A tip view is shown for one narrow case and hidden otherwise.
 */
package app.chat.text;

import android.text.TextUtils;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;

import account.SessionManager;

import app.chat.bubble.BaseBubbleHolder;
import app.databinding.TranslationBinding;
import app.message.TranslationMessage;

import adapter.ViewHolder;

import story.CallContent;

public final class ReceiverTextAdapter extends BaseBubbleHolder<TranslationMessage, TranslationBinding> {
    public ReceiverTextAdapter(MiAbsMessageFragment messageFragment) {
        super(messageFragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_text;
    }

    @Override
    public final int getVariableId() {
        return 35;
    }

    @Override
    public final void bind(ViewHolder<TranslationBinding> holder, TranslationMessage item) {
        super.bind(holder, item);
        TranslationBinding binding = holder.binding;
        // New listeners are made on each bind so they hold this item and not one from an earlier
        // use of the reused row.
        binding.messageLayout.setOnLongClickListener(new MessageLongClickListener(this, item));
        binding.messageLayout.setOnClickListener(new AvatarClickListener(item));
        binding.translationText.setText(item.translatedText);
        binding.translateStateView.updateMessageState(item.translateState);
        // The divider and translation line show only when translated text exists.
        binding.translationDivider.setVisibility(!TextUtils.isEmpty(item.translatedText) ? View.VISIBLE : View.GONE);
        binding.translationText.setVisibility(!TextUtils.isEmpty(item.translatedText) ? View.VISIBLE : View.GONE);
        // Both branches set white; the first reads resources from the view's context, the second
        // from the application instance.
        if (TextUtils.equals(item.sourceLang, "a1"))
            binding.messageText.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
        else
            binding.messageText.setTextColor(MiApp.instance.getResources().getColor(R.color.white));
        BaseBubbleHolder.setBubbleBackground(binding.messageLayout, item, false);
        // A translation must be present and also pass isValid before its text replaces the
        // original; otherwise originalText is shown.
        if (item.translation != null && item.translation.isValid()) {
            binding.messageText.setText(item.translation.text);
        } else {
            binding.messageText.setText(item.originalText);
        }
        // The tip needs all three: SessionManager.isMainFlagZ, localId equal to 1 and a
        // CallContent in date; any other item hides the tip, so a reused row drops a tip it showed
        // before.
        if (SessionManager.isMainFlagZ() && item.localId == 1 && (item.date instanceof CallContent)) {
            showAutoStoryTip(binding.tipView);
        } else
            binding.tipView.setVisibility(View.GONE);
    }
}
