/*
 * Picks the he or she pronoun string for the gender a profile is seeking.
 */
package com.zentafen.matchlocal.flows.newonboarding;

import com.zentafen.android.networklib.model.OnboardingProfile;
import com.matchlatam.femmeapp.R;

/**
 * A helper class to return the appropriate pronoun
 */
public class SeekingPronouns {

	private static final LocalizedString malePronoun = new LocalizedString("He's", R.string.gender_seek_he_is);
	private static final LocalizedString femalePronoun = new LocalizedString("She's", R.string.gender_seek_she_is);


	public static LocalizedString getPronounForProfile(OnboardingProfile profile) {
		boolean seekingMale = false;
		if (profile != null) {
			// Case-insensitive match on Male; a null profile, or a null or different seeking
			// value, gives the female pronoun.
			seekingMale = "Male".equalsIgnoreCase(profile.getSeeking());
		}
		return getPronoun(seekingMale);
	}

	public static LocalizedString getPronoun(boolean profileIsSeekingMale) {
		// Returns the shared static instances, so every caller gets the same two objects.
		LocalizedString pronoun = (profileIsSeekingMale) ? SeekingPronouns.malePronoun : SeekingPronouns.femalePronoun;
		return pronoun;
	}
}
