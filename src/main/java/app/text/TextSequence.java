/*
 * Root text contract: a CharSequence that is also Serializable and Comparable to any TextSequence,
 * with boolean checks and conversions that return the other interfaces in this package.
 */
package app.text;

import buffer.ByteView;
import buffer.CharView;

import java.io.Serializable;

public interface TextSequence
extends Comparable<TextSequence>,CharSequence,Serializable
{


	
	boolean startsWith(String prefix);

	ByteView asBytes();
	
	CharView toCharArray();
	
	boolean isValid();
	
	boolean isNormalized();
	
	boolean isAscii();
	  
	boolean isInterned();



	boolean isEmpty();


	TextLines lines();



	TextBuilder substring();



	boolean contains(CharSequence other);



	TextBuilder reverse();



	boolean isUpperCase();



	boolean isPrintable();



	SealedText freeze();



	boolean isSorted();



	TextCursor toUpperCase();



	TextCursor toLowerCase();



	TextView2 asNormalized();



	/**
	 * Its MutableText result is also a SealedText.
	 */
	MutableText strip();



	@Override
	String toString();
	
}
