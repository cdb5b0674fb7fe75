/*
 * Connects the caption dialog's fields and click handlers to views inside its layout, and undoes
 * that link on unbind. The constructor finds each required view by id, stores it in the matching
 * field of the target, and attaches listeners that call onCancelClicked and onSendClicked. It
 * keeps its own references to the two clickable views so unbind can detach their listeners after
 * clearing the target fields.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.j;
import com.matchlatam.femmeapp.R;

public class PhotoCaptionDialogFragment_ViewBinding implements Unbinder
{
    private PhotoCaptionDialogFragment target;

    private View cancelButtonView;
    private View sendButtonView;

    public PhotoCaptionDialogFragment_ViewBinding(final PhotoCaptionDialogFragment target, View source)
    {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is absent from the layout, naming the field
        // given in the description string.
        target.mMessageBody = Utils.findRequiredViewAsType(source, R.id.compose_photo_caption, "field 'mMessageBody'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel_photo_caption_button, "field 'mCancelButton' and method 'onCancelClicked'");
        target.mCancelButton = Utils.castView(view, R.id.cancel_photo_caption_button, "field 'mCancelButton'", TextView.class);
        cancelButtonView = view;
        j.a(cancelButtonView, new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p_view)
            {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.send_photo_caption_button, "field 'mSendButton' and method 'onSendClicked'");
        target.mSendButton = Utils.castView(view, R.id.send_photo_caption_button, "field 'mSendButton'", Button.class);
        sendButtonView = view;
        j.a(sendButtonView, new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p_view)
            {
                target.onSendClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        PhotoCaptionDialogFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessageBody = null;
        target.mCancelButton = null;
        target.mSendButton = null;

        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
