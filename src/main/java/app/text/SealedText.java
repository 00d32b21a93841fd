/*
 * Declares no members of its own and is the type that freeze() returns.
 */
package app.text;

public interface SealedText extends TextSequence{

}
