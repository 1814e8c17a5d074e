package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's calls of the videos, and of the video service that the app uploads them to
 * (Tencent's, whose uploader TXUGCPublish is stood in for as well):
 * - the upload's signature (open, as the app asks for it without its login): a new one, kept
 *   under "video_upload_signs";
 * - the upload (upload.video.php, open): refused with 1001 for a signature that was not handed
 *   out, else the video's and the cover's names and sizes are kept under "uploaded_videos" and
 *   the answer is the video's id and the addresses of the video and its cover;
 * - a member's video library ("member_video_libs": uid, member_id, lib_id, video_id, video_image,
 *   video_url, officer_id, create_time): list (newest first), add (videos the upload handed out),
 *   delete (by uid);
 * - the videos of a record ("record_videos": uid, video_type, relative_id, video_id, video_image,
 *   video_url, video_source, officer_id): list, add, delete.
 * Addresses are kept relative ("vod/ID/NAME") and answered on this server.
 */
final class VideoRoutes {

    static final String LIBS = "member_video_libs";
    static final String RECORDS = "record_videos";
    static final String UPLOADS = "uploaded_videos";
    static final String SIGNS = "video_upload_signs";

    private VideoRoutes() {
    }

    static void register(BankServer server) {
        server.open("get.tencent.video.client.upload.sign.php", call -> {
            String sign = UUID.randomUUID().toString().replace("-", "");
            JsonObject record = new JsonObject();
            record.addProperty("sign", sign);
            record.addProperty("create_time", BankServer.now());
            server.list(SIGNS).add(record);
            JsonObject data = new JsonObject();
            data.addProperty("sign", sign);
            return data;
        });
        server.open("upload.video.php", call -> {
            if (server.find(SIGNS, "sign", call.get("signature")) == null) {
                throw new BankServer.Failure(1001, "The upload's signature has expired, please apply for a new one");
            }
            JsonObject video = call.files.get("video");
            if (video == null || video.get("size").getAsLong() == 0) {
                throw new BankServer.Failure(1003, "No video was sent");
            }
            JsonObject cover = call.files.get("cover");
            String videoId = server.newUid();
            JsonObject upload = new JsonObject();
            upload.addProperty("video_id", videoId);
            upload.addProperty("file_name", BankServer.string(video, "file_name"));
            upload.addProperty("size", video.get("size").getAsLong());
            upload.addProperty("cover_name", cover == null ? "" : BankServer.string(cover, "file_name"));
            upload.addProperty("cover_size", cover == null ? 0 : cover.get("size").getAsLong());
            upload.addProperty("video_url", "vod/" + videoId + "/" + BankServer.string(video, "file_name"));
            upload.addProperty("cover_url", cover == null ? "" : "vod/" + videoId + "/" + BankServer.string(cover, "file_name"));
            server.list(UPLOADS).add(upload);
            server.keep(BankServer.string(upload, "video_url"), call, "video");
            server.keep(BankServer.string(upload, "cover_url"), call, "cover");
            JsonObject data = new JsonObject();
            data.addProperty("video_id", videoId);
            data.addProperty("video_url", server.address(BankServer.string(upload, "video_url")));
            data.addProperty("cover_url", server.address(BankServer.string(upload, "cover_url")));
            return data;
        });

        server.route("user.video.lib.get.list.php", call -> {
            Owner owner = owner(server, call);
            JsonArray videos = new JsonArray();
            JsonArray kept = server.list(LIBS);
            for (int i = kept.size() - 1; i >= 0; i--) {
                JsonObject video = kept.get(i).getAsJsonObject();
                if (owner.holds(video)) {
                    videos.add(answered(server, video, "uid", "video_id", "video_image", "video_url"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("videos", videos);
            return data;
        });
        server.route("user.video.lib.add.php", call -> {
            Owner owner = owner(server, call);
            JsonArray list = videoList(call.get("video_list"));
            if (list.size() == 0) {
                throw new BankServer.Failure(10062, "No video was given");
            }
            for (JsonElement element : list) {
                JsonObject given = element.getAsJsonObject();
                JsonObject video = new JsonObject();
                video.addProperty("uid", server.newUid());
                video.addProperty("member_id", owner.memberId);
                video.addProperty("lib_id", owner.libId);
                copyUploaded(server, given, video);
                video.addProperty("officer_id", BankServer.string(call.officer, "uid"));
                video.addProperty("create_time", BankServer.now());
                server.list(LIBS).add(video);
            }
            return null;
        });
        server.route("user.video.lib.delete.php", call -> {
            remove(server, LIBS, call.get("video_ids"));
            return null;
        });

        server.route("co.video.list.php", call -> {
            String type = record(call);
            JsonArray videos = new JsonArray();
            for (JsonElement element : server.list(RECORDS)) {
                JsonObject video = element.getAsJsonObject();
                if (type.equals(BankServer.string(video, "video_type"))
                        && call.get("relative_id").trim().equals(BankServer.string(video, "relative_id"))) {
                    videos.add(answered(server, video, "uid", "video_id", "video_image", "video_url", "video_source"));
                }
            }
            return videos;
        });
        server.route("co.videos.add.php", call -> {
            String type = record(call);
            JsonArray list = videoList(call.get("video_list"));
            if (list.size() == 0) {
                throw new BankServer.Failure(10062, "No video was given");
            }
            for (JsonElement element : list) {
                JsonObject given = element.getAsJsonObject();
                JsonObject video = new JsonObject();
                video.addProperty("uid", server.newUid());
                video.addProperty("video_type", type);
                video.addProperty("relative_id", call.get("relative_id").trim());
                copyUploaded(server, given, video);
                video.addProperty("video_source", given.has("video_source") ? given.get("video_source").getAsInt() : 1);
                video.addProperty("officer_id", BankServer.string(call.officer, "uid"));
                server.list(RECORDS).add(video);
            }
            return null;
        });
        server.route("co.video.delete.php", call -> {
            remove(server, RECORDS, call.get("uid"));
            return null;
        });
    }

    /**
     * The uploaded video that an add names (by its id, which the upload handed out), with its
     * addresses kept relative.
     */
    private static void copyUploaded(BankServer server, JsonObject given, JsonObject video) throws BankServer.Failure {
        String videoId = given.has("video_id") && !given.get("video_id").isJsonNull() ? given.get("video_id").getAsString() : "";
        JsonObject upload = server.find(UPLOADS, "video_id", videoId);
        if (upload == null) {
            throw new BankServer.Failure(10063, "No such uploaded video: " + videoId);
        }
        video.addProperty("video_id", videoId);
        video.addProperty("video_image", BankServer.string(upload, "cover_url"));
        video.addProperty("video_url", BankServer.string(upload, "video_url"));
    }

    /**
     * Takes away the records whose uids the comma list names; none, or one that isn't there, is
     * refused.
     */
    private static void remove(BankServer server, String key, String uids) throws BankServer.Failure {
        Set<String> ids = new HashSet<>();
        for (String id : Arrays.asList(uids.split(","))) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            throw new BankServer.Failure(10064, "Please choose the videos to delete");
        }
        for (String id : ids) {
            if (server.find(key, "uid", id) == null) {
                throw new BankServer.Failure(10065, "No such video: " + id);
            }
        }
        Iterator<JsonElement> iterator = server.list(key).iterator();
        while (iterator.hasNext()) {
            if (ids.contains(BankServer.string(iterator.next().getAsJsonObject(), "uid"))) {
                iterator.remove();
            }
        }
    }

    /**
     * The record kind of a record's videos call (asset, business, residence_place), with its id.
     */
    private static String record(BankServer.Call call) throws BankServer.Failure {
        String type = call.get("video_type").trim();
        if (!Arrays.asList("asset", "business", "residence_place").contains(type) || call.get("relative_id").trim().isEmpty()) {
            throw new BankServer.Failure(10066, "No record was given for the videos");
        }
        return type;
    }

    /**
     * video_list comes URL-encoded once more than the form's encoding.
     */
    private static JsonArray videoList(String value) throws BankServer.Failure {
        String text = value.trim();
        try {
            if (!text.startsWith("[")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            JsonElement parsed = JsonParser.parseString(text.isEmpty() ? "[]" : text);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new BankServer.Failure(10061, "The video list cannot be read");
        }
    }

    /**
     * The record's fields named, its addresses on this server.
     */
    private static JsonObject answered(BankServer server, JsonObject record, String... keys) {
        JsonObject answer = new JsonObject();
        for (String key : keys) {
            if (!record.has(key)) {
                continue;
            }
            if (key.equals("video_url") || key.equals("video_image")) {
                answer.addProperty(key, server.address(BankServer.string(record, key)));
            } else {
                answer.add(key, record.get(key));
            }
        }
        return answer;
    }

    /**
     * Whose library a call means: a seeded member (member_id), else a document library (lib_id);
     * an unknown member or neither is refused.
     */
    private static Owner owner(BankServer server, BankServer.Call call) throws BankServer.Failure {
        String memberId = call.get("member_id").trim();
        String libId = call.get("lib_id").trim();
        Owner owner = new Owner();
        if (given(memberId)) {
            if (server.find("members", "uid", memberId) == null) {
                throw new BankServer.Failure(10060, "No such member: " + memberId);
            }
            owner.memberId = memberId;
            owner.libId = given(libId) ? libId : "0";
        } else if (given(libId)) {
            owner.memberId = "0";
            owner.libId = libId;
        } else {
            throw new BankServer.Failure(10060, "No member or library was given");
        }
        return owner;
    }

    private static boolean given(String id) {
        return !id.isEmpty() && !"0".equals(id) && !"null".equals(id);
    }

    private static final class Owner {
        String memberId;
        String libId;

        boolean holds(JsonObject video) {
            if (!"0".equals(memberId)) {
                return memberId.equals(BankServer.string(video, "member_id"));
            }
            return !given(BankServer.string(video, "member_id")) && libId.equals(BankServer.string(video, "lib_id"));
        }
    }
}
