/*
 * Pairs an integer code with display text, and code in this package can still change both fields.
 */
package com.zentafen.android.networklib.util;

public class IdTextPair{
	int code;
	CharSequence text;
	
	public IdTextPair(int code, CharSequence text){
		this.code = code;
		this.text = text;
	}
	
	public int getCode(){
		return code;
	}
	
	public CharSequence getText(){
		return text;
	}
}
