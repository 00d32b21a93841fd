/*
 * Declares no members of its own and joins TextSequence with SealedText, which already extends
 * TextSequence.
 */
package app.text;

public interface MutableText extends TextSequence, SealedText{

}
