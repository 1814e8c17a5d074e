package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in's calls of the settings and passwords: verifying and changing the login password,
 * setting and forgetting the gesture password (the one login_type 1 logs in with), setting the
 * trading password (kept apart from the officer's record, which login hands out), and the app's
 * newest version from the seed's "app_versions".
 */
final class PasswordRoutes {

    private PasswordRoutes() {
    }

    static void register(BankServer server) {
        server.route("officer.verify.login.password.php", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("is_ok", isLoginPassword(call, call.get("password")) ? 1 : 0);
            return data;
        });
        server.route("officer.edit.login.password.php", call -> {
            if (!isLoginPassword(call, call.get("old_pwd"))) {
                throw new BankServer.Failure(10002, "The old password is incorrect");
            }
            String password = call.get("new_pwd");
            if (password.length() < 6) {
                throw new BankServer.Failure(10003, "The new password must have at least 6 characters");
            }
            call.officer.addProperty("password", password);
            return null;
        });
        server.route("officer.set.gesture.password.php", call -> {
            String gesture = call.get("gesture_password");
            if (!gesture.matches("[1-9]{4,9}") || gesture.chars().distinct().count() != gesture.length()) {
                throw new BankServer.Failure(10005, "A gesture joins at least 4 different points");
            }
            call.officer.addProperty("gesture_password", gesture);
            JsonObject data = new JsonObject();
            data.addProperty("gesture_password", gesture);
            return data;
        });
        server.route("officer.forgot.gesture.password.php", call -> {
            call.officer.addProperty("gesture_password", "");
            return null;
        });
        server.route("officer.set.trading.password.php", call -> {
            if (!isLoginPassword(call, call.get("login_password"))) {
                throw new BankServer.Failure(10002, "The login password is incorrect");
            }
            String trading = call.get("trading_password");
            if (!trading.matches("\\d{6}")) {
                throw new BankServer.Failure(10006, "A trading password has 6 digits");
            }
            String uid = BankServer.string(call.officer, "uid");
            JsonObject record = server.find("trading_passwords", "officer_id", uid);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("officer_id", uid);
                server.list("trading_passwords").add(record);
            }
            record.addProperty("trading_password", trading);
            call.officer.addProperty("is_set_trading_password", 1);
            JsonObject data = new JsonObject();
            data.addProperty("is_set_trading_password", 1);
            return data;
        });
        server.open("app.version.php", call -> {
            JsonObject newest = null;
            for (JsonElement element : server.list("app_versions")) {
                JsonObject version = element.getAsJsonObject();
                if (BankServer.string(version, "app_name").equals(call.get("app_name"))
                        && (newest == null || compare(BankServer.string(version, "version"), BankServer.string(newest, "version")) > 0)) {
                    newest = version;
                }
            }
            return newest != null && compare(BankServer.string(newest, "version"), call.get("version")) > 0 ? newest : null;
        });
    }

    private static boolean isLoginPassword(BankServer.Call call, String password) {
        return !password.isEmpty() && password.equals(BankServer.string(call.officer, "password"));
    }

    /**
     * Compares dotted version numbers part by part: 1.1.10 is newer than 1.1.9.
     */
    private static int compare(String a, String b) {
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? number(as[i]) : 0;
            int y = i < bs.length ? number(bs[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
