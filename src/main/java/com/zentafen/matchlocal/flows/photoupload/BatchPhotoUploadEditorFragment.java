/*
 * Builds the editor screen: a custom action bar with a title and a done button, and a vertical
 * RecyclerView whose PhotoUploadAdapter edits the activity's PhotoSelection. The adapter's store
 * is the live selection. getSelection reads it, and list changes are pushed to the activity
 * through updateSelection. The done button either uploads the selection or returns it, depending
 * on the activity's request source. The host must be a BatchPhotoUploadEditorActivity, since most
 * methods cast getActivity to it.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

public class BatchPhotoUploadEditorFragment extends MatchFragment implements PhotoEditCallback {

    // Tag
    private static final String LOG_TAG = BatchPhotoUploadEditorFragment.class.getSimpleName();

    private RecyclerView photosRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private CoordinatorLayout snackbarPosition;
    private TextView titleView;
    private TextView doneView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View rootView = inflateView(inflater, container, R.layout.fragment_batch_photo_upload_editor);
        // Inflated without a parent and installed below as the support action bar's custom view.
        View actionBarView = inflater.inflate(R.layout.actionbar_layout_facebook_album_photos, null);
        titleView = (TextView) actionBarView.findViewById(R.id.appbar_title);
        doneView = (TextView) actionBarView.findViewById(R.id.done);

        titleView.setText(getString(R.string.batch_upload_appbar_title));
        doneView.setText(getString(R.string.upload_photos));
        // Request source 1 swaps the done label. The click handler below reads the same value to
        // choose between uploading and returning the selection.
        if(((BatchPhotoUploadEditorActivity)getActivity()).getRequestSource() == 1){
            doneView.setText(getString(R.string.fb_done));
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(actionBarView);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);

        snackbarPosition = (CoordinatorLayout) rootView.findViewById(R.id.snackbar_position);
        photosRecyclerView = (RecyclerView) rootView.findViewById(R.id.photos_recycler_view);
        photosRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        photosRecyclerView.setLayoutManager(layoutManager);
       // Keeps the activity's photo list and freed-slot count in step whenever the adapter adds or
       // removes photos.
       final PhotoSelectionListener listener = new PhotoSelectionListener() {
           @Override
           public void onPhotoListChanged() {
               getEditorActivity().updateSelection(getSelection());
           }
       };
        // The adapter starts from the activity's selection object and its current maxPhotos.
        adapter = new PhotoUploadAdapter(getEditorActivity(), getEditorActivity().getPhotoSelection(), (listener), getPhotoType(),((BatchPhotoUploadEditorActivity)getActivity()).getMaxPhotos());
        j.a(doneView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Source 0 starts the upload service. Any other value posts the selection as a
                // sticky event and closes the screen.
                if(((BatchPhotoUploadEditorActivity)getActivity()).getRequestSource() == 0){
                    getEditorActivity().uploadPhotos(getSelection());
                } else {
                    getEditorActivity().notifySelectionFinished(getSelection());
                }

            }
        });
        photosRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Scrolls to the last photo so the newest addition is visible. This is skipped when the
        // selection or its list is null or empty.
        if(getEditorActivity().getPhotoSelection()!= null && getEditorActivity().getPhotoSelection().getPhotos() != null && getEditorActivity().getPhotoSelection().getPhotos().size() > 0){
            photosRecyclerView.scrollToPosition(getEditorActivity().getPhotoSelection().getPhotos().size()-1);
        }
        TrackingManager.trackAction("_MultiPhoto_EditorScreen");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentReady();
    }

    @Override
    public void onFragmentReady() {
    }

    @Override
    public void cropPhoto(int position, PhotoUploadItem item) {
    }

    /**
     * Called by the activity after a crop to swap in the item that now carries its cropped URI.
     */
    public void updatePhoto(int position, PhotoUploadItem item) {
        ((PhotoUploadAdapter)adapter).replacePhoto(position, item);
    }

    private BatchPhotoUploadEditorActivity getEditorActivity() {
        return (BatchPhotoUploadEditorActivity) getActivity();
    }
    /**
     * The adapter's store is the list that uploads, crop results and selection events all read.
     */
    public PhotoSelection getSelection() {
        return ((PhotoUploadAdapter) adapter).getPhotoStore();
    }

    public int getPhotoType() {
        return ((BatchPhotoUploadEditorActivity) getActivity()).getPhotoType();
    }
    /**
     * Source 1 posts the current selection as a sticky event before finishing. Other sources
     * finish without posting.
     */
    public void finishEditing() {
        if(((BatchPhotoUploadEditorActivity)getActivity()).getRequestSource() == 1){
            getEditorActivity().notifySelectionChanged(getSelection());
        }
        getActivity().finish();
    }

}
