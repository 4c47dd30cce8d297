// STAND-IN: not the real web service. Endpoints of the stand-in for reports, complaints and the dashboard.
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import webservice.WebServiceStandIn.Reply;

import static webservice.WebServiceStandIn.str;

/**
 * Every answer is computed from the Store: "recharges" rows (DOC "dd/MM/yyyy HH:mm:ss", Status
 * "Success"|"Failure"|"Pending"), "complaints" rows, "commissionStructure" and the users' parent
 * chain. Dates travel as dd/MM/yyyy.
 */
class ReportEndpoints {
    static final String NO_DATA = "Data not available";
    static final String NOT_IN_DOWNLINE = "Member is not in your downline";
    static final String INVALID_DATE = "Invalid date";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register(final WebServiceStandIn server) {
        final Store store = server.store();

        // The caller's ("0") or a downline member's recharges in the date range.
        server.addLoggedIn("DateWiseReport.asmx/RechargeReport", call -> {
            JsonObject user = reportUser(store, call);
            if (user == null) {
                return Reply.fail(NOT_IN_DOWNLINE);
            }
            LocalDate from = day(call.str("Date")), to = day(call.str("ToDate"));
            if (from == null || to == null) {
                return Reply.fail(INVALID_DATE);
            }
            JsonArray report = new JsonArray();
            for (JsonObject recharge : rows(store, "recharges")) {
                if (str(recharge, "UserID").equals(str(user, "UserID")) && within(recharge, from, to)) {
                    report.add(recharge);
                }
            }
            return listOrNoData(report);
        });

        // Successful recharges per day, service and user, of the caller's ("0") or the member's
        // tree.
        server.addLoggedIn("UserWiseSales.asmx/SelectUserWiseSales", call -> {
            JsonObject root = reportUser(store, call);
            if (root == null) {
                return Reply.fail(NOT_IN_DOWNLINE);
            }
            LocalDate from = day(call.str("Date")), to = day(call.str("ToDate"));
            if (from == null || to == null) {
                return Reply.fail(INVALID_DATE);
            }
            Map<String, JsonObject> sales = new LinkedHashMap<>();
            for (JsonObject recharge : rows(store, "recharges")) {
                JsonObject user = store.user(str(recharge, "UserID"));
                if (!str(recharge, "Status").equals("Success") || !within(recharge, from, to) || !store.inTree(root, user)) {
                    continue;
                }
                String date = str(recharge, "DOC").substring(0, 10);
                String key = date + "|" + str(recharge, "ServiceName") + "|" + str(user, "UserID");
                JsonObject sale = sales.get(key);
                if (sale == null) {
                    JsonObject parent = store.user(str(user, "ParentID"));
                    sale = new JsonObject();
                    sale.addProperty("DOC", date);
                    sale.addProperty("ServiceName", str(recharge, "ServiceName"));
                    sale.addProperty("Amount", 0L);
                    sale.addProperty("RechargeCount", 0);
                    sale.addProperty("UserName", str(user, "UserName"));
                    sale.addProperty("DistributerUserName", parent == null ? "" : str(parent, "UserName"));
                    sale.addProperty("CommissionGivenToRet", 0.0);
                    sales.put(key, sale);
                }
                // The app reads Amount as a whole number.
                sale.addProperty("Amount", sale.get("Amount").getAsLong() + Math.round(recharge.get("Amount").getAsDouble()));
                sale.addProperty("RechargeCount", sale.get("RechargeCount").getAsInt() + 1);
                sale.addProperty("CommissionGivenToRet", Store.round(sale.get("CommissionGivenToRet").getAsDouble() + number(recharge, "Commission")));
            }
            JsonArray report = new JsonArray();
            for (JsonObject sale : sales.values()) {
                report.add(sale);
            }
            return listOrNoData(report);
        });

        server.addLoggedIn("CommisionStructure.asmx/SelectCommissionReport",
                call -> listOrNoData(store.list("commissionStructure")));

        // A complaint of the caller, on one of its recharges when RechargeID is not "0".
        server.addLoggedIn("complaint.asmx/ComplaintInsert", call -> {
            if (call.str("Subject").isEmpty() || call.str("Description").isEmpty()) {
                return Reply.fail("Please enter the subject and the description");
            }
            String rechargeId = call.str("RechargeID").isEmpty() ? "0" : call.str("RechargeID");
            JsonObject recharge = store.find("recharges", "RechargeID", rechargeId);
            if (!rechargeId.equals("0") && (recharge == null || !str(recharge, "UserID").equals(str(call.user, "UserID")))) {
                return Reply.fail("Recharge not found");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("ComplaintID", store.nextId("complaints", "ComplaintID"));
            complaint.add("UserID", call.user.get("UserID"));
            complaint.addProperty("RechargeID", rechargeId);
            for (String field : new String[]{"OperatorID", "Amount", "CustomerNumber", "DOR", "Subject", "Description"}) {
                complaint.addProperty(field, call.str(field));
            }
            complaint.addProperty("Status", "Pending");
            complaint.addProperty("RMStatus", "Unresolved");
            complaint.addProperty("AdminRemark", "");
            complaint.addProperty("DOC", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()));
            store.list("complaints").add(complaint);
            return Reply.ok("Complaint registered, complaint no. " + str(complaint, "ComplaintID"));
        });

        server.addLoggedIn("complaint.asmx/ComplaintReport", call -> {
            JsonArray report = new JsonArray();
            for (JsonObject complaint : rows(store, "complaints")) {
                if (str(complaint, "UserID").equals(str(call.user, "UserID"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Amount", number(complaint, "Amount"));
                    row.addProperty("ConsumerNumber", str(complaint, "CustomerNumber"));
                    row.addProperty("Sender", str(call.user, "Name"));
                    row.addProperty("Remarks", str(complaint, "Description"));
                    for (String field : new String[]{"DOR", "DOC", "RMStatus", "Status", "AdminRemark"}) {
                        row.addProperty(field, str(complaint, field));
                    }
                    report.add(row);
                }
            }
            return listOrNoData(report);
        });

        // Dashboard: the day's recharges of the caller and its downline, by status.
        server.addLoggedIn("SelectDashboardDatewise.asmx/SelectRechargeStatusCount", call -> {
            LocalDate date = day(call.str("Date"));
            if (date == null) {
                return Reply.fail(INVALID_DATE);
            }
            JsonObject counts = commission(store, call.user, date);
            for (String status : new String[]{"Success", "Fail", "Pending"}) {
                int count = 0;
                double amount = 0;
                for (JsonObject recharge : networkRecharges(store, call.user, date)) {
                    if (str(recharge, "Status").startsWith(status)) {
                        count++;
                        amount += recharge.get("Amount").getAsDouble();
                    }
                }
                counts.addProperty(status + "Count", String.valueOf(count));
                counts.addProperty(status + "Amount", String.format(Locale.ENGLISH, "%.2f", amount));
            }
            return Reply.ok(AccountEndpoints.array(counts));
        });

        server.addLoggedIn("SelectDashboardDatewise.asmx/SelectTodaysTotalCommision", call -> {
            LocalDate date = day(call.str("Date"));
            return date == null ? Reply.fail(INVALID_DATE) : Reply.ok(AccountEndpoints.array(commission(store, call.user, date)));
        });

        for (final String status : new String[]{"Success", "Fail", "Pending"}) {
            server.addLoggedIn("SelectDashboardDatewise.asmx/SelectTodays" + status + "Recharge", call -> {
                LocalDate date = day(call.str("Date"));
                if (date == null) {
                    return Reply.fail(INVALID_DATE);
                }
                JsonArray list = new JsonArray();
                for (JsonObject recharge : networkRecharges(store, call.user, date)) {
                    if (str(recharge, "Status").startsWith(status)) {
                        JsonObject row = Store.pick(recharge, "RechargeID", "OperatorName", "Amount", "Status", "DOC", "TransactionID");
                        row.add("MobileNo", recharge.get("ConsumerNumber"));
                        row.addProperty("UserName", str(store.user(str(recharge, "UserID")), "UserName"));
                        list.add(row);
                    }
                }
                return listOrNoData(list);
            });
        }
    }

    /** The caller for DownlineID "0" (or none), else that member if in the caller's tree, else null. */
    private static JsonObject reportUser(Store store, WebServiceStandIn.Call call) {
        String id = call.str("DownlineID");
        if (id.isEmpty() || id.equals("0")) {
            return call.user;
        }
        JsonObject member = store.user(id);
        return member != null && store.inTree(call.user, member) ? member : null;
    }

    /** The day's recharges of the caller and its downline. */
    private static List<JsonObject> networkRecharges(Store store, JsonObject caller, LocalDate date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject recharge : rows(store, "recharges")) {
            if (within(recharge, date, date) && store.inTree(caller, store.user(str(recharge, "UserID")))) {
                list.add(recharge);
            }
        }
        return list;
    }

    /**
     * What the caller earned on the day's successful recharges: the retailer's share on its own,
     * the distributor's share on those of its direct members (as the recharge credits it).
     */
    private static JsonObject commission(Store store, JsonObject caller, LocalDate date) {
        int count = 0;
        double amount = 0;
        for (JsonObject recharge : rows(store, "recharges")) {
            if (!str(recharge, "Status").equals("Success") || !within(recharge, date, date)) {
                continue;
            }
            JsonObject user = store.user(str(recharge, "UserID"));
            if (str(user, "UserID").equals(str(caller, "UserID"))) {
                count++;
                amount += number(recharge, "Commission");
            } else if (str(user, "ParentID").equals(str(caller, "UserID")) && str(caller, "UserType").equals("Distributer")) {
                JsonObject slab = store.find("commissionStructure", "OperatorID", str(recharge, "OperatorID"));
                if (slab != null) {
                    double share = number(slab, "DistCommission");
                    count++;
                    amount += str(slab, "Type").equals("P") ? recharge.get("Amount").getAsDouble() * share / 100 : share;
                }
            }
        }
        JsonObject commission = new JsonObject();
        commission.addProperty("DiscountCount", String.valueOf(count));
        commission.addProperty("DiscountAmt", String.format(Locale.ENGLISH, "%.2f", amount));
        return commission;
    }

    private static Reply listOrNoData(JsonArray list) {
        return list.size() == 0 ? Reply.fail(NO_DATA) : Reply.ok(list);
    }

    private static List<JsonObject> rows(Store store, String collection) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : store.list(collection)) {
            list.add(row.getAsJsonObject());
        }
        return list;
    }

    private static boolean within(JsonObject row, LocalDate from, LocalDate to) {
        LocalDate date = day(str(row, "DOC").length() < 10 ? "" : str(row, "DOC").substring(0, 10));
        return date != null && !date.isBefore(from) && !date.isAfter(to);
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text, DAY);
        } catch (Exception e) {
            return null;
        }
    }

    /** A numeric field (number or numeric text), 0 when missing or not a number. */
    private static double number(JsonObject row, String field) {
        try {
            return Double.parseDouble(str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
