package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's calls of the officers' sign-ins, kept under "sign_ins" (uid, officer_id, coord_x
 * the longitude, coord_y the latitude, location, remark, sign_time). These calls send officer_id
 * and no token. A sign-in needs a known officer, a point and its address; the list answers the
 * officer's sign-ins newest first, a page at a time; a day's detail answers that day's points.
 */
final class SignInRoutes {

    static final String SIGN_INS = "sign_ins";

    private SignInRoutes() {
    }

    static void register(BankServer server) {
        server.open("co.sign.in.php", call -> {
            String officerId = officer(server, call);
            double coordX = LocationRoutes.coordinate(call.get("coord_x"), 180);
            double coordY = LocationRoutes.coordinate(call.get("coord_y"), 90);
            if (coordX == 0 && coordY == 0) {
                throw new BankServer.Failure(10053, "The point is not valid");
            }
            String location = call.get("location").trim();
            if (location.isEmpty()) {
                throw new BankServer.Failure(10054, "Please enter the address");
            }
            JsonObject signIn = new JsonObject();
            signIn.addProperty("uid", server.newUid());
            signIn.addProperty("officer_id", officerId);
            signIn.addProperty("coord_x", coordX);
            signIn.addProperty("coord_y", coordY);
            signIn.addProperty("location", location);
            signIn.addProperty("remark", call.get("remark").trim());
            signIn.addProperty("sign_time", BankServer.now());
            server.list(SIGN_INS).add(signIn);
            return null;
        });
        server.open("co.get.footprint.list.php", call -> {
            List<JsonObject> signIns = signIns(server, officer(server, call));
            signIns.sort(Comparator.comparing((JsonObject s) -> BankServer.string(s, "sign_time")).reversed());
            int size = Math.max(1, number(call.get("page_size"), 20));
            int page = Math.max(1, number(call.get("page_num"), 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(page * size, signIns.size()); i++) {
                String time = BankServer.string(signIns.get(i), "sign_time");
                JsonObject item = new JsonObject();
                item.addProperty("sign_time", time);
                item.addProperty("sign_month", time.substring(0, 7));
                item.addProperty("sign_day", time.substring(0, 10));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_pages", (signIns.size() + size - 1) / size);
            data.addProperty("current_page", page);
            data.add("list", list);
            return data;
        });
        server.open("co.sign.in.footprint.php", call -> {
            String officerId = officer(server, call);
            String date = call.get("date").trim();
            if (date.isEmpty()) {
                throw new BankServer.Failure(10062, "Please choose a day");
            }
            JsonArray points = new JsonArray();
            for (JsonObject signIn : signIns(server, officerId)) {
                if (BankServer.string(signIn, "sign_time").startsWith(date + " ")) {
                    JsonObject point = new JsonObject();
                    for (String key : new String[]{"uid", "coord_x", "coord_y", "location"}) {
                        point.add(key, signIn.get(key));
                    }
                    points.add(point);
                }
            }
            return points;
        });
    }

    /**
     * The officer_id sent, which must be an officer's.
     */
    private static String officer(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String officerId = call.get("officer_id").trim();
        if (server.find("officers", "uid", officerId) == null) {
            throw new BankServer.Failure(10061, "No such officer");
        }
        return officerId;
    }

    private static List<JsonObject> signIns(BankServer server, String officerId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.list(SIGN_INS)) {
            if (officerId.equals(BankServer.string(element.getAsJsonObject(), "officer_id"))) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
