package backend.handlers;

import backend.Account;
import backend.ApiHandler;
import backend.Router;

/**
 * Backend stand-in for AlertApi (the app's server API can't be had): POST /rest/alert stores the
 * signed-in account's email and SMS alert choices (1 on, 0 off) and mobile number, and answers them
 * as the Payload that NotificationSettings reads.
 */
public final class AlertApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.post("/rest/alert", call -> {
            Account account = call.requireAccount();
            account.emailAlerts = call.formInt("email", account.emailAlerts ? 1 : 0) == 1;
            account.smsAlerts = call.formInt("sms", account.smsAlerts ? 1 : 0) == 1;
            String mobile = call.form("mobileno");
            if (mobile != null) {
                account.mobile = mobile;
            }
            return Router.object("Payload", Router.object("Email", account.emailAlerts, "Sms", account.smsAlerts,
                    "Swarm", false, "MobileNumber", account.mobile, "Freq", 0, "RecipientSubscribedToSite", account.paid));
        });
    }
}
