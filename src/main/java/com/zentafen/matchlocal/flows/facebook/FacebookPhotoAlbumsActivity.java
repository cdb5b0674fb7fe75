/*
 * Shows a Facebook user's photo albums as a list and opens FacebookAlbumPhotosActivity for the
 * album the user taps. If that screen returns OK, its result is passed back to this activity's
 * caller. onCreate reads userId, the photo limit and the override flag from the launching intent
 * and builds the toolbar. It then calls fetchAlbums, which shows a progress dialog and runs a
 * FacebookGraphHelper.PhotoTask. The task's parse callback fills the shared albums list, and its
 * result callback binds that same list to the ListView through AlbumAdapter.
 */
package com.zentafen.matchlocal.flows.facebook;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.j;
import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper;
import com.zentafen.matchlocal.facebook.model.Album;
import com.zentafen.matchlocal.flows.topspot.TimeoutProgressDialog;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FacebookPhotoAlbumsActivity extends MatchActivity {
    private static final String TAG = FacebookPhotoAlbumsActivity.class.getSimpleName();

    @BindView(R.id.match_toolbar)
    Toolbar mToolbar;

    private Dialog progressDialog;
    /**
     * Shared by the parse callback, the adapter and the row click handler, so a list position maps
     * to the same Album in all three.
     */
    List<Album> albums = new ArrayList<>();
    private String userId;
    private TextView titleView;

    /**
     * Read from the launching intent and passed unchanged to the photos screen.
     */
    private boolean overrideMulti = false;

    private int maxPhotos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithButterKnife(R.layout.activity_fb_albums);

        userId = getIntent().getStringExtra("userId");
        // Defaults to 0 when the caller sends no limit; the value is only forwarded.
        maxPhotos = getIntent().getIntExtra("max_photos_key", 0);
        overrideMulti = getIntent().getBooleanExtra("override_multi", false);

        setupToolbar();
        setupActionBar();


        // onLayoutReady runs only on a fresh start and has an empty body here.
        if (savedInstanceState == null) {
            onLayoutReady();
        }

        // Runs on every creation, including recreation from saved state, so the album list is
        // always rebuilt from a new request.
        fetchAlbums();

    }

    private void fetchAlbums() {

        Bundle params = new Bundle();
        // Clearing first keeps a repeated fetch from appending a second copy of every album.
        albums.clear();
        params.putString("id", userId);

        //Fetch FB Albums
        Utility.GraphMeRequestWithCacheCallback parseCallback = new Utility.GraphMeRequestWithCacheCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                hideProgress();
                // Gets the shared list as its target, so the parsed albums land in the list the
                // adapter and click handler read.
                Album.parseAlbums(jsonObject, albums);
                AppLogger.debug(TAG, "albums length: " + albums.size());
                AppLogger.debug(TAG, "albums response: " + jsonObject.toString());
            }

            @Override
            public void onFailure(FacebookException error) {
                AppLogger.warn(TAG, error.toString());
                hideProgress();

                // snackbarLayout is looked up lazily and cached in the field for later failures.
                if (snackbarLayout == null) {
                    snackbarLayout = (CoordinatorLayout) findViewById(R.id.snackbar_position);
                }

                // If the layout has no snackbar_position view, the error is only logged and
                // nothing is shown.
                if (snackbarLayout!=null) {
                    Snackbar.make(snackbarLayout,
                            getString(R.string.facebook_connect_error_profile), Snackbar.LENGTH_LONG)
                            .show();
                }
            }
        };

        FacebookGraphHelper.ResultCallback<List<Album>> callback =
                new FacebookGraphHelper.ResultCallback<List<Album>>() {
                    @Override
                    public void onResult(List<Album> albumList) {
                        // The albumList argument is ignored; the list is bound from the albums
                        // field filled during parsing.
                        populateAlbumList();
                    }
                };
        showProgress();
        FacebookGraphHelper.AlbumResult albumResult =
                new FacebookGraphHelper.AlbumResult(parseCallback, params, albums, callback);
        FacebookGraphHelper.PhotoTask photoTask = new FacebookGraphHelper.PhotoTask();
        photoTask.execute(albumResult);


    }

    private void populateAlbumList() {
        ListView albumListView = (ListView) findViewById(R.id.albumList);
        j.a(albumListView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TrackingManager.trackView("_PHOTOUPLOAD_FB_ALBUM_SELECT");
                Intent i = new Intent(FacebookPhotoAlbumsActivity.this, FacebookAlbumPhotosActivity.class);
                i.putExtra("userId", userId);

                // Row position indexes albums directly, which holds because the adapter below is
                // built over this same list.
                i.putExtra("albumId", albums.get(position).getId());
                i.putExtra("max_photos_key", maxPhotos);
                i.putExtra("override_multi", overrideMulti);
                // Request code 2111 must match the check in onActivityResult, or the selected
                // photos are never relayed.
                startActivityForResult(i, 2111);
            }
        });
        // ArrayAdapter keeps the list it is given as its backing data, so getItem(position) and
        // albums.get(position) return the same Album.
        albumListView.setAdapter(new AlbumAdapter(FacebookPhotoAlbumsActivity.this, R.layout.album_list_item, albums));
    }

    private class AlbumAdapter extends ArrayAdapter<Album> {

        public AlbumAdapter(Context context, int textViewResourceId, List<Album> albumList) {
            super(context, textViewResourceId, albumList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            AlbumViewHolder holder;
            // A holder is created once per inflated row and stored in the view's tag, so a
            // recycled row skips the findViewById lookups.
            if (v == null) {
                LayoutInflater vi = LayoutInflater.from(getContext());
                v = vi.inflate(R.layout.album_list_item, null);

                holder = new AlbumViewHolder();
                holder.coverImage = (ImageView) v.findViewById(R.id.imageView1);
                holder.titleText = (TextView) v.findViewById(R.id.text1);
                v.setTag(holder);
            }
            else {
                holder = (AlbumViewHolder) v.getTag();
            }

            Album album = getItem(position);
            if (album != null) {
                if (holder.titleText != null) {
                    // For an album named "Beach" holding 12 photos, the row reads "Beach (12)".
                    holder.titleText.setText(album.getName() + " (" + album.getCount() + ")");
                }

                // The cover URL comes from the album's id with the "album" type, not from a URL
                // stored on the Album.
                String coverUrl = FacebookGraphHelper.getPictureUrl(albums.get(position).getId(), "album");
                AppLogger.debug(TAG, "coverUrl: " + coverUrl);
                Picasso.with(FacebookPhotoAlbumsActivity.this.getApplicationContext()).load(coverUrl).into(holder.coverImage);
            }
            return v;
        }
    }

    private static class AlbumViewHolder {
        ImageView coverImage;
        TextView titleText;
    }

    /**
     * When getSupportActionBar() returns null, no custom view is inflated and titleView stays null, so setTitleText
     * does nothing.
     */
    private void setupActionBar() {
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {


            // The custom layout replaces the default title; its appbar_title view is kept in
            // titleView so setTitleText can change it later.
            View customNav = getLayoutInflater().inflate(R.layout.actionbar_layout_facebook_albums, null);
            titleView = (TextView) customNav.findViewById(R.id.appbar_title);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setCustomView(customNav);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            setTitleText(getString(R.string.fb_select_photo));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog before the activity is torn down.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onLayoutReady() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {


            case android.R.id.home:

                // Up navigation goes to the parent activity within the same task rather than
                // simply popping this screen.
                NavUtils.navigateUpFromSameTask(this);
                return true;


            default:
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setTitleText(String titleText) {
        if (titleView != null) {
            titleView.setText(titleText);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(TAG, "onActivityResult: requestCode=" + requestCode
                + ", resultCode=" + resultCode + ", data=" + data);

        // Only an OK result from the photos screen is relayed, and this screen then closes; a
        // cancelled result leaves the album list open.
        if (requestCode == 2111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void showProgress() {
        // The dialog is created once and reused by every later showProgress call.
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
        }
        // Any exception thrown by show is printed and ignored, so a failed show never stops the
        // album request.
        try {
            progressDialog.show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideProgress() {
        // Acts only on a dialog that is showing, and exceptions from hide or dismiss are
        // swallowed, so calling this twice (failure path, then onDestroy) is harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.hide();
                progressDialog.dismiss();
            }
            catch (Exception e) {
            }
        }
    }

    private Dialog createProgressDialog() {
        final TimeoutProgressDialog dialog =
                new TimeoutProgressDialog(this, 3);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Cancelable, so the user can dismiss the spinner with back while the request is still
        // running.
        dialog.setCancelable(true);

        return dialog;
    }
}
