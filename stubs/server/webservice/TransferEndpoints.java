// STAND-IN: not the real web service. Endpoints of the stand-in for balance transfer, reverse, wallet transfer, downline and stock request.
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import webservice.WebServiceStandIn.Call;
import webservice.WebServiceStandIn.Reply;

import static webservice.AccountEndpoints.array;
import static webservice.WebServiceStandIn.str;

/**
 * Money moves between the users' CurrentBalance and each move is appended to "transfers":
 * {TransferID, Type ("T" transfer, "W" wallet, "R" reverse), SenderID (the one debited), ReceiverID
 * (credited), Amount, DOC, SenderOpeningBalance, SenderClosingBalance, ReceiverOpeningBalance,
 * ReceiverClosingBalance, Remark, DoneBy (the caller)}. A user's downline is its whole subtree.
 */
class TransferEndpoints {
    static final String NO_DATA = "Data not available";
    static final String NOT_DOWNLINE = "Member is not in your downline";
    /** Position + 1 is the UserTypeID; 1 (Admin) marks report rows sent by the admin. */
    static final String[] TYPE_IDS = {"Admin", "Distributer", "Retailer", "SupperDistributor", "ApiUser", "Customer"};

    static void register(WebServiceStandIn server) {
        final Store store = server.store();

        server.addLoggedIn("BalanceTransfer.asmx/BalanceReceiver",
                call -> members(store, call.user, "UserID", "UserName", "Name", "MobileNumber"));
        server.addLoggedIn("DownlineReport.asmx/DownlineMember",
                call -> members(store, call.user, "UserID", "UserName", "MobileNumber", "CurrentBalance"));

        server.addLoggedIn("BalanceTransfer.asmx/WalletReceiver", call -> {
            JsonObject user = store.find("users", "MobileNumber", call.str("MobileNumber"));
            return user == null ? Reply.fail(NO_DATA) : Reply.ok(array(Store.pick(user, "UserID", "UserName", "Name", "MobileNumber")));
        });

        server.addLoggedIn("BalanceReverse.asmx/SelectSenderData", call -> {
            JsonObject member = store.user(call.str("SenderID"));
            if (!inDownline(store, call.user, member)) {
                return Reply.fail(NOT_DOWNLINE);
            }
            JsonObject details = Store.pick(member, "Name", "MobileNumber", "UserType", "CurrentBalance", "ParentID");
            details.addProperty("ParentName", str(store.user(str(member, "ParentID")), "Name"));
            return Reply.ok(array(details));
        });

        // Type "T" to a member of the caller's downline, "W" to any other user's wallet.
        server.addLoggedIn("BalanceTransfer.asmx/BalTransfer", call -> {
            String type = call.str("Type");
            JsonObject receiver = store.user(call.str("ReceiverID"));
            if (!str(call.user, "UserID").equals(call.str("SenderID"))) {
                return Reply.fail("Invalid sender");
            }
            if (type.equals("T") && !inDownline(store, call.user, receiver)) {
                return Reply.fail(NOT_DOWNLINE);
            }
            if (!type.equals("T") && (!type.equals("W") || receiver == null || receiver == call.user)) {
                return Reply.fail("Invalid receiver");
            }
            return move(store, call, call.user, receiver, type);
        });

        // Takes balance back from a member of the caller's downline to that member's parent.
        server.addLoggedIn("BalanceReverse.asmx/BalReverse", call -> {
            JsonObject member = store.user(call.str("SenderID"));
            if (!inDownline(store, call.user, member)) {
                return Reply.fail(NOT_DOWNLINE);
            }
            if (!str(member, "ParentID").equals(call.str("ParentId"))) {
                return Reply.fail("Invalid parent");
            }
            return move(store, call, member, store.user(str(member, "ParentID")), "R");
        });

        report(server, store, "Balancetransferreport.asmx/BalanceTransfer", "T", true);
        report(server, store, "Balancetransferreport.asmx/BalanceReceive", "T", false);
        report(server, store, "Balancetransferreport.asmx/WalletTransfer", "W", true);
        report(server, store, "BalanceTransferReport.asmx/WalletReceiver", "W", false);
        report(server, store, "Balancetransferreport.asmx/BalanceReverseReport", "R", null);

        // Recorded in "stockRequests" as Pending; the parent fulfils it with a transfer.
        server.addLoggedIn("BalanceRequest.asmx/BalRequest", call -> {
            JsonObject parent = store.user(call.str("ParentID"));
            if (parent == null || !str(call.user, "ParentID").equals(call.str("ParentID"))) {
                return Reply.fail("Invalid parent");
            }
            double amount = amount(call);
            if (!(amount > 0)) {
                return Reply.fail("Invalid amount");
            }
            JsonObject row = new JsonObject();
            row.addProperty("RequestID", store.nextId("stockRequests", "RequestID"));
            row.add("UserID", call.user.get("UserID"));
            row.add("ParentID", parent.get("UserID"));
            row.addProperty("Amount", amount);
            for (String field : new String[]{"PayMode", "BankName", "UTRNumber", "Remark"}) {
                row.addProperty(field, call.str(field));
            }
            row.addProperty("Status", "Pending");
            row.addProperty("DOC", now());
            store.list("stockRequests").add(row);
            return Reply.ok(String.format(Locale.ROOT, "Stock request of Rs. %.2f sent to %s", amount, str(parent, "Name")));
        });

        // No SMS leaves the stand-in: the send is recorded in "sentCredentials".
        server.addLoggedIn("SendUserCredential.asmx/SendUserPasswordAndPin", call -> {
            JsonObject member = store.user(call.str("UserId"));
            if (!inDownline(store, call.user, member)) {
                return Reply.fail(NOT_DOWNLINE);
            }
            JsonObject row = Store.pick(member, "UserID", "MobileNumber");
            row.addProperty("DOC", now());
            store.list("sentCredentials").add(row);
            return Reply.ok("Password and PIN sent to " + str(member, "MobileNumber"));
        });
    }

    /** Checks the caller's PIN, the amount and the payer's balance, then moves and records it. */
    static Reply move(Store store, Call call, JsonObject from, JsonObject to, String type) {
        int pin;
        try {
            pin = Integer.parseInt(call.str("RechargePin"));
        } catch (NumberFormatException e) {
            pin = -1;
        }
        if (pin != Integer.parseInt(str(call.user, "RechargePin"))) {
            return Reply.fail("Invalid PIN");
        }
        double amount = amount(call);
        if (!(amount > 0)) {
            return Reply.fail("Invalid amount");
        }
        double fromOpening = from.get("CurrentBalance").getAsDouble();
        double toOpening = to.get("CurrentBalance").getAsDouble();
        if (amount > fromOpening) {
            return Reply.fail(from == call.user ? "Insufficient balance" : "Member has insufficient balance");
        }
        from.addProperty("CurrentBalance", Store.round(fromOpening - amount));
        to.addProperty("CurrentBalance", Store.round(toOpening + amount));
        JsonObject row = new JsonObject();
        row.addProperty("TransferID", store.nextId("transfers", "TransferID"));
        row.addProperty("Type", type);
        row.add("SenderID", from.get("UserID"));
        row.add("ReceiverID", to.get("UserID"));
        row.addProperty("Amount", amount);
        row.addProperty("DOC", now());
        row.addProperty("SenderOpeningBalance", fromOpening);
        row.add("SenderClosingBalance", from.get("CurrentBalance"));
        row.addProperty("ReceiverOpeningBalance", toOpening);
        row.add("ReceiverClosingBalance", to.get("CurrentBalance"));
        row.addProperty("Remark", call.str("Remark"));
        row.add("DoneBy", call.user.get("UserID"));
        store.list("transfers").add(row);
        String done = type.equals("R") ? "reversed from %s to %s" : type.equals("W") ? "sent from %s to the wallet of %s" : "transferred from %s to %s";
        return Reply.ok(String.format(Locale.ROOT, "Rs. %.2f " + done, amount, label(from), label(to)));
    }

    /**
     * Transfers of one type in the request's Date..ToDate (dd/MM/yyyy, inclusive): sent by the
     * caller (sent true), received (false), or for reverses (null) any the caller took part in.
     * Opening and closing balances are the caller's side, the sender's for a reverse it only did.
     */
    static void report(WebServiceStandIn server, final Store store, String path, final String type, final Boolean sent) {
        server.addLoggedIn(path, call -> {
            Date from = day(call.str("Date"));
            Date to = day(call.str("ToDate"));
            if (from == null || to == null) {
                return Reply.fail("Invalid date");
            }
            String me = str(call.user, "UserID");
            JsonArray rows = new JsonArray();
            for (JsonElement element : store.list("transfers")) {
                JsonObject transfer = element.getAsJsonObject();
                Date doc = day(str(transfer, "DOC"));
                boolean isSender = me.equals(str(transfer, "SenderID"));
                boolean isReceiver = me.equals(str(transfer, "ReceiverID"));
                boolean mine = sent == null ? isSender || isReceiver || me.equals(str(transfer, "DoneBy")) : sent ? isSender : isReceiver;
                if (!type.equals(str(transfer, "Type")) || !mine || doc == null || doc.before(from) || doc.after(to)) {
                    continue;
                }
                JsonObject sender = store.user(str(transfer, "SenderID"));
                JsonObject row = new JsonObject();
                row.add("DOC", transfer.get("DOC"));
                row.addProperty("Sender", label(sender));
                row.addProperty("Receiver", label(store.user(str(transfer, "ReceiverID"))));
                row.add("ReceiverID", transfer.get("ReceiverID"));
                row.add("Amount", transfer.get("Amount"));
                String side = isReceiver ? "Receiver" : "Sender";
                row.add("OpeningBalance", transfer.get(side + "OpeningBalance"));
                row.add("ClosingBalance", transfer.get(side + "ClosingBalance"));
                row.add("Remark", transfer.get("Remark"));
                row.addProperty("DUserTypeID", String.valueOf(Arrays.asList(TYPE_IDS).indexOf(str(sender, "UserType")) + 1));
                rows.add(row);
            }
            return rows.size() == 0 ? Reply.fail(NO_DATA) : Reply.ok(rows);
        });
    }

    /** The caller's downline members with the given fields, or FAILURE "Data not available". */
    static Reply members(Store store, JsonObject caller, String... fields) {
        JsonArray rows = new JsonArray();
        for (JsonElement user : store.list("users")) {
            if (inDownline(store, caller, user.getAsJsonObject())) {
                rows.add(Store.pick(user.getAsJsonObject(), fields));
            }
        }
        return rows.size() == 0 ? Reply.fail(NO_DATA) : Reply.ok(rows);
    }

    /** Whether the caller is among the member's ancestors. */
    static boolean inDownline(Store store, JsonObject caller, JsonObject member) {
        return member != null && !str(member, "UserID").equals(str(caller, "UserID")) && store.inTree(caller, member);
    }

    static String label(JsonObject user) {
        return str(user, "Name") + " (" + str(user, "UserName") + ")";
    }

    static double amount(Call call) {
        try {
            return Double.parseDouble(call.str("Amount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The day of a "dd/MM/yyyy..." text, or null. */
    static Date day(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
            format.setLenient(false);
            return text.length() < 10 ? null : format.parse(text.substring(0, 10));
        } catch (ParseException e) {
            return null;
        }
    }
}
