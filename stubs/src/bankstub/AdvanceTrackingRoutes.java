package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The stand-in's calls of the advance tracking report: how far the loan requests of the bank's
 * branches have advanced. The requests are the seed's "advance_tracking_reports" (request_id,
 * request_sn, client_name, client_phone, branch_id, user_id, currency, apply_amount, loan_product,
 * loan_term, loan_purpose, loan_cycle_type, quick_state, credit_request_process_state, apply_date,
 * state_update_time, remark), their files "advance_tracking_attachments" (uid, request_id,
 * file_name, file_type, file_size, file_url, category, uploader_name, upload_time); the branches
 * are "branches" (uid, branch_code, branch_name) and their officers "branch_officers" (uid,
 * user_code, user_name, user_position, branch_id). The index answers the branches and officers to
 * filter on; the list filters (several branches, officers, loan types and states as comma lists;
 * one currency; a date range of the apply date, inclusive; a keyword in the client's name, phone or
 * the request's number), orders and pages the requests, each with its branch's and officer's
 * names and its number of files.
 */
final class AdvanceTrackingRoutes {

    static final String REPORTS = "advance_tracking_reports";
    static final String ATTACHMENTS = "advance_tracking_attachments";
    static final String BRANCHES = "branches";
    static final String OFFICERS = "branch_officers";

    /** order_by_type: apply date newest first (the default), oldest first, amount high, amount low. */
    private static final List<String> ORDERS = Arrays.asList("1", "2", "3", "4");

    private AdvanceTrackingRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.advance.tracking.report.index.php", call -> {
            JsonObject data = new JsonObject();
            data.add("branch_list", server.list(BRANCHES).deepCopy());
            data.add("user_list", server.list(OFFICERS).deepCopy());
            return data;
        });
        server.route("get.advance.tracking.report.list.php", call -> list(server, call));
        server.route("get.advance.tracking.report.detail.php", call -> shown(server, report(server, call)));
        server.route("get.advance.tracking.report.attachment.list.php", call -> {
            JsonObject report = report(server, call);
            String requestId = BankServer.string(report, "request_id");
            JsonObject data = new JsonObject();
            data.addProperty("request_id", requestId);
            data.addProperty("request_sn", BankServer.string(report, "request_sn"));
            data.add("list", attachments(server, requestId));
            return data;
        });
    }

    private static Object list(BankServer server, BankServer.Call call) throws BankServer.Failure {
        LocalDate start = date(call.get("date_start"));
        LocalDate end = date(call.get("date_end"));
        if (start != null && end != null && start.isAfter(end)) {
            throw new BankServer.Failure(10702, "The start date is after the end date");
        }
        String order = call.get("order_by_type").trim();
        if (order.isEmpty()) {
            order = "1";
        }
        if (!ORDERS.contains(order)) {
            throw new BankServer.Failure(10703, "No such order");
        }
        Set<String> branches = values(call.get("branch_id"));
        Set<String> users = values(call.get("user_id"));
        Set<String> cycles = values(call.get("loan_cycle_type"));
        Set<String> quickStates = values(call.get("quick_state"));
        Set<String> processStates = values(call.get("credit_request_process_state"));
        String currency = call.get("currency").trim();
        String keyword = call.get("search_text").trim().toLowerCase();

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list(REPORTS)) {
            JsonObject report = element.getAsJsonObject();
            LocalDate applied = LocalDate.parse(BankServer.string(report, "apply_date"));
            if (in(branches, report, "branch_id") && in(users, report, "user_id") && in(cycles, report, "loan_cycle_type")
                    && in(quickStates, report, "quick_state") && in(processStates, report, "credit_request_process_state")
                    && (currency.isEmpty() || currency.equals(BankServer.string(report, "currency")))
                    && (start == null || !applied.isBefore(start)) && (end == null || !applied.isAfter(end))
                    && (keyword.isEmpty() || matches(report, keyword))) {
                found.add(report);
            }
        }
        Comparator<JsonObject> byDate = Comparator.comparing(report -> BankServer.string(report, "apply_date"));
        Comparator<JsonObject> byAmount = Comparator.comparing(report -> new BigDecimal(BankServer.string(report, "apply_amount")));
        switch (order) {
            case "2":
                found.sort(byDate);
                break;
            case "3":
                found.sort(byAmount.reversed());
                break;
            case "4":
                found.sort(byAmount);
                break;
            default:
                found.sort(byDate.reversed());
        }

        int size = number(call.get("page_size"), 20);
        int pages = Math.max(1, (found.size() + size - 1) / size);
        int page = Math.min(number(call.get("page_number"), 1), pages + 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.add(shown(server, found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.addProperty("pageTotal", pages);
        data.addProperty("pageNumber", page);
        data.addProperty("pageSize", size);
        data.add("list", rows);
        return data;
    }

    /** The request named by request_id, refused when there is none. */
    private static JsonObject report(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String requestId = call.get("request_id").trim();
        if (requestId.isEmpty()) {
            throw new BankServer.Failure(10704, "No request is given");
        }
        JsonObject report = server.find(REPORTS, "request_id", requestId);
        if (report == null) {
            throw new BankServer.Failure(10705, "No such request");
        }
        return report;
    }

    /** A request as answered: its record with its branch's and officer's names and its file count. */
    private static JsonObject shown(BankServer server, JsonObject report) {
        JsonObject shown = report.deepCopy();
        JsonObject branch = server.find(BRANCHES, "uid", BankServer.string(report, "branch_id"));
        JsonObject officer = server.find(OFFICERS, "uid", BankServer.string(report, "user_id"));
        shown.addProperty("branch_name", branch == null ? "" : BankServer.string(branch, "branch_name"));
        shown.addProperty("user_name", officer == null ? "" : BankServer.string(officer, "user_name"));
        shown.addProperty("user_code", officer == null ? "" : BankServer.string(officer, "user_code"));
        shown.addProperty("attachment_count", attachments(server, BankServer.string(report, "request_id")).size());
        return shown;
    }

    private static JsonArray attachments(BankServer server, String requestId) {
        JsonArray files = new JsonArray();
        for (JsonElement element : server.list(ATTACHMENTS)) {
            if (requestId.equals(BankServer.string(element.getAsJsonObject(), "request_id"))) {
                files.add(element.deepCopy());
            }
        }
        return files;
    }

    private static boolean matches(JsonObject report, String keyword) {
        for (String key : new String[]{"client_name", "client_phone", "request_sn"}) {
            if (BankServer.string(report, key).toLowerCase().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean in(Set<String> wanted, JsonObject report, String key) {
        return wanted.isEmpty() || wanted.contains(BankServer.string(report, key));
    }

    /** A comma list of values; empty for none. */
    private static Set<String> values(String text) {
        Set<String> values = new HashSet<>();
        for (String value : text.split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return values;
    }

    /** A yyyy-MM-dd date, null when none is given. */
    private static LocalDate date(String text) throws BankServer.Failure {
        if (text.trim().isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            throw new BankServer.Failure(10701, "The date is not valid: " + text);
        }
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
