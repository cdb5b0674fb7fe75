package backend.handlers;

import backend.Account;
import backend.ApiCall;
import backend.ApiHandler;
import backend.Reply;
import backend.Router;

/**
 * Backend stand-in for the billing service's web pages (it can't be had): the rate cards and purchase
 * pages that the app opens in a WebView, at the paths it builds (flows/subscription SubscriptionUrls
 * and the add-on purchase activities, whose host is the one of UserAccount's FreeTrialLink;
 * flows/topspot TopSpotPurchaseView), and the guarantee programme's progress page (flows/settings
 * MatchGuaranteeActivity, on the same host). Each is a plain page that names the offer and the member that
 * its MobileToken signs in, with the account's billing state; it takes no payment and has no form, so
 * the account stays unpaid unless a test's own call sets it paid. An unknown token gets a 401 page.
 */
public final class PurchasePagesHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        page(router, "/upgrade/mobile/", "Subscription");
        page(router, "/upgrade/platinum/", "Platinum subscription");
        page(router, "/subscribe/subscribe.aspx", "Subscription");
        page(router, "/subscribe/upsell/memberUpgrade/", "Upgrade");
        page(router, "/subscribe/offers/topspotratecardmobile/", "Top Spot");
        page(router, "/subscribe/offers/privatemoderatecardmobile/", "Private mode");
        page(router, "/subscribe/offers/profilepromobile/", "Profile pro");
        page(router, "/subscribe/offers/replyforfreeratecardmobile/", "Reply for free");
        page(router, "/subscribe/addon/index/matchPhone", "Phone add-on");
        page(router, "/subscribe/addon/index/matchMe/", "Introduction add-on");
        page(router, "/guarantee/progress.aspx", "Guarantee progress");
    }

    private static void page(Router router, String path, String title) {
        router.get(path, call -> {
            Account account = call.store().accountForAuthToken(token(call));
            if (account == null) {
                return Reply.html(401, html(title, "Sign in to see this page."));
            }
            return Reply.html(200, html(title, "Signed in as " + escape(account.handle) + ". "
                    + (account.paid ? "Your subscription is active." : "You have no subscription.")
                    + "</p><p>No payment is taken on this page."));
        });
    }

    /** The member's auth token: the MobileToken query (mobileToken on the add-on pages). */
    private static String token(ApiCall call) {
        return call.query("MobileToken") != null ? call.query("MobileToken") : call.query("mobileToken");
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
