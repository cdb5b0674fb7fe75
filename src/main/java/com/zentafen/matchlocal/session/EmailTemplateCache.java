/*
 * Caches email templates in the default Realm. saveEmailTemplates first filters the list, then
 * replaces every stored template with what remains in one transaction. getEmailTemplates returns
 * all stored templates through a Realm the caller owns.
 */
package com.zentafen.matchlocal.session;

import com.zentafen.android.networklib.model.EmailTemplate;
import com.zentafen.android.networklib.util.FeatureToggle;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EmailTemplateCache {

    /**
     * Changes the caller's list in place, so the caller sees the filtered list afterwards. When
     * filtering applies, the list must support removal.
     */
    public static void saveEmailTemplates(List<EmailTemplate> emailTemplateList) {
        removeHiddenTemplates(emailTemplateList);
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(EmailTemplate.class);
        realm.copyToRealmOrUpdate(emailTemplateList);
        realm.commitTransaction();
        realm.close();
    }

    public static List<EmailTemplate> getEmailTemplates(final Realm realm) {
        final RealmResults<EmailTemplate> result = realm.where(EmailTemplate.class).findAll();
        return result.subList(0, result.size());
    }

    private static void removeHiddenTemplates(List<EmailTemplate> emailTemplateList) {
        // When FeatureToggle.isFemme() is false, ids stays null, the loop is skipped and the list
        // is saved unchanged.
        Set<Integer> ids = null;
        if (FeatureToggle.isFemme()) {
            ids = new HashSet<Integer>();
            ids.add(103);
            ids.add(104);
            ids.add(105);
            ids.add(106);
            ids.add(107);
            ids.add(108);
            ids.add(109);
            ids.add(111);
            ids.add(112);
        }
        if (ids != null) {
            // Iterator.remove keeps the walk valid while entries are dropped, whereas list.remove
            // inside a for-each would throw ConcurrentModificationException.
            for (Iterator<EmailTemplate> iterator = emailTemplateList.iterator(); iterator.hasNext();) {
                EmailTemplate template = iterator.next();
                if (ids.contains(template.getId())) {
                    iterator.remove();
                }
            }
        }
    }
}
