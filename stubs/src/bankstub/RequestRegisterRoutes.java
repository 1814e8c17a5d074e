package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in's calls of the officers' request registers, kept under "request_registers" (the
 * keys the app reads: request_id, officer_id, state 0 not submitted / 1 submitted / 2 handled,
 * client_name, phone_country, phone_number, loan_amount, currency, purpose, id_sn, address_group,
 * street, house_number, create_time). The list gives one state's, newest first; an added register
 * is not submitted; only a register not submitted may be submitted or deleted.
 */
final class RequestRegisterRoutes {

    static final String REGISTERS = "request_registers";

    private static final String[] FIELDS = {"client_name", "phone_country", "phone_number", "loan_amount", "currency",
            "purpose", "id_sn", "address_group", "street", "house_number"};
    private static final String[] REQUIRED = {"client_name", "phone_number", "loan_amount", "currency", "purpose"};

    private RequestRegisterRoutes() {
    }

    static void register(BankServer server) {
        server.route("co.get.loan.request.register.list.php", call -> {
            JsonArray all = server.list(REGISTERS);
            JsonArray rows = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject register = all.get(i).getAsJsonObject();
                if (own(call, register) && BankServer.string(register, "state").equals(call.get("state").trim())) {
                    rows.add(register);
                }
            }
            return rows;
        });
        server.route("co.get.loan.request.register.detail.php", call -> find(server, call, false));
        server.route("co.add.loan.request.register.php", call -> {
            for (String key : REQUIRED) {
                if (call.get(key).trim().isEmpty()) {
                    throw new BankServer.Failure(11001, "Please fill in " + key.replace('_', ' '));
                }
            }
            try {
                if (Double.parseDouble(call.get("loan_amount").trim()) <= 0) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                throw new BankServer.Failure(11002, "The loan amount must be a number above 0");
            }
            JsonObject register = new JsonObject();
            register.addProperty("request_id", server.newUid());
            register.addProperty("officer_id", BankServer.string(call.officer, "uid"));
            register.addProperty("state", 0);
            for (String key : FIELDS) {
                register.addProperty(key, call.get(key).trim());
            }
            register.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            server.list(REGISTERS).add(register);
            return null;
        });
        server.tokenRoute("co.submit.request.register.php", call -> {
            find(server, call, true).addProperty("state", 1);
            return null;
        });
        server.tokenRoute("co.delete.request.register.php", call -> {
            server.list(REGISTERS).remove(find(server, call, true));
            return null;
        });
    }

    private static boolean own(BankServer.Call call, JsonObject register) {
        return BankServer.string(register, "officer_id").equals(BankServer.string(call.officer, "uid"));
    }

    /**
     * The officer's register of request_id; draft asks that it be not submitted yet.
     */
    private static JsonObject find(BankServer server, BankServer.Call call, boolean draft) throws BankServer.Failure {
        JsonObject register = server.find(REGISTERS, "request_id", call.get("request_id").trim());
        if (register == null || !own(call, register)) {
            throw new BankServer.Failure(11003, "No such request register");
        }
        if (draft && !"0".equals(BankServer.string(register, "state"))) {
            throw new BankServer.Failure(11004, "This request register is already submitted");
        }
        return register;
    }
}
