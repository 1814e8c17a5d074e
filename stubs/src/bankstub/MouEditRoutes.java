/*
 * Serves and saves MOU edit-form data, where each record hangs on a contract found through
 * MouRoutes.contract by mou_contract_id. form and save share one rule: an id that is empty or "0"
 * means a new record, so form returns the contract's last record in list order as last_info and
 * save appends a record with a fresh uid and the contract's uid; any other id is looked up by uid,
 * and form also checks that it belongs to the contract. Submits validate first (require, numbers,
 * lookups in the fixed pair tables, checkFee) and then copy the trimmed fields. The member submit
 * refuses a member already linked under another link uid. The address submit needs id1 to id4 to
 * form a chain, each area's pid being the previous area's uid and starting at AddressRoutes.ROOT,
 * and builds full_text from the innermost area outward, so areas A, B, C, D give "D, C, B, A".
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in's calls of an MOU's edit screens: the logo of "mous", the global member
 * search, and the records that hang on an MOU contract by mou_contract_id (MouRoutes keeps the
 * MOUs and contracts): "mou_members" {uid, mou_contract_id, member_id, type, relation_name_code,
 * sort}, "mou_businesses" {uid, mou_contract_id, business_name, terms, income, expense},
 * "mou_fees" {uid, mou_contract_id, ifc_id ("ifc_settings" uid), ifc_name, currency, amount,
 * amount_type, remark} and "mou_locations" {uid, mou_contract_id, LOCATION_FIELDS...,
 * update_name_time, address (ADDRESS_FIELDS, with uid and the areas' names id1_text...id4_text
 * and full_text), map {location_lib_id, coord_x, coord_y, address_detail}}. An edit form's data
 * holds the record being edited as "info" and, for an add, the contract's newest one as
 * "last_info" (a member link's without its member, who must be found anew).
 */
final class MouEditRoutes {

    static final String BUSINESSES = "mou_businesses";
    static final String FEES = "mou_fees";
    static final String LOCATIONS = "mou_locations";

    static final String[][] MEMBER_TYPES = {{"1", "Director"}, {"2", "Staff"}, {"3", "Guarantor"}};
    static final String[][] RELATIONS = {{"spouse", "Spouse"}, {"parent", "Parent"}, {"child", "Child"},
            {"sibling", "Sibling"}, {"partner", "Business partner"}};
    static final String[] CURRENCIES = {"USD", "KHR"};
    static final String[][] AMOUNT_TYPES = {{"1", "Fixed amount"}, {"2", "Percent of the loan"}};
    static final String[][] LOCATION_TYPES = {{"1", "Head office"}, {"2", "Branch office"}, {"3", "Warehouse"},
            {"4", "Market stall"}};
    static final String[][] OWNERSHIPS = {{"owner", "Owner"}, {"renter", "Renter"}};
    static final String[][] PHONE_CODES = {{"855", "+855 Cambodia"}, {"66", "+66 Thailand"}, {"84", "+84 Vietnam"}};

    private static final String[] BUSINESS_FIELDS = {"business_name", "terms", "income", "expense"};
    private static final String[] FEE_FIELDS = {"ifc_id", "currency", "amount", "amount_type", "remark"};
    private static final String[] LOCATION_FIELDS = {"location_type_id", "state", "company_name", "phone_country",
            "phone_number", "company_ownership", "total_vehicle", "total_staff", "size", "rental_start_date",
            "rental_end_date", "notice_rental", "remark"};
    private static final String[] ADDRESS_FIELDS = {"id1", "id2", "id3", "id4", "street", "house_number",
            "address_group", "coord_x", "coord_y", "address_detail"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private MouEditRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.mou.main.edit.data.php", call -> {
            JsonObject info = new JsonObject();
            info.addProperty("mou_logo", BankServer.string(mou(server, call), "mou_logo"));
            return wrap("info", info);
        });
        server.route("submit.mou.main.info.php", call -> {
            JsonObject mou = mou(server, call);
            require(call, "mou_logo", "Please choose the logo");
            mou.addProperty("mou_logo", call.get("mou_logo").trim());
            return null;
        });
        server.route("search.member.page.php", call -> {
            String text = call.get("search_text").trim().toLowerCase();
            JsonArray rows = new JsonArray();
            for (JsonElement element : server.list("members")) {
                JsonObject member = element.getAsJsonObject();
                String seen = BankServer.string(member, "display_name") + " " + BankServer.string(member, "login_code")
                        + " " + BankServer.string(member, "phone_number");
                if (seen.toLowerCase().contains(text)) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"uid", "display_name", "login_code", "phone_number"}) {
                        row.addProperty(key, BankServer.string(member, key));
                    }
                    rows.add(row);
                }
            }
            JsonObject data = MouRoutes.page(call, rows, "page_number", "page_size");
            data.addProperty("total_num", rows.size());
            return data;
        });
        memberRoutes(server);
        server.route("get.mou.business.edit.data.php", call -> form(server, call, BUSINESSES, "business_id",
                new JsonObject()));
        server.route("submit.mou.business.php", call -> {
            require(call, "business_name", "Please enter the name of the business");
            numbers(call, "income", "expense");
            save(server, call, BUSINESSES, "business_id", BUSINESS_FIELDS);
            return null;
        });
        server.route("get.mou.fee.edit.data.php", call -> {
            JsonObject data = new JsonObject();
            data.add("upfront_fee_list", server.list("ifc_settings"));
            JsonArray currencies = new JsonArray();
            for (String currency : CURRENCIES) {
                currencies.add(currency);
            }
            data.add("allow_currency", currencies);
            data.add("amount_type_list", MouRoutes.choices(AMOUNT_TYPES));
            JsonObject form = form(server, call, FEES, "fee_id", data);
            form.add("member_credit_request_ifc_info", form.remove("info"));
            form.add("last_member_credit_request_ifc_info", form.remove("last_info"));
            return form;
        });
        server.route("submit.mou.fee.add.php", call -> {
            checkFee(server, call);
            save(server, call, FEES, "fee_id", FEE_FIELDS).addProperty("ifc_name", ifcName(server, call));
            return null;
        });
        server.route("submit.mou.fee.edit.php", call -> {
            checkFee(server, call);
            JsonObject fee = find(server, FEES, call.get("fee_id").trim(), "No such fee");
            copy(call, fee, FEE_FIELDS);
            fee.addProperty("ifc_name", ifcName(server, call));
            return null;
        });
        locationRoutes(server);
    }

    private static void memberRoutes(BankServer server) {
        server.route("get.mou.member.edit.data.php", call -> {
            JsonObject contract = contract(server, call);
            String linkId = call.get("mou_member_id").trim();
            StringBuilder linked = new StringBuilder();
            JsonObject info = null;
            JsonObject last = null;
            for (JsonObject link : of(server, MouRoutes.MEMBERS, contract)) {
                last = link;
                if (linkId.equals(BankServer.string(link, "uid"))) {
                    info = link.deepCopy();
                    info.addProperty("client_name", memberName(server, BankServer.string(link, "member_id")));
                } else {
                    linked.append(linked.length() == 0 ? "" : ",").append(BankServer.string(link, "member_id"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("no_need_member_str", linked.toString());
            data.add("type_list", MouRoutes.choices(MEMBER_TYPES));
            data.add("guarantee_list", MouRoutes.choices(RELATIONS));
            data.add("info", info);
            if (info == null && last != null) {
                JsonObject lastInfo = last.deepCopy();
                lastInfo.remove("member_id");
                data.add("last_info", lastInfo);
            }
            return data;
        });
        server.route("submit.mou.member.php", call -> {
            JsonObject contract = contract(server, call);
            String memberId = call.get("member_id").trim();
            if (server.find("members", "uid", memberId) == null) {
                throw new BankServer.Failure(10301, "Please select a member");
            }
            if (name(MEMBER_TYPES, call.get("type")) == null) {
                throw new BankServer.Failure(10302, "Please select the type");
            }
            String linkId = call.get("mou_member_id").trim();
            for (JsonObject link : of(server, MouRoutes.MEMBERS, contract)) {
                if (memberId.equals(BankServer.string(link, "member_id")) && !linkId.equals(BankServer.string(link, "uid"))) {
                    throw new BankServer.Failure(10303, "The member is already in this MOU");
                }
            }
            save(server, call, MouRoutes.MEMBERS, "mou_member_id",
                    new String[]{"member_id", "type", "relation_name_code", "sort"});
            return null;
        });
    }

    private static void locationRoutes(BankServer server) {
        server.route("get.mou.location.edit.data.php", call -> {
            JsonObject data = new JsonObject();
            data.add("location_type_list", MouRoutes.choices(LOCATION_TYPES));
            data.add("ownership_list", MouRoutes.choices(OWNERSHIPS));
            data.add("phone_code_list", MouRoutes.choices(PHONE_CODES));
            return form(server, call, LOCATIONS, "mou_location_id", data);
        });
        server.route("submit.mou.location.php", call -> {
            if (name(LOCATION_TYPES, call.get("location_type_id")) == null) {
                throw new BankServer.Failure(10311, "Please select the location type");
            }
            if (!"100".equals(call.get("state")) && !"-1".equals(call.get("state"))) {
                throw new BankServer.Failure(10312, "Please select the state");
            }
            require(call, "company_name", "Please enter the company name");
            numbers(call, "total_vehicle", "total_staff");
            JsonObject location = save(server, call, LOCATIONS, "mou_location_id", LOCATION_FIELDS);
            location.addProperty("update_name_time", BankServer.string(call.officer, "user_name") + " "
                    + LocalDateTime.now().format(TIME));
            return null;
        });
        server.route("get.mou.location.address.edit.data.php", call -> {
            JsonObject location = find(server, LOCATIONS, call.get("mou_location_id").trim(), "No such location");
            JsonObject data = new JsonObject();
            boolean saved = location.has("address");
            data.addProperty("is_edit", saved ? 1 : 0);
            if (saved) {
                data.add("address_data", location.get("address"));
                data.add("map_data", location.get("map"));
            } else {
                for (JsonElement element : server.list(LOCATIONS)) {
                    JsonObject other = element.getAsJsonObject();
                    if (other.has("address") && BankServer.string(other, "mou_contract_id")
                            .equals(BankServer.string(location, "mou_contract_id"))) {
                        data.add("last_address_data", other.get("address"));
                        data.add("last_map_data", other.get("map"));
                    }
                }
            }
            return data;
        });
        server.route("submit.mou.location.address.php", call -> {
            JsonObject location = find(server, LOCATIONS, call.get("mou_location_id").trim(), "No such location");
            JsonObject address = location.has("address") ? location.getAsJsonObject("address") : new JsonObject();
            StringBuilder full = new StringBuilder();
            String parent = AddressRoutes.ROOT;
            for (int level = 1; level <= 4; level++) {
                JsonObject area = server.find("addresses", "uid", call.get("id" + level).trim());
                if (area == null || !parent.equals(BankServer.string(area, "pid"))) {
                    throw new BankServer.Failure(10321, "Please choose the address down to the village");
                }
                parent = BankServer.string(area, "uid");
                address.addProperty("id" + level + "_text", BankServer.string(area, "node_text"));
                full.insert(0, BankServer.string(area, "node_text") + (level == 1 ? "" : ", "));
            }
            String libId = call.get("location_lib_id").trim();
            if (!libId.isEmpty() && server.find(LocationRoutes.LIBS, "uid", libId) == null) {
                throw new BankServer.Failure(10322, "No such saved location");
            }
            coordinate(call.get("coord_y"), 90);
            coordinate(call.get("coord_x"), 180);
            if (!address.has("uid")) {
                address.addProperty("uid", server.newUid());
            }
            copy(call, address, ADDRESS_FIELDS);
            address.addProperty("full_text", full.toString());
            location.add("address", address);
            JsonObject map = new JsonObject();
            for (String key : new String[]{"location_lib_id", "coord_x", "coord_y", "address_detail"}) {
                map.addProperty(key, call.get(key).trim());
            }
            location.add("map", map);
            return null;
        });
    }

    /**
     * An edit form's data: the record named by idKey (it must be the contract's) as "info", or,
     * with no id, the contract's newest record as "last_info".
     */
    private static JsonObject form(BankServer server, BankServer.Call call, String key, String idKey, JsonObject data)
            throws BankServer.Failure {
        JsonObject contract = contract(server, call);
        String uid = call.get(idKey).trim();
        if (!uid.isEmpty() && !"0".equals(uid)) {
            JsonObject record = find(server, key, uid, "No such record");
            if (!BankServer.string(record, "mou_contract_id").equals(BankServer.string(contract, "uid"))) {
                throw new BankServer.Failure(10304, "The record is not this MOU's");
            }
            data.add("info", record);
        } else {
            java.util.List<JsonObject> records = of(server, key, contract);
            data.add("last_info", records.isEmpty() ? null : records.get(records.size() - 1));
        }
        return data;
    }

    /** Adds a record to the contract (no id, or "0") or edits the one named by idKey; returns it. */
    private static JsonObject save(BankServer server, BankServer.Call call, String key, String idKey, String[] fields)
            throws BankServer.Failure {
        String uid = call.get(idKey).trim();
        JsonObject record;
        if (uid.isEmpty() || "0".equals(uid)) {
            record = new JsonObject();
            record.addProperty("uid", server.newUid());
            record.addProperty("mou_contract_id", BankServer.string(contract(server, call), "uid"));
            server.list(key).add(record);
        } else {
            record = find(server, key, uid, "No such record");
        }
        copy(call, record, fields);
        return record;
    }

    private static void checkFee(BankServer server, BankServer.Call call) throws BankServer.Failure {
        if (server.find("ifc_settings", "uid", call.get("ifc_id").trim()) == null) {
            throw new BankServer.Failure(10331, "Please select the fee");
        }
        if (!java.util.Arrays.asList(CURRENCIES).contains(call.get("currency"))) {
            throw new BankServer.Failure(10332, "Please select the currency");
        }
        require(call, "amount", "Please enter the amount");
        numbers(call, "amount");
        if (name(AMOUNT_TYPES, call.get("amount_type")) == null) {
            throw new BankServer.Failure(10333, "Please select the amount type");
        }
    }

    private static String ifcName(BankServer server, BankServer.Call call) {
        return BankServer.string(server.find("ifc_settings", "uid", call.get("ifc_id").trim()), "name");
    }

    private static JsonObject mou(BankServer server, BankServer.Call call) throws BankServer.Failure {
        return find(server, MouRoutes.MOUS, call.get("mou_id").trim(), "No such MOU");
    }

    private static JsonObject contract(BankServer server, BankServer.Call call) throws BankServer.Failure {
        return MouRoutes.contract(server, call.get("mou_contract_id").trim());
    }

    private static JsonObject find(BankServer server, String key, String uid, String missing) throws BankServer.Failure {
        JsonObject record = server.find(key, "uid", uid);
        if (record == null) {
            throw new BankServer.Failure(10300, missing);
        }
        return record;
    }

    /** The contract's records of this kind, oldest first. */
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

    private static void copy(BankServer.Call call, JsonObject record, String[] keys) {
        for (String key : keys) {
            record.addProperty(key, call.get(key).trim());
        }
    }

    private static void require(BankServer.Call call, String key, String msg) throws BankServer.Failure {
        if (call.get(key).trim().isEmpty()) {
            throw new BankServer.Failure(10305, msg);
        }
    }

    /** Each of these, when given, must be a number not below 0. */
    private static void numbers(BankServer.Call call, String... keys) throws BankServer.Failure {
        for (String key : keys) {
            String text = call.get(key).trim();
            try {
                if (!text.isEmpty() && Double.parseDouble(text) < 0) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                throw new BankServer.Failure(10306, "Not a valid number: " + key);
            }
        }
    }

    /** A latitude or longitude, when given, must be a number within the limit. */
    private static void coordinate(String text, double limit) throws BankServer.Failure {
        try {
            if (!text.trim().isEmpty() && Math.abs(Double.parseDouble(text.trim())) > limit) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new BankServer.Failure(10323, "The point is not valid");
        }
    }

    private static String memberName(BankServer server, String uid) {
        JsonObject member = server.find("members", "uid", uid);
        return member == null ? "" : BankServer.string(member, "display_name");
    }

    private static String name(String[][] pairs, String key) {
        for (String[] pair : pairs) {
            if (pair[0].equals(key.trim())) {
                return pair[1];
            }
        }
        return null;
    }

    private static JsonObject wrap(String key, JsonObject value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }
}
