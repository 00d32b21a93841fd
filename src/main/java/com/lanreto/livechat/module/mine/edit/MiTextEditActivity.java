/*
 * Single-field text editor that is opened for a result. The caller passes a title resource, a
 * character limit and the starting text. The inline TextWatcher caps input at the limit, removes a
 * typed newline, keeps the counter up to date and enables the toolbar confirm only for changed,
 * non-blank text. On confirm, the trimmed text runs through an RxJava pipeline subscribed via
 * RequestHelper, whose handler gets the result intent and the text. maxLength and originText are
 * set up in init and are read by both the watcher and the confirm listener.
 */
package com.lanreto.livechat.module.mine.edit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.chat.content.user.MessageTaskFunction;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.EditToolbarBinding;

import app.dispatch.MultiCallback;

import app.eventstore.MetricsQueryHandler;

import app.remote.RequestHelper;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableJust;
import operators.ObservableSubscriber;
import io.reactivex.Single;

public class MiTextEditActivity extends MiVideoChatActivity<EditToolbarBinding> {
    /**
     * Fallback value for the "requestCode" extra when it is absent.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Character cap taken from the "limit" extra in init, 10 by default. It caps both typed text
     * and the incoming origin text.
     */
    public int maxLength;
    /**
     * Starting text after truncation to maxLength, or empty when none was passed. An edit equal to
     * it keeps confirm disabled.
     */
    public String originText;

    /**
     * The result comes back to the given activity's onActivityResult under requestCode, which is
     * also stored as an extra. The hint extra is always null here, so editors opened this way show
     * no custom hint.
     */
    public static void launch(FragmentActivity activity, int requestCode, int titleId, int limit, String originText) {
        Intent intent = new Intent(activity, MiTextEditActivity.class);
        intent.putExtra("titleRes", titleId);
        intent.putExtra("limit", limit);
        intent.putExtra("originText", originText);
        intent.putExtra("hint", (String) null);
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text_edit;
    }

    /**
     * Puts the cursor at the end after replacing the text. setText fires the TextWatcher again, so
     * a call made from onTextChanged re-enters it with the corrected text, and that second pass
     * updates the counter and the confirm state.
     */
    public final void setEditorText(String s) {
        binding.editText.setText(s);
        binding.editText.setSelection(binding.editText.length());
    }

    @Override
    public final void init() {
        int titleId = getIntent().getIntExtra("titleRes", -1);
        binding.toolbar.setTbTitle(titleId);
        binding.toolbar.showTextConfirm();
        // Read before the watcher is attached, so the first pass already uses the real limit.
        maxLength = getIntent().getIntExtra("limit", 10);
        getIntent().getIntExtra("requestCode", DEFAULT_VALUE);
        int maxHeight = DimensionUtils.dpToPx(100.0F);
        // Limits above 22 characters get a taller box of at least 100 dp, converted to pixels.
        if (maxLength > 22) {
            binding.editText.setMinHeight(maxHeight);
        }
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
                // A trailing newline from Enter is removed by rewriting the text without it. This
                // branch does not touch the counter or confirm; the re-entrant pass does.
                if (s.length() > 0 && s.charAt(s.length() - 1) == '\n') {
                    String textString = s.toString().substring(0, s.length() - 1);
                    setEditorText(textString);
                } else {
                    int len = s.toString().length();
                    // Over-limit input is cut to the limit. For example, a 12-character paste with
                    // maxLength 10 keeps its first 10 characters, and the counter shows "10/10" on
                    // the re-entrant pass.
                    if (len > maxLength) {
                        setEditorText(s.toString().substring(0, maxLength));
                    } else {
                        binding.titleText.setText(len + "/" + maxLength);
                    }

                    // Confirm stays off for empty text, text equal to originText and
                    // whitespace-only text, so only a real change can be saved.
                    if (TextUtils.isEmpty(s) || s.toString().equals(originText)
                            || TextUtils.isEmpty(s.toString().trim())) {
                        binding.toolbar.setTextConfirmEnabled(false);
                    } else {
                        binding.toolbar.setTextConfirmEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.actionText.setVisibility(View.INVISIBLE);
            }
        });

        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            binding.editText.setHint(hint);
        }

        // Assigned after the watcher is attached. When setEditorText below fires onTextChanged,
        // the text equals originText, so the counter is filled and confirm starts disabled.
        originText = getIntent().getStringExtra("originText");
        if (originText == null) {
            originText = "";
        } else if (originText.length() > maxLength) {
            originText = originText.substring(0, maxLength);
        }
        setEditorText(originText);
        binding.toolbar.setOnConfirmClickListener(new SaveClickListener());
    }

    /**
     * Confirm: the trimmed text goes through the local word check (MessageTaskFunction case 2);
     * a clean text is returned as "text", else the warning shows (MetricsQueryHandler's save case).
     */
    public final class SaveClickListener implements View.OnClickListener {
        public final MiTextEditActivity mOuter = MiTextEditActivity.this;

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Trimmed before the check, so leading and trailing spaces never reach the result.
            String textString = binding.editText.getText().toString().trim();
            setLoading(false);
            Observable source = Observable.just("");
            MessageTaskFunction function = new MessageTaskFunction(textString, 2);
            // RequestHelper.subscribe gets the pipeline plus two handlers. MessageTaskFunction
            // maps the one empty source item using the text and mode 2. MetricsQueryHandler (mode
            // 5) gets this listener, the result intent still to be filled and the text.
            // MultiCallback gets this listener.
            RequestHelper.subscribe(new ObservableSubscriber<>(source, function),
                    new MetricsQueryHandler(5, this, intent, textString), new MultiCallback(this, 24));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the base class has finished its own teardown.
        UIHelper.fixInputMethodManagerLeak(this);
    }
}
