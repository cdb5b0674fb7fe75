/*
 * Lets the user pick one canned message template and send it to a target user. onCreate reads the
 * target's numeric id or encrypted id from the intent extras and posts a ProfileRequestEvent. It
 * then builds the template adapter from cached templates with the current user's handle, and binds
 * the layout. The ProfileResponseEvent subscriber fills the header from the first returned profile
 * and supplies the numeric id when only the encrypted one was given. Tapping a row marks it
 * selected; submit posts a CommunicationBulkSendRequestEvent with the chosen text, then goes back.
 */
package com.zentafen.matchlocal.flows.communication.latam;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.android.networklib.model.EmailTemplate;
import com.zentafen.android.networklib.model.Profile;
import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.model.response.ProfileListResponse;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.CommunicationBulkSendRequestEvent;
import com.zentafen.matchlocal.events.ProfileRequestEvent;
import com.zentafen.matchlocal.events.ProfileResponseEvent;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.session.EmailTemplateCache;
import com.zentafen.matchlocal.util.ImageUtils;
import com.zentafen.matchlocal.widget.CircleImageView;
import com.matchlatam.femmeapp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunicationTemplateMessageActivity extends MatchActivity
{

	@BindView(R.id.template_msg_list_view) ListView mListView;

	@BindView(R.id.submit_template_message_button) Button	mSubmitButton;

	@BindView(R.id.match_toolbar) Toolbar mToolbar;

	@BindView(R.id.target_profile_last_seen) TextView mTargetProfileLastSeen;

	@BindView(R.id.target_profile_handle) TextView mTargetProfileHandle;

	@BindView(R.id.target_profile_image) CircleImageView mTargetProfileImage;

	private TemplateMessageAdapter	adapter;

	private int				targetUserId;
	private String		targetUserEncryptedId;
	private Profile		targetProfile;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final Bundle lExtras = getIntent().getExtras();
		// A missing or non-positive id defaults to 0, which selects the encrypted-id request
		// below.
		targetUserId = lExtras.getInt(CommunicationConstants.TARGET_USER_ID.name(), 0);
		targetUserEncryptedId = lExtras.getString(CommunicationConstants.TARGET_USER_ENCRYPTED_ID.name(), null);

		if (targetUserId <= 0)
		{
			// Example: extras holding only an encrypted id give targetUserId 0, so the profile is
			// requested by that string.
			EventBus.getDefault().post(new ProfileRequestEvent(targetUserEncryptedId, false));
		}
		else
		{
			EventBus.getDefault().post(new ProfileRequestEvent(targetUserId, false));
		}

		UserAccount userAccount = CurrentUser.getCurrentUser();
		List<EmailTemplate> emailTemplateList = EmailTemplateCache.getEmailTemplates(getRealm());
		// The current user's handle is passed so each template's placeholder can be filled in when
		// rows are drawn.
		adapter = new TemplateMessageAdapter(this, R.id.template_msg_list_view, emailTemplateList, userAccount.getHandle());
		// Binding must come before the mListView and mToolbar uses below, since those fields stay
		// null until then.
		setContentViewWithButterKnife(R.layout.activity_message_template_list);

		mListView.setAdapter(adapter);
		j.a(mListView, new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView<?> parentAdapter, final View view, final int position, final long id)
			{
				// The first tap on a row enables submit; later taps leave it enabled.
				if (mSubmitButton.isEnabled() != true)
				{
					mSubmitButton.setEnabled(true);
				}
				// Storing the position and then notifying makes getView redraw every visible row,
				// so only the tapped row shows as checked.
				adapter.setSelectedPosition(position);
				adapter.notifyDataSetChanged();
			}
		});

		// Runs after binding because it uses mToolbar.
		onAppForeground();
	}

	private void onAppForeground()
	{
		// The toolbar must be set as the action bar before getSupportActionBar can return it for
		// configuration.
		setSupportActionBar(mToolbar);
		if (getSupportActionBar() != null)
		{
			LayoutInflater inflater = getLayoutInflater();
			// The custom layout replaces the title text: the title and home icon are hidden while
			// the up arrow stays.
			View customActionBarView = inflater.inflate(R.layout.actionbar_layout_template_messages, null);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setCustomView(customActionBarView);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
		}

		if (mToolbar != null)
		{
			// The navigation arrow behaves like the back key.
			mToolbar.setNavigationOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(final View v)
				{
					onBackPressed();
				}
			});
		}
	}

	@OnClick(R.id.submit_template_message_button)
	public void sendMessage()
	{
		// The recipient is targetUserId as a string. When the activity was opened with only an
		// encrypted id, this holds the real id only after onMessageEvent has run. getSelectedText
		// needs a selected row.
		eventBus.post(new CommunicationBulkSendRequestEvent(CommunicationBulkSendRequestEvent.EmailType.CANNED_MESSAGE.getTypeId(), String
				.valueOf(targetUserId), adapter.getSelectedText()));
		onBackPressed();
	}

	/**
	 * POSTING delivers on the thread that posted the response, so the view updates below depend on
	 * that being the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void onMessageEvent(ProfileResponseEvent event)
	{
		Profile profile = null;
		ProfileListResponse lProfileListResponse = (ProfileListResponse) event.getPayload();
		// A null payload, a null list or an empty list leaves profile null, and nothing is
		// changed.
		if(lProfileListResponse != null && lProfileListResponse.getProfiles() != null && lProfileListResponse.getProfiles().size() > 0)
		{
			// Only the first profile in the response is used.
			profile = lProfileListResponse.getProfiles().get(0);

		}
		if (profile != null)
		{
			targetProfile = profile;
			mTargetProfileLastSeen.setText(profile.getDaysAgo());
			mTargetProfileHandle.setText(profile.getHandle());
			ImageUtils.loadThumbnail(profile.getImageUrl(), mTargetProfileImage, this);
			// Opened with only the encrypted id: take the user id from the loaded profile
			if (targetUserId <= 0)
			{
				targetUserId = targetProfile.getUserId();
			}
		}
	}
}
