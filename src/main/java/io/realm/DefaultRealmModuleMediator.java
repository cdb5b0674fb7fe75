/*
 * Routes each per-class Realm operation for 57 model classes to the static helpers of that class's
 * proxy. The operations covered are schema description, column lookup, proxy construction,
 * copying, inserting, JSON import and detached copying. Each method picks its target by comparing
 * a model class for exact equality against the registered classes in a long if-else chain, and
 * throws the exception returned by getMissingProxyClassException when none matches. MODEL_CLASSES
 * and the schema-info map list the same classes, and every chain tests them in the same order.
 * Methods that receive an object instead of a class recover the model class from that object,
 * treating a proxy instance as a subclass of its model class.
 */
package io.realm;

import android.util.JsonReader;

import com.zentafen.android.networklib.core.Headers;
import com.zentafen.android.networklib.model.AbTest;
import com.zentafen.android.networklib.model.Answer;
import com.zentafen.android.networklib.model.AppData;
import com.zentafen.android.networklib.model.Attribute;
import com.zentafen.android.networklib.model.ConnectionProfile;
import com.zentafen.android.networklib.model.EditProfileSurveyPayload;
import com.zentafen.android.networklib.model.EmailTemplate;
import com.zentafen.android.networklib.model.FacebookAuthUser;
import com.zentafen.android.networklib.model.FavoritesProfile;
import com.zentafen.android.networklib.model.GenericIceBreakerRealm;
import com.zentafen.android.networklib.model.Group;
import com.zentafen.android.networklib.model.InterestIceBreakerRealm;
import com.zentafen.android.networklib.model.Location;
import com.zentafen.android.networklib.model.LocationWithoutZipCode;
import com.zentafen.android.networklib.model.MatchLocation;
import com.zentafen.android.networklib.model.MatchTalkConnection;
import com.zentafen.android.networklib.model.MissedConnectionSettings;
import com.zentafen.android.networklib.model.NewEditProfileSurveyPayload;
import com.zentafen.android.networklib.model.NewEditProfileSurveyRealmObject;
import com.zentafen.android.networklib.model.NewOnboardingSeekHeightRealmObject;
import com.zentafen.android.networklib.model.NewOnboardingSurveyPayload;
import com.zentafen.android.networklib.model.NewOnboardingSurveyPayloadRealmObject;
import com.zentafen.android.networklib.model.NotiAllList;
import com.zentafen.android.networklib.model.NotiEmailList;
import com.zentafen.android.networklib.model.NotiFavsList;
import com.zentafen.android.networklib.model.NotiFavsSentList;
import com.zentafen.android.networklib.model.NotiLikesList;
import com.zentafen.android.networklib.model.NotiLikesSentList;
import com.zentafen.android.networklib.model.NotiWinksList;
import com.zentafen.android.networklib.model.NotiWinksSentList;
import com.zentafen.android.networklib.model.OnboardingProfile;
import com.zentafen.android.networklib.model.OnlineDiscount;
import com.zentafen.android.networklib.model.Question;
import com.zentafen.android.networklib.model.RealmString;
import com.zentafen.android.networklib.model.SearchProfile;
import com.zentafen.android.networklib.model.Section;
import com.zentafen.android.networklib.model.SubscriptionRateCardData;
import com.zentafen.android.networklib.model.SubscriptionStatusData;
import com.zentafen.android.networklib.model.Test;
import com.zentafen.android.networklib.model.TopSpotImpression;
import com.zentafen.android.networklib.model.UpsellData;
import com.zentafen.android.networklib.model.ViewedMeProfile;
import com.zentafen.android.networklib.model.conversations.ConversationItem;
import com.zentafen.android.networklib.model.conversations.ConversationPage;
import com.zentafen.android.networklib.model.conversations.MessageItem;
import com.zentafen.android.networklib.model.interactions.Counts;
import com.zentafen.android.networklib.model.interactions.InteractionsResult;
import com.zentafen.android.networklib.model.giphy.Datum;
import com.zentafen.android.networklib.model.giphy.FixedHeight;
import com.zentafen.android.networklib.model.giphy.GiphyResult;
import com.zentafen.android.networklib.model.giphy.Images;
import com.zentafen.android.networklib.model.giphy.Meta;
import com.zentafen.android.networklib.model.giphy.Original;
import com.zentafen.android.networklib.model.giphy.Pagination;
import com.zentafen.android.networklib.model.response.AbTestResult;
import com.zentafen.android.networklib.model.response.IceBreakersResultRealm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this module serves and is returned as-is by getModelClasses. A class
     * present here but missing from one of the if-else chains would pass through that chain and
     * reach the missing-proxy exception.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 57 equals the number of add calls that follow. The set is filled once,
        // during static initialisation, before it is wrapped.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(57);
        // A HashSet keeps no order, so the order of these add calls has no effect on routing;
        // adding the same class twice would leave a single entry.
        modelClasses.add(Headers.class);
        modelClasses.add(InterestIceBreakerRealm.class);
        // LocationWithoutZipCode, Location and MatchLocation are registered as three separate
        // classes; because matching is exact, none of them is routed to another's proxy.
        modelClasses.add(LocationWithoutZipCode.class);
        modelClasses.add(Answer.class);
        modelClasses.add(Counts.class);
        modelClasses.add(InteractionsResult.class);
        modelClasses.add(FacebookAuthUser.class);
        modelClasses.add(NotiWinksList.class);
        modelClasses.add(NotiEmailList.class);
        modelClasses.add(SearchProfile.class);
        modelClasses.add(NotiLikesList.class);
        modelClasses.add(NotiAllList.class);
        modelClasses.add(NewEditProfileSurveyRealmObject.class);
        modelClasses.add(IceBreakersResultRealm.class);
        modelClasses.add(AbTestResult.class);
        modelClasses.add(NotiFavsSentList.class);
        modelClasses.add(Group.class);
        modelClasses.add(AppData.class);
        modelClasses.add(GenericIceBreakerRealm.class);
        modelClasses.add(NotiLikesSentList.class);
        modelClasses.add(SubscriptionRateCardData.class);
        modelClasses.add(AbTest.class);
        // NewEditProfileSurveyPayload is listed here and NewEditProfileSurveyRealmObject above it;
        // each has its own proxy and its own branch in every chain.
        modelClasses.add(NewEditProfileSurveyPayload.class);
        modelClasses.add(Meta.class);
        modelClasses.add(Datum.class);
        modelClasses.add(Pagination.class);
        modelClasses.add(FixedHeight.class);
        modelClasses.add(Images.class);
        modelClasses.add(GiphyResult.class);
        modelClasses.add(Original.class);
        modelClasses.add(RealmString.class);
        modelClasses.add(NotiFavsList.class);
        modelClasses.add(OnlineDiscount.class);
        modelClasses.add(NotiWinksSentList.class);
        modelClasses.add(TopSpotImpression.class);
        modelClasses.add(Question.class);
        modelClasses.add(UpsellData.class);
        modelClasses.add(Test.class);
        modelClasses.add(NewOnboardingSeekHeightRealmObject.class);
        modelClasses.add(SubscriptionStatusData.class);
        modelClasses.add(OnboardingProfile.class);
        modelClasses.add(MatchTalkConnection.class);
        modelClasses.add(Section.class);
        modelClasses.add(Location.class);
        modelClasses.add(ConnectionProfile.class);
        modelClasses.add(ViewedMeProfile.class);
        modelClasses.add(MatchLocation.class);
        modelClasses.add(Attribute.class);
        modelClasses.add(EmailTemplate.class);
        modelClasses.add(EditProfileSurveyPayload.class);
        modelClasses.add(FavoritesProfile.class);
        modelClasses.add(NewOnboardingSurveyPayload.class);
        modelClasses.add(MissedConnectionSettings.class);
        modelClasses.add(MessageItem.class);
        // ConversationItem and ConversationPage are registered under their model names, while
        // every method below serves them through ConversationsListItemRealmProxy and
        // ConversationsRealmProxy respectively.
        modelClasses.add(ConversationItem.class);
        modelClasses.add(ConversationPage.class);
        modelClasses.add(NewOnboardingSurveyPayloadRealmObject.class);
        // The unmodifiable view makes add, remove or clear through MODEL_CLASSES throw
        // UnsupportedOperationException. The local set is not referenced after this line, so the
        // contents stay fixed for the life of the class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, from each model class to the object schema its proxy
     * expects. The 57 keys are the same classes as in MODEL_CLASSES, so a class added to the set
     * needs a matching put here, or its schema is absent from the result.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 57 matches the number of put calls below; keys are unique, so no put overwrites
        // another.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(57);
        // Each value comes from the static getExpectedObjectSchemaInfo of that class's proxy; this
        // map adds nothing beyond what those helpers return.
        infoMap.put(Headers.class, io.realm.HeadersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InterestIceBreakerRealm.class, io.realm.InterestIceBreakerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocationWithoutZipCode.class, io.realm.LocationWithoutZipCodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Answer.class, io.realm.AnswerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Counts.class, io.realm.CountsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(InteractionsResult.class, io.realm.InteractionsResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FacebookAuthUser.class, io.realm.FacebookAuthUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotiWinksList.class, io.realm.NotiWinksListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotiEmailList.class, io.realm.NotiEmailListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SearchProfile.class, io.realm.SearchProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotiLikesList.class, io.realm.NotiLikesListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotiAllList.class, io.realm.NotiAllListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewEditProfileSurveyRealmObject.class, io.realm.NewEditProfileSurveyRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IceBreakersResultRealm.class, io.realm.IceBreakersResultRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AbTestResult.class, io.realm.AbTestResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotiFavsSentList.class, io.realm.NotiFavsSentListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Group.class, io.realm.GroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AppData.class, io.realm.AppDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GenericIceBreakerRealm.class, io.realm.GenericIceBreakerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotiLikesSentList.class, io.realm.NotiLikesSentListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubscriptionRateCardData.class, io.realm.SubscriptionRateCardDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AbTest.class, io.realm.AbTestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewEditProfileSurveyPayload.class, io.realm.NewEditProfileSurveyPayloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Meta.class, io.realm.MetaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Datum.class, io.realm.DatumRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Pagination.class, io.realm.PaginationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FixedHeight.class, io.realm.FixedHeightRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Images.class, io.realm.ImagesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GiphyResult.class, io.realm.GiphyResultRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Original.class, io.realm.OriginalRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmString.class, io.realm.RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotiFavsList.class, io.realm.NotiFavsListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnlineDiscount.class, io.realm.OnlineDiscountRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NotiWinksSentList.class, io.realm.NotiWinksSentListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TopSpotImpression.class, io.realm.TopSpotImpressionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Question.class, io.realm.QuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UpsellData.class, io.realm.UpsellDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Test.class, io.realm.TestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewOnboardingSeekHeightRealmObject.class, io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SubscriptionStatusData.class, io.realm.SubscriptionStatusDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OnboardingProfile.class, io.realm.OnboardingProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MatchTalkConnection.class, io.realm.MatchTalkConnectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Section.class, io.realm.SectionRealmProxy.getExpectedObjectSchemaInfo());
        // Location's schema comes from LocationRealmProxy; the LocationWithoutZipCode entry above
        // uses a different proxy with its own schema.
        infoMap.put(Location.class, io.realm.LocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConnectionProfile.class, io.realm.ConnectionProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ViewedMeProfile.class, io.realm.ViewedMeProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MatchLocation.class, io.realm.MatchLocationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Attribute.class, io.realm.AttributeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EmailTemplate.class, io.realm.EmailTemplateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(EditProfileSurveyPayload.class, io.realm.EditProfileSurveyPayloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(FavoritesProfile.class, io.realm.FavoritesProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewOnboardingSurveyPayload.class, io.realm.NewOnboardingSurveyPayloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MissedConnectionSettings.class, io.realm.MissedConnectionSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MessageItem.class, io.realm.MessageItemRealmProxy.getExpectedObjectSchemaInfo());
        // The key is ConversationItem, but the schema is taken from
        // ConversationsListItemRealmProxy, the same proxy that every chain below uses for this
        // class.
        infoMap.put(ConversationItem.class, io.realm.ConversationsListItemRealmProxy.getExpectedObjectSchemaInfo());
        // The key is ConversationPage, and the schema comes from ConversationsRealmProxy; keeping
        // this pairing identical across the file is what makes the class and its proxy agree.
        infoMap.put(ConversationPage.class, io.realm.ConversationsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewOnboardingSurveyPayloadRealmObject.class, io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.getExpectedObjectSchemaInfo());
        // Returns a plain mutable HashMap. Since each call builds its own map, a caller that
        // changes the result does not affect later calls.
        return infoMap;
    }

    /**
     * Returns the column layout for one model class by passing schemaInfo to the static
     * createColumnInfo of that class's proxy. The result is the kind of ColumnInfo that
     * newInstance later receives together with a row.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // clazz goes to checkClass before any comparison is made; a class that gets past it but
        // matches no branch still ends at the exception below.
        checkClass(clazz);

        // Class.equals is identity, so only the exact model class matches: Headers.class selects
        // this branch, while a subclass such as the proxy class itself would match nothing here.
        if (clazz.equals(Headers.class)) {
            return io.realm.HeadersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            return io.realm.InterestIceBreakerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            return io.realm.LocationWithoutZipCodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Answer.class)) {
            return io.realm.AnswerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Counts.class)) {
            return io.realm.CountsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InteractionsResult.class)) {
            return io.realm.InteractionsResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FacebookAuthUser.class)) {
            return io.realm.FacebookAuthUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotiWinksList.class)) {
            return io.realm.NotiWinksListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotiEmailList.class)) {
            return io.realm.NotiEmailListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SearchProfile.class)) {
            return io.realm.SearchProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotiLikesList.class)) {
            return io.realm.NotiLikesListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotiAllList.class)) {
            return io.realm.NotiAllListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            return io.realm.NewEditProfileSurveyRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            return io.realm.IceBreakersResultRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AbTestResult.class)) {
            return io.realm.AbTestResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotiFavsSentList.class)) {
            return io.realm.NotiFavsSentListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Group.class)) {
            return io.realm.GroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppData.class)) {
            return io.realm.AppDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            return io.realm.GenericIceBreakerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotiLikesSentList.class)) {
            return io.realm.NotiLikesSentListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            return io.realm.SubscriptionRateCardDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AbTest.class)) {
            return io.realm.AbTestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            return io.realm.NewEditProfileSurveyPayloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Meta.class)) {
            return io.realm.MetaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Datum.class)) {
            return io.realm.DatumRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Pagination.class)) {
            return io.realm.PaginationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FixedHeight.class)) {
            return io.realm.FixedHeightRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Images.class)) {
            return io.realm.ImagesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GiphyResult.class)) {
            return io.realm.GiphyResultRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Original.class)) {
            return io.realm.OriginalRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return io.realm.RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotiFavsList.class)) {
            return io.realm.NotiFavsListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OnlineDiscount.class)) {
            return io.realm.OnlineDiscountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NotiWinksSentList.class)) {
            return io.realm.NotiWinksSentListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TopSpotImpression.class)) {
            return io.realm.TopSpotImpressionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Question.class)) {
            return io.realm.QuestionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UpsellData.class)) {
            return io.realm.UpsellDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Test.class)) {
            return io.realm.TestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            return io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            return io.realm.SubscriptionStatusDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OnboardingProfile.class)) {
            return io.realm.OnboardingProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MatchTalkConnection.class)) {
            return io.realm.MatchTalkConnectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Section.class)) {
            return io.realm.SectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Location.class)) {
            // Location, LocationWithoutZipCode and MatchLocation each have their own proxy and so
            // their own column layout.
            return io.realm.LocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConnectionProfile.class)) {
            return io.realm.ConnectionProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ViewedMeProfile.class)) {
            return io.realm.ViewedMeProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MatchLocation.class)) {
            return io.realm.MatchLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Attribute.class)) {
            return io.realm.AttributeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EmailTemplate.class)) {
            return io.realm.EmailTemplateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            return io.realm.EditProfileSurveyPayloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoritesProfile.class)) {
            return io.realm.FavoritesProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            return io.realm.NewOnboardingSurveyPayloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            return io.realm.MissedConnectionSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageItem.class)) {
            return io.realm.MessageItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConversationItem.class)) {
            // ConversationItem is served by ConversationsListItemRealmProxy; renaming either type
            // means changing this pairing in every chain of this file and in the schema map.
            return io.realm.ConversationsListItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConversationPage.class)) {
            // ConversationPage maps to ConversationsRealmProxy, the same proxy used for it in the
            // schema-info map.
            return io.realm.ConversationsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            return io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz equals none of the 57 classes; the exception is thrown
            // rather than returned, so this method never yields null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the names of the persisted fields of a model class by delegating to the proxy's
     * static getFieldNames. The list is the one that proxy provides, so whether it can be modified
     * is decided there, not here.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        // The same guard as in createColumnInfo is applied to the raw class before the chain is
        // walked.
        checkClass(clazz);

        // Example: getFieldNames(Headers.class) matches on the first comparison.
        // NewOnboardingSurveyPayloadRealmObject, the last class listed, is reached only after 56
        // failed comparisons. This ordering is the same in every chain of the file.
        if (clazz.equals(Headers.class)) {
            return io.realm.HeadersRealmProxy.getFieldNames();
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            return io.realm.InterestIceBreakerRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            return io.realm.LocationWithoutZipCodeRealmProxy.getFieldNames();
        } else if (clazz.equals(Answer.class)) {
            return io.realm.AnswerRealmProxy.getFieldNames();
        } else if (clazz.equals(Counts.class)) {
            return io.realm.CountsRealmProxy.getFieldNames();
        } else if (clazz.equals(InteractionsResult.class)) {
            return io.realm.InteractionsResultRealmProxy.getFieldNames();
        } else if (clazz.equals(FacebookAuthUser.class)) {
            return io.realm.FacebookAuthUserRealmProxy.getFieldNames();
        } else if (clazz.equals(NotiWinksList.class)) {
            return io.realm.NotiWinksListRealmProxy.getFieldNames();
        } else if (clazz.equals(NotiEmailList.class)) {
            return io.realm.NotiEmailListRealmProxy.getFieldNames();
        } else if (clazz.equals(SearchProfile.class)) {
            return io.realm.SearchProfileRealmProxy.getFieldNames();
        } else if (clazz.equals(NotiLikesList.class)) {
            return io.realm.NotiLikesListRealmProxy.getFieldNames();
        } else if (clazz.equals(NotiAllList.class)) {
            return io.realm.NotiAllListRealmProxy.getFieldNames();
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            return io.realm.NewEditProfileSurveyRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            return io.realm.IceBreakersResultRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(AbTestResult.class)) {
            return io.realm.AbTestResultRealmProxy.getFieldNames();
        } else if (clazz.equals(NotiFavsSentList.class)) {
            return io.realm.NotiFavsSentListRealmProxy.getFieldNames();
        } else if (clazz.equals(Group.class)) {
            return io.realm.GroupRealmProxy.getFieldNames();
        } else if (clazz.equals(AppData.class)) {
            return io.realm.AppDataRealmProxy.getFieldNames();
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            return io.realm.GenericIceBreakerRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(NotiLikesSentList.class)) {
            return io.realm.NotiLikesSentListRealmProxy.getFieldNames();
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            return io.realm.SubscriptionRateCardDataRealmProxy.getFieldNames();
        } else if (clazz.equals(AbTest.class)) {
            return io.realm.AbTestRealmProxy.getFieldNames();
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            return io.realm.NewEditProfileSurveyPayloadRealmProxy.getFieldNames();
        } else if (clazz.equals(Meta.class)) {
            return io.realm.MetaRealmProxy.getFieldNames();
        } else if (clazz.equals(Datum.class)) {
            return io.realm.DatumRealmProxy.getFieldNames();
        } else if (clazz.equals(Pagination.class)) {
            return io.realm.PaginationRealmProxy.getFieldNames();
        } else if (clazz.equals(FixedHeight.class)) {
            return io.realm.FixedHeightRealmProxy.getFieldNames();
        } else if (clazz.equals(Images.class)) {
            return io.realm.ImagesRealmProxy.getFieldNames();
        } else if (clazz.equals(GiphyResult.class)) {
            return io.realm.GiphyResultRealmProxy.getFieldNames();
        } else if (clazz.equals(Original.class)) {
            return io.realm.OriginalRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            return io.realm.RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(NotiFavsList.class)) {
            return io.realm.NotiFavsListRealmProxy.getFieldNames();
        } else if (clazz.equals(OnlineDiscount.class)) {
            return io.realm.OnlineDiscountRealmProxy.getFieldNames();
        } else if (clazz.equals(NotiWinksSentList.class)) {
            return io.realm.NotiWinksSentListRealmProxy.getFieldNames();
        } else if (clazz.equals(TopSpotImpression.class)) {
            return io.realm.TopSpotImpressionRealmProxy.getFieldNames();
        } else if (clazz.equals(Question.class)) {
            return io.realm.QuestionRealmProxy.getFieldNames();
        } else if (clazz.equals(UpsellData.class)) {
            return io.realm.UpsellDataRealmProxy.getFieldNames();
        } else if (clazz.equals(Test.class)) {
            return io.realm.TestRealmProxy.getFieldNames();
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            return io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.getFieldNames();
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            return io.realm.SubscriptionStatusDataRealmProxy.getFieldNames();
        } else if (clazz.equals(OnboardingProfile.class)) {
            return io.realm.OnboardingProfileRealmProxy.getFieldNames();
        } else if (clazz.equals(MatchTalkConnection.class)) {
            return io.realm.MatchTalkConnectionRealmProxy.getFieldNames();
        } else if (clazz.equals(Section.class)) {
            return io.realm.SectionRealmProxy.getFieldNames();
        } else if (clazz.equals(Location.class)) {
            return io.realm.LocationRealmProxy.getFieldNames();
        } else if (clazz.equals(ConnectionProfile.class)) {
            return io.realm.ConnectionProfileRealmProxy.getFieldNames();
        } else if (clazz.equals(ViewedMeProfile.class)) {
            return io.realm.ViewedMeProfileRealmProxy.getFieldNames();
        } else if (clazz.equals(MatchLocation.class)) {
            return io.realm.MatchLocationRealmProxy.getFieldNames();
        } else if (clazz.equals(Attribute.class)) {
            return io.realm.AttributeRealmProxy.getFieldNames();
        } else if (clazz.equals(EmailTemplate.class)) {
            return io.realm.EmailTemplateRealmProxy.getFieldNames();
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            return io.realm.EditProfileSurveyPayloadRealmProxy.getFieldNames();
        } else if (clazz.equals(FavoritesProfile.class)) {
            return io.realm.FavoritesProfileRealmProxy.getFieldNames();
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            return io.realm.NewOnboardingSurveyPayloadRealmProxy.getFieldNames();
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            return io.realm.MissedConnectionSettingsRealmProxy.getFieldNames();
        } else if (clazz.equals(MessageItem.class)) {
            return io.realm.MessageItemRealmProxy.getFieldNames();
        } else if (clazz.equals(ConversationItem.class)) {
            // Field names for ConversationItem come from ConversationsListItemRealmProxy, matching
            // the schema registered for it.
            return io.realm.ConversationsListItemRealmProxy.getFieldNames();
        } else if (clazz.equals(ConversationPage.class)) {
            // Field names for ConversationPage come from ConversationsRealmProxy.
            return io.realm.ConversationsRealmProxy.getFieldNames();
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            return io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.getFieldNames();
        } else {
            // Unmatched classes end here with the exception from getMissingProxyClassException
            // instead of an empty list.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the schema name that the proxy reports through getSimpleClassName, instead of
     * computing it from clazz.getSimpleName(). For ConversationItem and ConversationPage, the
     * value therefore comes from proxies whose own names differ from the model names.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass is applied first, as in the other class-based lookups.
        checkClass(clazz);

        // Example: Headers.class returns HeadersRealmProxy.getSimpleClassName() on the first test,
        // without consulting any other proxy.
        if (clazz.equals(Headers.class)) {
            return io.realm.HeadersRealmProxy.getSimpleClassName();
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            return io.realm.InterestIceBreakerRealmRealmProxy.getSimpleClassName();
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            return io.realm.LocationWithoutZipCodeRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Answer.class)) {
            return io.realm.AnswerRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Counts.class)) {
            return io.realm.CountsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(InteractionsResult.class)) {
            return io.realm.InteractionsResultRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FacebookAuthUser.class)) {
            return io.realm.FacebookAuthUserRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotiWinksList.class)) {
            return io.realm.NotiWinksListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotiEmailList.class)) {
            return io.realm.NotiEmailListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SearchProfile.class)) {
            return io.realm.SearchProfileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotiLikesList.class)) {
            return io.realm.NotiLikesListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotiAllList.class)) {
            return io.realm.NotiAllListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            return io.realm.NewEditProfileSurveyRealmObjectRealmProxy.getSimpleClassName();
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            return io.realm.IceBreakersResultRealmRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AbTestResult.class)) {
            return io.realm.AbTestResultRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotiFavsSentList.class)) {
            return io.realm.NotiFavsSentListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Group.class)) {
            return io.realm.GroupRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AppData.class)) {
            return io.realm.AppDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            return io.realm.GenericIceBreakerRealmRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotiLikesSentList.class)) {
            return io.realm.NotiLikesSentListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            return io.realm.SubscriptionRateCardDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(AbTest.class)) {
            return io.realm.AbTestRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            return io.realm.NewEditProfileSurveyPayloadRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Meta.class)) {
            return io.realm.MetaRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Datum.class)) {
            return io.realm.DatumRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Pagination.class)) {
            return io.realm.PaginationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FixedHeight.class)) {
            return io.realm.FixedHeightRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Images.class)) {
            return io.realm.ImagesRealmProxy.getSimpleClassName();
        } else if (clazz.equals(GiphyResult.class)) {
            return io.realm.GiphyResultRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Original.class)) {
            return io.realm.OriginalRealmProxy.getSimpleClassName();
        } else if (clazz.equals(RealmString.class)) {
            return io.realm.RealmStringRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotiFavsList.class)) {
            return io.realm.NotiFavsListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OnlineDiscount.class)) {
            return io.realm.OnlineDiscountRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NotiWinksSentList.class)) {
            return io.realm.NotiWinksSentListRealmProxy.getSimpleClassName();
        } else if (clazz.equals(TopSpotImpression.class)) {
            return io.realm.TopSpotImpressionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Question.class)) {
            return io.realm.QuestionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(UpsellData.class)) {
            return io.realm.UpsellDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Test.class)) {
            return io.realm.TestRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            return io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.getSimpleClassName();
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            return io.realm.SubscriptionStatusDataRealmProxy.getSimpleClassName();
        } else if (clazz.equals(OnboardingProfile.class)) {
            return io.realm.OnboardingProfileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(MatchTalkConnection.class)) {
            return io.realm.MatchTalkConnectionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Section.class)) {
            return io.realm.SectionRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Location.class)) {
            return io.realm.LocationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ConnectionProfile.class)) {
            return io.realm.ConnectionProfileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ViewedMeProfile.class)) {
            return io.realm.ViewedMeProfileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(MatchLocation.class)) {
            return io.realm.MatchLocationRealmProxy.getSimpleClassName();
        } else if (clazz.equals(Attribute.class)) {
            return io.realm.AttributeRealmProxy.getSimpleClassName();
        } else if (clazz.equals(EmailTemplate.class)) {
            return io.realm.EmailTemplateRealmProxy.getSimpleClassName();
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            return io.realm.EditProfileSurveyPayloadRealmProxy.getSimpleClassName();
        } else if (clazz.equals(FavoritesProfile.class)) {
            return io.realm.FavoritesProfileRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            return io.realm.NewOnboardingSurveyPayloadRealmProxy.getSimpleClassName();
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            return io.realm.MissedConnectionSettingsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(MessageItem.class)) {
            return io.realm.MessageItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ConversationItem.class)) {
            // The name for ConversationItem is whatever
            // ConversationsListItemRealmProxy.getSimpleClassName() yields.
            return io.realm.ConversationsListItemRealmProxy.getSimpleClassName();
        } else if (clazz.equals(ConversationPage.class)) {
            // The name for ConversationPage is whatever
            // ConversationsRealmProxy.getSimpleClassName() yields.
            return io.realm.ConversationsRealmProxy.getSimpleClassName();
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            return io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.getSimpleClassName();
        } else {
            // No fallback name is produced; an unmatched class always throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object that represents one row. The realm, row, column info, default-value
     * flag and excluded-field list are placed in the BaseRealm object context first. The proxy is
     * then built with its no-argument constructor, and the context is cleared in finally. The
     * constructors take no arguments, so these values are available to the new object only through
     * that context while the call runs.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a local variable, so the same object that is
        // filled here is the one cleared in finally. BaseRealm.objectContext supplies a separate
        // instance per thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try begins before set, so the finally block also runs when set, the cast or
        // checkClass throws.
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here; any other type
            // fails with ClassCastException, and the context is still cleared afterward.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context has been filled; if it throws, finally still
            // clears the context, so no values from this call stay attached to the thread.
            checkClass(clazz);

            if (clazz.equals(Headers.class)) {
                // clazz.cast succeeds because each proxy is a subclass of its model class. For
                // Headers.class, a new HeadersRealmProxy is returned typed as Headers.
                return clazz.cast(new io.realm.HeadersRealmProxy());
            } else if (clazz.equals(InterestIceBreakerRealm.class)) {
                return clazz.cast(new io.realm.InterestIceBreakerRealmRealmProxy());
            } else if (clazz.equals(LocationWithoutZipCode.class)) {
                return clazz.cast(new io.realm.LocationWithoutZipCodeRealmProxy());
            } else if (clazz.equals(Answer.class)) {
                return clazz.cast(new io.realm.AnswerRealmProxy());
            } else if (clazz.equals(Counts.class)) {
                return clazz.cast(new io.realm.CountsRealmProxy());
            } else if (clazz.equals(InteractionsResult.class)) {
                return clazz.cast(new io.realm.InteractionsResultRealmProxy());
            } else if (clazz.equals(FacebookAuthUser.class)) {
                return clazz.cast(new io.realm.FacebookAuthUserRealmProxy());
            } else if (clazz.equals(NotiWinksList.class)) {
                return clazz.cast(new io.realm.NotiWinksListRealmProxy());
            } else if (clazz.equals(NotiEmailList.class)) {
                return clazz.cast(new io.realm.NotiEmailListRealmProxy());
            } else if (clazz.equals(SearchProfile.class)) {
                return clazz.cast(new io.realm.SearchProfileRealmProxy());
            } else if (clazz.equals(NotiLikesList.class)) {
                return clazz.cast(new io.realm.NotiLikesListRealmProxy());
            } else if (clazz.equals(NotiAllList.class)) {
                return clazz.cast(new io.realm.NotiAllListRealmProxy());
            } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
                return clazz.cast(new io.realm.NewEditProfileSurveyRealmObjectRealmProxy());
            } else if (clazz.equals(IceBreakersResultRealm.class)) {
                return clazz.cast(new io.realm.IceBreakersResultRealmRealmProxy());
            } else if (clazz.equals(AbTestResult.class)) {
                return clazz.cast(new io.realm.AbTestResultRealmProxy());
            } else if (clazz.equals(NotiFavsSentList.class)) {
                return clazz.cast(new io.realm.NotiFavsSentListRealmProxy());
            } else if (clazz.equals(Group.class)) {
                return clazz.cast(new io.realm.GroupRealmProxy());
            } else if (clazz.equals(AppData.class)) {
                return clazz.cast(new io.realm.AppDataRealmProxy());
            } else if (clazz.equals(GenericIceBreakerRealm.class)) {
                return clazz.cast(new io.realm.GenericIceBreakerRealmRealmProxy());
            } else if (clazz.equals(NotiLikesSentList.class)) {
                return clazz.cast(new io.realm.NotiLikesSentListRealmProxy());
            } else if (clazz.equals(SubscriptionRateCardData.class)) {
                return clazz.cast(new io.realm.SubscriptionRateCardDataRealmProxy());
            } else if (clazz.equals(AbTest.class)) {
                return clazz.cast(new io.realm.AbTestRealmProxy());
            } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
                return clazz.cast(new io.realm.NewEditProfileSurveyPayloadRealmProxy());
            } else if (clazz.equals(Meta.class)) {
                return clazz.cast(new io.realm.MetaRealmProxy());
            } else if (clazz.equals(Datum.class)) {
                return clazz.cast(new io.realm.DatumRealmProxy());
            } else if (clazz.equals(Pagination.class)) {
                return clazz.cast(new io.realm.PaginationRealmProxy());
            } else if (clazz.equals(FixedHeight.class)) {
                return clazz.cast(new io.realm.FixedHeightRealmProxy());
            } else if (clazz.equals(Images.class)) {
                return clazz.cast(new io.realm.ImagesRealmProxy());
            } else if (clazz.equals(GiphyResult.class)) {
                return clazz.cast(new io.realm.GiphyResultRealmProxy());
            } else if (clazz.equals(Original.class)) {
                return clazz.cast(new io.realm.OriginalRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new io.realm.RealmStringRealmProxy());
            } else if (clazz.equals(NotiFavsList.class)) {
                return clazz.cast(new io.realm.NotiFavsListRealmProxy());
            } else if (clazz.equals(OnlineDiscount.class)) {
                return clazz.cast(new io.realm.OnlineDiscountRealmProxy());
            } else if (clazz.equals(NotiWinksSentList.class)) {
                return clazz.cast(new io.realm.NotiWinksSentListRealmProxy());
            } else if (clazz.equals(TopSpotImpression.class)) {
                return clazz.cast(new io.realm.TopSpotImpressionRealmProxy());
            } else if (clazz.equals(Question.class)) {
                return clazz.cast(new io.realm.QuestionRealmProxy());
            } else if (clazz.equals(UpsellData.class)) {
                return clazz.cast(new io.realm.UpsellDataRealmProxy());
            } else if (clazz.equals(Test.class)) {
                return clazz.cast(new io.realm.TestRealmProxy());
            } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
                return clazz.cast(new io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy());
            } else if (clazz.equals(SubscriptionStatusData.class)) {
                return clazz.cast(new io.realm.SubscriptionStatusDataRealmProxy());
            } else if (clazz.equals(OnboardingProfile.class)) {
                return clazz.cast(new io.realm.OnboardingProfileRealmProxy());
            } else if (clazz.equals(MatchTalkConnection.class)) {
                return clazz.cast(new io.realm.MatchTalkConnectionRealmProxy());
            } else if (clazz.equals(Section.class)) {
                return clazz.cast(new io.realm.SectionRealmProxy());
            } else if (clazz.equals(Location.class)) {
                return clazz.cast(new io.realm.LocationRealmProxy());
            } else if (clazz.equals(ConnectionProfile.class)) {
                return clazz.cast(new io.realm.ConnectionProfileRealmProxy());
            } else if (clazz.equals(ViewedMeProfile.class)) {
                return clazz.cast(new io.realm.ViewedMeProfileRealmProxy());
            } else if (clazz.equals(MatchLocation.class)) {
                return clazz.cast(new io.realm.MatchLocationRealmProxy());
            } else if (clazz.equals(Attribute.class)) {
                return clazz.cast(new io.realm.AttributeRealmProxy());
            } else if (clazz.equals(EmailTemplate.class)) {
                return clazz.cast(new io.realm.EmailTemplateRealmProxy());
            } else if (clazz.equals(EditProfileSurveyPayload.class)) {
                return clazz.cast(new io.realm.EditProfileSurveyPayloadRealmProxy());
            } else if (clazz.equals(FavoritesProfile.class)) {
                return clazz.cast(new io.realm.FavoritesProfileRealmProxy());
            } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
                return clazz.cast(new io.realm.NewOnboardingSurveyPayloadRealmProxy());
            } else if (clazz.equals(MissedConnectionSettings.class)) {
                return clazz.cast(new io.realm.MissedConnectionSettingsRealmProxy());
            } else if (clazz.equals(MessageItem.class)) {
                return clazz.cast(new io.realm.MessageItemRealmProxy());
            } else if (clazz.equals(ConversationItem.class)) {
                // For ConversationItem the constructed object is a
                // ConversationsListItemRealmProxy, which clazz.cast returns typed as
                // ConversationItem.
                return clazz.cast(new io.realm.ConversationsListItemRealmProxy());
            } else if (clazz.equals(ConversationPage.class)) {
                // For ConversationPage the constructed object is a ConversationsRealmProxy.
                return clazz.cast(new io.realm.ConversationsRealmProxy());
            } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
                return clazz.cast(new io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy());
            } else {
                // The exception is thrown inside try, so the finally block clears the context
                // before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing after every call, whether it succeeds or fails, keeps this call's realm,
            // row and column info from remaining in the thread's context for later work.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy, so every caller sees the same
     * 57 classes and none can change them.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or, with update set, lets the proxy update a matching object instead.
     * It dispatches to the static copyOrUpdate of the proxy for obj's model class and returns the
     * proxy's result typed as E. The cache maps models to proxies and is handed to the proxy
     * helper unchanged, with no entries added or read here.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is recovered from obj itself, and no checkClass call is made. A managed
        // Headers proxy resolves through getSuperclass to Headers, and an unmanaged Headers
        // resolves to its own class. An object whose resolved class is unregistered falls through
        // to the exception at the end.
        if (clazz.equals(Headers.class)) {
            // After the equals test, obj is either a Headers or a proxy subclass of it, so the
            // downcast holds; clazz.cast then types the proxy's return value back as E.
            return clazz.cast(io.realm.HeadersRealmProxy.copyOrUpdate(realm, (Headers) obj, update, cache));
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            return clazz.cast(io.realm.InterestIceBreakerRealmRealmProxy.copyOrUpdate(realm, (InterestIceBreakerRealm) obj, update, cache));
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            return clazz.cast(io.realm.LocationWithoutZipCodeRealmProxy.copyOrUpdate(realm, (LocationWithoutZipCode) obj, update, cache));
        } else if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.AnswerRealmProxy.copyOrUpdate(realm, (Answer) obj, update, cache));
        } else if (clazz.equals(Counts.class)) {
            return clazz.cast(io.realm.CountsRealmProxy.copyOrUpdate(realm, (Counts) obj, update, cache));
        } else if (clazz.equals(InteractionsResult.class)) {
            return clazz.cast(io.realm.InteractionsResultRealmProxy.copyOrUpdate(realm, (InteractionsResult) obj, update, cache));
        } else if (clazz.equals(FacebookAuthUser.class)) {
            return clazz.cast(io.realm.FacebookAuthUserRealmProxy.copyOrUpdate(realm, (FacebookAuthUser) obj, update, cache));
        } else if (clazz.equals(NotiWinksList.class)) {
            return clazz.cast(io.realm.NotiWinksListRealmProxy.copyOrUpdate(realm, (NotiWinksList) obj, update, cache));
        } else if (clazz.equals(NotiEmailList.class)) {
            return clazz.cast(io.realm.NotiEmailListRealmProxy.copyOrUpdate(realm, (NotiEmailList) obj, update, cache));
        } else if (clazz.equals(SearchProfile.class)) {
            return clazz.cast(io.realm.SearchProfileRealmProxy.copyOrUpdate(realm, (SearchProfile) obj, update, cache));
        } else if (clazz.equals(NotiLikesList.class)) {
            return clazz.cast(io.realm.NotiLikesListRealmProxy.copyOrUpdate(realm, (NotiLikesList) obj, update, cache));
        } else if (clazz.equals(NotiAllList.class)) {
            return clazz.cast(io.realm.NotiAllListRealmProxy.copyOrUpdate(realm, (NotiAllList) obj, update, cache));
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            return clazz.cast(io.realm.NewEditProfileSurveyRealmObjectRealmProxy.copyOrUpdate(realm, (NewEditProfileSurveyRealmObject) obj, update, cache));
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            return clazz.cast(io.realm.IceBreakersResultRealmRealmProxy.copyOrUpdate(realm, (IceBreakersResultRealm) obj, update, cache));
        } else if (clazz.equals(AbTestResult.class)) {
            return clazz.cast(io.realm.AbTestResultRealmProxy.copyOrUpdate(realm, (AbTestResult) obj, update, cache));
        } else if (clazz.equals(NotiFavsSentList.class)) {
            return clazz.cast(io.realm.NotiFavsSentListRealmProxy.copyOrUpdate(realm, (NotiFavsSentList) obj, update, cache));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(io.realm.GroupRealmProxy.copyOrUpdate(realm, (Group) obj, update, cache));
        } else if (clazz.equals(AppData.class)) {
            return clazz.cast(io.realm.AppDataRealmProxy.copyOrUpdate(realm, (AppData) obj, update, cache));
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            return clazz.cast(io.realm.GenericIceBreakerRealmRealmProxy.copyOrUpdate(realm, (GenericIceBreakerRealm) obj, update, cache));
        } else if (clazz.equals(NotiLikesSentList.class)) {
            return clazz.cast(io.realm.NotiLikesSentListRealmProxy.copyOrUpdate(realm, (NotiLikesSentList) obj, update, cache));
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            return clazz.cast(io.realm.SubscriptionRateCardDataRealmProxy.copyOrUpdate(realm, (SubscriptionRateCardData) obj, update, cache));
        } else if (clazz.equals(AbTest.class)) {
            return clazz.cast(io.realm.AbTestRealmProxy.copyOrUpdate(realm, (AbTest) obj, update, cache));
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            return clazz.cast(io.realm.NewEditProfileSurveyPayloadRealmProxy.copyOrUpdate(realm, (NewEditProfileSurveyPayload) obj, update, cache));
        } else if (clazz.equals(Meta.class)) {
            return clazz.cast(io.realm.MetaRealmProxy.copyOrUpdate(realm, (Meta) obj, update, cache));
        } else if (clazz.equals(Datum.class)) {
            return clazz.cast(io.realm.DatumRealmProxy.copyOrUpdate(realm, (Datum) obj, update, cache));
        } else if (clazz.equals(Pagination.class)) {
            return clazz.cast(io.realm.PaginationRealmProxy.copyOrUpdate(realm, (Pagination) obj, update, cache));
        } else if (clazz.equals(FixedHeight.class)) {
            return clazz.cast(io.realm.FixedHeightRealmProxy.copyOrUpdate(realm, (FixedHeight) obj, update, cache));
        } else if (clazz.equals(Images.class)) {
            return clazz.cast(io.realm.ImagesRealmProxy.copyOrUpdate(realm, (Images) obj, update, cache));
        } else if (clazz.equals(GiphyResult.class)) {
            return clazz.cast(io.realm.GiphyResultRealmProxy.copyOrUpdate(realm, (GiphyResult) obj, update, cache));
        } else if (clazz.equals(Original.class)) {
            return clazz.cast(io.realm.OriginalRealmProxy.copyOrUpdate(realm, (Original) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(io.realm.RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(NotiFavsList.class)) {
            return clazz.cast(io.realm.NotiFavsListRealmProxy.copyOrUpdate(realm, (NotiFavsList) obj, update, cache));
        } else if (clazz.equals(OnlineDiscount.class)) {
            return clazz.cast(io.realm.OnlineDiscountRealmProxy.copyOrUpdate(realm, (OnlineDiscount) obj, update, cache));
        } else if (clazz.equals(NotiWinksSentList.class)) {
            return clazz.cast(io.realm.NotiWinksSentListRealmProxy.copyOrUpdate(realm, (NotiWinksSentList) obj, update, cache));
        } else if (clazz.equals(TopSpotImpression.class)) {
            return clazz.cast(io.realm.TopSpotImpressionRealmProxy.copyOrUpdate(realm, (TopSpotImpression) obj, update, cache));
        } else if (clazz.equals(Question.class)) {
            return clazz.cast(io.realm.QuestionRealmProxy.copyOrUpdate(realm, (Question) obj, update, cache));
        } else if (clazz.equals(UpsellData.class)) {
            return clazz.cast(io.realm.UpsellDataRealmProxy.copyOrUpdate(realm, (UpsellData) obj, update, cache));
        } else if (clazz.equals(Test.class)) {
            return clazz.cast(io.realm.TestRealmProxy.copyOrUpdate(realm, (Test) obj, update, cache));
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            return clazz.cast(io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.copyOrUpdate(realm, (NewOnboardingSeekHeightRealmObject) obj, update, cache));
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            return clazz.cast(io.realm.SubscriptionStatusDataRealmProxy.copyOrUpdate(realm, (SubscriptionStatusData) obj, update, cache));
        } else if (clazz.equals(OnboardingProfile.class)) {
            return clazz.cast(io.realm.OnboardingProfileRealmProxy.copyOrUpdate(realm, (OnboardingProfile) obj, update, cache));
        } else if (clazz.equals(MatchTalkConnection.class)) {
            return clazz.cast(io.realm.MatchTalkConnectionRealmProxy.copyOrUpdate(realm, (MatchTalkConnection) obj, update, cache));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(io.realm.SectionRealmProxy.copyOrUpdate(realm, (Section) obj, update, cache));
        } else if (clazz.equals(Location.class)) {
            // Location is matched exactly, so an object of a class derived from Location would not
            // resolve here unless it is a proxy whose superclass is Location.
            return clazz.cast(io.realm.LocationRealmProxy.copyOrUpdate(realm, (Location) obj, update, cache));
        } else if (clazz.equals(ConnectionProfile.class)) {
            return clazz.cast(io.realm.ConnectionProfileRealmProxy.copyOrUpdate(realm, (ConnectionProfile) obj, update, cache));
        } else if (clazz.equals(ViewedMeProfile.class)) {
            return clazz.cast(io.realm.ViewedMeProfileRealmProxy.copyOrUpdate(realm, (ViewedMeProfile) obj, update, cache));
        } else if (clazz.equals(MatchLocation.class)) {
            return clazz.cast(io.realm.MatchLocationRealmProxy.copyOrUpdate(realm, (MatchLocation) obj, update, cache));
        } else if (clazz.equals(Attribute.class)) {
            return clazz.cast(io.realm.AttributeRealmProxy.copyOrUpdate(realm, (Attribute) obj, update, cache));
        } else if (clazz.equals(EmailTemplate.class)) {
            return clazz.cast(io.realm.EmailTemplateRealmProxy.copyOrUpdate(realm, (EmailTemplate) obj, update, cache));
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            return clazz.cast(io.realm.EditProfileSurveyPayloadRealmProxy.copyOrUpdate(realm, (EditProfileSurveyPayload) obj, update, cache));
        } else if (clazz.equals(FavoritesProfile.class)) {
            return clazz.cast(io.realm.FavoritesProfileRealmProxy.copyOrUpdate(realm, (FavoritesProfile) obj, update, cache));
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            return clazz.cast(io.realm.NewOnboardingSurveyPayloadRealmProxy.copyOrUpdate(realm, (NewOnboardingSurveyPayload) obj, update, cache));
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            return clazz.cast(io.realm.MissedConnectionSettingsRealmProxy.copyOrUpdate(realm, (MissedConnectionSettings) obj, update, cache));
        } else if (clazz.equals(MessageItem.class)) {
            return clazz.cast(io.realm.MessageItemRealmProxy.copyOrUpdate(realm, (MessageItem) obj, update, cache));
        } else if (clazz.equals(ConversationItem.class)) {
            // A ConversationItem, whether plain or a proxy instance, is copied through
            // ConversationsListItemRealmProxy.
            return clazz.cast(io.realm.ConversationsListItemRealmProxy.copyOrUpdate(realm, (ConversationItem) obj, update, cache));
        } else if (clazz.equals(ConversationPage.class)) {
            // A ConversationPage is copied through ConversationsRealmProxy.
            return clazz.cast(io.realm.ConversationsRealmProxy.copyOrUpdate(realm, (ConversationPage) obj, update, cache));
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            return clazz.cast(io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.copyOrUpdate(realm, (NewOnboardingSurveyPayloadRealmObject) obj, update, cache));
        } else {
            // An object of an unregistered class gets no copy; the missing-proxy exception is
            // thrown with the resolved class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into realm through the proxy's static insert. Unlike copyOrUpdate, it
     * takes no update flag and returns nothing. The cache maps models to Long values and is passed
     * to the proxy unchanged, so a caller can reuse one cache across several insert calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Example: an unmanaged Answer resolves to Answer and matches on the fourth comparison,
        // after Headers, InterestIceBreakerRealm and LocationWithoutZipCode fail. A managed Answer
        // proxy resolves to the same class through getSuperclass.
        if (clazz.equals(Headers.class)) {
            io.realm.HeadersRealmProxy.insert(realm, (Headers) object, cache);
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            io.realm.InterestIceBreakerRealmRealmProxy.insert(realm, (InterestIceBreakerRealm) object, cache);
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            io.realm.LocationWithoutZipCodeRealmProxy.insert(realm, (LocationWithoutZipCode) object, cache);
        } else if (clazz.equals(Answer.class)) {
            io.realm.AnswerRealmProxy.insert(realm, (Answer) object, cache);
        } else if (clazz.equals(Counts.class)) {
            io.realm.CountsRealmProxy.insert(realm, (Counts) object, cache);
        } else if (clazz.equals(InteractionsResult.class)) {
            io.realm.InteractionsResultRealmProxy.insert(realm, (InteractionsResult) object, cache);
        } else if (clazz.equals(FacebookAuthUser.class)) {
            io.realm.FacebookAuthUserRealmProxy.insert(realm, (FacebookAuthUser) object, cache);
        } else if (clazz.equals(NotiWinksList.class)) {
            io.realm.NotiWinksListRealmProxy.insert(realm, (NotiWinksList) object, cache);
        } else if (clazz.equals(NotiEmailList.class)) {
            io.realm.NotiEmailListRealmProxy.insert(realm, (NotiEmailList) object, cache);
        } else if (clazz.equals(SearchProfile.class)) {
            io.realm.SearchProfileRealmProxy.insert(realm, (SearchProfile) object, cache);
        } else if (clazz.equals(NotiLikesList.class)) {
            io.realm.NotiLikesListRealmProxy.insert(realm, (NotiLikesList) object, cache);
        } else if (clazz.equals(NotiAllList.class)) {
            io.realm.NotiAllListRealmProxy.insert(realm, (NotiAllList) object, cache);
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            io.realm.NewEditProfileSurveyRealmObjectRealmProxy.insert(realm, (NewEditProfileSurveyRealmObject) object, cache);
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            io.realm.IceBreakersResultRealmRealmProxy.insert(realm, (IceBreakersResultRealm) object, cache);
        } else if (clazz.equals(AbTestResult.class)) {
            io.realm.AbTestResultRealmProxy.insert(realm, (AbTestResult) object, cache);
        } else if (clazz.equals(NotiFavsSentList.class)) {
            io.realm.NotiFavsSentListRealmProxy.insert(realm, (NotiFavsSentList) object, cache);
        } else if (clazz.equals(Group.class)) {
            io.realm.GroupRealmProxy.insert(realm, (Group) object, cache);
        } else if (clazz.equals(AppData.class)) {
            io.realm.AppDataRealmProxy.insert(realm, (AppData) object, cache);
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            io.realm.GenericIceBreakerRealmRealmProxy.insert(realm, (GenericIceBreakerRealm) object, cache);
        } else if (clazz.equals(NotiLikesSentList.class)) {
            io.realm.NotiLikesSentListRealmProxy.insert(realm, (NotiLikesSentList) object, cache);
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            io.realm.SubscriptionRateCardDataRealmProxy.insert(realm, (SubscriptionRateCardData) object, cache);
        } else if (clazz.equals(AbTest.class)) {
            io.realm.AbTestRealmProxy.insert(realm, (AbTest) object, cache);
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            io.realm.NewEditProfileSurveyPayloadRealmProxy.insert(realm, (NewEditProfileSurveyPayload) object, cache);
        } else if (clazz.equals(Meta.class)) {
            io.realm.MetaRealmProxy.insert(realm, (Meta) object, cache);
        } else if (clazz.equals(Datum.class)) {
            io.realm.DatumRealmProxy.insert(realm, (Datum) object, cache);
        } else if (clazz.equals(Pagination.class)) {
            io.realm.PaginationRealmProxy.insert(realm, (Pagination) object, cache);
        } else if (clazz.equals(FixedHeight.class)) {
            io.realm.FixedHeightRealmProxy.insert(realm, (FixedHeight) object, cache);
        } else if (clazz.equals(Images.class)) {
            io.realm.ImagesRealmProxy.insert(realm, (Images) object, cache);
        } else if (clazz.equals(GiphyResult.class)) {
            io.realm.GiphyResultRealmProxy.insert(realm, (GiphyResult) object, cache);
        } else if (clazz.equals(Original.class)) {
            io.realm.OriginalRealmProxy.insert(realm, (Original) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            io.realm.RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(NotiFavsList.class)) {
            io.realm.NotiFavsListRealmProxy.insert(realm, (NotiFavsList) object, cache);
        } else if (clazz.equals(OnlineDiscount.class)) {
            io.realm.OnlineDiscountRealmProxy.insert(realm, (OnlineDiscount) object, cache);
        } else if (clazz.equals(NotiWinksSentList.class)) {
            io.realm.NotiWinksSentListRealmProxy.insert(realm, (NotiWinksSentList) object, cache);
        } else if (clazz.equals(TopSpotImpression.class)) {
            io.realm.TopSpotImpressionRealmProxy.insert(realm, (TopSpotImpression) object, cache);
        } else if (clazz.equals(Question.class)) {
            io.realm.QuestionRealmProxy.insert(realm, (Question) object, cache);
        } else if (clazz.equals(UpsellData.class)) {
            io.realm.UpsellDataRealmProxy.insert(realm, (UpsellData) object, cache);
        } else if (clazz.equals(Test.class)) {
            io.realm.TestRealmProxy.insert(realm, (Test) object, cache);
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.insert(realm, (NewOnboardingSeekHeightRealmObject) object, cache);
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            io.realm.SubscriptionStatusDataRealmProxy.insert(realm, (SubscriptionStatusData) object, cache);
        } else if (clazz.equals(OnboardingProfile.class)) {
            io.realm.OnboardingProfileRealmProxy.insert(realm, (OnboardingProfile) object, cache);
        } else if (clazz.equals(MatchTalkConnection.class)) {
            io.realm.MatchTalkConnectionRealmProxy.insert(realm, (MatchTalkConnection) object, cache);
        } else if (clazz.equals(Section.class)) {
            io.realm.SectionRealmProxy.insert(realm, (Section) object, cache);
        } else if (clazz.equals(Location.class)) {
            io.realm.LocationRealmProxy.insert(realm, (Location) object, cache);
        } else if (clazz.equals(ConnectionProfile.class)) {
            io.realm.ConnectionProfileRealmProxy.insert(realm, (ConnectionProfile) object, cache);
        } else if (clazz.equals(ViewedMeProfile.class)) {
            io.realm.ViewedMeProfileRealmProxy.insert(realm, (ViewedMeProfile) object, cache);
        } else if (clazz.equals(MatchLocation.class)) {
            io.realm.MatchLocationRealmProxy.insert(realm, (MatchLocation) object, cache);
        } else if (clazz.equals(Attribute.class)) {
            io.realm.AttributeRealmProxy.insert(realm, (Attribute) object, cache);
        } else if (clazz.equals(EmailTemplate.class)) {
            io.realm.EmailTemplateRealmProxy.insert(realm, (EmailTemplate) object, cache);
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            io.realm.EditProfileSurveyPayloadRealmProxy.insert(realm, (EditProfileSurveyPayload) object, cache);
        } else if (clazz.equals(FavoritesProfile.class)) {
            io.realm.FavoritesProfileRealmProxy.insert(realm, (FavoritesProfile) object, cache);
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            io.realm.NewOnboardingSurveyPayloadRealmProxy.insert(realm, (NewOnboardingSurveyPayload) object, cache);
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            io.realm.MissedConnectionSettingsRealmProxy.insert(realm, (MissedConnectionSettings) object, cache);
        } else if (clazz.equals(MessageItem.class)) {
            io.realm.MessageItemRealmProxy.insert(realm, (MessageItem) object, cache);
        } else if (clazz.equals(ConversationItem.class)) {
            // A ConversationItem is inserted through ConversationsListItemRealmProxy, the same
            // proxy used by the bulk path below.
            io.realm.ConversationsListItemRealmProxy.insert(realm, (ConversationItem) object, cache);
        } else if (clazz.equals(ConversationPage.class)) {
            // A ConversationPage is inserted through ConversationsRealmProxy.
            io.realm.ConversationsRealmProxy.insert(realm, (ConversationPage) object, cache);
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.insert(realm, (NewOnboardingSurveyPayloadRealmObject) object, cache);
        } else {
            // An object of a class outside the registered set is not written; the exception
            // carries the resolved class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection. The model class is resolved from the first element, which takes
     * the single-object path. The same iterator, now past that element, is handed to the class's
     * iterator-based insert for everything that remains. All elements are therefore routed by the
     * first one's class. An empty collection writes nothing and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both steps: next() below consumes element one, and the proxy's bulk
        // insert continues from element two.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // object starts as null and is set only when the collection has at least one element.
        RealmModel object = null;
        // One cache, pre-sized to objects.size() (for example, 100 for a 100-element list), is
        // shared by the first-element call and the bulk call, so both work against the same map.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // For an empty collection this test fails, and the method returns without resolving a
        // class or touching realm.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through the same single-object insert that the other insert
            // overload uses, with the shared cache.
            if (clazz.equals(Headers.class)) {
                io.realm.HeadersRealmProxy.insert(realm, (Headers) object, cache);
            } else if (clazz.equals(InterestIceBreakerRealm.class)) {
                io.realm.InterestIceBreakerRealmRealmProxy.insert(realm, (InterestIceBreakerRealm) object, cache);
            } else if (clazz.equals(LocationWithoutZipCode.class)) {
                io.realm.LocationWithoutZipCodeRealmProxy.insert(realm, (LocationWithoutZipCode) object, cache);
            } else if (clazz.equals(Answer.class)) {
                io.realm.AnswerRealmProxy.insert(realm, (Answer) object, cache);
            } else if (clazz.equals(Counts.class)) {
                io.realm.CountsRealmProxy.insert(realm, (Counts) object, cache);
            } else if (clazz.equals(InteractionsResult.class)) {
                io.realm.InteractionsResultRealmProxy.insert(realm, (InteractionsResult) object, cache);
            } else if (clazz.equals(FacebookAuthUser.class)) {
                io.realm.FacebookAuthUserRealmProxy.insert(realm, (FacebookAuthUser) object, cache);
            } else if (clazz.equals(NotiWinksList.class)) {
                io.realm.NotiWinksListRealmProxy.insert(realm, (NotiWinksList) object, cache);
            } else if (clazz.equals(NotiEmailList.class)) {
                io.realm.NotiEmailListRealmProxy.insert(realm, (NotiEmailList) object, cache);
            } else if (clazz.equals(SearchProfile.class)) {
                io.realm.SearchProfileRealmProxy.insert(realm, (SearchProfile) object, cache);
            } else if (clazz.equals(NotiLikesList.class)) {
                io.realm.NotiLikesListRealmProxy.insert(realm, (NotiLikesList) object, cache);
            } else if (clazz.equals(NotiAllList.class)) {
                io.realm.NotiAllListRealmProxy.insert(realm, (NotiAllList) object, cache);
            } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
                io.realm.NewEditProfileSurveyRealmObjectRealmProxy.insert(realm, (NewEditProfileSurveyRealmObject) object, cache);
            } else if (clazz.equals(IceBreakersResultRealm.class)) {
                io.realm.IceBreakersResultRealmRealmProxy.insert(realm, (IceBreakersResultRealm) object, cache);
            } else if (clazz.equals(AbTestResult.class)) {
                io.realm.AbTestResultRealmProxy.insert(realm, (AbTestResult) object, cache);
            } else if (clazz.equals(NotiFavsSentList.class)) {
                io.realm.NotiFavsSentListRealmProxy.insert(realm, (NotiFavsSentList) object, cache);
            } else if (clazz.equals(Group.class)) {
                io.realm.GroupRealmProxy.insert(realm, (Group) object, cache);
            } else if (clazz.equals(AppData.class)) {
                io.realm.AppDataRealmProxy.insert(realm, (AppData) object, cache);
            } else if (clazz.equals(GenericIceBreakerRealm.class)) {
                io.realm.GenericIceBreakerRealmRealmProxy.insert(realm, (GenericIceBreakerRealm) object, cache);
            } else if (clazz.equals(NotiLikesSentList.class)) {
                io.realm.NotiLikesSentListRealmProxy.insert(realm, (NotiLikesSentList) object, cache);
            } else if (clazz.equals(SubscriptionRateCardData.class)) {
                io.realm.SubscriptionRateCardDataRealmProxy.insert(realm, (SubscriptionRateCardData) object, cache);
            } else if (clazz.equals(AbTest.class)) {
                io.realm.AbTestRealmProxy.insert(realm, (AbTest) object, cache);
            } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
                io.realm.NewEditProfileSurveyPayloadRealmProxy.insert(realm, (NewEditProfileSurveyPayload) object, cache);
            } else if (clazz.equals(Meta.class)) {
                io.realm.MetaRealmProxy.insert(realm, (Meta) object, cache);
            } else if (clazz.equals(Datum.class)) {
                io.realm.DatumRealmProxy.insert(realm, (Datum) object, cache);
            } else if (clazz.equals(Pagination.class)) {
                io.realm.PaginationRealmProxy.insert(realm, (Pagination) object, cache);
            } else if (clazz.equals(FixedHeight.class)) {
                io.realm.FixedHeightRealmProxy.insert(realm, (FixedHeight) object, cache);
            } else if (clazz.equals(Images.class)) {
                io.realm.ImagesRealmProxy.insert(realm, (Images) object, cache);
            } else if (clazz.equals(GiphyResult.class)) {
                io.realm.GiphyResultRealmProxy.insert(realm, (GiphyResult) object, cache);
            } else if (clazz.equals(Original.class)) {
                io.realm.OriginalRealmProxy.insert(realm, (Original) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                io.realm.RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(NotiFavsList.class)) {
                io.realm.NotiFavsListRealmProxy.insert(realm, (NotiFavsList) object, cache);
            } else if (clazz.equals(OnlineDiscount.class)) {
                io.realm.OnlineDiscountRealmProxy.insert(realm, (OnlineDiscount) object, cache);
            } else if (clazz.equals(NotiWinksSentList.class)) {
                io.realm.NotiWinksSentListRealmProxy.insert(realm, (NotiWinksSentList) object, cache);
            } else if (clazz.equals(TopSpotImpression.class)) {
                io.realm.TopSpotImpressionRealmProxy.insert(realm, (TopSpotImpression) object, cache);
            } else if (clazz.equals(Question.class)) {
                io.realm.QuestionRealmProxy.insert(realm, (Question) object, cache);
            } else if (clazz.equals(UpsellData.class)) {
                io.realm.UpsellDataRealmProxy.insert(realm, (UpsellData) object, cache);
            } else if (clazz.equals(Test.class)) {
                io.realm.TestRealmProxy.insert(realm, (Test) object, cache);
            } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
                io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.insert(realm, (NewOnboardingSeekHeightRealmObject) object, cache);
            } else if (clazz.equals(SubscriptionStatusData.class)) {
                io.realm.SubscriptionStatusDataRealmProxy.insert(realm, (SubscriptionStatusData) object, cache);
            } else if (clazz.equals(OnboardingProfile.class)) {
                io.realm.OnboardingProfileRealmProxy.insert(realm, (OnboardingProfile) object, cache);
            } else if (clazz.equals(MatchTalkConnection.class)) {
                io.realm.MatchTalkConnectionRealmProxy.insert(realm, (MatchTalkConnection) object, cache);
            } else if (clazz.equals(Section.class)) {
                io.realm.SectionRealmProxy.insert(realm, (Section) object, cache);
            } else if (clazz.equals(Location.class)) {
                io.realm.LocationRealmProxy.insert(realm, (Location) object, cache);
            } else if (clazz.equals(ConnectionProfile.class)) {
                io.realm.ConnectionProfileRealmProxy.insert(realm, (ConnectionProfile) object, cache);
            } else if (clazz.equals(ViewedMeProfile.class)) {
                io.realm.ViewedMeProfileRealmProxy.insert(realm, (ViewedMeProfile) object, cache);
            } else if (clazz.equals(MatchLocation.class)) {
                io.realm.MatchLocationRealmProxy.insert(realm, (MatchLocation) object, cache);
            } else if (clazz.equals(Attribute.class)) {
                io.realm.AttributeRealmProxy.insert(realm, (Attribute) object, cache);
            } else if (clazz.equals(EmailTemplate.class)) {
                io.realm.EmailTemplateRealmProxy.insert(realm, (EmailTemplate) object, cache);
            } else if (clazz.equals(EditProfileSurveyPayload.class)) {
                io.realm.EditProfileSurveyPayloadRealmProxy.insert(realm, (EditProfileSurveyPayload) object, cache);
            } else if (clazz.equals(FavoritesProfile.class)) {
                io.realm.FavoritesProfileRealmProxy.insert(realm, (FavoritesProfile) object, cache);
            } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
                io.realm.NewOnboardingSurveyPayloadRealmProxy.insert(realm, (NewOnboardingSurveyPayload) object, cache);
            } else if (clazz.equals(MissedConnectionSettings.class)) {
                io.realm.MissedConnectionSettingsRealmProxy.insert(realm, (MissedConnectionSettings) object, cache);
            } else if (clazz.equals(MessageItem.class)) {
                io.realm.MessageItemRealmProxy.insert(realm, (MessageItem) object, cache);
            } else if (clazz.equals(ConversationItem.class)) {
                io.realm.ConversationsListItemRealmProxy.insert(realm, (ConversationItem) object, cache);
            } else if (clazz.equals(ConversationPage.class)) {
                io.realm.ConversationsRealmProxy.insert(realm, (ConversationPage) object, cache);
            } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
                io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.insert(realm, (NewOnboardingSurveyPayloadRealmObject) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator is handed on only if elements remain; a one-element collection ends
            // after the call above. Example: a list of three Counts objects sends element one to
            // CountsRealmProxy.insert with a single Counts and the cache. The iterator, now at
            // element two, then goes to CountsRealmProxy.insert with that iterator and cache.
            if (iterator.hasNext()) {
                // This chain repeats the one above with clazz already fixed by the first element.
                // Later elements are not compared against it here, so the collection is expected
                // to hold a single model class.
                if (clazz.equals(Headers.class)) {
                    // The bulk overload receives the iterator itself rather than a list, so it
                    // reads exactly the elements that the first next() call left.
                    io.realm.HeadersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InterestIceBreakerRealm.class)) {
                    io.realm.InterestIceBreakerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocationWithoutZipCode.class)) {
                    io.realm.LocationWithoutZipCodeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Answer.class)) {
                    io.realm.AnswerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Counts.class)) {
                    io.realm.CountsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InteractionsResult.class)) {
                    io.realm.InteractionsResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FacebookAuthUser.class)) {
                    io.realm.FacebookAuthUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotiWinksList.class)) {
                    io.realm.NotiWinksListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotiEmailList.class)) {
                    io.realm.NotiEmailListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SearchProfile.class)) {
                    io.realm.SearchProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotiLikesList.class)) {
                    io.realm.NotiLikesListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotiAllList.class)) {
                    io.realm.NotiAllListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
                    io.realm.NewEditProfileSurveyRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IceBreakersResultRealm.class)) {
                    io.realm.IceBreakersResultRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AbTestResult.class)) {
                    io.realm.AbTestResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotiFavsSentList.class)) {
                    io.realm.NotiFavsSentListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Group.class)) {
                    io.realm.GroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppData.class)) {
                    io.realm.AppDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GenericIceBreakerRealm.class)) {
                    io.realm.GenericIceBreakerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotiLikesSentList.class)) {
                    io.realm.NotiLikesSentListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionRateCardData.class)) {
                    io.realm.SubscriptionRateCardDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AbTest.class)) {
                    io.realm.AbTestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
                    io.realm.NewEditProfileSurveyPayloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Meta.class)) {
                    io.realm.MetaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Datum.class)) {
                    io.realm.DatumRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Pagination.class)) {
                    io.realm.PaginationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FixedHeight.class)) {
                    io.realm.FixedHeightRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Images.class)) {
                    io.realm.ImagesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GiphyResult.class)) {
                    io.realm.GiphyResultRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Original.class)) {
                    io.realm.OriginalRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    io.realm.RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotiFavsList.class)) {
                    io.realm.NotiFavsListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OnlineDiscount.class)) {
                    io.realm.OnlineDiscountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotiWinksSentList.class)) {
                    io.realm.NotiWinksSentListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TopSpotImpression.class)) {
                    io.realm.TopSpotImpressionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Question.class)) {
                    io.realm.QuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UpsellData.class)) {
                    io.realm.UpsellDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Test.class)) {
                    io.realm.TestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
                    io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionStatusData.class)) {
                    io.realm.SubscriptionStatusDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OnboardingProfile.class)) {
                    io.realm.OnboardingProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MatchTalkConnection.class)) {
                    io.realm.MatchTalkConnectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Section.class)) {
                    io.realm.SectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    io.realm.LocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConnectionProfile.class)) {
                    io.realm.ConnectionProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ViewedMeProfile.class)) {
                    io.realm.ViewedMeProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MatchLocation.class)) {
                    io.realm.MatchLocationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Attribute.class)) {
                    io.realm.AttributeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EmailTemplate.class)) {
                    io.realm.EmailTemplateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EditProfileSurveyPayload.class)) {
                    io.realm.EditProfileSurveyPayloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FavoritesProfile.class)) {
                    io.realm.FavoritesProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
                    io.realm.NewOnboardingSurveyPayloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MissedConnectionSettings.class)) {
                    io.realm.MissedConnectionSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageItem.class)) {
                    io.realm.MessageItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationItem.class)) {
                    // The remaining ConversationItem elements go to
                    // ConversationsListItemRealmProxy's iterator overload.
                    io.realm.ConversationsListItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationPage.class)) {
                    // The remaining ConversationPage elements go to ConversationsRealmProxy's
                    // iterator overload.
                    io.realm.ConversationsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
                    io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Forwards one object to its proxy's insertOrUpdate. Whether a row is added or an existing one
     * changed is decided by that proxy, and this method only resolves the class and passes obj and
     * cache through. Nothing is returned.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed SearchProfile resolves through getSuperclass to SearchProfile and is
        // forwarded after nine failed comparisons; a plain SearchProfile reaches the same branch
        // using its own class.
        if (clazz.equals(Headers.class)) {
            io.realm.HeadersRealmProxy.insertOrUpdate(realm, (Headers) obj, cache);
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            io.realm.InterestIceBreakerRealmRealmProxy.insertOrUpdate(realm, (InterestIceBreakerRealm) obj, cache);
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            io.realm.LocationWithoutZipCodeRealmProxy.insertOrUpdate(realm, (LocationWithoutZipCode) obj, cache);
        } else if (clazz.equals(Answer.class)) {
            io.realm.AnswerRealmProxy.insertOrUpdate(realm, (Answer) obj, cache);
        } else if (clazz.equals(Counts.class)) {
            io.realm.CountsRealmProxy.insertOrUpdate(realm, (Counts) obj, cache);
        } else if (clazz.equals(InteractionsResult.class)) {
            io.realm.InteractionsResultRealmProxy.insertOrUpdate(realm, (InteractionsResult) obj, cache);
        } else if (clazz.equals(FacebookAuthUser.class)) {
            io.realm.FacebookAuthUserRealmProxy.insertOrUpdate(realm, (FacebookAuthUser) obj, cache);
        } else if (clazz.equals(NotiWinksList.class)) {
            io.realm.NotiWinksListRealmProxy.insertOrUpdate(realm, (NotiWinksList) obj, cache);
        } else if (clazz.equals(NotiEmailList.class)) {
            io.realm.NotiEmailListRealmProxy.insertOrUpdate(realm, (NotiEmailList) obj, cache);
        } else if (clazz.equals(SearchProfile.class)) {
            io.realm.SearchProfileRealmProxy.insertOrUpdate(realm, (SearchProfile) obj, cache);
        } else if (clazz.equals(NotiLikesList.class)) {
            io.realm.NotiLikesListRealmProxy.insertOrUpdate(realm, (NotiLikesList) obj, cache);
        } else if (clazz.equals(NotiAllList.class)) {
            io.realm.NotiAllListRealmProxy.insertOrUpdate(realm, (NotiAllList) obj, cache);
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            io.realm.NewEditProfileSurveyRealmObjectRealmProxy.insertOrUpdate(realm, (NewEditProfileSurveyRealmObject) obj, cache);
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            io.realm.IceBreakersResultRealmRealmProxy.insertOrUpdate(realm, (IceBreakersResultRealm) obj, cache);
        } else if (clazz.equals(AbTestResult.class)) {
            io.realm.AbTestResultRealmProxy.insertOrUpdate(realm, (AbTestResult) obj, cache);
        } else if (clazz.equals(NotiFavsSentList.class)) {
            io.realm.NotiFavsSentListRealmProxy.insertOrUpdate(realm, (NotiFavsSentList) obj, cache);
        } else if (clazz.equals(Group.class)) {
            io.realm.GroupRealmProxy.insertOrUpdate(realm, (Group) obj, cache);
        } else if (clazz.equals(AppData.class)) {
            io.realm.AppDataRealmProxy.insertOrUpdate(realm, (AppData) obj, cache);
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            io.realm.GenericIceBreakerRealmRealmProxy.insertOrUpdate(realm, (GenericIceBreakerRealm) obj, cache);
        } else if (clazz.equals(NotiLikesSentList.class)) {
            io.realm.NotiLikesSentListRealmProxy.insertOrUpdate(realm, (NotiLikesSentList) obj, cache);
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            io.realm.SubscriptionRateCardDataRealmProxy.insertOrUpdate(realm, (SubscriptionRateCardData) obj, cache);
        } else if (clazz.equals(AbTest.class)) {
            io.realm.AbTestRealmProxy.insertOrUpdate(realm, (AbTest) obj, cache);
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            io.realm.NewEditProfileSurveyPayloadRealmProxy.insertOrUpdate(realm, (NewEditProfileSurveyPayload) obj, cache);
        } else if (clazz.equals(Meta.class)) {
            io.realm.MetaRealmProxy.insertOrUpdate(realm, (Meta) obj, cache);
        } else if (clazz.equals(Datum.class)) {
            io.realm.DatumRealmProxy.insertOrUpdate(realm, (Datum) obj, cache);
        } else if (clazz.equals(Pagination.class)) {
            io.realm.PaginationRealmProxy.insertOrUpdate(realm, (Pagination) obj, cache);
        } else if (clazz.equals(FixedHeight.class)) {
            io.realm.FixedHeightRealmProxy.insertOrUpdate(realm, (FixedHeight) obj, cache);
        } else if (clazz.equals(Images.class)) {
            io.realm.ImagesRealmProxy.insertOrUpdate(realm, (Images) obj, cache);
        } else if (clazz.equals(GiphyResult.class)) {
            io.realm.GiphyResultRealmProxy.insertOrUpdate(realm, (GiphyResult) obj, cache);
        } else if (clazz.equals(Original.class)) {
            io.realm.OriginalRealmProxy.insertOrUpdate(realm, (Original) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            io.realm.RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(NotiFavsList.class)) {
            io.realm.NotiFavsListRealmProxy.insertOrUpdate(realm, (NotiFavsList) obj, cache);
        } else if (clazz.equals(OnlineDiscount.class)) {
            io.realm.OnlineDiscountRealmProxy.insertOrUpdate(realm, (OnlineDiscount) obj, cache);
        } else if (clazz.equals(NotiWinksSentList.class)) {
            io.realm.NotiWinksSentListRealmProxy.insertOrUpdate(realm, (NotiWinksSentList) obj, cache);
        } else if (clazz.equals(TopSpotImpression.class)) {
            io.realm.TopSpotImpressionRealmProxy.insertOrUpdate(realm, (TopSpotImpression) obj, cache);
        } else if (clazz.equals(Question.class)) {
            io.realm.QuestionRealmProxy.insertOrUpdate(realm, (Question) obj, cache);
        } else if (clazz.equals(UpsellData.class)) {
            io.realm.UpsellDataRealmProxy.insertOrUpdate(realm, (UpsellData) obj, cache);
        } else if (clazz.equals(Test.class)) {
            io.realm.TestRealmProxy.insertOrUpdate(realm, (Test) obj, cache);
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.insertOrUpdate(realm, (NewOnboardingSeekHeightRealmObject) obj, cache);
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            io.realm.SubscriptionStatusDataRealmProxy.insertOrUpdate(realm, (SubscriptionStatusData) obj, cache);
        } else if (clazz.equals(OnboardingProfile.class)) {
            io.realm.OnboardingProfileRealmProxy.insertOrUpdate(realm, (OnboardingProfile) obj, cache);
        } else if (clazz.equals(MatchTalkConnection.class)) {
            io.realm.MatchTalkConnectionRealmProxy.insertOrUpdate(realm, (MatchTalkConnection) obj, cache);
        } else if (clazz.equals(Section.class)) {
            io.realm.SectionRealmProxy.insertOrUpdate(realm, (Section) obj, cache);
        } else if (clazz.equals(Location.class)) {
            io.realm.LocationRealmProxy.insertOrUpdate(realm, (Location) obj, cache);
        } else if (clazz.equals(ConnectionProfile.class)) {
            io.realm.ConnectionProfileRealmProxy.insertOrUpdate(realm, (ConnectionProfile) obj, cache);
        } else if (clazz.equals(ViewedMeProfile.class)) {
            io.realm.ViewedMeProfileRealmProxy.insertOrUpdate(realm, (ViewedMeProfile) obj, cache);
        } else if (clazz.equals(MatchLocation.class)) {
            io.realm.MatchLocationRealmProxy.insertOrUpdate(realm, (MatchLocation) obj, cache);
        } else if (clazz.equals(Attribute.class)) {
            io.realm.AttributeRealmProxy.insertOrUpdate(realm, (Attribute) obj, cache);
        } else if (clazz.equals(EmailTemplate.class)) {
            io.realm.EmailTemplateRealmProxy.insertOrUpdate(realm, (EmailTemplate) obj, cache);
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            io.realm.EditProfileSurveyPayloadRealmProxy.insertOrUpdate(realm, (EditProfileSurveyPayload) obj, cache);
        } else if (clazz.equals(FavoritesProfile.class)) {
            io.realm.FavoritesProfileRealmProxy.insertOrUpdate(realm, (FavoritesProfile) obj, cache);
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            io.realm.NewOnboardingSurveyPayloadRealmProxy.insertOrUpdate(realm, (NewOnboardingSurveyPayload) obj, cache);
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            io.realm.MissedConnectionSettingsRealmProxy.insertOrUpdate(realm, (MissedConnectionSettings) obj, cache);
        } else if (clazz.equals(MessageItem.class)) {
            io.realm.MessageItemRealmProxy.insertOrUpdate(realm, (MessageItem) obj, cache);
        } else if (clazz.equals(ConversationItem.class)) {
            // A ConversationItem is handled by ConversationsListItemRealmProxy.insertOrUpdate.
            io.realm.ConversationsListItemRealmProxy.insertOrUpdate(realm, (ConversationItem) obj, cache);
        } else if (clazz.equals(ConversationPage.class)) {
            // A ConversationPage is handled by ConversationsRealmProxy.insertOrUpdate.
            io.realm.ConversationsRealmProxy.insertOrUpdate(realm, (ConversationPage) obj, cache);
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.insertOrUpdate(realm, (NewOnboardingSurveyPayloadRealmObject) obj, cache);
        } else {
            // An unregistered class is neither inserted nor updated; the exception is thrown with
            // the resolved class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Applies insertOrUpdate to a whole collection in the same two steps as the bulk insert. The
     * first element is routed on its own class, and the rest go to that class's iterator-based
     * insertOrUpdate. An empty collection is a no-op, and all elements are routed by the first
     * element's class.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator created here is shared by both steps, so the proxy's bulk call starts where
        // the first next() left off.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is pre-sized to the collection size and shared by the first-element call and
        // the bulk call.
        Map<RealmModel, Long> cache = new HashMap<>(objects.size());
        // An empty collection skips everything below and returns without resolving any class.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is handled individually, on the same path as the single-object
            // insertOrUpdate overload.
            if (clazz.equals(Headers.class)) {
                io.realm.HeadersRealmProxy.insertOrUpdate(realm, (Headers) object, cache);
            } else if (clazz.equals(InterestIceBreakerRealm.class)) {
                io.realm.InterestIceBreakerRealmRealmProxy.insertOrUpdate(realm, (InterestIceBreakerRealm) object, cache);
            } else if (clazz.equals(LocationWithoutZipCode.class)) {
                io.realm.LocationWithoutZipCodeRealmProxy.insertOrUpdate(realm, (LocationWithoutZipCode) object, cache);
            } else if (clazz.equals(Answer.class)) {
                io.realm.AnswerRealmProxy.insertOrUpdate(realm, (Answer) object, cache);
            } else if (clazz.equals(Counts.class)) {
                io.realm.CountsRealmProxy.insertOrUpdate(realm, (Counts) object, cache);
            } else if (clazz.equals(InteractionsResult.class)) {
                io.realm.InteractionsResultRealmProxy.insertOrUpdate(realm, (InteractionsResult) object, cache);
            } else if (clazz.equals(FacebookAuthUser.class)) {
                io.realm.FacebookAuthUserRealmProxy.insertOrUpdate(realm, (FacebookAuthUser) object, cache);
            } else if (clazz.equals(NotiWinksList.class)) {
                io.realm.NotiWinksListRealmProxy.insertOrUpdate(realm, (NotiWinksList) object, cache);
            } else if (clazz.equals(NotiEmailList.class)) {
                io.realm.NotiEmailListRealmProxy.insertOrUpdate(realm, (NotiEmailList) object, cache);
            } else if (clazz.equals(SearchProfile.class)) {
                io.realm.SearchProfileRealmProxy.insertOrUpdate(realm, (SearchProfile) object, cache);
            } else if (clazz.equals(NotiLikesList.class)) {
                io.realm.NotiLikesListRealmProxy.insertOrUpdate(realm, (NotiLikesList) object, cache);
            } else if (clazz.equals(NotiAllList.class)) {
                io.realm.NotiAllListRealmProxy.insertOrUpdate(realm, (NotiAllList) object, cache);
            } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
                io.realm.NewEditProfileSurveyRealmObjectRealmProxy.insertOrUpdate(realm, (NewEditProfileSurveyRealmObject) object, cache);
            } else if (clazz.equals(IceBreakersResultRealm.class)) {
                io.realm.IceBreakersResultRealmRealmProxy.insertOrUpdate(realm, (IceBreakersResultRealm) object, cache);
            } else if (clazz.equals(AbTestResult.class)) {
                io.realm.AbTestResultRealmProxy.insertOrUpdate(realm, (AbTestResult) object, cache);
            } else if (clazz.equals(NotiFavsSentList.class)) {
                io.realm.NotiFavsSentListRealmProxy.insertOrUpdate(realm, (NotiFavsSentList) object, cache);
            } else if (clazz.equals(Group.class)) {
                io.realm.GroupRealmProxy.insertOrUpdate(realm, (Group) object, cache);
            } else if (clazz.equals(AppData.class)) {
                io.realm.AppDataRealmProxy.insertOrUpdate(realm, (AppData) object, cache);
            } else if (clazz.equals(GenericIceBreakerRealm.class)) {
                io.realm.GenericIceBreakerRealmRealmProxy.insertOrUpdate(realm, (GenericIceBreakerRealm) object, cache);
            } else if (clazz.equals(NotiLikesSentList.class)) {
                io.realm.NotiLikesSentListRealmProxy.insertOrUpdate(realm, (NotiLikesSentList) object, cache);
            } else if (clazz.equals(SubscriptionRateCardData.class)) {
                io.realm.SubscriptionRateCardDataRealmProxy.insertOrUpdate(realm, (SubscriptionRateCardData) object, cache);
            } else if (clazz.equals(AbTest.class)) {
                io.realm.AbTestRealmProxy.insertOrUpdate(realm, (AbTest) object, cache);
            } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
                io.realm.NewEditProfileSurveyPayloadRealmProxy.insertOrUpdate(realm, (NewEditProfileSurveyPayload) object, cache);
            } else if (clazz.equals(Meta.class)) {
                io.realm.MetaRealmProxy.insertOrUpdate(realm, (Meta) object, cache);
            } else if (clazz.equals(Datum.class)) {
                io.realm.DatumRealmProxy.insertOrUpdate(realm, (Datum) object, cache);
            } else if (clazz.equals(Pagination.class)) {
                io.realm.PaginationRealmProxy.insertOrUpdate(realm, (Pagination) object, cache);
            } else if (clazz.equals(FixedHeight.class)) {
                io.realm.FixedHeightRealmProxy.insertOrUpdate(realm, (FixedHeight) object, cache);
            } else if (clazz.equals(Images.class)) {
                io.realm.ImagesRealmProxy.insertOrUpdate(realm, (Images) object, cache);
            } else if (clazz.equals(GiphyResult.class)) {
                io.realm.GiphyResultRealmProxy.insertOrUpdate(realm, (GiphyResult) object, cache);
            } else if (clazz.equals(Original.class)) {
                io.realm.OriginalRealmProxy.insertOrUpdate(realm, (Original) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                io.realm.RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(NotiFavsList.class)) {
                io.realm.NotiFavsListRealmProxy.insertOrUpdate(realm, (NotiFavsList) object, cache);
            } else if (clazz.equals(OnlineDiscount.class)) {
                io.realm.OnlineDiscountRealmProxy.insertOrUpdate(realm, (OnlineDiscount) object, cache);
            } else if (clazz.equals(NotiWinksSentList.class)) {
                io.realm.NotiWinksSentListRealmProxy.insertOrUpdate(realm, (NotiWinksSentList) object, cache);
            } else if (clazz.equals(TopSpotImpression.class)) {
                io.realm.TopSpotImpressionRealmProxy.insertOrUpdate(realm, (TopSpotImpression) object, cache);
            } else if (clazz.equals(Question.class)) {
                io.realm.QuestionRealmProxy.insertOrUpdate(realm, (Question) object, cache);
            } else if (clazz.equals(UpsellData.class)) {
                io.realm.UpsellDataRealmProxy.insertOrUpdate(realm, (UpsellData) object, cache);
            } else if (clazz.equals(Test.class)) {
                io.realm.TestRealmProxy.insertOrUpdate(realm, (Test) object, cache);
            } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
                io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.insertOrUpdate(realm, (NewOnboardingSeekHeightRealmObject) object, cache);
            } else if (clazz.equals(SubscriptionStatusData.class)) {
                io.realm.SubscriptionStatusDataRealmProxy.insertOrUpdate(realm, (SubscriptionStatusData) object, cache);
            } else if (clazz.equals(OnboardingProfile.class)) {
                io.realm.OnboardingProfileRealmProxy.insertOrUpdate(realm, (OnboardingProfile) object, cache);
            } else if (clazz.equals(MatchTalkConnection.class)) {
                io.realm.MatchTalkConnectionRealmProxy.insertOrUpdate(realm, (MatchTalkConnection) object, cache);
            } else if (clazz.equals(Section.class)) {
                io.realm.SectionRealmProxy.insertOrUpdate(realm, (Section) object, cache);
            } else if (clazz.equals(Location.class)) {
                io.realm.LocationRealmProxy.insertOrUpdate(realm, (Location) object, cache);
            } else if (clazz.equals(ConnectionProfile.class)) {
                io.realm.ConnectionProfileRealmProxy.insertOrUpdate(realm, (ConnectionProfile) object, cache);
            } else if (clazz.equals(ViewedMeProfile.class)) {
                io.realm.ViewedMeProfileRealmProxy.insertOrUpdate(realm, (ViewedMeProfile) object, cache);
            } else if (clazz.equals(MatchLocation.class)) {
                io.realm.MatchLocationRealmProxy.insertOrUpdate(realm, (MatchLocation) object, cache);
            } else if (clazz.equals(Attribute.class)) {
                io.realm.AttributeRealmProxy.insertOrUpdate(realm, (Attribute) object, cache);
            } else if (clazz.equals(EmailTemplate.class)) {
                io.realm.EmailTemplateRealmProxy.insertOrUpdate(realm, (EmailTemplate) object, cache);
            } else if (clazz.equals(EditProfileSurveyPayload.class)) {
                io.realm.EditProfileSurveyPayloadRealmProxy.insertOrUpdate(realm, (EditProfileSurveyPayload) object, cache);
            } else if (clazz.equals(FavoritesProfile.class)) {
                io.realm.FavoritesProfileRealmProxy.insertOrUpdate(realm, (FavoritesProfile) object, cache);
            } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
                io.realm.NewOnboardingSurveyPayloadRealmProxy.insertOrUpdate(realm, (NewOnboardingSurveyPayload) object, cache);
            } else if (clazz.equals(MissedConnectionSettings.class)) {
                io.realm.MissedConnectionSettingsRealmProxy.insertOrUpdate(realm, (MissedConnectionSettings) object, cache);
            } else if (clazz.equals(MessageItem.class)) {
                io.realm.MessageItemRealmProxy.insertOrUpdate(realm, (MessageItem) object, cache);
            } else if (clazz.equals(ConversationItem.class)) {
                io.realm.ConversationsListItemRealmProxy.insertOrUpdate(realm, (ConversationItem) object, cache);
            } else if (clazz.equals(ConversationPage.class)) {
                io.realm.ConversationsRealmProxy.insertOrUpdate(realm, (ConversationPage) object, cache);
            } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
                io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.insertOrUpdate(realm, (NewOnboardingSurveyPayloadRealmObject) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Only with a second element is the iterator forwarded. Example: two Question objects
            // send the first to QuestionRealmProxy.insertOrUpdate with the object, then the
            // iterator, positioned at the second, to the iterator overload.
            if (iterator.hasNext()) {
                // clazz is still the first element's class, and later elements are not
                // re-resolved, so the collection is expected to hold one model class.
                if (clazz.equals(Headers.class)) {
                    io.realm.HeadersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InterestIceBreakerRealm.class)) {
                    io.realm.InterestIceBreakerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocationWithoutZipCode.class)) {
                    io.realm.LocationWithoutZipCodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Answer.class)) {
                    io.realm.AnswerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Counts.class)) {
                    io.realm.CountsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(InteractionsResult.class)) {
                    io.realm.InteractionsResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FacebookAuthUser.class)) {
                    io.realm.FacebookAuthUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotiWinksList.class)) {
                    io.realm.NotiWinksListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotiEmailList.class)) {
                    io.realm.NotiEmailListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SearchProfile.class)) {
                    io.realm.SearchProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotiLikesList.class)) {
                    io.realm.NotiLikesListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotiAllList.class)) {
                    io.realm.NotiAllListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
                    io.realm.NewEditProfileSurveyRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IceBreakersResultRealm.class)) {
                    io.realm.IceBreakersResultRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AbTestResult.class)) {
                    io.realm.AbTestResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotiFavsSentList.class)) {
                    io.realm.NotiFavsSentListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Group.class)) {
                    io.realm.GroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppData.class)) {
                    io.realm.AppDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GenericIceBreakerRealm.class)) {
                    io.realm.GenericIceBreakerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotiLikesSentList.class)) {
                    io.realm.NotiLikesSentListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionRateCardData.class)) {
                    io.realm.SubscriptionRateCardDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AbTest.class)) {
                    io.realm.AbTestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
                    io.realm.NewEditProfileSurveyPayloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Meta.class)) {
                    io.realm.MetaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Datum.class)) {
                    io.realm.DatumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Pagination.class)) {
                    io.realm.PaginationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FixedHeight.class)) {
                    io.realm.FixedHeightRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Images.class)) {
                    io.realm.ImagesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GiphyResult.class)) {
                    io.realm.GiphyResultRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Original.class)) {
                    io.realm.OriginalRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    io.realm.RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotiFavsList.class)) {
                    io.realm.NotiFavsListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnlineDiscount.class)) {
                    io.realm.OnlineDiscountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotiWinksSentList.class)) {
                    io.realm.NotiWinksSentListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TopSpotImpression.class)) {
                    io.realm.TopSpotImpressionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Question.class)) {
                    io.realm.QuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UpsellData.class)) {
                    io.realm.UpsellDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Test.class)) {
                    io.realm.TestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
                    io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SubscriptionStatusData.class)) {
                    io.realm.SubscriptionStatusDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OnboardingProfile.class)) {
                    io.realm.OnboardingProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MatchTalkConnection.class)) {
                    io.realm.MatchTalkConnectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Section.class)) {
                    io.realm.SectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Location.class)) {
                    io.realm.LocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConnectionProfile.class)) {
                    io.realm.ConnectionProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ViewedMeProfile.class)) {
                    io.realm.ViewedMeProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MatchLocation.class)) {
                    io.realm.MatchLocationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Attribute.class)) {
                    io.realm.AttributeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EmailTemplate.class)) {
                    io.realm.EmailTemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EditProfileSurveyPayload.class)) {
                    io.realm.EditProfileSurveyPayloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FavoritesProfile.class)) {
                    io.realm.FavoritesProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
                    io.realm.NewOnboardingSurveyPayloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MissedConnectionSettings.class)) {
                    io.realm.MissedConnectionSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MessageItem.class)) {
                    io.realm.MessageItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConversationItem.class)) {
                    // The remaining ConversationItem elements go to
                    // ConversationsListItemRealmProxy.
                    io.realm.ConversationsListItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConversationPage.class)) {
                    // The remaining ConversationPage elements go to ConversationsRealmProxy.
                    io.realm.ConversationsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
                    io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates an object of clazz in realm from a JSONObject, or updates one when update is true,
     * by calling the proxy's createOrUpdateUsingJsonObject with the flag unchanged. The result is
     * returned typed as E. A JSONException raised by the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class is checked before any JSON is read, and json is passed to the proxy only after
        // a branch matches.
        checkClass(clazz);

        // Example: Headers.class with update false sends json to
        // HeadersRealmProxy.createOrUpdateUsingJsonObject(realm, json, false) and returns its
        // result typed as Headers.
        if (clazz.equals(Headers.class)) {
            return clazz.cast(io.realm.HeadersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            return clazz.cast(io.realm.InterestIceBreakerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            return clazz.cast(io.realm.LocationWithoutZipCodeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.AnswerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Counts.class)) {
            return clazz.cast(io.realm.CountsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(InteractionsResult.class)) {
            return clazz.cast(io.realm.InteractionsResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FacebookAuthUser.class)) {
            return clazz.cast(io.realm.FacebookAuthUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotiWinksList.class)) {
            return clazz.cast(io.realm.NotiWinksListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotiEmailList.class)) {
            return clazz.cast(io.realm.NotiEmailListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SearchProfile.class)) {
            return clazz.cast(io.realm.SearchProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotiLikesList.class)) {
            return clazz.cast(io.realm.NotiLikesListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotiAllList.class)) {
            return clazz.cast(io.realm.NotiAllListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            return clazz.cast(io.realm.NewEditProfileSurveyRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            return clazz.cast(io.realm.IceBreakersResultRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AbTestResult.class)) {
            return clazz.cast(io.realm.AbTestResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotiFavsSentList.class)) {
            return clazz.cast(io.realm.NotiFavsSentListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(io.realm.GroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppData.class)) {
            return clazz.cast(io.realm.AppDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            return clazz.cast(io.realm.GenericIceBreakerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotiLikesSentList.class)) {
            return clazz.cast(io.realm.NotiLikesSentListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            return clazz.cast(io.realm.SubscriptionRateCardDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AbTest.class)) {
            return clazz.cast(io.realm.AbTestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            return clazz.cast(io.realm.NewEditProfileSurveyPayloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Meta.class)) {
            return clazz.cast(io.realm.MetaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Datum.class)) {
            return clazz.cast(io.realm.DatumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Pagination.class)) {
            return clazz.cast(io.realm.PaginationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FixedHeight.class)) {
            return clazz.cast(io.realm.FixedHeightRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Images.class)) {
            return clazz.cast(io.realm.ImagesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GiphyResult.class)) {
            return clazz.cast(io.realm.GiphyResultRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Original.class)) {
            return clazz.cast(io.realm.OriginalRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(io.realm.RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotiFavsList.class)) {
            return clazz.cast(io.realm.NotiFavsListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnlineDiscount.class)) {
            return clazz.cast(io.realm.OnlineDiscountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotiWinksSentList.class)) {
            return clazz.cast(io.realm.NotiWinksSentListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TopSpotImpression.class)) {
            return clazz.cast(io.realm.TopSpotImpressionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Question.class)) {
            return clazz.cast(io.realm.QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UpsellData.class)) {
            return clazz.cast(io.realm.UpsellDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Test.class)) {
            return clazz.cast(io.realm.TestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            return clazz.cast(io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            return clazz.cast(io.realm.SubscriptionStatusDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OnboardingProfile.class)) {
            return clazz.cast(io.realm.OnboardingProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MatchTalkConnection.class)) {
            return clazz.cast(io.realm.MatchTalkConnectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(io.realm.SectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(io.realm.LocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConnectionProfile.class)) {
            return clazz.cast(io.realm.ConnectionProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ViewedMeProfile.class)) {
            return clazz.cast(io.realm.ViewedMeProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MatchLocation.class)) {
            return clazz.cast(io.realm.MatchLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Attribute.class)) {
            return clazz.cast(io.realm.AttributeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EmailTemplate.class)) {
            return clazz.cast(io.realm.EmailTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            return clazz.cast(io.realm.EditProfileSurveyPayloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FavoritesProfile.class)) {
            return clazz.cast(io.realm.FavoritesProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            return clazz.cast(io.realm.NewOnboardingSurveyPayloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            return clazz.cast(io.realm.MissedConnectionSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageItem.class)) {
            return clazz.cast(io.realm.MessageItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationItem.class)) {
            // JSON for ConversationItem is parsed by ConversationsListItemRealmProxy.
            return clazz.cast(io.realm.ConversationsListItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConversationPage.class)) {
            // JSON for ConversationPage is parsed by ConversationsRealmProxy.
            return clazz.cast(io.realm.ConversationsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            return clazz.cast(io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unmatched class throws before json is read at all.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader and creates it in realm through
     * the proxy's createUsingJsonStream. There is no update flag on this path, and an IOException
     * from reading propagates to the caller. The reader is passed on unchanged, so its position
     * after the call is left wherever the proxy stops.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before the reader is touched, so a rejected class leaves the stream
        // unread.
        checkClass(clazz);

        // Example: Headers.class hands the reader to HeadersRealmProxy.createUsingJsonStream, and
        // the created object is returned typed as Headers.
        if (clazz.equals(Headers.class)) {
            return clazz.cast(io.realm.HeadersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            return clazz.cast(io.realm.InterestIceBreakerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            return clazz.cast(io.realm.LocationWithoutZipCodeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Answer.class)) {
            return clazz.cast(io.realm.AnswerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Counts.class)) {
            return clazz.cast(io.realm.CountsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InteractionsResult.class)) {
            return clazz.cast(io.realm.InteractionsResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FacebookAuthUser.class)) {
            return clazz.cast(io.realm.FacebookAuthUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotiWinksList.class)) {
            return clazz.cast(io.realm.NotiWinksListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotiEmailList.class)) {
            return clazz.cast(io.realm.NotiEmailListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SearchProfile.class)) {
            return clazz.cast(io.realm.SearchProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotiLikesList.class)) {
            return clazz.cast(io.realm.NotiLikesListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotiAllList.class)) {
            return clazz.cast(io.realm.NotiAllListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            return clazz.cast(io.realm.NewEditProfileSurveyRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            return clazz.cast(io.realm.IceBreakersResultRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AbTestResult.class)) {
            return clazz.cast(io.realm.AbTestResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotiFavsSentList.class)) {
            return clazz.cast(io.realm.NotiFavsSentListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(io.realm.GroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppData.class)) {
            return clazz.cast(io.realm.AppDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            return clazz.cast(io.realm.GenericIceBreakerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotiLikesSentList.class)) {
            return clazz.cast(io.realm.NotiLikesSentListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            return clazz.cast(io.realm.SubscriptionRateCardDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AbTest.class)) {
            return clazz.cast(io.realm.AbTestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            return clazz.cast(io.realm.NewEditProfileSurveyPayloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Meta.class)) {
            return clazz.cast(io.realm.MetaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Datum.class)) {
            return clazz.cast(io.realm.DatumRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Pagination.class)) {
            return clazz.cast(io.realm.PaginationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FixedHeight.class)) {
            return clazz.cast(io.realm.FixedHeightRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Images.class)) {
            return clazz.cast(io.realm.ImagesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GiphyResult.class)) {
            return clazz.cast(io.realm.GiphyResultRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Original.class)) {
            return clazz.cast(io.realm.OriginalRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(io.realm.RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotiFavsList.class)) {
            return clazz.cast(io.realm.NotiFavsListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OnlineDiscount.class)) {
            return clazz.cast(io.realm.OnlineDiscountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotiWinksSentList.class)) {
            return clazz.cast(io.realm.NotiWinksSentListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TopSpotImpression.class)) {
            return clazz.cast(io.realm.TopSpotImpressionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Question.class)) {
            return clazz.cast(io.realm.QuestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UpsellData.class)) {
            return clazz.cast(io.realm.UpsellDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Test.class)) {
            return clazz.cast(io.realm.TestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            return clazz.cast(io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            return clazz.cast(io.realm.SubscriptionStatusDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OnboardingProfile.class)) {
            return clazz.cast(io.realm.OnboardingProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MatchTalkConnection.class)) {
            return clazz.cast(io.realm.MatchTalkConnectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Section.class)) {
            return clazz.cast(io.realm.SectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Location.class)) {
            return clazz.cast(io.realm.LocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConnectionProfile.class)) {
            return clazz.cast(io.realm.ConnectionProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ViewedMeProfile.class)) {
            return clazz.cast(io.realm.ViewedMeProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MatchLocation.class)) {
            return clazz.cast(io.realm.MatchLocationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Attribute.class)) {
            return clazz.cast(io.realm.AttributeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EmailTemplate.class)) {
            return clazz.cast(io.realm.EmailTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            return clazz.cast(io.realm.EditProfileSurveyPayloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FavoritesProfile.class)) {
            return clazz.cast(io.realm.FavoritesProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            return clazz.cast(io.realm.NewOnboardingSurveyPayloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            return clazz.cast(io.realm.MissedConnectionSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageItem.class)) {
            return clazz.cast(io.realm.MessageItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConversationItem.class)) {
            // A ConversationItem stream is read by ConversationsListItemRealmProxy.
            return clazz.cast(io.realm.ConversationsListItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConversationPage.class)) {
            // A ConversationPage stream is read by ConversationsRealmProxy.
            return clazz.cast(io.realm.ConversationsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            return clazz.cast(io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unmatched class throws without reading from the stream.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following references down to maxDepth levels,
     * by dispatching on the model class. Every proxy receives the literal 0 ahead of maxDepth
     * together with the CacheData map. The cache is passed unchanged, so a caller can reuse it
     * across copies. The cast warning is suppressed for the (E) cast applied on top of clazz.cast.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate and insert, the class always comes from getSuperclass(), so
        // realmObject must be a proxy instance. A managed Headers proxy yields Headers, but an
        // unmanaged Headers yields its own superclass, which matches no branch and ends in the
        // exception.
        if (clazz.equals(Headers.class)) {
            // The proxy receives realmObject downcast to Headers, 0 as the starting depth, and
            // maxDepth and cache as given. The result is cast twice, by clazz.cast and then (E).
            return (E) clazz.cast(io.realm.HeadersRealmProxy.createDetachedCopy((Headers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InterestIceBreakerRealm.class)) {
            return (E) clazz.cast(io.realm.InterestIceBreakerRealmRealmProxy.createDetachedCopy((InterestIceBreakerRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocationWithoutZipCode.class)) {
            return (E) clazz.cast(io.realm.LocationWithoutZipCodeRealmProxy.createDetachedCopy((LocationWithoutZipCode) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Answer.class)) {
            return (E) clazz.cast(io.realm.AnswerRealmProxy.createDetachedCopy((Answer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Counts.class)) {
            return (E) clazz.cast(io.realm.CountsRealmProxy.createDetachedCopy((Counts) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(InteractionsResult.class)) {
            return (E) clazz.cast(io.realm.InteractionsResultRealmProxy.createDetachedCopy((InteractionsResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FacebookAuthUser.class)) {
            return (E) clazz.cast(io.realm.FacebookAuthUserRealmProxy.createDetachedCopy((FacebookAuthUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotiWinksList.class)) {
            return (E) clazz.cast(io.realm.NotiWinksListRealmProxy.createDetachedCopy((NotiWinksList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotiEmailList.class)) {
            return (E) clazz.cast(io.realm.NotiEmailListRealmProxy.createDetachedCopy((NotiEmailList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SearchProfile.class)) {
            return (E) clazz.cast(io.realm.SearchProfileRealmProxy.createDetachedCopy((SearchProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotiLikesList.class)) {
            return (E) clazz.cast(io.realm.NotiLikesListRealmProxy.createDetachedCopy((NotiLikesList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotiAllList.class)) {
            return (E) clazz.cast(io.realm.NotiAllListRealmProxy.createDetachedCopy((NotiAllList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewEditProfileSurveyRealmObject.class)) {
            return (E) clazz.cast(io.realm.NewEditProfileSurveyRealmObjectRealmProxy.createDetachedCopy((NewEditProfileSurveyRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IceBreakersResultRealm.class)) {
            return (E) clazz.cast(io.realm.IceBreakersResultRealmRealmProxy.createDetachedCopy((IceBreakersResultRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AbTestResult.class)) {
            return (E) clazz.cast(io.realm.AbTestResultRealmProxy.createDetachedCopy((AbTestResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotiFavsSentList.class)) {
            return (E) clazz.cast(io.realm.NotiFavsSentListRealmProxy.createDetachedCopy((NotiFavsSentList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Group.class)) {
            return (E) clazz.cast(io.realm.GroupRealmProxy.createDetachedCopy((Group) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppData.class)) {
            return (E) clazz.cast(io.realm.AppDataRealmProxy.createDetachedCopy((AppData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GenericIceBreakerRealm.class)) {
            return (E) clazz.cast(io.realm.GenericIceBreakerRealmRealmProxy.createDetachedCopy((GenericIceBreakerRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotiLikesSentList.class)) {
            return (E) clazz.cast(io.realm.NotiLikesSentListRealmProxy.createDetachedCopy((NotiLikesSentList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubscriptionRateCardData.class)) {
            return (E) clazz.cast(io.realm.SubscriptionRateCardDataRealmProxy.createDetachedCopy((SubscriptionRateCardData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AbTest.class)) {
            return (E) clazz.cast(io.realm.AbTestRealmProxy.createDetachedCopy((AbTest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewEditProfileSurveyPayload.class)) {
            return (E) clazz.cast(io.realm.NewEditProfileSurveyPayloadRealmProxy.createDetachedCopy((NewEditProfileSurveyPayload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Meta.class)) {
            return (E) clazz.cast(io.realm.MetaRealmProxy.createDetachedCopy((Meta) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Datum.class)) {
            return (E) clazz.cast(io.realm.DatumRealmProxy.createDetachedCopy((Datum) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Pagination.class)) {
            return (E) clazz.cast(io.realm.PaginationRealmProxy.createDetachedCopy((Pagination) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FixedHeight.class)) {
            return (E) clazz.cast(io.realm.FixedHeightRealmProxy.createDetachedCopy((FixedHeight) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Images.class)) {
            return (E) clazz.cast(io.realm.ImagesRealmProxy.createDetachedCopy((Images) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GiphyResult.class)) {
            return (E) clazz.cast(io.realm.GiphyResultRealmProxy.createDetachedCopy((GiphyResult) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Original.class)) {
            return (E) clazz.cast(io.realm.OriginalRealmProxy.createDetachedCopy((Original) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(io.realm.RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotiFavsList.class)) {
            return (E) clazz.cast(io.realm.NotiFavsListRealmProxy.createDetachedCopy((NotiFavsList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OnlineDiscount.class)) {
            return (E) clazz.cast(io.realm.OnlineDiscountRealmProxy.createDetachedCopy((OnlineDiscount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotiWinksSentList.class)) {
            return (E) clazz.cast(io.realm.NotiWinksSentListRealmProxy.createDetachedCopy((NotiWinksSentList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TopSpotImpression.class)) {
            return (E) clazz.cast(io.realm.TopSpotImpressionRealmProxy.createDetachedCopy((TopSpotImpression) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Question.class)) {
            return (E) clazz.cast(io.realm.QuestionRealmProxy.createDetachedCopy((Question) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UpsellData.class)) {
            return (E) clazz.cast(io.realm.UpsellDataRealmProxy.createDetachedCopy((UpsellData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Test.class)) {
            return (E) clazz.cast(io.realm.TestRealmProxy.createDetachedCopy((Test) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewOnboardingSeekHeightRealmObject.class)) {
            return (E) clazz.cast(io.realm.NewOnboardingSeekHeightRealmObjectRealmProxy.createDetachedCopy((NewOnboardingSeekHeightRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SubscriptionStatusData.class)) {
            return (E) clazz.cast(io.realm.SubscriptionStatusDataRealmProxy.createDetachedCopy((SubscriptionStatusData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OnboardingProfile.class)) {
            return (E) clazz.cast(io.realm.OnboardingProfileRealmProxy.createDetachedCopy((OnboardingProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MatchTalkConnection.class)) {
            return (E) clazz.cast(io.realm.MatchTalkConnectionRealmProxy.createDetachedCopy((MatchTalkConnection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Section.class)) {
            return (E) clazz.cast(io.realm.SectionRealmProxy.createDetachedCopy((Section) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Location.class)) {
            // Location is copied only by LocationRealmProxy, and the proxies of the two other
            // location classes are never consulted for it.
            return (E) clazz.cast(io.realm.LocationRealmProxy.createDetachedCopy((Location) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConnectionProfile.class)) {
            return (E) clazz.cast(io.realm.ConnectionProfileRealmProxy.createDetachedCopy((ConnectionProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ViewedMeProfile.class)) {
            return (E) clazz.cast(io.realm.ViewedMeProfileRealmProxy.createDetachedCopy((ViewedMeProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MatchLocation.class)) {
            return (E) clazz.cast(io.realm.MatchLocationRealmProxy.createDetachedCopy((MatchLocation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Attribute.class)) {
            return (E) clazz.cast(io.realm.AttributeRealmProxy.createDetachedCopy((Attribute) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EmailTemplate.class)) {
            return (E) clazz.cast(io.realm.EmailTemplateRealmProxy.createDetachedCopy((EmailTemplate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EditProfileSurveyPayload.class)) {
            return (E) clazz.cast(io.realm.EditProfileSurveyPayloadRealmProxy.createDetachedCopy((EditProfileSurveyPayload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FavoritesProfile.class)) {
            return (E) clazz.cast(io.realm.FavoritesProfileRealmProxy.createDetachedCopy((FavoritesProfile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewOnboardingSurveyPayload.class)) {
            return (E) clazz.cast(io.realm.NewOnboardingSurveyPayloadRealmProxy.createDetachedCopy((NewOnboardingSurveyPayload) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MissedConnectionSettings.class)) {
            return (E) clazz.cast(io.realm.MissedConnectionSettingsRealmProxy.createDetachedCopy((MissedConnectionSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MessageItem.class)) {
            return (E) clazz.cast(io.realm.MessageItemRealmProxy.createDetachedCopy((MessageItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationItem.class)) {
            // A ConversationItem proxy is copied by ConversationsListItemRealmProxy.
            return (E) clazz.cast(io.realm.ConversationsListItemRealmProxy.createDetachedCopy((ConversationItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationPage.class)) {
            // A ConversationPage proxy is copied by ConversationsRealmProxy.
            return (E) clazz.cast(io.realm.ConversationsRealmProxy.createDetachedCopy((ConversationPage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewOnboardingSurveyPayloadRealmObject.class)) {
            return (E) clazz.cast(io.realm.NewOnboardingSurveyPayloadRealmObjectRealmProxy.createDetachedCopy((NewOnboardingSurveyPayloadRealmObject) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for a proxy of an unregistered class and also for any unmanaged instance
            // passed in, since its superclass is not a model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports true unconditionally; the answer does not depend on any class or on state held by
     * this mediator.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
