package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's address tree (system.address.list.php, open to anyone, as the app sends no
 * login with it): the areas seeded under "addresses" (provinces under "0", then districts,
 * communes and villages, each under its parent's uid) are listed by the parent id "pid", each
 * with its uid, pid, node_text and node_text_alias, the names by language as one JSON text
 * ({"en", "kh", "zh_cn"}). An area with no children answers an empty list; an unknown pid is
 * refused.
 */
final class AddressRoutes {

    /** The parent id of the provinces. */
    static final String ROOT = "0";

    private AddressRoutes() {
    }

    static void register(BankServer server) {
        server.open("system.address.list.php", call -> {
            String pid = call.get("pid").trim();
            if (pid.isEmpty()) {
                throw new BankServer.Failure(10001, "No parent area was given");
            }
            if (!ROOT.equals(pid) && server.find("addresses", "uid", pid) == null) {
                throw new BankServer.Failure(10002, "No such area: " + pid);
            }
            JsonArray areas = new JsonArray();
            for (JsonElement element : server.list("addresses")) {
                JsonObject area = element.getAsJsonObject();
                if (pid.equals(BankServer.string(area, "pid"))) {
                    areas.add(answer(area));
                }
            }
            return areas;
        });
    }

    /** One area as the app reads it: the names by language go as the text of a JSON object. */
    private static JsonObject answer(JsonObject area) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", BankServer.string(area, "uid"));
        data.addProperty("pid", BankServer.string(area, "pid"));
        data.addProperty("node_text", BankServer.string(area, "node_text"));
        JsonElement alias = area.get("node_text_alias");
        data.addProperty("node_text_alias", alias == null || alias.isJsonNull() ? ""
                : alias.isJsonPrimitive() ? alias.getAsString() : alias.toString());
        return data;
    }
}
