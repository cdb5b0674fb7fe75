/*
 * Bundles the interaction tallies for each kind into one Realm model, holding each kind as a
 * separate Counts object. Gson fills the twelve Counts fields from the JSON keys named by
 * @SerializedName, which differ from the field names; for example, "wink" fills winkCounts.
 * Getters hand back the linked Counts as stored, so a kind absent from the response comes back
 * null, while Counts itself turns missing numbers into 0. toString chains through each
 * Counts.toString to print the whole tree.
 */
package com.zentafen.android.networklib.model.interactions;

import com.google.gson.annotations.SerializedName;

import io.realm.InteractionsResultRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class InteractionsResult implements InteractionsResultRealmProxyInterface, RealmModel {

    /**
     * The JSON key is the bare kind name and the Counts suffix exists only on the Java side.
     * Renaming the field leaves the wire format unchanged as long as the annotation stays.
     */
    @SerializedName("wink")
    private Counts winkCounts;

    @SerializedName("favorite")
    private Counts favoriteCounts;

    @SerializedName("photoLike")
    private Counts photoLikeCounts;

    @SerializedName("profileView")
    private Counts profileViewCounts;

    @SerializedName("interest")
    private Counts interestCounts;

    @SerializedName("message")
    private Counts messageCounts;

    @SerializedName("replyForFreeMessage")
    private Counts replyForFreeMessageCounts;

    /**
     * The three matchtalk kinds that follow (matchtalkVoiceMail, matchtalkInvite and
     * matchtalkConnection) use their JSON key as the field name, without the Counts suffix the
     * other fields have.
     */
    @SerializedName("matchtalk")
    private Counts matchtalkCounts;

    @SerializedName("matchtalkVoiceMail")
    private Counts matchtalkVoiceMail;

    @SerializedName("matchtalkInvite")
    private Counts matchtalkInvite;

    @SerializedName("matchtalkConnection")
    private Counts matchtalkConnection;

    @SerializedName("eventShare")
    private Counts eventShareCounts;

    /**
     * There are no public setters, so values reach the fields through deserialization or the
     * realmSet$ methods. A plain instance starts with all twelve links null.
     */
    public InteractionsResult() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns null when the response had no wink entry. Check for null before calling getSentCount
     * or the other count getters on the result.
     */
    public Counts getWinkCounts() {
        return realmGet$winkCounts();
    }

    public Counts getFavoriteCounts() {
        return realmGet$favoriteCounts();
    }

    public Counts getPhotoLikeCounts() {
        return realmGet$photoLikeCounts();
    }

    public Counts getProfileViewCounts() {
        return realmGet$profileViewCounts();
    }

    public Counts getInterestCounts() {
        return realmGet$interestCounts();
    }

    public Counts getMessageCounts() {
        return realmGet$messageCounts();
    }

    public Counts getReplyForFreeMessageCounts() {
        return realmGet$replyForFreeMessageCounts();
    }

    public Counts getMatchtalkCounts() {
        return realmGet$matchtalkCounts();
    }

    public Counts getMatchtalkVoiceMail() {
        return realmGet$matchtalkVoiceMail();
    }

    public Counts getMatchtalkInvite() {
        return realmGet$matchtalkInvite();
    }

    public Counts getMatchtalkConnection() {
        return realmGet$matchtalkConnection();
    }

    public Counts getEventShareCounts() {
        return realmGet$eventShareCounts();
    }

    /**
     * String concatenation prints a null kind as null instead of throwing, so this works on
     * partially filled results.
     */
    @Override
    public String toString() {
        return "InteractionsResult{" +
                "winkCounts=" + realmGet$winkCounts() +
                ", favoriteCounts=" + realmGet$favoriteCounts() +
                ", photoLikeCounts=" + realmGet$photoLikeCounts() +
                ", profileViewCounts=" + realmGet$profileViewCounts() +
                ", interestCounts=" + realmGet$interestCounts() +
                ", messageCounts=" + realmGet$messageCounts() +
                ", replyForFreeMessageCounts=" + realmGet$replyForFreeMessageCounts() +
                ", matchtalkCounts=" + realmGet$matchtalkCounts() +
                ", matchtalkVoiceMail=" + realmGet$matchtalkVoiceMail() +
                ", matchtalkInvite=" + realmGet$matchtalkInvite() +
                ", matchtalkConnection=" + realmGet$matchtalkConnection() +
                ", eventShareCounts=" + realmGet$eventShareCounts() +
                '}';
    }

    /**
     * The realmGet$/realmSet$ pairs are sorted alphabetically rather than in field order, and each
     * overrides an InteractionsResultRealmProxyInterface method. Adding a kind therefore means
     * adding a field, its annotation and a matching pair here.
     */
    @Override
    public Counts realmGet$eventShareCounts() {
        return eventShareCounts;
    }

    @Override
    public Counts realmGet$favoriteCounts() {
        return favoriteCounts;
    }

    @Override
    public Counts realmGet$interestCounts() {
        return interestCounts;
    }

    @Override
    public Counts realmGet$matchtalkConnection() {
        return matchtalkConnection;
    }

    @Override
    public Counts realmGet$matchtalkCounts() {
        return matchtalkCounts;
    }

    @Override
    public Counts realmGet$matchtalkInvite() {
        return matchtalkInvite;
    }

    @Override
    public Counts realmGet$matchtalkVoiceMail() {
        return matchtalkVoiceMail;
    }

    @Override
    public Counts realmGet$messageCounts() {
        return messageCounts;
    }

    @Override
    public Counts realmGet$photoLikeCounts() {
        return photoLikeCounts;
    }

    @Override
    public Counts realmGet$profileViewCounts() {
        return profileViewCounts;
    }

    @Override
    public Counts realmGet$replyForFreeMessageCounts() {
        return replyForFreeMessageCounts;
    }

    @Override
    public Counts realmGet$winkCounts() {
        return winkCounts;
    }

    /**
     * Setters store the reference given, so on a plain object one Counts instance assigned to two
     * kinds is shared by both.
     */
    @Override
    public void realmSet$eventShareCounts(Counts eventShareCounts) {
        this.eventShareCounts = eventShareCounts;
    }

    @Override
    public void realmSet$favoriteCounts(Counts favoriteCounts) {
        this.favoriteCounts = favoriteCounts;
    }

    @Override
    public void realmSet$interestCounts(Counts interestCounts) {
        this.interestCounts = interestCounts;
    }

    @Override
    public void realmSet$matchtalkConnection(Counts matchtalkConnection) {
        this.matchtalkConnection = matchtalkConnection;
    }

    @Override
    public void realmSet$matchtalkCounts(Counts matchtalkCounts) {
        this.matchtalkCounts = matchtalkCounts;
    }

    @Override
    public void realmSet$matchtalkInvite(Counts matchtalkInvite) {
        this.matchtalkInvite = matchtalkInvite;
    }

    @Override
    public void realmSet$matchtalkVoiceMail(Counts matchtalkVoiceMail) {
        this.matchtalkVoiceMail = matchtalkVoiceMail;
    }

    @Override
    public void realmSet$messageCounts(Counts messageCounts) {
        this.messageCounts = messageCounts;
    }

    @Override
    public void realmSet$photoLikeCounts(Counts photoLikeCounts) {
        this.photoLikeCounts = photoLikeCounts;
    }

    @Override
    public void realmSet$profileViewCounts(Counts profileViewCounts) {
        this.profileViewCounts = profileViewCounts;
    }

    @Override
    public void realmSet$replyForFreeMessageCounts(Counts replyForFreeMessageCounts) {
        this.replyForFreeMessageCounts = replyForFreeMessageCounts;
    }

    @Override
    public void realmSet$winkCounts(Counts winkCounts) {
        this.winkCounts = winkCounts;
    }
}
