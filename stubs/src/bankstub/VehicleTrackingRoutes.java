package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in's calls of vehicle tracking: the officer's contracts whose vehicle is pledged, kept
 * under "vehicle_tracking_contracts" (a contract with its asset, the garage it is kept in, whether
 * it is in the officer's visit plan of the month and when it is next to be visited,
 * next_visit_in_days from today), their logs under "vehicle_tracking_logs" (seeded ones say
 * created_days_ago), and the choices of the list's filters and of the add-log form under
 * "vehicle_tracking_choices" (each names its list). A contract counts as visited once it has a log this month; the list's
 * plan figures count the planned contracts, those visited, those left and those whose visit date
 * passed without a visit.
 */
final class VehicleTrackingRoutes {

    static final String CONTRACTS = "vehicle_tracking_contracts";
    static final String LOGS = "vehicle_tracking_logs";
    static final String CHOICES = "vehicle_tracking_choices";

    /** The vehicle result that asks for the take-out and take-in dates. */
    private static final String TAKEN_OUT = "taken_out";

    private VehicleTrackingRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.schedule.task.asset.list.php", call -> list(server, call));
        server.route("get.schedule.task.asset.detail.php", call -> detail(server, call));
        server.route("get.vehicle.log.detail.php", call -> config(server, call));
        server.route("add.vehicle.tracking.log.php", call -> addLog(server, call));
        server.route("get.vehicle.tracking.history.log.list.php", call -> history(server, call));
        server.route("get.vehicle.tracking.history.log.detail.php", call -> {
            JsonObject log = server.find(LOGS, "uid", call.get("vehicle_id").trim());
            JsonObject record = log == null ? null : server.find(CONTRACTS, "uid", BankServer.string(log, "record_id"));
            if (record == null || !own(call, record)) {
                throw new BankServer.Failure(10702, "No such vehicle tracking log");
            }
            return logDetail(server, log, record);
        });
    }

    // ---- the list ----

    private static Object list(BankServer server, BankServer.Call call) throws BankServer.Failure {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.list(CONTRACTS)) {
            JsonObject record = element.getAsJsonObject();
            if (own(call, record)) {
                mine.add(record);
            }
        }
        // The month's plan, whatever the filters.
        int planned = 0;
        int visited = 0;
        int missed = 0;
        for (JsonObject record : mine) {
            if (record.get("is_plan").getAsInt() == 1) {
                planned++;
                if (visitedThisMonth(server, record)) {
                    visited++;
                } else if (nextVisit(record).isBefore(LocalDate.now())) {
                    missed++;
                }
            }
        }

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : mine) {
            if (matches(server, call, record)) {
                found.add(record);
            }
        }
        found.sort((a, b) -> nextVisit(a).compareTo(nextVisit(b)));

        int page = Math.max(1, number(call.get("page_number"), 1));
        int size = Math.max(1, number(call.get("page_size"), 20));
        JsonArray rows = new JsonArray();
        Set<String> clients = new HashSet<>();
        Set<String> garages = new HashSet<>();
        for (int i = 0; i < found.size(); i++) {
            JsonObject record = found.get(i);
            clients.add(BankServer.string(record, "member_id"));
            if (!BankServer.string(record, "garage_name").isEmpty()) {
                garages.add(BankServer.string(record, "garage_name"));
            }
            if (i >= (page - 1) * size && i < page * size) {
                rows.add(row(server, record));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.addProperty("pageTotal", Math.max(1, (found.size() + size - 1) / size));
        data.addProperty("pageNumber", page);
        data.addProperty("pageSize", size);
        data.addProperty("plan_log_num", planned);
        data.addProperty("actual_log_num", visited);
        data.addProperty("remaining_log_num", planned - visited);
        data.addProperty("missing_log_num", missed);
        data.addProperty("total_client_count", clients.size());
        data.addProperty("total_garage_count", garages.size());
        data.add("list", rows);
        for (String key : new String[]{"plan_list", "visit_result_list", "vehicle_result_list", "asset_type_list",
                "search_text_type_list"}) {
            data.add(key, choices(server, key));
        }
        return data;
    }

    private static boolean matches(BankServer server, BankServer.Call call, JsonObject record) throws BankServer.Failure {
        JsonObject member = member(server, record);
        boolean visited = visitedThisMonth(server, record);
        if ("1".equals(call.get("is_to_do")) && visited) {
            return false;
        }
        String plan = call.get("is_plan").trim();
        if (!plan.isEmpty() && !plan.equals(BankServer.string(record, "is_plan"))) {
            return false;
        }
        String visitResult = call.get("visit_result").trim();
        if (!visitResult.isEmpty() && !visitResult.equals(visited ? "visited" : "not_visited")) {
            return false;
        }
        String vehicleResult = call.get("vehicle_result").trim();
        JsonObject last = lastLog(server, record);
        if (!vehicleResult.isEmpty() && (last == null || !vehicleResult.equals(BankServer.string(last, "vehicle_result")))) {
            return false;
        }
        String assetType = call.get("asset_type").trim();
        if (!assetType.isEmpty() && !assetType.equals(BankServer.string(record, "asset_type"))) {
            return false;
        }
        String text = call.get("search_text").trim();
        if (!text.isEmpty()) {
            String type = call.get("search_text_type").trim();
            switch (type) {
                case "client_cid":
                    if (!text.equals(BankServer.string(member, "uid")) && !text.equalsIgnoreCase(BankServer.string(member, "login_code"))) {
                        return false;
                    }
                    break;
                case "client_name":
                    if (!contains(BankServer.string(member, "display_name"), text)) {
                        return false;
                    }
                    break;
                case "asset_sn":
                    if (!contains(BankServer.string(record, "asset_sn"), text)) {
                        return false;
                    }
                    break;
                case "contract_no":
                case "":
                    if (!contains(BankServer.string(record, "contract_sn"), text)) {
                        return false;
                    }
                    break;
                default:
                    throw new BankServer.Failure(10705, "Unknown search type: " + type);
            }
        }
        // The filters of their own fields, each a part of the field.
        return contains(BankServer.string(record, "garage_name"), call.get("garage_name").trim())
                && contains(BankServer.string(member, "display_name"), call.get("client_name").trim())
                && contains(BankServer.string(record, "contract_sn"), call.get("contract_no").trim())
                && contains(BankServer.string(record, "asset_sn"), call.get("asset_sn").trim())
                && contains(BankServer.string(record, "asset_name"), call.get("asset_name").trim())
                && contains(BankServer.string(member, "phone_number"), call.get("phone").trim());
    }

    private static JsonObject row(BankServer server, JsonObject record) {
        JsonObject member = member(server, record);
        boolean visited = visitedThisMonth(server, record);
        JsonObject last = lastLog(server, record);
        JsonObject row = new JsonObject();
        for (String key : new String[]{"uid", "asset_id", "contract_id", "contract_sn", "member_id", "asset_sn",
                "asset_name", "garage_name", "principal_balance", "currency"}) {
            row.addProperty(key, BankServer.string(record, key));
        }
        row.addProperty("asset_type_title", title(server, "asset_type_list", BankServer.string(record, "asset_type")));
        row.addProperty("display_name", BankServer.string(member, "display_name"));
        row.addProperty("is_plan", record.get("is_plan").getAsInt());
        row.addProperty("next_visit_date", nextVisit(record).toString());
        row.addProperty("visit_result", visited ? "visited" : "not_visited");
        row.addProperty("visit_result_title", title(server, "visit_result_list", visited ? "visited" : "not_visited"));
        row.addProperty("vehicle_result_title", last == null ? ""
                : title(server, "vehicle_result_list", BankServer.string(last, "vehicle_result")));
        row.addProperty("last_add_log_date", last == null ? "" : created(last).format(BankServer.TIME));
        return row;
    }

    // ---- a contract ----

    private static JsonObject record(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String assetId = call.get("asset_id").trim();
        String contractId = call.get("contract_id").trim();
        for (JsonElement element : server.list(CONTRACTS)) {
            JsonObject record = element.getAsJsonObject();
            if (assetId.equals(BankServer.string(record, "asset_id")) && contractId.equals(BankServer.string(record, "contract_id"))
                    && own(call, record)) {
                return record;
            }
        }
        throw new BankServer.Failure(10701, "No such vehicle tracking contract");
    }

    private static Object detail(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject record = record(server, call);
        JsonObject member = member(server, record);
        JsonObject data = record.deepCopy();
        for (String key : new String[]{"next_visit_in_days", "extend_list", "image_list"}) {
            data.remove(key);
        }
        data.addProperty("display_name", BankServer.string(member, "display_name"));
        data.addProperty("phone_number", "+" + BankServer.string(member, "country_code") + " " + BankServer.string(member, "phone_number"));
        data.addProperty("next_visit_date", nextVisit(record).toString());
        JsonObject last = lastLog(server, record);
        JsonObject by = last == null ? null : server.find("officers", "uid", BankServer.string(last, "officer_id"));
        data.addProperty("last_add_log_by", by == null ? "" : BankServer.string(by, "user_name"));
        data.addProperty("last_add_log_date", last == null ? "" : created(last).format(BankServer.TIME));
        // Which logs may be added: the vehicle's always, an overdue one while the contract has an
        // overdue task, a falling-due one while it has an instalment falling due.
        data.addProperty("vehicle_log", 1);
        JsonObject task = server.find("overdue_tasks", "contract_sn", BankServer.string(record, "contract_sn"));
        data.addProperty("task_id", task == null ? "" : BankServer.string(task, "uid"));
        data.addProperty("overdue_log", task == null ? 0 : 1);
        JsonObject scheme = server.find("falling_due_schemes", "contract_sn", BankServer.string(record, "contract_sn"));
        data.addProperty("scheme_id", scheme == null ? "" : BankServer.string(scheme, "uid"));
        data.addProperty("falling_log", scheme == null ? 0 : 1);
        return data;
    }

    private static Object config(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject record = record(server, call);
        JsonObject member = member(server, record);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"uid", "member_id", "contract_id", "asset_id", "asset_sn", "asset_name",
                "branch_name", "asset_cert_type", "asset_location", "coord_x", "coord_y", "contract_sn",
                "loan_category_name", "principal_balance", "currency"}) {
            data.addProperty(key, BankServer.string(record, key));
        }
        data.addProperty("display_name", BankServer.string(member, "display_name"));
        data.add("extend_list", record.get("extend_list").deepCopy());
        data.add("image_list", record.get("image_list").deepCopy());
        data.add("vehicle_location_list", choices(server, "vehicle_location_list"));
        data.add("vehicle_result_list", choices(server, "vehicle_result_list"));
        JsonArray users = new JsonArray();
        for (JsonElement element : server.list("officers")) {
            JsonObject officer = element.getAsJsonObject();
            if (!BankServer.string(officer, "uid").equals(BankServer.string(call.officer, "uid"))) {
                JsonObject user = new JsonObject();
                user.addProperty("item_key", BankServer.string(officer, "uid"));
                user.addProperty("item_title", BankServer.string(officer, "user_name"));
                users.add(user);
            }
        }
        data.add("user_list", users);
        data.addProperty("take_out_by_contract", String.valueOf(takeOuts(server, record, true)));
        data.addProperty("take_out_by_vehicle", String.valueOf(takeOuts(server, record, false)));
        JsonObject last = lastLog(server, record);
        data.addProperty("last_mileage", last == null ? "" : BankServer.string(last, "current_mileage"));
        return data;
    }

    // ---- the logs ----

    private static Object addLog(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject record = record(server, call);
        String uid = call.get("uid").trim();
        if (!uid.isEmpty() && !uid.equals(BankServer.string(record, "uid"))) {
            throw new BankServer.Failure(10701, "No such vehicle tracking contract");
        }
        if (!call.get("member_id").trim().equals(BankServer.string(record, "member_id"))) {
            throw new BankServer.Failure(10703, "The client is not the contract's");
        }
        String mileageText = call.get("current_mileage").trim();
        if (mileageText.isEmpty()) {
            throw new BankServer.Failure(10710, "Please enter the current mileage");
        }
        long mileage;
        try {
            mileage = Long.parseLong(mileageText);
        } catch (NumberFormatException e) {
            throw new BankServer.Failure(10711, "The mileage must be a whole number of kilometres");
        }
        JsonObject last = lastLog(server, record);
        if (last != null && mileage < Long.parseLong(BankServer.string(last, "current_mileage"))) {
            throw new BankServer.Failure(10712, "The mileage can't be less than the last log's ("
                    + BankServer.string(last, "current_mileage") + " km)");
        }
        String place = call.get("business_id").trim();
        if (place.isEmpty() || title(server, "vehicle_location_list", place).isEmpty()) {
            throw new BankServer.Failure(10713, "Please choose where the vehicle is");
        }
        String result = call.get("vehicle_result").trim();
        if (result.isEmpty() || title(server, "vehicle_result_list", result).isEmpty()) {
            throw new BankServer.Failure(10714, "Please choose what was found");
        }
        LocalDate nextVisit = date(call.get("next_visit_date"), "next visit");
        if (nextVisit == null) {
            throw new BankServer.Failure(10715, "Please choose the next visit date");
        }
        if (!nextVisit.isAfter(LocalDate.now())) {
            throw new BankServer.Failure(10716, "The next visit must be after today");
        }
        LocalDate takeOut = date(call.get("take_out_date"), "take-out");
        LocalDate takeIn = date(call.get("take_in_date"), "take-in");
        if (TAKEN_OUT.equals(result)) {
            if (takeOut == null || takeIn == null) {
                throw new BankServer.Failure(10717, "Please choose the take-out and take-in dates");
            }
            if (takeIn.isBefore(takeOut)) {
                throw new BankServer.Failure(10718, "The take-in date can't be before the take-out date");
            }
        } else {
            takeOut = null;
            takeIn = null;
        }
        double coordX = coordinate(call.get("log_coord_x"));
        double coordY = coordinate(call.get("log_coord_y"));
        if (coordX == 0 && coordY == 0) {
            throw new BankServer.Failure(10719, "Please choose where you are on the map");
        }
        String totalVehicle = call.get("total_vehicle").trim();
        if (!totalVehicle.isEmpty() && !totalVehicle.matches("\\d{1,6}")) {
            throw new BankServer.Failure(10720, "The number of vehicles must be a whole number");
        }
        JsonArray joined = new JsonArray();
        for (JsonElement element : jsonArray(call.get("join_user_id"), "officer list")) {
            String officerId = element.getAsString();
            if (server.find("officers", "uid", officerId) == null) {
                throw new BankServer.Failure(10721, "No such officer: " + officerId);
            }
            joined.add(officerId);
        }
        JsonArray images = new JsonArray();
        for (JsonElement element : jsonArray(call.get("image_list"), "picture list")) {
            JsonObject image = element.getAsJsonObject();
            String path = BankServer.string(image, "image_url");
            if (path.isEmpty() || server.find("pictures", "path", path) == null) {
                throw new BankServer.Failure(10722, "A picture has not been uploaded: " + path);
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("uid", server.newUid());
            kept.addProperty("image_key", BankServer.string(image, "image_key"));
            kept.addProperty("image_url", path);
            images.add(kept);
        }

        JsonObject log = new JsonObject();
        log.addProperty("uid", server.newUid());
        log.addProperty("record_id", BankServer.string(record, "uid"));
        log.addProperty("officer_id", BankServer.string(call.officer, "uid"));
        log.addProperty("create_time", BankServer.now());
        log.addProperty("current_mileage", String.valueOf(mileage));
        log.addProperty("business_id", place);
        log.addProperty("vehicle_result", result);
        log.addProperty("next_visit_date", nextVisit.toString());
        log.addProperty("take_out_date", takeOut == null ? "" : takeOut.toString());
        log.addProperty("take_in_date", takeIn == null ? "" : takeIn.toString());
        log.addProperty("total_vehicle", totalVehicle);
        log.addProperty("log_coord_x", String.valueOf(coordX));
        log.addProperty("log_coord_y", String.valueOf(coordY));
        log.addProperty("log_address_detail", call.get("log_address_detail").trim());
        log.add("join_user_ids", joined);
        log.add("image_list", images);
        log.add("custom_code_list", customCodes(call.get("custom_code_info")));
        log.addProperty("verify_title", "Waiting for the check");
        log.addProperty("comments", "");
        // The visit of the plan is done: the next one is the date the officer set.
        log.addProperty("planned_visit_date", nextVisit(record).toString());
        log.addProperty("was_plan", record.get("is_plan").getAsInt());
        server.list(LOGS).add(log);
        record.addProperty("next_visit_in_days", ChronoUnit.DAYS.between(LocalDate.now(), nextVisit));
        return null;
    }

    private static Object history(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject record = record(server, call);
        boolean planOnly = "1".equals(call.get("is_plan").trim());
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : logs(server, record)) {
            if (!planOnly || plan(log, record) == 1) {
                logs.add(log);
            }
        }
        logs.sort((a, b) -> created(b).compareTo(created(a)));
        int page = Math.max(1, number(call.get("page_number"), 1));
        int size = Math.max(1, number(call.get("page_size"), 20));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(logs.size(), page * size); i++) {
            rows.add(logDetail(server, logs.get(i), record));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", logs.size());
        data.addProperty("pageTotal", Math.max(1, (logs.size() + size - 1) / size));
        data.addProperty("pageNumber", page);
        data.addProperty("pageSize", size);
        data.add("list", rows);
        return data;
    }

    /** A log as the history and the detail show it: the asset, the contract and the visit. */
    private static JsonObject logDetail(BankServer server, JsonObject log, JsonObject record) {
        JsonObject officer = server.find("officers", "uid", BankServer.string(log, "officer_id"));
        JsonObject data = new JsonObject();
        data.addProperty("uid", BankServer.string(log, "uid"));
        for (String key : new String[]{"contract_id", "asset_id", "asset_sn", "asset_name", "asset_cert_type", "year",
                "owner_price", "online_price", "market_price", "evaluation_price", "force_price", "currency",
                "settlement_balance"}) {
            data.addProperty(key, BankServer.string(record, key));
        }
        data.addProperty("disburse_date", BankServer.string(record, "last_disbursed_time"));
        data.addProperty("create_time", created(log).format(BankServer.TIME));
        for (String key : new String[]{"current_mileage", "business_id", "vehicle_result", "next_visit_date",
                "take_out_date", "take_in_date", "total_vehicle", "log_coord_x", "log_coord_y", "log_address_detail",
                "verify_title", "comments"}) {
            data.addProperty(key, BankServer.string(log, key));
        }
        data.addProperty("vehicle_location", title(server, "vehicle_location_list", BankServer.string(log, "business_id")));
        data.addProperty("vehicle_result_title", title(server, "vehicle_result_list", BankServer.string(log, "vehicle_result")));
        // The logs of the asset and contract up to this one, this one included.
        int visits = 0;
        for (JsonObject other : logs(server, record)) {
            if (!created(other).isAfter(created(log))) {
                visits++;
            }
        }
        data.addProperty("number_of_visited", String.valueOf(visits));
        data.addProperty("visit_remark", "");
        List<String> names = new ArrayList<>();
        JsonElement joined = log.get("join_user_ids");
        if (joined != null && joined.isJsonArray()) {
            for (JsonElement id : joined.getAsJsonArray()) {
                JsonObject user = server.find("officers", "uid", id.getAsString());
                if (user != null) {
                    names.add(BankServer.string(user, "user_name"));
                }
            }
        }
        data.addProperty("join_user_names", String.join(", ", names));
        data.addProperty("is_plan", plan(log, record));
        // Take-outs up to this log: of this contract, and of the vehicle under any contract.
        int byContract = 0;
        int byVehicle = 0;
        for (JsonElement element : server.list(LOGS)) {
            JsonObject other = element.getAsJsonObject();
            JsonObject otherRecord = server.find(CONTRACTS, "uid", BankServer.string(other, "record_id"));
            if (otherRecord == null || !TAKEN_OUT.equals(BankServer.string(other, "vehicle_result"))
                    || created(other).isAfter(created(log))) {
                continue;
            }
            if (BankServer.string(otherRecord, "asset_id").equals(BankServer.string(record, "asset_id"))) {
                byVehicle++;
                if (otherRecord == record) {
                    byContract++;
                }
            }
        }
        data.addProperty("take_out_by_contract", String.valueOf(byContract));
        data.addProperty("take_out_by_vehicle", String.valueOf(byVehicle));
        String planned = BankServer.string(log, "planned_visit_date");
        data.addProperty("reason", !planned.isEmpty() && plan(log, record) == 1
                && created(log).toLocalDate().isAfter(LocalDate.parse(planned))
                ? "Visited after the planned date (" + planned + ")" : "");
        double risk = 0;
        for (JsonElement element : server.list(CONTRACTS)) {
            JsonObject other = element.getAsJsonObject();
            if (BankServer.string(other, "member_id").equals(BankServer.string(record, "member_id"))) {
                risk += Double.parseDouble(BankServer.string(other, "principal_balance"));
            }
        }
        data.addProperty("total_risk", String.format(Locale.US, "%.2f", risk));
        data.add("custom_code_list", log.has("custom_code_list") ? log.get("custom_code_list") : new JsonArray());
        data.addProperty("current_balance", BankServer.string(record, "principal_balance"));
        data.addProperty("co_code", BankServer.string(officer, "user_code"));
        data.addProperty("co_name", BankServer.string(officer, "user_name"));
        data.addProperty("nearest_client_address", nearestPlace(server, record, log));
        data.addProperty("update_by", BankServer.string(officer, "user_name"));
        data.addProperty("update_time", created(log).format(BankServer.TIME));
        data.add("original_image_list", record.get("image_list"));
        data.add("image_list", log.get("image_list"));
        return data;
    }

    /** The client's known place (residence or a request's address) nearest to where the log was added. */
    private static String nearestPlace(BankServer server, JsonObject record, JsonObject log) {
        double x = coordinate(BankServer.string(log, "log_coord_x"));
        double y = coordinate(BankServer.string(log, "log_coord_y"));
        String memberId = BankServer.string(record, "member_id");
        String nearest = "";
        double best = Double.MAX_VALUE;
        for (JsonElement element : server.list(LocationRoutes.REQUEST_LOCATIONS)) {
            JsonObject place = element.getAsJsonObject();
            if (!memberId.equals(BankServer.string(place, "member_id"))) {
                continue;
            }
            double dx = coordinate(BankServer.string(place, "coord_x")) - x;
            double dy = coordinate(BankServer.string(place, "coord_y")) - y;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = BankServer.string(place, "address_detail");
            }
        }
        return nearest;
    }

    // ---- helpers ----

    private static boolean own(BankServer.Call call, JsonObject record) {
        return BankServer.string(record, "officer_id").equals(BankServer.string(call.officer, "uid"));
    }

    /** The choices of one of the lists (plan_list, vehicle_result_list...): {"item_key", "item_title"}. */
    private static JsonArray choices(BankServer server, String list) {
        JsonArray items = new JsonArray();
        for (JsonElement element : server.list(CHOICES)) {
            JsonObject choice = element.getAsJsonObject();
            if (list.equals(BankServer.string(choice, "list"))) {
                JsonObject item = new JsonObject();
                item.addProperty("item_key", BankServer.string(choice, "item_key"));
                item.addProperty("item_title", BankServer.string(choice, "item_title"));
                items.add(item);
            }
        }
        return items;
    }

    private static JsonObject member(BankServer server, JsonObject record) {
        JsonObject member = server.find("members", "uid", BankServer.string(record, "member_id"));
        return member == null ? new JsonObject() : member;
    }

    private static List<JsonObject> logs(BankServer server, JsonObject record) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement element : server.list(LOGS)) {
            JsonObject log = element.getAsJsonObject();
            if (BankServer.string(record, "uid").equals(BankServer.string(log, "record_id"))) {
                logs.add(log);
            }
        }
        return logs;
    }

    private static JsonObject lastLog(BankServer server, JsonObject record) {
        JsonObject last = null;
        for (JsonObject log : logs(server, record)) {
            if (last == null || created(log).isAfter(created(last))) {
                last = log;
            }
        }
        return last;
    }

    static boolean visitedThisMonth(BankServer server, JsonObject record) {
        LocalDate today = LocalDate.now();
        for (JsonObject log : logs(server, record)) {
            LocalDate day = created(log).toLocalDate();
            if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                return true;
            }
        }
        return false;
    }

    /** When a log was added: its create_time, or for a seeded one created_days_ago from now. */
    private static LocalDateTime created(JsonObject log) {
        if (log.has("create_time")) {
            return LocalDateTime.parse(BankServer.string(log, "create_time"), BankServer.TIME);
        }
        return LocalDate.now().minusDays(log.get("created_days_ago").getAsInt()).atTime(10, 0);
    }

    private static LocalDate nextVisit(JsonObject record) {
        return LocalDate.now().plusDays(record.get("next_visit_in_days").getAsInt());
    }

    /** 1 when the log's contract was in the visit plan when the log was added. */
    private static int plan(JsonObject log, JsonObject record) {
        return log.has("was_plan") ? log.get("was_plan").getAsInt() : record.get("is_plan").getAsInt();
    }

    private static int takeOuts(BankServer server, JsonObject record, boolean ofContract) {
        int count = 0;
        for (JsonElement element : server.list(LOGS)) {
            JsonObject log = element.getAsJsonObject();
            JsonObject other = server.find(CONTRACTS, "uid", BankServer.string(log, "record_id"));
            if (other != null && TAKEN_OUT.equals(BankServer.string(log, "vehicle_result"))
                    && (ofContract ? other == record
                    : BankServer.string(other, "asset_id").equals(BankServer.string(record, "asset_id")))) {
                count++;
            }
        }
        return count;
    }

    /** The title of a choice of one of the lists, "" when it has none of that key. */
    private static String title(BankServer server, String list, String key) {
        for (JsonElement element : choices(server, list)) {
            JsonObject item = element.getAsJsonObject();
            if (key.equals(BankServer.string(item, "item_key"))) {
                return BankServer.string(item, "item_title");
            }
        }
        return "";
    }

    private static boolean contains(String field, String part) {
        return part.isEmpty() || field.toLowerCase(Locale.US).contains(part.toLowerCase(Locale.US));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double coordinate(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDate date(String text, String what) throws BankServer.Failure {
        String value = text.trim();
        if (value.isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
        } catch (DateTimeParseException e) {
            throw new BankServer.Failure(10723, "The " + what + " date is not a date: " + value);
        }
    }

    /** A JSON array the app sends URL-encoded once more than the form does ("" for none). */
    private static JsonArray jsonArray(String value, String what) throws BankServer.Failure {
        String text = value.trim();
        try {
            if (!text.startsWith("[")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            JsonElement parsed = JsonParser.parseString(text.isEmpty() ? "[]" : text);
            if (!parsed.isJsonArray()) {
                throw new BankServer.Failure(10724, "The " + what + " cannot be read");
            }
            return parsed.getAsJsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10724, "The " + what + " cannot be read");
        }
    }

    /** The asset's fields as the log saw them: a JSON array of {"title", "value"}, "" for none. */
    private static JsonArray customCodes(String value) throws BankServer.Failure {
        JsonArray fields = new JsonArray();
        for (JsonElement element : jsonArray(value, "field list")) {
            JsonObject field = element.getAsJsonObject();
            JsonObject kept = new JsonObject();
            kept.addProperty("title", BankServer.string(field, "title"));
            kept.addProperty("value", BankServer.string(field, "value"));
            fields.add(kept);
        }
        return fields;
    }
}
