// STAND-IN: not the real web service. Endpoints of the stand-in for recharges, operators, plans, R-offers, DTH and electricity.
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import webservice.WebServiceStandIn.Call;
import webservice.WebServiceStandIn.Reply;

import static webservice.WebServiceStandIn.str;

/**
 * The operator master is seed.json's commissionStructure (opcode, label, service, commissions).
 * A recharge debits the caller, credits the commissions and is appended to "recharges":
 * {RechargeID, UserID, ConsumerNumber, OperatorID, OperatorName, ServiceName, Amount, Status, DOC,
 * TransactionID, OpeningBalance, ClosingBalance (after the retailer's commission), Commission}.
 * Plans, R-offers, number series, DTH subscribers and electricity bills come from seed-recharge.json.
 */
class RechargeEndpoints {
    static final String INVALID_PIN = "Invalid PIN";
    static final String LOW_BALANCE = "Insufficient balance";
    static final String NO_OFFER = "Offer not available";
    /** The ServiceID the app sends for each ServiceName of the commission structure. */
    static final Map<String, String> SERVICE_IDS = new HashMap<>();

    static {
        SERVICE_IDS.put("Mobile", "1");
        SERVICE_IDS.put("Postpaid", "1");
        SERVICE_IDS.put("DTH", "2");
        SERVICE_IDS.put("Datacard", "3");
        SERVICE_IDS.put("Electricity", "14");
        SERVICE_IDS.put("Landline", "19");
    }

    static void register(WebServiceStandIn server) {
        final Store store = server.store();

        server.addLoggedIn("AndroidRecharge.ASMX/Recharge", call -> recharge(store, call));

        // The caller's latest ten recharges, newest first.
        server.addLoggedIn("LastTenRechargeDetails.asmx/LastTenRechargeReport", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : store.list("recharges")) {
                if (str(row.getAsJsonObject(), "UserID").equals(str(call.user, "UserID"))) {
                    rows.add(row.getAsJsonObject());
                }
            }
            Collections.sort(rows, (a, b) -> Long.compare(time(b), time(a)) != 0 ? Long.compare(time(b), time(a))
                    : b.get("RechargeID").getAsInt() - a.get("RechargeID").getAsInt());
            JsonArray last = new JsonArray();
            for (JsonObject row : rows.subList(0, Math.min(10, rows.size()))) {
                last.add(row);
            }
            return Reply.ok(last);
        });

        server.addLoggedIn("Roffers.asmx/SelectOperatorName", call -> detect(store, "Mobile", call.str("ConsumerNo")));

        // A known subscriber gives its operator; otherwise the id's series does.
        server.addLoggedIn("Roffers.asmx/SelectDTHOperatorName", call -> {
            JsonObject customer = store.find("dthCustomers", "ConsumerNo", call.str("ConsumerNo"));
            if (customer != null) {
                JsonObject operator = store.find("commissionStructure", "OperatorID", str(customer, "OperatorID"));
                return Reply.ok(detected(str(operator, "OperatorName"), str(operator, "OperatorID")));
            }
            return detect(store, "DTH", call.str("ConsumerNo"));
        });

        server.addLoggedIn("ROffers.asmx/Select", call -> {
            JsonArray offers = new JsonArray();
            if (call.str("ConsumerNo").length() == 10) {
                for (JsonElement row : store.list("roffers")) {
                    if (str(row.getAsJsonObject(), "OperatorName").equalsIgnoreCase(call.str("OperatorName"))) {
                        offers.add(Store.pick(row.getAsJsonObject(), "rs", "desc"));
                    }
                }
            }
            return offers.size() == 0 ? Reply.fail(NO_OFFER) : Reply.ok(offers);
        });

        server.addLoggedIn("SimplePlans.asmx/Select", call -> {
            for (JsonElement row : store.list("mobilePlans")) {
                JsonObject plans = row.getAsJsonObject();
                if (str(plans, "OperatorName").equalsIgnoreCase(call.str("OperatorName"))
                        && str(plans, "CircleName").equalsIgnoreCase(call.str("CircleName"))) {
                    return Reply.ok(without(plans, "OperatorName", "CircleName"));
                }
            }
            return Reply.fail(NO_OFFER);
        });

        server.addLoggedIn("SimplePlans.asmx/SelectDTHPlans", call -> {
            JsonObject plans = store.find("dthPlans", "OperatorName", call.str("OperatorName"));
            return plans == null ? Reply.fail(NO_OFFER) : Reply.ok(without(plans, "OperatorName"));
        });

        // OperatorName is the label, or a part of it ("Videocon" for "Videocon D2H").
        server.addLoggedIn("DTHViewUserInfo.asmx/SelectUserInfo", call -> {
            JsonObject customer = store.find("dthCustomers", "ConsumerNo", call.str("ConsumerNo"));
            JsonObject operator = customer == null ? null : store.find("commissionStructure", "OperatorID", str(customer, "OperatorID"));
            if (operator == null || call.str("OperatorName").isEmpty() || !str(operator, "OperatorName")
                    .toLowerCase(Locale.ROOT).contains(call.str("OperatorName").toLowerCase(Locale.ROOT))) {
                return Reply.fail("DTH customer not found");
            }
            JsonObject info = new JsonObject();
            JsonArray records = new JsonArray();
            records.add(without(customer, "ConsumerNo", "OperatorID"));
            info.add("records", records);
            return Reply.ok(info);
        });

        // An unknown consumer gets Status "Failure" (the app's "customer not found").
        server.addLoggedIn("ElectricityUserInfo.asmx/SelectUserInfo", call -> {
            JsonObject bill = bill(store, operatorByName(store, call.str("OperatorName")), call.str("ConsumerNo"));
            if (bill == null) {
                JsonObject notFound = new JsonObject();
                notFound.addProperty("Status", "Failure");
                return Reply.ok(notFound);
            }
            if (bill.get("Paid").getAsBoolean()) {
                return Reply.fail("Bill already paid");
            }
            JsonObject info = Store.pick(bill, "ConsumerNo", "CustomerName", "Billdate", "Duedate", "Billamount");
            info.addProperty("Status", "Success");
            return Reply.ok(info);
        });
    }

    /**
     * Checks the PIN, the operator and its service, the amount and the balance, then debits the
     * caller, records the recharge and credits the retailer's and the parent distributor's
     * commissions. An electricity payment must match an unpaid bill, which is then marked paid.
     */
    private static Reply recharge(Store store, Call call) {
        JsonObject user = call.user;
        if (!call.str("RechargePin").equals(str(user, "RechargePin"))) {
            return Reply.fail(INVALID_PIN);
        }
        JsonObject operator = store.find("commissionStructure", "OperatorID", call.str("OperatorId"));
        String serviceId = call.str("ServiceID");
        if (operator == null || !serviceId.equals(SERVICE_IDS.get(str(operator, "ServiceName")))) {
            return Reply.fail("Invalid operator");
        }
        boolean allowed = false;
        for (JsonElement service : user.getAsJsonArray("Services")) {
            allowed |= service.getAsString().equals(serviceId);
        }
        if (!allowed) {
            return Reply.fail("Service not allowed");
        }
        double amount;
        try {
            amount = Double.parseDouble(call.str("Amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0 || call.str("ConsumerNo").isEmpty()) {
            return Reply.fail("Invalid amount or number");
        }
        JsonObject bill = null;
        if (serviceId.equals("14")) {
            bill = bill(store, operator, call.str("ConsumerNo"));
            if (bill == null || bill.get("Paid").getAsBoolean()) {
                return Reply.fail(bill == null ? "Invalid consumer number" : "Bill already paid");
            }
        }
        double opening = user.get("CurrentBalance").getAsDouble();
        if (amount > opening) {
            return Reply.fail(LOW_BALANCE);
        }
        double commission = Store.round(amount * Double.parseDouble(str(operator, "RetailerCommission")) / 100);
        double closing = Store.round(opening - amount + commission);
        user.addProperty("CurrentBalance", closing);
        JsonObject parent = store.user(str(user, "ParentID"));
        if (parent != null && str(parent, "UserType").equals("Distributer")) {
            double distCommission = amount * Double.parseDouble(str(operator, "DistCommission")) / 100;
            parent.addProperty("CurrentBalance", Store.round(parent.get("CurrentBalance").getAsDouble() + distCommission));
        }
        if (bill != null) {
            bill.addProperty("Paid", true);
        }
        int id = store.nextId("recharges", "RechargeID");
        JsonObject row = new JsonObject();
        row.addProperty("RechargeID", id);
        row.add("UserID", user.get("UserID"));
        row.addProperty("ConsumerNumber", call.str("ConsumerNo"));
        row.addProperty("OperatorID", str(operator, "OperatorID"));
        row.addProperty("OperatorName", str(operator, "OperatorName"));
        row.addProperty("ServiceName", str(operator, "ServiceName"));
        row.addProperty("Amount", amount);
        row.addProperty("Status", "Success");
        row.addProperty("DOC", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT).format(new Date()));
        row.addProperty("TransactionID", String.format(Locale.ROOT, "TXN%06d", id));
        row.addProperty("OpeningBalance", opening);
        row.addProperty("ClosingBalance", closing);
        row.addProperty("Commission", commission);
        store.list("recharges").add(row);
        return Reply.ok(String.format(Locale.ROOT, "Recharge Success, %s %s Rs. %s, Txn %s",
                str(operator, "OperatorName"), call.str("ConsumerNo"), call.str("Amount"), str(row, "TransactionID")));
    }

    /** The operator of the longest series of the service that starts the number. */
    private static Reply detect(Store store, String service, String number) {
        JsonObject best = null;
        for (JsonElement row : store.list("numberSeries")) {
            JsonObject series = row.getAsJsonObject();
            if (str(series, "Service").equals(service) && number.startsWith(str(series, "Series"))
                    && (best == null || str(series, "Series").length() > str(best, "Series").length())) {
                best = series;
            }
        }
        return best == null || number.length() < (service.equals("DTH") ? 4 : 10) ? Reply.fail("Operator not found")
                : Reply.ok(detected(str(best, "OperatorName"), str(best, "OperatorID")));
    }

    private static JsonObject detected(String name, String id) {
        JsonObject reply = new JsonObject();
        reply.addProperty("OperatorName", name);
        reply.addProperty("OperatorId", id);
        return reply;
    }

    private static JsonObject operatorByName(Store store, String label) {
        return label.isEmpty() ? null : store.find("commissionStructure", "OperatorName", label);
    }

    private static JsonObject bill(Store store, JsonObject operator, String consumerNo) {
        for (JsonElement row : store.list("electricityConsumers")) {
            JsonObject bill = row.getAsJsonObject();
            if (operator != null && str(bill, "OperatorID").equals(str(operator, "OperatorID"))
                    && str(bill, "ConsumerNo").equalsIgnoreCase(consumerNo)) {
                return bill;
            }
        }
        return null;
    }

    private static JsonObject without(JsonObject row, String... fields) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : row.entrySet()) {
            if (!Arrays.asList(fields).contains(entry.getKey())) {
                copy.add(entry.getKey(), entry.getValue());
            }
        }
        return copy;
    }

    private static long time(JsonObject row) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ROOT).parse(str(row, "DOC")).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
