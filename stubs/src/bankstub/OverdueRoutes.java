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
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in's calls of the overdue tasks and the loan follow-up records.
 * <ul>
 * <li>"overdue_tasks" (uid, officer_id, member_id, branch_id, credit_request_id, the contract and
 * its amounts, receivable_date, day_late, state "pending" or "done", remark) are the back office's;
 * the list answers the officer's own, 20 a page, in a tab (pending, done, or promise: the pending
 * ones whose newest promising log has a date), narrowed by a date range (of the receivable date,
 * of the promised date in the promise tab; a bound left empty is open), the branch, the day-late
 * group, the log and payment states and a text (client, phone, contract).</li>
 * <li>"overdue_logs" are the follow-up logs: a submit checks the task is the officer's and still
 * open, the status and result are among the seed's choices and the point is given, then keeps
 * the log with its photos (uploaded with upload.picture.php), attachments (upload.file.php, which
 * keeps each file's name and size under "files"), the staff along and the extra fields' values;
 * type 2 also closes the task with the remark. The promise list is a task's logs with a promised
 * date in the range.</li>
 * <li>"loan_follow_ups" are the follow-up records: added (or changed while "new") for a known
 * contract with a type, interviewee, situations (an "other" one with its text) and point, sent
 * for audit ("pending"), their pictures deleted one by one.</li>
 * </ul>
 */
final class OverdueRoutes {

    static final String TASKS = "overdue_tasks";
    static final String LOGS = "overdue_logs";
    /** The choices of the list's filters and of a log, a list each. */
    static final String DAY_LATE = "overdue_day_late_choices";
    static final String LOG_AND_PAY = "overdue_log_and_pay_choices";
    static final String STATUSES = "overdue_log_status_choices";
    static final String RESULTS = "overdue_log_result_choices";
    static final String CUSTOM_CODES = "overdue_log_custom_codes";
    static final String FILES = "files";
    static final String FOLLOW_UPS = "loan_follow_ups";

    private static final int PAGE_SIZE = 20;

    private final BankServer server;

    private OverdueRoutes(BankServer server) {
        this.server = server;
    }

    static void register(BankServer server) {
        OverdueRoutes routes = new OverdueRoutes(server);
        server.route("get.check.overdue.list.php", routes::list);
        server.tokenRoute("get.falling.and.overdue.search.item.php", routes::searchItems);
        server.route("get.check.overdue.detail.php", routes::detail);
        server.route("submit.overdue.contract.dun.info.php", routes::submit);
        server.tokenRoute("get.overdue.dun.log.detail.php", call -> routes.log(call.get("uid").trim()));
        server.tokenRoute("get.overdue.task.log.list.php", routes::promiseList);
        server.route("upload.file.php", routes::upload);
        server.route("loan.follow.up.log.add.php", routes::saveFollowUp);
        server.route("get.loan.follow.up.log.detail.php", call -> {
            JsonObject data = new JsonObject();
            data.add("detail_info", routes.followUpView(routes.followUp(call)));
            return data;
        });
        server.route("loan.follow.up.log.submit.audit.php", routes::submitFollowUp);
        server.route("loan.follow.up.log.image.delete.php", routes::deleteFollowUpImage);
        server.route("get.loan.follow.up.log.list.php", routes::followUpList);
    }

    // ---- the task list ----

    private Object list(BankServer.Call call) throws BankServer.Failure {
        String type = call.get("type").trim();
        if (!Arrays.asList("pending", "done", "promise").contains(type)) {
            throw new BankServer.Failure(10061, "Unknown list: " + type);
        }
        LocalDate from = date(call.get("will_paid_from"), "from");
        LocalDate to = date(call.get("will_paid_to"), "end");
        String branch = call.get("branch_id").trim();
        String dayLate = call.get("day_late_list_type").trim();
        String text = call.get("search_text").trim().toLowerCase(Locale.ROOT);
        List<String> states = new ArrayList<>();
        for (String state : call.get("log_and_pay_state").split(",")) {
            if (!state.trim().isEmpty()) {
                states.add(state.trim());
            }
        }
        String uid = BankServer.string(call.officer, "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.list(TASKS)) {
            JsonObject task = element.getAsJsonObject();
            if (!uid.equals(BankServer.string(task, "officer_id"))) {
                continue;
            }
            JsonObject row = row(task);
            boolean done = "done".equals(BankServer.string(task, "state"));
            boolean promised = !BankServer.string(row, "promise_date").isEmpty();
            if (("done".equals(type) != done) || ("promise".equals(type) && !promised)) {
                continue;
            }
            LocalDate day = LocalDate.parse(BankServer.string(row, "promise".equals(type) ? "promise_date" : "receivable_date"));
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) {
                continue;
            }
            if (!branch.isEmpty() && !branch.equals(BankServer.string(task, "branch_id"))) {
                continue;
            }
            if (!dayLate.isEmpty() && !dayLate.equals(dayLateGroup(BankServer.string(task, "day_late")))) {
                continue;
            }
            if (!text.isEmpty() && !(BankServer.string(row, "display_name") + " " + BankServer.string(row, "phone_id")
                    + " " + BankServer.string(row, "contract_sn")).toLowerCase(Locale.ROOT).contains(text)) {
                continue;
            }
            if (!matches(states, row, task)) {
                continue;
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing(row -> BankServer.string(row, "receivable_date")));
        int page = Math.max(1, number(call.get("page_number"), 1));
        int size = Math.max(1, number(call.get("page_size"), PAGE_SIZE));
        JsonArray taskList = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            taskList.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("task_list", taskList);
        data.addProperty("total_num", rows.size());
        data.addProperty("page_number", page);
        data.addProperty("page_size", size);
        data.addProperty("total_pages", Math.max(1, (rows.size() + size - 1) / size));
        return data;
    }

    private static boolean matches(List<String> states, JsonObject row, JsonObject task) {
        boolean logged = row.get("log_count").getAsInt() > 0;
        boolean paid = !BankServer.string(task, "fullyPaidDate").isEmpty();
        for (String state : states) {
            boolean ok;
            switch (state) {
                case "logged":
                    ok = logged;
                    break;
                case "not_logged":
                    ok = !logged;
                    break;
                case "fully_paid":
                    ok = paid;
                    break;
                case "not_fully_paid":
                    ok = !paid;
                    break;
                default:
                    ok = true;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static String dayLateGroup(String dayLate) {
        int days = number(dayLate, 0);
        return days <= 30 ? "1" : days <= 60 ? "2" : days <= 90 ? "3" : "4";
    }

    /** A task as a row of the list: the contract, client, amounts and the newest promise. */
    private JsonObject row(JsonObject task) {
        JsonObject member = server.find("members", "uid", BankServer.string(task, "member_id"));
        JsonObject branch = server.find("branches", "uid", BankServer.string(task, "branch_id"));
        JsonObject row = new JsonObject();
        row.addProperty("uid", BankServer.string(task, "uid"));
        row.addProperty("contract_sn", BankServer.string(task, "contract_sn"));
        row.addProperty("display_name", member == null ? "" : BankServer.string(member, "display_name"));
        row.addProperty("phone_id", member == null ? "" : phone(member));
        row.addProperty("branch_name", branch == null ? "" : BankServer.string(branch, "branch_name"));
        row.addProperty("currency", BankServer.string(task, "currency"));
        row.addProperty("amount", BankServer.string(task, "amount"));
        row.addProperty("receivable_date", BankServer.string(task, "receivable_date"));
        row.addProperty("day_late", BankServer.string(task, "day_late"));
        row.addProperty("state", BankServer.string(task, "state"));
        List<JsonObject> logs = logsOf(BankServer.string(task, "uid"));
        JsonObject promise = null;
        for (JsonObject log : logs) {
            if (!BankServer.string(log, "paid_date").isEmpty()) {
                promise = log;
                break;
            }
        }
        row.addProperty("promise_date", promise == null ? "" : BankServer.string(promise, "paid_date"));
        row.addProperty("promise_amount", promise == null ? "" : BankServer.string(promise, "promise_paid_amount"));
        row.addProperty("log_count", logs.size());
        return row;
    }

    private static String phone(JsonObject member) {
        String number = BankServer.string(member, "phone_number");
        String country = BankServer.string(member, "country_code");
        return country.isEmpty() ? number : "+" + country + " " + number;
    }

    /** A task's logs, the newest first. */
    private List<JsonObject> logsOf(String taskId) {
        List<JsonObject> logs = new ArrayList<>();
        for (JsonElement element : server.list(LOGS)) {
            if (taskId.equals(BankServer.string(element.getAsJsonObject(), "task_id"))) {
                logs.add(element.getAsJsonObject());
            }
        }
        logs.sort(Comparator.comparing((JsonObject log) -> BankServer.string(log, "create_time")).reversed());
        return logs;
    }

    private Object searchItems(BankServer.Call call) {
        JsonObject data = new JsonObject();
        JsonArray branches = new JsonArray();
        for (JsonElement element : server.list("branches")) {
            JsonObject branch = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", BankServer.string(branch, "branch_name"));
            item.addProperty("value", BankServer.string(branch, "uid"));
            branches.add(item);
        }
        data.add("branch_list", branches);
        data.add("day_late_list", server.list(DAY_LATE).deepCopy());
        data.add("log_and_pay_list", server.list(LOG_AND_PAY).deepCopy());
        data.add("status_list", server.list(STATUSES).deepCopy());
        data.add("result_list", server.list(RESULTS).deepCopy());
        data.add("custom_code_list", server.list(CUSTOM_CODES).deepCopy());
        return data;
    }

    // ---- a task and its logs ----

    private JsonObject task(BankServer.Call call, String taskId) throws BankServer.Failure {
        JsonObject task = server.find(TASKS, "uid", taskId.trim());
        if (task == null || !BankServer.string(call.officer, "uid").equals(BankServer.string(task, "officer_id"))) {
            throw new BankServer.Failure(10062, "No such overdue task");
        }
        return task;
    }

    private Object detail(BankServer.Call call) throws BankServer.Failure {
        JsonObject task = task(call, call.get("task_id"));
        JsonObject row = row(task);
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"credit_request_id", "contract_sn", "category_name", "scheme_name", "currency",
                "receivable_principal", "receivable_interest", "receivable_operation_fee", "ref_amount",
                "actual_payment_amount", "payable_amount", "penalty", "amount", "receivable_date", "classification",
                "day_late", "loan_balance", "support_by", "support_expired", "fullyPaidDate", "additional_air",
                "reason_late"}) {
            detail.addProperty(key, BankServer.string(task, key));
        }
        detail.addProperty("display_name", BankServer.string(row, "display_name"));
        detail.addProperty("phone_id", BankServer.string(row, "phone_id"));
        detail.addProperty("contract_detail_url", "microbank/wap_operator/index.php?act=redirect&op=getBackOfficeContractPage&contract_sn="
                + BankServer.string(task, "contract_sn"));
        detail.addProperty("isShowDoneBtn", "done".equals(BankServer.string(task, "state")) ? 0 : 1);
        JsonObject taskDetail = new JsonObject();
        taskDetail.addProperty("member_id", BankServer.string(task, "member_id"));
        taskDetail.addProperty("remark", BankServer.string(task, "remark"));
        detail.add("task_detail", taskDetail);
        JsonArray list = new JsonArray();
        for (JsonObject log : logsOf(BankServer.string(task, "uid"))) {
            list.add(log.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        data.add("list", list);
        return data;
    }

    private Object log(String uid) throws BankServer.Failure {
        JsonObject log = server.find(LOGS, "uid", uid);
        if (log == null) {
            throw new BankServer.Failure(10063, "No such log");
        }
        return log;
    }

    private Object promiseList(BankServer.Call call) throws BankServer.Failure {
        JsonObject task = server.find(TASKS, "uid", call.get("task_id").trim());
        if (task == null) {
            throw new BankServer.Failure(10062, "No such overdue task");
        }
        LocalDate from = date(call.get("will_paid_from"), "from");
        LocalDate to = date(call.get("will_paid_to"), "end");
        JsonArray list = new JsonArray();
        for (JsonObject log : logsOf(BankServer.string(task, "uid"))) {
            String paid = BankServer.string(log, "paid_date");
            if (paid.isEmpty()) {
                continue;
            }
            LocalDate day = LocalDate.parse(paid);
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                list.add(log);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private Object submit(BankServer.Call call) throws BankServer.Failure {
        JsonObject task = task(call, call.get("task_id"));
        if ("done".equals(BankServer.string(task, "state"))) {
            throw new BankServer.Failure(10064, "The task is done already");
        }
        String type = call.get("type").trim();
        JsonObject status = choice(server.list(STATUSES), call.get("status_id"));
        JsonObject result = choice(server.list(RESULTS), call.get("result_id"));
        if (status == null || result == null) {
            throw new BankServer.Failure(10065, "Please choose the status and the result");
        }
        double coordX = coordinate(call.get("coord_x"));
        double coordY = coordinate(call.get("coord_y"));
        if (coordX == 0 && coordY == 0) {
            throw new BankServer.Failure(10066, "The location is not given");
        }
        String paidDate = call.get("paid_date").trim();
        if (!paidDate.isEmpty()) {
            date(paidDate, "promised");
        }
        String remark = call.get("remark").trim();
        if ("2".equals(type) && remark.isEmpty()) {
            throw new BankServer.Failure(10067, "Please enter a remark to close the task");
        }
        JsonObject log = new JsonObject();
        log.addProperty("uid", server.newUid());
        log.addProperty("task_id", BankServer.string(task, "uid"));
        log.addProperty("officer_id", BankServer.string(call.officer, "uid"));
        log.addProperty("officer_name", BankServer.string(call.officer, "user_name"));
        log.addProperty("create_time", BankServer.now());
        log.addProperty("type", type);
        log.addProperty("reason_late", call.get("reason_late").trim());
        log.addProperty("client_promise", call.get("client_promise").trim());
        log.addProperty("promise_paid_amount", call.get("promise_paid_amount").trim());
        log.addProperty("paid_date", paidDate);
        log.addProperty("dun_response", remark);
        log.addProperty("possibility", call.get("possibility").trim());
        log.addProperty("status_id", BankServer.string(status, "value"));
        log.addProperty("status_title", BankServer.string(status, "name"));
        log.addProperty("result_id", BankServer.string(result, "value"));
        log.addProperty("result_title", BankServer.string(result, "name"));
        log.addProperty("coord_x", String.valueOf(coordX));
        log.addProperty("coord_y", String.valueOf(coordY));
        log.add("image_list", images(call.get("image_list")));
        log.add("attachment_list", attachments(call.get("attachment_files")));
        log.add("join_user_list", joinUsers(call.get("join_user_id")));
        log.add("custom_code_list", customCodes(server.list(CUSTOM_CODES), call.get("custom_code_info")));
        server.list(LOGS).add(log);
        if (!log.get("reason_late").getAsString().isEmpty()) {
            task.addProperty("reason_late", log.get("reason_late").getAsString());
        }
        if ("2".equals(type)) {
            task.addProperty("state", "done");
            task.addProperty("remark", remark);
        }
        return null;
    }

    private static JsonObject choice(JsonArray items, String value) {
        for (JsonElement element : items) {
            if (value.trim().equals(BankServer.string(element.getAsJsonObject(), "value"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A JSON array the app URL-encoded before posting it as a form field ("" for none). */
    private static JsonArray array(String value, String what) throws BankServer.Failure {
        String text = value.trim();
        try {
            if (!text.isEmpty() && !text.startsWith("[")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            JsonElement parsed = JsonParser.parseString(text.isEmpty() ? "[]" : text);
            if (!parsed.isJsonArray()) {
                throw new IllegalArgumentException();
            }
            return parsed.getAsJsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10068, "The " + what + " cannot be read");
        }
    }

    /** The photos sent: each must be a picture uploaded to upload.picture.php or a library's. */
    private JsonArray images(String value) throws BankServer.Failure {
        JsonArray images = new JsonArray();
        for (JsonElement element : array(value, "picture list")) {
            JsonObject image = element.getAsJsonObject();
            String path = BankServer.string(image, "image_url");
            if (path.isEmpty() || (!"1".equals(BankServer.string(image, "is_lib")) && server.find("pictures", "path", path) == null)) {
                throw new BankServer.Failure(10044, "A picture has not been uploaded: " + path);
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("uid", server.newUid());
            kept.addProperty("image_key", BankServer.string(image, "image_key"));
            kept.addProperty("image_url", path);
            kept.addProperty("image_source", BankServer.string(image, "image_source"));
            images.add(kept);
        }
        return images;
    }

    /** The attachments sent, as the paths upload.file.php gave. */
    private JsonArray attachments(String value) throws BankServer.Failure {
        JsonArray files = new JsonArray();
        for (JsonElement element : array(value, "attachment list")) {
            String path = element.getAsString();
            JsonObject file = server.find(FILES, "path", path);
            if (file == null) {
                throw new BankServer.Failure(10069, "A file has not been uploaded: " + path);
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("path", path);
            kept.addProperty("file_name", BankServer.string(file, "file_name"));
            kept.addProperty("file_size", file.get("size").getAsLong());
            files.add(kept);
        }
        return files;
    }

    private JsonArray joinUsers(String value) throws BankServer.Failure {
        JsonArray users = new JsonArray();
        for (JsonElement element : array(value, "staff list")) {
            JsonObject officer = server.find("officers", "uid", element.getAsString());
            if (officer == null) {
                throw new BankServer.Failure(10070, "No such staff member: " + element.getAsString());
            }
            JsonObject user = new JsonObject();
            user.addProperty("user_id", BankServer.string(officer, "uid"));
            user.addProperty("user_name", BankServer.string(officer, "user_name"));
            users.add(user);
        }
        return users;
    }

    /** The extra fields with the values sent ([{"code_id", "code_value"}]); a required one must have one. */
    private static JsonArray customCodes(JsonArray config, String value) throws BankServer.Failure {
        JsonArray sent = array(value, "extra fields");
        JsonArray fields = new JsonArray();
        for (JsonElement element : config) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            String given = "";
            for (JsonElement item : sent) {
                if (BankServer.string(field, "code_id").equals(BankServer.string(item.getAsJsonObject(), "code_id"))) {
                    given = BankServer.string(item.getAsJsonObject(), "code_value").trim();
                }
            }
            if (given.isEmpty() && "1".equals(BankServer.string(field, "is_required"))) {
                throw new BankServer.Failure(10071, "Please fill in " + BankServer.string(field, "code_name"));
            }
            field.addProperty("code_value", given);
            fields.add(field);
        }
        return fields;
    }

    private Object upload(BankServer.Call call) throws BankServer.Failure {
        JsonObject file = call.files.get("file");
        if (file == null) {
            throw new BankServer.Failure(10072, "No file was sent");
        }
        String uid = server.newUid();
        String path = "files/" + BankServer.string(call.officer, "uid") + "/" + uid + "_" + BankServer.string(file, "file_name");
        JsonObject kept = new JsonObject();
        kept.addProperty("uid", uid);
        kept.addProperty("officer_id", BankServer.string(call.officer, "uid"));
        kept.addProperty("file_name", BankServer.string(file, "file_name"));
        kept.addProperty("size", file.get("size").getAsLong());
        kept.addProperty("path", path);
        server.list(FILES).add(kept);
        server.keep(path, call, "file");
        return path;
    }

    // ---- loan follow-up records ----

    private JsonObject followUp(BankServer.Call call) throws BankServer.Failure {
        JsonObject record = server.find(FOLLOW_UPS, "uid", call.get("uid").trim());
        if (record == null || !BankServer.string(call.officer, "uid").equals(BankServer.string(record, "officer_id"))) {
            throw new BankServer.Failure(10073, "No such follow-up record");
        }
        return record;
    }

    /** A record as the detail shows it: with the client's name and the officer's. */
    private JsonObject followUpView(JsonObject record) {
        JsonObject view = record.deepCopy();
        JsonObject member = server.find("members", "uid", BankServer.string(record, "member_id"));
        JsonObject officer = server.find("officers", "uid", BankServer.string(record, "officer_id"));
        view.addProperty("display_name", member == null ? "" : BankServer.string(member, "display_name"));
        view.addProperty("officer_name", officer == null ? "" : BankServer.string(officer, "user_name"));
        return view;
    }

    private Object saveFollowUp(BankServer.Call call) throws BankServer.Failure {
        JsonObject record;
        if (call.get("uid").trim().isEmpty()) {
            record = new JsonObject();
            record.addProperty("uid", server.newUid());
            record.addProperty("officer_id", BankServer.string(call.officer, "uid"));
            record.addProperty("state", "new");
            record.addProperty("create_time", BankServer.now());
            record.add("image_list", new JsonArray());
        } else {
            record = followUp(call);
            if (!"new".equals(BankServer.string(record, "state"))) {
                throw new BankServer.Failure(10074, "The record was sent for audit and can't be changed");
            }
        }
        String contractSn = call.get("contract_sn").trim();
        String memberId = contractMember(contractSn);
        if (memberId == null) {
            throw new BankServer.Failure(10075, "No such contract: " + contractSn);
        }
        if (call.get("follow_up_type_id").trim().isEmpty() || call.get("interviewed_type").trim().isEmpty()) {
            throw new BankServer.Failure(10078, "Please choose the follow-up type and who was interviewed");
        }
        if (!"client".equals(call.get("interviewed_type").trim()) && call.get("interviewer_name").trim().isEmpty()) {
            throw new BankServer.Failure(10076, "Please enter the name of the person met");
        }
        String[][] situations = {{"family", "family_situation_id", "fs_other"}, {"debt", "debt_situation_id", "ds_other"},
                {"collateral", "collateral_situation_id", "cs_other"}, {"income", "income_situation_id", "inc_other"}};
        for (String[] situation : situations) {
            List<String> chosen = Arrays.asList(call.get(situation[1]).trim().split(","));
            if (call.get(situation[1]).trim().isEmpty()) {
                throw new BankServer.Failure(10078, "Please choose the " + situation[0] + " situation");
            }
            if (chosen.contains("0") && call.get(situation[2]).trim().isEmpty()) {
                throw new BankServer.Failure(10077, "Please describe the other " + situation[0] + " situation");
            }
        }
        if (coordinate(call.get("coord_x")) == 0 && coordinate(call.get("coord_y")) == 0) {
            throw new BankServer.Failure(10066, "The location is not given");
        }
        JsonArray images = record.getAsJsonArray("image_list");
        for (JsonElement element : images(call.get("image_list"))) {
            images.add(element);
        }
        record.addProperty("contract_sn", contractSn);
        record.addProperty("member_id", memberId);
        for (String key : new String[]{"follow_up_type_id", "interviewed_type", "interviewer_name", "family_situation_id",
                "debt_situation_id", "collateral_situation_id", "income_situation_id", "fs_other", "ds_other", "cs_other",
                "inc_other", "coord_x", "coord_y", "address_detail", "remark"}) {
            record.addProperty(key, call.get(key).trim());
        }
        if (call.get("uid").trim().isEmpty()) {
            server.list(FOLLOW_UPS).add(record);
        }
        return null;
    }

    /** The member of a contract the bank knows (an overdue task's or a portfolio client's), else null. */
    private String contractMember(String contractSn) {
        if (contractSn.isEmpty()) {
            return null;
        }
        JsonObject task = server.find(TASKS, "contract_sn", contractSn);
        if (task != null) {
            return BankServer.string(task, "member_id");
        }
        JsonObject contract = server.find("pms_contracts", "contract_sn", contractSn);
        return contract == null ? null : BankServer.string(contract, "member_id");
    }

    private Object submitFollowUp(BankServer.Call call) throws BankServer.Failure {
        JsonObject record = followUp(call);
        if (!"new".equals(BankServer.string(record, "state"))) {
            throw new BankServer.Failure(10074, "The record was sent for audit already");
        }
        record.addProperty("state", "pending");
        return null;
    }

    private Object deleteFollowUpImage(BankServer.Call call) throws BankServer.Failure {
        String imageId = call.get("image_id").trim();
        for (JsonElement element : server.list(FOLLOW_UPS)) {
            JsonObject record = element.getAsJsonObject();
            JsonArray images = record.getAsJsonArray("image_list");
            for (int i = 0; images != null && i < images.size(); i++) {
                if (imageId.equals(BankServer.string(images.get(i).getAsJsonObject(), "uid"))) {
                    if (!BankServer.string(call.officer, "uid").equals(BankServer.string(record, "officer_id"))
                            || !"new".equals(BankServer.string(record, "state"))) {
                        throw new BankServer.Failure(10074, "The record can't be changed");
                    }
                    images.remove(i);
                    return null;
                }
            }
        }
        throw new BankServer.Failure(10079, "No such picture");
    }

    private Object followUpList(BankServer.Call call) {
        JsonObject data = new JsonObject();
        for (String state : new String[]{"new", "pending", "agree"}) {
            data.add(state, new JsonArray());
        }
        for (JsonElement element : server.list(FOLLOW_UPS)) {
            JsonObject record = element.getAsJsonObject();
            if (BankServer.string(call.officer, "uid").equals(BankServer.string(record, "officer_id"))
                    && data.has(BankServer.string(record, "state"))) {
                data.getAsJsonArray(BankServer.string(record, "state")).add(followUpView(record));
            }
        }
        return data;
    }

    // ---- values ----

    /** A date bound given as "yyyy-MM-dd" (null when empty). */
    private static LocalDate date(String value, String what) throws BankServer.Failure {
        String text = value.trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (DateTimeParseException e) {
            throw new BankServer.Failure(10060, "The " + what + " date is not a date: " + text);
        }
    }

    private static double coordinate(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
