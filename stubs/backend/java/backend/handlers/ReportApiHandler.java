package backend.handlers;

import backend.Account;
import backend.ApiError;
import backend.ApiHandler;
import backend.Router;

/**
 * Backend stand-in for ReportApi (the app's server API can't be had): a member reports another
 * (reasonID, and for a detailed report the complaint text); each report is kept in the store's
 * tracked records under "report". Refusals: 401 without a session, 400 without a reason, 404 for an
 * unknown member.
 */
public final class ReportApiHandler implements ApiHandler {

    @Override
    public void register(Router router) {
        router.put("/rest/report", call -> {
            Account me = call.requireAccount();
            int reported = Members.userId(call, call.form("reportedID"));
            int reason = call.formInt("reasonID", 0);
            if (reason == 0) {
                throw ApiError.badRequest("A report needs a reason");
            }
            call.store().track("report", me, Router.GSON.toJsonTree(Router.object("reportedID", reported,
                    "reasonID", reason, "complaintText", call.form("complaintText"))));
            return Router.object();
        });
    }
}
