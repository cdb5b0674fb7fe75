/*
 * Shows who viewed the user's Top Spot as a five-column grid of circular avatars, and lets the
 * user run Top Spot again or go buy more. Control runs through EventBus. onResume posts an
 * impression request while requestSent is false, and a status request every time. The impression
 * response fills the grid and the header count. The status response stores `status` and calls
 * onAppForeground, which opens TopSpotLive, updates the buy-more label, or finishes. The buy-more
 * button reads the same `status`, so it does nothing until a status response has arrived.
 */
package com.zentafen.matchlocal.flows.topspot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.ActivationInfo;
import com.zentafen.android.networklib.model.TopSpotImpression;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.session.AppEnvironment;
import com.zentafen.matchlocal.session.TopSpotImpressionStore;
import com.zentafen.matchlocal.events.TopSpotImpressionRequestEvent;
import com.zentafen.matchlocal.events.TopSpotImpressionResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStartRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStartResponseEvent;
import com.zentafen.matchlocal.events.TopSpotStatusRequestEvent;
import com.zentafen.matchlocal.events.TopSpotStatusResponseEvent;
import com.zentafen.matchlocal.flows.profile.ProfileActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.TrackingManager;
import com.zentafen.matchlocal.widget.CircleTransformation;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TopSpotPostPurchase extends MatchActivity {
  public static final String TAG = TopSpotPostPurchase.class.getSimpleName();
  private TextView howManyViews;
  private Button buyMoreButton;
  private ActivationInfo status;
  private GridView gridView;
  /**
   * Size of the last impression list received; reset to 0 when the user runs Top Spot again.
   */
  private int impressionCount;
  /**
   * Keeps onResume from re-posting the impression request on every resume; the go-again path
   * clears it.
   */
  private boolean requestSent = false;

  public static void start(Activity activity) {
    if (activity != null) {
      Intent intent = new Intent(activity, TopSpotPostPurchase.class);
      // Launched with request code 26 so the caller can match the result.
      activity.startActivityForResult(intent, 26);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewWithButterKnife(R.layout.topspot);

    if (getSupportActionBar() == null) {
      setSupportActionBar((Toolbar) findViewById(R.id.match_toolbar));
    }
    setTitle(getString(R.string.top_spot));

    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setBackgroundDrawable(new ColorDrawable( getResources().getColor(   android.R.color.transparent ) ));

    howManyViews = (TextView) findViewById(R.id.how_many_views);
    buyMoreButton = (Button) findViewById(R.id.buy_more_btn);
    gridView = (GridView) findViewById(R.id.gridview);
    // Each of the five columns gets a fifth of the screen width, e.g. 1080 px gives 216 px
    // columns.
    int screenWidth =  getResources().getDisplayMetrics().widthPixels;
    gridView.setNumColumns(5);
    gridView.setColumnWidth(screenWidth / 5);

    j.a(buyMoreButton, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // With no status yet, the tap is ignored.
          if (status != null) {
            // Credits are free plus purchased, e.g. 0 free and 2 purchased gives 2, so Top Spot is
            // restarted; clearing requestSent lets the next onResume fetch impressions again.
            if (status.getRemainingFree() + status.getRemainingPurchased() > 0) {
              impressionCount = 0;
              requestSent = false;

              TrackingManager.trackView("_TopSpotRedeemedGoAgain");

              EventBus.getDefault().post(new TopSpotStartRequestEvent());
            } else  {
              TrackingManager.trackView("_TopSpotRedeemedBuy");

              // No credits left, so the purchase screen is opened instead.
              onAppBackground();
            }
          }
        }
    });

    // Stored impressions are cleared each time the screen is created.
    TopSpotImpressionStore.clearTopSpotImpressions();

    TrackingManager.trackAction("_TopSpotRedeemedPV");
  }

  private void setBuyMoreLabel(int count)
  {
    if (count > 0) {
      // The resource is a format string taking the count; concatenating with "" turns the
      // CharSequence into a plain String before formatting.
      buyMoreButton.setText(String.format("" + getResources().getText(R.string.topspot_buy_more_n_left_v1), count));
    } else {
      buyMoreButton.setText("" + getResources().getText(R.string.topspot_buy_more_zero_left_v2));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Progress stays visible until the impression response arrives, which hides it whether or not
    // it succeeded.
    if (!requestSent) {
      requestSent = true;
      setProgressVisible(true);
      EventBus.getDefault().post(new TopSpotImpressionRequestEvent(true));
    }

    // Status is refreshed on every resume, so the label and the running check stay current after
    // returning from other screens.
    EventBus.getDefault().post(new TopSpotStatusRequestEvent());
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  private void showViewCount(int count) {
    String howMany;

    // Zero gets its own string; other counts pick a plural form and are also passed as the format
    // argument.
    if (count == 0) {
      howMany = getResources().getString(R.string.top_spot_list_header_view_results_zero_v1);
    } else {
      howMany = getResources().getQuantityString(R.plurals.numberOfPeoplePast_v1, count, count);
    }

    howManyViews.setText(howMany);
  }

  /**
   * Tracks a view with the page code and the tapped user's encrypted id, then opens that user's
   * profile.
   */
  public void saveTimestamp(String encryptedId) {
    TrackingManager.trackViewWithPageCode("_TopSpotPostPurchaseScreen_ProfileScreen", encryptedId);

    ProfileActivity.startProfileByEncryptedId(this, encryptedId);
  }

  /**
   * Acts only once a status with an activation is known. A running activation switches to
   * TopSpotLive. A purchasable one shows the remaining-credit label. Any other state shows a toast
   * and closes the screen.
   */
  public void onAppForeground() {
    if (status != null && status.getMostRecentActivation() != null)  {
      if (status.getMostRecentActivation().isRunning()) {
        startActivity(new Intent(this, TopSpotLive.class));
        finish();
      }
      else if (status.getMostRecentActivation().isPurchasable()) {
        int statusCount = status.getRemainingPurchased() + status.getRemainingFree();

        setBuyMoreLabel(statusCount);

        AppLogger.error(TAG, "got back status... " + statusCount);
      } else {
        Toast.makeText(this, "TopSpot not active within 24 Hours", Toast.LENGTH_SHORT).show();
        finish();
      }
    }
  }

  /**
   * Opens the purchase screen with over24hours taken from the activation's purchasable flag, or
   * false when no activation is known. With false, back on that screen returns result 657 and
   * finishes it.
   */
  void onAppBackground() {

    if (status != null && status.getMostRecentActivation() != null)  {
      TopSpotPurchaseView.start(this, status.getMostRecentActivation().isPurchasable());
    } else {
      TopSpotPurchaseView.start(this, false);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only result 13 is acted on: a start request is posted, this screen reports 27 to its caller
    // and closes.
    if (resultCode == 13) {
      EventBus.getDefault().post(new TopSpotStartRequestEvent());
      setResult(27);
      finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(TopSpotStartResponseEvent responseEvent) {
    AppLogger.error(TAG, "onEventMainThread(TopSpotStartResponseEvent");

    // Only a successful start whose activation is already running switches to the live screen;
    // otherwise this screen stays as is.
    if (responseEvent.isSuccessful() && responseEvent.getStartResult() != null) {
      if (responseEvent.getStartResult().getMostRecentActivation().isRunning()) {
        startActivity(new Intent(this, TopSpotLive.class));
        finish();
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(TopSpotStatusResponseEvent responseEvent) {
    AppLogger.error(TAG, "onEventMainThread(TopSpotStatusResponseEvent responseEvent)");

    // A failed or empty status response leaves the previous status in place.
    if (responseEvent.isSuccessful() && responseEvent.getStatusResult() != null) {
      status = responseEvent.getStatusResult();
      onAppForeground();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(TopSpotImpressionResponseEvent responseEvent) {
    AppLogger.error(TAG, "onEvent (TopSpotImpressionResponseEvent 111111111, impResult=" + responseEvent.getImpressions());

    setProgressVisible(false);

    if (responseEvent.isSuccessful() && responseEvent.getRequestEvent() != null && responseEvent.getRequestEvent() instanceof TopSpotImpressionRequestEvent) {
      // A null list counts as zero. The last known count is saved only when it is positive and the
      // activation id is known, so a zero result never overwrites a saved count.
      impressionCount = responseEvent.getImpressions() != null ? responseEvent.getImpressions().size() : 0;
      if (status != null && status.getMostRecentActivation() != null  && status.getMostRecentActivation().getId() != null  && impressionCount > 0) {
        AppPreferences.setTopSpotLastKnownCount(status.getMostRecentActivation().getId(), impressionCount);
      }

      showViewCount(impressionCount);

      // A null list leaves whatever adapter the grid already had.
      if (responseEvent.getImpressions() != null) {
        ImpressionAdapter adapter = new ImpressionAdapter(getApplicationContext(), responseEvent.getImpressions());
        gridView.setAdapter(adapter);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    
      // The toolbar up arrow behaves like the back key.
      if (item.getItemId() == android.R.id.home) {
        onBackPressed();

        return true;
      }
    

    return super.onOptionsItemSelected(item);
  }



  /**
   * Binds each impression to a grid cell showing that viewer's photo, cropped to a circle.
   */
  public class ImpressionAdapter extends ArrayAdapter<TopSpotImpression> {
    /**
     * Built only on regional sites and used as the error fallback there; on other sites it stays
     * null.
     */
    RoundedBitmapDrawable defaultAvatar;

    public ImpressionAdapter(Context context, List<TopSpotImpression> impressions) {
      super(context, R.layout.topspot_item, impressions);

      if (FeatureToggle.isAnyRegionalSite()) {
        defaultAvatar = RoundedBitmapDrawableFactory.create(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_avatar));
        defaultAvatar.setCircular(true);
      }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      final TopSpotImpression impression = getItem(position);

      if (convertView == null) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(getContext().LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.topspot_item, null);
      }

      // The holder is stored in the view's tag on first use, so a recycled cell skips
      // findViewById.
      ViewHolder holder = null;
      if (convertView.getTag() != null) {
        holder = (ViewHolder)convertView.getTag();
      } else {
        holder = new ViewHolder();
        convertView.setTag(holder);
        holder.avatarView = (ImageView) convertView.findViewById(com.facebook.stetho.R.id.image);
      }

      holder.position = position;

      Drawable defaultPhotoDrawable = null;
      int defaultDrawableId = R.drawable.circle;
      if (FeatureToggle.isAnyRegionalSite()) {
        try {
          // Loads the local avatar synchronously as a circle; if that throws, the precomputed
          // defaultAvatar is used.
          Bitmap bmp = Picasso.with(getApplicationContext()).load(R.drawable.ic_avatar).fit().centerCrop().noFade().transform(new CircleTransformation()).get();
          defaultPhotoDrawable = new BitmapDrawable(getResources(), bmp);
        }
        catch (Exception ex) {
          defaultPhotoDrawable = defaultAvatar;
        }
      } else {
        defaultPhotoDrawable =    android.support.v4.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.circle, null);
      }

      // A non-zero environment overrides both the placeholder and the error drawable chosen above.
      if (AppEnvironment.getEnvironment() != 0) {
        defaultDrawableId = R.drawable.m_heart_white;
        defaultPhotoDrawable = android.support.v4.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.image_alert_rejected, null);
      }

      // On regional sites a silhouette photo URL is swapped for the local avatar, and that branch
      // sets no error drawable.
      if (FeatureToggle.isAnyRegionalSite() && impression.getPhotoUrl().contains("silhouettes/silhouette")) {
        Picasso.with(getApplicationContext())
            .load(R.drawable.ic_avatar)
            .placeholder(defaultDrawableId)
            .fit()
            .centerCrop()
            .noFade()
            .transform(new CircleTransformation())
            .into(holder.avatarView);
      } else {
        Picasso.with(getApplicationContext())
            .load(impression.getPhotoUrl())
            .placeholder(defaultDrawableId)
            .error(defaultPhotoDrawable)
            .fit()
            .centerCrop()
            .noFade()
            .transform(new CircleTransformation())
            .into(holder.avatarView);
      }

      // A new listener is built on every getView call, so a recycled cell always opens the profile
      // of the impression now at its position.
      j.a(holder.avatarView, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          saveTimestamp(impression.getEncryptedUserId());
        }
      });




      return convertView;
    }
  }

  /**
   * Row state kept in each cell view's tag.
   */
  private static class ViewHolder {
    ImageView avatarView;
    int position;
  }
}
