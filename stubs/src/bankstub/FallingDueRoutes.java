package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in's calls of the falling-due schemes: the installments of the officer's clients that
 * fall due. Schemes are kept under "falling_due_schemes" (uid, member_id, contract, amounts,
 * paid_amount, last_repayment_behavior, guarantors; seeded with due_in_days and
 * fully_paid_in_days, days from the server's start, which become due_date and fullyPaidDate), their
 * trace logs under "falling_due_logs", and what a log may say under "falling_due_log_types",
 * "falling_due_pay_states" and "falling_due_contact_results" ({name, value} each). The list has three tabs: "pending" (not paid in
 * full), "done" (paid in full) and "promise" (not paid in full, the last log promising a payment
 * date). A posted log is kept, and the next list, detail and history show it. The officers who may
 * join a log are the branches' officers ("branch_officers", else the officers who log in).
 */
final class FallingDueRoutes {

    static final String SCHEMES = "falling_due_schemes";
    static final String LOGS = "falling_due_logs";
    static final String TYPES = "falling_due_log_types";
    static final String PAY_STATES = "falling_due_pay_states";
    static final String RESULTS = "falling_due_contact_results";

    private FallingDueRoutes() {
    }

    static void register(BankServer server) {
        LocalDate today = LocalDate.now();
        for (JsonElement element : server.list(SCHEMES)) {
            JsonObject scheme = element.getAsJsonObject();
            if (!scheme.has("due_date")) {
                scheme.addProperty("due_date", today.plusDays(days(scheme, "due_in_days")).toString());
                JsonElement paid = scheme.get("fully_paid_in_days");
                scheme.addProperty("fullyPaidDate", paid == null || paid.isJsonNull() ? ""
                        : today.plusDays(paid.getAsLong()).toString());
            }
        }
        for (JsonElement element : server.list(LOGS)) {
            JsonObject log = element.getAsJsonObject();
            if (!log.has("create_time")) {
                log.addProperty("create_time", today.plusDays(days(log, "create_in_days")).atTime(9, 30).format(BankServer.TIME));
            }
            if (!log.has("promise_paid_date")) {
                log.addProperty("promise_paid_date", log.has("promise_in_days")
                        ? today.plusDays(days(log, "promise_in_days")).toString() : "");
            }
        }

        server.route("get.check.falling.due.list.php", call -> list(server, call));
        server.route("get.check.falling.due.detail.php", call -> scheme(server, ownScheme(server, call)));
        server.route("search.officer.php", call -> officers(server, call));
        server.route("get.check.falling.due.trace.log.detail.php", call -> logDetail(server, call));
        server.route("submit.falling.due.trace.log.php", call -> submit(server, call));
        server.route("get.check.falling.due.trace.log.list.php", call -> history(server, call));
    }

    // ---- schemes ----

    private static Object list(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String type = call.get("type").trim();
        if (!type.equals("pending") && !type.equals("done") && !type.equals("promise")) {
            throw new BankServer.Failure(10701, "Unknown list: " + type);
        }
        LocalDate today = LocalDate.now();
        LocalDate from = null;
        LocalDate to = null;
        int dueDays = -1;
        if ("2".equals(call.get("due_date_type").trim())) {
            from = date(call.get("date_start"));
            to = date(call.get("date_end"));
            if (from != null && to != null && from.isAfter(to)) {
                throw new BankServer.Failure(10703, "The start date is after the end date");
            }
        } else if (!call.get("due_day").trim().isEmpty()) {
            try {
                dueDays = Integer.parseInt(call.get("due_day").trim());
            } catch (NumberFormatException e) {
                dueDays = -1;
            }
            if (dueDays < 0) {
                throw new BankServer.Failure(10704, "The due days must be a whole number of days");
            }
        }
        String preLogDue = call.get("pre_log_due").trim();
        String behavior = call.get("last_repayment_behavior").trim();
        Set<String> states = new HashSet<>(values(call.get("log_and_pay_state")));
        String text = call.get("search_text").trim().toLowerCase(Locale.ROOT);

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list(SCHEMES)) {
            JsonObject scheme = element.getAsJsonObject();
            JsonObject member = server.find("members", "uid", BankServer.string(scheme, "member_id"));
            if (member == null || !BankServer.string(member, "officer_id").equals(BankServer.string(call.officer, "uid"))) {
                continue;
            }
            boolean paidInFull = !BankServer.string(scheme, "fullyPaidDate").isEmpty();
            JsonObject last = lastLog(server, scheme, false);
            if (type.equals("done") != paidInFull
                    || type.equals("promise") && (last == null || BankServer.string(last, "promise_paid_date").isEmpty())) {
                continue;
            }
            LocalDate due = LocalDate.parse(BankServer.string(scheme, "due_date"));
            if (dueDays >= 0 && (due.isBefore(today) || due.isAfter(today.plusDays(dueDays)))
                    || from != null && due.isBefore(from) || to != null && due.isAfter(to)) {
                continue;
            }
            JsonObject lastBeforeDue = lastLog(server, scheme, true);
            if (preLogDue.equals("1") && lastBeforeDue == null || preLogDue.equals("0") && lastBeforeDue != null) {
                continue;
            }
            if (!behavior.isEmpty() && !behavior.equals(BankServer.string(scheme, "last_repayment_behavior"))) {
                continue;
            }
            if (!states.isEmpty() && !matchesState(states, scheme, last != null, paidInFull)) {
                continue;
            }
            if (!contains(text, BankServer.string(member, "display_name"), BankServer.string(scheme, "contract_sn"),
                    BankServer.string(member, "phone_number"))
                    || !contains(call.get("client_name").trim().toLowerCase(Locale.ROOT), BankServer.string(member, "display_name"))
                    || !contains(call.get("contract_no").trim().toLowerCase(Locale.ROOT), BankServer.string(scheme, "contract_sn"))
                    || !contains(call.get("phone").trim().toLowerCase(Locale.ROOT), BankServer.string(member, "phone_number"))) {
                continue;
            }
            found.add(scheme);
        }
        found.sort(Comparator.comparing((JsonObject s) -> BankServer.string(s, "due_date"))
                .thenComparing(s -> BankServer.string(s, "uid")));

        int page = number(call.get("page_number"), 1);
        int size = number(call.get("page_size"), 20);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            rows.add(scheme(server, found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNumber", page);
        data.addProperty("total", found.size());
        data.add("list", rows);
        return data;
    }

    /**
     * Logged (a log is kept), not logged, partly paid or not paid at all: any one of them will do.
     */
    private static boolean matchesState(Set<String> states, JsonObject scheme, boolean logged, boolean paidInFull) {
        double paid = amount(BankServer.string(scheme, "paid_amount"));
        return states.contains("logged") && logged
                || states.contains("not_logged") && !logged
                || states.contains("partly_paid") && !paidInFull && paid > 0
                || states.contains("not_paid") && paid <= 0;
    }

    /**
     * The scheme asked for (scheme_id), which must be one of the officer's clients'.
     */
    private static JsonObject ownScheme(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject scheme = server.find(SCHEMES, "uid", call.get("scheme_id").trim());
        JsonObject member = scheme == null ? null : server.find("members", "uid", BankServer.string(scheme, "member_id"));
        if (member == null || !BankServer.string(member, "officer_id").equals(BankServer.string(call.officer, "uid"))) {
            throw new BankServer.Failure(10702, "No such falling-due scheme");
        }
        return scheme;
    }

    /**
     * The scheme as the list and the detail give it, with its client and its last log.
     */
    private static JsonObject scheme(BankServer server, JsonObject scheme) {
        JsonObject member = server.find("members", "uid", BankServer.string(scheme, "member_id"));
        JsonObject answer = new JsonObject();
        for (String key : new String[]{"uid", "member_id", "credit_request_id", "contract_sn", "product_name", "currency",
                "scheme_idx", "due_date", "principal", "interest", "operation_fee", "penalty", "total_installment_amount",
                "principal_balance", "fullyPaidDate", "support_by", "support_expired"}) {
            answer.addProperty(key, BankServer.string(scheme, key));
        }
        answer.addProperty("display_name", member == null ? "" : BankServer.string(member, "display_name"));
        answer.addProperty("phone_number", member == null ? "" : BankServer.string(member, "phone_number"));
        answer.addProperty("contract_detail_url", "microbank/wap_operator/index.php?act=contract&op=detail&contract_sn="
                + BankServer.string(scheme, "contract_sn"));
        JsonObject last = lastLog(server, scheme, false);
        answer.addProperty("last_log_add_user_name", last == null ? "" : BankServer.string(last, "creator_name"));
        answer.addProperty("last_log_add_time", last == null ? "" : BankServer.string(last, "create_time"));
        answer.addProperty("promise_paid_date", last == null ? "" : BankServer.string(last, "promise_paid_date"));
        return answer;
    }

    // ---- logs ----

    private static Object logDetail(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject scheme = ownScheme(server, call);
        String memberId = call.get("member_id").trim();
        if (!memberId.isEmpty() && !memberId.equals(BankServer.string(scheme, "member_id"))) {
            throw new BankServer.Failure(10705, "The scheme is not this member's");
        }
        JsonObject answer = new JsonObject();
        answer.add("type_list", server.list(TYPES));
        answer.add("relation_list", relations(server, scheme));
        answer.add("status_list", server.list(PAY_STATES));
        answer.add("result_list", server.list(RESULTS));
        answer.addProperty("scheme_id", BankServer.string(scheme, "uid"));
        answer.addProperty("member_id", BankServer.string(scheme, "member_id"));
        answer.addProperty("contract_sn", BankServer.string(scheme, "contract_sn"));
        JsonObject member = server.find("members", "uid", BankServer.string(scheme, "member_id"));
        answer.addProperty("display_name", BankServer.string(member, "display_name"));
        String logId = call.get("log_id").trim();
        if (!logId.isEmpty()) {
            JsonObject log = server.find(LOGS, "uid", logId);
            if (log == null || !BankServer.string(log, "scheme_id").equals(BankServer.string(scheme, "uid"))) {
                throw new BankServer.Failure(10706, "No such log of this scheme");
            }
            for (String key : new String[]{"uid", "state", "relation_id", "relation_type", "relation_name", "input_phone_number",
                    "reason_late", "promise", "promise_paid_amount", "promise_paid_date", "remark", "coord_x", "coord_y",
                    "possibility", "status_id", "result_id", "creator_name", "create_time"}) {
                answer.addProperty(key, BankServer.string(log, key));
            }
            titles(server, log, answer);
            JsonObject relation = relation(server, scheme, BankServer.string(log, "relation_id"));
            answer.addProperty("relation_phone", relation == null ? "" : BankServer.string(relation, "phone_number"));
            answer.add("image_list", log.get("image_list"));
            answer.add("attachment_files", log.get("attachment_files"));
            JsonArray users = new JsonArray();
            for (JsonElement id : log.getAsJsonArray("join_user_id")) {
                JsonObject officer = officer(server, id.getAsString());
                if (officer != null) {
                    users.add(officer);
                }
            }
            answer.add("join_user_list", users);
        }
        return answer;
    }

    private static Object submit(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject scheme = ownScheme(server, call);
        if (!BankServer.string(scheme, "fullyPaidDate").isEmpty()) {
            throw new BankServer.Failure(10707, "The installment is paid in full, it needs no log");
        }
        String state = call.get("state").trim();
        if (title(server, TYPES, state).isEmpty()) {
            throw new BankServer.Failure(10710, "Please select the log type");
        }
        String relationType = call.get("relation_type").trim();
        String relationId = call.get("relation_id").trim();
        String relationName = call.get("relation_name").trim();
        String relationPhone = "";
        if ("other".equals(relationType)) {
            relationId = "0";
            if (relationName.isEmpty()) {
                throw new BankServer.Failure(10711, "Please enter the name of the person contacted");
            }
        } else {
            JsonObject relation = relation(server, scheme, relationId);
            if (relation == null || "other".equals(BankServer.string(relation, "relation_type"))
                    || !BankServer.string(relation, "relation_type").equals(relationType)) {
                throw new BankServer.Failure(10712, "Please select who was contacted");
            }
            relationName = BankServer.string(relation, "relation_name");
            relationPhone = BankServer.string(relation, "phone_number");
        }
        String phone = call.get("input_phone_number").trim();
        if ("call".equals(state) && phone.isEmpty() && relationPhone.isEmpty()) {
            throw new BankServer.Failure(10713, "Please enter the phone number called");
        }
        if (title(server, PAY_STATES, call.get("status_id").trim()).isEmpty()) {
            throw new BankServer.Failure(10714, "Please select the payment state");
        }
        if (title(server, RESULTS, call.get("result_id").trim()).isEmpty()) {
            throw new BankServer.Failure(10715, "Please select the result");
        }
        String promiseAmount = call.get("promise_paid_amount").trim();
        String promiseDate = call.get("promise_paid_date").trim();
        if (!promiseAmount.isEmpty()) {
            double value = amount(promiseAmount);
            if (Double.isNaN(value) || value < 0) {
                throw new BankServer.Failure(10716, "The promised amount is not a number");
            }
            if (value > 0 && promiseDate.isEmpty()) {
                throw new BankServer.Failure(10717, "Please choose the date the client will pay");
            }
        }
        if (!promiseDate.isEmpty()) {
            promiseDate = date(promiseDate).toString();
        }
        String possibility = call.get("possibility").trim();
        if (!possibility.isEmpty()) {
            if (!possibility.matches("\\d{1,3}") || Integer.parseInt(possibility) > 100) {
                throw new BankServer.Failure(10718, "The possibility is a percentage from 0 to 100");
            }
        }
        JsonArray users = new JsonArray();
        for (String id : values(call.get("join_user_id"))) {
            if (officer(server, id) == null) {
                throw new BankServer.Failure(10719, "No such officer: " + id);
            }
            users.add(id);
        }
        JsonArray images = new JsonArray();
        for (JsonElement element : array(call.get("image_list"))) {
            String url = element.isJsonObject() ? BankServer.string(element.getAsJsonObject(), "image_url") : element.getAsString();
            if (server.find("pictures", "path", url) == null) {
                throw new BankServer.Failure(10720, "The picture was not uploaded: " + url);
            }
            JsonObject image = new JsonObject();
            image.addProperty("uid", server.newUid());
            image.addProperty("image_url", url);
            images.add(image);
        }
        JsonArray files = new JsonArray();
        for (String path : values(call.get("attachment_files"))) {
            files.add(path);
        }

        String logId = call.get("log_id").trim();
        JsonObject log;
        if (logId.isEmpty()) {
            log = new JsonObject();
            log.addProperty("uid", server.newUid());
            log.addProperty("scheme_id", BankServer.string(scheme, "uid"));
            server.list(LOGS).add(log);
        } else {
            log = server.find(LOGS, "uid", logId);
            if (log == null || !BankServer.string(log, "scheme_id").equals(BankServer.string(scheme, "uid"))) {
                throw new BankServer.Failure(10706, "No such log of this scheme");
            }
        }
        log.addProperty("state", state);
        log.addProperty("relation_id", relationId);
        log.addProperty("relation_type", relationType);
        log.addProperty("relation_name", relationName);
        log.addProperty("input_phone_number", phone);
        log.addProperty("reason_late", call.get("reason_late").trim());
        log.addProperty("promise", call.get("promise").trim());
        log.addProperty("promise_paid_amount", promiseAmount);
        log.addProperty("promise_paid_date", promiseDate);
        log.addProperty("remark", call.get("remark").trim());
        log.addProperty("coord_x", coordinate(call.get("coord_x")));
        log.addProperty("coord_y", coordinate(call.get("coord_y")));
        log.addProperty("possibility", possibility);
        log.addProperty("status_id", call.get("status_id").trim());
        log.addProperty("result_id", call.get("result_id").trim());
        log.addProperty("custom_code_info", call.get("custom_code_info"));
        log.add("join_user_id", users);
        log.add("image_list", images);
        log.add("attachment_files", files);
        log.addProperty("creator_id", BankServer.string(call.officer, "uid"));
        log.addProperty("creator_name", BankServer.string(call.officer, "user_name"));
        log.addProperty("create_time", BankServer.now());
        return null;
    }

    private static Object history(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject scheme = ownScheme(server, call);
        boolean promises = "promise".equals(call.get("type").trim());
        List<JsonObject> logs = logs(server, scheme);
        JsonArray rows = new JsonArray();
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject log : logs) {
            if (!promises || !BankServer.string(log, "promise_paid_date").isEmpty()) {
                kept.add(log);
            }
        }
        int page = number(call.get("page_number"), 1);
        int size = number(call.get("page_size"), 20);
        for (int i = (page - 1) * size; i < kept.size() && i < page * size; i++) {
            JsonObject log = kept.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"uid", "scheme_id", "state", "relation_id", "relation_type", "relation_name",
                    "promise_paid_amount", "promise_paid_date", "status_id", "result_id", "creator_name", "create_time"}) {
                row.addProperty(key, BankServer.string(log, key));
            }
            row.addProperty("member_id", BankServer.string(scheme, "member_id"));
            titles(server, log, row);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNumber", page);
        data.addProperty("total", kept.size());
        data.add("list", rows);
        return data;
    }

    /**
     * The scheme's logs, newest first.
     */
    private static List<JsonObject> logs(BankServer server, JsonObject scheme) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement element : server.list(LOGS)) {
            JsonObject log = element.getAsJsonObject();
            if (BankServer.string(log, "scheme_id").equals(BankServer.string(scheme, "uid"))) {
                logs.add(log);
            }
        }
        logs.sort(Comparator.comparing((JsonObject l) -> BankServer.string(l, "create_time"))
                .thenComparing(l -> number(BankServer.string(l, "uid"), 0)).reversed());
        return logs;
    }

    /**
     * The scheme's newest log, or its newest log added before the day it falls due.
     */
    private static JsonObject lastLog(BankServer server, JsonObject scheme, boolean beforeDue) {
        for (JsonObject log : logs(server, scheme)) {
            if (!beforeDue || BankServer.string(log, "create_time").compareTo(BankServer.string(scheme, "due_date")) < 0) {
                return log;
            }
        }
        return null;
    }

    /**
     * Who may be contacted about the scheme: the client, the guarantors, and someone else.
     */
    private static JsonArray relations(BankServer server, JsonObject scheme) {
        JsonArray relations = new JsonArray();
        JsonObject member = server.find("members", "uid", BankServer.string(scheme, "member_id"));
        if (member != null) {
            relations.add(relation(BankServer.string(member, "uid"), "client", BankServer.string(member, "display_name"),
                    BankServer.string(member, "phone_number")));
        }
        JsonElement guarantors = scheme.get("guarantors");
        if (guarantors != null && guarantors.isJsonArray()) {
            for (JsonElement element : guarantors.getAsJsonArray()) {
                JsonObject guarantor = element.getAsJsonObject();
                relations.add(relation(BankServer.string(guarantor, "relation_id"), "guarantor",
                        BankServer.string(guarantor, "relation_name"), BankServer.string(guarantor, "phone_number")));
            }
        }
        relations.add(relation("0", "other", "Other", ""));
        return relations;
    }

    private static JsonObject relation(BankServer server, JsonObject scheme, String relationId) {
        for (JsonElement element : relations(server, scheme)) {
            if (BankServer.string(element.getAsJsonObject(), "relation_id").equals(relationId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject relation(String id, String type, String name, String phone) {
        JsonObject relation = new JsonObject();
        relation.addProperty("relation_id", id);
        relation.addProperty("relation_type", type);
        relation.addProperty("relation_name", name);
        relation.addProperty("phone_number", phone);
        return relation;
    }

    /**
     * The names of the log's type, payment state and result.
     */
    private static void titles(BankServer server, JsonObject log, JsonObject answer) {
        answer.addProperty("state_title", title(server, TYPES, BankServer.string(log, "state")));
        answer.addProperty("status_title", title(server, PAY_STATES, BankServer.string(log, "status_id")));
        answer.addProperty("result_title", title(server, RESULTS, BankServer.string(log, "result_id")));
    }

    /**
     * The name of the option of this value in one of the option lists, "" for none.
     */
    private static String title(BankServer server, String list, String value) {
        for (JsonElement element : server.list(list)) {
            JsonObject option = element.getAsJsonObject();
            if (!value.isEmpty() && value.equals(BankServer.string(option, "value"))) {
                return BankServer.string(option, "name");
            }
        }
        return "";
    }

    // ---- officers ----

    /**
     * The officers whose code or name holds search_text; user_position, branch_id and user_id (JSON
     * arrays, empty for any) narrow them further.
     */
    private static Object officers(BankServer server, BankServer.Call call) {
        String text = call.get("search_text").trim().toLowerCase(Locale.ROOT);
        List<String> positions = values(call.get("user_position"));
        List<String> branches = values(call.get("branch_id"));
        List<String> users = values(call.get("user_id"));
        JsonArray found = new JsonArray();
        for (JsonObject officer : allOfficers(server)) {
            if (contains(text, BankServer.string(officer, "user_code"), BankServer.string(officer, "user_name"))
                    && (positions.isEmpty() || positions.contains(BankServer.string(officer, "user_position")))
                    && (branches.isEmpty() || branches.contains(BankServer.string(officer, "branch_id")))
                    && (users.isEmpty() || users.contains(BankServer.string(officer, "uid")))) {
                found.add(officer);
            }
        }
        return found;
    }

    private static JsonObject officer(BankServer server, String uid) {
        for (JsonObject officer : allOfficers(server)) {
            if (BankServer.string(officer, "uid").equals(uid)) {
                return officer;
            }
        }
        return null;
    }

    private static List<JsonObject> allOfficers(BankServer server) {
        JsonArray source = server.list("branch_officers");
        if (source.size() == 0) {
            source = server.list("officers");
        }
        List<JsonObject> officers = new ArrayList<>();
        for (JsonElement element : source) {
            JsonObject record = element.getAsJsonObject();
            JsonObject officer = new JsonObject();
            for (String key : new String[]{"uid", "user_code", "user_name", "user_position", "branch_id"}) {
                officer.addProperty(key, BankServer.string(record, key));
            }
            officers.add(officer);
        }
        return officers;
    }

    // ---- values ----

    /**
     * Whether the lower-case text is empty or lies in one of the values.
     */
    private static boolean contains(String text, String... values) {
        if (text.isEmpty()) {
            return true;
        }
        for (String value : values) {
            if (value.toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The items of a list parameter: a JSON array (URL-encoded once more by the app, or not) or
     * comma-separated text.
     */
    private static List<String> values(String text) {
        List<String> values = new ArrayList<>();
        String value = text.trim();
        if (value.startsWith("%") || value.startsWith("[")) {
            for (JsonElement element : array(value)) {
                String item = element.isJsonNull() ? "" : element.getAsString().trim();
                if (!item.isEmpty()) {
                    values.add(item);
                }
            }
            return values;
        }
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                values.add(item.trim());
            }
        }
        return values;
    }

    private static JsonArray array(String text) {
        String value = text.trim();
        try {
            if (value.startsWith("%")) {
                value = URLDecoder.decode(value, "UTF-8");
            }
            JsonElement parsed = JsonParser.parseString(value.isEmpty() ? "[]" : value);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return new JsonArray();
        }
    }

    private static LocalDate date(String text) throws BankServer.Failure {
        String value = text.trim();
        if (value.isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
        } catch (DateTimeParseException e) {
            throw new BankServer.Failure(10709, "Not a date: " + value);
        }
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String coordinate(String text) {
        double value = amount(text);
        return Double.isNaN(value) ? "0" : String.valueOf(value);
    }

    private static int number(String text, int fallback) {
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long days(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }
}
