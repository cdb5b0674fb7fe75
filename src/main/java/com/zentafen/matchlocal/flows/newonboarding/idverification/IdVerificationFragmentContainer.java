/*
 * Hosts the ID-verification steps inside its own root_frame, using the child fragment manager. On
 * first creation it places IdVerificationFragment there. Later steps replace that child within the
 * same frame, and every step carries the position given to newInstance.
 */
package com.zentafen.matchlocal.flows.newonboarding.idverification;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.matchlocal.flows.newonboarding.profile.OnboardingBaseFragment;
import com.matchlatam.femmeapp.R;

public class IdVerificationFragmentContainer extends OnboardingBaseFragment {

    public static IdVerificationFragmentContainer newInstance(int position) {
        IdVerificationFragmentContainer profileStepsFragment = new IdVerificationFragmentContainer();
        profileStepsFragment.position = position;
        return profileStepsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.idverification_fragment_root, container, false);
        // puts the first id verification step into the root frame
        if (getChildFragmentManager().findFragmentById(R.id.root_frame) == null) {
            // The frame is filled only when it is empty, because after recreation the child
            // manager restores whichever step was showing, and replacing it would send the user
            // back to the first step.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.root_frame, IdVerificationFragment.newInstance(position));
            fragmentTransaction.commit();
        }
        return root;
    }
}
