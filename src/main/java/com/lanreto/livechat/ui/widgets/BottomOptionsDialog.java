/*
 * Builds an AlertDialog listing string options as tappable rows separated by divider views. Each
 * row gets an AlbumActionClickListener holding its position, which reads the listener passed here
 * and dismisses this dialog. The layout binding gets this object as its item, and onCancel closes
 * the dialog if it is showing.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import java.util.List;

import app.callbacks2.SettingItemInfo;
import app.databinding.ItemListBinding2;

public final class BottomOptionsDialog implements SettingItemInfo {
    public final Context context;
    public final AlertDialog dialog;
    public final ItemListBinding2 binding;
    public final OptionListener listener;

    /**
     * Every element of options must be a String, or the cast below throws. listener may be null;
     * rows then only dismiss the dialog.
     */
    public BottomOptionsDialog(Context context, List options, OptionListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom, null, false);
        binding.setItem(this);
        dialog.setView(binding.getRoot());

        ViewGroup listView = binding.listContainer;
        listView.removeAllViews();
        for (int index = 0; index < options.size(); index++) {
            String option = (String) options.get(index);
            Context listContext = this.context;
            TextView textView = (TextView)LayoutInflater.from(listContext).inflate(R.layout.dialog_bottom_text, listView, false);
            textView.setOnClickListener(new AlbumActionClickListener(this, index));
            // Options with this prefix get the recommend string appended, and only that appended
            // part is colored. For a 6-character option and a 4-character suffix, the span covers
            // 6 to 10.
            if (option.startsWith("Lica")) {
                String recommend = listContext.getString(R.string.recommend);
                SpannableString styled = new SpannableString(androidx.appcompat.widget.StringHelpers.concat(option, recommend));
                int highlightColor = listContext.getResources().getColor(R.color.colorAccent);
                styled.setSpan(new ForegroundColorSpan(highlightColor), option.length(), styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(styled);
            } else {
                textView.setText(option);
            }
            listView.addView(textView);
            // Dividers go only between rows, so 3 options produce text, divider, text, divider,
            // text: 5 children.
            if (index != options.size() - 1) {
                LayoutInflater inflater = LayoutInflater.from(listContext);
                View divider = inflater.inflate(R.layout.dialog_bottom_divider, listView, false);
                listView.addView(divider);
            }
        }
    }

    @Override
    public final void onCancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Declares no methods. AlbumActionClickListener casts it to AlbumViewBase.OptionTarget to
     * reach the option data.
     */
    public interface OptionListener {
    }
}
