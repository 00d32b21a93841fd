/*
 * Error consumer for a translation request: it ignores whatever it receives and marks the bound
 * message TranslateFailed, which notifies listeners and persists the message, so every error ends
 * in the same state.
 */
package app.chat.message;

import app.message.TranslateState;
import app.message.TranslationMessage;

import io.reactivex.functions.Consumer;

public final class TranslateFailureCallback implements Consumer {
    public final TranslateManager manager;
    public final TranslationMessage message;

    public TranslateFailureCallback(TranslateManager translateManager, TranslationMessage translationMessage) {
        this.manager = translateManager;
        this.message = translationMessage;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        TranslateManager.updateTranslateState(this.message, TranslateState.TranslateFailed);
    }
}
