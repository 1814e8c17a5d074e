package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in's adding and changing of credit requests, over ClientRequestRoutes'
 * records: a member's loan products ("loan_products"), slave products ("loan_slave_products") and
 * old loans ("old_loan_contracts": uid, member_id, contract_sn, loan_state), and the edit call, which
 * adds a request when its uid is empty (refused while the member has a pending one) and otherwise
 * changes a pending one not submitted to audit. A request keeps the posted fields, its
 * slave_category_list, selected_old_loan_list (the repaid loans), business_list and fee_list, with
 * creator_name, operator_name and update_time; an amount of 0 or none in both currencies is refused.
 */
final class ClientRequestFormRoutes {

    static final String SLAVES = "loan_slave_products";
    static final String OLD_LOANS = "old_loan_contracts";
    private static final String[] FIELDS = {"purpose_type", "purpose_type_id", "sub_purpose_type_id", "income_source_id",
            "sub_income_source_id", "is_repay_old_loan", "loan_cycle_type", "is_slave", "member_category_id",
            "credit_usd", "credit_khr", "credit_terms", "interest_rate", "purpose", "request_location",
            "total_income", "total_expense"};

    private ClientRequestFormRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.member.loan.category.list.php", call -> {
            String member = BankServer.string(ClientRequestRoutes.member(server, call, call.get("member_id")), "uid");
            JsonArray active = loans(server, member, "active", "");
            JsonObject data = new JsonObject();
            data.add("list", server.list(ClientRequestRoutes.PRODUCTS));
            data.add("slave_list", server.list(SLAVES));
            data.addProperty("active_contract_num", active.size());
            data.add("active_contract_list", active);
            JsonObject offered = null;
            for (JsonElement element : server.list(ClientRequestRoutes.KEY)) {
                JsonObject request = element.getAsJsonObject();
                if (member.equals(BankServer.string(request, "member_id")) && "1".equals(BankServer.string(request, "state"))
                        && (offered == null || BankServer.string(request, "create_time").compareTo(BankServer.string(offered, "create_time")) > 0)) {
                    offered = request;
                }
            }
            data.add("detail_info", offered == null ? null : pick(offered, "credit_usd", "credit_khr"));
            return data;
        });
        server.route("get.member.add.request.old.loan.page.data.php", call -> {
            String member = BankServer.string(ClientRequestRoutes.member(server, call, call.get("member_id")), "uid");
            JsonArray found = loans(server, member, call.get("loan_state"), call.get("contract_sn"));
            int size = Math.max(1, number(call.get("page_size"), 10));
            int pages = Math.max(1, (found.size() + size - 1) / size);
            int page = Math.min(Math.max(1, number(call.get("page_number"), 1)), pages);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                list.add(found.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            data.addProperty("total", found.size());
            data.addProperty("pageTotal", pages);
            data.addProperty("pageNumber", page);
            return data;
        });
        server.route("officer.edit.member.credit.request.php", call -> save(server, call));
    }

    private static Object save(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        String officer = BankServer.string(call.officer, "user_name");
        boolean adding = call.get("uid").trim().isEmpty();
        JsonObject request;
        if (adding) {
            String member = BankServer.string(ClientRequestRoutes.member(server, call, call.get("member_id")), "uid");
            for (JsonElement element : server.list(ClientRequestRoutes.KEY)) {
                if (member.equals(BankServer.string(element.getAsJsonObject(), "member_id"))
                        && "0".equals(BankServer.string(element.getAsJsonObject(), "state"))) {
                    throw new BankServer.Failure(10310, "The client already has a pending credit request");
                }
            }
            request = new JsonObject();
            request.addProperty("uid", server.newUid());
            request.addProperty("member_id", member);
            request.addProperty("state", "0");
            request.addProperty("is_submit_audit", 0);
            request.addProperty("is_quick", 0);
            request.addProperty("create_time", now);
            request.addProperty("creator_name", officer);
            for (String list : new String[]{"relative_ids", "mortgage_asset_list", "asset_list", "image_list"}) {
                request.add(list, new JsonArray());
            }
        } else {
            call.params.put("request_id", call.get("uid"));
            request = ClientRequestRoutes.request(server, call);
            if (!"0".equals(BankServer.string(request, "state")) || "1".equals(BankServer.string(request, "is_submit_audit"))) {
                throw new BankServer.Failure(10311, "Only a pending request not submitted to audit can be changed");
            }
        }
        if (amount(call.get("credit_usd")) <= 0 && amount(call.get("credit_khr")) <= 0) {
            throw new BankServer.Failure(10312, "Please enter the credit amount");
        }
        JsonObject product = server.find(ClientRequestRoutes.PRODUCTS, "member_category_id", call.get("member_category_id"));
        if (product == null) {
            throw new BankServer.Failure(10302, "Please choose a loan product");
        }
        for (String field : FIELDS) {
            if (call.params.containsKey(field)) {
                request.addProperty(field, call.get(field).trim());
            }
        }
        request.add("category_name", product.get("category_name"));
        if (BankServer.string(request, "interest_rate").isEmpty()) {
            request.add("interest_rate", product.get("interest_rate"));
        }
        if (BankServer.string(request, "request_remark").isEmpty()) {
            request.addProperty("request_remark", call.get("purpose").trim());
        }
        if (call.params.containsKey("request_coord_x")) {
            request.addProperty("request_coord_x", amount(call.get("request_coord_x")));
            request.addProperty("request_coord_y", amount(call.get("request_coord_y")));
        }
        JsonArray slaves = new JsonArray();
        if ("1".equals(call.get("is_slave"))) {
            for (JsonElement element : json(call, "slave_category_list")) {
                JsonObject slave = element.getAsJsonObject();
                JsonObject known = server.find(SLAVES, "member_category_id", BankServer.string(slave, "member_category_id"));
                if (known != null) {
                    slave.add("category_name", known.get("category_name"));
                    slaves.add(slave);
                }
            }
        }
        request.add("slave_category_list", slaves);
        JsonArray repaid = new JsonArray();
        for (String uid : call.get("repay_contract_id").split(",")) {
            JsonObject loan = server.find(OLD_LOANS, "uid", uid.trim());
            if ("1".equals(call.get("is_repay_old_loan")) && loan != null
                    && BankServer.string(loan, "member_id").equals(BankServer.string(request, "member_id"))) {
                repaid.add(loan);
            }
        }
        request.add("selected_old_loan_list", repaid);
        request.addProperty("repay_contract_id", call.get("repay_contract_id"));
        request.add("business_list", json(call, "business_list"));
        if (call.params.containsKey("fee_list")) {
            request.add("fee_list", json(call, "fee_list"));
        }
        request.addProperty("operator_name", officer);
        request.addProperty("update_time", now);
        if (adding) {
            server.list(ClientRequestRoutes.KEY).add(request);
        }
        return null;
    }

    /** A member's old loans of a state ("all": any) whose contract number holds the text. */
    private static JsonArray loans(BankServer server, String member, String state, String contractSn) {
        JsonArray found = new JsonArray();
        for (JsonElement element : server.list(OLD_LOANS)) {
            JsonObject loan = element.getAsJsonObject();
            if (member.equals(BankServer.string(loan, "member_id"))
                    && ("all".equals(state) || BankServer.string(loan, "loan_state").equals(state.isEmpty() ? "active" : state))
                    && BankServer.string(loan, "contract_sn").toLowerCase().contains(contractSn.trim().toLowerCase())) {
                found.add(loan);
            }
        }
        return found;
    }

    /** A JSON list the app posts URL-encoded once more than the form; empty when missing. */
    private static JsonArray json(BankServer.Call call, String name) throws BankServer.Failure {
        try {
            String text = URLDecoder.decode(call.get(name), "UTF-8");
            return text.isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10313, "The " + name + " is not valid");
        }
    }

    private static JsonObject pick(JsonObject record, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, record.get(key));
        }
        return picked;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
