/*
 * Keeps asset records in RequestAssetRoutes' member_assets list, shaping each by the asset_forms
 * entry of its type, or by the form whose asset_type is empty when the type has none. Submitting
 * checks the member through ClientRequestRoutes and copies each input field's value under its
 * field name, refusing an empty or "[]" value where the field is required. It matches each image
 * slot of the form to the sent image whose image_key equals the slot's field_name, and a non-empty
 * URL must already be in "pictures". The detail route copies the asset and adds names for its type
 * codes from RequestAssetRoutes.types, a mortgage state found by scanning the credit requests'
 * mortgage_asset_list, an address built from the address tree when none was stored, and the form's
 * fields and pictures with their values. The survey route stores asset_research_json as given, but
 * only when it parses as a JSON object.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;

/**
 * The stand-in's asset files of members: adding an asset by its type's form, an asset's
 * detail and its research answers. "asset_forms" holds each asset type's form (asset_type "" for
 * the types without one of their own): is_need_address, is_need_map, input_field_list,
 * upload_image_list and the survey's fields ("survey": [{key, name}]). An added asset joins
 * RequestAssetRoutes' "member_assets" with its field values under the field names, its address,
 * map point, pictures (image_list of {field_name, image_url}) and, once researched, research_text.
 */
final class AssetRoutes {

    private static final String FORMS = "asset_forms";
    private static final String[] KEPT = {"id1", "id2", "id3", "id4", "address_group", "street", "house_no", "coord_x", "coord_y"};

    private AssetRoutes() {
    }

    static void register(BankServer server) {
        server.route("submit.member.asset.cert.v2.php", call -> {
            String member = BankServer.string(ClientRequestRoutes.member(server, call, call.get("member_id")), "uid");
            JsonObject form = form(server, call.get("type"));
            JsonObject asset = new JsonObject();
            asset.addProperty("uid", server.newUid());
            asset.addProperty("member_id", member);
            asset.addProperty("asset_type", call.get("type"));
            for (JsonElement element : form.getAsJsonArray("input_field_list")) {
                JsonObject field = element.getAsJsonObject();
                String value = call.get(BankServer.string(field, "field_name")).trim();
                if (required(field) && (value.isEmpty() || value.equals("[]"))) {
                    throw new BankServer.Failure(10321, "Please fill in " + BankServer.string(field, "field_label"));
                }
                asset.addProperty(BankServer.string(field, "field_name"), value);
            }
            JsonArray images = new JsonArray();
            JsonArray sent = sentImages(call.get("image_list"));
            for (JsonElement element : form.getAsJsonArray("upload_image_list")) {
                JsonObject slot = element.getAsJsonObject();
                String url = "";
                for (JsonElement image : sent) {
                    if (BankServer.string(slot, "field_name").equals(BankServer.string(image.getAsJsonObject(), "image_key"))) {
                        url = BankServer.string(image.getAsJsonObject(), "image_url");
                    }
                }
                if (!url.isEmpty() && server.find("pictures", "path", url) == null) {
                    throw new BankServer.Failure(10044, "A picture has not been uploaded: " + url);
                }
                if (url.isEmpty() && required(slot)) {
                    throw new BankServer.Failure(10322, "Please add the picture " + BankServer.string(slot, "filed_label"));
                }
                JsonObject image = new JsonObject();
                image.add("field_name", slot.get("field_name"));
                image.addProperty("image_url", url);
                images.add(image);
            }
            if ("1".equals(BankServer.string(form, "is_need_address")) && call.get("id4").isEmpty()) {
                throw new BankServer.Failure(10323, "Please choose the asset's address");
            }
            for (String key : KEPT) {
                asset.addProperty(key, call.get(key));
            }
            asset.addProperty("address", call.get("address_detail"));
            asset.add("image_list", images);
            server.list(RequestAssetRoutes.KEY).add(asset);
            return null;
        });
        server.route("officer.get.member.asset.detail.info.php", call -> detail(server, asset(server, call)));
        server.route("member.asset.add.survey.info.php", call -> {
            JsonObject asset = asset(server, call);
            String research = call.get("asset_research_json").trim();
            try {
                JsonParser.parseString(research).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new BankServer.Failure(10324, "The research cannot be read");
            }
            asset.addProperty("research_text", research);
            return null;
        });
    }

    /**
     * Adds the form of the page list group's asset type to it (RequestAssetRoutes' assets page).
     */
    static void form(BankServer server, JsonObject group) throws BankServer.Failure {
        JsonObject form = form(server, BankServer.string(group, "asset_type"));
        for (String key : new String[]{"is_need_address", "is_need_map", "input_field_list", "upload_image_list"}) {
            if (form.has(key)) {
                group.add(key, form.get(key));
            }
        }
    }

    private static JsonObject form(BankServer server, String type) throws BankServer.Failure {
        JsonObject form = server.find(FORMS, "asset_type", type);
        if (form == null) {
            form = server.find(FORMS, "asset_type", "");
        }
        if (form == null) {
            throw new BankServer.Failure(10320, "No such asset type");
        }
        return form;
    }

    private static boolean required(JsonObject field) {
        return "1".equals(BankServer.string(field, "is_required"));
    }

    /** An asset of one of the officer's members (asset_id, and member_id when sent). */
    private static JsonObject asset(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject asset = server.find(RequestAssetRoutes.KEY, "uid", call.get("asset_id").trim());
        String member = call.get("member_id").trim();
        if (asset == null || (!member.isEmpty() && !member.equals(BankServer.string(asset, "member_id")))) {
            throw new BankServer.Failure(10310, "The client has no such asset");
        }
        ClientRequestRoutes.member(server, call, BankServer.string(asset, "member_id"));
        return asset;
    }

    /** The asset as the detail shows it: names for its codes, its form's fields and pictures with their values. */
    private static JsonObject detail(BankServer server, JsonObject asset) throws BankServer.Failure {
        JsonObject detail = asset.deepCopy();
        JsonObject form = form(server, BankServer.string(asset, "asset_type"));
        detail.addProperty("asset_type_name", typeName(server, "asset_type", BankServer.string(asset, "asset_type")));
        detail.addProperty("asset_cert_type_name", typeName(server, "asset_cert_type", BankServer.string(asset, "asset_cert_type")));
        if (BankServer.string(asset, "valuation").isEmpty()) {
            detail.addProperty("valuation", BankServer.string(asset, "evaluation"));
        }
        detail.addProperty("mortgage_state", mortgaged(server, BankServer.string(asset, "uid")) ? "Mortgaged" : "Free");
        if (BankServer.string(asset, "address").isEmpty()) {
            detail.addProperty("address", address(server, asset));
        }
        JsonArray fields = new JsonArray();
        for (JsonElement element : form.getAsJsonArray("input_field_list")) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            String value = BankServer.string(asset, BankServer.string(field, "field_name"));
            field.addProperty("field_value", value);
            fields.add(field);
        }
        detail.add("input_field_list", fields);
        JsonArray images = new JsonArray();
        for (JsonElement element : form.getAsJsonArray("upload_image_list")) {
            JsonObject slot = element.getAsJsonObject();
            JsonObject image = new JsonObject();
            image.add("field_name", slot.get("field_name"));
            image.add("field_label", slot.get("filed_label"));
            image.addProperty("fill_image", picture(asset, BankServer.string(slot, "field_name")));
            images.add(image);
        }
        detail.add("upload_image_list", images);
        JsonObject survey = new JsonObject();
        survey.addProperty("industry_json", form.has("survey") ? form.get("survey").toString() : "[]");
        detail.add("survey_info", survey);
        return detail;
    }

    private static String picture(JsonObject asset, String fieldName) {
        if (asset.get("image_list") instanceof JsonArray) {
            for (JsonElement image : asset.getAsJsonArray("image_list")) {
                if (fieldName.equals(BankServer.string(image.getAsJsonObject(), "field_name"))) {
                    return BankServer.string(image.getAsJsonObject(), "image_url");
                }
            }
        }
        return "";
    }

    private static String typeName(BankServer server, String list, String type) {
        for (JsonElement element : RequestAssetRoutes.types(server, list)) {
            if (type.equals(BankServer.string(element.getAsJsonObject(), "value"))) {
                return BankServer.string(element.getAsJsonObject(), "name");
            }
        }
        return type;
    }

    /** Whether a credit request holds the asset as a mortgage. */
    private static boolean mortgaged(BankServer server, String uid) {
        for (JsonElement request : server.list(ClientRequestRoutes.KEY)) {
            JsonElement list = request.getAsJsonObject().get("mortgage_asset_list");
            if (list instanceof JsonArray) {
                for (JsonElement asset : list.getAsJsonArray()) {
                    if (uid.equals(BankServer.string(asset.getAsJsonObject(), "uid"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The address from its group, street and number to its province, as the app writes it. */
    private static String address(BankServer server, JsonObject asset) {
        StringBuilder text = new StringBuilder();
        for (String[] part : new String[][]{{"house_no", "No. "}, {"street", "Street "}, {"address_group", "Group "}}) {
            if (!BankServer.string(asset, part[0]).isEmpty()) {
                text.append(part[1]).append(BankServer.string(asset, part[0])).append(",");
            }
        }
        for (String id : new String[]{"id4", "id3", "id2", "id1"}) {
            JsonObject place = server.find("addresses", "uid", BankServer.string(asset, id));
            if (place != null) {
                text.append(BankServer.string(place, "node_text")).append(id.equals("id1") ? "" : ", ");
            }
        }
        return text.toString();
    }

    /** image_list as the app sends it: a JSON array, URL-encoded once more than the form. */
    private static JsonArray sentImages(String value) throws BankServer.Failure {
        String text = value.trim();
        try {
            if (!text.startsWith("[")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            JsonElement parsed = JsonParser.parseString(text.isEmpty() ? "[]" : text);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (java.io.UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10313, "The list cannot be read");
        }
    }
}
