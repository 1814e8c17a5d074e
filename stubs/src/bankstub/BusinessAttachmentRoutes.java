package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

/**
 * The stand-in's business addresses of assets and extra attachments of requests.
 * "asset_business_addresses": an asset's owner (member_id) and main business (business_id, an
 * income business research of the member); "asset_extend_addresses": its extra addresses (uid,
 * asset_id, business_id, extend_location, image_list, update_time). "attachment_titles" and
 * "attachment_custom_codes": what a supplementary item may be titled and the fields it asks for;
 * "member_attachments": the items of a member's request (uid, member_id, request_id, title_id,
 * ext_type 1 income / 2 expense / 3 document, relative_id, ext_amount, remark, custom_code_list,
 * attachment_list, image_list).
 */
final class BusinessAttachmentRoutes {

    static final String ASSETS = "asset_business_addresses";
    static final String EXTRAS = "asset_extend_addresses";
    static final String TITLES = "attachment_titles";
    static final String CUSTOM_CODES = "attachment_custom_codes";
    static final String ITEMS = "member_attachments";
    private static final List<String> ITEM_KEYS = Arrays.asList("title_id", "relative_id", "ext_amount", "remark");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private BusinessAttachmentRoutes() {
    }

    static void register(BankServer server) {
        server.route("co.get.asset.address.extend.list.php", call -> {
            JsonObject asset = asset(server, call);
            JsonArray rows = new JsonArray();
            JsonArray all = of(server, EXTRAS, "asset_id", call.get("asset_id"));
            int size = Math.max(1, number(call.get("page_size"), 20));
            int page = Math.max(1, number(call.get("page_number"), 1));
            for (int i = all.size() - 1 - (page - 1) * size; i >= 0 && rows.size() < size; i--) {
                JsonObject extra = all.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("uid", BankServer.string(extra, "uid"));
                row.addProperty("business_name", businessName(server, BankServer.string(extra, "business_id")));
                row.addProperty("extend_location", BankServer.string(extra, "extend_location"));
                row.addProperty("image_count", extra.getAsJsonArray("image_list").size());
                row.addProperty("update_time", BankServer.string(extra, "update_time"));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            String business = BankServer.string(asset, "business_id");
            JsonObject research = server.find(IncomeRoutes.RESEARCHES, "research_id", business);
            data.addProperty("main_address", businessName(server, business)
                    + (research == null ? "" : ", " + BankServer.string(research, "address_detail")));
            data.addProperty("pageNumber", page);
            data.addProperty("pageTotal", Math.max(1, (all.size() + size - 1) / size));
            data.add("list", rows);
            return data;
        });
        server.route("co.get.asset.address.detail.by.business.php", call -> {
            JsonObject asset = asset(server, call);
            JsonArray businesses = new JsonArray();
            for (JsonElement e : of(server, IncomeRoutes.RESEARCHES, "member_id", BankServer.string(asset, "member_id"))) {
                JsonObject business = new JsonObject();
                business.addProperty("uid", BankServer.string(e.getAsJsonObject(), "research_id"));
                business.addProperty("business_name", businessName(server, business.get("uid").getAsString()));
                businesses.add(business);
            }
            JsonObject info = new JsonObject();
            if (call.get("asset_address_id").isEmpty()) {
                info.addProperty("address_ref_id", BankServer.string(asset, "business_id"));
            } else {
                JsonObject extra = extra(server, call);
                info.addProperty("address_ref_id", BankServer.string(extra, "business_id"));
                JsonObject location = new JsonObject();
                location.add("extend_location", extra.get("extend_location"));
                location.add("image_list", extra.get("image_list"));
                info.add("extend_location_info", location);
            }
            JsonObject data = new JsonObject();
            data.add("business_list", businesses);
            data.add("asset_info", info);
            return data;
        });
        server.route("co.edit.asset.address.by.business.php", call -> {
            JsonObject asset = asset(server, call);
            String business = call.get("business_id");
            JsonObject research = server.find(IncomeRoutes.RESEARCHES, "research_id", business);
            if (research == null || !BankServer.string(research, "member_id").equals(BankServer.string(asset, "member_id"))) {
                throw new BankServer.Failure(10301, "Please choose one of the client's businesses");
            }
            String location = call.get("asset_extend_location").trim();
            JsonObject extra;
            if (call.get("asset_address_id").isEmpty()) {
                asset.addProperty("business_id", business);
                if (location.isEmpty()) {
                    return null;
                }
                extra = new JsonObject();
                extra.addProperty("uid", server.newUid());
                extra.addProperty("asset_id", call.get("asset_id"));
                extra.add("image_list", new JsonArray());
                server.list(EXTRAS).add(extra);
            } else if (location.isEmpty()) {
                throw new BankServer.Failure(10302, "Please enter the location");
            } else {
                extra = extra(server, call);
            }
            extra.add("image_list", images(server, call.get("image_list"), extra.getAsJsonArray("image_list")));
            extra.addProperty("business_id", business);
            extra.addProperty("extend_location", location);
            extra.addProperty("update_time", LocalDateTime.now().format(TIME));
            return null;
        });

        server.route("officer.get.member.attachment.list.php", call -> {
            request(server, call);
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonElement e : of(server, ITEMS, "request_id", call.get("request_id"))) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject title = server.find(TITLES, "uid", BankServer.string(item, "title_id"));
                JsonObject relative = server.find(IncomeRoutes.RELATIVES, "uid", BankServer.string(item, "relative_id"));
                item.addProperty("title_name", title == null ? "" : BankServer.string(title, "title_name"));
                item.addProperty("relative_name", relative == null ? "" : BankServer.string(relative, "name"));
                if (item.get("ext_type").getAsInt() == 1) {
                    total += Double.parseDouble(BankServer.string(item, "ext_amount"));
                }
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_income", String.format("%.2f", total));
            data.add("list", list.size() == 0 ? null : list);
            data.add("title_list", server.list(TITLES));
            data.add("custom_code_list", server.list(CUSTOM_CODES));
            return data;
        });
        server.route("submit.member.attachment.research.v2.php", call -> {
            request(server, call);
            JsonObject item = new JsonObject();
            item.addProperty("uid", server.newUid());
            item.addProperty("member_id", call.get("member_id"));
            item.addProperty("request_id", call.get("request_id"));
            item.add("attachment_list", new JsonArray());
            item.add("image_list", new JsonArray());
            keep(server, call, item);
            server.list(ITEMS).add(item);
            return null;
        });
        server.route("edit.member.attachment.research.v2.php", call -> {
            JsonObject item = item(server, call);
            List<String> deleted = Arrays.asList(call.get("delete_image_ids").split(","));
            JsonArray images = item.getAsJsonArray("image_list");
            for (int i = images.size() - 1; i >= 0; i--) {
                if (deleted.contains(BankServer.string(images.get(i).getAsJsonObject(), "uid"))) {
                    images.remove(i);
                }
            }
            keep(server, call, item);
            return null;
        });
        server.route("officer.delete.member.attachment.php", call -> {
            server.list(ITEMS).remove(item(server, call));
            return null;
        });
    }

    /** Checks an item's form, then writes it into the item, adding the photos and files sent. */
    private static void keep(BankServer server, BankServer.Call call, JsonObject item) throws BankServer.Failure {
        if (server.find(TITLES, "uid", call.get("title_id")) == null) {
            throw new BankServer.Failure(10312, "Please choose the title");
        }
        int type = number(call.get("ext_type"), 0);
        if (type < 1 || type > 3) {
            throw new BankServer.Failure(10313, "Please choose the type");
        }
        if (type != 3 && !positive(call.get("ext_amount"))) {
            throw new BankServer.Failure(10314, "Please enter an amount above 0");
        }
        JsonObject relative = server.find(IncomeRoutes.RELATIVES, "uid", call.get("relative_id"));
        if (!call.get("relative_id").isEmpty()
                && (relative == null || !BankServer.string(relative, "member_id").equals(BankServer.string(item, "member_id")))) {
            throw new BankServer.Failure(10315, "No such relative of the client");
        }
        JsonArray sent = array(call.get("custom_code_info"));
        JsonArray fields = new JsonArray();
        for (JsonElement element : server.list(CUSTOM_CODES)) {
            JsonObject field = element.getAsJsonObject().deepCopy();
            String value = "";
            for (JsonElement given : sent) {
                if (BankServer.string(field, "code_id").equals(BankServer.string(given.getAsJsonObject(), "code_id"))) {
                    value = BankServer.string(given.getAsJsonObject(), "code_value").trim();
                }
            }
            if (value.isEmpty() && "1".equals(BankServer.string(field, "is_required"))) {
                throw new BankServer.Failure(10316, "Please fill in " + BankServer.string(field, "code_name"));
            }
            field.addProperty("code_value", value);
            fields.add(field);
        }
        JsonArray files = new JsonArray();
        for (JsonElement element : array(call.get("attachment_list"))) {
            String path = BankServer.string(element.getAsJsonObject(), "attachment_file");
            if (server.find(OverdueRoutes.FILES, "path", path) == null) {
                throw new BankServer.Failure(10317, "A file has not been uploaded: " + path);
            }
            files.add(element);
        }
        JsonArray images = images(server, call.get("image_list"), item.getAsJsonArray("image_list"));
        item.getAsJsonArray("image_list").addAll(images);
        item.getAsJsonArray("attachment_list").addAll(files);
        for (String key : ITEM_KEYS) {
            item.addProperty(key, call.get(key).trim());
        }
        item.addProperty("ext_type", type);
        if (type == 3) {
            item.addProperty("ext_amount", "0");
        }
        item.add("custom_code_list", fields);
    }

    /** The photos sent: one the record has already, or a picture uploaded before. */
    private static JsonArray images(BankServer server, String value, JsonArray had) throws BankServer.Failure {
        JsonArray images = new JsonArray();
        for (JsonElement element : array(value)) {
            String path = BankServer.string(element.getAsJsonObject(), "image_url");
            JsonObject kept = null;
            for (JsonElement old : had) {
                if (path.equals(BankServer.string(old.getAsJsonObject(), "image_url"))) {
                    kept = old.getAsJsonObject();
                }
            }
            if (kept == null) {
                if (server.find("pictures", "path", path) == null) {
                    throw new BankServer.Failure(10303, "A picture has not been uploaded: " + path);
                }
                kept = new JsonObject();
                kept.addProperty("uid", server.newUid());
                kept.addProperty("image_key", BankServer.string(element.getAsJsonObject(), "image_key"));
                kept.addProperty("image_url", path);
            }
            images.add(kept);
        }
        return images;
    }

    /** A JSON array the app URL-encoded before posting it ("" for none). */
    private static JsonArray array(String value) throws BankServer.Failure {
        try {
            String text = value.trim().isEmpty() || value.trim().startsWith("[") ? value.trim() : URLDecoder.decode(value.trim(), "UTF-8");
            return JsonParser.parseString(text.isEmpty() ? "[]" : text).getAsJsonArray();
        } catch (java.io.UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10304, "The list sent cannot be read");
        }
    }

    /** Checks that the request named is the member's. */
    private static void request(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject request = server.find(ClientRequestRoutes.KEY, "uid", call.get("request_id"));
        if (request == null || !BankServer.string(request, "member_id").equals(call.get("member_id"))) {
            throw new BankServer.Failure(10311, "No such request");
        }
    }

    /** An asset's business record; an asset that has none yet starts with no main business and no locations. */
    private static JsonObject asset(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject asset = server.find(ASSETS, "asset_id", call.get("asset_id"));
        if (asset == null) {
            JsonObject held = server.find(RequestAssetRoutes.KEY, "uid", call.get("asset_id"));
            if (held == null) {
                throw new BankServer.Failure(10305, "No such asset");
            }
            asset = new JsonObject();
            asset.addProperty("asset_id", call.get("asset_id"));
            asset.add("member_id", held.get("member_id"));
            asset.addProperty("business_id", "");
            server.list(ASSETS).add(asset);
        }
        return asset;
    }

    private static JsonObject extra(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject extra = server.find(EXTRAS, "uid", call.get("asset_address_id"));
        if (extra == null || !BankServer.string(extra, "asset_id").equals(call.get("asset_id"))) {
            throw new BankServer.Failure(10306, "No such address of the asset");
        }
        return extra;
    }

    private static JsonObject item(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject item = server.find(ITEMS, "uid", call.get("uid"));
        if (item == null) {
            throw new BankServer.Failure(10318, "No such item");
        }
        return item;
    }

    /** A business as the officer knows it: its industry and its branch. */
    private static String businessName(BankServer server, String researchId) {
        JsonObject research = server.find(IncomeRoutes.RESEARCHES, "research_id", researchId);
        if (research == null) {
            return "";
        }
        JsonObject industry = server.find(IncomeRoutes.INDUSTRIES, "industry_id", BankServer.string(research, "industry_id"));
        return (industry == null ? "" : BankServer.string(industry, "industry_name") + " - ") + BankServer.string(research, "branch_code");
    }

    private static JsonArray of(BankServer server, String key, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : server.list(key)) {
            if (value.equals(BankServer.string(e.getAsJsonObject(), field))) {
                found.add(e);
            }
        }
        return found;
    }

    private static boolean positive(String value) {
        try {
            return Double.parseDouble(value.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
