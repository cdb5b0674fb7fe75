/*
 * Shows the preference screen from match_stories_preferences and turns changes to the "fps" and
 * "res" keys into EventBus events. The change listener is registered in onResume and removed in
 * onPause, so only changes made while the activity is in the foreground are reported. Changes to
 * any other key post nothing.
 */
package com.zentafen.matchlocal.flows.matchstories.gallery;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.events.stories.FpsChangedEvent;
import com.zentafen.matchlocal.events.stories.ResolutionChangedEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	public static final String TAG = SettingsActivity.class.getSimpleName();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		j.a(this);
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.match_stories_preferences);
	}

	@Override
	public void onStart()
	{
		j.b(this);
		super.onStart();
		AppLogger.debug(TAG, "app state: onStart");
	}

	@Override
	public void onStop()
	{
		j.e(this);
		super.onStop();
		AppLogger.debug(TAG, "app state: onStop");
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		if (key.equals("fps"))
		{
			// The rate is stored as a decimal string, and "25" is used when the key has no value.
			// The event is posted sticky, so a subscriber that registers later still gets the last
			// rate.
			String valueIntString = sharedPreferences.getString(key, "25");
			FpsChangedEvent fpsChangedEvent = new FpsChangedEvent(Integer.parseInt(valueIntString));
			EventBus.getDefault().postSticky(fpsChangedEvent);
		}
		else if (key.equals("res"))
		{
			String stringValues = sharedPreferences.getString("res", "");
			// A value such as "1280x720" splits at the first "x" into width 1280 and height 720.
			// Without an "x" nothing is posted.
			if (stringValues != null && !stringValues.equals("") && stringValues.contains("x"))
			{
				String[] values = stringValues.split("x", 2);
				ResolutionChangedEvent resChangedEvent = new ResolutionChangedEvent(Integer.parseInt(values[0]), Integer.parseInt(values[1]));
				// Posted without sticky, unlike the rate, so only subscribers registered at this
				// moment receive the new resolution.
				EventBus.getDefault().post(resChangedEvent);
			}
		}
	}
	@Override
	public void onResume()
	{
		j.c(this);
		super.onResume();
		// Set up a listener whenever a key changes
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onPause()
	{
		j.d(this);
		// on pause disable listener
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		j.f(this);
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		j.g(this);
	}
}
