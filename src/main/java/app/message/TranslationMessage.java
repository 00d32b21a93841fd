/*
 * Base chat item for translated text. It holds the original and translated strings, source and
 * target languages, translation metadata, and a state that starts at NoTranslate; PayInfoMessage
 * extends it.
 */
package app.message;

import api.request.ChatItem;

import meta.MessageMeta;

public class TranslationMessage extends ChatItem {
    public String originalText;
    public String translatedText;
    public TranslateState translateState;
    public String sourceLang;
    public String targetLang;
    public MessageMeta translation;
    public TranslationMessage() {
        this.originalText = null;
        this.translatedText = null;
        this.translateState = TranslateState.NoTranslate;
        this.sourceLang = null;
        this.targetLang = null;
    }
}
