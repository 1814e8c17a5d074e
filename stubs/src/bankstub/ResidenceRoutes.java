package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The stand-in's calls of a member's place of residence, kept under "member_residences" (one
 * record a seeded member: uid, member_id, the region ids id1 to id4 of the address tree
 * "addresses", street, address_group, house_number, address_detail, full_text, image_list and the
 * map point "map" {uid, location, coord_x, coord_y}, absent while none is set). The residence is
 * answered with the region names of the language asked for; setting the address, the map point
 * or the house photos changes the record and adds an entry to "member_residence_history", which
 * the history call lists newest first.
 */
final class ResidenceRoutes {

    static final String KEY = "member_residences";
    static final String HISTORY = "member_residence_history";

    private ResidenceRoutes() {
    }

    static void register(BankServer server) {
        // The app sends this one and the address edit with the token alone.
        server.tokenRoute("officer.get.member.residence.place.php", call -> {
            String memberId = member(server, call).get("uid").getAsString();
            JsonObject residence = server.find(KEY, "member_id", memberId);
            JsonObject data = new JsonObject();
            data.add("address_info", residence == null ? JsonNull.INSTANCE : addressInfo(server, residence, call.get("lang")));
            JsonElement map = residence == null ? null : residence.get("map");
            data.add("address_map_info", map == null || map.isJsonNull() ? JsonNull.INSTANCE : map);
            return data;
        });
        server.tokenRoute("officer.edit.member.residence.place.php", call -> {
            JsonObject member = member(server, call);
            String memberId = member.get("uid").getAsString();
            String[] ids = {call.get("id1").trim(), call.get("id2").trim(), call.get("id3").trim(), call.get("id4").trim()};
            String parent = AddressRoutes.ROOT;
            for (String id : ids) {
                JsonObject area = id.isEmpty() ? null : server.find("addresses", "uid", id);
                if (area == null || !parent.equals(BankServer.string(area, "pid"))) {
                    throw new BankServer.Failure(10042, "Please choose the province, district, commune and village");
                }
                parent = id;
            }
            JsonObject residence = server.find(KEY, "member_id", memberId);
            String addressId = call.get("address_id").trim();
            if (!addressId.isEmpty() && !"0".equals(addressId)
                    && (residence == null || !addressId.equals(BankServer.string(residence, "uid")))) {
                throw new BankServer.Failure(10043, "This is not the member's residence");
            }
            JsonArray images = images(server, call.get("image_list"), residence);
            if (residence == null) {
                residence = new JsonObject();
                residence.addProperty("uid", server.newUid());
                residence.addProperty("member_id", memberId);
                server.list(KEY).add(residence);
            }
            for (int i = 0; i < ids.length; i++) {
                residence.addProperty("id" + (i + 1), ids[i]);
            }
            residence.addProperty("street", call.get("street").trim());
            residence.addProperty("address_group", call.get("address_group").trim());
            residence.addProperty("house_number", call.get("house_number").trim());
            residence.addProperty("address_detail", call.get("address_detail").trim());
            residence.addProperty("full_text", call.get("full_text").trim());
            residence.add("image_list", images);
            record(server, call, residence, "address");
            return null;
        });
        server.route("edit.client.address.map.info.php", call -> {
            JsonObject residence = residence(server, call.get("address_id"));
            double x;
            double y;
            try {
                x = Double.parseDouble(call.get("cord_x").trim());
                y = Double.parseDouble(call.get("cord_y").trim());
            } catch (NumberFormatException e) {
                throw new BankServer.Failure(10045, "The map point is not valid");
            }
            if (Math.abs(x) > 180 || Math.abs(y) > 90 || (x == 0 && y == 0)) {
                throw new BankServer.Failure(10045, "The map point is not valid");
            }
            JsonElement old = residence.get("map");
            JsonObject map = new JsonObject();
            map.addProperty("uid", old != null && old.isJsonObject()
                    ? BankServer.string(old.getAsJsonObject(), "uid") : server.newUid());
            map.addProperty("location", call.get("location").trim());
            map.addProperty("coord_x", x);
            map.addProperty("coord_y", y);
            residence.add("map", map);
            record(server, call, residence, "map");
            return null;
        });
        server.route("edit.member.residence.place.image.php", call -> {
            JsonObject residence = residence(server, call.get("address_id"));
            residence.add("image_list", images(server, call.get("image_list"), residence));
            record(server, call, residence, "images");
            return null;
        });
        server.route("get.client.residence.address.history.php", call -> {
            String memberId = member(server, call).get("uid").getAsString();
            JsonArray list = new JsonArray();
            JsonArray all = server.list(HISTORY);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject entry = all.get(i).getAsJsonObject();
                if (memberId.equals(BankServer.string(entry, "member_id"))) {
                    list.add(entry);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    private static JsonObject member(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject member = server.find("members", "uid", call.get("member_id").trim());
        if (member == null) {
            throw new BankServer.Failure(10040, "No such member");
        }
        return member;
    }

    private static JsonObject residence(BankServer server, String addressId) throws BankServer.Failure {
        JsonObject residence = server.find(KEY, "uid", addressId.trim());
        if (residence == null) {
            throw new BankServer.Failure(10041, "Please set the residence address first");
        }
        return residence;
    }

    /** The residence as the app reads it: its uid as a number and the region names in lang. */
    private static JsonObject addressInfo(BankServer server, JsonObject residence, String lang) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", Integer.parseInt(BankServer.string(residence, "uid")));
        for (int i = 1; i <= 4; i++) {
            String id = BankServer.string(residence, "id" + i);
            info.addProperty("id" + i, id);
            info.addProperty("id" + i + "_text", areaName(server.find("addresses", "uid", id), lang));
        }
        for (String key : new String[]{"street", "address_group", "house_number", "address_detail", "full_text"}) {
            info.addProperty(key, BankServer.string(residence, key));
        }
        JsonElement images = residence.get("image_list");
        info.add("image_list", images == null || images.isJsonNull() ? new JsonArray() : images);
        return info;
    }

    private static String areaName(JsonObject area, String lang) {
        if (area == null) {
            return "";
        }
        JsonElement alias = area.get("node_text_alias");
        if (alias != null && alias.isJsonObject() && alias.getAsJsonObject().has(lang)) {
            return alias.getAsJsonObject().get(lang).getAsString();
        }
        return BankServer.string(area, "node_text");
    }

    /**
     * The photos of an image_list (the form's JSON, URL-encoded once more by the app): each must
     * be a picture uploaded to upload.picture.php, a library picture, or one the residence has.
     */
    private static JsonArray images(BankServer server, String value, JsonObject residence) throws BankServer.Failure {
        JsonArray sent;
        String text = value.trim();
        try {
            if (!text.startsWith("[")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            JsonElement parsed = JsonParser.parseString(text.isEmpty() ? "[]" : text);
            sent = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10038, "The picture list cannot be read");
        }
        JsonArray images = new JsonArray();
        for (JsonElement element : sent) {
            JsonObject image = element.getAsJsonObject();
            String path = BankServer.string(image, "image_url");
            boolean known = "1".equals(BankServer.string(image, "is_lib"))
                    || server.find("pictures", "path", path) != null || holds(residence, path);
            if (path.isEmpty() || !known) {
                throw new BankServer.Failure(10044, "A picture has not been uploaded: " + path);
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("uid", server.newUid());
            kept.addProperty("image_key", BankServer.string(image, "image_key"));
            kept.addProperty("image_url", path);
            kept.addProperty("image_source", BankServer.string(image, "image_source"));
            kept.addProperty("is_lib", "1".equals(BankServer.string(image, "is_lib")) ? 1 : 0);
            images.add(kept);
        }
        return images;
    }

    private static boolean holds(JsonObject residence, String path) {
        JsonElement images = residence == null ? null : residence.get("image_list");
        if (images == null || !images.isJsonArray()) {
            return false;
        }
        for (JsonElement element : images.getAsJsonArray()) {
            if (path.equals(BankServer.string(element.getAsJsonObject(), "image_url"))) {
                return true;
            }
        }
        return false;
    }

    /** A history entry: the residence as it stands after this change, who made it and when. */
    private static void record(BankServer server, BankServer.Call call, JsonObject residence, String type) {
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", server.newUid());
        entry.addProperty("member_id", BankServer.string(residence, "member_id"));
        entry.addProperty("address_id", BankServer.string(residence, "uid"));
        entry.addProperty("change_type", type);
        entry.addProperty("full_text", BankServer.string(residence, "full_text"));
        JsonElement map = residence.get("map");
        JsonObject point = map != null && map.isJsonObject() ? map.getAsJsonObject() : new JsonObject();
        entry.addProperty("location", BankServer.string(point, "location"));
        entry.addProperty("coord_x", point.has("coord_x") ? point.get("coord_x").getAsDouble() : 0);
        entry.addProperty("coord_y", point.has("coord_y") ? point.get("coord_y").getAsDouble() : 0);
        JsonElement images = residence.get("image_list");
        entry.addProperty("image_count", images != null && images.isJsonArray() ? images.getAsJsonArray().size() : 0);
        entry.addProperty("officer_id", BankServer.string(call.officer, "uid"));
        entry.addProperty("officer_name", BankServer.string(call.officer, "user_name"));
        entry.addProperty("create_time", BankServer.now());
        server.list(HISTORY).add(entry);
    }
}
