/*
 * Groups four Realm lists into one Realm-storable object: interest ice breakers, their default
 * instructional copy, generic ice breakers and generic default questions. The default constructor
 * gives each list an empty RealmList, so a freshly built plain instance returns no null from its
 * getters until a setter stores null. Each public accessor forwards to a realmGet$/realmSet$
 * method. On a plain instance these touch the private fields, and a RealmObjectProxy subclass
 * overrides them. The setters replace the whole list reference instead of copying elements.
 */
package com.zentafen.android.networklib.model.response;

import com.zentafen.android.networklib.model.GenericIceBreakerRealm;
import com.zentafen.android.networklib.model.InterestIceBreakerRealm;
import com.zentafen.android.networklib.model.RealmString;

import io.realm.IceBreakersResultRealmRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class IceBreakersResultRealm extends RealmObject implements IceBreakersResultRealmRealmProxyInterface {

    private RealmList<InterestIceBreakerRealm> interestIceBreakers;
    private RealmList<RealmString> interestDefaultInstructionalCopy;
    private RealmList<GenericIceBreakerRealm> genericIceBreakers;
    private RealmList<RealmString> genericDefaultIceBreakerQuestions;

    public IceBreakersResultRealm() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The lists are assigned through realmSet$ after the context injection above, so a proxy
        // receives these empty lists through its own override.
        realmSet$interestIceBreakers(new RealmList<>());
        realmSet$interestDefaultInstructionalCopy(new RealmList<>());
        realmSet$genericIceBreakers(new RealmList<>());
        realmSet$genericDefaultIceBreakerQuestions(new RealmList<>());
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's contents without any
     * setter call.
     */
    public RealmList<InterestIceBreakerRealm> getInterestIceBreakers() {
        return realmGet$interestIceBreakers();
    }

    public void setInterestIceBreakers(RealmList<InterestIceBreakerRealm> interestIceBreakers) {
        realmSet$interestIceBreakers(interestIceBreakers);
    }

    public RealmList<RealmString> getInterestDefaultInstructionalCopy() {
        return realmGet$interestDefaultInstructionalCopy();
    }

    public void setInterestDefaultInstructionalCopy(RealmList<RealmString> interestDefaultInstructionalCopy) {
        realmSet$interestDefaultInstructionalCopy(interestDefaultInstructionalCopy);
    }

    public RealmList<GenericIceBreakerRealm> getGenericIceBreakers() {
        return realmGet$genericIceBreakers();
    }

    public void setGenericIceBreakers(RealmList<GenericIceBreakerRealm> genericIceBreakers) {
        realmSet$genericIceBreakers(genericIceBreakers);
    }

    public RealmList<RealmString> getGenericDefaultIceBreakerQuestions() {
        return realmGet$genericDefaultIceBreakerQuestions();
    }

    public void setGenericDefaultIceBreakerQuestions(RealmList<RealmString> genericDefaultIceBreakerQuestions) {
        realmSet$genericDefaultIceBreakerQuestions(genericDefaultIceBreakerQuestions);
    }

    /**
     * The realmGet$ methods declare a raw RealmList, and the typed public getters convert it
     * unchecked; the element types are held in place by the realmSet$ parameters, which take typed
     * lists.
     */
    @Override
    public RealmList realmGet$genericDefaultIceBreakerQuestions() {
        return genericDefaultIceBreakerQuestions;
    }

    @Override
    public RealmList realmGet$genericIceBreakers() {
        return genericIceBreakers;
    }

    @Override
    public RealmList realmGet$interestDefaultInstructionalCopy() {
        return interestDefaultInstructionalCopy;
    }

    @Override
    public RealmList realmGet$interestIceBreakers() {
        return interestIceBreakers;
    }

    /**
     * Each realmSet$ method stores the given reference, null included, without copying it.
     */
    @Override
    public void realmSet$genericDefaultIceBreakerQuestions(RealmList<RealmString> genericDefaultIceBreakerQuestions) {
        this.genericDefaultIceBreakerQuestions = genericDefaultIceBreakerQuestions;
    }

    @Override
    public void realmSet$genericIceBreakers(RealmList<GenericIceBreakerRealm> genericIceBreakers) {
        this.genericIceBreakers = genericIceBreakers;
    }

    @Override
    public void realmSet$interestDefaultInstructionalCopy(RealmList<RealmString> interestDefaultInstructionalCopy) {
        this.interestDefaultInstructionalCopy = interestDefaultInstructionalCopy;
    }

    @Override
    public void realmSet$interestIceBreakers(RealmList<InterestIceBreakerRealm> interestIceBreakers) {
        this.interestIceBreakers = interestIceBreakers;
    }
}
