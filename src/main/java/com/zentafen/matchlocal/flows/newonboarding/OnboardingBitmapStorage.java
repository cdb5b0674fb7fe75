/*
 * Stores onboarding photos as files in the app-private directory named onboarding, or in the cache
 * directory, and starts the onboarding activity. Loading, both URI builders and deletion all
 * target the same profile.jpg, so a photo that saveBitmap writes under that name is the one they
 * later find. context.getDir creates the directory when it is absent.
 */
package com.zentafen.matchlocal.flows.newonboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zentafen.matchlocal.flows.newonboarding.profile.NewOnboardingActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.BitmapUtils;

import java.io.File;

public final class OnboardingBitmapStorage {

	public static final String TAG = OnboardingBitmapStorage.class.getSimpleName();

	private OnboardingBitmapStorage() {
		// no instance allowed, static access only!
	}

	public static Bitmap loadProfileBitmap(Context context) {
		File dir = context.getDir("onboarding", Context.MODE_PRIVATE);
		File file = new File(dir, "profile.jpg");
		return BitmapUtils.loadBitmapFromFile(file);
	}

	public static Uri getProfileUri(Context context) {
		File dir = context.getDir("onboarding", Context.MODE_PRIVATE);
		File file = new File(dir, "profile.jpg");
		return Uri.fromFile(file);
	}

	public static Uri getProfileUriFromPath(Context context) {
		String path = context.getDir("onboarding", Context.MODE_PRIVATE).getPath();
		// Builds the same location as getProfileUri by hand, as a file: string, and parses it.
		String fileUri = "file://" + path + "/profile.jpg";
		AppLogger.debug(TAG, "file uri: " + fileUri);
		return Uri.parse(fileUri);
	}

	public static void deleteProfileBitmap(Context context) {
		File dir = context.getDir("onboarding", Context.MODE_PRIVATE);
		File file = new File(dir, "profile.jpg");
		// delete returns false when the file is absent; that result is only logged, so deleting
		// twice raises no error.
		boolean deleted = file.delete();
		AppLogger.debug(TAG, "deleteProfileBitmapFromInternalStorage: deleted=" + deleted);
	}

	public static File saveUncroppedBitmap(Context context, Bitmap bitmap) {
		File dir = context.getDir("onboarding", Context.MODE_PRIVATE);
		File file = new File(dir, "uncropped.jpg");
		// The file is returned without any check that the write succeeded.
		BitmapUtils.saveBitmapToFile(bitmap, file);
		return file;
	}

	public static File saveBitmap(Context context, Bitmap bitmap, String filename) {
		File dir = context.getDir("onboarding", Context.MODE_PRIVATE);
		File file = new File(dir, filename);
		BitmapUtils.saveBitmapToFile(bitmap, file);
		return file;
	}

	public static File saveBitmapToCache(Context context, Bitmap bitmap, String filename) {
		// Files in the cache directory can be removed by the system, unlike those in the
		// onboarding directory.
		File file = new File(context.getCacheDir(), filename);
		BitmapUtils.saveBitmapToFile(bitmap, file);
		return file;
	}

	public static void openOnboardingActivity(Context context) {
		final Intent intent = new Intent(context, NewOnboardingActivity.class);
		context.startActivity(intent);
	}
}
