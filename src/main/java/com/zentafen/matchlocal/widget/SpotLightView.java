/*
 * Shows a three-column grid of spotlight profiles that it requests over the default EventBus. The
 * constructor reads a request id and a count from XML and rejects missing or zero values. When
 * inflation finishes, the view sets up the grid and posts a SpotlightRequestEvent. While attached,
 * it listens for SpotlightResponseEvent and replaces its adapter when a matching response carries
 * profiles. A clicked profile goes to the listener set through setSpotlightItemClickListener.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.SpotlightProfile;
import com.zentafen.matchlocal.events.SpotlightRequestEvent;
import com.zentafen.matchlocal.events.SpotlightResponseEvent;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpotLightView extends RecyclerView
{
   private final int requestId;
   private final int count;
   private OnSpotlightItemClickListener itemClickListener;

   public SpotLightView(Context context, AttributeSet attrs)
   {
      this(context, attrs, 0);
   }

   public SpotLightView(Context context, AttributeSet attrs, int defStyleAttr)
   {
      super(context, attrs, defStyleAttr);

      TypedArray styledAttributes = context.obtainStyledAttributes(attrs, com.zentafen.matchlocal.R.styleable.SpotLightView, defStyleAttr, 0);

      // Reads attribute indices 1 and 0 of the SpotLightView styleable. The defaults -1 and 0 mark
      // a missing value and are checked just below.
      requestId = styledAttributes.getInteger(1, -1);
      count = styledAttributes.getInteger(0, 0);

      styledAttributes.recycle();

      if (requestId == -1 || count == 0)
      {
         throw new InvalidParameterException("Must provide a valid requestID & count");
      }
   }

   @Override
   protected void onFinishInflate()
   {
      super.onFinishInflate();

      // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
      // change.
      setHasFixedSize(true);
      setLayoutManager(new GridLayoutManager(getContext(), 3));

      EventBus.getDefault().post(new SpotlightRequestEvent(count, requestId));
   }

   @Override
   protected void onAttachedToWindow()
   {
      super.onAttachedToWindow();
      // Register and unregister are paired with attach and detach, so a detached view receives no
      // responses.
      EventBus.getDefault().register(this);
   }

   @Override
   protected void onDetachedFromWindow()
   {
      super.onDetachedFromWindow();
      EventBus.getDefault().unregister(this);
   }

   /**
    * POSTING delivers on the thread that posted the response, so setAdapter runs on that thread.
    */
   @Subscribe(threadMode = ThreadMode.POSTING)
   public void onMessageEvent(SpotlightResponseEvent spotlightResponseEvent)
   {
      // A response is accepted only when its getRequestedCount value equals this view's requestId,
      // so views with other ids ignore it. A null profile list is ignored, and the previous
      // adapter stays.
      if (spotlightResponseEvent != null && spotlightResponseEvent.getRequestedCount() == requestId && spotlightResponseEvent.getProfiles() != null)
      {
         setAdapter(new SpotlightAdapter(spotlightResponseEvent.getProfiles()));
      }
   }

   public void setSpotlightItemClickListener(OnSpotlightItemClickListener listener)
   {
      itemClickListener = listener;
   }

   class SpotlightAdapter extends Adapter<SpotlightAdapter.ViewHolder>
   {

      private List<SpotlightProfile> profiles = new ArrayList<>();

      SpotlightAdapter(List<SpotlightProfile> profiles)
      {
         // The profiles are copied into the adapter's own list, so later changes to the event's
         // list do not reach the grid.
         this.profiles.addAll(profiles);
      }

      @Override
      public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
      {
         View v = LayoutInflater.from(getContext()).inflate(R.layout.spot_light_item, parent, false);
         return new ViewHolder(v);
      }

      @Override
      public void onBindViewHolder(ViewHolder holder, int position)
      {
         holder.bindProfile();
      }

      @Override
      public int getItemCount()
      {
         return profiles.size();
      }

      class ViewHolder extends RecyclerView.ViewHolder
      {

         @BindView(R.id.userName)
         TextView userName;
         @BindView(R.id.picture)
         ImageView userPic;
         @BindView(R.id.online_status)
         ImageView onlineStatus;
         @BindView(R.id.ageLocSummary)
         TextView ageLocSummary;

         public ViewHolder(View view)
         {
            super(view);
            ButterKnife.bind(this, view);
         }

         @OnClick(R.id.spotLightCard)
         void onItemClicked()
         {
            // getAdapterPosition returns -1 when the holder has no position, for instance during a
            // pending update. The range check drops such clicks.
            int currentPosition = getAdapterPosition();

            if (itemClickListener != null && currentPosition >= 0 && profiles != null && currentPosition < profiles.size())
            {
               itemClickListener.onItemClick(profiles.get(currentPosition));
            }
         }

         void bindProfile()
         {
            // The position is read from the holder rather than passed in. An out-of-range position
            // leaves the cell showing whatever it held before.
            int currentPosition = getAdapterPosition();

            if (currentPosition >= 0 && profiles != null && currentPosition < profiles.size())
            {
               SpotlightProfile currentProfile = profiles.get(currentPosition);

               userName.setText(currentProfile.getHandle());
               // The string label_short_about_brief2 receives the age and the location as its two
               // format arguments.
               ageLocSummary.setText(getContext().getString(R.string.label_short_about_brief2, currentProfile.getAge(), currentProfile.getLocation()));
               updateOnlineStatus(onlineStatus, currentProfile.getDaysAgo());
               if (userPic != null)
               {
                  String imageUrl = profiles.get(currentPosition).getImageUrl();
                  loadPicture(userPic, imageUrl);

               }
            }
         }
      }

      private void updateOnlineStatus(ImageView onlineStatus, String daysAgoDesc)
      {
         // The exact getDaysAgo text picks the badge. The first three phrases show the online
         // icon, and the 3- and 5-day phrases show the was-active icon. Any other value, including
         // null, hides the badge.
         if ("Online now!".equals(daysAgoDesc) || "Active within 1 hour".equals(daysAgoDesc) || "Active within 24 hours".equals(daysAgoDesc))
         {
            onlineStatus.setVisibility(VISIBLE);
            onlineStatus.setImageResource(R.drawable.ic_generic_online);
         }
         else if ("Active within 3 days".equals(daysAgoDesc) || "Active within 5 days".equals(daysAgoDesc))
         {
            onlineStatus.setVisibility(VISIBLE);
            onlineStatus.setImageResource(R.drawable.ic_generic_was_active);
         }
         else
         {
            onlineStatus.setVisibility(GONE);
         }
      }

      /**
       * An empty or null value loads the avatar drawable. A value containing http is loaded as
       * given. Any other value, such as abc.jpg, goes through ImageUtils.toPictureUrl first.
       */
      private void loadPicture(ImageView pictureFrame, String imageUrl)
      {
         if (TextUtils.isEmpty(imageUrl))
         {
            Picasso.with(getContext())
                   .load(R.drawable.ic_avatar)
                   .into(pictureFrame);
         }
         else if (imageUrl.contains("http"))
         { // If it's already an URL
            Picasso.with(getContext())
                   .load(imageUrl)
                   .into(pictureFrame);
         }
         else
         {
            Picasso.with(getContext())
                   .load(ImageUtils.toPictureUrl(imageUrl))
                   .into(pictureFrame);
         }
      }
   }

   /**
    * Receives the profile at the clicked cell's adapter position.
    */
   public interface OnSpotlightItemClickListener
   {
      void onItemClick(SpotlightProfile selectedProfile);
   }
}
