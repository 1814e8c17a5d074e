package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The stand-in's social surveys of credit requests, kept under "member_social_surveys" (uid,
 * member_id, request_id and the SurveyBean fields; country_code without its "+"). The list answers
 * one request of one of the officer's members, newest first; add checks the respondent, the
 * respondent type and the phone, then keeps the survey.
 */
final class SocialSurveyRoutes {

    static final String KEY = "member_social_surveys";
    private static final String[] FIELDS = {"respondent_name", "respondent_type", "country_code", "phone_number",
            "evaluation", "remark", "client_attitude"};

    private SocialSurveyRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.member.social.survey.list.php", call -> {
            String member = member(server, call);
            JsonArray all = server.list(KEY);
            JsonArray list = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject survey = all.get(i).getAsJsonObject();
                if (member.equals(BankServer.string(survey, "member_id"))
                        && call.get("request_id").equals(BankServer.string(survey, "request_id"))) {
                    list.add(survey);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.route("member.social.survey.add.php", call -> {
            JsonObject survey = new JsonObject();
            survey.addProperty("uid", server.newUid());
            survey.addProperty("member_id", member(server, call));
            survey.addProperty("request_id", call.get("request_id"));
            for (String field : FIELDS) {
                survey.addProperty(field, call.get(field).trim());
            }
            survey.addProperty("country_code", call.get("country_code").trim().replaceFirst("^\\+", ""));
            if (BankServer.string(survey, "respondent_name").isEmpty() || call.get("request_id").isEmpty()) {
                throw new BankServer.Failure(10201, "Please enter the respondent");
            }
            if (BankServer.string(survey, "respondent_type").isEmpty()) {
                throw new BankServer.Failure(10202, "Please choose the respondent type");
            }
            if (!BankServer.string(survey, "phone_number").matches("\\d{6,12}|")
                    || !BankServer.string(survey, "country_code").matches("\\d{1,4}")) {
                throw new BankServer.Failure(10203, "The phone number is not valid");
            }
            server.list(KEY).add(survey);
            return null;
        });
    }

    /** The member_id of one of the officer's members, refused otherwise. */
    private static String member(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject member = server.find("members", "uid", call.get("member_id"));
        if (member == null || !BankServer.string(call.officer, "uid").equals(BankServer.string(member, "officer_id"))) {
            throw new BankServer.Failure(10200, "No such client");
        }
        return call.get("member_id");
    }
}
