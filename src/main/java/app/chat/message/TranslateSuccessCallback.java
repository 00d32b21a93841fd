/*
 * Success consumer for a translation request that stores the response's translated text on the
 * message, or marks the message failed when the response is null or its code is not 1.
 */
package app.chat.message;

import app.message.TranslateState;
import app.message.TranslationMessage;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$TranslateResponse;

import io.reactivex.functions.Consumer;

public final class TranslateSuccessCallback implements Consumer {
    public final TranslateManager manager;
    public final TranslationMessage message;

    public TranslateSuccessCallback(TranslateManager translateManager, TranslationMessage translationMessage) {
        this.manager = translateManager;
        this.message = translationMessage;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        VCProto$TranslateResponse vCProto$TranslateResponse = (VCProto$TranslateResponse) obj;
        TranslationMessage translationMessage = this.message;
        if (vCProto$TranslateResponse == null || vCProto$TranslateResponse.code != 1) {
            TranslateManager.updateTranslateState(translationMessage, TranslateState.TranslateFailed);
            return;
        }
        // The text is set on both the wrapper and the stored message before the state update, so
        // the save inside updateTranslateState writes it and listeners can read it.
        translationMessage.translatedText = vCProto$TranslateResponse.translatedText;
        translationMessage.getMessage().setTranslateText_sns(vCProto$TranslateResponse.translatedText);
        TranslateManager.updateTranslateState(translationMessage, TranslateState.TranslateSuccess);
    }
}
