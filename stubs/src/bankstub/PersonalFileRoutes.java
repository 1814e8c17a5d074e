package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * The stand-in's calls of a client's personal files. Their forms are the document forms of
 * GuarantorRoutes ("relative_cert_types"). "member_personal_files": one record a member
 * (member_id), with "certs" by cert type as GuarantorRoutes keeps them ({values, images}, plus
 * upload_time, operator_name, remark, cert_expire_time) and "history", every version uploaded
 * (cert_type, create_time, operator_name, image_list as posted).
 */
final class PersonalFileRoutes {

    static final String KEY = "member_personal_files";

    private PersonalFileRoutes() {
    }

    static void register(BankServer server) {
        server.route("get.member.personal.cert.result.php", call -> {
            JsonObject files = files(server, call, false);
            JsonArray cards = new JsonArray();
            for (JsonElement type : server.list(GuarantorRoutes.TYPES)) {
                JsonObject card = GuarantorRoutes.file(type.getAsJsonObject(), files);
                JsonElement cert = files == null ? null : files.getAsJsonObject("certs").get(BankServer.string(card, "type"));
                if (cert instanceof JsonObject) {
                    for (String key : new String[]{"upload_time", "operator_name", "remark", "cert_expire_time"}) {
                        card.addProperty(key, BankServer.string((JsonObject) cert, key));
                    }
                }
                cards.add(card);
            }
            JsonObject data = new JsonObject();
            data.add("page_data", cards);
            return data;
        });
        server.route("submit.member.profile.cert.v2.php", call -> {
            JsonObject files = files(server, call, true);
            GuarantorRoutes.cert(server, files, call);
            String type = call.get("type").trim();
            String now = BankServer.now();
            JsonObject cert = files.getAsJsonObject("certs").getAsJsonObject(type);
            cert.addProperty("upload_time", now);
            cert.addProperty("operator_name", BankServer.string(call.officer, "user_name"));
            cert.addProperty("remark", "");
            cert.addProperty("cert_expire_time", LocalDate.now().plusYears(1).toString());
            JsonObject version = new JsonObject();
            version.addProperty("cert_type", type);
            version.addProperty("create_time", now);
            version.addProperty("operator_name", BankServer.string(call.officer, "user_name"));
            version.add("image_list", images(call.get("image_list").trim()));
            files.getAsJsonArray("history").add(version);
            return null;
        });
        server.route("get.member.cert.history.php", call -> {
            JsonObject files = files(server, call, false);
            JsonArray versions = new JsonArray();
            for (JsonElement version : files == null ? new JsonArray() : files.getAsJsonArray("history")) {
                if (call.get("cert_type").trim().equals(BankServer.string(version.getAsJsonObject(), "cert_type"))) {
                    versions.add(version);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = versions.size() - 1; i >= 0; i--) {
                newestFirst.add(versions.get(i));
            }
            return newestFirst;
        });
    }

    /** The member's record (made when create is set and there is none), null while it has none. */
    private static JsonObject files(BankServer server, BankServer.Call call, boolean create) throws BankServer.Failure {
        String memberId = call.get("member_id").trim();
        if (server.find("members", "uid", memberId) == null) {
            throw new BankServer.Failure(10200, "No such member");
        }
        JsonObject files = server.find(KEY, "member_id", memberId);
        if (files == null && create) {
            files = new JsonObject();
            files.addProperty("member_id", memberId);
            files.add("certs", new JsonObject());
            files.add("history", new JsonArray());
            server.list(KEY).add(files);
        }
        return files;
    }

    /** The posted image_list, URL-encoded or not (GuarantorRoutes.cert has read it already). */
    private static JsonArray images(String text) {
        text = text.startsWith("[") || text.isEmpty() ? text : URLDecoder.decode(text, StandardCharsets.UTF_8);
        return JsonParser.parseString(text.isEmpty() ? "[]" : text).getAsJsonArray();
    }
}
