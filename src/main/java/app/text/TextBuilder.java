/*
 * Declares no members and joins TextSequence, TextView2 and SealedText; substring() and reverse()
 * return it.
 */
package app.text;

public interface TextBuilder extends TextSequence, TextView2, SealedText {

}
