/*
 * Keeps the subscription discount promo id in DataPreferences under "sub.discount.promo" and
 * answers questions from it. storePromo writes the id, and the eligibility and percentage checks
 * read it, each returning a positive answer only for a non-active user whose stored id is one of
 * two fixed codes. A separate day check stores the day of the year in AppPreferences to tell
 * whether it has already been recorded today.
 */
package com.zentafen.matchlocal.flows.discount;

import com.zentafen.matchlocal.appbase.MatchApplication;
import com.zentafen.matchlocal.events.SubscriptionDiscountResponseEvent;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.session.CurrentUser;
import com.zentafen.matchlocal.util.DataPreferences;

import java.util.Calendar;
import java.util.Date;

public class DiscountPromoHelper {
    /**
     * True only for a non-active user whose stored promo id equals one of the two codes; an empty
     * or other id gives false.
     */
    public static boolean isDiscountEligible(){
        return (!CurrentUser.isUserActive() && "1217".equals(DataPreferences.getInstance(MatchApplication.getContext()).getString("sub.discount.promo", ""))) ||
          (!CurrentUser.isUserActive() && "10110".equals(DataPreferences.getInstance(MatchApplication.getContext()).getString("sub.discount.promo", "")));
    }

    /**
     * Compares today's day of the year with the stored one. On a mismatch it saves today and
     * returns false, so the first call of a day gives false and later calls that day give true:
     * stored 45, today 46 stores 46 and returns false, and the next call returns true.
     */
    public static boolean isSameDayAsStored(){
        boolean isSameDay = true;
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int currentYearDay = calendar.get(Calendar.DAY_OF_YEAR);

        if(currentYearDay != AppPreferences.getSubscriptionDiscountDisplayDay()){
            isSameDay = false;
            AppPreferences.setSubscriptionDiscountDisplayDay(currentYearDay);
        }

        return isSameDay;
    }

    /**
     * Same conditions as isDiscountEligible: the first code gives 25, the second gives 50, and an
     * active user or any other id gives 0.
     */
    public static int getDiscountPercent(){
        return !CurrentUser.isUserActive() && "1217".equals(DataPreferences.getInstance(MatchApplication.getContext()).getString("sub.discount.promo", ""))
          ? 25
          : !CurrentUser.isUserActive() && "10110".equals(DataPreferences.getInstance(MatchApplication.getContext()).getString("sub.discount.promo", ""))
              ? 50 : 0;
    }

    public static String getPromoId() {
      // Returns the empty default when no promo has been stored.
      return DataPreferences.getInstance(MatchApplication.getContext()).getString("sub.discount.promo", "");
    }

    public static void storePromo(SubscriptionDiscountResponseEvent event){
        AppLogger.info(DiscountPromoHelper.class.getSimpleName(), "onSubscriptionResponseReceived: " + event.getDiscount());
        // Overwrites any promo id already stored with the event's discount value.
        DataPreferences.getInstance(MatchApplication.getContext()).setString("sub.discount.promo", event.getDiscount());
    }

}
