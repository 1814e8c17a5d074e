package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The stand-in's calls of the member picture libraries, kept under "member_picture_libs" (one
 * record a picture: uid, member_id, lib_id, img_path, orientation, image_source, user_id, ref_type,
 * ref_id). A library is a seeded member's (member_id), else a document library's (lib_id), else an
 * asset certificate's (ref_type, ref_id). Pictures are added by the paths that upload.picture.php
 * answered (or, marked is_lib, taken from another library), listed a page at a time, newest first,
 * and deleted by uid.
 */
final class PictureLibRoutes {

    static final String KEY = "member_picture_libs";

    private PictureLibRoutes() {
    }

    static void register(BankServer server) {
        server.route("user.picture.lib.get.images.page.list.php", call -> {
            Owner owner = owner(server, call);
            List<JsonObject> pictures = new ArrayList<>();
            JsonArray all = server.list(KEY);
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject picture = all.get(i).getAsJsonObject();
                if (owner.holds(picture)) {
                    pictures.add(picture);
                }
            }
            int page = Math.max(1, number(call.get("page_number"), 1));
            int size = Math.max(1, number(call.get("page_size"), 20));
            JsonArray data = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(pictures.size(), page * size); i++) {
                data.add(pictures.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pageNumber", page);
            answer.addProperty("total", pictures.size());
            answer.add("data", data);
            return answer;
        });
        server.route("user.picture.lib.add.image.v2.php", call -> {
            Owner owner = owner(server, call);
            JsonArray images = imageList(call.get("image_list"));
            if (images.size() == 0) {
                throw new BankServer.Failure(10034, "Please add pictures first");
            }
            String officerId = BankServer.string(call.officer, "uid");
            List<JsonObject> added = new ArrayList<>();
            for (JsonElement element : images) {
                JsonObject image = element.getAsJsonObject();
                String path = BankServer.string(image, "image_url");
                boolean fromLib = "1".equals(BankServer.string(image, "is_lib"));
                if (path.isEmpty() || (!fromLib && server.find("pictures", "path", path) == null)) {
                    throw new BankServer.Failure(10035, "A picture has not been uploaded: " + path);
                }
                JsonObject picture = new JsonObject();
                picture.addProperty("uid", server.newUid());
                picture.addProperty("member_id", owner.memberId);
                picture.addProperty("lib_id", owner.libId);
                picture.addProperty("img_path", path);
                picture.addProperty("orientation", 0);
                picture.addProperty("image_source", number(BankServer.string(image, "image_source"), 0));
                picture.addProperty("user_id", fromLib && image.has("source_user_id")
                        ? BankServer.string(image, "source_user_id") : officerId);
                added.add(picture);
            }
            for (JsonObject picture : added) {
                server.list(KEY).add(picture);
            }
            return null;
        });
        server.route("user.picture.lib.delete.image.php", call -> {
            Set<String> ids = new HashSet<>();
            for (String id : Arrays.asList(call.get("image_ids").split(","))) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            if (ids.isEmpty()) {
                throw new BankServer.Failure(10036, "Please choose what to delete");
            }
            for (String id : ids) {
                if (server.find(KEY, "uid", id) == null) {
                    throw new BankServer.Failure(10037, "No such picture: " + id);
                }
            }
            Iterator<JsonElement> iterator = server.list(KEY).iterator();
            while (iterator.hasNext()) {
                if (ids.contains(BankServer.string(iterator.next().getAsJsonObject(), "uid"))) {
                    iterator.remove();
                }
            }
            return null;
        });
    }

    /**
     * Whose library a call means: a seeded member, else a document library, else an asset
     * certificate; an unknown member or none of the three is refused.
     */
    private static Owner owner(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String memberId = call.get("member_id").trim();
        String libId = call.get("lib_id").trim();
        Owner owner = new Owner();
        if (given(memberId)) {
            if (server.find("members", "uid", memberId) == null) {
                throw new BankServer.Failure(10031, "No such member: " + memberId);
            }
            owner.memberId = memberId;
            owner.libId = given(libId) ? libId : "0";
        } else if (given(libId)) {
            owner.memberId = "0";
            owner.libId = libId;
        } else if (given(call.get("ref_type"))) {
            owner.refType = call.get("ref_type");
            owner.refId = call.get("ref_id");
        } else {
            throw new BankServer.Failure(10032, "No member or library was given");
        }
        return owner;
    }

    private static boolean given(String id) {
        return !id.isEmpty() && !"0".equals(id) && !"null".equals(id);
    }

    /**
     * image_list comes URL-encoded once more than the form's encoding.
     */
    private static JsonArray imageList(String value) throws BankServer.Failure {
        String text = value.trim();
        try {
            if (!text.startsWith("[")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            JsonElement parsed = JsonParser.parseString(text.isEmpty() ? "[]" : text);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10038, "The picture list cannot be read");
        }
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static final class Owner {
        String memberId;
        String libId;
        String refType;
        String refId;

        boolean holds(JsonObject picture) {
            if (refType != null) {
                return refType.equals(BankServer.string(picture, "ref_type"))
                        && refId.equals(BankServer.string(picture, "ref_id"));
            }
            if (!"0".equals(memberId)) {
                return memberId.equals(BankServer.string(picture, "member_id"));
            }
            return !given(BankServer.string(picture, "member_id")) && libId.equals(BankServer.string(picture, "lib_id"));
        }
    }
}
