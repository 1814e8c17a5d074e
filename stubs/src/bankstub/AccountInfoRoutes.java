/*
 * Each handler reads form fields from call, changes call.officer or the sms_codes list in place,
 * and signals a refusal by throwing BankServer.Failure with a code. A phone change takes three
 * calls linked by verify_id. The first stores an unverified code. The second marks it verified.
 * The third accepts it only when the code, country code and number all match, then removes it so
 * it cannot be used again.
 */
package bankstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * The stand-in's calls of the officer's account info: the photo (user.edit.avator.php keeps the
 * uploaded file's name and size and points user_image at it), the phone (phone.code.send.php
 * "sends" a 4-digit code by SMS: it keeps it in "sms_codes" and prints the SMS on standard output,
 * where ./start shows it; phone.code.verify.php checks it; user.edit.phone.php takes the number
 * whose code was checked), the login account and the email. The officer's record changes, so the
 * account info (officer.base.info.php) and the login show the change.
 */
public final class AccountInfoRoutes {

    /** CODE of a wrong verification code; the phone screen offers the code entry again on it. */
    static final int CODE_WRONG_CODE = 11013;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountInfoRoutes() {
    }

    static void register(BankServer server) {
        server.route("user.edit.avator.php", call -> {
            JsonObject file = call.files.get("user_image");
            if (file == null || file.get("size").getAsLong() == 0) {
                throw new BankServer.Failure(11001, "Please choose a photo");
            }
            String name = BankServer.string(file, "file_name");
            call.officer.addProperty("user_image", "officer/" + BankServer.string(call.officer, "uid") + "/" + name);
            call.officer.add("user_image_file", file);
            server.keep(BankServer.string(call.officer, "user_image"), call, "user_image");
            return null;
        });
        server.route("user.edit.login.account.php", call -> {
            String account = call.get("login_account").trim();
            if (!account.matches("[A-Za-z0-9_.]{4,20}")) {
                throw new BankServer.Failure(11002, "A login account has 4 to 20 letters, digits, dots or underscores");
            }
            JsonObject holder = server.find("officers", "user_code", account);
            if (holder != null && holder != call.officer) {
                throw new BankServer.Failure(11003, "This login account is already taken");
            }
            call.officer.addProperty("user_code", account);
            return null;
        });
        server.route("user.edit.email.php", call -> {
            String email = call.get("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new BankServer.Failure(11004, "Please enter a valid email address");
            }
            call.officer.addProperty("email", email);
            return null;
        });
        server.open("phone.code.send.php", call -> {
            String countryCode = call.get("country_code").trim();
            String phone = call.get("phone").trim();
            if (!countryCode.matches("[0-9]{1,4}") || !phone.matches("[0-9]{6,12}")) {
                throw new BankServer.Failure(11010, "Please enter a valid phone number");
            }
            if (!md5(countryCode + phone).equals(call.get("sign"))) {
                throw new BankServer.Failure(11011, "The request is not signed for this phone");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("verify_id", server.newUid());
            sms.addProperty("country_code", countryCode);
            sms.addProperty("phone", phone);
            sms.addProperty("type", call.get("type"));
            sms.addProperty("code", String.format("%04d", RANDOM.nextInt(10000)));
            sms.addProperty("verified", false);
            server.list("sms_codes").add(sms);
            System.out.println("(SMS to +" + countryCode + " " + phone + ": your verification code is "
                    + BankServer.string(sms, "code") + ")");
            JsonObject data = new JsonObject();
            data.addProperty("verify_id", BankServer.string(sms, "verify_id"));
            data.addProperty("phone_id", countryCode + phone);
            return data;
        });
        server.open("phone.code.verify.php", call -> {
            JsonObject sms = server.find("sms_codes", "verify_id", call.get("verify_id"));
            if (sms == null) {
                throw new BankServer.Failure(11012, "The verification code has expired, please get a new one");
            }
            if (!BankServer.string(sms, "code").equals(call.get("verify_code").trim())) {
                throw new BankServer.Failure(CODE_WRONG_CODE, "The verification code is incorrect");
            }
            sms.addProperty("verified", true);
            return null;
        });
        server.route("user.edit.phone.php", call -> {
            JsonObject sms = server.find("sms_codes", "verify_id", call.get("sms_id"));
            if (sms == null || !sms.get("verified").getAsBoolean()
                    || !BankServer.string(sms, "code").equals(call.get("sms_code"))
                    || !BankServer.string(sms, "country_code").equals(call.get("country_code"))
                    || !BankServer.string(sms, "phone").equals(call.get("phone_number"))) {
                throw new BankServer.Failure(11014, "Please verify the new phone number first");
            }
            server.list("sms_codes").remove(sms);
            call.officer.addProperty("country_code", BankServer.string(sms, "country_code"));
            call.officer.addProperty("mobile_phone", BankServer.string(sms, "phone"));
            return null;
        });
    }

    /**
     * The newest code sent to the phone (country code without "+"), as the officer reads it in the
     * SMS; null when none was sent.
     */
    public static String sentCode(BankServer server, String countryCode, String phone) {
        String code = null;
        synchronized (server) {
            for (JsonElement element : server.list("sms_codes")) {
                JsonObject sms = element.getAsJsonObject();
                if (BankServer.string(sms, "country_code").equals(countryCode) && BankServer.string(sms, "phone").equals(phone)) {
                    code = BankServer.string(sms, "code");
                }
            }
        }
        return code;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
