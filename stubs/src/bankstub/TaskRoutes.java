package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

/**
 * The stand-in's task summary (officer.get.task.summary.php): the officer's open work, counted from
 * the records the task calls keep, so that it follows what they change: overdue tasks not done,
 * falling-due schemes of the officer's clients not paid in full, write-offs and old write-offs not
 * done, credit bureau alerts of the officer's clients not yet visited, the vehicle contracts in the
 * month's visit plan (and those visited this month), the supporting tasks asked of the officer's
 * branch not done, and the loan consultations ("loan_consultations": uid, officer_id,
 * client_name, state "pending" or "taken") waiting for the officer.
 */
final class TaskRoutes {

    /** The supporting tasks' state once done. */
    private static final String SUPPORT_DONE = "30";

    private TaskRoutes() {
    }

    static void register(BankServer server) {
        server.route("officer.get.task.summary.php", call -> {
            String uid = BankServer.string(call.officer, "uid");
            Predicate<JsonObject> mine = record -> uid.equals(BankServer.string(record, "officer_id"));
            Predicate<JsonObject> myClients = record -> {
                JsonObject member = server.find("members", "uid", BankServer.string(record, "member_id"));
                return member != null && mine.test(member);
            };
            Predicate<JsonObject> planned = record -> mine.test(record) && record.get("is_plan").getAsInt() == 1;
            JsonObject officer = server.find(AdvanceTrackingRoutes.OFFICERS, "uid", uid);
            String branch = officer == null ? "" : BankServer.string(officer, "branch_id");

            JsonObject data = new JsonObject();
            data.addProperty("task_loan_consult", count(server, "loan_consultations",
                    record -> mine.test(record) && is(record, "state", "pending")));
            data.addProperty("task_overdue_contract", count(server, OverdueRoutes.TASKS,
                    record -> mine.test(record) && !is(record, "state", "done")));
            data.addProperty("task_falling_due", count(server, FallingDueRoutes.SCHEMES,
                    record -> myClients.test(record) && is(record, "fullyPaidDate", "")));
            data.addProperty("task_write_off", count(server, "write_offs", record -> mine.test(record) && !is(record, "state", "done")));
            data.addProperty("task_old_write_off", count(server, "old_write_offs",
                    record -> mine.test(record) && !is(record, "state", "done")));
            data.addProperty("task_pms_protfolio", count(server, PortfolioRoutes.ALERTS,
                    record -> myClients.test(record) && record.get("visit_state").getAsInt() == 0));
            data.addProperty("vehicle_plan_num", count(server, VehicleTrackingRoutes.CONTRACTS, planned));
            data.addProperty("vehicle_tracking_log", count(server, VehicleTrackingRoutes.CONTRACTS,
                    record -> planned.test(record) && VehicleTrackingRoutes.visitedThisMonth(server, record)));
            data.addProperty("support_task", count(server, SupportingTaskRoutes.TASKS,
                    record -> !branch.isEmpty() && is(record, "branch_id", branch) && !is(record, "state", SUPPORT_DONE)));
            return data;
        });
    }

    private static int count(BankServer server, String records, Predicate<JsonObject> counted) {
        int count = 0;
        for (JsonElement element : server.list(records)) {
            if (counted.test(element.getAsJsonObject())) {
                count++;
            }
        }
        return count;
    }

    private static boolean is(JsonObject record, String key, String value) {
        return value.equals(BankServer.string(record, key));
    }
}
