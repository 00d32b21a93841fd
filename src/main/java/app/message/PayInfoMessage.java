/*
 * Translation message that also carries a pay type and pay info, both null by default.
 */
package app.message;

public final class PayInfoMessage extends TranslationMessage {
    public String payType = null;
    public String payInfo = null;

    @Override
    public final String toString() {
        // The result reads as PayInfoMessage{payType='x', payInfoJson='y', then a newline, super =
        // and the parent's text, then a closing brace.
        String suffix = "\n super = " + super.toString() + "}";
        return "PayInfoMessage{payType='" + payType + "', payInfoJson='" + payInfo + "'" + suffix;
    }
}
