/*
 * Registers handlers on a BankServer for the MOU screens' calls; each handler reads the call's
 * string parameters, reads or changes the server's lists of MOUs, contracts, members and
 * attachments, and returns a JSON object, a uid string or null, or throws BankServer.Failure with
 * a code. A contract is looked up by its uid. An MOU's current contract is the last one in the
 * contracts list carrying its mou_id, so the list, the totals and is_current all follow that one.
 * contractRow adds the choice names, a date state taken from today's date, and limit_amount minus
 * limit_outstanding. page cuts rows into pages by page number and size.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

/**
 * The stand-in's calls of the MOU list, detail, contracts and attachments. Records:
 * "mous" {uid, mou_logo, primary_member_id (a "members" uid, the MOU's client), obj_guid};
 * "mou_contracts" {uid, mou_id, the keys of CONTRACT_FIELDS, limit_outstanding, total_loan,
 * create_time}: an MOU's current contract is its newest (highest uid), the others are its
 * history; "mou_attachments" {uid, mou_contract_id, ref_table, ref_table_id, title_id, remark,
 * image_list, attachment_list (arrays of {uid, image_url} / {uid, file_name, file_url, file_size})}.
 * The edit screens' records hang on a contract by mou_contract_id: "mou_members"
 * {uid, mou_contract_id, member_id, type, relation_name_code, sort}, which the detail lists.
 */
final class MouRoutes {

    static final String MOUS = "mous";
    static final String CONTRACTS = "mou_contracts";
    static final String MEMBERS = "mou_members";
    static final String ATTACHMENTS = "mou_attachments";

    static final String[] CONTRACT_FIELDS = {"mou_title", "type", "branch_id", "user_id", "state", "start_date",
            "end_date", "term", "limit_amount", "interest_rate", "loan_term", "total_init_vehicle",
            "total_init_staff", "custom_code_info"};
    static final String[][] STATES = {{"10", "Pending"}, {"20", "Cancelled"}, {"30", "Active"},
            {"40", "Terminated"}, {"100", "Suspended"}};
    static final String[][] DATE_STATES = {{"1", "Not started"}, {"2", "In term"}, {"3", "Expired"}};
    static final String[][] TYPES = {{"1", "Company"}, {"2", "Association"}, {"3", "Market"}};

    private MouRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.mou.index.data.php", call -> {
            JsonObject data = new JsonObject();
            data.add("mou_state_list", choices(STATES));
            data.add("date_state_list", choices(DATE_STATES));
            data.add("all_user_list", users(server));
            return data;
        });
        server.route("get.mou.list.php", call -> {
            JsonArray rows = filtered(server, call);
            return page(call, rows, "page_number", "page_size");
        });
        server.route("get.mou.list.total.php", call -> {
            JsonArray rows = filtered(server, call);
            int loans = 0;
            double balance = 0;
            for (JsonElement row : rows) {
                JsonObject contract = contract(server, BankServer.string(row.getAsJsonObject(), "mou_contract_id"));
                loans += number(contract, "total_loan").intValue();
                balance += number(contract, "limit_outstanding");
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_mou", rows.size());
            data.addProperty("total_loan", loans);
            data.addProperty("total_principal_balance", balance);
            return data;
        });
        server.route("get.mou.detail.php", call -> {
            JsonObject contract = contract(server, call.get("mou_contract_id").trim());
            JsonObject mou = server.find(MOUS, "uid", BankServer.string(contract, "mou_id"));
            JsonObject data = new JsonObject();
            JsonObject main = mou.deepCopy();
            main.addProperty("client_name", clientName(server, mou));
            main.addProperty("mou_logo", server.address(BankServer.string(mou, "mou_logo")));
            data.add("mou_info", main);
            data.add("contract_info", contractRow(server, contract));
            data.addProperty("is_current", contract == current(server, BankServer.string(mou, "uid")));
            JsonArray members = new JsonArray();
            for (JsonObject member : of(server, MEMBERS, contract)) {
                JsonObject row = member.deepCopy();
                JsonObject client = server.find("members", "uid", BankServer.string(member, "member_id"));
                row.addProperty("client_name", client == null ? "" : BankServer.string(client, "display_name"));
                members.add(row);
            }
            data.add("member_list", members);
            JsonArray attachments = new JsonArray();
            for (JsonObject attachment : of(server, ATTACHMENTS, contract)) {
                attachments.add(attachmentRow(server, attachment));
            }
            data.add("attachment_list", attachments);
            return data;
        });
        server.route("get.mou.contract.edit.data.php", call -> {
            JsonObject data = new JsonObject();
            data.add("type_list", choices(TYPES));
            data.add("state_list", choices(STATES));
            data.add("all_user_list", users(server));
            String contractId = call.get("mou_contract_id").trim();
            if (!contractId.isEmpty()) {
                data.add("info", contractRow(server, contract(server, contractId)));
            }
            return data;
        });
        server.route("submit.mou.contract.info.php", call -> {
            for (String key : new String[]{"mou_title", "type", "state", "start_date", "end_date", "limit_amount"}) {
                if (call.get(key).trim().isEmpty()) {
                    throw new BankServer.Failure(10100, "Missing " + key);
                }
            }
            if (call.get("end_date").compareTo(call.get("start_date")) < 0) {
                throw new BankServer.Failure(10101, "The end date is before the start date");
            }
            String contractId = call.get("mou_contract_id").trim();
            JsonObject contract;
            if (!contractId.isEmpty()) {
                contract = contract(server, contractId);
            } else {
                String mouId = call.get("mou_id").trim();
                if (mouId.isEmpty()) {
                    JsonObject mou = new JsonObject();
                    mouId = server.newUid();
                    mou.addProperty("uid", mouId);
                    mou.addProperty("mou_logo", "");
                    mou.addProperty("primary_member_id", "");
                    mou.addProperty("obj_guid", "MOU-" + mouId);
                    server.list(MOUS).add(mou);
                } else if (server.find(MOUS, "uid", mouId) == null) {
                    throw new BankServer.Failure(10200, "No such MOU");
                }
                contract = new JsonObject();
                contract.addProperty("uid", server.newUid());
                contract.addProperty("mou_id", mouId);
                contract.addProperty("limit_outstanding", 0);
                contract.addProperty("total_loan", 0);
                contract.addProperty("create_time", BankServer.now());
                server.list(CONTRACTS).add(contract);
            }
            for (String key : CONTRACT_FIELDS) {
                contract.addProperty(key, call.get(key).trim());
            }
            return BankServer.string(contract, "uid");
        });
        server.route("get.mou.contract.list.php", call -> {
            String mouId = call.get("mou_id").trim();
            JsonArray rows = new JsonArray();
            JsonArray contracts = server.list(CONTRACTS);
            for (int i = contracts.size() - 1; i >= 0; i--) {
                JsonObject contract = contracts.get(i).getAsJsonObject();
                String dateState = call.get("contract_date_state").trim();
                if (mouId.equals(BankServer.string(contract, "mou_id"))
                        && (dateState.isEmpty() || dateState.equals(dateState(contract)))) {
                    rows.add(contractRow(server, contract));
                }
            }
            return page(call, rows, "page_number", "page_size");
        });
        server.route("get.mou.fee.list.php", call -> rows(server, call, "mou_fees"));
        server.route("get.mou.business.list.php", call -> rows(server, call, "mou_businesses"));
        server.route("get.mou.location.list.php", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : rows(server, call, "mou_locations")) {
                JsonObject location = element.getAsJsonObject();
                if ("1".equals(call.get("is_active")) && !"100".equals(BankServer.string(location, "state"))) {
                    continue;
                }
                JsonObject row = location.deepCopy();
                row.addProperty("location_type_name", name(MouEditRoutes.LOCATION_TYPES,
                        BankServer.string(location, "location_type_id")));
                JsonElement address = location.get("address");
                row.addProperty("address_text", address != null && address.isJsonObject()
                        ? BankServer.string(address.getAsJsonObject(), "full_text") : "");
                rows.add(row);
            }
            return page(call, rows, "page_number", "page_size");
        });
        server.route("get.mou.attachment.edit.data.php", call -> {
            JsonObject data = new JsonObject();
            JsonArray titles = new JsonArray();
            for (JsonElement element : server.list("attachment_titles")) {
                JsonObject title = element.getAsJsonObject();
                titles.add(choice(BankServer.string(title, "uid"), BankServer.string(title, "title_name")));
            }
            data.add("title_list", titles);
            String attachmentId = call.get("attachment_id").trim();
            if (!attachmentId.isEmpty()) {
                data.add("info", attachmentRow(server, attachment(server, attachmentId)));
            }
            return data;
        });
        server.route("submit.mou.attachment.php", call -> {
            if (call.get("title_id").trim().isEmpty()) {
                throw new BankServer.Failure(10100, "Missing title_id");
            }
            String attachmentId = call.get("attachment_id").trim();
            JsonObject attachment;
            if (attachmentId.isEmpty()) {
                attachment = new JsonObject();
                attachment.addProperty("uid", server.newUid());
                attachment.addProperty("mou_contract_id", contract(server, call.get("mou_contract_id").trim())
                        .get("uid").getAsString());
                server.list(ATTACHMENTS).add(attachment);
            } else {
                attachment = attachment(server, attachmentId);
            }
            for (String key : new String[]{"ref_table", "ref_table_id", "title_id", "remark"}) {
                attachment.addProperty(key, call.get(key).trim());
            }
            attachment.add("image_list", files(call.get("image_list"), "image_url"));
            attachment.add("attachment_list", files(call.get("attachment_list"), "file_url"));
            return null;
        });
        server.route("delete.mou.attachment.php", call -> {
            server.list(ATTACHMENTS).remove(attachment(server, call.get("attachment_id").trim()));
            return null;
        });
    }

    /** The records of a key that hang on the call's contract. */
    private static JsonArray rows(BankServer server, BankServer.Call call, String key) throws BankServer.Failure {
        JsonArray rows = new JsonArray();
        for (JsonObject record : of(server, key, contract(server, call.get("mou_contract_id").trim()))) {
            rows.add(record);
        }
        return rows;
    }

    /** The newest contract of each MOU that the list's filters let through, as list rows. */
    private static JsonArray filtered(BankServer server, BankServer.Call call) {
        String states = "," + call.get("mou_state").trim() + ",";
        String dateStates = "," + call.get("contract_date_state").trim() + ",";
        String branches = "," + call.get("branch_id").trim() + ",";
        String users = "," + call.get("user_id").trim() + ",";
        String search = call.get("search_text").trim().toLowerCase();
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.list(MOUS)) {
            JsonObject mou = element.getAsJsonObject();
            JsonObject contract = current(server, BankServer.string(mou, "uid"));
            if (contract == null
                    || !in(states, BankServer.string(contract, "state"))
                    || !in(dateStates, dateState(contract))
                    || !in(branches, BankServer.string(contract, "branch_id"))
                    || !in(users, BankServer.string(contract, "user_id"))) {
                continue;
            }
            JsonObject row = contractRow(server, contract);
            row.addProperty("uid", BankServer.string(mou, "uid"));
            row.addProperty("mou_contract_id", BankServer.string(contract, "uid"));
            row.addProperty("mou_logo", BankServer.string(mou, "mou_logo"));
            row.addProperty("client_id", BankServer.string(mou, "primary_member_id"));
            row.addProperty("client_name", clientName(server, mou));
            if (!search.isEmpty() && !(BankServer.string(row, "mou_title") + " " + BankServer.string(row, "client_name")
                    + " " + BankServer.string(mou, "obj_guid")).toLowerCase().contains(search)) {
                continue;
            }
            rows.add(row);
        }
        return rows;
    }

    private static boolean in(String joined, String value) {
        return ",,".equals(joined) || joined.contains("," + value + ",");
    }

    /** A contract with the names of its choices and its computed dates state and limit balance. */
    private static JsonObject contractRow(BankServer server, JsonObject contract) {
        JsonObject row = contract.deepCopy();
        row.addProperty("mou_contract_id", BankServer.string(contract, "uid"));
        row.addProperty("type_name", name(TYPES, BankServer.string(contract, "type")));
        row.addProperty("state_name", name(STATES, BankServer.string(contract, "state")));
        row.addProperty("date_state", dateState(contract));
        row.addProperty("date_state_name", name(DATE_STATES, dateState(contract)));
        JsonObject branch = server.find("branches", "uid", BankServer.string(contract, "branch_id"));
        row.addProperty("branch_code", branch == null ? "" : BankServer.string(branch, "branch_code"));
        JsonObject user = server.find("branch_officers", "uid", BankServer.string(contract, "user_id"));
        row.addProperty("user_name", user == null ? "" : BankServer.string(user, "user_name"));
        row.addProperty("limit_balance", number(contract, "limit_amount") - number(contract, "limit_outstanding"));
        return row;
    }

    private static JsonObject attachmentRow(BankServer server, JsonObject attachment) {
        JsonObject row = attachment.deepCopy();
        JsonObject title = server.find("attachment_titles", "uid", BankServer.string(attachment, "title_id"));
        row.addProperty("title_name", title == null ? "" : BankServer.string(title, "title_name"));
        return row;
    }

    /** Posted image or file lists (a JSON array text) with a uid given to each new entry. */
    private static JsonArray files(String text, String urlKey) throws BankServer.Failure {
        JsonArray out = new JsonArray();
        if (text == null || text.trim().isEmpty()) {
            return out;
        }
        try {
            for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject file = element.getAsJsonObject();
                if (BankServer.string(file, urlKey).isEmpty()) {
                    throw new BankServer.Failure(10100, "Missing " + urlKey);
                }
                out.add(file);
            }
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new BankServer.Failure(10100, "Bad file list");
        }
        return out;
    }

    /** 1 before the start date, 3 after the end date, else 2. */
    static String dateState(JsonObject contract) {
        String today = LocalDate.now().toString();
        if (today.compareTo(BankServer.string(contract, "start_date")) < 0) {
            return "1";
        }
        String end = BankServer.string(contract, "end_date");
        return !end.isEmpty() && today.compareTo(end) > 0 ? "3" : "2";
    }

    /** An MOU's newest contract, or null. */
    static JsonObject current(BankServer server, String mouId) {
        JsonObject newest = null;
        for (JsonElement element : server.list(CONTRACTS)) {
            JsonObject contract = element.getAsJsonObject();
            if (mouId.equals(BankServer.string(contract, "mou_id"))) {
                newest = contract;
            }
        }
        return newest;
    }

    static JsonObject contract(BankServer server, String uid) throws BankServer.Failure {
        JsonObject contract = server.find(CONTRACTS, "uid", uid);
        if (contract == null) {
            throw new BankServer.Failure(10200, "No such MOU contract");
        }
        return contract;
    }

    private static JsonObject attachment(BankServer server, String uid) throws BankServer.Failure {
        JsonObject attachment = server.find(ATTACHMENTS, "uid", uid);
        if (attachment == null) {
            throw new BankServer.Failure(10200, "No such attachment");
        }
        return attachment;
    }

    private static java.util.List<JsonObject> of(BankServer server, String key, JsonObject contract) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement element : server.list(key)) {
            JsonObject record = element.getAsJsonObject();
            if (BankServer.string(contract, "uid").equals(BankServer.string(record, "mou_contract_id"))) {
                out.add(record);
            }
        }
        return out;
    }

    private static String clientName(BankServer server, JsonObject mou) {
        JsonObject client = server.find("members", "uid", BankServer.string(mou, "primary_member_id"));
        return client == null ? "" : BankServer.string(client, "display_name");
    }

    /** The officers with their branches, as the filters' and forms' user choices. */
    private static JsonArray users(BankServer server) {
        JsonArray users = new JsonArray();
        for (JsonElement element : server.list("branch_officers")) {
            JsonObject officer = element.getAsJsonObject();
            JsonObject user = new JsonObject();
            user.addProperty("uid", BankServer.string(officer, "uid"));
            user.addProperty("user_name", BankServer.string(officer, "user_name"));
            user.addProperty("branch_id", BankServer.string(officer, "branch_id"));
            JsonObject branch = server.find("branches", "uid", BankServer.string(officer, "branch_id"));
            user.addProperty("branch_code", branch == null ? "" : BankServer.string(branch, "branch_code"));
            users.add(user);
        }
        return users;
    }

    /** One page of rows: {page_number, page_total, list}. */
    static JsonObject page(BankServer.Call call, JsonArray rows, String numberKey, String sizeKey) {
        int size = Math.max(1, parse(call.get(sizeKey), 20));
        int number = Math.max(1, parse(call.get(numberKey), 1));
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_number", number);
        data.addProperty("page_total", Math.max(1, (rows.size() + size - 1) / size));
        data.add("list", list);
        return data;
    }

    static JsonArray choices(String[][] pairs) {
        JsonArray list = new JsonArray();
        for (String[] pair : pairs) {
            list.add(choice(pair[0], pair[1]));
        }
        return list;
    }

    private static JsonObject choice(String key, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("item_key", key);
        item.addProperty("item_title", title);
        return item;
    }

    private static String name(String[][] pairs, String key) {
        for (String[] pair : pairs) {
            if (pair[0].equals(key)) {
                return pair[1];
            }
        }
        return "";
    }

    private static Double number(JsonObject record, String key) {
        try {
            return Double.parseDouble(BankServer.string(record, key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }
}
