package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stand-in's calls of a client's activation, custom codes, contract codes and a credit
 * request's interest and fee charges. "member_activations": {member_id, states
 * {check item: state}, images {id_front|id_back|id_handheld: url}}; an item without a state is -1.
 * "custom_code_fields" / "contract_code_fields": the fields (CustomDataBean keys, no value) of a
 * member's custom code and of a contract's; "member_custom_codes" {member_id, values {code_id:
 * value}, operator_name, update_time} and "request_contract_codes" {request_id, contract_sn,
 * values, operator_name, update_time} hold the values. "ifc_settings" {uid, name}: the charge types;
 * "request_ifcs" {uid, request_id, ifc_id, currency, amount, remark, custom_code_info}: the charges.
 */
final class ClientToolRoutes {

    private static final String[] CHECK_ITEMS = {"login_account", "avatar", "id_card", "trading_password", "phone",
            "fingerprint"};

    private ClientToolRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.member.activate.list.state.php", call -> {
            String memberId = member(server, call.get("member_id"));
            JsonObject record = server.find("member_activations", "member_id", memberId);
            JsonObject states = record == null ? new JsonObject() : record.getAsJsonObject("states");
            JsonObject items = new JsonObject();
            for (String item : CHECK_ITEMS) {
                JsonObject state = new JsonObject();
                state.addProperty("uid", memberId + "-" + item);
                state.addProperty("member_id", memberId);
                state.addProperty("check_item", item);
                state.addProperty("state", states.has(item) ? states.get(item).getAsInt() : -1);
                items.add(item, state);
            }
            JsonObject data = new JsonObject();
            data.add("activate_list", items);
            if (record != null && record.has("images")) {
                JsonArray images = new JsonArray();
                for (String key : record.getAsJsonObject("images").keySet()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("image_key", key);
                    image.addProperty("image_url", BankServer.string(record.getAsJsonObject("images"), key));
                    images.add(image);
                }
                JsonObject cert = new JsonObject();
                cert.add("img_list", images);
                data.add("cert_info", cert);
            }
            return data;
        });
        server.route("officer.get.member.custom.code.info.php", call ->
                codes(server, "custom_code_fields", server.find("member_custom_codes", "member_id",
                        member(server, call.get("member_id")))));
        server.route("officer.submit.member.custom.code.php", call -> {
            String memberId = member(server, call.get("member_id"));
            JsonObject record = server.find("member_custom_codes", "member_id", memberId);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("member_id", memberId);
                server.list("member_custom_codes").add(record);
            }
            save(server, call, "custom_code_fields", record, "member_code_info");
            return null;
        });
        server.route("officer.get.member.credit.request.contract.code.list.php", call -> {
            String memberId = member(server, call.get("member_id"));
            JsonArray list = new JsonArray();
            for (JsonElement element : server.list("request_contract_codes")) {
                JsonObject contract = element.getAsJsonObject();
                JsonObject request = server.find("credit_requests", "uid", BankServer.string(contract, "request_id"));
                if (request != null && memberId.equals(BankServer.string(request, "member_id"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("contract_sn", BankServer.string(contract, "contract_sn"));
                    row.addProperty("request_id", BankServer.string(contract, "request_id"));
                    list.add(row);
                }
            }
            return list;
        });
        server.route("officer.get.member.credit.request.contract.code.info.php", call ->
                codes(server, "contract_code_fields", contract(server, call.get("request_id"))));
        server.route("officer.submit.credit.request.contract.code.php", call -> {
            save(server, call, "contract_code_fields", contract(server, call.get("request_id")), "contract_code_info");
            return null;
        });
        server.route("credit.request.ifc.list.php", call -> {
            String requestId = request(server, call.get("request_id"));
            JsonObject types = new JsonObject();
            for (JsonElement type : server.list("ifc_settings")) {
                types.add(BankServer.string(type.getAsJsonObject(), "uid"), type);
            }
            JsonArray fees = new JsonArray();
            for (JsonElement fee : server.list("request_ifcs")) {
                if (requestId.equals(BankServer.string(fee.getAsJsonObject(), "request_id"))) {
                    fees.add(fee);
                }
            }
            JsonObject data = new JsonObject();
            data.add("ifc_list", types);
            data.add("request_fee_list", fees);
            return data;
        });
        server.route("credit.request.add.ifc.php", call -> {
            JsonObject fee = new JsonObject();
            fee.addProperty("uid", server.newUid());
            fee.addProperty("request_id", request(server, call.get("request_id")));
            if (server.find("ifc_settings", "uid", call.get("ifc_id")) == null) {
                throw new BankServer.Failure(10410, "Please choose the type of the charge");
            }
            if (!call.get("currency").matches("USD|KHR")) {
                throw new BankServer.Failure(10411, "The currency must be USD or KHR");
            }
            if (!call.get("amount").matches("\\d+(\\.\\d+)?") || Double.parseDouble(call.get("amount")) <= 0) {
                throw new BankServer.Failure(10412, "The amount must be a number above 0");
            }
            for (String key : new String[]{"ifc_id", "currency", "amount", "remark", "custom_code_info"}) {
                fee.addProperty(key, call.get(key));
            }
            server.list("request_ifcs").add(fee);
            return null;
        });
    }

    /**
     * The fields of fieldsKey with the record's values, and who changed them last.
     */
    private static JsonObject codes(BankServer server, String fieldsKey, JsonObject record) {
        JsonObject values = record != null && record.has("values") ? record.getAsJsonObject("values") : new JsonObject();
        JsonArray fields = new JsonArray();
        for (JsonElement element : server.list(fieldsKey)) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            field.addProperty("code_value", BankServer.string(values, BankServer.string(field, "code_id")));
            fields.add(field);
        }
        JsonObject info = new JsonObject();
        info.addProperty("operator_name", record == null ? null : BankServer.string(record, "operator_name"));
        info.addProperty("update_time", record == null ? null : BankServer.string(record, "update_time"));
        JsonObject data = new JsonObject();
        data.add("contract_data", fields);
        data.add("request_info", info);
        return data;
    }

    /**
     * Keeps the [{code_id, code_value}] of the param as the record's values, once each required
     * field is filled and each number field holds a number.
     */
    private static void save(BankServer server, BankServer.Call call, String fieldsKey, JsonObject record, String param)
            throws BankServer.Failure {
        JsonObject values = new JsonObject();
        for (JsonElement element : JsonParser.parseString(call.get(param)).getAsJsonArray()) {
            JsonObject value = element.getAsJsonObject();
            values.addProperty(BankServer.string(value, "code_id"), BankServer.string(value, "code_value").trim());
        }
        for (JsonElement element : server.list(fieldsKey)) {
            JsonObject field = element.getAsJsonObject();
            String value = BankServer.string(values, BankServer.string(field, "code_id"));
            if (value.isEmpty() && "1".equals(BankServer.string(field, "is_required"))) {
                throw new BankServer.Failure(10401, BankServer.string(field, "code_name") + " must be filled");
            }
            if (!value.isEmpty() && "number".equals(BankServer.string(field, "code_type")) && !value.matches("-?\\d+(\\.\\d+)?")) {
                throw new BankServer.Failure(10402, BankServer.string(field, "code_name") + " must be a number");
            }
        }
        record.add("values", values);
        record.addProperty("operator_name", BankServer.string(call.officer, "user_name"));
        record.addProperty("update_time", BankServer.now());
    }

    private static String member(BankServer server, String memberId) throws BankServer.Failure {
        if (server.find("members", "uid", memberId.trim()) == null) {
            throw new BankServer.Failure(10200, "No such member");
        }
        return memberId.trim();
    }

    private static String request(BankServer server, String requestId) throws BankServer.Failure {
        if (server.find("credit_requests", "uid", requestId.trim()) == null) {
            throw new BankServer.Failure(10300, "No such credit request");
        }
        return requestId.trim();
    }

    private static JsonObject contract(BankServer server, String requestId) throws BankServer.Failure {
        JsonObject contract = server.find("request_contract_codes", "request_id", requestId.trim());
        if (contract == null) {
            throw new BankServer.Failure(10301, "This credit request has no contract");
        }
        return contract;
    }
}
