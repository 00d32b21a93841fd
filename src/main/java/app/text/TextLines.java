/*
 * Adds a toChars() method to TextSequence; lines() returns this type.
 */
package app.text;

import buffer.CharView;

public interface TextLines extends TextSequence {

	CharView toChars();
	
}
