package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in's social surveys and evaluations of members' assets. "asset_social_surveys"
 * holds {uid, asset_id, respondent_name, respondent_type, evaluation, remark}; "asset_evaluations"
 * holds {uid, asset_id, request_id, the six prices, remark, officer_name, create_time}, and an
 * evaluation also sets the asset's prices (its evaluation becomes the valuation). Lists answer
 * newest first, for an asset of one of the officer's members.
 */
final class AssetSurveyRoutes {

    private static final String SURVEYS = "asset_social_surveys";
    private static final String EVALUATIONS = "asset_evaluations";
    private static final String[] SURVEY_FIELDS = {"respondent_name", "respondent_type", "evaluation", "remark"};
    private static final String[] PRICES = {"owner_price", "online_sale_price", "max_allow_pawn", "valuation",
            "force_sale_price", "market_price"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private AssetSurveyRoutes() {
    }

    static void register(BankServer server) {
        server.route("member.asset.social.survey.list.php",
                call -> newestOf(server, SURVEYS, asset(server, call, call.get("asset_id"))));
        server.route("member.asset.social.survey.add.php", call -> {
            String assetId = BankServer.string(asset(server, call, call.get("asset_id")), "uid");
            if (call.get("respondent_name").trim().isEmpty()) {
                throw new BankServer.Failure(10401, "Please enter the respondent");
            }
            JsonObject survey;
            if (call.get("uid").isEmpty()) {
                survey = new JsonObject();
                survey.addProperty("uid", server.newUid());
                survey.addProperty("asset_id", assetId);
                server.list(SURVEYS).add(survey);
            } else {
                survey = survey(server, call);
                if (!assetId.equals(BankServer.string(survey, "asset_id"))) {
                    throw new BankServer.Failure(10402, "No such survey");
                }
            }
            for (String field : SURVEY_FIELDS) {
                survey.addProperty(field, call.get(field).trim());
            }
            return null;
        });
        server.route("member.asset.social.survey.delete.php", call -> {
            server.list(SURVEYS).remove(survey(server, call));
            return null;
        });
        server.route("officer.get.member.asset.evaluate.history.php",
                call -> newestOf(server, EVALUATIONS, asset(server, call, call.get("asset_id"))));
        server.route("officer.submit.member.assets.evaluate.php", call -> {
            JsonObject request = ClientRequestRoutes.request(server, call);
            JsonObject asset = asset(server, call, call.get("id"));
            if (!BankServer.string(asset, "member_id").equals(BankServer.string(request, "member_id"))) {
                throw new BankServer.Failure(10403, "The client has no such asset");
            }
            BigDecimal valuation = price(call, "valuation");
            BigDecimal pawn = price(call, "max_allow_pawn");
            if (valuation == null || valuation.signum() <= 0) {
                throw new BankServer.Failure(10404, "Please enter the valuation");
            }
            if (pawn != null && pawn.compareTo(valuation) > 0) {
                throw new BankServer.Failure(10405, "The most it may secure can't be more than the valuation");
            }
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("uid", server.newUid());
            evaluation.add("asset_id", asset.get("uid"));
            evaluation.addProperty("request_id", call.get("request_id").trim());
            for (String key : PRICES) {
                price(call, key);
                evaluation.addProperty(key, call.get(key).trim());
                asset.addProperty(key, call.get(key).trim());
            }
            asset.addProperty("evaluation", call.get("valuation").trim());
            evaluation.addProperty("remark", call.get("remark").trim());
            evaluation.addProperty("officer_name", BankServer.string(call.officer, "user_name"));
            evaluation.addProperty("create_time", LocalDateTime.now().format(TIME));
            server.list(EVALUATIONS).add(evaluation);
            return null;
        });
    }

    /** A member asset of one of the officer's members, refused otherwise. */
    private static JsonObject asset(BankServer server, BankServer.Call call, String uid) throws BankServer.Failure {
        JsonObject asset = server.find(RequestAssetRoutes.KEY, "uid", uid.trim());
        if (asset == null) {
            throw new BankServer.Failure(10400, "No such asset");
        }
        ClientRequestRoutes.member(server, call, BankServer.string(asset, "member_id"));
        return asset;
    }

    /** The survey named by uid, of an asset of one of the officer's members. */
    private static JsonObject survey(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject survey = server.find(SURVEYS, "uid", call.get("uid"));
        if (survey == null) {
            throw new BankServer.Failure(10402, "No such survey");
        }
        asset(server, call, BankServer.string(survey, "asset_id"));
        return survey;
    }

    /** {"list": the records of the asset, newest first}. */
    private static JsonObject newestOf(BankServer server, String key, JsonObject asset) {
        JsonArray all = server.list(key);
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonElement record = all.get(i);
            if (BankServer.string(asset, "uid").equals(BankServer.string(record.getAsJsonObject(), "asset_id"))) {
                list.add(record);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The price sent under key, null when none; one that is not an amount is refused. */
    private static BigDecimal price(BankServer.Call call, String key) throws BankServer.Failure {
        String text = call.get(key).trim();
        try {
            BigDecimal price = text.isEmpty() ? null : new BigDecimal(text);
            if (price != null && price.signum() < 0) {
                throw new NumberFormatException();
            }
            return price;
        } catch (NumberFormatException e) {
            throw new BankServer.Failure(10406, "Not an amount: " + text);
        }
    }
}
