package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's calls of the Account tab: the officer's account (the officer's record, the branch
 * and the cash on hand per currency from the seed's "officer_accounts", the rates), the flow of
 * that cash ("passbook_flows"), handing cash to a teller of the branch ("tellers",
 * "transfers_to_teller") and receiving loan payments from clients ("receive_contracts",
 * "received_from_clients"). Transfers and receipts check the trading password (the seed's
 * "trading_passwords", which the password calls set) and move the balance and its flow.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(BankServer server) {
        server.route("officer.base.info.php", call -> {
            JsonObject account = account(server, call.officer);
            JsonObject info = call.officer.deepCopy();
            for (String secret : new String[]{"password", "must_change_password", "gesture_password", "fingerprint_password"}) {
                info.remove(secret);
            }
            info.addProperty("branch_name", BankServer.string(account, "branch_name"));
            info.addProperty("user_image", server.address(BankServer.string(info, "user_image")));
            JsonObject data = new JsonObject();
            data.add("user_info", info);
            data.add("balance", account.getAsJsonObject("balance"));
            data.add("exchange_rate", server.list("exchange_rates").size() > 0 ? latest(server.list("exchange_rates")) : new JsonObject());
            data.addProperty("nbc_rate", server.list("exchange_rates").size() > 0
                    ? BankServer.string(latest(server.list("exchange_rates")), "nbc_rate") : "");
            return data;
        });
        server.route("officer.get.passbook.flow.by.type.php", call -> {
            String type = call.get("type");
            List<JsonElement> flows = new ArrayList<>();
            for (JsonElement element : mine(server, "passbook_flows", call)) {
                JsonObject flow = element.getAsJsonObject();
                int sign = amount(BankServer.string(flow, "amount")).signum();
                if (BankServer.string(flow, "currency").equals(call.get("currency"))
                        && (!"1".equals(type) || sign > 0) && (!"2".equals(type) || sign < 0)) {
                    flows.add(flow);
                }
            }
            return page(flows, call);
        });
        server.route("officer.get.branch.teller.list.php", call -> {
            String branch = BankServer.string(account(server, call.officer), "branch_name");
            JsonArray tellers = new JsonArray();
            for (JsonElement element : server.list("tellers")) {
                if (BankServer.string(element.getAsJsonObject(), "branch_name").equals(branch)) {
                    tellers.add(element);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", tellers);
            return data;
        });
        server.route("officer.transfer.to.teller.submit.php", call -> {
            checkTradingPassword(server, call);
            JsonObject account = account(server, call.officer);
            JsonObject teller = server.find("tellers", "uid", call.get("teller_id"));
            if (teller == null || !BankServer.string(teller, "branch_name").equals(BankServer.string(account, "branch_name"))) {
                throw new BankServer.Failure(10012, "No such teller in your branch");
            }
            BigDecimal amount = positiveAmount(call);
            String currency = call.get("currency");
            String remark = call.get("remark").trim();
            move(server, call, account, currency, amount.negate(),
                    "To teller " + BankServer.string(teller, "user_name") + (remark.isEmpty() ? "" : ": " + remark));
            JsonObject transfer = record(server, call);
            transfer.addProperty("teller_id", BankServer.string(teller, "uid"));
            transfer.addProperty("teller_name", BankServer.string(teller, "user_name"));
            transfer.addProperty("amount", amount.toPlainString());
            transfer.addProperty("currency", currency);
            transfer.addProperty("remark", remark);
            server.list("transfers_to_teller").add(transfer);
            JsonObject data = new JsonObject();
            data.addProperty("qrcode_content", "transfer:" + BankServer.string(transfer, "uid"));
            return data;
        });
        server.route("officer.get.transfer.to.teller.list.php", call -> page(mine(server, "transfers_to_teller", call), call));
        server.route("officer.get.overdue.contract.list.info.php", call -> {
            JsonArray contracts = new JsonArray();
            for (JsonElement element : server.list("receive_contracts")) {
                JsonObject contract = element.getAsJsonObject();
                if (isMine(contract, call) && !BankServer.string(contract, "received").equals("true")) {
                    contracts.add(contract);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", contracts);
            return data;
        });
        server.route("officer.receive.loan.from.member.php", call -> {
            checkTradingPassword(server, call);
            JsonObject contract = server.find("receive_contracts", "uid", call.get("loan_contract_id"));
            if (contract == null || !isMine(contract, call) || BankServer.string(contract, "received").equals("true")) {
                throw new BankServer.Failure(10015, "This contract is not yours to receive");
            }
            String currency = call.get("currency");
            if (!currency.equals(BankServer.string(contract, "currency"))) {
                throw new BankServer.Failure(10016, "The contract is paid in " + BankServer.string(contract, "currency"));
            }
            BigDecimal amount = positiveAmount(call);
            String client = BankServer.string(contract, "display_name");
            String sn = BankServer.string(contract, "contract_sn");
            move(server, call, account(server, call.officer), currency, amount, "From client " + client + ", " + sn);
            contract.addProperty("received", true);
            JsonObject received = record(server, call);
            received.addProperty("contract_id", BankServer.string(contract, "uid"));
            received.addProperty("contract_sn", sn);
            received.addProperty("display_name", client);
            received.addProperty("amount", amount.toPlainString());
            received.addProperty("currency", currency);
            server.list("received_from_clients").add(received);
            JsonObject data = new JsonObject();
            data.addProperty("uid", BankServer.string(received, "uid"));
            return data;
        });
        server.route("officer.get.receive.from.client.list.php", call -> page(mine(server, "received_from_clients", call), call));
    }

    /**
     * The officer's account record (branch and balances), made empty for an officer the back
     * office has not given one.
     */
    private static JsonObject account(BankServer server, JsonObject officer) {
        String uid = BankServer.string(officer, "uid");
        JsonObject account = server.find("officer_accounts", "officer_id", uid);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("officer_id", uid);
            account.addProperty("branch_name", "");
            server.list("officer_accounts").add(account);
        }
        if (!account.has("balance") || !account.get("balance").isJsonObject()) {
            account.add("balance", new JsonObject());
        }
        return account;
    }

    private static JsonObject latest(JsonArray records) {
        return records.get(records.size() - 1).getAsJsonObject();
    }

    private static void checkTradingPassword(BankServer server, BankServer.Call call) throws BankServer.Failure {
        JsonObject record = server.find("trading_passwords", "officer_id", BankServer.string(call.officer, "uid"));
        if (record == null || BankServer.string(record, "trading_password").isEmpty()) {
            throw new BankServer.Failure(10010, "Please set your trading password first");
        }
        if (!BankServer.string(record, "trading_password").equals(call.get("trading_password"))) {
            throw new BankServer.Failure(10011, "The trading password is incorrect");
        }
    }

    private static BigDecimal positiveAmount(BankServer.Call call) throws BankServer.Failure {
        BigDecimal amount = amount(call.get("amount"));
        if (amount.signum() <= 0) {
            throw new BankServer.Failure(10013, "The amount must be more than 0");
        }
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Adds the change to the officer's balance in the currency, refusing one that would take it
     * below nothing, and writes it in the flow.
     */
    private static void move(BankServer server, BankServer.Call call, JsonObject account, String currency, BigDecimal change,
                             String remark) throws BankServer.Failure {
        JsonObject balance = account.getAsJsonObject("balance");
        BigDecimal now = amount(BankServer.string(balance, currency));
        BigDecimal after = now.add(change);
        if (after.signum() < 0) {
            throw new BankServer.Failure(10014, "Your " + currency + " balance is not enough");
        }
        balance.addProperty(currency, after.setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject flow = record(server, call);
        flow.addProperty("amount", change.toPlainString());
        flow.addProperty("currency", currency);
        flow.addProperty("remark", remark);
        server.list("passbook_flows").add(flow);
    }

    /**
     * A new record of the officer, stamped now.
     */
    private static JsonObject record(BankServer server, BankServer.Call call) {
        JsonObject record = new JsonObject();
        record.addProperty("uid", server.newUid());
        record.addProperty("officer_id", BankServer.string(call.officer, "uid"));
        record.addProperty("create_time", BankServer.now());
        return record;
    }

    private static boolean isMine(JsonObject record, BankServer.Call call) {
        return BankServer.string(record, "officer_id").equals(BankServer.string(call.officer, "uid"));
    }

    /**
     * The officer's records of the list, newest (last added) first.
     */
    private static List<JsonElement> mine(BankServer server, String name, BankServer.Call call) {
        List<JsonElement> records = new ArrayList<>();
        for (JsonElement element : server.list(name)) {
            if (isMine(element.getAsJsonObject(), call)) {
                records.add(0, element);
            }
        }
        return records;
    }

    /**
     * The page that page_num and page_size ask for, with the number of pages.
     */
    private static JsonObject page(List<JsonElement> records, BankServer.Call call) {
        int size = Math.max(1, number(call.get("page_size"), 20));
        int pageNum = Math.max(1, number(call.get("page_num"), 1));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(records.size(), pageNum * size); i++) {
            list.add(records.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_pages", (records.size() + size - 1) / size);
        data.addProperty("current_page", pageNum);
        return data;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
