package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in's calls of the write-off tasks, the same for the write-offs ("write_offs", their
 * trace logs in "write_off_logs") and the old write-offs ("old_write_offs", "old_write_off_logs").
 * A write-off record (contract_id, contract_sn, member_id, officer_id, client_cid, product_name,
 * currency, the loan's and the write-off's amounts and dates, state "checking", "promise" or
 * "done", and the detail info: state_id, remark, images, attachment_file, update_name,
 * update_date) is shown with its member's name and phone ("members") and its officer's name and
 * branch ("officers", "officer_accounts"). The lists answer one tab (type 1 checking, 2 done, 3
 * promise) narrowed by the search, with the number of promises; a log with a promise puts the
 * contract in the promise tab, and detail info submitted with a status that ends the follow-up
 * ("write_off_states", done true) puts it in the done tab.
 */
final class WriteOffRoutes {

    static final String STATES = "write_off_states";

    /** The amounts of a record, as they are answered in a detail. */
    private static final String[] AMOUNTS = {"principal_disbursed", "wo_principal", "wo_interest", "wo_fee",
            "wo_principal_collection", "wo_interest_collection", "wo_fee_collection", "last_recovery_amount"};
    /** What only a write-off (not an old one) tells of its penalty and place. */
    private static final String[] PENALTY = {"wo_penalty", "paid_penalty", "waived_penalty"};

    private final BankServer server;
    private final String records;
    private final String logs;
    private final boolean old;

    private WriteOffRoutes(BankServer server, String records, String logs, boolean old) {
        this.server = server;
        this.records = records;
        this.logs = logs;
        this.old = old;
    }

    static void register(BankServer server) {
        server.route("get.co.list.php", call -> staff(server, call));
        new WriteOffRoutes(server, "write_offs", "write_off_logs", false).register(
                "get.check.write.off.list.php", "get.check.write.off.detail.php", "submit.write.off.contract.info.php",
                "submit.write.off.contract.trace.log.php", "get.write.off.contract.log.list.php",
                "get.write.off.contract.log.detail.php");
        new WriteOffRoutes(server, "old_write_offs", "old_write_off_logs", true).register(
                "get.check.write.off.old.list.php", "get.check.write.off.old.detail.php", "submit.write.off.old.info.php",
                "submit.write.off.old.trace.log.php", "get.write.off.old.log.list.php", "get.write.off.old.log.detail.php");
    }

    /** The calls send the token alone, without officer_id. */
    private void register(String list, String detail, String submit, String addLog, String logList, String logDetail) {
        server.tokenRoute(list, this::list);
        server.tokenRoute(detail, call -> detail(record(call)));
        server.tokenRoute(submit, this::submit);
        server.tokenRoute(addLog, this::addLog);
        server.tokenRoute(logList, this::logList);
        server.tokenRoute(logDetail, call -> {
            JsonObject log = server.find(logs, "log_id", call.get("log_id").trim());
            if (log == null) {
                throw new BankServer.Failure(10027, "No such log");
            }
            return log(log);
        });
    }

    /** The officers of the caller's branch: uid and user_name. */
    private static Object staff(BankServer server, BankServer.Call call) {
        String branch = branch(server, BankServer.string(call.officer, "uid"));
        JsonArray staff = new JsonArray();
        for (JsonElement element : server.list("officers")) {
            JsonObject officer = element.getAsJsonObject();
            if (branch.equals(branch(server, BankServer.string(officer, "uid")))) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", BankServer.string(officer, "uid"));
                row.addProperty("user_name", BankServer.string(officer, "user_name"));
                staff.add(row);
            }
        }
        return staff;
    }

    // ---- lists ----

    private Object list(BankServer.Call call) throws BankServer.Failure {
        String state;
        switch (call.get("type")) {
            case "1":
                state = "checking";
                break;
            case "2":
                state = "done";
                break;
            case "3":
                state = "promise";
                break;
            default:
                throw new BankServer.Failure(10020, "Unknown list type: " + call.get("type"));
        }
        String officerId = call.get("co_name").trim();
        String from = date(call.get("start_date"), "start date");
        String to = date(call.get("end_date"), "end date");
        String dateKey = "promise".equals(state) ? "promise_paid_date" : "wo_date";
        List<JsonObject> found = new ArrayList<>();
        int promises = 0;
        for (JsonElement element : server.list(records)) {
            JsonObject record = element.getAsJsonObject();
            if (!officerId.isEmpty() && !officerId.equals(BankServer.string(record, "officer_id"))) {
                continue;
            }
            if ("promise".equals(BankServer.string(record, "state"))) {
                promises++;
            }
            String date = BankServer.string(record, dateKey);
            if (state.equals(BankServer.string(record, "state"))
                    && contains(member(record, "display_name"), call.get("client_name"))
                    && contains(member(record, "phone_number"), call.get("phone"))
                    && contains(BankServer.string(record, "client_cid"), call.get("client_cid"))
                    && contains(BankServer.string(record, "contract_sn"), call.get("contract_no"))
                    && contains(branch(server, BankServer.string(record, "officer_id")), call.get("branch_id"))
                    && (from.isEmpty() || date.compareTo(from) >= 0)
                    && (to.isEmpty() || date.compareTo(to) <= 0)) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparing(record -> BankServer.string(record, dateKey)));
        int page = number(call.get("page_number"), 1);
        int size = number(call.get("page_size"), 15);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject record = found.get(i);
            JsonObject row = new JsonObject();
            row.add("contract_id", record.get("contract_id"));
            row.addProperty("contract_sn", BankServer.string(record, "contract_sn"));
            row.addProperty("member_name", member(record, "display_name"));
            row.addProperty("phone", member(record, "phone_number"));
            row.addProperty("currency", BankServer.string(record, "currency"));
            row.addProperty("wo_balance", amount(balance(record)));
            row.addProperty("wo_date", BankServer.string(record, "wo_date"));
            row.addProperty("officer_name", officerName(record));
            row.addProperty("promise_paid_amount", BankServer.string(record, "promise_paid_amount"));
            row.addProperty("promise_paid_date", BankServer.string(record, "promise_paid_date"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.add("writeOffBeans", rows);
        data.addProperty("notify", String.valueOf(promises));
        return data;
    }

    // ---- a contract ----

    private JsonObject record(BankServer.Call call) throws BankServer.Failure {
        JsonObject record = server.find(records, "contract_id", call.get("contract_id").trim());
        if (record == null) {
            throw new BankServer.Failure(10021, "No such write-off contract");
        }
        return record;
    }

    private Object detail(JsonObject record) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"contract_sn", "product_name", "currency", "disbursed_date", "wo_date",
                "last_recovery_date", "state_id", "remark", "update_name", "update_date"}) {
            data.addProperty(key, BankServer.string(record, key));
        }
        data.addProperty("member_name", member(record, "display_name"));
        data.addProperty("phone", member(record, "phone_number"));
        for (String key : AMOUNTS) {
            data.addProperty(key, amount(decimal(record, key)));
        }
        data.addProperty("total_wo", amount(writtenOff(record)));
        data.addProperty("total_wo_collection", amount(collected(record)));
        data.addProperty("wo_balance", amount(balance(record)));
        if (!old) {
            for (String key : PENALTY) {
                data.addProperty(key, amount(decimal(record, key)));
            }
            data.addProperty("location_detail", BankServer.string(record, "location_detail"));
        }
        JsonArray states = new JsonArray();
        for (JsonElement element : server.list(STATES)) {
            JsonObject state = new JsonObject();
            state.addProperty("name", BankServer.string(element.getAsJsonObject(), "name"));
            state.addProperty("value", BankServer.string(element.getAsJsonObject(), "value"));
            states.add(state);
        }
        data.add("state_list", states);
        data.add("image_list", record.has("images") ? record.get("images") : new JsonArray());
        data.add("attachment_file", record.has("attachment_file") ? record.get("attachment_file") : new JsonArray());
        return data;
    }

    /**
     * The detail info: a status of write_off_states (required), the remark, and the whole set of
     * pictures and files (lists of their paths), which replace the contract's.
     */
    private Object submit(BankServer.Call call) throws BankServer.Failure {
        JsonObject record = record(call);
        open(record);
        JsonObject state = server.find(STATES, "value", call.get("state_id").trim());
        if (state == null) {
            throw new BankServer.Failure(10022, "Please choose the status");
        }
        JsonArray images = new JsonArray();
        for (JsonElement path : paths(call.get("image_list"))) {
            JsonObject image = new JsonObject();
            image.addProperty("uid", server.newUid());
            image.add("image_url", path);
            images.add(image);
        }
        record.addProperty("state_id", BankServer.string(state, "value"));
        record.addProperty("remark", call.get("remark").trim());
        record.add("images", images);
        record.add("attachment_file", paths(call.get("attachment_file")));
        record.addProperty("update_name", BankServer.string(call.officer, "user_name"));
        record.addProperty("update_date", BankServer.now());
        if (state.has("done") && state.get("done").getAsBoolean()) {
            record.addProperty("state", "done");
        }
        return null;
    }

    // ---- trace logs ----

    /**
     * A trace log: the reason is required; a promise ("1") needs its amount and date, and puts the
     * contract in the promise tab with them.
     */
    private Object addLog(BankServer.Call call) throws BankServer.Failure {
        JsonObject record = record(call);
        open(record);
        String reason = call.get("reason_late").trim();
        if (reason.isEmpty()) {
            throw new BankServer.Failure(10024, "Please enter the reason for being late");
        }
        boolean promise = "1".equals(call.get("promise").trim());
        BigDecimal amount = BigDecimal.ZERO;
        String date = "";
        if (promise) {
            try {
                amount = new BigDecimal(call.get("promise_paid_amount").replace(",", "").trim());
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            if (amount.signum() <= 0) {
                throw new BankServer.Failure(10025, "Please enter the promised amount");
            }
            date = date(call.get("promise_paid_date"), "promised date");
            if (date.isEmpty()) {
                throw new BankServer.Failure(10026, "Please choose the promised date");
            }
        }
        JsonArray images = new JsonArray();
        for (JsonElement path : paths(call.get("image_list"))) {
            JsonObject image = new JsonObject();
            image.addProperty("uid", server.newUid());
            image.add("image_url", path);
            images.add(image);
        }
        JsonObject log = new JsonObject();
        log.addProperty("log_id", server.newUid());
        log.addProperty("contract_id", BankServer.string(record, "contract_id"));
        log.addProperty("reason_late", reason);
        log.addProperty("promise", promise ? "1" : "0");
        log.addProperty("promise_paid_amount", promise ? amount(amount) : "");
        log.addProperty("promise_paid_date", date);
        log.addProperty("possibility", call.get("possibility").trim());
        log.addProperty("remark", call.get("remark").trim());
        log.addProperty("coord_x", call.get("coord_x").trim());
        log.addProperty("coord_y", call.get("coord_y").trim());
        log.add("image_list", images);
        log.addProperty("officer_name", BankServer.string(call.officer, "user_name"));
        log.addProperty("create_time", BankServer.now());
        server.list(logs).add(log);
        if (promise) {
            record.addProperty("state", "promise");
            record.addProperty("promise_paid_amount", amount(amount));
            record.addProperty("promise_paid_date", date);
        }
        return null;
    }

    /** A contract's logs, newest first, a page at a time. */
    private Object logList(BankServer.Call call) throws BankServer.Failure {
        JsonObject record = record(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list(logs)) {
            JsonObject log = element.getAsJsonObject();
            if (BankServer.string(record, "contract_id").equals(BankServer.string(log, "contract_id"))) {
                found.add(0, log);
            }
        }
        int page = number(call.get("page_number"), 1);
        int size = number(call.get("page_size"), 15);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.add(log(found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.addProperty("totalPage", (found.size() + size - 1) / size);
        data.add("logList", rows);
        return data;
    }

    /** A log as it is answered: with its contract's currency. */
    private JsonObject log(JsonObject log) {
        JsonObject data = log.deepCopy();
        JsonObject record = server.find(records, "contract_id", BankServer.string(log, "contract_id"));
        data.addProperty("currency", record == null ? "" : BankServer.string(record, "currency"));
        return data;
    }

    // ---- helpers ----

    /** A done contract takes no more logs or detail info. */
    private static void open(JsonObject record) throws BankServer.Failure {
        if ("done".equals(BankServer.string(record, "state"))) {
            throw new BankServer.Failure(10023, "The follow-up of this write-off is done");
        }
    }

    private String member(JsonObject record, String key) {
        JsonObject member = server.find("members", "uid", BankServer.string(record, "member_id"));
        return member == null ? "" : BankServer.string(member, key);
    }

    private String officerName(JsonObject record) {
        JsonObject officer = server.find("officers", "uid", BankServer.string(record, "officer_id"));
        return officer == null ? "" : BankServer.string(officer, "user_name");
    }

    private static String branch(BankServer server, String officerId) {
        JsonObject account = server.find("officer_accounts", "officer_id", officerId);
        return account == null ? "" : BankServer.string(account, "branch_name");
    }

    private static BigDecimal writtenOff(JsonObject record) {
        return decimal(record, "wo_principal").add(decimal(record, "wo_interest")).add(decimal(record, "wo_fee"));
    }

    private static BigDecimal collected(JsonObject record) {
        return decimal(record, "wo_principal_collection").add(decimal(record, "wo_interest_collection"))
                .add(decimal(record, "wo_fee_collection"));
    }

    private static BigDecimal balance(JsonObject record) {
        return writtenOff(record).subtract(collected(record));
    }

    private static BigDecimal decimal(JsonObject record, String key) {
        String value = BankServer.string(record, key);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static String amount(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The text holds the needle, ignoring case; an empty needle is in every text. */
    private static boolean contains(String text, String needle) {
        String wanted = needle.trim().toLowerCase(Locale.US);
        return wanted.isEmpty() || text.toLowerCase(Locale.US).contains(wanted);
    }

    /** A yyyy-MM-dd date given for a search or a promise, "" when none is given. */
    private static String date(String text, String what) throws BankServer.Failure {
        String value = text.trim();
        if (value.isEmpty()) {
            return "";
        }
        try {
            return LocalDate.parse(value).toString();
        } catch (DateTimeParseException e) {
            throw new BankServer.Failure(10028, "The " + what + " is not a date: " + value);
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

    /**
     * A list of paths as the app sends it: a JSON array of texts, URL-encoded once more before it
     * went into the form.
     */
    private static JsonArray paths(String encoded) throws BankServer.Failure {
        if (encoded.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            String json = encoded.trim().startsWith("[") ? encoded : URLDecoder.decode(encoded, "UTF-8");
            JsonArray paths = new JsonArray();
            for (JsonElement path : JsonParser.parseString(json).getAsJsonArray()) {
                if (!path.isJsonNull() && !path.getAsString().trim().isEmpty()) {
                    paths.add(path.getAsString().trim());
                }
            }
            return paths;
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10029, "The list of files is not valid");
        }
    }
}
