/*
 * Broadcast receiver that carries a legacy saved login over to AppSession and then deletes an old
 * local database. It reads the encoded username and password from a legacy preferences file and
 * decodes each one through StringDecoder and then XorCodec. It saves both with AppSession, and on
 * regional sites it starts an automatic login. The migration always runs before the database
 * deletion.
 */
package com.zentafen.matchlocal.appbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.events.SessionRequestEvent;
import com.zentafen.matchlocal.flows.login.LoginActivity;
import com.zentafen.matchlocal.membership.AppSession;
import com.zentafen.matchlocal.util.StringDecoder;
import com.zentafen.matchlocal.util.XorCodec;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

public class UpgradeReceiver extends BroadcastReceiver {
	/**
	 * These fields are reassigned on each onReceive, and username and password keep their last
	 * values on the instance.
	 */
	Context context;
	String username = "";
	String password = "";

	@Override
	public void onReceive(Context context, Intent intent) {

		this.context = context;

		migrateLogin();
		deleteLocalDatabase();
	}

	private void deleteLocalDatabase() {
		try {
			// Any failure is printed and ignored, so the receiver completes either way.
			context.deleteDatabase("MatchDataProvider.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void migrateLogin() {
		SharedPreferences prefs = context.getSharedPreferences("matchmobile_prefs", Context.MODE_PRIVATE);

		if (prefs.contains("com.zentafen.username")) {
			username = prefs.getString("com.zentafen.username", "");

			// The credentials are migrated only when both keys exist. With only a username stored,
			// the preferences are left as they are.
			if (prefs.contains("com.zentafen.password")) {
				password = prefs.getString("com.zentafen.password", "");

				// The clearPreferences call after this try also runs when decoding throws
				// IOException, so the legacy values are removed in both cases.
				try {
					AppSession.getInstance().saveCredentials(context,
							XorCodec.xorDecode(new String(StringDecoder.decode(username))),
							XorCodec.xorDecode(new String(StringDecoder.decode(password))));
					if (FeatureToggle.isAnyRegionalSite()) {
						autoLogin();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				// clear the prefs for that usage
				clearPreferences();
			}
		}
	}

	private void clearPreferences() {
		SharedPreferences prefs = context.getSharedPreferences("matchmobile_prefs", Context.MODE_PRIVATE);
		// clear removes every key in this preferences file, not only the two credential keys, and
		// commit writes synchronously.
		prefs.edit().clear().commit();
	}

	/**
	 * automatically log in using the supplied credentials.
	 */
	private void autoLogin() {
		AppSession.SessionCredentials creds = AppSession.getInstance().getCredentials(context);
		// The credentials are read back from AppSession rather than taken from the local fields,
		// then posted as a session request.
		EventBus.getDefault().post(new SessionRequestEvent(creds.getUsername(), creds.getPassword(), true));

		Intent i = new Intent(context, LoginActivity.class);
		// NEW_TASK is needed because a receiver's context is not an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("isAutoLoginInProgress", true);
		context.startActivity(i);
	}

}
