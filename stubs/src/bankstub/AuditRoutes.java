package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in's calls of the audit's vehicle spot checks. The contracts checked are the vehicle
 * loans of every officer and branch, those of vehicle tracking ("vehicle_tracking_contracts", with
 * their assets and clients), and the choices of the filters and the form are vehicle tracking's
 * ("vehicle_tracking_choices"). The spot-check logs are kept under "audit_spot_check_logs", one a
 * contract of the batch posted; a contract counts as checked once it has a log this month.
 */
final class AuditRoutes {

    static final String LOGS = "audit_spot_check_logs";

    /** The vehicle result that asks for the take-out and take-in dates. */
    private static final String TAKEN_OUT = "taken_out";

    private AuditRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.audit.spot.check.log.index.php", call -> index(server));
        server.route("get.audit.spot.check.log.list.php", call -> list(server, call));
        server.route("get.audit.spot.check.log.detail.php", call -> detail(server,
                record(server, call.get("contract_id"), call.get("asset_id"))));
        server.route("get.audit.spot.check.log.add.page.data.by.list.php", call -> addPage(server, call));
        server.route("submit.audit.spot.check.log.by.list.php", call -> submit(server, call));
        server.route("get.audit.tracking.history.log.list.php", call -> history(server, call));
        server.route("get.audit.tracking.history.log.detail.php", call -> {
            JsonObject log = server.find(LOGS, "uid", call.get("log_id").trim());
            if (log == null) {
                throw new BankServer.Failure(10804, "No such spot-check log");
            }
            return logDetail(server, log);
        });
    }

    // ---- the list ----

    private static Object index(BankServer server) {
        JsonObject data = new JsonObject();
        data.add("branch_list", server.list("branches"));
        data.add("co_list", server.list("branch_officers"));
        JsonArray plan = new JsonArray();
        plan.add(item("0", "All"));
        plan.add(item("1", "In the plan"));
        data.add("plan_list", plan);
        for (String key : new String[]{"visit_result_list", "vehicle_result_list", "asset_type_list", "search_text_type_list"}) {
            data.add(key, choices(server, key));
        }
        return data;
    }

    private static Object list(BankServer server, BankServer.Call call) throws BankServer.Failure {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list(VehicleTrackingRoutes.CONTRACTS)) {
            if (matches(server, call, element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort((a, b) -> BankServer.string(a, "contract_sn").compareTo(BankServer.string(b, "contract_sn")));
        Set<String> clients = new HashSet<>();
        for (JsonObject record : found) {
            clients.add(BankServer.string(record, "member_id"));
        }
        JsonObject data = page(call, found.size());
        data.addProperty("total_contract_count", found.size());
        data.addProperty("total_client_count", clients.size());
        data.add("list", rows(server, found, data, AuditRoutes::row));
        return data;
    }

    private static boolean matches(BankServer server, BankServer.Call call, JsonObject record) throws BankServer.Failure {
        boolean checked = checkedThisMonth(server, record);
        String officerId = BankServer.string(record, "officer_id");
        JsonObject member = member(server, record);
        JsonObject branch = server.find("branches", "branch_name", BankServer.string(record, "branch_name"));
        List<String> branches = strings(call.get("branch_id"));
        List<String> officers = strings(call.get("search_co_id"));
        String assetType = call.get("asset_type").trim();
        String visitResult = call.get("visit_result").trim();
        String vehicleResult = call.get("vehicle_result").trim();
        JsonObject last = lastLog(server, record);
        if (("1".equals(call.get("is_own")) && !officerId.equals(BankServer.string(call.officer, "uid")))
                || ("1".equals(call.get("is_to_do")) && checked)
                || ("1".equals(call.get("is_plan")) && record.get("is_plan").getAsInt() != 1)
                || (!assetType.isEmpty() && !assetType.equals(BankServer.string(record, "asset_type")))
                || (!branches.isEmpty() && (branch == null || !branches.contains(BankServer.string(branch, "uid"))))
                || (!officers.isEmpty() && !officers.contains(officerId))
                || (!visitResult.isEmpty() && !visitResult.equals(checked ? "visited" : "not_visited"))
                || (!vehicleResult.isEmpty() && (last == null || !vehicleResult.equals(BankServer.string(last, "vehicle_result"))))) {
            return false;
        }
        String text = call.get("search_text").trim().toLowerCase(Locale.US);
        if (text.isEmpty()) {
            return true;
        }
        switch (call.get("search_type").trim()) {
            case "":
            case "contract_no":
                return BankServer.string(record, "contract_sn").toLowerCase(Locale.US).contains(text);
            case "client_cid":
                return text.equals(BankServer.string(member, "uid")) || text.equals(BankServer.string(member, "login_code"));
            case "client_name":
                return BankServer.string(member, "display_name").toLowerCase(Locale.US).contains(text);
            case "asset_sn":
                return BankServer.string(record, "asset_sn").toLowerCase(Locale.US).contains(text);
            default:
                throw new BankServer.Failure(10805, "Unknown search type: " + call.get("search_type"));
        }
    }

    /** A contract as the list and the add-log form show it. */
    private static JsonObject row(BankServer server, JsonObject record) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"asset_id", "contract_id", "member_id", "contract_sn", "asset_sn", "asset_name",
                "branch_name"}) {
            row.addProperty(key, BankServer.string(record, key));
        }
        row.addProperty("display_name", BankServer.string(member(server, record), "display_name"));
        row.addProperty("co_name", officerName(server, BankServer.string(record, "officer_id")));
        String visit = checkedThisMonth(server, record) ? "visited" : "not_visited";
        row.addProperty("visit_result", visit);
        row.addProperty("visit_result_title", title(server, "visit_result_list", visit));
        JsonObject last = lastLog(server, record);
        row.addProperty("vehicle_result_title", last == null ? ""
                : title(server, "vehicle_result_list", BankServer.string(last, "vehicle_result")));
        row.addProperty("last_add_log_date", last == null ? "" : BankServer.string(last, "create_time"));
        return row;
    }

    // ---- a contract ----

    private static JsonObject record(BankServer server, String contractId, String assetId) throws BankServer.Failure {
        for (JsonElement element : server.list(VehicleTrackingRoutes.CONTRACTS)) {
            JsonObject record = element.getAsJsonObject();
            if (contractId.trim().equals(BankServer.string(record, "contract_id"))
                    && assetId.trim().equals(BankServer.string(record, "asset_id"))) {
                return record;
            }
        }
        throw new BankServer.Failure(10801, "No such spot-check contract");
    }

    private static Object detail(BankServer server, JsonObject record) {
        JsonObject member = member(server, record);
        JsonObject data = record.deepCopy();
        data.addProperty("display_name", BankServer.string(member, "display_name"));
        data.addProperty("phone_number", "+" + BankServer.string(member, "country_code") + " " + BankServer.string(member, "phone_number"));
        JsonObject last = lastLog(server, record);
        data.addProperty("last_add_log_by", last == null ? "" : officerName(server, BankServer.string(last, "officer_id")));
        data.addProperty("last_add_log_date", last == null ? "" : BankServer.string(last, "create_time"));
        // A vehicle's contract may always be spot-checked.
        data.addProperty("vehicle_log", 1);
        return data;
    }

    /** The contracts of contract_asset_id_arr ([{"contract_id", "asset_id"}...]), at least one. */
    private static List<JsonObject> chosen(BankServer server, BankServer.Call call) throws BankServer.Failure {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : array(call.get("contract_asset_id_arr"))) {
            JsonObject ids = element.getAsJsonObject();
            records.add(record(server, BankServer.string(ids, "contract_id"), BankServer.string(ids, "asset_id")));
        }
        if (records.isEmpty()) {
            throw new BankServer.Failure(10802, "Please choose the contracts to log");
        }
        return records;
    }

    private static Object addPage(BankServer server, BankServer.Call call) throws BankServer.Failure {
        List<JsonObject> records = chosen(server, call);
        JsonObject data = new JsonObject();
        data.addProperty("uid", BankServer.string(records.get(0), "uid"));
        data.add("contract_list", rows(server, records, null, AuditRoutes::row));
        JsonArray users = new JsonArray();
        for (JsonElement element : server.list("branch_officers")) {
            if (!BankServer.string(element.getAsJsonObject(), "uid").equals(BankServer.string(call.officer, "uid"))) {
                users.add(element);
            }
        }
        data.add("user_list", users);
        data.add("vehicle_location_list", choices(server, "vehicle_location_list"));
        data.add("vehicle_result_list", choices(server, "vehicle_result_list"));
        // One contract's asset fields are checked one by one; a batch has none.
        JsonArray fields = new JsonArray();
        if (records.size() == 1) {
            for (JsonElement element : records.get(0).getAsJsonArray("extend_list")) {
                JsonObject extend = element.getAsJsonObject();
                JsonObject field = new JsonObject();
                field.addProperty("code_id", BankServer.string(extend, "title"));
                field.addProperty("code_name", BankServer.string(extend, "title"));
                field.addProperty("code_type", "text");
                field.addProperty("code_value", BankServer.string(extend, "value"));
                field.addProperty("is_required", 1);
                fields.add(field);
            }
        }
        data.add("custom_code_list", fields);
        return data;
    }

    // ---- the logs ----

    private static Object submit(BankServer server, BankServer.Call call) throws BankServer.Failure {
        List<JsonObject> records = chosen(server, call);
        if (!call.get("uid").trim().equals(BankServer.string(records.get(0), "uid"))) {
            throw new BankServer.Failure(10803, "The form is not the one of the contracts chosen");
        }
        String place = call.get("business_id").trim();
        String result = call.get("vehicle_result").trim();
        LocalDate nextVisit = date(call.get("next_visit_date"));
        LocalDate takeOut = TAKEN_OUT.equals(result) ? date(call.get("take_out_date")) : null;
        LocalDate takeIn = TAKEN_OUT.equals(result) ? date(call.get("take_in_date")) : null;
        double coordX = number(call.get("log_coord_x"));
        double coordY = number(call.get("log_coord_y"));
        JsonArray fields = new JsonArray();
        for (JsonElement element : array(call.get("custom_code_info"))) {
            JsonObject code = element.getAsJsonObject();
            if (BankServer.string(code, "code_value").trim().isEmpty()) {
                throw new BankServer.Failure(10810, "Please fill in the field " + BankServer.string(code, "code_id"));
            }
            fields.add(item(BankServer.string(code, "code_id"), BankServer.string(code, "code_value").trim(), "title", "value"));
        }
        if (place.isEmpty() || title(server, "vehicle_location_list", place).isEmpty()) {
            throw new BankServer.Failure(10811, "Please choose where the vehicle is");
        } else if (result.isEmpty() || title(server, "vehicle_result_list", result).isEmpty()) {
            throw new BankServer.Failure(10812, "Please choose what was found");
        } else if (nextVisit == null || !nextVisit.isAfter(LocalDate.now())) {
            throw new BankServer.Failure(10813, "Please choose a next visit date after today");
        } else if (TAKEN_OUT.equals(result) && (takeOut == null || takeIn == null || takeIn.isBefore(takeOut))) {
            throw new BankServer.Failure(10814, "Please choose the take-out date and a take-in date after it");
        } else if (coordX == 0 && coordY == 0) {
            throw new BankServer.Failure(10815, "Please choose where you are on the map");
        }
        JsonArray joined = new JsonArray();
        for (JsonElement element : array(call.get("join_user_id_list"))) {
            if (server.find("branch_officers", "uid", element.getAsString()) == null) {
                throw new BankServer.Failure(10816, "No such officer: " + element.getAsString());
            }
            joined.add(element.getAsString());
        }
        JsonArray images = new JsonArray();
        for (JsonElement element : array(call.get("image_list"))) {
            String path = BankServer.string(element.getAsJsonObject(), "image_url");
            if (server.find("pictures", "path", path) == null) {
                throw new BankServer.Failure(10817, "A picture has not been uploaded: " + path);
            }
            images.add(item(server.newUid(), path, "uid", "image_url"));
        }
        for (JsonObject record : records) {
            JsonObject log = new JsonObject();
            log.addProperty("uid", server.newUid());
            log.addProperty("record_id", BankServer.string(record, "uid"));
            log.addProperty("officer_id", BankServer.string(call.officer, "uid"));
            log.addProperty("create_time", BankServer.now());
            log.addProperty("business_id", place);
            log.addProperty("vehicle_result", result);
            log.addProperty("next_visit_date", nextVisit.toString());
            log.addProperty("take_out_date", takeOut == null ? "" : takeOut.toString());
            log.addProperty("take_in_date", takeIn == null ? "" : takeIn.toString());
            log.addProperty("log_coord_x", String.valueOf(coordX));
            log.addProperty("log_coord_y", String.valueOf(coordY));
            log.addProperty("log_address_detail", call.get("log_address_detail").trim());
            log.add("join_user_ids", joined);
            log.add("image_list", images);
            log.add("custom_code_list", fields);
            server.list(LOGS).add(log);
        }
        JsonObject data = new JsonObject();
        data.addProperty("log_count", records.size());
        return data;
    }

    private static Object history(BankServer server, BankServer.Call call) throws BankServer.Failure {
        List<JsonObject> logs = logs(server, record(server, call.get("contract_id"), call.get("asset_id")));
        logs.sort((a, b) -> BankServer.string(b, "create_time").compareTo(BankServer.string(a, "create_time")));
        JsonObject data = page(call, logs.size());
        data.add("list", rows(server, logs, data, (unused, log) -> {
            JsonObject row = new JsonObject();
            row.addProperty("log_id", BankServer.string(log, "uid"));
            row.addProperty("create_time", BankServer.string(log, "create_time"));
            row.addProperty("co_name", officerName(server, BankServer.string(log, "officer_id")));
            row.addProperty("vehicle_result_title", title(server, "vehicle_result_list", BankServer.string(log, "vehicle_result")));
            row.addProperty("next_visit_date", BankServer.string(log, "next_visit_date"));
            return row;
        }));
        return data;
    }

    /** A log as its detail shows it, in the shape of a vehicle-tracking log. */
    private static JsonObject logDetail(BankServer server, JsonObject log) {
        JsonObject record = server.find(VehicleTrackingRoutes.CONTRACTS, "uid", BankServer.string(log, "record_id"));
        JsonObject data = new JsonObject();
        data.addProperty("log_id", BankServer.string(log, "uid"));
        for (String key : new String[]{"contract_id", "asset_id", "asset_sn", "asset_name", "asset_cert_type", "year",
                "owner_price", "online_price", "market_price", "evaluation_price", "force_price", "currency",
                "settlement_balance"}) {
            data.addProperty(key, BankServer.string(record, key));
        }
        data.addProperty("disburse_date", BankServer.string(record, "last_disbursed_time"));
        data.addProperty("current_balance", BankServer.string(record, "principal_balance"));
        data.addProperty("is_plan", record.get("is_plan").getAsInt());
        for (String key : new String[]{"create_time", "business_id", "vehicle_result", "next_visit_date", "take_out_date",
                "take_in_date", "log_coord_x", "log_coord_y", "log_address_detail"}) {
            data.addProperty(key, BankServer.string(log, key));
        }
        data.addProperty("vehicle_location", title(server, "vehicle_location_list", BankServer.string(log, "business_id")));
        data.addProperty("vehicle_result_title", title(server, "vehicle_result_list", BankServer.string(log, "vehicle_result")));
        int checks = 0;
        for (JsonObject other : logs(server, record)) {
            if (BankServer.string(other, "create_time").compareTo(BankServer.string(log, "create_time")) <= 0) {
                checks++;
            }
        }
        data.addProperty("number_of_visited", String.valueOf(checks));
        List<String> names = new ArrayList<>();
        for (JsonElement id : log.getAsJsonArray("join_user_ids")) {
            names.add(officerName(server, id.getAsString()));
        }
        data.addProperty("join_user_names", String.join(", ", names));
        JsonObject officer = server.find("branch_officers", "uid", BankServer.string(log, "officer_id"));
        data.addProperty("co_code", officer == null ? "" : BankServer.string(officer, "user_code"));
        data.addProperty("co_name", officer == null ? "" : BankServer.string(officer, "user_name"));
        data.addProperty("update_by", officer == null ? "" : BankServer.string(officer, "user_name"));
        data.addProperty("update_time", BankServer.string(log, "create_time"));
        data.add("custom_code_list", log.get("custom_code_list"));
        data.add("original_image_list", record.get("image_list"));
        data.add("image_list", log.get("image_list"));
        data.addProperty("verify_title", "Waiting for the check");
        return data;
    }

    // ---- helpers ----

    private interface Row {
        JsonObject of(BankServer server, JsonObject record);
    }

    /** The paging of an answer: total, pageTotal, pageNumber and pageSize from page_number and page_size. */
    private static JsonObject page(BankServer.Call call, int total) {
        int size = Math.max(1, (int) number(call.get("page_size"), 20));
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.addProperty("pageTotal", Math.max(1, (total + size - 1) / size));
        data.addProperty("pageNumber", Math.max(1, (int) number(call.get("page_number"), 1)));
        data.addProperty("pageSize", size);
        return data;
    }

    /** The rows of the records, those of the page paging names (all of them when it is null). */
    private static JsonArray rows(BankServer server, List<JsonObject> records, JsonObject paging, Row row) {
        int size = paging == null ? records.size() : paging.get("pageSize").getAsInt();
        int first = paging == null ? 0 : (paging.get("pageNumber").getAsInt() - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = first; i < Math.min(records.size(), first + size); i++) {
            rows.add(row.of(server, records.get(i)));
        }
        return rows;
    }

    private static JsonArray choices(BankServer server, String list) {
        JsonArray items = new JsonArray();
        for (JsonElement element : server.list(VehicleTrackingRoutes.CHOICES)) {
            JsonObject choice = element.getAsJsonObject();
            if (list.equals(BankServer.string(choice, "list"))) {
                items.add(item(BankServer.string(choice, "item_key"), BankServer.string(choice, "item_title")));
            }
        }
        return items;
    }

    private static String title(BankServer server, String list, String key) {
        for (JsonElement element : choices(server, list)) {
            if (key.equals(BankServer.string(element.getAsJsonObject(), "item_key"))) {
                return BankServer.string(element.getAsJsonObject(), "item_title");
            }
        }
        return "";
    }

    private static JsonObject item(String key, String title) {
        return item(key, title, "item_key", "item_title");
    }

    private static JsonObject item(String first, String second, String firstKey, String secondKey) {
        JsonObject item = new JsonObject();
        item.addProperty(firstKey, first);
        item.addProperty(secondKey, second);
        return item;
    }

    private static String officerName(BankServer server, String uid) {
        JsonObject officer = server.find("branch_officers", "uid", uid);
        return officer == null ? "" : BankServer.string(officer, "user_name");
    }

    private static JsonObject member(BankServer server, JsonObject record) {
        JsonObject member = server.find("members", "uid", BankServer.string(record, "member_id"));
        return member == null ? new JsonObject() : member;
    }

    private static List<JsonObject> logs(BankServer server, JsonObject record) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement element : server.list(LOGS)) {
            if (BankServer.string(record, "uid").equals(BankServer.string(element.getAsJsonObject(), "record_id"))) {
                logs.add(element.getAsJsonObject());
            }
        }
        return logs;
    }

    private static JsonObject lastLog(BankServer server, JsonObject record) {
        JsonObject last = null;
        for (JsonObject log : logs(server, record)) {
            if (last == null || BankServer.string(log, "create_time").compareTo(BankServer.string(last, "create_time")) >= 0) {
                last = log;
            }
        }
        return last;
    }

    private static boolean checkedThisMonth(BankServer server, JsonObject record) {
        JsonObject last = lastLog(server, record);
        return last != null && BankServer.string(last, "create_time").startsWith(LocalDate.now().toString().substring(0, 7));
    }

    /** A JSON array the app sends, URL-encoded once more than the form or not; "" for none. */
    private static JsonArray array(String value) throws BankServer.Failure {
        String text = value.trim();
        try {
            if (!text.isEmpty() && !text.startsWith("[")) {
                text = URLDecoder.decode(text, StandardCharsets.UTF_8.name());
            }
            return JsonParser.parseString(text.isEmpty() ? "[]" : text).getAsJsonArray();
        } catch (Exception e) {
            throw new BankServer.Failure(10806, "A list sent cannot be read: " + value);
        }
    }

    private static List<String> strings(String value) throws BankServer.Failure {
        List<String> strings = new ArrayList<>();
        for (JsonElement element : array(value)) {
            strings.add(element.getAsString());
        }
        return strings;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double number(String text) {
        return number(text, 0);
    }

    private static double number(String text, double otherwise) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
