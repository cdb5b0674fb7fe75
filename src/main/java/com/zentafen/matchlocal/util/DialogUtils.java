/*
 * Builds and shows alert dialogs from a caller's context. They come as message dialogs with an OK
 * button, confirm dialogs with positive and negative buttons, a hidden progress dialog, and a
 * prompt that sends the user to finish their profile photos. Most show methods create, show and
 * return the dialog, so callers can keep it or dismiss it. The synchronized methods lock on the
 * class, so only one of them builds a dialog at a time.
 */
package com.zentafen.matchlocal.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import com.zentafen.android.networklib.model.UserAccount;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.matchlocal.flows.myprofile.MyProfileActivity;
import com.zentafen.matchlocal.flows.newonboarding.OnboardingBitmapStorage;
import com.zentafen.matchlocal.session.CurrentUser;
import com.matchlatam.femmeapp.R;

public final class DialogUtils {

    /**
     * Shows a dialog with no title and no dismiss listener.
     */
    public static synchronized AlertDialog showMessageDialog(Context context, String messageText) {
        return showDialog(context, messageText, null, null);
    }

    /**
     * The title is set only when non-empty. The OK button has no click listener, so tapping it
     * just dismisses the dialog. The dismiss listener, which may be null, runs however the dialog
     * closes.
     */
    public static synchronized AlertDialog showDialog(Context context, String messageText,
                                                      String titleText, DialogInterface.OnDismissListener onDismissListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText);
        }

        builder.setMessage(messageText);

        builder.setPositiveButton(android.R.string.ok, null);

        final AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }

    public static synchronized AlertDialog showDialogWithOk(Context context, String messageText,
                                                      String titleText, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder;
        // Applies the custom style on every API 21+ device, while showDialogWithButtons and
        // showMissingPhotoDialog also require a regional site.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.DialogAboveAndroid6);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText);
        }

        builder.setMessage(messageText);

        // The label comes from an app string rather than android.R.string.ok. The click listener
        // goes straight to the positive button, and no dismiss listener is set.
        String okTitle = context.getString(R.string.text_retrieve_password_popup_ok);
        builder.setPositiveButton(okTitle, onClickListener);
        final AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static synchronized AlertDialog showConfirmDialog(Context context, String messageText,
                                                             String titleText, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {
        // OK runs onClickListener, while Cancel has no listener and only dismisses; either way
        // onDismissListener fires.
        return showDialogWithButtons(context, messageText, titleText, android.R.string.ok, android.R.string.cancel, onDismissListener, onClickListener);
    }

    /**
     * affirm and negate are string resource ids for the two button labels.
     */
    public static synchronized AlertDialog showDialogWithButtons(Context context, String messageText,
                                                                 String titleText, int affirm, int negate,
                                                                 DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder builder;
        if (FeatureToggle.isAnyRegionalSite() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.DialogAboveAndroid6);
        } else {
            builder = new AlertDialog.Builder(context);
        }

        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText);
        }

        builder.setMessage(messageText);
        builder.setPositiveButton(affirm, onClickListener);
        builder.setNegativeButton(negate, null);

        final AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * Returns the dialog hidden, without a title and with a transparent window, so only the
     * animation layout shows; the caller must call show() itself.
     */
    public static Dialog createProgressDialog(Context context) {
        Dialog progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog_lottie_animation);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        progressDialog.hide();
        return progressDialog;
    }

    public static void showMissingPhotoDialog(final Context context){
        AlertDialog.Builder builder;
        if (FeatureToggle.isAnyRegionalSite() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, R.style.DialogAboveAndroid6);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle(context.getString(R.string.missing_photo_title));
        builder.setMessage(context.getString(R.string.missing_photo_text));
        builder.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                UserAccount currentUser = CurrentUser.getCurrentUser();
                // A user whose profile was never submitted goes to onboarding; everyone else,
                // including when no user is loaded, goes to the profile screen.
                if(currentUser != null && currentUser.getProfileStatus() != null && "NeverSubmitted".equals(currentUser.getProfileStatus())){
                    OnboardingBitmapStorage.openOnboardingActivity(context);
                }
                else{
                    MyProfileActivity.start(context, CurrentUser.getUserAge());
                }
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        // builder.show() both creates and shows the dialog, but nothing is returned, so callers
        // cannot dismiss it themselves.
        builder.show();
    }

}
