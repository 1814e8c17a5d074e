/*
 * Registers handlers on a BankServer that keep a member's salary incomes and business researches
 * as JSON records in the server's named lists, found by member_id, industry_id, research_id or
 * uid. Each handler first checks that the member exists, and business calls also check that the
 * industry is that member's, failing with a BankServer.Failure code otherwise. The salary and
 * industry reads sum the parsed salary or business_profit values into a two-decimal total string,
 * and the research detail fills each industry place with the income and expense stored in the
 * chosen research. Saves copy trimmed form fields onto the record and then set the map point,
 * where an empty coordinate gives 0. They then rebuild image_list by dropping the uids in
 * delete_image_ids and appending the new images, each with a fresh uid.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

/**
 * The stand-in's calls of a member's incomes. "income_salaries": salary incomes (uid, member_id,
 * the company, position, salary, service months, relative, address ids and text, map point,
 * image_list), listed with their total. "member_industries": a member's industries (industry_id,
 * industry_name, the captions income_label / expense_label, its places); "income_business_researches":
 * a business of an industry, named by its branch_code (place text, employees, term, amounts, each
 * place's income and expense, relative, map point, image_list). "member_relatives": who may earn
 * an income (uid, member_id, name, relation).
 */
final class IncomeRoutes {

    static final String SALARIES = "income_salaries";
    static final String INDUSTRIES = "member_industries";
    static final String RESEARCHES = "income_business_researches";
    static final String RELATIVES = "member_relatives";

    private static final List<String> SALARY_KEYS = Arrays.asList("company_name", "company_phone", "position",
            "salary", "service_month", "relative_id", "relative_name", "address_detail");
    private static final List<String> RESEARCH_KEYS = Arrays.asList("industry_place_text", "business_employees",
            "business_term", "business_income", "business_expense", "business_profit", "relative_id", "address_detail");

    private IncomeRoutes() {
    }

    static void register(BankServer server) {
        server.route("officer.get.last.member.income.salary.php", call -> {
            JsonArray list = of(server, SALARIES, "member_id", member(server, call));
            double total = 0;
            for (JsonElement e : list) {
                total += Double.parseDouble(BankServer.string(e.getAsJsonObject(), "salary"));
            }
            JsonObject data = new JsonObject();
            data.add("list", list.size() == 0 ? null : list);
            data.addProperty("total_income", String.format("%.2f", total));
            return data;
        });
        server.route("submit.member.income.salary.v2.php", call -> {
            JsonObject salary = new JsonObject();
            salary.addProperty("uid", Long.parseLong(server.newUid()));
            salary.addProperty("member_id", member(server, call));
            salary.addProperty("request_id", call.get("request_id"));
            salary.add("image_list", new JsonArray());
            saveSalary(server, call, salary);
            server.list(SALARIES).add(salary);
            return null;
        });
        server.route("edit.member.income.salary.v2.php", call -> {
            saveSalary(server, call, record(server, SALARIES, "uid", call.get("uid")));
            return null;
        });
        server.route("officer.delete.member.income.salary.php", call -> {
            server.list(SALARIES).remove(record(server, SALARIES, "uid", call.get("uid")));
            return null;
        });
        server.route("officer.get.member.relative.list.php", call -> {
            JsonObject data = new JsonObject();
            data.add("list", of(server, RELATIVES, "member_id", member(server, call)));
            return data;
        });
        server.route("officer.get.member.industry.list.php", call -> {
            String memberId = member(server, call);
            JsonArray industries = new JsonArray();
            double total = 0;
            for (JsonElement e : of(server, INDUSTRIES, "member_id", memberId)) {
                JsonObject industry = e.getAsJsonObject().deepCopy();
                industry.remove("places");
                JsonArray researches = of(server, RESEARCHES, "industry_id", BankServer.string(industry, "industry_id"));
                for (JsonElement r : researches) {
                    total += Double.parseDouble(BankServer.string(r.getAsJsonObject(), "business_profit"));
                }
                industry.add("research_list", researches);
                industries.add(industry);
            }
            JsonObject data = new JsonObject();
            data.add("industry_list", industries);
            data.addProperty("total_profit", String.format("%.2f", total));
            return data;
        });
        server.route("get.member.income.business.research.detail.php", call -> {
            String memberId = member(server, call);
            JsonObject industry = industry(server, call, memberId);
            JsonObject research = "0".equals(call.get("research_id")) ? null
                    : record(server, RESEARCHES, "research_id", call.get("research_id"));
            JsonArray places = new JsonArray();
            for (JsonElement e : industry.getAsJsonArray("places")) {
                JsonObject place = e.getAsJsonObject().deepCopy();
                JsonObject kept = research == null ? null : find(research.getAsJsonArray("places"), "place_id",
                        BankServer.string(place, "place_id"));
                place.addProperty("income", kept == null ? "" : BankServer.string(kept, "income"));
                place.addProperty("expense", kept == null ? "" : BankServer.string(kept, "expense"));
                places.add(place);
            }
            JsonObject info = new JsonObject();
            info.addProperty("industry_id", BankServer.string(industry, "industry_id"));
            info.addProperty("industry_name", BankServer.string(industry, "industry_name"));
            JsonObject label = new JsonObject();
            label.addProperty("income_label", BankServer.string(industry, "income_label"));
            label.addProperty("expense_label", BankServer.string(industry, "expense_label"));
            JsonObject data = new JsonObject();
            data.add("member_industry_info", info);
            data.add("last_research_info", research);
            data.add("relative_list", of(server, RELATIVES, "member_id", memberId));
            data.add("business_place", places);
            data.add("label", label);
            return data;
        });
        server.route("submit.member.income.business.v2.php", call -> {
            String memberId = member(server, call);
            String industryId = BankServer.string(industry(server, call, memberId), "industry_id");
            String id = call.get("research_id");
            JsonObject research;
            if (id.isEmpty() || "0".equals(id)) {
                String name = call.get("branch_code").trim();
                for (JsonElement e : of(server, RESEARCHES, "industry_id", industryId)) {
                    if (name.isEmpty() || name.equals(BankServer.string(e.getAsJsonObject(), "branch_code"))) {
                        throw new BankServer.Failure(10062, "Please give the business a new name");
                    }
                }
                research = new JsonObject();
                research.addProperty("research_id", server.newUid());
                research.addProperty("member_id", memberId);
                research.addProperty("industry_id", industryId);
                research.addProperty("branch_code", name);
                research.add("image_list", new JsonArray());
                server.list(RESEARCHES).add(research);
            } else {
                research = record(server, RESEARCHES, "research_id", id);
            }
            for (String key : RESEARCH_KEYS) {
                research.addProperty(key, call.get(key).trim());
            }
            research.add("places", array(call.get("industry_research_json")));
            research.addProperty("relative_name", relativeName(server, call.get("relative_id")));
            point(call, research);
            images(server, call, research);
            return null;
        });
        server.route("member.income.business.delete.php", call -> {
            JsonObject research = record(server, RESEARCHES, "research_id", call.get("research_id"));
            if (!call.get("industry_id").equals(BankServer.string(research, "industry_id"))) {
                throw new BankServer.Failure(10061, "No such business");
            }
            server.list(RESEARCHES).remove(research);
            return null;
        });
    }

    private static String member(BankServer server, BankServer.Call call) throws BankServer.Failure {
        if (server.find("members", "uid", call.get("member_id")) == null) {
            throw new BankServer.Failure(10040, "No such member");
        }
        return call.get("member_id");
    }

    private static JsonObject industry(BankServer server, BankServer.Call call, String memberId) throws BankServer.Failure {
        JsonObject industry = server.find(INDUSTRIES, "industry_id", call.get("industry_id"));
        if (industry == null || !memberId.equals(BankServer.string(industry, "member_id"))) {
            throw new BankServer.Failure(10060, "No such industry");
        }
        return industry;
    }

    private static JsonObject record(BankServer server, String list, String key, String value) throws BankServer.Failure {
        JsonObject record = server.find(list, key, value);
        if (record == null) {
            throw new BankServer.Failure(10061, "No such income");
        }
        return record;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(BankServer.string(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray of(BankServer server, String list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : server.list(list)) {
            if (value.equals(BankServer.string(e.getAsJsonObject(), key))) {
                found.add(e);
            }
        }
        return found;
    }

    private static String relativeName(BankServer server, String uid) {
        JsonObject relative = server.find(RELATIVES, "uid", uid);
        return relative == null ? "" : BankServer.string(relative, "name");
    }

    /** Sets a salary's fields from the form: company and salary are needed, the address only with all four ids. */
    private static void saveSalary(BankServer server, BankServer.Call call, JsonObject salary) throws BankServer.Failure {
        double amount;
        try {
            amount = Double.parseDouble(call.get("salary").trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (call.get("company_name").trim().isEmpty() || amount <= 0) {
            throw new BankServer.Failure(10063, "Please give the company and a salary above 0");
        }
        for (String key : SALARY_KEYS) {
            salary.addProperty(key, call.get(key).trim());
        }
        salary.addProperty("relative_name", relativeName(server, call.get("relative_id")));
        if (!call.get("id4").isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (String key : new String[]{"house_number", "street", "address_group"}) {
                salary.addProperty(key, call.get(key).trim());
            }
            for (int i = 4; i >= 1; i--) {
                JsonObject area = server.find("addresses", "uid", call.get("id" + i));
                salary.addProperty("id" + i, call.get("id" + i));
                text.append(text.length() > 0 ? ", " : "").append(area == null ? "" : BankServer.string(area, "node_text"));
            }
            String street = call.get("street").trim();
            salary.addProperty("address_text", (street.isEmpty() ? "" : street + ", ") + text);
        }
        point(call, salary);
        images(server, call, salary);
    }

    private static void point(BankServer.Call call, JsonObject record) {
        record.addProperty("coord_x", Double.parseDouble(call.get("coord_x").isEmpty() ? "0" : call.get("coord_x")));
        record.addProperty("coord_y", Double.parseDouble(call.get("coord_y").isEmpty() ? "0" : call.get("coord_y")));
    }

    /** Drops the pictures named in delete_image_ids, then keeps those of image_list. */
    private static void images(BankServer server, BankServer.Call call, JsonObject record) throws BankServer.Failure {
        List<String> deleted = Arrays.asList(call.get("delete_image_ids").split(","));
        JsonArray images = new JsonArray();
        for (JsonElement e : record.getAsJsonArray("image_list")) {
            if (!deleted.contains(BankServer.string(e.getAsJsonObject(), "uid"))) {
                images.add(e);
            }
        }
        for (JsonElement e : array(call.get("image_list"))) {
            JsonObject image = e.getAsJsonObject();
            image.addProperty("uid", server.newUid());
            images.add(image);
        }
        record.add("image_list", images);
    }

    /** A JSON array of the form, URL-encoded once more by the app or not; none gives []. */
    private static JsonArray array(String value) throws BankServer.Failure {
        try {
            String text = value.trim().startsWith("[") ? value.trim() : URLDecoder.decode(value.trim(), "UTF-8");
            return text.isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
        } catch (Exception e) {
            throw new BankServer.Failure(10038, "The list sent cannot be read");
        }
    }
}
