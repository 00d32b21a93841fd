/*
 * Steps of a message translation, from none through in progress to success or failure.
 */
package app.message;

public enum TranslateState {
    NoTranslate(),
    Translating(),
    TranslateSuccess(),
    TranslateFailed();
}
