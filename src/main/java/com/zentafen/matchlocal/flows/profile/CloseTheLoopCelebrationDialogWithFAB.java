/*
 * Message dialog built from a match's connection profile that reports a fixed tracking id and does
 * nothing extra once a message is sent. createFromMatch turns the member's and the common interest
 * id lists into comma-separated strings and passes them, with the user id, a gender label, handle
 * and photo URL, to the base class's argument builder.
 */
package com.zentafen.matchlocal.flows.profile;

import com.zentafen.android.networklib.model.ConnectionInfo;
import com.zentafen.android.networklib.model.ConnectionProfileInfo;
import com.zentafen.matchlocal.appbase.MessageDialogWithFAB;

import java.util.List;

public class CloseTheLoopCelebrationDialogWithFAB extends MessageDialogWithFAB{
    @Override
    public String getTrackingId() {
        return "_Close_The_Loop_Celebration_Dialog_SendClicked";
    }

    @Override
    public void onMessageSent() {}

    public static CloseTheLoopCelebrationDialogWithFAB createFromMatch( ConnectionInfo match ){

        ConnectionProfileInfo matchProfile = match.getConnectionProfileInfo();
        List<Integer> memberInterests = matchProfile.getInterests();
        List<Integer> commonInterests = matchProfile.getCommonInterests();

        String memberInterestsAsString = "";
        // Example: interests [3, 7, 12] become "3,7,12", with a comma only before the second and
        // later entries; a null or empty list leaves the empty string.
        if( memberInterests != null && memberInterests.size() > 0 ){
            for( int i = 0; i < memberInterests.size(); i++ ){
                if( i != 0 )memberInterestsAsString += ",";
                memberInterestsAsString += memberInterests.get(i);
            }
        }

        String commonInterestsAsString = "";
        if( commonInterests != null && commonInterests.size() > 0 ){
            for( int i = 0; i < commonInterests.size(); i++ ){
                if( i != 0 )commonInterestsAsString += ",";
                commonInterestsAsString += commonInterests.get(i);
            }
        }

        CloseTheLoopCelebrationDialogWithFAB dialog = new CloseTheLoopCelebrationDialogWithFAB();
        // Gender code 1 gives "Male" and any other value gives "Female". The arguments are
        // positional, so their order must match createArguments.
        dialog.setArguments(MessageDialogWithFAB.createArguments(

                commonInterestsAsString,
                match.getUserId(),
                matchProfile.getGender() == 1 ? "Male" : "Female",
                matchProfile.getHandle(),
                memberInterestsAsString,
                matchProfile.getPhotoUrl()

        ));

        return dialog;
    }
}
