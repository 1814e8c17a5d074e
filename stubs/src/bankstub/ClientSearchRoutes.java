package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's calls of the client search and the client's detail hub. The search finds a
 * member of "members" by account (login_code or uid) or by phone (country code and number, leading
 * zeros aside), answering a null uid when none matches. The detail is the member's record with its
 * "member_accounts" entry (member_state, credit_balance, member_icon), the counts of its records
 * in the other parts' keys, and its active contracts from "old_loan_contracts".
 */
final class ClientSearchRoutes {

    private ClientSearchRoutes() {
    }

    static void register(BankServer server) {
        // The app sends this one without officer_id and token.
        server.open("officer.search.member.php", call -> {
            JsonObject data = new JsonObject();
            JsonObject member = search(server, call);
            data.addProperty("uid", member == null ? null : BankServer.string(member, "uid"));
            return data;
        });
        server.route("officer.get.member.detail.info.php", call -> {
            String memberId = call.get("member_id").trim();
            JsonObject member = server.find("members", "uid", memberId);
            if (member == null) {
                throw new BankServer.Failure(10200, "No such member");
            }
            JsonObject account = server.find("member_accounts", "member_id", memberId);
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"uid", "login_code", "display_name", "kh_display_name", "phone_number"}) {
                detail.addProperty(key, BankServer.string(member, key));
            }
            detail.addProperty("obj_guid", memberId);
            detail.addProperty("phone_country", BankServer.string(member, "country_code"));
            for (String key : new String[]{"member_state", "credit_balance", "member_icon"}) {
                detail.addProperty(key, account == null ? "" : BankServer.string(account, key));
            }
            detail.addProperty("family_member_count", count(server, "family_members", memberId));
            detail.addProperty("request_count", count(server, "credit_requests", memberId));
            detail.addProperty("asset_count", count(server, "member_assets", memberId));
            detail.addProperty("relative_count", count(server, "member_relatives", memberId));
            JsonObject files = server.find("member_personal_files", "member_id", memberId);
            detail.addProperty("personal_file_count", files == null || !files.has("certs") ? 0 : files.getAsJsonObject("certs").size());
            int contracts = 0;
            for (JsonElement element : server.list("request_contract_codes")) {
                JsonObject request = server.find("credit_requests", "uid", BankServer.string(element.getAsJsonObject(), "request_id"));
                contracts += request != null && memberId.equals(BankServer.string(request, "member_id")) ? 1 : 0;
            }
            detail.addProperty("custom_contract_count", contracts);
            JsonArray active = new JsonArray();
            for (JsonElement element : server.list("old_loan_contracts")) {
                JsonObject loan = element.getAsJsonObject();
                if (memberId.equals(BankServer.string(loan, "member_id")) && "active".equals(BankServer.string(loan, "loan_state"))) {
                    active.add(loan);
                }
            }
            JsonObject data = new JsonObject();
            data.add("member_detail", detail);
            data.add("officer_research_result", null);
            data.add("active_contract_list", active);
            return data;
        });
    }

    /** Type 1: by account; type 2: by phone with its country code. */
    private static JsonObject search(BankServer server, BankServer.Call call) {
        String account = call.get("guid").trim();
        String code = call.get("country_code").trim();
        String phone = digits(call.get("phone_number"));
        for (JsonElement element : server.list("members")) {
            JsonObject member = element.getAsJsonObject();
            boolean match = "2".equals(call.get("type"))
                    ? !phone.isEmpty() && code.equals(BankServer.string(member, "country_code"))
                    && phone.equals(digits(BankServer.string(member, "phone_number")))
                    : !account.isEmpty() && (account.equalsIgnoreCase(BankServer.string(member, "login_code"))
                    || account.equals(BankServer.string(member, "uid")));
            if (match) {
                return member;
            }
        }
        return null;
    }

    /** The number without anything but digits and without leading zeros. */
    private static String digits(String phone) {
        return phone.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    private static int count(BankServer server, String key, String memberId) {
        int count = 0;
        for (JsonElement element : server.list(key)) {
            count += memberId.equals(BankServer.string(element.getAsJsonObject(), "member_id")) ? 1 : 0;
        }
        return count;
    }
}
