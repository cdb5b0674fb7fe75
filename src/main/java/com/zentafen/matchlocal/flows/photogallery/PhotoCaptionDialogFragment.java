/*
 * Shows an editor dialog for a photo caption and reports the result through CaptionCallback. The
 * caller must call setCallbackAndCaption before show, because onCreateDialog reads the caption to
 * fill the EditText and to decide whether Send starts enabled. The original caption and its
 * emptiness flag are shared state. The text listeners, the Back and Cancel handlers and
 * showDiscardDialog all compare against them or branch on them, and onSaveInstanceState stores
 * them so a recreated dialog starts from the same original. Send trims the text, reports either a
 * cleared or a submitted caption, then dismisses.
 */
package com.zentafen.matchlocal.flows.photogallery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.matchlatam.femmeapp.R;

public class PhotoCaptionDialogFragment extends DialogFragment
{
    public static final String TAG = PhotoCaptionDialogFragment.class.getSimpleName();
    private static final String KEY_CAPTION = "caption";
    private static final String KEY_CAPTION_EMPTY = "captionEmpty";

    /**
     * The caption as it was when the dialog opened; Back and Cancel compare the edited text
     * against it to decide whether to ask before discarding.
     */
    private String caption;
    /**
     * True when the dialog opened with no caption; it switches on the live Send-button checks and
     * picks the wording of the discard prompt.
     */
    private boolean captionEmpty;

    private LayoutInflater inflater;
    private View dialogView;
    /**
     * Not saved in the bundle, so after the dialog is recreated it is null and Send only
     * dismisses.
     */
    private CaptionCallback callback;

    @BindView(R.id.compose_photo_caption)
    EditText mMessageBody;
    @BindView(R.id.cancel_photo_caption_button)
    TextView mCancelButton;
    @BindView(R.id.send_photo_caption_button)
    Button mSendButton;

    @Override
    public void show(FragmentManager manager, String tag)
    {
        // Any exception from the base show is logged and swallowed, so a failed show leaves no
        // dialog and never reaches the caller.
        try
        {
            super.show(manager, tag);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to show photo caption dialog");
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * onCreateDialog calls caption.length(), so the caption must be non-null; the photo screen
     * passes an empty string when there is none.
     */
    public void setCallbackAndCaption(CaptionCallback callback, String caption)
    {
        this.callback = callback;
        this.caption = caption;
        this.captionEmpty = TextUtils.isEmpty(caption);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            caption = savedInstanceState.getString(KEY_CAPTION);
            captionEmpty = savedInstanceState.getBoolean(KEY_CAPTION_EMPTY);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog supplies the container once setView is
        // applied.
        dialogView = inflater.inflate(R.layout.fragment_photo_caption_dialog, null);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods; the fields
        // are used right below, so this must come first.
        ButterKnife.bind(this, dialogView);
        builder.setView(dialogView);

        mMessageBody.setText(caption);
        mMessageBody.setSelection(caption.length());
        mCancelButton.setEnabled(true);
        // An existing caption keeps Send enabled even if the text is later cleared, which is how
        // the user reaches onCaptionCleared; a new caption starts disabled until text is typed.
        if (captionEmpty)
        {
            mSendButton.setEnabled(false);
        }
        else
        {
            mSendButton.setEnabled(true);
        }

        mMessageBody.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent)
            {
                // Only key-up is checked, and returning false lets the EditText still process the
                // key; the 140 limit only warns and does not stop input.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP)
                {
                    String messageText = "" + mMessageBody.getText();
                    if (messageText.length() >= 140)
                    {
                        Toast.makeText(getActivity(),
                                getString(R.string.compose_characters_max, 140),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                return false;
            }
        });
        mMessageBody.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Live enabling runs only for a new caption; example: typing three spaces leaves a
                // trimmed length of 0, so Send stays disabled on the gray background.
                if (captionEmpty)
                {
                    mSendButton.setEnabled(updateSendButton(mMessageBody, mSendButton));
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                String messageText = "" + mMessageBody.getText();
                // Warns on every change that leaves the text at 140 characters or more, so each
                // keystroke past the limit repeats the toast.
                if (messageText.length() >= 140)
                {
                    Toast.makeText(getActivity(),
                            getString(R.string.compose_characters_max, 140),
                            Toast.LENGTH_SHORT).show();
                }
                if (captionEmpty)
                {
                    mSendButton.setEnabled(updateSendButton(mMessageBody, mSendButton));
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (captionEmpty)
                {
                    mSendButton.setEnabled(updateSendButton(mMessageBody, mSendButton));
                }
            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
            {
                boolean handled = false;
                // Only the key-up of Back is consumed; other keys and the key-down return false
                // and get default handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
                {
                    handled = true;
                    // Compares the raw text with the original, so even an added trailing space
                    // counts as a change and triggers the prompt.
                    if(!mMessageBody.getText().toString().equals(caption))
                    {
                        showDiscardDialog();
                    }
                    else
                    {
                        dialogInterface.dismiss();
                    }
                }
                return handled;
            }
        });
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CAPTION, caption);
        outState.putBoolean(KEY_CAPTION_EMPTY, captionEmpty);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // This method allows the soft keyboard to be shown when this dialog is opened
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @OnClick(R.id.cancel_photo_caption_button)
    public void onCancelClicked()
    {
        // Empty text dismisses without a prompt even when there was an original caption, unlike
        // Back, which prompts whenever the text differs; example: original "Hi" cleared to ""
        // closes directly here.
        if(mMessageBody.length() > 0)
        {
            if(!mMessageBody.getText().toString().equals(caption))
            {
                showDiscardDialog();
            }
            else
            {
                dismiss();
            }
        }
        else
        {
            dismiss();
        }
    }

    @OnClick(R.id.send_photo_caption_button)
    public void onSendClicked()
    {
        boolean caption_cleared = false;
        if (callback == null)
        {
            dismiss();
            return;
        }
        // Whitespace-only text counts as cleared; submitted text is trimmed, so "  Beach  " is
        // sent as "Beach".
        if (mMessageBody.getText().toString().trim().isEmpty())
        {
            caption_cleared = true;
            callback.onCaptionCleared();
        }
        else
        {
            callback.onCaptionSubmitted(mMessageBody.getText().toString().trim());
        }
        dismiss();
        // The confirmation toast shows only for a submitted caption, not for a cleared one.
        if(!caption_cleared)
        {
            Toast.makeText(getActivity(), getString(R.string.caption_submitted), Toast.LENGTH_SHORT).show();
        }
    }

    public void showDiscardDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String string;
        // A new caption gets the lose-caption message; an edited one gets the lose-changes
        // message.
        if(captionEmpty)
        {
            string = getString(R.string.caption_lose_caption_message);
        }
        else
        {
            string = getString(R.string.caption_lose_caption_changes);
        }
        builder.setMessage(string)
                .setPositiveButton(R.string.CONTINUE, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Continue discards by closing the prompt and then the caption dialog; the
                        // negative button closes only the prompt and leaves editing open.
                        dialog.dismiss();
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * onCaptionCleared fires when Send is pressed with blank text, and onCaptionSubmitted fires
     * with the trimmed non-blank text.
     */
    public interface CaptionCallback
    {
        void onCaptionCleared();
        void onCaptionSubmitted(String caption);
    }

    /**
     * Sets the Send background as a side effect but leaves enabling to the caller, which passes
     * the result to setEnabled; non-blank trimmed text gives true and the send drawable, otherwise
     * false and light gray.
     */
    public boolean updateSendButton(TextView textView, Button sendView)
    {
        boolean enabled = false;
        String trimmed = textView.getText().toString().trim();
        if (trimmed.length() > 0)
        {
            enabled = true;
            sendView.setBackgroundResource(R.drawable.pg_send_button);
        }
        else
        {
            sendView.setBackgroundColor(getResources().getColor(R.color.lighter_gray));
        }
        return enabled;
    }

}
