/*
 * Chooses metric or imperial units from the country of the resource configuration's locale.
 */
package com.zentafen.matchlocal.flows.newonboarding;

import android.content.Context;

import java.util.Locale;

public class LocalizationHelper {
	public enum UnitOfMeasure {
		Metric,
		Imperial
	}

	public static UnitOfMeasure getUnitOfMeasure(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		String country = locale.getCountry();
		// default is Metric - us, liberia, and myanmar use imperial
		UnitOfMeasure value = UnitOfMeasure.Metric;
		// Case-sensitive match on upper-case country codes; an empty country falls through to
		// Metric.
		if (country.equals("US") || country.equals("LR") || country.equals("MM")) {
			value = UnitOfMeasure.Imperial;
		}
		return value;
	}

}
