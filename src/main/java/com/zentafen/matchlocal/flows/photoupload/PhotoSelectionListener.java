/*
 * Callback told when the list of selected photos has changed, such as after a removal.
 */
package com.zentafen.matchlocal.flows.photoupload;

public interface PhotoSelectionListener {
	void onPhotoListChanged();
}
