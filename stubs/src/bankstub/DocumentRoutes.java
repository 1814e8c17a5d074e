package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in's client documents: "client_documents" (title, creator_name, create_time and the
 * HTML text xml_resource) are the back office's, listed newest first to anyone (the app asks with
 * a plain GET, without the officer). The loan follow-up lists by state are OverdueRoutes'.
 */
final class DocumentRoutes {

    static final String DOCUMENTS = "client_documents";

    private DocumentRoutes() {
    }

    static void register(BankServer server) {
        server.open("get.client.document.required.help.php", call -> {
            List<JsonObject> documents = new ArrayList<>();
            for (JsonElement element : server.list(DOCUMENTS)) {
                documents.add(element.getAsJsonObject());
            }
            documents.sort(Comparator.comparing((JsonObject document) -> BankServer.string(document, "create_time")).reversed());
            JsonArray list = new JsonArray();
            documents.forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }
}
