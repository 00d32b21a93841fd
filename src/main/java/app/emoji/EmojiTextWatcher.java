/*
 * Runs emoji processing on text typed into one EditText. Each change reported to onTextChanged is
 * checked against the processing switches and the EmojiCompat load state: once loaded, only the
 * inserted range is processed at once; while not ready, a per-watcher callback is registered so
 * reprocessText later processes the whole text. The callback holds the EditText weakly, and
 * reprocessText does nothing unless the view is still attached, keeping the saved selection across
 * the reprocess.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public final boolean emojiDisabled;
    public boolean processingEnabled;
    public WeakEditTextCallback processingCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.emojiDisabled = false;
        this.processingEnabled = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Layout-editor previews skip processing entirely.
        if (editText.isInEditMode()) {
            return;
        }

        boolean skip;
        // Processing switched off wins over everything; otherwise a null EmojiCompat.j skips work unless
        // emojiDisabled is set.
        if (!processingEnabled) {
            skip = true;
        } else if (emojiDisabled) {
            skip = false;
        } else {
            skip = !EmojiCompat.isConfigured();
        }
        if (skip) {
            return;
        }

        // Only changes that add at least as many characters as they remove are processed, e.g.
        // replacing 5 characters with 2 returns here.
        if (before > count) {
            return;
        }

        if (s instanceof Spannable) {
            final int emojiCompatState = EmojiCompat.get().getLoadState();
            switch (emojiCompatState) {
                case 1:
                    final Spannable spannable = (Spannable) s;
                    // Only the changed span from start to start+count is processed, not the whole
                    // text.
                    EmojiCompat.get().process(spannable, start, start + count);
                    break;
                case 0:
                case 3:
                    // reprocess the text once the callback fires
                    final EmojiCompat emojiCompat = EmojiCompat.get();
                    // One callback is created per watcher and reused for every later registration.
                    if (processingCallback == null) {
                        processingCallback = new WeakEditTextCallback(editText);
                    }
                    emojiCompat.registerInitCallback(processingCallback);
                    break;
                default:
                    // do nothing
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }

    /**
     * Reprocesses the whole editable text and restores the selection; only action 1 does anything.
     */
    public static void reprocessText(final EditText editText, final int action) {
        if (action != 1) {
            return;
        }
        if (editText == null) {
            return;
        }

        // A view that is no longer attached is left untouched even though the callback fired.
        if (!editText.isAttachedToWindow()) {
            return;
        }

        final Editable text = editText.getEditableText();
        // The selection is read before processing and written back after it; a missing end reads
        // as a negative value, which the branches below handle.
        final int start = Selection.getSelectionStart(text);
        final int end = Selection.getSelectionEnd(text);

        final EmojiCompat emojiCompat = EmojiCompat.get();
        emojiCompat.process(text, 0, text == null ? 0 : text.length());

        if (start >= 0 && end >= 0) { // reset the selection
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }

    /**
     * Init callback that holds its EditText only weakly, so a pending registration does not keep
     * the view reachable.
     */
    public static final class WeakEditTextCallback extends EmojiCompat.InitCallback {

        public final WeakReference<EditText> editTextRef;

        public WeakEditTextCallback(EditText editText) {
            editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            // The reference may already be cleared, giving null, which reprocessText ignores.
            final EditText editText = editTextRef.get();
            EmojiTextWatcher.reprocessText(editText, 1);
        }
    }
}
