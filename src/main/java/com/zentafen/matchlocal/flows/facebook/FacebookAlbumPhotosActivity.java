/*
 * Shows one Facebook album's photos in a grid and returns the user's choice to the calling screen.
 * onCreate reads the user, album, photo limit and override flag from the intent and sets up the
 * toolbar. onAppBackground then runs a UserPhotosTask whose graph callback parses responses into
 * the photos list while a spinner shows. When the result callback fires, trackSessionStart sizes
 * the grid, picks single-select or multi-select handling and sets the adapter. selectedPositions
 * holds the chosen positions; the Done button reads them and finishes with RESULT_OK.
 */
package com.zentafen.matchlocal.flows.facebook;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.appdynamics.eumagent.runtime.j;
import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper.PhotoResult;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper.ResultCallback;
import com.zentafen.matchlocal.facebook.FacebookGraphHelper.UserPhotosTask;
import com.zentafen.matchlocal.facebook.model.Photo;
import com.zentafen.matchlocal.flows.topspot.TimeoutProgressDialog;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.util.DisplayUtils;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class FacebookAlbumPhotosActivity extends MatchActivity
{
   private static final String TAG = FacebookAlbumPhotosActivity.class.getSimpleName();
   private String  albumId;
   private String  userId;
   private int     itemWidth;
   private int     itemHeight;
   private Dialog  progressDialog;

   @BindView(R.id.match_toolbar)
   Toolbar         mToolbar;
   private TextView titleView;
   private TextView doneButton;
   private GridView gridView;
   /**
    * The graph callback parses into this list, and the grid adapter is built over this same
    * instance.
    */
   List<Photo> photos = new ArrayList<>();
   private int columnCount = 3;
   /**
    * The cap on selections in multi-select mode. With the default of 0 nothing can be picked
    * there, because size < 0 is never true.
    */
   private int maxPhotos = 0;
   private boolean overrideMulti = false;

   /**
    * Keys are grid positions, and each value equals its key. Insertion order is kept, so in
    * multi-select mode the returned photos follow the order they were tapped.
    */
   private LinkedHashMap<Integer, Integer> selectedPositions = new LinkedHashMap<>();


   @Override protected void onCreate(Bundle savedInstanceState)
   {

      super.onCreate(savedInstanceState);
      setContentViewWithButterKnife(R.layout.activity_fb_album_photos);

      userId = getIntent().getStringExtra("userId");
      albumId = getIntent().getStringExtra("albumId");
      maxPhotos = getIntent().getIntExtra("max_photos_key",0);
      columnCount = getResources().getInteger(R.integer.fb_photo_grid_columns);
      overrideMulti = getIntent().getBooleanExtra("override_multi", false);

      setupToolbar();
      setupCustomActionBar();

      if (savedInstanceState == null)
         onLayoutReady();
      // The album loads on every onCreate, including recreation, and the method clears photos
      // first so entries are not added twice.
      onAppBackground();
   }

   /**
    * Sends the album id as the "id" parameter, shows the spinner, and hands the task a PhotoResult
    * holding both callbacks and the list to fill.
    */
   private void onAppBackground()
   {
      final Bundle params = new Bundle();
      photos.clear();

      params.putString("id", albumId);

      Utility.GraphMeRequestWithCacheCallback callback = new Utility.GraphMeRequestWithCacheCallback()
      {
         @Override public void onSuccess(JSONObject response)
         {
            Photo.parsePhotos(response, photos);
            AppLogger.debug(TAG,"albums length: " + photos.size());
            AppLogger.debug(TAG,"albums response: " + response.toString());
         }

         @Override public void onFailure(FacebookException error)
         {
            AppLogger.warn(TAG,error.toString());
            // On failure only the spinner is hidden here. Grid setup happens only in the result
            // callback.
            hideProgress();
         }
      };

      ResultCallback<List<Photo>> resultCallback = new ResultCallback<List<Photo>>()
      {
         @Override public void onResult(List<Photo> photoList)
         {
            hideProgress();
            trackSessionStart();
         }
      };

      showProgress();
      PhotoResult photoResult = new PhotoResult(callback, params, photos, resultCallback);
      (new UserPhotosTask()).execute(photoResult);

   }

   /**
    * Runs when the photo task reports a result. It computes the item size, sets the column count
    * and width, installs the click handling for the current mode and finally sets the adapter.
    */
   private void trackSessionStart()
   {
      gridView = (GridView) findViewById(R.id.gridView);

      int screenWidth = getResources().getDisplayMetrics().widthPixels;
      // Item side in dp is the screen width in dp split across columns, less 2. If pxToDp turns
      // 1080 px into 360 dp, 3 columns give 120, so items are 118 dp square, while the column
      // width below stays in pixels at 1080 / 3 = 360.
      itemWidth = DisplayUtils.pxToDp(screenWidth)/columnCount;
      itemWidth = itemWidth -2;
      itemHeight = itemWidth;

      gridView.setNumColumns(columnCount);
      gridView.setColumnWidth(screenWidth/columnCount);

      // Multi-select applies only when AbTestManager reports multi-photo upload and the caller did
      // not pass override_multi. The Done handler tests the same condition, so both stay in step.
      if (AbTestManager.isMultiPhotoUploadMarch() && !overrideMulti) {
         j.a(gridView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // A new photo is added only while fewer than maxPhotos are selected; otherwise a
                // toast shows the limit. Tapping a selected photo removes it. For example, with
                // maxPhotos 3 and positions 1 and 4 chosen, tapping 7 adds it and a tap on 9 then
                // shows the toast.
                if (selectedPositions.size() > 0 && !selectedPositions.containsKey(position)) {
                    if (selectedPositions.size() < maxPhotos) {
                        // toggleSelection flips the cell's overlay, so the map must change with
                        // it: put after turning it on, remove after turning it off.
                        toggleSelection(view);
                        selectedPositions.put(position, position);
                    } else {
                        String maxCountMessage = String.format(getString(R.string.custom_max_count_msg), maxPhotos);
                        Toast.makeText(FacebookAlbumPhotosActivity.this,
                                maxCountMessage,
                                Toast.LENGTH_LONG).show();
                    }
                }
                else if (selectedPositions.size() > 0 && selectedPositions.containsKey(position)) {
                    toggleSelection(view);
                    selectedPositions.remove(position);
                }
                else if (selectedPositions.size() == 0) {
                    if (selectedPositions.size() < maxPhotos) {
                        toggleSelection(view);
                        selectedPositions.put(position, position);
                    } else {
                        String maxCountMessage = String.format(getString(R.string.custom_max_count_msg), maxPhotos);
                        Toast.makeText(FacebookAlbumPhotosActivity.this,
                                maxCountMessage,
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
         });
      }
      else {
         j.a(gridView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if (selectedPositions.size() > 0 && !selectedPositions.containsKey(position)) {
                  // Single-select: getDialog hides every visible overlay first, so the toggle that
                  // follows finds this cell hidden and shows it. The map is then reset to hold
                  // only this position.
                  getDialog();
                  toggleSelection(view);
                  selectedPositions.clear();
                  selectedPositions.put(position, position);
               } else if (selectedPositions.size() > 0 && selectedPositions.containsKey(position)) {
                  toggleSelection(view);
                  selectedPositions.remove(position);
               } else if (selectedPositions.size() == 0) {
                  toggleSelection(view);
                  selectedPositions.put(position, position);
               }
            }
         });
      }

      PhotoGridAdapter photoGridAdapter = new PhotoGridAdapter(this, R.layout.album_list_item, photos);
      gridView.setAdapter(photoGridAdapter);
   }

   /**
    * Uses the overlay's visibility as the selection state and flips the gradient with it. Callers
    * keep selectedPositions matching.
    */
   private void toggleSelection(View view) {
      ImageView overlayImageView = (ImageView) view.findViewById(R.id.imageView2);
      View gradientView = view.findViewById(R.id.gradient_view);
        if (overlayImageView.getVisibility() == View.VISIBLE) {
            overlayImageView.setVisibility(View.GONE);
            gradientView.setVisibility(View.GONE);
        }
        else {
            overlayImageView.setVisibility(View.VISIBLE);
            gradientView.setVisibility(View.VISIBLE);
        }
   }

   /**
    * Hides the overlay and gradient on each child currently attached to the grid. Cells off screen
    * get their state from selectedPositions when the adapter binds them again.
    */
   private void getDialog() {

      for (int nbItem = 0, count = gridView.getChildCount();nbItem < count;nbItem++) {
         View item = gridView.getChildAt(nbItem);
         ((ImageView) item.findViewById(R.id.imageView2)).setVisibility(View.GONE);
         item.findViewById(R.id.gradient_view).setVisibility(View.GONE);

      }
   }

   /**
    * Installs the toolbar as the action bar with a custom view holding the title and Done button,
    * and shows the up arrow. When no action bar is available, titleView and doneButton stay null.
    */
   private void setupCustomActionBar()
   {

      setSupportActionBar(mToolbar);

      if (getSupportActionBar() != null)
      {
         View customNav = getLayoutInflater().inflate(R.layout.actionbar_layout_facebook_album_photos,null);
         titleView = (TextView) customNav.findViewById(R.id.appbar_title);
         doneButton = (TextView) customNav.findViewById(R.id.done);
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         getSupportActionBar().setDisplayShowHomeEnabled(false);
         getSupportActionBar().setCustomView(customNav);
         getSupportActionBar().setDisplayShowTitleEnabled(false);

         getSupportActionBar().setDisplayShowCustomEnabled(true);
         saveTimestamp(getString(R.string.fb_select_photo));


         j.a(doneButton, new View.OnClickListener()
         {
            @Override
            public void onClick(View view)
            {
               // At least one selection is needed. In multi-select mode the chosen photos go back
               // in tap order under fb_photo_list, with fb_photo_multi set to 1. Otherwise the
               // first key, the only one in single-select mode, picks the photo whose id and
               // getCreatedTime value are returned. The activity's own launch intent is reused as
               // the result.
               if(selectedPositions.size() >= 1) {
                  if (AbTestManager.isMultiPhotoUploadMarch() && !overrideMulti) {
                     TrackingManager.trackView("_PHOTOUPLOAD_FB_PHOTO_SELECT");
                     // Positions index into photos, so the list must be unchanged since the photos
                     // were selected.
                     List<Integer> positions = new ArrayList<Integer>(selectedPositions.keySet());
                     ArrayList<Photo> list = new ArrayList<>();
                     for (int position:positions) {
                      list.add(photos.get(position));
                     }
                     Intent intent = getIntent();
                     intent.putExtra("fb_photo_multi",1);
                     intent.putExtra("fb_photo_list",list);
                     setResult(RESULT_OK, intent);
                     finish();
                  }
                  else {
                     TrackingManager.trackView("_PHOTOUPLOAD_FB_PHOTO_SELECT");
                     List<Integer> positions = new ArrayList<Integer>(selectedPositions.keySet());
                     Photo photo = photos.get(positions.get(0));
                     Intent intent = getIntent();
                     intent.putExtra("photoId", photo.getId());
                     intent.putExtra("photoUrl", photo.getCreatedTime());
                     setResult(RESULT_OK, intent);
                     finish();
                  }
               }
               else {
                  Toast.makeText(FacebookAlbumPhotosActivity.this, getString(R.string.facebook_no_photo_error),Toast.LENGTH_LONG).show();
               }
            }
         });//onClick
      }
   }

   @Override
   protected void onResume()
   {
      super.onResume();
   }

   @Override
   protected void onDestroy()
   {
      hideProgress();
      super.onDestroy();
   }


   @Override public void onLayoutReady()
   {

   }

   /**
    * Up returns to this activity's declared parent; any other item goes to the superclass.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {

      boolean retVal = true;
      switch (item.getItemId())
      {
         case android.R.id.home:
            NavUtils.navigateUpFromSameTask(this);
            break;

         default:
            retVal = super.onOptionsItemSelected(item);
            break;
      }

      return retVal;
   }

   @Override
   public void onBackPressed()
   {
      super.onBackPressed();
   }

   public void saveTimestamp(String message)
   {
      if (titleView != null)
         titleView.setText(message);
   }


   /**
    * The dialog is created once and reused. An exception from show is printed instead of
    * propagating.
    */
   private void showProgress()
   {
      if (progressDialog == null)
         progressDialog = createProgressDialog();
      try
      {
         progressDialog.show();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }


   /**
    * Hides and dismisses only while showing, and ignores exceptions. onDestroy calls this so the
    * dialog does not outlive the activity.
    */
   private void hideProgress()
   {
      if (progressDialog != null && progressDialog.isShowing())
      {
         try
         {
            progressDialog.hide();
            progressDialog.dismiss();
         }
         catch (Exception e)
         {
         }
      }
   }

   private Dialog createProgressDialog()
   {
      // The user can cancel the spinner with back.
      TimeoutProgressDialog dialog = new TimeoutProgressDialog(this, 3);
      dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      dialog.setCancelable(true);
      return dialog;

   }

   private static class PhotoGridViewHolder
   {
      ImageView photoView;
      ImageView overlayView;
      View gradientView;
   }

   /**
    * Cells are sized to itemWidth by itemHeight dp and load their image with Picasso. The overlay
    * shows when a cell's position is in selectedPositions.
    */
   private class PhotoGridAdapter extends ArrayAdapter<Photo>
   {
      public PhotoGridAdapter(Context context, int resourceId, List<Photo> photos)
      {
         super(context, resourceId, photos);
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent)
      {
         PhotoGridViewHolder photoGridViewHolder;
         if(convertView == null)
         {
            convertView =  LayoutInflater.from(getContext()).inflate(R.layout.photo_grid_item, null);
            photoGridViewHolder = new PhotoGridViewHolder();
            photoGridViewHolder.photoView = (ImageView)convertView.findViewById(R.id.imageView1);
            // Sizing runs only when a cell is inflated, because recycled cells keep their layout
            // params. itemWidth and itemHeight are already set by trackSessionStart before the
            // adapter exists.
            photoGridViewHolder.photoView.getLayoutParams().width = DisplayUtils.dpToPx(itemWidth);
            photoGridViewHolder.photoView.getLayoutParams().height = DisplayUtils.dpToPx(itemHeight);
            photoGridViewHolder.photoView.setLayoutParams(photoGridViewHolder.photoView.getLayoutParams());

            photoGridViewHolder.gradientView = convertView.findViewById(R.id.gradient_view);
            photoGridViewHolder.gradientView.getLayoutParams().width = DisplayUtils.dpToPx(itemWidth);
            photoGridViewHolder.gradientView.getLayoutParams().height = DisplayUtils.dpToPx(itemHeight);
            photoGridViewHolder.gradientView.setLayoutParams(photoGridViewHolder.gradientView.getLayoutParams());

            photoGridViewHolder.overlayView = (ImageView) convertView.findViewById(R.id.imageView2);
            convertView.setTag(photoGridViewHolder);
         }
         else {
               photoGridViewHolder = (PhotoGridViewHolder) convertView.getTag();
         }
         Photo photoItem = getItem( position);
         if (photoItem != null)
         {
            String photoUrl = photos.get(position).getCreatedTime();
            AppLogger.debug(TAG,"photoUrl: " + photoUrl);
            // fit and centerCrop fill the sized ImageView and crop the overflow, and noFade skips
            // the fade-in. The value loaded is the one from getCreatedTime.
            Picasso.with(getApplicationContext()).load(photoUrl).fit().centerCrop().noFade().into(photoGridViewHolder.photoView);

         }
            // Overlay state is set on every bind because cells are recycled. Without it, a reused
            // cell would keep the previous position's selection mark.
            if (!selectedPositions.containsKey(position)) {
               photoGridViewHolder.overlayView.setVisibility(View.GONE);
               photoGridViewHolder.gradientView.setVisibility(View.GONE);

            }
            else {
               photoGridViewHolder.overlayView.setVisibility(View.VISIBLE);
               photoGridViewHolder.gradientView.setVisibility(View.VISIBLE);
            }

         return convertView;
      }
   }
}
