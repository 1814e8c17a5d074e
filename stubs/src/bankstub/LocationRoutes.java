/*
 * Registers handlers that list, add and delete member location-library records in a shared server
 * list, and that build a member's addresses for a request. The list and add handlers treat a
 * trimmed "0" as no id. The add checks the member, a coordinate within 180 for coord_x and within
 * 90 for coord_y, a point other than 0,0 and a non-empty location before it appends a record
 * stamped with the calling officer and the current time. The address list puts the member's
 * residence first, whose detail falls back to its map's location text when full_text is empty. It
 * then appends the request_locations rows that match both the member and a non-empty request_id.
 */
package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Locale;

/**
 * The stand-in's calls of the members' locations. The location libraries are kept under
 * "member_location_libs" (uid, member_id, lib_id, location, coord_x the longitude, coord_y the
 * latitude, remark, officer_id, create_time): the list answers a member's places together with a
 * library's, the add checks the member, the point and the address before keeping a new place, the
 * delete takes one away. A member's locations for a request are the member's residence (with its
 * map point, from "member_residences") followed by the request's own addresses ("request_locations":
 * business places, assets...).
 */
final class LocationRoutes {

    static final String LIBS = "member_location_libs";
    static final String REQUEST_LOCATIONS = "request_locations";
    /** The residences' records, kept by the residence calls. */
    private static final String RESIDENCES = "member_residences";

    private LocationRoutes() {
    }

    static void register(BankServer server) {
        server.route("user.location.lib.get.list.php", call -> {
            String memberId = given(call.get("member_id"));
            String libId = given(call.get("lib_id"));
            if (memberId.isEmpty() && libId.isEmpty()) {
                throw new BankServer.Failure(10051, "No member or library is given");
            }
            JsonArray places = new JsonArray();
            for (JsonElement element : server.list(LIBS)) {
                JsonObject place = element.getAsJsonObject();
                if ((!memberId.isEmpty() && memberId.equals(BankServer.string(place, "member_id")))
                        || (!libId.isEmpty() && libId.equals(BankServer.string(place, "lib_id")))) {
                    places.add(place);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", places);
            return data;
        });
        server.route("user.location.lib.add.php", call -> {
            String memberId = given(call.get("member_id"));
            String libId = given(call.get("lib_id"));
            if (memberId.isEmpty() && libId.isEmpty()) {
                throw new BankServer.Failure(10051, "No member or library is given");
            }
            if (!memberId.isEmpty() && server.find("members", "uid", memberId) == null) {
                throw new BankServer.Failure(10052, "No such member");
            }
            double coordX = coordinate(call.get("coord_x"), 180);
            double coordY = coordinate(call.get("coord_y"), 90);
            if (coordX == 0 && coordY == 0) {
                throw new BankServer.Failure(10053, "The point is not valid");
            }
            String location = call.get("location").trim();
            if (location.isEmpty()) {
                throw new BankServer.Failure(10054, "Please enter the address");
            }
            JsonObject place = new JsonObject();
            place.addProperty("uid", server.newUid());
            place.addProperty("member_id", memberId);
            place.addProperty("lib_id", libId.isEmpty() ? "0" : libId);
            place.addProperty("location", location);
            place.addProperty("coord_x", coordX);
            place.addProperty("coord_y", coordY);
            place.addProperty("remark", call.get("remark").trim());
            place.addProperty("officer_id", BankServer.string(call.officer, "uid"));
            place.addProperty("create_time", BankServer.now());
            server.list(LIBS).add(place);
            return null;
        });
        server.route("user.location.lib.delete.php", call -> {
            String uid = call.get("location_id").trim();
            for (Iterator<JsonElement> it = server.list(LIBS).iterator(); it.hasNext(); ) {
                if (uid.equals(BankServer.string(it.next().getAsJsonObject(), "uid"))) {
                    it.remove();
                    return null;
                }
            }
            throw new BankServer.Failure(10055, "No such location");
        });
        server.route("get.member.address.all.base.info.list.php", call -> {
            String memberId = call.get("member_id").trim();
            if (server.find("members", "uid", memberId) == null) {
                throw new BankServer.Failure(10052, "No such member");
            }
            String requestId = call.get("request_id").trim();
            JsonArray locations = new JsonArray();
            JsonObject residence = server.find(RESIDENCES, "member_id", memberId);
            if (residence != null) {
                JsonElement map = residence.get("map");
                JsonObject point = map != null && map.isJsonObject() ? map.getAsJsonObject() : new JsonObject();
                JsonObject location = new JsonObject();
                location.addProperty("uid", BankServer.string(residence, "uid"));
                location.addProperty("address_category", "Residence");
                String text = BankServer.string(residence, "full_text");
                location.addProperty("address_detail", text.isEmpty() ? BankServer.string(point, "location") : text);
                location.addProperty("coord_x", BankServer.string(point, "coord_x"));
                location.addProperty("coord_y", BankServer.string(point, "coord_y"));
                locations.add(location);
            }
            for (JsonElement element : server.list(REQUEST_LOCATIONS)) {
                JsonObject location = element.getAsJsonObject();
                if (memberId.equals(BankServer.string(location, "member_id"))
                        && !requestId.isEmpty() && requestId.equals(BankServer.string(location, "request_id"))) {
                    JsonObject answer = new JsonObject();
                    for (String key : new String[]{"uid", "address_category", "address_detail", "coord_x", "coord_y"}) {
                        answer.addProperty(key, BankServer.string(location, key));
                    }
                    locations.add(answer);
                }
            }
            return locations;
        });
    }

    /**
     * The id as given; "" and "0" give none.
     */
    private static String given(String id) {
        String trimmed = id.trim();
        return "0".equals(trimmed) ? "" : trimmed;
    }

    /**
     * The coordinate sent, which must be a number no farther from 0 than limit.
     */
    static double coordinate(String text, double limit) throws BankServer.Failure {
        try {
            double value = Double.parseDouble(text.trim().toLowerCase(Locale.ROOT));
            if (!Double.isNaN(value) && Math.abs(value) <= limit) {
                return value;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new BankServer.Failure(10053, "The point is not valid");
    }
}
