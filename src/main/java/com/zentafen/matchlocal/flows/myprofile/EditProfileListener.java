/*
 * One no-argument callback, plus whatever EditProfileConstants declares, inherited by every
 * implementer.
 */
package com.zentafen.matchlocal.flows.myprofile;

public interface EditProfileListener extends EditProfileConstants {
	void onProfileUpdated();
}
