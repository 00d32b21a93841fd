package app.text;

import buffer.ByteView;

/**
 * Declares copying and byte export on top of the base sequence operations.
 */
public interface TextView2 extends TextSequence {

	/**
	 * @return a copy of this text as a TextBuilder.
	 */
	TextBuilder copy();



	ByteView toBytes();
	
}
