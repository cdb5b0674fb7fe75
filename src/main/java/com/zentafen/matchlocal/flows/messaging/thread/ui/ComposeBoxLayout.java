/*
 * Message compose bar with an edit box, a send icon and an idea icon, wired by ButterKnife in
 * initView. The send icon is enabled only while the trimmed text is non-blank, and an input filter
 * drops bracket characters before they reach the box. User actions go to a ComposeActionsListener
 * set after construction: tapping or focusing the box calls trackSessionStart, the idea icon plays
 * a scale animation and calls onAppBackground, and send passes the trimmed text to saveTimestamp.
 * The show, hide and tint methods let the owner change the idea icon's look.
 */
package com.zentafen.matchlocal.flows.messaging.thread.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.matchlatam.femmeapp.R;

public class ComposeBoxLayout extends RelativeLayout {

  /**
   * Loaded once per instance in initView with an overshoot interpolator, then reused for every
   * idea icon tap.
   */
  private Animation ideaAnimation;

  @BindView(R.id.messageBox)
  EditText messageBox;
  @BindView(R.id.idea_icon)
  ImageView ideaIcon;
  @BindView(R.id.send_icon)
  ImageView sendButton;
  Context context;

  // drops typed input that is one of the bracket characters
  private static final InputFilter sequenceFilter = new InputFilter() {
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
      // The test is a substring match on the whole inserted text, so a lone bracket or a run such
      // as "{}" is dropped while "a<" passes. Returning null keeps the source unchanged, and
      // returning "" replaces it with nothing.
      if (source != null && "<>[]{}".contains("" + source)) {
        return "";
      }
      return null;
    }
  };
  private ComposeActionsListener actionsListener;

  public ComposeBoxLayout(Context context) {
    super(context);
    initView(context);
    this.context = context;
  }

  public ComposeBoxLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ComposeBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public ComposeBoxLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  public void setComposeActionsListener(ComposeActionsListener listener) {
    this.actionsListener = listener;
  }

  public void hideIdeaIcon() {
    ideaIcon.setVisibility(GONE);
  }

  public void showIdeaIcon() {
    ideaIcon.setVisibility(VISIBLE);
  }

  public void tintIdeaIcon() {
    // Tints the icon with the water_blue color resource. clearIdeaIconTint passes null to remove
    // the tint so the drawable shows its own colors.
    ImageViewCompat.setImageTintList(ideaIcon, ColorStateList.valueOf(getResources().getColor(R.color.water_blue)));
  }

  public void clearIdeaIconTint() {
    ImageViewCompat.setImageTintList(ideaIcon, null);
  }

  @OnTextChanged
  void onTextChangedEvent(Editable editable) {
    // The text is trimmed first, so whitespace-only text counts as empty. For example, "  " trims
    // to length 0 and disables send, while "hi " gives length 2 and enables it. The enable calls
    // are skipped when the icon is already enabled.
    if (editable.toString().trim().length() >= 1) {
      if (!sendButton.isEnabled()) {
        sendButton.setEnabled(true);
        sendButton.setClickable(true);
      }
    } else {
      // disable send button
      sendButton.setEnabled(false);
      sendButton.setClickable(false);
    }
  }

  @OnClick
  public void onMessageBoxClicked() {
    actionsListener.trackSessionStart();
  }

  @OnFocusChange
  public void onFocusChange() {
    actionsListener.trackSessionStart();
  }

  @OnClick
  void onIdeaIconClicked() {
    animateIdeaIcon();
    if (actionsListener != null) {
      actionsListener.onAppBackground();
    }
  }

  @OnClick
  void onSendIconClicked() {
    // The same trim rule as the text watcher applies, so blank text never reaches saveTimestamp.
    // The box is not cleared here.
    String str = messageBox.getText().toString().trim();
    if (actionsListener != null && str.length() >= 1) {
      actionsListener.saveTimestamp(str);
    }
  }

  private void initView(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.composebox_layout, this);
    // Binding must come before the lines below, which use messageBox, and before any click or text
    // callback can fire, since the handlers read the bound fields.
    ButterKnife.bind(this, this);
    ideaAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in);
    ideaAnimation.setInterpolator(new OvershootInterpolator());
    // Setting text runs the bound text watcher, so onTextChangedEvent sees empty text and the send
    // icon starts disabled.
    messageBox.setText("");
    // Replaces any filters the layout set on the box, leaving the bracket filter as the only one.
    messageBox.setFilters(new InputFilter[]{sequenceFilter});
  }

  public void setHint(String hint) {
    messageBox.setHint(hint);
  }


  public void setMessageText(String message) {
    messageBox.setText(message);
    // Moves the cursor to the end of the new text. message must not be null, since its length is
    // read.
    messageBox.setSelection(message.length());
  }

  public void animateIdeaIcon() {
    ideaIcon.startAnimation(ideaAnimation);
  }

  /**
   * Callbacks to the owner of this compose box, each invoked from a view event on this layout.
   */
  public interface ComposeActionsListener {
    void saveTimestamp(String message);

    void onAppBackground();

    void trackSessionStart();
  }
}
