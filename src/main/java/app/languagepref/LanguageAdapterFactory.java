/*
 * Supplies the rows of the language preference list. create builds a holder from the language item
 * layout, and matches accepts every item, so this one delegate serves all positions. bindItem
 * fills a row from a language entry and gives it a fresh click listener that carries the row's
 * position and entry. It styles the row from the entry's selected flag, so after the adapter is
 * notified the row's look follows that flag.
 */
package app.languagepref;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.BindingViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;

import app.databinding.IconActionBinding;

/**
 * 用于把真实的 ViewHolder 与 BindingViewHolder 连接起来
 */
public final class LanguageAdapterFactory implements ItemDelegate {
    /**
     * Owning dialog; the row click listeners reach its binding, selection limit and last selected
     * index through this reference.
     */
    public final LanguagePreferenceDialog dialog;

    public LanguageAdapterFactory(LanguagePreferenceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final BaseViewHolder create(ViewGroup parent) {
        return new LanguageViewHolder(parent).holder;
    }

    @Override
    public final boolean matches(int position, Object item) {
        return true;
    }

    public final class LanguageViewHolder extends BindingViewHolder {
        final LanguageAdapterFactory outer = LanguageAdapterFactory.this;

        LanguageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_language_status);
        }

        @Override
        public final void bindItem(int position, Object object) {
            // The cast assumes every list item is a language entry, because matches filters
            // nothing.
            VCProto$UserLanguageInfo info = (VCProto$UserLanguageInfo) object;
            IconActionBinding binding = (IconActionBinding) this.binding;

            binding.setVariable(41, new LanguageItemClickListener(this, position, info));

            // A null or empty name clears the label, so a recycled row never keeps the previous
            // entry's text.
            if (!TextUtils.isEmpty(info.languageName)) {
                binding.actionLabel.setText(info.languageName);
            } else {
                binding.actionLabel.setText("");
            }

            if (info.selected) {
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.actionContainer.setBackgroundResource(R.drawable.bg_item_language);
                binding.actionLabel.setTextColor(MiApp.instance.getResources().getColor(R.color.black_alpha_80));
            } else {
                // INVISIBLE rather than GONE keeps the check icon's space, so selected and
                // unselected rows keep the same layout.
                binding.iconImage.setVisibility(View.INVISIBLE);
                binding.actionContainer.setBackgroundResource(R.drawable.shape_24_0d000);
                binding.actionLabel.setTextColor(MiApp.instance.getResources().getColor(R.color.black_alpha_60));
            }
        }
    }
}
