/*
 * Connects a voicemail row holder to the views in its inflated row. Each required view is looked
 * up by id in the root view, cast to the holder field's type and stored on the holder, and five of
 * them also get a click listener that forwards to a holder method. ButterKnife.bind(this,
 * itemView) in the holder's constructor reaches this class by its name. The parent binding
 * receives the same holder and root view before any of this runs.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

public class MTalkVoicemailListAdapter$MTalkVoicemailListHolder_ViewBinding
  extends MTalkViewHolder_ViewBinding
{
  /**
   * Holder whose fields this constructor fills; the click listeners below capture the final target
   * parameter, not this field.
   */
  private MTalkVoicemailListAdapter.MTalkVoicemailListHolder holderTarget;
  /**
   * Each of these four View fields holds the same object that was cast into the matching holder
   * field and given a click listener.
   */
  private View mainLayoutView;
  private View profileImageView;
  private View callbackView;
  private View deleteView;
  private View playbackView;

  public MTalkVoicemailListAdapter$MTalkVoicemailListHolder_ViewBinding(final MTalkVoicemailListAdapter.MTalkVoicemailListHolder target, View source)
  {
    super(target, source);
    this.holderTarget = target;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the row
    // or the view has another type, so a layout that drops any of these ids fails when the holder
    // is created.
    target.mUserListItemBackground = Utils.findRequiredViewAsType(source, R.id.user_list_item_background, "field 'mUserListItemBackground'", LinearLayout.class);
    // For clickable views the lookup and the cast are split so the uncast View can be kept and
    // wired to a listener; the description names both the field and the handler for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.mainLayout, "field 'mMainLayout' and method 'onBackgroundClicked'");
    target.mMainLayout = Utils.castView(view, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
    this.mainLayoutView = view;
    // DebouncingOnClickListener passes accepted clicks to doClick, which forwards the clicked view
    // to the holder; the holder reads that view's tag, set during binding to the row position.
    j.a(this.mainLayoutView, new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onBackgroundClicked(clickedView);
      }
    });
    target.mIsNewIndicater = Utils.findRequiredView(source, R.id.is_new, "field 'mIsNewIndicater'");
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'mProfileImage' and method 'onProfileImageClicked'");
    target.mProfileImage = Utils.castView(view, R.id.profile_image, "field 'mProfileImage'", CircleImageView.class);
    this.profileImageView = view;
    // onProfileImageClicked reads the clicked view's tag, which binding sets to the voicemail's
    // user id.
    j.a(this.profileImageView, new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onProfileImageClicked(clickedView);
      }
    });
    target.mHandle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'mHandle'", TextView.class);
    target.mAgeLocation = Utils.findRequiredViewAsType(source, R.id.date_or_age_location, "field 'mAgeLocation'", TextView.class);
    target.mDayOrDate = Utils.findRequiredViewAsType(source, R.id.day_or_date, "field 'mDayOrDate'", TextView.class);
    target.mElapsedTime = Utils.findRequiredViewAsType(source, R.id.elapsed_time, "field 'mElapsedTime'", TextView.class);
    target.mPlaybackControls = Utils.findRequiredViewAsType(source, R.id.playback_controls, "field 'mPlaybackControls'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vmailCallBack, "field 'mVmailCallback' and method 'onCallBackButtonClicked'");
    target.mVmailCallback = Utils.castView(view, R.id.vmailCallBack, "field 'mVmailCallback'", TextView.class);
    this.callbackView = view;
    // The callback and delete handlers take no arguments, so the clicked view is dropped here;
    // they use the holder's stored position instead.
    j.a(this.callbackView, new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onCallBackButtonClicked();
      }
    });
    target.mVmailCurrentTime = Utils.findRequiredViewAsType(source, R.id.vmailCurrentTime, "field 'mVmailCurrentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vmailDelete, "field 'mVmailDelete' and method 'onDeleteClicked'");
    target.mVmailDelete = Utils.castView(view, R.id.vmailDelete, "field 'mVmailDelete'", TextView.class);
    this.deleteView = view;
    j.a(this.deleteView, new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vmailPlayControls, "field 'mVmailPlayControls' and method 'onPlaybackVoicemailClicked'");
    target.mVmailPlayControls = Utils.castView(view, R.id.vmailPlayControls, "field 'mVmailPlayControls'", ImageView.class);
    this.playbackView = view;
    // The play button's tag carries the voicemail id and audio URL, so the clicked view is passed
    // through to the handler.
    j.a(this.playbackView, new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onPlaybackVoicemailClicked(clickedView);
      }
    });
    target.mVmailSoundStatus = Utils.findRequiredViewAsType(source, R.id.vmailSoundStatus, "field 'mVmailSoundStatus'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.vmailSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.mVmailTimeLeft = Utils.findRequiredViewAsType(source, R.id.vmailTimeLeft, "field 'mVmailTimeLeft'", TextView.class);
    target.mPlayerControlLayout = Utils.findRequiredViewAsType(source, R.id.playerControlLayout, "field 'mPlayerControlLayout'", LinearLayout.class);
  }
}
