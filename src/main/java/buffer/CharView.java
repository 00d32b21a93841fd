package buffer;

/**
 * A text's chars as the app.text sequences export them (TextSequence.toCharArray, TextLines.toChars).
 */
public interface CharView {
}
