/*
 * Binds NotiLikesSentList rows from NotificationCache.getLikesSent to the NotiAdapter list. It
 * queries with the base class's Realm in the constructor and again in refreshItems. removeItem
 * deletes the row at a position inside a write transaction on the default Realm and then redraws,
 * while getCommunication and getItemCount serve rows from the cached result.
 */
package com.zentafen.matchlocal.flows.localnotification;

import android.content.Context;

import com.zentafen.android.networklib.model.MemberSummary;
import com.zentafen.android.networklib.model.NotiLikesSentList;
import com.zentafen.matchlocal.session.NotificationCache;

import io.realm.Realm;
import io.realm.RealmResults;

public class NotiLikesSentAdapter extends NotiAdapter {

    private final static String TAG = NotiLikesSentAdapter.class.getSimpleName();

    private RealmResults<NotiLikesSentList> items;

    public NotiLikesSentAdapter(Context context, String showType, Realm realm) {
        super(context, showType, realm);
        items = NotificationCache.getLikesSent(getRealm());
    }

    @Override
    public void refreshItems() {
        items = NotificationCache.getLikesSent(getRealm());
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        items.deleteFromRealm(position);
        realm.commitTransaction();
        realm.close();
        notifyDataSetChanged();
    }

    @Override
    MemberSummary getCommunication(int position) {
        // With 4 items, positions 0 to 3 return their row, and position 4 or above returns null.
        if (items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
