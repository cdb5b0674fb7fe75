/*
 * Forwards pause and resume to one static PauseController; both calls do nothing while it is null.
 */
package com.zentafen.matchlocal.util.pause;

public class PauseHolder {
	
	private static PauseController controller;
	
	public static void resumeController(){
		if(controller != null){
			controller.resume();
		}
	}
	
	public static void pauseController(){
		if(controller != null){
			controller.pause();
		}
	}
}
