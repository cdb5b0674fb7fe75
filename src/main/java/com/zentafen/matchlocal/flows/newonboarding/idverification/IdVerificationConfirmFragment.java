/*
 * Shows an ID photo that was picked in the previous step and lets the user pick another one or
 * submit it. Submitting compresses the shown bitmap to a JPEG in the cache directory and posts a
 * ProgressEvent(true) and a PhotoUploadRequestEvent on the default EventBus. Once a
 * PhotoUploadResponseEvent is delivered, it clears the progress and either completes the
 * onboarding step or navigates with an error message. photoPath and photoBitmap are the state
 * shared across these steps. The bitmap is recycled when the view is destroyed.
 */
package com.zentafen.matchlocal.flows.newonboarding.idverification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.PhotoUploadRequestEvent;
import com.zentafen.matchlocal.events.PhotoUploadResponseEvent;
import com.zentafen.matchlocal.events.ProgressEvent;
import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.flows.photoupload.PhotoCropHandler;
import com.zentafen.matchlocal.flows.photoupload.PhotoSourceChooser.OnPathSelectedListener;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.BitmapUtils;
import com.matchlatam.femmeapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdVerificationConfirmFragment extends OnboardingBaseFragment {
    private static final String TAG = IdVerificationConfirmFragment.class.getSimpleName();
    /**
     * Comes from newInstance, from the source chooser or from the saved-state bundle; onCreateView
     * decodes it into photoBitmap.
     */
    private String photoPath;
    /**
     * The decoded image that is on screen and that uploadPhoto compresses; when it is null,
     * uploadPhoto asks the user to select a photo.
     */
    private Bitmap photoBitmap;

    @BindView(R.id.photo)
    ImageView mIdView;

    private PhotoCropHandler photoUploader;

    /**
     * The fields are set directly rather than through an arguments Bundle, so after the system
     * recreates the fragment, photoPath survives only through onSaveInstanceState.
     */
    public static IdVerificationConfirmFragment newInstance(int position, String photoPath) {
        IdVerificationConfirmFragment profileStepsFragment = new IdVerificationConfirmFragment();
        profileStepsFragment.position = position;
        profileStepsFragment.photoPath = photoPath;
        return profileStepsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.id_verification_confirm, container, false);
        ButterKnife.bind(this, root);

        photoUploader = new PhotoCropHandler(IdVerificationConfirmFragment.this);
        // A recreated fragment is built without newInstance, so photoPath starts out null and is
        // read back from the bundle stored under "photoPath".
        if (photoPath == null && savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        Bitmap bitmap = BitmapUtils.loadBitmapFromFile(new File(photoPath));
        setPhoto(bitmap);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    protected void setPhoto(Bitmap bitmap) {
        photoBitmap = bitmap;
        mIdView.setImageBitmap(bitmap);
    }

    @OnClick(R.id.upload_photo_button)
    public void onTryUpload() {
        // The chooser returns the new path through the listener, and setPhotoPath then replaces
        // both the stored path and the displayed bitmap.
        photoUploader.chooseSource(new OnPathSelectedListener() {
            @Override
            public void onPathSelected(String path) {
                setPhotoPath(path);
            }
        });
    }

    @OnClick(R.id.submit_photo_button)
    public void onSubmitIdcard() {
        // Submits the photo as an ID card with a null key.
        uploadPhoto(true, null);
    }

    protected void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
        Bitmap bitmap = BitmapUtils.loadBitmapFromFile(new File(photoPath));
        setPhoto(bitmap);
    }

    /**
     * When photoBitmap is null, it navigates with the "select" message and posts nothing.
     * Otherwise ProgressEvent(true) is posted first, so a failed cache write must post
     * ProgressEvent(false) before it navigates with the failure message.
     */
    public void uploadPhoto(boolean isIdCard, String key) {
        if (photoBitmap == null) {
            navigateToStep(getString(R.string.myprofile_upload_select));
        } else {
            EventBus.getDefault().post(new ProgressEvent(true));
            try {
                final File photoFile = writePhotoToCache(isIdCard, photoBitmap);
                String localPath = photoFile.getPath();

                // The request carries the current user's id and the cache path of the JPEG.
                int slot = CurrentUser.getCurrentUser().getUserId();
                PhotoUploadRequestEvent requestEvent = new PhotoUploadRequestEvent(
                    isIdCard, slot, localPath, key);
                EventBus.getDefault().post(requestEvent);

            } catch (final IOException e) {
                EventBus.getDefault().post(new ProgressEvent(false));
                navigateToStep(getString(R.string.myprofile_upload_failed));
                e.printStackTrace();
            }
        }

    }

    /**
     * The names are fixed, so every upload of the same kind reuses one cache file; for example,
     * isIdCard true always gives id_card_profile.jpg.
     */
    private String getUploadFileName(boolean isIdCard) {
        String fileName;

        if (isIdCard) {
            fileName = "id_card_profile.jpg";
        } else {
            fileName = "profile.jpg";
        }
        return fileName;
    }

    private File writePhotoToCache(boolean isIdCard, Bitmap bitmap) throws IOException {
        File photoFile = new File(getActivity().getCacheDir(), getUploadFileName(isIdCard));

        // createNewFile returns false when the file already exists, as it does on a second upload.
        // That case is only logged, because the FileOutputStream below truncates and overwrites
        // the file anyway.
        boolean b = photoFile.createNewFile();
        if (!b) {
            AppLogger.info(TAG, "Failed to create file for photo upload");
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 50 on the 0–100 JPEG scale, so the file is smaller at some cost in image detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        byte[] bitmapdata = bytes.toByteArray();

        FileOutputStream fos = new FileOutputStream(photoFile);
        try {
            fos.write(bitmapdata);
            fos.flush();
        } finally {
            // Closing in finally releases the file handle even when write or flush throws; the
            // IOException still reaches uploadPhoto's catch.
            fos.close();
        }
        return photoFile;
    }

    /**
     * Runs on the main thread so it can show toasts and navigate. It clears the progress before it
     * checks the outcome, so every branch below ends with the progress hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhotoUploadResponseEvent event) {
        EventBus.getDefault().post(new ProgressEvent(false));

        AppLogger.debug(TAG, "onEvent: PhotoUploadResponseEvent");

        if (event.isSuccess()) {
            Toast.makeText(getContext(), getString(R.string.myprofile_upload_success), Toast.LENGTH_SHORT).show();
            animateProgress();
        } else if (event.getErrorResponse() != null && event.getErrorResponse().getError() != null) {
            // An error code containing "duplicate" is handled like a success, with the same toast
            // and step completion.
            if (event.getErrorResponse().getError().getCode().contains("duplicate")) {
                AppLogger.info(TAG, "Ignoring duplicate message");
                Toast.makeText(getContext(), getString(R.string.myprofile_upload_success), Toast.LENGTH_SHORT).show();
                animateProgress();
            } else {
                navigateToStep(event.getErrorResponse().getError().getMessage());
            }
        } else if (event.getErrorMessage() != null) {
            navigateToStep(event.getErrorMessage());
        } else {
            // The fallback when the event carries neither a success flag nor any error text.
            navigateToStep(getString(R.string.myprofile_upload_failed_other));
        }
    }


    protected void animateProgress() {
        completeStep();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes the picker or camera result to PhotoCropHandler, which delivers the chosen path
        // to the listener registered in onTryUpload.
        photoUploader.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePhoto();
    }

    /**
     * The isRecycled check keeps the bitmap from being recycled twice. Setting the field to null
     * makes a later uploadPhoto take the "select a photo" branch instead of compressing a recycled
     * bitmap.
     */
    private void releasePhoto() {
        if (photoBitmap != null) {
            if (!photoBitmap.isRecycled()) {
                photoBitmap.recycle();
            }
            photoBitmap = null;
        }
    }
}
