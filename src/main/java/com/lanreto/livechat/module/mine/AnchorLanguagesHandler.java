/*
 * Does two jobs for DetailFragment. As an Rx consumer it turns the anchor-languages reply into one
 * text item per language, appended to the header's flexbox. As the sheet-created listener set by
 * MineClickListener, it fills the options bottom sheet with report, block and cancel buttons.
 */
package com.lanreto.livechat.module.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.facebook.ClickActions;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AnchorLanguagesResponse;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;

import java.util.Locale;

import app.databinding.SingleTextBinding;

import io.reactivex.functions.Consumer;

public final class AnchorLanguagesHandler implements Consumer, BottomSheetOptionsDialog.OnSheetCreatedListener {
    public final DetailFragment fragment;

    public AnchorLanguagesHandler(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void accept(Object o) {
        VeegoProto$AnchorLanguagesResponse response = (VeegoProto$AnchorLanguagesResponse) o;
        int code = DetailFragment.defaultCode;
        DetailFragment fragment = this.fragment;
        if (response != null && response.resultCode == 1) {
            String[] languages = response.languages;
            if (languages != null && languages.length > 0) {
                // Each tag becomes its own inflated item. Nothing clears the flexbox first, so
                // each delivered reply adds items after those already present.
                for (String tag : languages) {
                    String displayLanguage;
                    try {
                        // Locale.forLanguageTag throws on a null tag, which the catch turns into a
                        // skipped entry. An unknown or ill-formed tag yields an empty display
                        // name. A tag such as "fr" gives its name in the device's default locale,
                        // e.g. "French".
                        displayLanguage = Locale.forLanguageTag(tag).getDisplayLanguage();
                    } catch (Exception e) {
                        e.printStackTrace();
                        displayLanguage = null;
                    }
                    // Empty names are dropped, so a reply holding only unrecognised tags adds no
                    // items.
                    if (!TextUtils.isEmpty(displayLanguage)) {
                        ((SingleTextBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                                R.layout.item_detail_language,
                                fragment.binding.headerInclude.flexboxLayout, true))
                                .titleText.setText(displayLanguage);
                    }
                }
            }
        }
    }

    @Override public final void onSheetCreated(BottomSheetOptionsDialog dialog) {
        int code = DetailFragment.defaultCode;
        // The report button carries the top-rounded background and the block button the
        // bottom-rounded one, so together they form one rounded group split by the divider. Action
        // 1 of MineClickListener opens the report dialog when a profile is loaded.
        dialog.addColoredButton(fragment.getString(R.string.report), new MineClickListener(fragment, 1), R.color.selector_black_tint, R.drawable.dialog_bg_corner_16dp_top);
        dialog.addDivider();
        dialog.addAccentButton(R.drawable.dialog_bg_corner_16dp_bottom, new ClickActions(fragment, 12), fragment.getString(R.string.block));
        // The spacer sets the cancel button apart from the action group. Cancel gets no listener
        // of its own.
        dialog.addSpacer();
        dialog.addCancelButton(fragment.getString(R.string.cancel), null);
    }
}
