/*
 * Toolbar for a profile header that finds three child views once inflation finishes, then toggles
 * their visibility and its own background on request. The show and hide methods depend on those
 * lookups, so they must run after onFinishInflate. An id that is not found leaves its field null.
 */
package com.zentafen.matchlocal.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.matchlatam.femmeapp.R;

public class ProfileToolbar extends Toolbar
{
   private View headerTextLayout;
   private View headerThumbnail;
   private View moreLikeThisTitle;

   public ProfileToolbar(Context context)
   {
      super(context);
   }

   public ProfileToolbar(Context context, AttributeSet attrs)
   {
      super(context, attrs);
   }

   public ProfileToolbar(Context context, AttributeSet attrs, int defStyleAttr)
   {
      super(context, attrs, defStyleAttr);
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();

      headerTextLayout = findViewById(R.id.profile_header_text_layout);
      headerThumbnail = findViewById(R.id.profileHeaderThumbnail);
      moreLikeThisTitle = findViewById(R.id.profile_header_more_like_this_title);
   }

   public void showHeaderText() {
      headerTextLayout.setVisibility(VISIBLE);
   }

   public void hideHeaderText() {
      headerTextLayout.setVisibility(INVISIBLE);
   }

   public void showThumbnail() {
      headerThumbnail.setVisibility(VISIBLE);
   }

   public void hideThumbnail() {
      headerThumbnail.setVisibility(INVISIBLE);
   }

   public void showMoreLikeThisTitle() {
      moreLikeThisTitle.setVisibility(VISIBLE);
   }

   /**
    * GONE, unlike the INVISIBLE used for the header text and thumbnail, also frees the title's
    * space in the layout.
    */
   public void hideMoreLikeThisTitle() {
      moreLikeThisTitle.setVisibility(GONE);
   }

   public void setTransparentBackground() {
      setBackgroundResource(R.color.transparent);
   }

   public void setPrimaryDarkBackground() {
      setBackgroundResource(R.color.primaryDark);
   }
}
