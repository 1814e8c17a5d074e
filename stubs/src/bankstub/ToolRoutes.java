package bankstub;

import com.google.gson.JsonObject;

/**
 * The stand-in's calls of the album and the tools: the network check (open to anyone; each check
 * is kept under "network_checks", and the answer is the server's time and how many there have
 * been) and the upload of a picked picture, which keeps the file's name and size under "pictures"
 * and its bytes, and answers the path it is stored at.
 */
final class ToolRoutes {

    private ToolRoutes() {
    }

    static void register(BankServer server) {
        server.open("test.network.php", call -> {
            JsonObject check = new JsonObject();
            check.addProperty("server_time", BankServer.now());
            server.list("network_checks").add(check);
            JsonObject data = check.deepCopy();
            data.addProperty("checks", server.list("network_checks").size());
            return data;
        });
        server.route("upload.picture.php", call -> {
            JsonObject file = call.files.get("file");
            if (file == null) {
                throw new BankServer.Failure(10010, "No picture was sent");
            }
            String uid = server.newUid();
            String path = "pictures/" + BankServer.string(call.officer, "uid") + "/" + uid + "_"
                    + BankServer.string(file, "file_name");
            JsonObject picture = new JsonObject();
            picture.addProperty("uid", uid);
            picture.addProperty("officer_id", BankServer.string(call.officer, "uid"));
            picture.addProperty("file_name", BankServer.string(file, "file_name"));
            picture.addProperty("size", file.get("size").getAsLong());
            picture.addProperty("path", path);
            server.list("pictures").add(picture);
            server.keep(path, call, "file");
            return path;
        });
    }
}
