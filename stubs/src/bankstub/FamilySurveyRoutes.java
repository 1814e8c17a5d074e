package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;

/**
 * The stand-in's calls of a client's family survey. "family_members": uid, member_id, name, gender,
 * birthday, relation_type and their image_list; "family_transports": uid, member_id,
 * transport_type, brand, model, license_number, price, buy_time; "family_images": the indoor
 * photos (uid, member_id, image_url...). The survey lists a member's three; adds, edits and
 * deletes change them.
 */
final class FamilySurveyRoutes {

    static final String MEMBERS = "family_members";
    static final String TRANSPORTS = "family_transports";
    static final String IMAGES = "family_images";

    private static final String[] MEMBER_KEYS = {"name", "gender", "birthday", "relation_type"};
    private static final String[] TRANSPORT_KEYS = {"transport_type", "brand", "model", "license_number", "price", "buy_time"};
    private static final String[] TRANSPORT_REQUIRED = {"transport_type", "brand", "model", "buy_time"};
    private static final String MEMBER_REFUSAL = "Please enter the name, gender, birthday and relationship";
    private static final String TRANSPORT_REFUSAL = "Please enter the type, brand, model and purchase date";

    private FamilySurveyRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.member.family.summary.data.php", call -> {
            String memberId = member(server, call);
            JsonObject data = new JsonObject();
            data.add("family_members", of(server, MEMBERS, memberId));
            data.add("family_transport", of(server, TRANSPORTS, memberId));
            data.add("family_images", of(server, IMAGES, memberId));
            return data;
        });
        server.route("member.family.members.add.php", call -> {
            JsonObject record = new JsonObject();
            fill(call, record, MEMBER_KEYS, MEMBER_KEYS, MEMBER_REFUSAL);
            record.add("image_list", images(server, call));
            add(server, call, MEMBERS, record);
            return null;
        });
        server.route("edit.member.family.member.info.php", call -> {
            fill(call, record(server, MEMBERS, call.get("family_member_id")), MEMBER_KEYS, MEMBER_KEYS, MEMBER_REFUSAL);
            return null;
        });
        server.route("get.family.member.detail.info.php", call -> record(server, MEMBERS, call.get("family_member_id")));
        server.route("delete.member.family.member.php", call -> {
            server.list(MEMBERS).remove(record(server, MEMBERS, call.get("family_member_id")));
            return null;
        });
        server.route("add.family.member.image.php", call -> {
            record(server, MEMBERS, call.get("family_member_id")).getAsJsonArray("image_list").addAll(images(server, call));
            return null;
        });
        server.route("delete.family.member.image.php", call -> {
            for (JsonElement member : server.list(MEMBERS)) {
                if (remove(member.getAsJsonObject().getAsJsonArray("image_list"), call.get("image_id"))) {
                    return null;
                }
            }
            throw new BankServer.Failure(10071, "No such photo");
        });
        server.route("member.family.transport.add.php", call -> {
            JsonObject record = new JsonObject();
            fill(call, record, TRANSPORT_KEYS, TRANSPORT_REQUIRED, TRANSPORT_REFUSAL);
            add(server, call, TRANSPORTS, record);
            return null;
        });
        server.route("edit.member.family.transport.info.php", call -> {
            fill(call, record(server, TRANSPORTS, call.get("transport_id")), TRANSPORT_KEYS, TRANSPORT_REQUIRED, TRANSPORT_REFUSAL);
            return null;
        });
        server.route("delete.member.family.transport.php", call -> {
            server.list(TRANSPORTS).remove(record(server, TRANSPORTS, call.get("transport_id")));
            return null;
        });
        server.route("member.family.image.add.php", call -> {
            String memberId = member(server, call);
            for (JsonElement image : images(server, call)) {
                image.getAsJsonObject().addProperty("member_id", memberId);
                server.list(IMAGES).add(image);
            }
            return null;
        });
        server.route("delete.member.family.image.php", call -> {
            if (!remove(server.list(IMAGES), call.get("image_id"))) {
                throw new BankServer.Failure(10071, "No such photo");
            }
            return null;
        });
    }

    private static String member(BankServer server, BankServer.Call call) throws BankServer.Failure {
        if (server.find("members", "uid", call.get("member_id").trim()) == null) {
            throw new BankServer.Failure(10040, "No such member");
        }
        return call.get("member_id").trim();
    }

    private static JsonArray of(BankServer server, String list, String memberId) {
        JsonArray records = new JsonArray();
        for (JsonElement e : server.list(list)) {
            if (memberId.equals(BankServer.string(e.getAsJsonObject(), "member_id"))) {
                records.add(e);
            }
        }
        return records;
    }

    private static JsonObject record(BankServer server, String list, String uid) throws BankServer.Failure {
        JsonObject record = server.find(list, "uid", uid.trim());
        if (record == null) {
            throw new BankServer.Failure(10070, "No such record");
        }
        return record;
    }

    /** Keeps a new record of the call's member. */
    private static void add(BankServer server, BankServer.Call call, String list, JsonObject record) throws BankServer.Failure {
        record.addProperty("member_id", member(server, call));
        record.addProperty("uid", server.newUid());
        server.list(list).add(record);
    }

    /** Sets the keys from the call, refused when a required one is empty. */
    private static void fill(BankServer.Call call, JsonObject record, String[] keys, String[] required, String refusal)
            throws BankServer.Failure {
        for (String key : required) {
            if (call.get(key).trim().isEmpty()) {
                throw new BankServer.Failure(10072, refusal);
            }
        }
        for (String key : keys) {
            record.addProperty(key, call.get(key).trim());
        }
    }

    /** The call's image_list (JSON, URL-encoded once more by the app): pictures uploaded or from a library. */
    private static JsonArray images(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonArray images = new JsonArray();
        try {
            String text = call.get("image_list").trim();
            text = text.startsWith("%") ? URLDecoder.decode(text, "UTF-8") : text;
            for (JsonElement e : JsonParser.parseString(text.isEmpty() ? "[]" : text).getAsJsonArray()) {
                JsonObject image = e.getAsJsonObject();
                String path = BankServer.string(image, "image_url");
                if (path.isEmpty() || (!"1".equals(BankServer.string(image, "is_lib")) && server.find("pictures", "path", path) == null)) {
                    throw new BankServer.Failure(10044, "A picture has not been uploaded: " + path);
                }
                image.addProperty("uid", server.newUid());
                images.add(image);
            }
        } catch (java.io.UnsupportedEncodingException | IllegalStateException | com.google.gson.JsonParseException e) {
            throw new BankServer.Failure(10038, "The picture list cannot be read");
        }
        return images;
    }

    private static boolean remove(JsonArray list, String uid) {
        for (JsonElement e : list) {
            if (uid.trim().equals(BankServer.string(e.getAsJsonObject(), "uid"))) {
                return list.remove(e);
            }
        }
        return false;
    }
}
