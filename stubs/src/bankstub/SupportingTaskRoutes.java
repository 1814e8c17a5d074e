package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The stand-in's calls of the supporting tasks: work one branch (the main branch) asks another
 * branch to do for it. The tasks are the seed's "supporting_tasks" (support_id, task_sn,
 * task_type, state, main_branch_id, branch_id, officer_id of "branch_officers", member_id of
 * "members", contract_id, contract_sn, asset_id, asset_name, task_content, deadline,
 * create_time); their types and states are "supporting_task_types" and "supporting_task_states"
 * ({name, value}). The search items answer the branches, types and states; the list filters (each
 * filter a JSON array of values, empty for all; a keyword in the task's number, client or
 * contract), orders newest first and pages; the detail answers one task; each task comes with the
 * names of its type, state, branches, officer and client.
 */
final class SupportingTaskRoutes {

    static final String TASKS = "supporting_tasks";
    static final String TYPES = "supporting_task_types";
    static final String STATES = "supporting_task_states";

    private SupportingTaskRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.support.task.search.item.php", call -> {
            JsonObject data = new JsonObject();
            data.add("main_branch_list", server.list(AdvanceTrackingRoutes.BRANCHES).deepCopy());
            data.add("branch_list", server.list(AdvanceTrackingRoutes.BRANCHES).deepCopy());
            data.add("task_type_list", server.list(TYPES).deepCopy());
            data.add("state_list", server.list(STATES).deepCopy());
            return data;
        });
        server.route("get.support.task.list.php", call -> list(server, call));
        server.route("check.support.task.detail.params.php", call -> {
            String supportId = call.get("support_id").trim();
            if (supportId.isEmpty()) {
                throw new BankServer.Failure(10901, "No supporting task is given");
            }
            JsonObject task = server.find(TASKS, "support_id", supportId);
            if (task == null) {
                throw new BankServer.Failure(10902, "No such supporting task");
            }
            return shown(server, task);
        });
    }

    private static Object list(BankServer server, BankServer.Call call) throws BankServer.Failure {
        Set<String> mainBranches = values(call.get("main_branch_id"));
        Set<String> branches = values(call.get("branch_id"));
        Set<String> states = values(call.get("state"));
        Set<String> types = values(call.get("task_type"));
        String keyword = call.get("search_text").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list(TASKS)) {
            JsonObject task = shown(server, element.getAsJsonObject());
            if (in(mainBranches, task, "main_branch_id") && in(branches, task, "branch_id") && in(states, task, "state")
                    && in(types, task, "task_type") && matches(task, keyword)) {
                found.add(task);
            }
        }
        found.sort(Comparator.comparing((JsonObject task) -> BankServer.string(task, "create_time")).reversed());
        int size = number(call.get("page_size"), 20);
        int pages = Math.max(1, (found.size() + size - 1) / size);
        int page = Math.min(number(call.get("page_number"), 1), pages + 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.addProperty("pageTotal", pages);
        data.addProperty("pageNumber", page);
        data.addProperty("pageSize", size);
        data.add("list", rows);
        return data;
    }

    /** A task as answered: its record with the names of its type, state, branches, officer and client. */
    private static JsonObject shown(BankServer server, JsonObject task) {
        JsonObject shown = task.deepCopy();
        shown.addProperty("task_type_name", name(server, TYPES, "value", BankServer.string(task, "task_type"), "name"));
        shown.addProperty("state_name", name(server, STATES, "value", BankServer.string(task, "state"), "name"));
        shown.addProperty("main_branch_name", name(server, AdvanceTrackingRoutes.BRANCHES, "uid",
                BankServer.string(task, "main_branch_id"), "branch_name"));
        shown.addProperty("branch_name", name(server, AdvanceTrackingRoutes.BRANCHES, "uid",
                BankServer.string(task, "branch_id"), "branch_name"));
        shown.addProperty("officer_name", name(server, AdvanceTrackingRoutes.OFFICERS, "uid",
                BankServer.string(task, "officer_id"), "user_name"));
        String memberId = BankServer.string(task, "member_id");
        shown.addProperty("client_name", name(server, "members", "uid", memberId, "display_name"));
        shown.addProperty("client_phone", name(server, "members", "uid", memberId, "phone_number"));
        return shown;
    }

    /** The field of the record whose key holds value; "" when there is none. */
    private static String name(BankServer server, String records, String key, String value, String field) {
        JsonObject record = server.find(records, key, value);
        return record == null ? "" : BankServer.string(record, field);
    }

    private static boolean matches(JsonObject task, String keyword) {
        for (String key : new String[]{"task_sn", "client_name", "contract_sn"}) {
            if (BankServer.string(task, key).toLowerCase().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean in(Set<String> wanted, JsonObject task, String key) {
        return wanted.isEmpty() || wanted.contains(BankServer.string(task, key));
    }

    /** The values of a JSON array such as ["11","12"]; empty for none. */
    private static Set<String> values(String text) throws BankServer.Failure {
        Set<String> values = new HashSet<>();
        if (text.trim().isEmpty()) {
            return values;
        }
        try {
            for (JsonElement value : JsonParser.parseString(text).getAsJsonArray()) {
                values.add(value.getAsString());
            }
        } catch (RuntimeException e) {
            throw new BankServer.Failure(10903, "The filter is not a list: " + text);
        }
        return values;
    }

    private static int number(String text, int otherwise) {
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 ? value : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
