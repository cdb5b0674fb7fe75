/*
 * ButterKnife view binding for ComposeBoxLayout. The constructor finds the send icon, message box
 * and idea icon in the source view, stores them in the target's fields, and sets up listeners that
 * forward to the target's handler methods. It keeps each view and the text watcher so that unbind
 * can detach exactly what was attached. unbind may run once: afterwards the target's fields are
 * null and a second call throws.
 */
package com.zentafen.matchlocal.flows.messaging.thread.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class ComposeBoxLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means unbinding has already
   * happened.
   */
  private ComposeBoxLayout target;

  private View sendIconView;

  private View messageBoxView;

  private TextWatcher messageBoxTextWatcher;

  private View ideaIconView;

  public ComposeBoxLayout_ViewBinding(final ComposeBoxLayout target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the source, with the description string
    // naming the field and methods involved, so a layout without send_icon cannot be bound.
    view = Utils.findRequiredView(source, R.id.send_icon, "field 'sendButton' and method 'onSendIconClicked'");
    target.sendButton = Utils.castView(view, R.id.send_icon, "field 'sendButton'", ImageView.class);
    sendIconView = view;
    // Clicks use ButterKnife's debouncing listener, which ignores rapid repeat clicks before they
    // reach onSendIconClicked.
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageBox, "field 'messageBox', method 'onMessageBoxClicked', method 'onFocusChange', and method 'onTextChangedEvent'");
    target.messageBox = Utils.castView(view, R.id.messageBox, "field 'messageBox'", EditText.class);
    messageBoxView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageBoxClicked();
      }
    });
    // Every focus change, whether gaining or losing focus, calls onFocusChange; the focus flag
    // itself is dropped.
    j.a(view, new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange();
      }
    });
    messageBoxTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only afterTextChanged forwards, because it supplies the Editable that onTextChangedEvent
      // takes; the other two callbacks do nothing.
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChangedEvent(p0);
      }
    };
    ((TextView) view).addTextChangedListener(messageBoxTextWatcher);
    view = Utils.findRequiredView(source, R.id.idea_icon, "field 'ideaIcon' and method 'onIdeaIconClicked'");
    target.ideaIcon = Utils.castView(view, R.id.idea_icon, "field 'ideaIcon'", ImageView.class);
    ideaIconView = view;
    j.a(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdeaIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComposeBoxLayout target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest of the teardown, so any later call to unbind fails the check above.
    this.target = null;

    target.sendButton = null;
    target.messageBox = null;
    target.ideaIcon = null;

    sendIconView.setOnClickListener(null);
    sendIconView = null;
    messageBoxView.setOnClickListener(null);
    messageBoxView.setOnFocusChangeListener(null);
    ((TextView) messageBoxView).removeTextChangedListener(messageBoxTextWatcher);
    messageBoxTextWatcher = null;
    messageBoxView = null;
    ideaIconView.setOnClickListener(null);
    ideaIconView = null;
  }

}
