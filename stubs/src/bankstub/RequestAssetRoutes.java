package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The stand-in's assets of members and of their credit requests. "member_assets" holds
 * the members' assets for every part that lists them: uid, member_id, asset_type (a value of the
 * system data's asset_type), asset_name, asset_sn, asset_cert_type, size, evaluation, the address
 * (id1 to id4, address_group, street, house_no), coord_x, coord_y and, once surveyed,
 * owner_price, online_sale_price, max_allow_pawn, valuation, force_sale_price, market_price,
 * rental, research_image_list and request_image_list. A request (ClientRequestRoutes) keeps copies
 * of its chosen member assets in mortgage_asset_list, the assets added for it (each also made a
 * member asset) in asset_list, and its pictures in image_list.
 */
final class RequestAssetRoutes {

    static final String KEY = "member_assets";
    private static final String[] MORTGAGE = {"uid", "asset_type", "asset_name", "asset_sn", "evaluation"};
    private static final String[] FIELDS = {"uid", "asset_type", "asset_name", "asset_sn", "asset_cert_type", "size",
            "evaluation", "id1", "id2", "id3", "id4", "address_group", "street", "house_no", "coord_x", "coord_y"};

    private RequestAssetRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.member.asset.list.v3.php", call -> {
            JsonObject data = new JsonObject();
            data.add("list", assets(server, call, call.get("member_id"), call.get("search_text")));
            return data;
        });
        server.route("get.member.assets.page.list.php", call -> {
            JsonArray assets = assets(server, call, call.get("member_id"), call.get("search_text"));
            JsonArray groups = new JsonArray();
            for (JsonElement type : types(server, "asset_type")) {
                JsonObject group = new JsonObject();
                group.add("asset_type", type.getAsJsonObject().get("value"));
                group.add("type_name", type.getAsJsonObject().get("name"));
                group.addProperty("type_icon", "");
                AssetRoutes.form(server, group);
                group.add("member_asset_list", ofType(assets, type));
                groups.add(group);
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", assets.size());
            page.addProperty("pageTotal", 1);
            page.addProperty("pageNumber", 1);
            page.addProperty("pageSize", assets.size());
            JsonObject data = new JsonObject();
            data.add("list", page);
            data.add("asset_page_data", groups);
            return data;
        });
        server.route("get.credit.request.mortgage.asset.php", call -> {
            JsonArray mortgaged = array(ClientRequestRoutes.request(server, call), "mortgage_asset_list");
            JsonArray groups = new JsonArray();
            for (JsonElement type : types(server, "asset_type")) {
                JsonArray list = ofType(mortgaged, type);
                if (list.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.add("asset_type", type.getAsJsonObject().get("value"));
                    group.add("asset_type_name", type.getAsJsonObject().get("name"));
                    group.add("list", list);
                    groups.add(group);
                }
            }
            JsonObject data = new JsonObject();
            data.add("type_list", groups);
            return data;
        });
        server.route("edit.credit.request.mortgage.asset.php", call -> {
            JsonObject request = ClientRequestRoutes.request(server, call);
            JsonArray chosen = new JsonArray();
            for (String id : call.get("mortgage_asset_list").split(",")) {
                if (!id.trim().isEmpty()) {
                    chosen.add(copy(asset(server, request, id.trim()), MORTGAGE));
                }
            }
            request.add("mortgage_asset_list", chosen);
            return null;
        });
        server.route("member.credit.request.add.asset.or.image.php", call -> {
            JsonObject request = ClientRequestRoutes.request(server, call);
            JsonArray assets = json(call.get("asset_list"));
            JsonArray images = json(call.get("image_list"));
            for (JsonElement sent : assets) {
                JsonObject asset = sent.getAsJsonObject();
                if (BankServer.string(asset, "asset_name").trim().isEmpty() || BankServer.string(asset, "asset_type").isEmpty()) {
                    throw new BankServer.Failure(10311, "Please enter the asset's name and type");
                }
            }
            for (JsonElement sent : images) {
                String path = BankServer.string(sent.getAsJsonObject(), "image_url");
                if (path.isEmpty() || server.find("pictures", "path", path) == null) {
                    throw new BankServer.Failure(10044, "A picture has not been uploaded: " + path);
                }
            }
            for (JsonElement sent : assets) {
                JsonObject asset = copy(sent.getAsJsonObject(), FIELDS);
                asset.addProperty("uid", server.newUid());
                asset.addProperty("member_id", BankServer.string(request, "member_id"));
                server.list(KEY).add(asset);
                array(request, "asset_list").add(copy(asset, FIELDS));
            }
            for (JsonElement sent : images) {
                JsonObject image = new JsonObject();
                image.addProperty("uid", server.newUid());
                image.add("image_url", sent.getAsJsonObject().get("image_url"));
                array(request, "image_list").add(image);
            }
            return null;
        });
        server.route("member.credit.request.delete.asset.php", call -> {
            JsonObject request = ClientRequestRoutes.request(server, call);
            if (!remove(array(request, "asset_list"), call.get("uid"))) {
                throw new BankServer.Failure(10312, "The request has no such asset");
            }
            remove(array(request, "mortgage_asset_list"), call.get("uid"));
            return null;
        });
        server.route("get.credit.request.asset.research.data.php", call -> {
            JsonObject detail = asset(server, ClientRequestRoutes.request(server, call), call.get("asset_id")).deepCopy();
            if (BankServer.string(detail, "valuation").isEmpty()) {
                detail.add("valuation", detail.get("evaluation"));
            }
            return detail;
        });
    }

    /** The assets of one of the officer's members whose name or serial number holds the text. */
    private static JsonArray assets(BankServer server, BankServer.Call call, String memberId, String text)
            throws BankServer.Failure {
        String member = BankServer.string(ClientRequestRoutes.member(server, call, memberId), "uid");
        String search = text.trim().toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement element : server.list(KEY)) {
            JsonObject asset = element.getAsJsonObject();
            if (member.equals(BankServer.string(asset, "member_id"))
                    && (BankServer.string(asset, "asset_name") + " " + BankServer.string(asset, "asset_sn")).toLowerCase().contains(search)) {
                found.add(asset);
            }
        }
        return found;
    }

    /** A member asset of the request's member, refused otherwise. */
    private static JsonObject asset(BankServer server, JsonObject request, String uid) throws BankServer.Failure {
        JsonObject asset = server.find(KEY, "uid", uid);
        if (asset == null || !BankServer.string(asset, "member_id").equals(BankServer.string(request, "member_id"))) {
            throw new BankServer.Failure(10310, "The client has no such asset");
        }
        return asset;
    }

    /** The system data's choices ({name, value}) of a list (asset_type, asset_cert_type), as the app's system data call answers them. */
    static JsonArray types(BankServer server, String list) {
        try {
            java.lang.reflect.Field db = BankServer.class.getDeclaredField("db");
            db.setAccessible(true);
            return ((JsonObject) db.get(server)).getAsJsonObject("system_config").getAsJsonArray(list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray ofType(JsonArray assets, JsonElement type) {
        String value = BankServer.string(type.getAsJsonObject(), "value");
        JsonArray found = new JsonArray();
        for (JsonElement asset : assets) {
            if (value.equals(BankServer.string(asset.getAsJsonObject(), "asset_type"))) {
                found.add(asset);
            }
        }
        return found;
    }

    private static JsonObject copy(JsonObject from, String[] keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.addProperty(key, BankServer.string(from, key));
        }
        return to;
    }

    /** The record's list under key, made empty when it has none. */
    private static JsonArray array(JsonObject record, String key) {
        if (!(record.get(key) instanceof JsonArray)) {
            record.add(key, new JsonArray());
        }
        return record.getAsJsonArray(key);
    }

    private static boolean remove(JsonArray list, String uid) {
        for (int i = 0; i < list.size(); i++) {
            if (uid.equals(BankServer.string(list.get(i).getAsJsonObject(), "uid"))) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A list the app sends as JSON, URL-encoded once more than the form. */
    private static JsonArray json(String value) throws BankServer.Failure {
        String text = value.trim();
        try {
            if (!text.startsWith("[")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            JsonElement parsed = JsonParser.parseString(text.isEmpty() ? "[]" : text);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10313, "The list cannot be read");
        }
    }
}
