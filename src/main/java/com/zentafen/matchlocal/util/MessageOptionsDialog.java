/*
 * Builds a two-choice dialog for messaging a user. One image opens
 * CommunicationTemplateMessageActivity with the target user's numeric or encrypted id plus the
 * handle, and the other calls the caller's ComposeListener. The three public entry points differ
 * only in which identifier they pass and whether a given activity is sent a back press after the
 * template screen opens. The dialog is returned without being shown, so callers must show it.
 */
package com.zentafen.matchlocal.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zentafen.matchlocal.flows.communication.latam.CommunicationConstants;
import com.zentafen.matchlocal.flows.communication.latam.CommunicationTemplateMessageActivity;
import com.matchlatam.femmeapp.R;

public class MessageOptionsDialog {

    public static Dialog showMessageOptions(Context context, String toUserEncryptedId, String toUserHandle, ComposeListener listener) {
        // Passes 0 as the numeric id, which makes openTemplateMessage use the encrypted id
        // instead.
        return buildOptionsDialog(context, 0, toUserHandle, listener, toUserEncryptedId);
    }

    public static Dialog showMessageOptionsForUser(Context context, int targetUserId, String targetUserHandle, ComposeListener listener) {
        // Passes a null encrypted id, so a targetUserId of 0 would make openTemplateMessage send
        // that null under TARGET_USER_ENCRYPTED_ID.
        return buildOptionsDialog(context, targetUserId, targetUserHandle, listener, null);
    }

    // the activity is closed after the template message screen is opened
    public static Dialog showMessageOptionsWithActivity(Context context, Activity activity, String toUserEncryptedId, String toUserHandle, ComposeListener listener) {
        return buildActivityOptionsDialog(context, activity, 0, toUserHandle, listener, toUserEncryptedId);
    }

    /**
     * Both option images share one click listener that switches on the view id, and each choice
     * dismisses the dialog first. Cancelling with back or a touch outside only closes the dialog
     * and calls no callback.
     */
    private static Dialog buildOptionsDialog(final Context context, final int targetUserId, final String targetUserHandle, final ComposeListener composeListener, final String toUserEncryptedId) {
        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(R.layout.message_options_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Each lookup is null-checked below before use, so a layout that lacks either view still
        // yields a working dialog.
        ImageView buttonTemplate = (ImageView) dialog.findViewById(R.id.message_options_dialog_choose_image);
        ImageView buttonCompose = (ImageView) dialog.findViewById(R.id.message_options_dialog_compose_image);

        View.OnClickListener handleDialogOptionClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.message_options_dialog_choose_image:
                        dialog.dismiss();
                        openTemplateMessage(context, targetUserId, targetUserHandle, toUserEncryptedId);
                        break;
                    case R.id.message_options_dialog_compose_image:
                        dialog.dismiss();
                        composeListener.onComposeChosen();
                        break;
                    // Any other view id only closes the dialog.
                    default:
                        dialog.dismiss();
                }
            }
        };

        if (buttonTemplate != null) {
            com.appdynamics.eumagent.runtime.j.a(buttonTemplate, handleDialogOptionClick);
        }
        if (buttonCompose != null) {
            com.appdynamics.eumagent.runtime.j.a(buttonCompose, handleDialogOptionClick);
        }

        return dialog;
    }

    /**
     * The id is chosen on 0 versus non-zero: 0 puts the encrypted id under
     * TARGET_USER_ENCRYPTED_ID, and any other value such as 42 puts that int under TARGET_USER_ID.
     * The handle is always added, and the keys are the enum constants' names.
     */
    private static void openTemplateMessage(Context context, int targetUserId, String targetUserHandle, String toUserEncryptedId) {
        Bundle messageDetails = new Bundle();
        if (targetUserId == 0) {
            messageDetails.putString(CommunicationConstants.TARGET_USER_ENCRYPTED_ID.name(), toUserEncryptedId);
        } else {
            messageDetails.putInt(CommunicationConstants.TARGET_USER_ID.name(), targetUserId);
        }
        messageDetails.putString(CommunicationConstants.TARGET_USER_HANDLE.name(), targetUserHandle);
        Intent intent = new Intent(context, CommunicationTemplateMessageActivity.class);
        intent.putExtras(messageDetails);
        context.startActivity(intent);
    }

    // opens the template message screen and then closes the activity
    private static Dialog buildActivityOptionsDialog(final Context context, final Activity activity, final int targetUserId, final String targetUserHandle, final ComposeListener composeListener, final String toUserEncryptedId) {
        // Same layout and cancel rules as buildOptionsDialog; only the template choice differs,
        // because it goes through openTemplateMessageAndBack.
        final Dialog dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.setContentView(R.layout.message_options_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        ImageView buttonTemplate = (ImageView) dialog.findViewById(R.id.message_options_dialog_choose_image);
        ImageView buttonCompose = (ImageView) dialog.findViewById(R.id.message_options_dialog_compose_image);

        View.OnClickListener handleDialogOptionClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.message_options_dialog_choose_image:
                        dialog.dismiss();
                        openTemplateMessageAndBack(context, activity, targetUserId, targetUserHandle, toUserEncryptedId);
                        break;
                    case R.id.message_options_dialog_compose_image:
                        dialog.dismiss();
                        composeListener.onComposeChosen();
                        break;
                    default:
                        dialog.dismiss();
                }
            }
        };

        if (buttonTemplate != null) {
            com.appdynamics.eumagent.runtime.j.a(buttonTemplate, handleDialogOptionClick);
        }
        if (buttonCompose != null) {
            com.appdynamics.eumagent.runtime.j.a(buttonCompose, handleDialogOptionClick);
        }

        return dialog;
    }

    // opens the template message screen and then closes the activity
    private static void openTemplateMessageAndBack(Context context, Activity activity, int targetUserId, String targetUserHandle, String toUserEncryptedId) {
        Bundle messageDetails = new Bundle();
        if (targetUserId == 0) {
            messageDetails.putString(CommunicationConstants.TARGET_USER_ENCRYPTED_ID.name(), toUserEncryptedId);
        } else {
            messageDetails.putInt(CommunicationConstants.TARGET_USER_ID.name(), targetUserId);
        }
        messageDetails.putString(CommunicationConstants.TARGET_USER_HANDLE.name(), targetUserHandle);
        Intent intent = new Intent(context, CommunicationTemplateMessageActivity.class);
        intent.putExtras(messageDetails);
        context.startActivity(intent);
        // The back press goes to the passed activity right after the launch request, so that
        // activity's own back handling decides whether it closes.
        activity.onBackPressed();
    }

    /**
     * Implemented by callers to react to the compose choice; it is called from the click handler
     * after the dialog has been dismissed.
     */
    public interface ComposeListener {
        void onComposeChosen();
    }

}
