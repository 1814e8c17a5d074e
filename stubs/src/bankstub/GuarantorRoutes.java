package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;

/**
 * The stand-in's calls of guarantors. "member_relatives" (the income part reads uid, member_id,
 * name, relation): a member's relatives who may stand guarantor, with the keys of FIELDS,
 * create_time and "certs", their document records by cert type {values: {field: value}, images:
 * {field: url}}. "relative_cert_types": the document forms (type, type_name, input_field_list,
 * upload_image_list), answered with a relative's record filled in (field_value, fill_image,
 * member_cert_result -10 while there is none). A credit request's guarantors are the relative uids
 * in its REQUEST_RELATIVES.
 */
final class GuarantorRoutes {

    static final String KEY = "member_relatives";
    static final String TYPES = "relative_cert_types";
    static final String REQUESTS = "credit_requests";
    static final String REQUEST_RELATIVES = "relative_ids";

    private static final String[] FIELDS = {"relation_type", "relation_name", "relation_name_code", "sort_index",
            "name", "gender", "civil_status", "country_code", "phone_number", "headshot"};

    private GuarantorRoutes() {
    }

    static void register(BankServer server) {
        server.route("member.relative.get.list.v3.php", call -> {
            String memberId = call.get("member_id").trim();
            if (server.find("members", "uid", memberId) == null) {
                throw new BankServer.Failure(10200, "No such member");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : server.list(KEY)) {
                JsonObject relative = element.getAsJsonObject();
                if (memberId.equals(BankServer.string(relative, "member_id"))) {
                    list.add(row(relative));
                }
            }
            return data("relative_list", list);
        });
        server.route("member.relative.add.v3.php", call -> {
            JsonObject relative = new JsonObject();
            relative.addProperty("uid", server.newUid());
            relative.addProperty("member_id", call.get("member_id").trim());
            if (server.find("members", "uid", call.get("member_id").trim()) == null) {
                throw new BankServer.Failure(10200, "No such member");
            }
            relative.addProperty("create_time", BankServer.now());
            set(relative, call);
            if ("1".equals(call.get("is_submit_profile"))) {
                cert(server, relative, call);
            }
            server.list(KEY).add(relative);
            return null;
        });
        server.route("member.relative.edit.info.php", call -> {
            JsonObject relative = relative(server, call.get("relative_id"));
            JsonObject edited = relative.deepCopy();
            set(edited, call);
            for (String key : edited.keySet()) {
                relative.add(key, edited.get(key));
            }
            return null;
        });
        server.route("member.relative.delete.php", call -> {
            JsonObject relative = relative(server, call.get("relative_id"));
            server.list(KEY).remove(relative);
            for (JsonElement request : server.list(REQUESTS)) {
                guarantors(request.getAsJsonObject()).remove(relative.get("uid"));
            }
            return null;
        });
        server.route("member.relative.detail.info.php", call -> {
            JsonObject relative = relative(server, call.get("relative_id"));
            JsonObject detail = relative.deepCopy();
            detail.remove("certs");
            JsonObject files = new JsonObject();
            for (JsonElement type : server.list(TYPES)) {
                files.add(BankServer.string(type.getAsJsonObject(), "type"), file(type.getAsJsonObject(), relative));
            }
            JsonObject data = data("relative_detail", detail);
            data.add("profile_cert_result", files);
            return data;
        });
        // The app asks for the forms with the relative's id alone ("" for one not added yet).
        server.open("get.member.relative.profile.cert.type.php", call -> {
            JsonObject relative = server.find(KEY, "uid", call.get("relative_id").trim());
            JsonArray types = new JsonArray();
            for (JsonElement type : server.list(TYPES)) {
                types.add(file(type.getAsJsonObject(), relative));
            }
            return data("cert_type", types);
        });
        server.route("member.relative.profile.cert.submit.php", call -> {
            cert(server, relative(server, call.get("relative_id")), call);
            return null;
        });
        server.route("member.credit.request.add.relative.v3.php", call -> {
            JsonObject request = request(server, call.get("request_id"));
            JsonArray ids = new JsonArray();
            for (String id : call.get("relative_ids").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                JsonObject relative = relative(server, id);
                if (!BankServer.string(relative, "member_id").equals(BankServer.string(request, "member_id"))) {
                    throw new BankServer.Failure(10207, "This guarantor is not a relative of the client");
                }
                if (!ids.contains(relative.get("uid"))) {
                    ids.add(relative.get("uid"));
                }
            }
            request.add(REQUEST_RELATIVES, ids);
            return null;
        });
        server.route("member.credit.request.remove.relative.v3.php", call -> {
            JsonObject request = request(server, call.get("request_id"));
            if (!guarantors(request).remove(relative(server, call.get("relative_id")).get("uid"))) {
                throw new BankServer.Failure(10208, "This guarantor is not on the request");
            }
            return null;
        });
    }

    private static JsonObject data(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    private static JsonObject relative(BankServer server, String uid) throws BankServer.Failure {
        JsonObject relative = server.find(KEY, "uid", uid.trim());
        if (relative == null) {
            throw new BankServer.Failure(10201, "No such guarantor");
        }
        return relative;
    }

    private static JsonObject request(BankServer server, String uid) throws BankServer.Failure {
        JsonObject request = server.find(REQUESTS, "uid", uid.trim());
        if (request == null) {
            throw new BankServer.Failure(10209, "No such credit request");
        }
        return request;
    }

    /** The request's guarantor uids, an empty list kept on it when it has none yet. */
    private static JsonArray guarantors(JsonObject request) {
        if (!(request.get(REQUEST_RELATIVES) instanceof JsonArray)) {
            request.add(REQUEST_RELATIVES, new JsonArray());
        }
        return request.getAsJsonArray(REQUEST_RELATIVES);
    }

    /** A relative as the lists show it (GuaranteeRelativeV2). */
    private static JsonObject row(JsonObject relative) {
        JsonObject row = new JsonObject();
        row.add("uid", relative.get("uid"));
        row.add("relative_id", relative.get("uid"));
        for (String key : new String[]{"name", "country_code", "phone_number", "headshot", "create_time"}) {
            row.addProperty(key, BankServer.string(relative, key));
        }
        row.addProperty("relation_name", BankServer.string(relative, "relation"));
        return row;
    }

    /** Takes the posted FIELDS (those sent) into the record, refusing a nameless or bad phone. */
    private static void set(JsonObject relative, BankServer.Call call) throws BankServer.Failure {
        for (String key : FIELDS) {
            if (call.params.containsKey(key)) {
                relative.addProperty(key, call.get(key).trim());
            }
        }
        if (BankServer.string(relative, "name").isEmpty()) {
            throw new BankServer.Failure(10202, "Please fill in the guarantor's name");
        }
        if (!BankServer.string(relative, "phone_number").matches("\\d{6,12}")) {
            throw new BankServer.Failure(10203, "The phone number must have 6 to 12 digits");
        }
        relative.addProperty("relation", BankServer.string(relative, "relation_name"));
    }

    /** The document form of a type with the relative's record of it (none for a null relative). */
    static JsonObject file(JsonObject type, JsonObject relative) {
        JsonObject file = type.deepCopy();
        JsonElement certs = relative == null ? null : relative.get("certs");
        JsonElement cert = certs instanceof JsonObject ? ((JsonObject) certs).get(BankServer.string(type, "type")) : null;
        JsonObject values = cert instanceof JsonObject ? ((JsonObject) cert).getAsJsonObject("values") : new JsonObject();
        JsonObject images = cert instanceof JsonObject ? ((JsonObject) cert).getAsJsonObject("images") : new JsonObject();
        file.addProperty("member_cert_result", cert instanceof JsonObject ? 1 : -10);
        for (JsonElement field : file.getAsJsonArray("input_field_list")) {
            JsonObject f = field.getAsJsonObject();
            f.addProperty("field_value", BankServer.string(values, BankServer.string(f, "field_name")));
        }
        for (JsonElement slot : file.getAsJsonArray("upload_image_list")) {
            JsonObject s = slot.getAsJsonObject();
            s.addProperty("fill_image", BankServer.string(images, BankServer.string(s, "field_name")));
        }
        return file;
    }

    /**
     * Keeps the posted document record of one type: each field under its field_name and the
     * pictures of image_list (uploaded, a library's, or already on the record); required ones must
     * be there.
     */
    static void cert(BankServer server, JsonObject relative, BankServer.Call call) throws BankServer.Failure {
        JsonObject type = server.find(TYPES, "type", call.get("type").trim());
        if (type == null) {
            throw new BankServer.Failure(10204, "Please choose the document type");
        }
        JsonObject values = new JsonObject();
        for (JsonElement element : type.getAsJsonArray("input_field_list")) {
            JsonObject field = element.getAsJsonObject();
            String value = call.get(BankServer.string(field, "field_name")).trim();
            if (value.isEmpty() && field.get("is_required").getAsInt() == 1) {
                throw new BankServer.Failure(10205, "Please fill in " + BankServer.string(field, "field_label"));
            }
            values.addProperty(BankServer.string(field, "field_name"), value);
        }
        JsonObject images = new JsonObject();
        String text = call.get("image_list").trim();
        try {
            text = text.startsWith("[") || text.isEmpty() ? text : URLDecoder.decode(text, "UTF-8");
            for (JsonElement element : JsonParser.parseString(text.isEmpty() ? "[]" : text).getAsJsonArray()) {
                JsonObject image = element.getAsJsonObject();
                String url = BankServer.string(image, "image_url");
                if (server.find("pictures", "path", url) == null && !"1".equals(BankServer.string(image, "is_lib"))
                        && !String.valueOf(relative.get("certs")).contains("\"" + url + "\"")) {
                    throw new BankServer.Failure(10206, "A picture has not been uploaded: " + url);
                }
                images.addProperty(BankServer.string(image, "image_key"), url);
            }
        } catch (java.io.UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10206, "The picture list cannot be read");
        }
        for (JsonElement element : type.getAsJsonArray("upload_image_list")) {
            JsonObject slot = element.getAsJsonObject();
            if (slot.get("is_required").getAsInt() == 1 && !images.has(BankServer.string(slot, "field_name"))) {
                throw new BankServer.Failure(10206, "Please add the picture " + BankServer.string(slot, "field_label"));
            }
        }
        JsonObject cert = data("values", values);
        cert.add("images", images);
        if (!(relative.get("certs") instanceof JsonObject)) {
            relative.add("certs", new JsonObject());
        }
        relative.getAsJsonObject("certs").add(BankServer.string(type, "type"), cert);
    }
}
