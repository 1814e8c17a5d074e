package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in's fingerprint calls. "fingerprints": the collection kept for a member
 * (owner_type "member", owner_id a "members" uid) or a relative ("relative", a "member_relatives"
 * uid): creator_name, create_time, finger_index and image_list [{uid, image_key, image_url,
 * image_source}]. A submit replaces the owner's collection; its three pictures must have been
 * uploaded to upload.picture.php.
 */
final class FingerprintRoutes {

    static final String KEY = "fingerprints";

    private FingerprintRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.member.collect.fingerprint.by.co.php",
                call -> answer(server, "member", owner(server, "members", call.get("member_id"))));
        server.route("get.member.relative.collect.fingerprint.by.co.php",
                call -> answer(server, "relative", owner(server, GuarantorRoutes.KEY, call.get("relative_id"))));
        server.route("submit.member.collect.fingerprint.by.co.php",
                call -> submit(server, call, "member", owner(server, "members", call.get("member_id"))));
        server.route("submit.member.relative.collect.fingerprint.by.co.php",
                call -> submit(server, call, "relative", owner(server, GuarantorRoutes.KEY, call.get("relative_id"))));
    }

    /** The uid of the member or relative named, which must exist. */
    private static String owner(BankServer server, String list, String uid) throws BankServer.Failure {
        if (server.find(list, "uid", uid.trim()) == null) {
            throw new BankServer.Failure(10200, "No such " + ("members".equals(list) ? "member" : "relative"));
        }
        return uid.trim();
    }

    private static JsonObject find(BankServer server, String type, String owner) {
        for (JsonElement element : server.list(KEY)) {
            JsonObject record = element.getAsJsonObject();
            if (type.equals(BankServer.string(record, "owner_type")) && owner.equals(BankServer.string(record, "owner_id"))) {
                return record;
            }
        }
        return null;
    }

    /** {"data": the owner's collection, or null when none}. */
    private static JsonObject answer(BankServer server, String type, String owner) {
        JsonObject data = new JsonObject();
        data.add("data", find(server, type, owner));
        return data;
    }

    private static Object submit(BankServer server, BankServer.Call call, String type, String owner) throws BankServer.Failure {
        JsonArray sent;
        try {
            String text = call.get("image_list").trim();
            if (!text.startsWith("[")) {
                text = URLDecoder.decode(text, StandardCharsets.UTF_8);
            }
            sent = JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BankServer.Failure(10070, "The fingerprint list cannot be read");
        }
        if (sent.size() != 3) {
            throw new BankServer.Failure(10071, "A fingerprint needs three pictures");
        }
        JsonArray images = new JsonArray();
        for (JsonElement element : sent) {
            String path = BankServer.string(element.getAsJsonObject(), "image_url");
            if (server.find("pictures", "path", path) == null) {
                throw new BankServer.Failure(10044, "A picture has not been uploaded: " + path);
            }
            JsonObject image = element.getAsJsonObject().deepCopy();
            image.addProperty("uid", server.newUid());
            images.add(image);
        }
        JsonObject record = find(server, type, owner);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("owner_type", type);
            record.addProperty("owner_id", owner);
            server.list(KEY).add(record);
        }
        record.addProperty("creator_name", BankServer.string(call.officer, "user_name"));
        record.addProperty("create_time", BankServer.now());
        record.addProperty("finger_index", call.get("finger_index"));
        record.add("image_list", images);
        return null;
    }
}
