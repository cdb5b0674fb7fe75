/*
 * One no-argument callback; implementers receive no data and must read any state themselves.
 */
package com.zentafen.matchlocal.flows.myprofile;

public interface AboutMeListener {
	void onAboutMeRefresh();
}
