/*
 * Declares no members and joins TextSequence, TextLines and TextView2; toUpperCase() and
 * toLowerCase() return it.
 */
package app.text;

public interface TextCursor extends TextSequence, TextLines, TextView2 {


	
}
