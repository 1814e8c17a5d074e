package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's client promotions, kept under "promotions" (uid, officer_id, client_name,
 * phone_country, phone_number, loan_amount, currency, the region ids id1 to id4 of "addresses",
 * address_group, street, house_number, state "10" pending / "20" reject / "30" approve,
 * promote_detail, image_list, log_list and update_time). The list answers the officer's own,
 * latest changed first, split by state; add and edit check the form, keep it, add the new photos and
 * note a log entry.
 */
final class PromotionRoutes {

    static final String KEY = "promotions";
    private static final String[] STATES = {"10", "pending", "20", "reject", "30", "approve"};
    private static final String[] FIELDS = {"client_name", "phone_country", "phone_number", "loan_amount", "currency",
            "id1", "id2", "id3", "id4", "address_group", "street", "house_number", "state", "promote_detail"};

    private PromotionRoutes() {
    }

    static void register(BankServer server) {
        server.route("client.promotion.get.list.php", call -> {
            JsonObject data = new JsonObject();
            for (int i = 1; i < STATES.length; i += 2) {
                data.add(STATES[i], new JsonArray());
            }
            List<JsonObject> all = new ArrayList<>();
            server.list(KEY).forEach(element -> all.add(element.getAsJsonObject()));
            all.sort(Comparator.comparing((JsonObject record) -> BankServer.string(record, "update_time")).reversed());
            for (JsonObject record : all) {
                if (BankServer.string(call.officer, "uid").equals(BankServer.string(record, "officer_id"))) {
                    JsonObject row = record.deepCopy();
                    row.addProperty("address", address(server, record));
                    row.remove("log_list");
                    row.remove("image_list");
                    data.getAsJsonArray(stateKey(BankServer.string(record, "state"))).add(row);
                }
            }
            return data;
        });
        server.route("client.promotion.get.detail.info.php", call -> {
            JsonObject detail = own(server, call).deepCopy();
            detail.addProperty("address", address(server, detail));
            JsonObject data = new JsonObject();
            data.add("detail", detail);
            return data;
        });
        server.route("client.promotion.add.new.php", call -> {
            JsonObject record = new JsonObject();
            record.addProperty("uid", server.newUid());
            record.addProperty("officer_id", BankServer.string(call.officer, "uid"));
            record.add("image_list", new JsonArray());
            record.add("log_list", new JsonArray());
            keep(server, call, record);
            server.list(KEY).add(record);
            return null;
        });
        server.route("client.promotion.edit.info.php", call -> {
            keep(server, call, own(server, call));
            return null;
        });
    }

    private static JsonObject own(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject record = server.find(KEY, "uid", call.get("uid").trim());
        if (record == null || !BankServer.string(call.officer, "uid").equals(BankServer.string(record, "officer_id"))) {
            throw new BankServer.Failure(10081, "No such promotion");
        }
        return record;
    }

    private static String stateKey(String state) {
        for (int i = 0; i < STATES.length; i += 2) {
            if (STATES[i].equals(state)) {
                return STATES[i + 1];
            }
        }
        return null;
    }

    /** Checks the form of an add or edit, then writes it into the record with its photos and a log entry. */
    private static void keep(BankServer server, BankServer.Call call, JsonObject record) throws BankServer.Failure {
        if (call.get("client_name").trim().isEmpty()) {
            throw new BankServer.Failure(10082, "Please enter the client's name");
        }
        if (!call.get("phone_country").trim().matches("\\d{1,4}") || !call.get("phone_number").trim().matches("\\d{6,12}")) {
            throw new BankServer.Failure(10083, "Please enter a valid phone number");
        }
        try {
            if (Double.parseDouble(call.get("loan_amount").trim()) <= 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new BankServer.Failure(10084, "Please enter the loan size");
        }
        if (call.get("currency").trim().isEmpty()) {
            throw new BankServer.Failure(10085, "Please choose the currency");
        }
        if (stateKey(call.get("state")) == null) {
            throw new BankServer.Failure(10086, "Please choose the status");
        }
        String parent = AddressRoutes.ROOT;
        for (int i = 1; i <= 4; i++) {
            JsonObject area = server.find("addresses", "uid", call.get("id" + i).trim());
            if (area == null || !parent.equals(BankServer.string(area, "pid"))) {
                throw new BankServer.Failure(10087, "Please choose the client's address");
            }
            parent = BankServer.string(area, "uid");
        }
        JsonArray images = images(server, call.get("image_list"));
        for (String field : FIELDS) {
            record.addProperty(field, call.get(field).trim());
        }
        record.getAsJsonArray("image_list").addAll(images);
        String now = BankServer.now();
        record.addProperty("update_time", now);
        JsonObject log = new JsonObject();
        log.addProperty("create_time", now);
        log.addProperty("officer_name", BankServer.string(call.officer, "user_name"));
        log.addProperty("state", call.get("state"));
        log.addProperty("promote_detail", call.get("promote_detail").trim());
        record.getAsJsonArray("log_list").add(log);
    }

    /** The photos of an image_list (JSON, URL-encoded once more by the app), each uploaded before. */
    private static JsonArray images(BankServer server, String value) throws BankServer.Failure {
        JsonArray images = new JsonArray();
        try {
            String text = value.trim().startsWith("[") ? value.trim() : URLDecoder.decode(value.trim(), "UTF-8");
            for (JsonElement element : JsonParser.parseString(text.isEmpty() ? "[]" : text).getAsJsonArray()) {
                String path = BankServer.string(element.getAsJsonObject(), "image_url");
                if (server.find("pictures", "path", path) == null) {
                    throw new BankServer.Failure(10088, "A picture has not been uploaded: " + path);
                }
                JsonObject image = new JsonObject();
                image.addProperty("uid", server.newUid());
                image.addProperty("image_url", path);
                images.add(image);
            }
        } catch (java.io.UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10088, "The picture list cannot be read");
        }
        return images;
    }

    /** The address as one line: house number, street, group, then the village up to the province. */
    private static String address(BankServer server, JsonObject record) {
        StringBuilder text = new StringBuilder();
        String[] parts = {"No. ", "house_number", "Street ", "street", "Group ", "address_group"};
        for (int i = 0; i < parts.length; i += 2) {
            String value = BankServer.string(record, parts[i + 1]);
            if (!value.isEmpty()) {
                text.append(parts[i]).append(value).append(", ");
            }
        }
        for (int i = 4; i >= 1; i--) {
            JsonObject area = server.find("addresses", "uid", BankServer.string(record, "id" + i));
            if (area != null) {
                text.append(BankServer.string(area, "node_text")).append(i > 1 ? ", " : "");
            }
        }
        return text.toString();
    }
}
