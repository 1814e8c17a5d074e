package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's credit requests (list, setting info, detail, default fees, submit to audit).
 * To the other route classes (ClientRequestFormRoutes: add/edit, RequestAssetRoutes: assets and
 * pictures, GuarantorRoutes: guarantors): a request is a record of
 * "credit_requests" with uid, member_id, state ("0" pending, "1" approved, "2" rejected: the system
 * data's client_request_state), is_submit_audit (0/1), is_quick (0/1), request_remark, create_time
 * ("yyyy-MM-dd HH:mm"), the keys ClientRequestV2 posts and reads (member_category_id, category_name,
 * credit_usd, credit_khr, credit_terms, interest_rate, purpose, purpose_type...), relative_ids (the
 * member_relatives uids of its guarantors), mortgage_asset_list ([{uid, asset_type, asset_name,
 * asset_sn, evaluation}]), asset_list (AssetsAddRequset objects), image_list ([{uid, image_url}]) and
 * fee_list (the JSON of CreditFeeBean.listOf(the fee.default answer, khr) with the officer's
 * new_value: key as the fee's key in "loan_products", "_khr" added for KHR terms; the detail's
 * suggested product shows the new values). A member may add a request while none of his is
 * pending (101 has 6001 pending, 102 none). "loan_products" hold the products' USD fee terms; the KHR terms are the same rates with
 * fixed fees (type 1) times KHR_PER_USD. A new request is pending, not submitted, created now.
 */
final class ClientRequestRoutes {

    static final String KEY = "credit_requests";
    static final String PRODUCTS = "loan_products";
    static final int KHR_PER_USD = 4000;

    private ClientRequestRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.member.credit.request.page.list.php", call -> {
            member(server, call, call.get("member_id"));
            String search = call.get("request_remark").trim().toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            boolean canAdd = true;
            for (JsonObject request : requests(server, call.get("member_id"))) {
                canAdd &= !"0".equals(BankServer.string(request, "state"));
                if ((call.get("state").isEmpty() || call.get("state").equals(BankServer.string(request, "state")))
                        && BankServer.string(request, "request_remark").toLowerCase().contains(search)
                        && (!"1".equals(call.get("is_only_quick")) || "1".equals(BankServer.string(request, "is_quick")))) {
                    found.add(request);
                }
            }
            int size = Math.max(1, number(call.get("page_size"), 20));
            int pages = Math.max(1, (found.size() + size - 1) / size);
            int page = Math.min(Math.max(1, number(call.get("page_number"), 1)), pages);
            JsonArray data = new JsonArray();
            found.subList((page - 1) * size, Math.min(found.size(), page * size)).forEach(data::add);
            JsonObject answer = new JsonObject();
            answer.addProperty("is_can_add_new_request", canAdd ? 1 : 0);
            answer.addProperty("total", found.size());
            answer.addProperty("pageNumber", page);
            answer.addProperty("pageTotal", pages);
            answer.add("data", data);
            return answer;
        });
        server.route("get.member.credit.request.setting.info.php", call -> {
            JsonObject member = member(server, call, call.get("member_id"));
            List<JsonObject> requests = requests(server, call.get("member_id"));
            JsonObject request = call.get("request_id").isEmpty() ? (requests.isEmpty() ? null : requests.get(0))
                    : request(server, call);
            boolean pending = request != null && "0".equals(BankServer.string(request, "state"));
            boolean submitted = pending && "1".equals(BankServer.string(request, "is_submit_audit"));
            JsonObject answer = new JsonObject();
            answer.add("last_request", request);
            answer.addProperty("is_advance_show_menu", pending ? 1 : 0);
            answer.addProperty("is_show_other_menu", request != null && !"2".equals(BankServer.string(request, "state")) ? 1 : 0);
            answer.addProperty("is_show_suggest_menu", pending && !submitted ? 1 : 0);
            answer.addProperty("is_show_to_approver_menu", submitted ? 1 : 0);
            answer.addProperty("is_lock_for_co_edit_request", pending && !submitted ? 0 : 1);
            answer.addProperty("show_remark", submitted ? "Submitted to audit, waiting for the approver"
                    : pending ? "Draft: complete it, then submit it to audit" : "");
            JsonObject client = new JsonObject();
            client.add("uid", member.get("uid"));
            client.addProperty("login_code", BankServer.string(member, "login_code"));
            client.addProperty("display_name", BankServer.string(member, "display_name"));
            client.addProperty("kh_display_name", BankServer.string(member, "kh_display_name"));
            client.addProperty("phone_country", BankServer.string(member, "country_code"));
            client.addProperty("phone_number", BankServer.string(member, "phone_number"));
            client.addProperty("member_state", BankServer.string(member, "member_state").isEmpty() ? "Active"
                    : BankServer.string(member, "member_state"));
            answer.add("client_info", client);
            return answer;
        });
        server.route("get.member.credit.request.detail.v2.php", call -> {
            JsonObject request = request(server, call);
            JsonObject detail = request.deepCopy();
            JsonArray relatives = new JsonArray();
            for (JsonElement id : array(request, "relative_ids")) {
                JsonObject relative = server.find("member_relatives", "uid", id.getAsString());
                if (relative != null) {
                    JsonObject guarantor = relative.deepCopy();
                    guarantor.add("relative_id", relative.get("uid"));
                    guarantor.addProperty("request_id", BankServer.string(request, "uid"));
                    if (BankServer.string(guarantor, "relation_name").isEmpty()) {
                        guarantor.addProperty("relation_name", BankServer.string(relative, "relation"));
                    }
                    relatives.add(guarantor);
                }
            }
            detail.add("relative_list", relatives);
            JsonObject suggest = new JsonObject();
            JsonObject product = server.find(PRODUCTS, "member_category_id", BankServer.string(request, "member_category_id"));
            JsonArray products = new JsonArray();
            if (product != null) {
                JsonObject fees = fees(product);
                for (JsonElement fee : array(request, "fee_list")) {
                    String value = BankServer.string(fee.getAsJsonObject(), "new_value").trim();
                    if (!value.isEmpty() && fees.has(BankServer.string(fee.getAsJsonObject(), "key"))) {
                        fees.addProperty(BankServer.string(fee.getAsJsonObject(), "key"), value);
                    }
                }
                products.add(fees);
            }
            suggest.add("suggest_product", products);
            detail.add("suggest", suggest);
            JsonObject answer = new JsonObject();
            answer.add("detail_info", detail);
            answer.add("category_list", new JsonArray());
            answer.add("slave_list", new JsonArray());
            for (JsonElement each : server.list(PRODUCTS)) {
                boolean slave = "1".equals(BankServer.string(each.getAsJsonObject(), "is_slave"));
                answer.getAsJsonArray(slave ? "slave_list" : "category_list").add(each);
            }
            return answer;
        });
        server.route("get.member.credit.request.fee.default.php", call -> {
            member(server, call, call.get("member_id"));
            JsonObject product = server.find(PRODUCTS, "member_category_id", call.get("member_category_id"));
            if (product == null) {
                throw new BankServer.Failure(10302, "Please choose a loan product");
            }
            return fees(product);
        });
        server.route("member.credit.request.submit.to.audit.php", call -> audit(server, call, true));
        server.route("member.credit.request.cancel.submit.to.audit.php", call -> audit(server, call, false));
    }

    /** Marks a pending request submitted to audit, or takes it back; refuses one already so or not pending. */
    private static Object audit(BankServer server, BankServer.Call call, boolean submit) throws BankServer.Failure {
        JsonObject request = request(server, call);
        if (!"0".equals(BankServer.string(request, "state"))) {
            throw new BankServer.Failure(10304, "Only a pending request can be submitted to audit");
        }
        if ("1".equals(BankServer.string(request, "is_submit_audit")) == submit) {
            throw new BankServer.Failure(10305, submit ? "The request is already submitted to audit"
                    : "The request is not submitted to audit");
        }
        request.addProperty("is_submit_audit", submit ? 1 : 0);
        return null;
    }

    /** A product's fee terms in USD and KHR (the ClientSuggestProductBean and CreditDefaultFeeBean keys). */
    static JsonObject fees(JsonObject product) {
        JsonObject fees = new JsonObject();
        for (String key : product.keySet()) {
            if (key.contains("fee") || key.startsWith("interest_rate")) {
                fees.add(key, product.get(key));
                boolean fixed = key.endsWith("_fee") && "1".equals(BankServer.string(product, key + "_type"));
                fees.add(key + "_khr", fixed ? new JsonPrimitive(String.valueOf(
                        Math.round(Double.parseDouble(BankServer.string(product, key)) * KHR_PER_USD))) : product.get(key));
            }
        }
        return fees;
    }

    /** The member's requests, newest first; the member must be the officer's. */
    private static List<JsonObject> requests(BankServer server, String memberId) {
        List<JsonObject> requests = new ArrayList<>();
        for (JsonElement element : server.list(KEY)) {
            if (memberId.equals(BankServer.string(element.getAsJsonObject(), "member_id"))) {
                requests.add(element.getAsJsonObject());
            }
        }
        requests.sort(Comparator.comparing((JsonObject request) -> BankServer.string(request, "create_time")).reversed());
        return requests;
    }

    /** The request request_id of one of the officer's members. */
    static JsonObject request(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject request = server.find(KEY, "uid", call.get("request_id").trim());
        if (request == null) {
            throw new BankServer.Failure(10301, "No such credit request");
        }
        member(server, call, BankServer.string(request, "member_id"));
        return request;
    }

    /** One of the officer's members, refused otherwise. */
    static JsonObject member(BankServer server, BankServer.Call call, String memberId) throws BankServer.Failure {
        JsonObject member = server.find("members", "uid", memberId.trim());
        if (member == null || !BankServer.string(call.officer, "uid").equals(BankServer.string(member, "officer_id"))) {
            throw new BankServer.Failure(10300, "No such client");
        }
        return member;
    }

    private static JsonArray array(JsonObject record, String key) {
        return record.get(key) instanceof JsonArray ? record.getAsJsonArray(key) : new JsonArray();
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
