/*
 * Shows one gallery photo with its caption, like and comment counts, and actions that depend on
 * whether the viewer owns the profile. newInstance packs the photo and profile into arguments,
 * onCreate reads them back and computes isOwner, and updateViews renders everything from the photo
 * object. Owners get an overflow menu to set a primary photo, manage the caption and delete the
 * photo, while other viewers get a comment bar and a like button. Server-facing actions go out
 * through PhotoActionListener, set with setCallback. Caption edits come back from
 * PhotoCaptionDialogFragment through CaptionCallback, which updates the photo in memory,
 * re-renders it and then notifies the listener.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentafen.android.networklib.model.Photo;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.AddOrEditPhotoCaptionRequestEvent;
import com.zentafen.matchlocal.events.DeletePhotoCaptionRequestEvent;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.flows.landing.NavDestination;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.AnswerUtils;
import com.zentafen.matchlocal.util.DialogUtils;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.util.KeyboardUtil;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class PhotoFragment extends MatchFragment implements PhotoCaptionDialogFragment.CaptionCallback
{
    public static final String TAG = PhotoFragment.class.getSimpleName();

    /**
     * Optional; each use is null-checked, and the action is skipped or only logged when it is
     * missing.
     */
    private PhotoActionListener callback;
    private Photo photo;
    private ProfileData profile;
    /**
     * True only when a current user exists, a profile was given and the current user's encrypted
     * id equals the profile's user id; it is set once in onCreate.
     */
    private boolean isOwner;

    @BindView(R.id.gallery_image)
    ImageView mPhotoImageView;
    @BindView(R.id.photo_overflow_icon)
    ImageButton mOverflowIcon;
    @BindView(R.id.add_caption_container)
    View mCaptionsContainer;
    @BindView(R.id.text_caption)
    TextView mCaptionText;
    @BindView(R.id.text_layout_likes)
    TextView mLikesText;
    @BindView(R.id.icon_likes)
    ImageButton mLikesImage;
    @BindView(R.id.text_layout_comments)
    TextView mCommentsText;
    @BindView(R.id.icon_comments)
    ImageButton mCommentsImage;
    @BindView(R.id.layout_gallery_text_bar)
    View mGalleryTextBar;
    @BindView(R.id.gallery_comment_text)
    EditText mGalleryCommentEditText;
    @BindView(R.id.gallery_comment_send_button)
    Button mGalleryCommentSend;
    @BindView(R.id.upload_progress_bar)
    View mGalleryPhotoPending;

    /**
     * Both values travel as Serializable arguments, so a recreated fragment reads them back in
     * onCreate without this factory.
     */
    public static PhotoFragment newInstance(Photo photo, ProfileData profile)
    {
        PhotoFragment fragment = new PhotoFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("PHOTO", photo);
        arguments.putSerializable("PROFILE", profile);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setCallback(PhotoActionListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        photo = (Photo) getArguments().getSerializable("PHOTO");
        profile = (ProfileData) getArguments().getSerializable("PROFILE");
        isOwner = (CurrentUser.getCurrentUser() != null) && (profile != null) && AnswerUtils.equalsNullSafe(CurrentUser.getCurrentUser().getEncryptedUserId(), profile.getUserId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // updateViews touches the bound views, so it must run after inflation.
        View root = inflateView(inflater, container, R.layout.fragment_photo);
        updateViews();
        return root;
    }

    private void updateViews()
    {
        // Owners see the overflow menu and comments icon; non-owners see the comment bar instead.
        mOverflowIcon.setVisibility(isOwner ? View.VISIBLE : View.GONE);

        mCommentsImage.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        mGalleryTextBar.setVisibility(isOwner ? View.GONE : View.VISIBLE);

        mGalleryCommentEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String text = "" + mGalleryCommentEditText.getText();
                String tString = text.trim();
                // Toggles only when the state actually changes; example: " hi " trims to "hi" and
                // enables Send, while "   " disables it.
                if (tString.length() > 0 && !mGalleryCommentSend.isEnabled())
                {
                    mGalleryCommentSend.setEnabled(true);
                }
                else if (tString.length() == 0 && mGalleryCommentSend.isEnabled())
                {
                    mGalleryCommentSend.setEnabled(false);
                }
            }
        });

        // A missing caption object is treated as empty text, like the null-checked paths below.
        String caption = (photo.getPhotoCaption() != null) ? photo.getPhotoCaption().getText() : null;
        if (!TextUtils.isEmpty(caption))
        {
            mCaptionText.setText(caption);
            mCaptionsContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            mCaptionsContainer.setVisibility(View.GONE);
        }

        mLikesText.setText("" + photo.getLikesCount());
        // INVISIBLE rather than GONE keeps the layout space when the count is 0.
        mLikesText.setVisibility(photo.getLikesCount() > 0 ? View.VISIBLE : View.INVISIBLE);

        mCommentsImage.setImageResource(isOwner ? R.drawable.pg_message_off : R.drawable.pg_message_off_plus);
        mCommentsText.setText("" + photo.getCommentsCount());
        mCommentsText.setVisibility(photo.getCommentsCount() > 0 ? View.VISIBLE : View.INVISIBLE);

        // The filled heart shows only to a non-owner who already liked the photo; owners always
        // see the outline.
        mLikesImage.setImageResource((!isOwner && photo.isLikedByUser())
                ? R.drawable.ic_profile_like_selected_24dp
                : R.drawable.ic_profile_like_24dp);

        mGalleryPhotoPending.setVisibility(!photo.isApproved() ? View.VISIBLE : View.GONE);

        // An unapproved photo is loaded only when its numeric user id matches the current user's;
        // others see just the pending indicator.
        if (photo.isApproved() || (photo.getUserId() == CurrentUser.getCurrentUserId()))
        {
            Picasso.with(getActivity().getApplicationContext())
                    .load(ImageUtils.toPictureUrl(photo.getPhotoUrl()))
                    .into(mPhotoImageView);
        }
    }

    @OnClick(R.id.icon_likes)
    public void onLikesClicked()
    {
        AppLogger.debug(TAG, "onLikesClicked");

        // An already-liked photo ignores the tap; there is no unlike path here.
        if (!photo.isLikedByUser())
        {
            // For the owner the tap leaves this screen: landing is started and the likes
            // notifications destination is posted on the event bus.
            if (isOwner)
            {
                launchLanding();
                // open the likes notifications after a short delay
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        EventBus.getDefault().post(new NavDestination("NOTIFICATIONS_LIKES"));
                    }
                }, 100);
            }
            else
            {
                if (callback != null)
                {
                    // The icon switches to liked right away, before the listener reports any
                    // result.
                    mLikesImage.setImageResource(R.drawable.ic_profile_like_selected_24dp);
                    callback.onLikeRequested(photo);

                    // If AppPreferences.isPhotoUploadAllowed() returns false, the missing-photo
                    // dialog is shown after the like is sent.
                    if (!AppPreferences.isPhotoUploadAllowed())
                    {
                        DialogUtils.showMissingPhotoDialog(getContext());
                    }
                }
            }
        }
    }

    private void launchLanding()
    {
        Intent landingIntent = new Intent();
        landingIntent.setClass(getActivity(), LandingActivity.class);
        landingIntent.putExtra("LAUNCHED_INTERNALLY", true);
        landingIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The current activity is finished before landing starts; SINGLE_TOP reuses a landing
        // instance already on top, and LAUNCHED_INTERNALLY is set true for it to read.
        getActivity().finish();
        startActivity(landingIntent);
    }

    @OnClick(R.id.gallery_comment_send_button)
    public void onGalleryCommentSendClicked()
    {
        TrackingManager.trackView("_Gallery_MessageSendClicked");
        AppLogger.debug(TAG, "onGalleryCommentSendClicked");

        if (callback != null)
        {
            // The comment is sent untrimmed, addressed by the profile's user id and the photo's
            // image id; the field is then cleared, Send is disabled and the keyboard is hidden.
            String comment = mGalleryCommentEditText.getText().toString();
            long userId = photo.getUserId();
            String photoImageId = photo.getPhotoImageId();
            callback.onCommentSent(profile.getUserId(), photoImageId, comment);
            mGalleryCommentEditText.setText("");
            mGalleryCommentSend.setEnabled(false);
            KeyboardUtil.hide(getActivity());
        }
        else
        {
            AppLogger.info(TAG, "onGalleryCommentSendClicked - ignored since callback is null");
        }
    }

    @OnClick(R.id.icon_comments)
    public void onCommentsClicked()
    {
        AppLogger.debug(TAG, "onCommentsClicked");

        launchLanding();
        // open the messages screen after a short delay
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                EventBus.getDefault().post(new NavDestination("MESSAGES"));
            }
        }, 100);

    }

    @OnClick(R.id.photo_overflow_icon)
    public void onOverflowClicked()
    {
        PopupMenu popupMenu = new PopupMenu(getActivity(), mOverflowIcon);

        // With no stored profile this stays empty, so any primary-capable photo offers the option.
        // getImageUrl() must not be null.
        String currentPhotoUrl = "";
        if (AppPreferences.getCurrentUserProfile() != null)
        {
            currentPhotoUrl = AppPreferences.getCurrentUserProfile().getImageUrl();
        }

        // Set as primary (id 0) appears only for a primary-capable photo whose URL differs from
        // the stored profile image URL.
        if (photo.isPrimaryCapable()
                && !photo.getPhotoUrl().equals(currentPhotoUrl))
        {
            popupMenu.getMenu().add(R.id.group_photo_menu_items, 0, 0, getString(R.string.set_as_primary));
        }

        // Delete caption (id 3) needs a non-empty caption whose status is not "Rejected"; delete
        // photo (id 4) needs an approved photo.
        if (photo.getPhotoCaption() != null
                && !TextUtils.isEmpty(photo.getPhotoCaption().getText())
                && !photo.getPhotoCaption().getStatus().equals("Rejected"))
        {
            popupMenu.getMenu().add(R.id.group_photo_menu_items, 3, 0, getString(R.string.delete_caption));
        }

        if (photo.isApproved())
        {
            popupMenu.getMenu().add(R.id.group_photo_menu_items, 4, 0, getString(R.string.delete_this_photo));
        }

        // Items from the menu resource are added after the coded ones, into the same menu.
        popupMenu.getMenuInflater().inflate(R.menu.photo_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem)
            {
                // Every click returns true, so the menu treats each item as handled whether or not
                // it matched a case.
                switch (menuItem.getItemId())
                {
                    case 0:
                        if (callback != null)
                        {
                            callback.onSetPrimary(photo);
                        }
                        break;
                    case 1:
                        // Adding or editing a caption is blocked with a toast until the photo is
                        // approved.
                        if (!photo.isApproved())
                        {
                            Toast.makeText(getActivity(), getString(R.string.pg_edit_caption_too_soon_v1), Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            AppLogger.debug(TAG, "add caption");
                            showCaptionDialog();
                        }
                        break;
                    case 2:
                        if (!photo.isApproved())
                        {
                            Toast.makeText(getActivity(), getString(R.string.pg_edit_caption_too_soon_v1), Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            AppLogger.debug(TAG, "edit caption");
                            showCaptionDialog();
                        }
                        break;
                    case 3:
                        if (!photo.isApproved())
                        {
                            Toast.makeText(getActivity(), getResources().getString(R.string.pg_delete_caption_too_soon_v1), Toast.LENGTH_SHORT
                            ).show();
                        }
                        else
                        {
                            // Deletion waits for confirmation; Cancel passes a null listener,
                            // which just closes the dialog.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(getString(R.string.delete))
                                    .setMessage(getString(R.string.this_caption_will_be_deleted))
                                    .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            deleteCaption();
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.cancel), null)
                                    .show();
                        }
                        break;
                    case 4:

                        // Confirms before asking the listener to delete the photo; the coded item
                        // with this id is added only for approved photos.
                        new AlertDialog.Builder(getActivity())
                                .setTitle(getString(R.string.delete))
                                .setMessage(getString(R.string.this_photo_and_its_caption_if_any_will_be_deleted))
                                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        if (callback != null)
                                        {
                                            callback.onPhotoDeleteRequested(photo);
                                        }
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancel), null)
                                .show();

                    default:
                        break;
                }
                return true;
            }
        });

        popupMenu.show();
    }

    public interface PhotoActionListener
    {
        void onSetPrimary(Photo photo);

        void onCaptionRequested(AddOrEditPhotoCaptionRequestEvent addOrEditPhotoCaptionEvent);

        void onCaptionDeleteRequested(DeletePhotoCaptionRequestEvent deletePhotoCaptionEvent);

        void onCommentSent(String userId, String photoId, String comment);

        void onPhotoDeleteRequested(Photo photo); // this deletes the entire photo

        void onLikeRequested(Photo photo);
    }

    private void showCaptionDialog()
    {
        // The dialog always gets a non-null, trimmed string, which its onCreateDialog needs for
        // setSelection.
        String caption = "";
        if ((photo.getPhotoCaption() != null) && (photo.getPhotoCaption().getText() != null))
        {
            caption = photo.getPhotoCaption().getText().trim();
        }
        AppLogger.debug(TAG, "showCaptionDialog: " + caption);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        PhotoCaptionDialogFragment captionDialog = new PhotoCaptionDialogFragment();
        captionDialog.setCallbackAndCaption(this, caption);
        captionDialog.show(fragmentManager, PhotoCaptionDialogFragment.class.getSimpleName());
    }

    @Override
    public void onCaptionCleared()
    {
        deleteCaption();
    }

    @Override
    public void onCaptionSubmitted(String caption)
    {
        AppLogger.debug(TAG, "addOrEditPhotoCaption: " + caption);
        // The in-memory caption changes only when a caption object exists; the listener is
        // notified either way, with the photo's user id and photo id.
        if(photo.getPhotoCaption() != null)
        {
            photo.getPhotoCaption().setText(caption);
            updateViews();
        }
        if (callback != null)
        {
            callback.onCaptionRequested(new AddOrEditPhotoCaptionRequestEvent(photo.getUserId(), photo.getPhotoId(), caption));
        }
    }

    private void deleteCaption()
    {
        AppLogger.debug(TAG, "deletePhotoCaption");
        if(photo.getPhotoCaption() != null)
        {
            // Setting the text to "" makes updateViews hide the caption container, since
            // TextUtils.isEmpty treats it as empty.
            photo.getPhotoCaption().setText("");
            updateViews();
        }
        if (callback != null)
        {
            // The delete request carries only the photo id.
            callback.onCaptionDeleteRequested(new DeletePhotoCaptionRequestEvent(photo.getPhotoId()));
        }
    }
}
