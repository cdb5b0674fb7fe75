/*
 * Checked exception that carries only a detail message, handed unchanged to the Exception
 * superclass.
 */
package com.zentafen.matchlocal.video;

public class MediaPlayerException extends Exception {

	public MediaPlayerException(String detailMessage) {
		super(detailMessage);
	}
}
