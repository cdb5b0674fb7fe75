/*
 * Static helpers for the app's screens: analytics logging driven by named string resources, locale
 * text tweaks (decimal commas, religion questions, income highlight labels), and several dialogs.
 * The survey and under-30 promotion state lives in SharedPreferences files named "under30_pref_"
 * plus either the current user's handle or a caller-supplied key, and the policy acceptance lives
 * in a file named after the current user id. Most dialog and survey methods therefore read
 * CurrentUser.getCurrentUser() and need a logged-in user first. The survey invite depends on a
 * counter that advanceSurveyInviteCount cycles through 1, 2 and 3, and showSurveyDialog shows it
 * only at 1.
 */
package com.zentafen.matchlocal.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatImageView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.util.FeatureToggle;
import com.zentafen.android.networklib.util.ProfileHighlight;
import com.zentafen.android.networklib.util.SiteDetail;
import com.zentafen.matchlocal.api.ApiRequests;
import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.appbase.MatchFragment;
import com.zentafen.matchlocal.session.AbTestManager;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.events.ProvisionLatamUserRequestEvent;
import com.zentafen.matchlocal.flows.login.LoginActivity;
import com.zentafen.matchlocal.flows.login.RetrievePasswordActivity;
import com.zentafen.matchlocal.flows.missedconnection.introduction.FragmentTutorial;
import com.zentafen.matchlocal.flows.newonboarding.profile.essay.EssayHelperLatamFragment;
import com.zentafen.matchlocal.flows.upsell.RenewalTACActivity;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.matchlatam.femmeapp.R;

import io.realm.RealmList;

import java.util.ArrayList;

public class MatchPromptUtils {
    public static boolean flagEnabled=false;


        /**
         * Looks up a string resource whose name is eventName and expects its value in the form
         * "category,action". The part before the first comma becomes the Firebase event name and
         * the Analytics category, and the rest becomes the content type, item id and Analytics
         * action. For example "signup,step_one" logs event "signup" with item "step_one". Any
         * failure is caught below and printed to standard output, so callers never see an
         * exception.
         */
        public static void trackStringEvent(String eventName,String eventFullId)  {
            try {
                // getIdentifier returns 0 when no string has that name, and getString(0) then
                // throws, which lands in the catch block.
                int resId = MatchApplication.getContext().getResources().getIdentifier(eventName, "string", MatchApplication.getContext().getPackageName());
                String valor = MatchApplication.getContext().getResources().getString(resId);
                String valorFlagPago =String.valueOf( CurrentUser.isUserActive());

                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MatchApplication.getContext());



                // The limit of 2 splits only at the first comma, so "a,b,c" gives "a" and "b,c". A
                // value with no comma leaves one element, and part0[1] then throws into the catch
                // block.
                String[] part0 = valor.split(",", 2);

                Bundle bundleFB = new Bundle();
                bundleFB.putString(FirebaseAnalytics.Param.CONTENT_TYPE, part0[1]);
                bundleFB.putString(FirebaseAnalytics.Param.ITEM_ID, part0[1]);

                mFirebaseAnalytics.logEvent(part0[0], bundleFB);

                // A new tracker is built from the global_tracker configuration on every call. The
                // full resource value is sent as a screen view, followed by a separate event hit.
                Tracker mTracker = GoogleAnalytics.getInstance(MatchApplication.getContext()).newTracker(R.xml.global_tracker);

                mTracker.setScreenName(valor);

                mTracker.send(new HitBuilders.ScreenViewBuilder().build());


                mTracker.send(new HitBuilders.EventBuilder().setCategory(part0[0]).setAction(part0[1]).build());
            }
            catch (Exception e)
            {
             //Trata o erro
                System.out.println("Não é possível atribuir a string  a um Objeto Inteiro.\n"
                        + "A seguinte mensagem foi retornada:\n\n" + e.getMessage());

            }
        }


     public static void openRenewalTac(Context context) {
        Intent intent = new Intent(context, RenewalTACActivity.class);
        context.startActivity(intent);
    }

    /**
     * Replaces "." with "," in the given text.
     *
     * @param text String containing locale specific price
     * @return  string containing "," instead of "."
     */
    public static String toCommaDecimal(String text) {
        // Every period is replaced, not just the last, so "12.50" becomes "12,50" and "1.000.50"
        // becomes "1,000,50".
        return text.replace(".", ",");
    }

    /**
     * Creates the essay helper fragment for the given question.
     */
    public static MatchFragment createEssayHelperFragment(Question question, int totalCharacters) {
        return EssayHelperLatamFragment.newInstance(question, totalCharacters);
    }

    /**
     * Valid only for non-empty text of 2 to 16 characters inclusive. For example "M" (1) and a
     * 17-character string fail, while "Female" (6) passes. Null counts as empty and fails.
     */
    public static boolean isLengthValid(String genderText) {
        boolean isValid = true;
        if (!TextUtils.isEmpty(genderText)) {
            if (genderText.length() <= 1 || genderText.length() >= 17) {
                isValid = false;
            }
        } else {
            isValid = false;
        }
        return isValid;
    }

    /**
     * Builds a new question that copies form key, title, id, type and active state from the given
     * one, then fills its answers from the da_religion_array resource. When showCurrent is true,
     * the original question's first answer is placed ahead of the resource entries.
     */
    public static Question buildReligionQuestion(Context context, Question question, boolean showCurrent) {
        Question religionQuestion = new Question();
        religionQuestion.setFormKey(question.getFormKey());
        religionQuestion.setDisplayTitle(question.getDisplayTitle());
        religionQuestion.setQuestionId(question.getQuestionId());
        // The form key must be non-null. "seekReligion", matched in any case, selects the search
        // wording, and any other key selects the plain denomination wording.
        if(question.getFormKey().equalsIgnoreCase("seekReligion")){
            religionQuestion.setQuestionText(context.getResources().getString(R.string.txt_search_denomination_religion));
        }else {
            religionQuestion.setQuestionText(context.getResources().getString(R.string.txt_denomination_religion));
        }
        religionQuestion.setQuestionType(question.getQuestionType());
        religionQuestion.setActive(question.isActive());

        RealmList<Answer> answerList = new RealmList<>();
        Answer answer;

        if (showCurrent) {
            // Takes the existing answer at index 0, so the original answer list must hold at least
            // one entry when showCurrent is true.
            answer = question.getAnswerList().get(0);
            answerList.add(answer);
        }

        String[] denominations = context.getResources().getStringArray(R.array.da_religion_array);
        for (String denomination : denominations) {
            // The pipe is escaped because split takes a regex, and the limit 2 splits only at the
            // first pipe. An entry "7|Catholic" gives value "7" and text "Catholic". An entry with
            // no pipe makes index 1 throw.
            String[] denominationItems = denomination.split("\\|", 2);
            String answerValue = denominationItems[0];
            String answerText = denominationItems[1];
            answerList.add(createAnswer(answerValue, answerText, false));
            religionQuestion.setAnswerList(answerList);
        }
        return religionQuestion;
    }

    /**
     * Answers made here are inactive, have int value 0 and carry the given default flag. The only
     * caller in this class passes false.
     */
    private static Answer createAnswer(String answerValue, String answerText, boolean isDefault) {
        Answer answer = new Answer();
        answer.setAnswerValue(answerValue);
        answer.setAnswerText(answerText);
        answer.setActive(false);
        answer.setIntValue(0);
        answer.setIsDefault(isDefault);
        return answer;
    }




    /**
     * Rewrites income highlight labels in place and returns the same list. Each highlight whose
     * text equals one of the code_159 to code_165 strings, ignoring case, gets the matching entry
     * from income_replacement_text_usd.
     */
    public static ArrayList<ProfileHighlight> replaceIncomeText(ArrayList<ProfileHighlight> profileHighlights, Context context) {
        // Runs only on any LATAM site, on Ourtime LATAM, or on Ourtime LATAM MX when the current
        // site's country is not "BR". Elsewhere the list is returned untouched.
        if (FeatureToggle.isAnyLatamSite() || FeatureToggle.isOurtimeLatam() || (FeatureToggle.isOurtimeLatamMx() && !"BR".equals(SiteDetail.getCurrent().getLocale().getCountry()))) {
            // The array needs at least seven entries, because indices 0 to 6 are read below.
            final String[] incomes = context.getResources().getStringArray(R.array.income_replacement_text_usd);
            for (ProfileHighlight profileHighlight : profileHighlights) {
                if (profileHighlight.getIcon()== "\uE011" ) {
                    // Codes 159 to 164 map to array indices 1 to 6. The checks run one after
                    // another on the updated text, so a replaced label is also compared against
                    // the codes that follow.
                    if (context.getResources().getString(R.string.code_159).equalsIgnoreCase(profileHighlight.getText().toString())) {
                        profileHighlight.setText(incomes[1]);
                    }
                    if (context.getResources().getString(R.string.code_160).equalsIgnoreCase(profileHighlight.getText().toString())) {
                        profileHighlight.setText(incomes[2]);
                    }
                    if (context.getResources().getString(R.string.code_161).equalsIgnoreCase(profileHighlight.getText().toString())) {
                        profileHighlight.setText(incomes[3]);
                    }
                    if (context.getResources().getString(R.string.code_162).equalsIgnoreCase(profileHighlight.getText().toString())) {
                        profileHighlight.setText(incomes[4]);
                    }
                    if (context.getResources().getString(R.string.code_163).equalsIgnoreCase(profileHighlight.getText().toString())) {
                        profileHighlight.setText(incomes[5]);
                    }
                    if (context.getResources().getString(R.string.code_164).equalsIgnoreCase(profileHighlight.getText().toString())) {
                        profileHighlight.setText(incomes[6]);
                    }
                    if (context.getResources().getString(R.string.code_165).equalsIgnoreCase(profileHighlight.getText().toString())) {
                        // The last code wraps around to index 0 of the replacement array.
                        profileHighlight.setText(incomes[0]);
                    }
                }
            }
        }

        return profileHighlights;

    }

    /**
     * Like replaceIncomeText, but the highlight text may hold several comma-separated values. Each
     * piece is replaced when it contains a code string, not only when it equals one, and the
     * pieces are joined back with ", ". For example "X,Y", where X contains code_159, becomes
     * incomes[1] + ", Y".
     */
    public static ArrayList<ProfileHighlight> replaceIncomeTextWithList(ArrayList<ProfileHighlight> profileHighlights, Context context) {
        if (FeatureToggle.isAnyLatamSite() || FeatureToggle.isOurtimeLatam() || (FeatureToggle.isOurtimeLatamMx() && !"BR".equals(SiteDetail.getCurrent().getLocale().getCountry()))) {

            final String[] incomes = context.getResources().getStringArray(R.array.income_replacement_text_usd);
            for (ProfileHighlight profileHighlight : profileHighlights) {
                if (profileHighlight.getIcon()== "\uE011") {
                    String[] strList;
                    if (profileHighlight.getText() != null) {
                        // Null text gives an empty array, which the length check below skips, so
                        // that highlight keeps its null text.
                        strList = profileHighlight.getText().toString().split(",");
                    }else {
                        strList = new String[0];
                    }
                    if (strList.length >= 1) {
                        SpannableStringBuilder resultReplacedText = new SpannableStringBuilder();

                        for (int j = 0; j < strList.length; j++) {
                            String income = strList[j];
                            // Later checks test the piece after earlier replacements, so a
                            // replacement text that itself contains a later code is replaced
                            // again.
                            if (income.contains(context.getResources().getString(R.string.code_159))) {
                                income = incomes[1];
                            }
                            if (income.contains(context.getResources().getString(R.string.code_160))) {
                                income = incomes[2];
                            }
                            if (income.contains(context.getResources().getString(R.string.code_161))) {
                                income = incomes[3];
                            }
                            if (income.contains(context.getResources().getString(R.string.code_162))) {
                                income = incomes[4];
                            }
                            if (income.contains(context.getResources().getString(R.string.code_163))) {
                                income = incomes[5];
                            }
                            if (income.contains(context.getResources().getString(R.string.code_164))) {
                                income = incomes[6];
                            }
                            if (income.contains(context.getResources().getString(R.string.code_165))) {
                                income = incomes[0];
                            }
                            // The first piece is appended bare and later pieces get a ", " prefix,
                            // so the result has no leading separator.
                            if (TextUtils.isEmpty(resultReplacedText)) {
                                resultReplacedText.append(income);
                            } else {
                                resultReplacedText.append(", " + income);
                            }
                        }
                        profileHighlight.setText(resultReplacedText);
                    }
                }

            }
        }

        return profileHighlights;

    }

    /**
     * Stored in the current user's handle-based file and written with apply, which saves in the
     * background.
     */
    public static void setSurveyInviteDisplayed(Context context, boolean bool) {
        SharedPreferences.Editor editor = getUnder30Prefs(context).edit();
        editor.putBoolean("surveyInviteDisplayed", bool);
        editor.apply();
    }

    private static boolean isSurveyInviteDisplayed(Context context) {
        SharedPreferences prefs = getUnder30Prefs(context);
        return prefs.getBoolean("surveyInviteDisplayed", false);
    }

    private static boolean isSurveyViewed(Context context) {
        SharedPreferences prefs = getUnder30Prefs(context);
        return prefs.getBoolean("surveyViewed", false);
    }

    private static void markSurveyViewed(Context context) {
        SharedPreferences.Editor editor = getUnder30Prefs(context).edit();
        editor.putBoolean("surveyViewed", true);
        editor.apply();
    }

    /**
     * Reads 0 until advanceSurveyInviteCount first stores a value.
     */
    private static int getSurveyInviteCount(Context context) {
        SharedPreferences prefs = getUnder30Prefs(context);
        return prefs.getInt("surveyInviteCount", 0);
    }

    private static void setSurveyInviteCount(Context context, int count) {
        // The file name comes out as "under30_pref_" plus the current handle, the same file
        // getSurveyInviteCount reads.
        SharedPreferences.Editor editor = getUnder30PrefsByKey(context, CurrentUser.getCurrentUser().getHandle()).edit();
        editor.putInt("surveyInviteCount", count);
        editor.apply();
    }

    public static void advanceSurveyInviteCount(Context context) {
        int count = getSurveyInviteCount(context);
        // Cycles the counter through 1, 2 and 3. From 0 it goes to 1, then 2, then 3, and from 3
        // the sum reaches 4, so it wraps to 1. Since the invite shows only at 1, it is eligible on
        // every third advance.
        count = (count + 1) >= 4 ? 1 : ++count;
        setSurveyInviteCount(context, count);
    }

    /**
     * Shows the survey invite only if the A/B test is on, the survey was not opened before, the
     * invite was not already shown and the counter is 1. Opening the survey marks it viewed for
     * good and hands the survey address to a viewing app, while the close button only dismisses.
     */
    public static void showSurveyDialog(final Context context) {
        if (AbTestManager.isLatamUnder30Survey() && !isSurveyViewed(context) && !isSurveyInviteDisplayed(context)
                && getSurveyInviteCount(context) == 1) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_under30_survey);

            Button btnOpenSurvey = (Button) dialog.findViewById(R.id.btn_open_survey);
            AppCompatImageView btnClose = (AppCompatImageView) dialog.findViewById(R.id.btn_close);

            com.appdynamics.eumagent.runtime.j.a(btnOpenSurvey,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    markSurveyViewed(context);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://survey.example/r/under30"));
                    context.startActivity(intent);
                }
            });

            com.appdynamics.eumagent.runtime.j.a(btnClose,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Marked as displayed right after showing, so later calls skip the invite even if the
            // user closed it without opening the survey, until setSurveyInviteDisplayed(context,
            // false) is called.
            setSurveyInviteDisplayed(context, true);
        }
    }

    /**
     * Shows the interstitial policy popup unless this user id's preference file holds
     * flagIntAccepted = 1. Only the "understand" button stores that value, so dismissing the popup
     * any other way lets it appear again on the next call.
     */
    public static void showInterstitialPolicy(final Context context) {
        SharedPreferences shared = context.getSharedPreferences("interstitial_pref_"
                + CurrentUser.getCurrentUser().getUserId(), context.MODE_PRIVATE);
        int notification = (shared.getInt("flagIntAccepted", 0));

        if (notification != 1) {
            final Dialog dialog = new Dialog(context);
            final SharedPreferences prefs = shared;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.popup_interstitial_policy);

            Button btnGotIt = (Button) dialog.findViewById(R.id.btn_understand);
            com.appdynamics.eumagent.runtime.j.a(btnGotIt, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("flagIntAccepted", 1);
                    // commit writes synchronously, so the acceptance is saved before the dialog
                    // goes away.
                    editor.commit();
                    dialog.dismiss();
                }
            });
            TextView dialogTxt =(TextView) dialog.findViewById(R.id.dialog_policy_cookies);


            // Tapping the policy text opens a second dialog listing the cookie and privacy
            // documents over the popup, without closing it.
            com.appdynamics.eumagent.runtime.j.a(dialogTxt, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("TAG", "CLICOU TERMS TEXTVIEW");
                    try {
                        showPrivacyOptions(context);
                    } catch (ActivityNotFoundException activityException) {
                        showUrlError(context);
                    }
                }
            });
            if(!dialog.isShowing()) {
                dialog.show();
            }
        }

    }
    /**
     * Lists the privacy_and_cookies items. Index 0 opens the cookie policy, index 1 opens the
     * privacy policy, and any other index does nothing. On API 21 and above the list uses the
     * DialogAboveAndroid6 theme. The "cancel" button has no listener, so it only closes the list.
     */
    private static void showPrivacyOptions(final Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(context, R.style.DialogAboveAndroid6);
        }
        alertDialogBuilder
                .setTitle(context.getString(R.string.txt_tap_to_view))
                .setItems(R.array.privacy_and_cookies, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (whichButton == 0) {
                            MatchPromptUtils.openCookiePolicy(context);
                        } else if(whichButton == 1){
                            MatchPromptUtils.openPrivacyPolicy(context);
                        }
                    }
                })
                .setPositiveButton(context.getString(R.string.cancel), null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setOnDismissListener(null);
        alertDialog.show();
    }


    public static void openPrivacyPolicy(Context context) {
        // The address is read from a string resource, and openUrl handles the case where no app
        // can show it.
        String privacyUrl = context.getString(R.string.txt_privacy_url);
        openUrl(context, privacyUrl);
    }

    public static void openCookiePolicy(Context context) {
        String cookiePolicyUrl = context.getString(R.string.cookie_policy_url);
        openUrl(context, cookiePolicyUrl);
    }


    /**
     * Shows a message-only alert with the url_err text and an OK button that just closes it.
     */
    private static void showUrlError(Context context) {
        String msgError = context.getString(R.string.url_err);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty("")) {
            alertDialogBuilder.setTitle("");
        }
        alertDialogBuilder
                .setMessage(msgError)
                .setPositiveButton(android.R.string.ok, null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setOnDismissListener(null);
        alertDialog.show();
    }

    /**
     * Opens the address with ACTION_VIEW. When no installed app can handle it, the error alert is
     * shown instead of letting the exception escape.
     */
    private static void openUrl(Context context, String url){
        try {
            Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(policyIntent);
        } catch (ActivityNotFoundException activityException) {
            showUrlError(context);
        }
    }

    /**
     * Shows the under-30 tutorial and promotion popup at most once per userKey, and only after
     * that key's file records the user as provisioned. Tapping the popup layout dismisses it.
     */
    public static void showUnder30Promotion(final MatchActivity activity, String userKey) {

        final SharedPreferences shared = getUnder30PrefsByKey(activity, userKey);

        final boolean hasProvisionedUser = shared.getBoolean("flagUserProvisioned", false);
        final boolean hasShownPopupDialog = shared.getBoolean("flagUnder30PopupWasShowed", false);
        final SharedPreferences.Editor editor = shared.edit();

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.fragment_under30_promotion);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.layout_under30);
        com.appdynamics.eumagent.runtime.j.a(layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Under30Clicked", "Click...");
                dialog.dismiss();
            }
        });

        if ( !dialog.isShowing() ) {
            if (hasProvisionedUser && !hasShownPopupDialog) {
                showUnder30Tutorial(activity);
                // The shown flag is committed before the popup appears, so a second call for the
                // same key finds it set and shows nothing.
                editor.putBoolean("flagUnder30PopupWasShowed", true);
                editor.commit();
                dialog.show();
            }
        }

    }

    private static SharedPreferences getUnder30Prefs(Context context) {
        // Depends on CurrentUser having a current user, since the file name includes its handle.
        return context.getSharedPreferences("under30_pref_" + CurrentUser.getCurrentUser().getHandle(),
                context.MODE_PRIVATE);
    }

    private static SharedPreferences getUnder30PrefsByKey(Context context, String userKey) {
        // Produces the same file as getUnder30Prefs when userKey equals the current user's handle.
        return context.getSharedPreferences("under30_pref_" + userKey,
                context.MODE_PRIVATE);
    }

    /**
     * Performs the two bookkeeping calls, then shows the tutorial as a dialog fragment in the
     * activity's support fragment manager under FragmentTutorial.TAG.
     */
    private static void showUnder30Tutorial(MatchActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DateMapUtils.markToday();
        AppPreferences.incrementMissedConnectionDisplayedTimes();
        FragmentTutorial introductionFragment = new FragmentTutorial();
        introductionFragment.show(fragmentManager, FragmentTutorial.TAG);
    }

    public static void provisionLatamUser(Context context, String userKey) {
        final SharedPreferences shared = getUnder30PrefsByKey(context, userKey);
        final SharedPreferences.Editor editor = shared.edit();

        final boolean hasProvisionedUser = shared.getBoolean("flagUserProvisioned", false);

        // The request is sent only while flagUserProvisioned is false for this key. This method
        // does not set the flag, so each call before it is set sends another request.
        if (!hasProvisionedUser) {
            ProvisionLatamUserRequestEvent event = new ProvisionLatamUserRequestEvent(userKey);

            ApiRequests.sendProvisionLatamUser(event);
        }
    }

    /**
     * Asks whether to call customer care. Choosing index 0 places the call directly when
     * CALL_PHONE is granted, and otherwise opens the dialer with the number filled in, which needs
     * no permission. Any other choice just closes the list.
     */
    public static void showCustomerCareDialog(final Context context) {
        String title = context.getString(R.string.txt_ask_call_center);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DialogCustomerCareCalling);
        alertDialogBuilder
                .setTitle(title)
                .setItems(R.array.yesno_call_center, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (whichButton == 0) {
                            Uri number = Uri.parse("tel:" + context.getString(R.string.ourtime_call_center_phone));
                            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                Intent callIntent = new Intent(Intent.ACTION_CALL, number);
                                context.startActivity(callIntent);
                            } else {
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);
                                context.startActivity(dialIntent);
                            }
                        }
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setOnDismissListener(null);
        alertDialog.show();

    }

    public static void showEmailExistsDialog(final Context context){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.fragment_email_exists);


        TextView txt = (TextView) dialog.findViewById(R.id.clickRecovery);
        // Tapping the recovery text starts the login screen first and the password retrieval
        // screen second, so retrieval ends up on top of login.
        com.appdynamics.eumagent.runtime.j.a(txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // The explicit class decides which activity starts, whatever action the intent
                // carries.
                intent.setClass(MatchApplication.getContext(), LoginActivity.class);

                context.startActivity(new Intent(intent));
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Intent intentRecoverLogin = new Intent(context, RetrievePasswordActivity.class);
                context.startActivity(intentRecoverLogin);

            }
        });

        dialog.setOnDismissListener(null);
        dialog.show();
    }

}
