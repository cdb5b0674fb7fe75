/*
 * Decides whether to show the discount dialog and shows it. showPromoIfEligible checks
 * eligibility, then adds a new PromoFragment under PromoFragment.TAG or shows the one already
 * there. openSubscription is the shared path the dialogs use to start SubscriptionActivity.
 */
package com.zentafen.matchlocal.flows.promo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.membership.AppPreferences;
import com.zentafen.matchlocal.util.MiscUtils;

final public class PromoHelper {

    public static final String LOG_TAG = PromoHelper.class.getSimpleName();


    /**
     * Private constructor; only the static methods are used.
     */
    private PromoHelper() {
    }

    public static void showPromoIfEligible(MatchActivity matchActivity) {
        if ( isPromoEligible() ) {
            showPromoFragment( matchActivity );
        }
    }

    /**
     * Any exception from the preference or badge reads is logged and treated as not eligible.
     */
    private static boolean isPromoEligible() {
        boolean isEligible = false;
        try {
            int appLaunchCounter = AppPreferences.getAppLaunchCounter();
            boolean bBadge = MiscUtils.hasPositiveCount();
            boolean displayedPromoBanner = AppPreferences.hasDisplayedPromoBanner();

            // appLaunchCounter % 1 is 0 for every int, so the result rests on a positive badge
            // count and the banner not yet marked as displayed.
            if ( bBadge && !displayedPromoBanner && appLaunchCounter % 1 == 0 ) {
                isEligible = true;
            }
        } catch ( Exception e ) {
            AppLogger.warn( LOG_TAG, e.getMessage(), e );
        }
        return isEligible;
    }

    private static void showPromoFragment( MatchActivity matchActivity ) {
        FragmentTransaction fragmentTransaction = matchActivity.getSupportFragmentManager().beginTransaction();
        // The cast expects any fragment under this tag to be a PromoFragment or a subclass; the
        // subclasses' own TAG values are not looked up here, and only the base class is ever
        // added.
        PromoFragment previousFragment = (PromoFragment)matchActivity.getSupportFragmentManager().findFragmentByTag( PromoFragment.TAG );
        if ( previousFragment == null ) {
            fragmentTransaction.add( new PromoFragment(), PromoFragment.TAG );
        } else {
            fragmentTransaction.show( previousFragment );
        }
        // commit() schedules the transaction rather than running it at once.
        fragmentTransaction.commit();
    }

    public static void openSubscription(Context context){
        Intent subscriptionScreenIntent = new Intent( context, SubscriptionActivity.class );
        context.startActivity( subscriptionScreenIntent );
    }
}
