/*
 * Fragment showing one profile photo: newInstance stores the Photo as a Serializable argument,
 * onCreate reads it back under the same key, and onCreateView builds a PhotoLayout for it.
 */
package com.zentafen.matchlocal.flows.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentafen.android.networklib.model.Photo;

public class PhotoFragment extends Fragment {

    private Photo photo;

    public static Fragment newInstance(Photo photo) {
        Bundle bundle = new Bundle();
        // Fragment arguments are kept when the fragment is recreated, so the photo can be read
        // back from them in onCreate.
        bundle.putSerializable("PHOTOS", photo);
        PhotoFragment f = new PhotoFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo= (Photo) getArguments().getSerializable("PHOTOS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return PhotoLayout.create(getActivity(), photo);
    }
}
