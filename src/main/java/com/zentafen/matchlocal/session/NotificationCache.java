/*
 * Caches notification lists in the default Realm, one class per kind: winks, favs and likes, each
 * received and sent, plus an all list and emails. Each save opens the default Realm, upserts the
 * given list in one transaction and closes it. Each clear deletes every row of one class the same
 * way. Each get returns live results from a Realm the caller passes in and keeps open.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.NotiAllList;
import com.zentafen.android.networklib.model.NotiEmailList;
import com.zentafen.android.networklib.model.NotiFavsList;
import com.zentafen.android.networklib.model.NotiFavsSentList;
import com.zentafen.android.networklib.model.NotiLikesList;
import com.zentafen.android.networklib.model.NotiLikesSentList;
import com.zentafen.android.networklib.model.NotiWinksList;
import com.zentafen.android.networklib.model.NotiWinksSentList;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class NotificationCache {
    public static final String TAG = NotificationCache.class.getSimpleName();

    /**
     * The constructor is private, so the class cannot be instantiated; every member is static.
     */
    private NotificationCache() {

    }


    /**
     * Upserts by primary key, which copyToRealmOrUpdate requires. Matching rows are overwritten
     * and new ones added, while rows absent from the list stay until clearWinks runs.
     */
    public static void saveWinks(List<NotiWinksList> winks) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(winks);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Same upsert rule as saveWinks, applied to sent winks.
     */
    public static void saveWinksSent(List<NotiWinksSentList> winks) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(winks);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Live results bound to the caller's realm. They follow later writes and become unusable once
     * that realm closes.
     */
    public static RealmResults<NotiWinksList> getWinks(Realm realm) {
        return realm.where(NotiWinksList.class).findAll();
    }

    public static RealmResults<NotiWinksSentList> getWinksSent(Realm realm) {
        return realm.where(NotiWinksSentList.class).findAll();
    }

    /**
     * Deletes every received-wink row in its own transaction; sent winks are kept.
     */
    public static void clearWinks() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NotiWinksList.class);
        realm.commitTransaction();
        realm.close();
    }

    public static void clearWinksSent() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NotiWinksSentList.class);
        realm.commitTransaction();
        realm.close();
    }

    public static void clearFavs() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NotiFavsList.class);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Upsert, so favs stored earlier stay unless clearFavs removes them.
     */
    public static void saveFavs(List<NotiFavsList> favs) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(favs);
        realm.commitTransaction();
        realm.close();
    }

    public static RealmResults<NotiFavsList> getFavs(Realm realm) {
        return realm.where(NotiFavsList.class).findAll();
    }

    public static void clearFavsSent() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NotiFavsSentList.class);
        realm.commitTransaction();
        realm.close();
    }

    public static void saveFavsSent(List<NotiFavsSentList> favs) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(favs);
        realm.commitTransaction();
        realm.close();
    }

    public static RealmResults<NotiFavsSentList> getFavsSent(Realm realm) {
        return realm.where(NotiFavsSentList.class).findAll();
    }

    /**
     * Upsert, so likes stored earlier stay unless clearLikes removes them.
     */
    public static void saveLikes(List<NotiLikesList> likes) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(likes);
        realm.commitTransaction();
        realm.close();
    }

    public static RealmResults<NotiLikesList> getLikes(Realm realm) {
        return realm.where(NotiLikesList.class).findAll();
    }

    public static void clearLikes() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NotiLikesList.class);
        realm.commitTransaction();
        realm.close();
    }

    public static void saveLikesSent(List<NotiLikesSentList> likesSent) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(likesSent);
        realm.commitTransaction();
        realm.close();
    }

    public static RealmResults<NotiLikesSentList> getLikesSent(Realm realm) {
        return realm.where(NotiLikesSentList.class).findAll();
    }

    /**
     * Clears only sent likes; received likes need clearLikes.
     */
    public static void clearLikesSent() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NotiLikesSentList.class);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Deletes every NotiEmailList row in one transaction.
     */
    public static void clearEmails() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NotiEmailList.class);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Runs eight clears in eight separate transactions rather than one. If a later clear throws,
     * the earlier deletions stay committed. Each clear touches a different class, so their order
     * does not change the result.
     */
    public static void clearEverything() {
        NotificationCache.clearEmails();
        NotificationCache.clearLikes();
        NotificationCache.clearLikesSent();
        NotificationCache.clearAll();
        NotificationCache.clearWinks();
        NotificationCache.clearWinksSent();
        NotificationCache.clearFavs();
        NotificationCache.clearFavsSent();
    }


    /**
     * Upsert for the all list, with the same keep-unlisted-rows rule as the other saves.
     */
    public static void saveAll(List<NotiAllList> all) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(all);
        realm.commitTransaction();
        realm.close();
    }

    public static RealmResults<NotiAllList> getAll(Realm realm) {
        return  realm.where(NotiAllList.class).findAll();
    }

    /**
     * Called by clearEverything as well as directly. It deletes only NotiAllList rows.
     */
    public static void clearAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(NotiAllList.class);
        realm.commitTransaction();
        realm.close();
    }
}
