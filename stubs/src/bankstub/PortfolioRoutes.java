package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's calls of the portfolio (pms) clients: members of the officer's portfolio on whom
 * another lender ran a credit bureau (CBC) enquiry. The enquiries are kept under "cbc_alerts"
 * (alert_data_id, alert_id the day's alert report, member_id, enquiry_date, hit_by the lender that
 * enquired, query_status, visit_state 0 until a visit result is added, cbc_visit_id), the members'
 * loans with the bank under "pms_contracts", the lenders a visit can name under "cbc_institutions",
 * the visit categories under "pms_visit_categories" and the visit results under "pms_visits".
 * The daily list gives one row a member (the latest alert, the earlier ones as sub-items), narrowed
 * by login code or name and by the enquiry dates; the detail gives an alert's visit info and the
 * member's contracts; a posted visit result is checked and kept, and marks its alert visited.
 */
final class PortfolioRoutes {

    static final String ALERTS = "cbc_alerts";
    static final String CONTRACTS = "pms_contracts";
    static final String INSTITUTIONS = "cbc_institutions";
    static final String CATEGORIES = "pms_visit_categories";
    static final String VISITS = "pms_visits";

    /** The results a visit may give: 1 stays with the bank, 2 took the other loan, 3 not reached. */
    private static final Set<String> RESULT_STATES = Set.of("1", "2", "3");

    private PortfolioRoutes() {
    }

    static void register(BankServer server) {
        server.tokenRoute("get.cbc.enquiry.member.list.daily.php", call -> clientList(server, call));
        server.tokenRoute("get.cbc.enquiry.member.detail.v1.php", call -> {
            JsonObject alert = ownAlert(server, call, call.get("alert_data_id").trim());
            String memberId = BankServer.string(alert, "member_id");
            JsonObject visitInfo = new JsonObject();
            Set<String> hitBy = new LinkedHashSet<>();
            Set<String> queryStatus = new LinkedHashSet<>();
            for (JsonObject earlier : alertsOf(server, memberId)) {
                if (BankServer.string(earlier, "enquiry_date").compareTo(BankServer.string(alert, "enquiry_date")) <= 0) {
                    hitBy.add(BankServer.string(earlier, "hit_by"));
                    queryStatus.add(BankServer.string(earlier, "query_status"));
                }
            }
            visitInfo.addProperty("hitByAll", String.join(", ", hitBy));
            visitInfo.addProperty("queryStatusAll", String.join(", ", queryStatus));
            visitInfo.addProperty("cbcVisitId", alert.get("cbc_visit_id").getAsInt());
            visitInfo.addProperty("visitState", alert.get("visit_state").getAsInt());
            JsonArray details = new JsonArray();
            for (JsonElement element : server.list(CONTRACTS)) {
                if (memberId.equals(BankServer.string(element.getAsJsonObject(), "member_id"))) {
                    JsonObject detail = element.getAsJsonObject().deepCopy();
                    detail.remove("member_id");
                    details.add(detail);
                }
            }
            JsonObject data = new JsonObject();
            data.add("visitInfo", visitInfo);
            data.add("detailList", details);
            return data;
        });
        server.tokenRoute("get.cbc.institution.list.php", call -> server.list(INSTITUTIONS));
        server.tokenRoute("get.visit.category.list.php", call -> server.list(CATEGORIES));
        server.tokenRoute("get.visit.record.detail.php", call -> {
            JsonObject visit = server.find(VISITS, "uid", call.get("visit_id").trim());
            if (visit == null) {
                throw new BankServer.Failure(10601, "No such visit record");
            }
            JsonObject alert = ownAlert(server, call, BankServer.string(visit, "alert_data_id"));
            JsonObject member = server.find("members", "uid", BankServer.string(alert, "member_id"));
            JsonObject data = visit.deepCopy();
            data.remove("officer_id");
            data.addProperty("display_name", BankServer.string(member, "display_name"));
            data.addProperty("hit_by", BankServer.string(alert, "hit_by"));
            data.addProperty("query_status", BankServer.string(alert, "query_status"));
            JsonObject institution = server.find(INSTITUTIONS, "uid", BankServer.string(visit, "institution_id"));
            data.addProperty("institution_name", institution == null ? "" : BankServer.string(institution, "institution_name"));
            List<String> names = new ArrayList<>();
            for (String id : ids(BankServer.string(visit, "visit_categorys"))) {
                JsonObject category = server.find(CATEGORIES, "uid", id);
                if (category != null) {
                    names.add(BankServer.string(category, "category_name"));
                }
            }
            data.addProperty("category_names", String.join(", ", names));
            return data;
        });
        server.tokenRoute("post.visit.record.php", call -> postVisit(server, call));
    }

    /**
     * One row a member of the officer's portfolio with alerts in the dates and a login code or name
     * holding the keyword; latest alerts first.
     */
    private static Object clientList(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String keyword = call.get("login_code").trim().toLowerCase(Locale.ROOT);
        LocalDate from = date(call.get("start_date"));
        LocalDate end = date(call.get("end_date"));
        Map<String, List<JsonObject>> byMember = new LinkedHashMap<>();
        for (JsonElement element : server.list(ALERTS)) {
            JsonObject alert = element.getAsJsonObject();
            JsonObject member = server.find("members", "uid", BankServer.string(alert, "member_id"));
            if (member == null || !BankServer.string(member, "officer_id").equals(BankServer.string(call.officer, "uid"))) {
                continue;
            }
            if (!keyword.isEmpty()
                    && !BankServer.string(member, "login_code").toLowerCase(Locale.ROOT).contains(keyword)
                    && !BankServer.string(member, "display_name").toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            LocalDate day = LocalDate.parse(BankServer.string(alert, "enquiry_date"));
            if ((from != null && day.isBefore(from)) || (end != null && day.isAfter(end))) {
                continue;
            }
            byMember.computeIfAbsent(BankServer.string(member, "uid"), k -> new ArrayList<>()).add(alert);
        }
        Comparator<JsonObject> latestFirst = Comparator.comparing((JsonObject a) -> BankServer.string(a, "enquiry_date"))
                .thenComparing(a -> BankServer.string(a, "alert_data_id")).reversed();
        List<List<JsonObject>> groups = new ArrayList<>(byMember.values());
        groups.forEach(alerts -> alerts.sort(latestFirst));
        groups.sort((a, b) -> latestFirst.compare(a.get(0), b.get(0)));
        JsonArray rows = new JsonArray();
        for (List<JsonObject> alerts : groups) {
            JsonObject latest = alerts.get(0);
            JsonObject member = server.find("members", "uid", BankServer.string(latest, "member_id"));
            JsonObject row = entry(latest);
            row.addProperty("member_id", BankServer.string(member, "uid"));
            row.addProperty("display_name", BankServer.string(member, "display_name"));
            row.addProperty("login_code", BankServer.string(member, "login_code"));
            row.addProperty("phone_number", BankServer.string(member, "phone_number"));
            JsonArray subItems = new JsonArray();
            for (JsonObject earlier : alerts.subList(1, alerts.size())) {
                subItems.add(entry(earlier));
            }
            row.add("subItems", subItems);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject entry(JsonObject alert) {
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"alert_id", "alert_data_id", "enquiry_date", "hit_by", "query_status"}) {
            entry.addProperty(key, BankServer.string(alert, key));
        }
        entry.addProperty("visit_state", alert.get("visit_state").getAsInt());
        return entry;
    }

    /**
     * Adds a visit result for an alert (no uid) or changes the visit uid, after checking each field.
     */
    private static Object postVisit(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String uid = call.get("uid").trim();
        JsonObject alert = ownAlert(server, call, call.get("alert_data_id").trim());
        if (!BankServer.string(alert, "alert_id").equals(call.get("alert_id").trim())) {
            throw new BankServer.Failure(10602, "The alert does not match its data");
        }
        JsonObject visit;
        if (uid.isEmpty()) {
            if (alert.get("visit_state").getAsInt() != 0) {
                throw new BankServer.Failure(10603, "A visit result was already added for this client");
            }
            visit = new JsonObject();
            visit.addProperty("uid", server.newUid());
        } else {
            visit = server.find(VISITS, "uid", uid);
            if (visit == null || !BankServer.string(visit, "alert_data_id").equals(BankServer.string(alert, "alert_data_id"))) {
                throw new BankServer.Failure(10601, "No such visit record");
            }
        }
        String institutionId = call.get("institution_id").trim();
        if (server.find(INSTITUTIONS, "uid", institutionId) == null) {
            throw new BankServer.Failure(10604, "Please choose the institution");
        }
        String result = call.get("result_state").trim();
        if (!RESULT_STATES.contains(result)) {
            throw new BankServer.Failure(10605, "Please choose the visit result");
        }
        String reason = call.get("client_reason").trim();
        if (reason.isEmpty()) {
            throw new BankServer.Failure(10606, "Please enter the client's reason");
        }
        LocalDate visitDate = date(call.get("visit_date"));
        if (visitDate == null) {
            throw new BankServer.Failure(10607, "Please choose the visit date");
        }
        if (visitDate.isAfter(LocalDate.now()) || visitDate.isBefore(LocalDate.parse(BankServer.string(alert, "enquiry_date")))) {
            throw new BankServer.Failure(10608, "The visit date must be between the enquiry and today");
        }
        List<String> categories = ids(call.get("visit_categorys"));
        if (categories.isEmpty()) {
            throw new BankServer.Failure(10609, "Please choose the categories");
        }
        for (String id : categories) {
            if (server.find(CATEGORIES, "uid", id) == null) {
                throw new BankServer.Failure(10609, "Please choose the categories");
            }
        }
        visit.addProperty("alert_id", BankServer.string(alert, "alert_id"));
        visit.addProperty("alert_data_id", BankServer.string(alert, "alert_data_id"));
        visit.addProperty("institution_id", institutionId);
        visit.addProperty("result_state", result);
        visit.addProperty("client_reason", reason);
        visit.addProperty("remark", call.get("remark").trim());
        visit.addProperty("visit_date", visitDate.toString());
        visit.addProperty("visit_categorys", String.join(",", categories));
        visit.add("visit_images", images(call.get("visit_images")));
        visit.addProperty("officer_id", BankServer.string(call.officer, "uid"));
        visit.addProperty("officer_name", BankServer.string(call.officer, "user_name"));
        visit.addProperty("update_time", BankServer.now());
        if (uid.isEmpty()) {
            server.list(VISITS).add(visit);
            alert.addProperty("visit_state", 1);
            alert.addProperty("cbc_visit_id", Integer.parseInt(BankServer.string(visit, "uid")));
        }
        return null;
    }

    /**
     * The alert of a member in the officer's portfolio.
     */
    private static JsonObject ownAlert(BankServer server, BankServer.Call call, String alertDataId) throws BankServer.Failure {
        JsonObject alert = server.find(ALERTS, "alert_data_id", alertDataId);
        if (alert == null) {
            throw new BankServer.Failure(10600, "No such client alert");
        }
        JsonObject member = server.find("members", "uid", BankServer.string(alert, "member_id"));
        if (member == null || !BankServer.string(member, "officer_id").equals(BankServer.string(call.officer, "uid"))) {
            throw new BankServer.Failure(10600, "No such client alert");
        }
        return alert;
    }

    private static List<JsonObject> alertsOf(BankServer server, String memberId) {
        List<JsonObject> alerts = new ArrayList<>();
        for (JsonElement element : server.list(ALERTS)) {
            if (memberId.equals(BankServer.string(element.getAsJsonObject(), "member_id"))) {
                alerts.add(element.getAsJsonObject());
            }
        }
        return alerts;
    }

    /**
     * The day "yyyy-MM-dd" (a time after it is left out), null for none.
     */
    private static LocalDate date(String text) throws BankServer.Failure {
        String value = text.trim();
        if (value.isEmpty()) {
            return null;
        }
        try {
            return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
        } catch (DateTimeParseException e) {
            throw new BankServer.Failure(10610, "The date is not valid: " + value);
        }
    }

    /**
     * The ids of a comma separated list, without blanks.
     */
    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty() && !ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /**
     * The photos sent: a JSON array of {"image_url", ...} (or of paths), kept as {"image_url",
     * "image_source", "is_lib"}; nothing sent keeps none.
     */
    private static JsonArray images(String text) throws BankServer.Failure {
        JsonArray kept = new JsonArray();
        if (text.trim().isEmpty()) {
            return kept;
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new BankServer.Failure(10611, "The photos are not valid");
        }
        if (!parsed.isJsonArray()) {
            throw new BankServer.Failure(10611, "The photos are not valid");
        }
        for (JsonElement element : parsed.getAsJsonArray()) {
            JsonObject image = new JsonObject();
            if (element.isJsonObject()) {
                JsonObject given = element.getAsJsonObject();
                image.addProperty("image_url", BankServer.string(given, "image_url"));
                image.addProperty("image_source", number(BankServer.string(given, "image_source")));
                image.addProperty("is_lib", number(BankServer.string(given, "is_lib")));
            } else {
                image.addProperty("image_url", element.getAsString());
                image.addProperty("image_source", 0);
                image.addProperty("is_lib", 0);
            }
            if (BankServer.string(image, "image_url").isEmpty()) {
                throw new BankServer.Failure(10611, "The photos are not valid");
            }
            kept.add(image);
        }
        return kept;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
