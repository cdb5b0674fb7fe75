/*
 * First step of ID verification. The upload button opens a photo source chooser through
 * PhotoCropHandler. When a path is chosen, this fragment is replaced in root_frame by
 * IdVerificationConfirmFragment, which receives that path and the same onboarding position.
 */
package com.zentafen.matchlocal.flows.newonboarding.idverification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.zentafen.matchlocal.flows.photoupload.PhotoCropHandler;
import com.zentafen.matchlocal.flows.photoupload.PhotoSourceChooser.OnPathSelectedListener;
import com.matchlatam.femmeapp.R;

public class IdVerificationFragment extends OnboardingBaseFragment {
    private static final String TAG = IdVerificationFragment.class.getSimpleName();

    private PhotoCropHandler photoUploader;

    public static IdVerificationFragment newInstance(int position) {
        IdVerificationFragment profileStepsFragment = new IdVerificationFragment();
        profileStepsFragment.position = position;
        return profileStepsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.id_verification, container, false);
        ButterKnife.bind(this, root);

        photoUploader = new PhotoCropHandler(IdVerificationFragment.this);
        return root;
    }

    @OnClick(R.id.upload_photo_button)
    public void onIdCardUpload() {
        // The listener runs only after handleActivityResult in onActivityResult processes the
        // picker or camera result.
        photoUploader.chooseSource(new OnPathSelectedListener() {
            @Override
            public void onPathSelected(String path) {
                showConfirmFragment(path);
            }
        });
    }

    protected void showConfirmFragment(String photoPath) {
        // puts the confirm step into the root frame
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // getFragmentManager returns the manager that holds this fragment, which is the
        // container's child manager when it is shown through IdVerificationFragmentContainer. The
        // transaction is not added to the back stack, so Back does not return to this step.
        fragmentTransaction.replace(R.id.root_frame, IdVerificationConfirmFragment.newInstance(position, photoPath));
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without this forwarding, PhotoCropHandler would never see the result and the confirm
        // step would not open.
        photoUploader.handleActivityResult(requestCode, resultCode, intent);
    }
}
