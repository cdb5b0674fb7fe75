/*
 * Turns a ready bitmap into a square crop and hands the cropped file's path on. When the
 * superclass reports a bitmap through onBitmapReady, the bitmap is saved to a file and the crop
 * library's screen is started for the fragment. Its result comes back through
 * handleActivityResult, which lets the superclass handle every result first and then, for the crop
 * request code only, passes the output path to the inherited listener. Cancelling does nothing,
 * and a crop error only logs and shows its message.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.logging.AppLogger;

import java.io.File;

/** 
 * Sends a picked photo to the crop screen and passes the cropped file
 * on to the photo selection.
 */
public class PhotoCropHandler extends PhotoSourceChooser {
    private static final String TAG = PhotoCropHandler.class.getSimpleName();

    public PhotoCropHandler(MatchFragment f) {
        super(f);
    }

    protected void cropBitmap(Bitmap bitmap) {
        AppLogger.debug(TAG, "cropBitmapAfterRotation");

        // The crop screen works on files, so the bitmap is first written out and that file is
        // turned into a Uri.
        Uri inputUri = Uri.fromFile(OnboardingBitmapStorage.saveUncroppedBitmap(getActivity(), bitmap));

        // cropped output is written to the cache directory
        Uri outputUri = Uri.fromFile(new File(getActivity().getCacheDir(), "cropped"));

        // The output file name is fixed, so every crop writes over the previous one. Starting with
        // the fragment sends the result back to it under REQUEST_CROP, which handleActivityResult
        // checks for.
        com.soundcloud.android.crop.Crop.of(inputUri, outputUri)
				.asSquare()
				.start(getActivity(), fragment);
    }

    private void handleCameraResult(int resultCode, Intent result) {
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                break;
            case Activity.RESULT_OK:
                // getOutput reads the written file's Uri from the result intent; its path, not the
                // Uri, is what reaches the listener.
                final Uri output = com.soundcloud.android.crop.Crop.getOutput(result);
                AppLogger.debug(TAG, "handleCrop: successful: " + output.getPath());
                uploadPhoto(output.getPath());
                break;
            // crop error result
            case com.soundcloud.android.crop.Crop.RESULT_ERROR:
                AppLogger.debug(TAG, "handleCrop: failed: " + com.soundcloud.android.crop.Crop.getError(result).getMessage());
                Toast.makeText(getActivity(), com.soundcloud.android.crop.Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
    
    /**
     * Only hands the path to the listener; nothing else happens here.
     */
    private void uploadPhoto(String photoUri) {
	    listener.onPathSelected(photoUri);
	}

	@Override
    public void handleActivityResult(int requestCode, int resultCode, Intent result) {
        AppLogger.debug(TAG, " onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + result);
        // The superclass sees every result first, so its own request codes keep working; only
        // REQUEST_CROP is handled here and other codes fall through unhandled.
        super.handleActivityResult(requestCode, resultCode, result);
        switch (requestCode) {
            // crop screen request code
            case com.soundcloud.android.crop.Crop.REQUEST_CROP:
                handleCameraResult(resultCode, result);
                break;
        }
    }

	@Override
	protected void onBitmapReady(Bitmap bitmap) {
		// Superclass handling runs before the crop starts, so whatever it does with the bitmap
		// happens first.
		super.onBitmapReady(bitmap);
		cropBitmap(bitmap);
	}

}
