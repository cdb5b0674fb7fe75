/*
 * Support-library Toolbar for a chat thread that inflates messaging_toolbar into itself. In bind,
 * it fills the header from a ChatUser: the picture, an online indicator, the handle, and a line
 * with age, location and about text. The online indicator is chosen by matching the user's
 * last-active text against fixed English phrases.
 */
package com.zentafen.matchlocal.flows.messaging.thread.ui;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentafen.matchlocal.flows.messaging.data.ChatUser;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;

public class MessagingToolbar extends Toolbar {

  public MessagingToolbar(Context context) {
    super(context);
    inflateLayout(context);
  }

  public MessagingToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context);
  }

  public MessagingToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout(context);
  }

  private void inflateLayout(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.messaging_toolbar, this);
  }

  public void bind(ChatUser chatUser) {
    ImageView thumbnailView = (ImageView) findViewById(R.id.profileHeaderThumbnail);
    // With a null URL no load is started, so a toolbar that is bound again keeps whatever picture
    // it showed before.
    if (chatUser.getImageUrl() != null) {
      ImageUtils.loadPictureTransformed(chatUser.getImageUrl(), thumbnailView, getContext());
    }

    ImageView onlineIconView = (ImageView) findViewById(R.id.headerOnlineIcon);
    updateOnlineIcon(chatUser.getLastActive(), onlineIconView);

    TextView handleView = (TextView) findViewById(R.id.profileHandleText);
    handleView.setText(chatUser.getHandle());

    TextView ageCityView = (TextView) findViewById(R.id.profileAgeCityText);

    Context context = ageCityView.getContext();
    // The age, location and about line is set only when age is non-zero and both strings are
    // non-null; otherwise the view's text is left as it was. The three values fill the
    // label_short_about_brief3 format string in that order.
    if (chatUser.getAge() != 0 && chatUser.getLocationName() != null && chatUser.getAboutText() != null) {
      ageCityView.setText(context.getString(R.string.label_short_about_brief3, chatUser.getAge(),
          chatUser.getLocationName(), chatUser.getAboutText()));
    }
  }

  /**
   * Three phrases count as online and show ic_generic_online. "Active within 3 days" or "Active
   * within 5 days" shows ic_generic_was_active, and any other value, including null, hides the
   * icon. For example, "Active within 1 hour" shows the online drawable, while "Active within 2
   * weeks" hides it. Calling equals on the literals keeps a null lastActive from throwing.
   */
  private void updateOnlineIcon(String lastActive, ImageView onlineIcon) {
    if (!"Online now!".equals(lastActive)
        && !"Active within 1 hour".equals(lastActive)
        && !"Active within 24 hours".equals(lastActive)) {
      if ("Active within 3 days".equals(lastActive) || "Active within 5 days".equals(lastActive)) {
        onlineIcon.setVisibility(VISIBLE);
        onlineIcon.setImageResource(R.drawable.ic_generic_was_active);
      } else {
        onlineIcon.setVisibility(View.GONE);
      }
    } else {
      onlineIcon.setVisibility(View.VISIBLE);
      onlineIcon.setImageResource(R.drawable.ic_generic_online);
    }
  }

}
