// STAND-IN: not the real web service. Login, forgot-password, balance and notification endpoints of the
// web-service stand-in.
package webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import webservice.WebServiceStandIn.Reply;

import static webservice.WebServiceStandIn.str;

public class AccountEndpoints {
    public static final String INVALID_USER = "Invalid User";

    public static void register(final WebServiceStandIn server) {
        final Store store = server.store();

        // UserType "Partner" matches every partner type, "Customer" only a customer.
        server.add("LoginUser.asmx/SelectUser", call -> {
            JsonObject user = store.find("users", "UserName", call.str("UserName"));
            String type = call.str("UserType");
            if (user == null || !str(user, "Password").equals(call.str("Password"))
                    || !(type.equals("Customer") ? str(user, "UserType").equals("Customer")
                    : type.equals("Partner") && !str(user, "UserType").equals("Customer"))) {
                return Reply.fail(INVALID_USER);
            }
            user.addProperty("IpAddress", call.str("IpAddress"));
            user.addProperty("FCMToken", call.str("FCMToken"));
            JsonObject parent = store.user(str(user, "ParentID"));
            JsonObject details = Store.pick(user, "UserName", "Name", "UserType", "CurrentBalance", "EmailID", "MobileNumber", "UserID", "ParentID");
            details.addProperty("ParentName", parent == null ? "" : str(parent, "Name"));
            details.addProperty("ParentMobileNo", parent == null ? "" : str(parent, "MobileNumber"));
            details.addProperty("Token", store.newSession(user));
            return Reply.ok(array(details));
        });

        // The real service sends the new password by SMS to the registered mobile.
        server.add("ForgotPassword.asmx/ResetPassword", call -> {
            JsonObject user = store.find("users", "MobileNumber", call.str("MobileNo"));
            if (user == null) {
                return Reply.fail("Mobile number is not registered");
            }
            user.addProperty("Password", String.valueOf(100000 + new java.util.Random().nextInt(900000)));
            return Reply.ok("Your new password has been sent to " + str(user, "MobileNumber"));
        });

        server.addLoggedIn("LoginUser.asmx/SelectBalance", call -> {
            JsonObject balance = new JsonObject();
            balance.add("CurrentBalance", call.user.get("CurrentBalance"));
            return Reply.ok(array(balance));
        });

        // The real service pushes the balance to the user's device (kept here in "pushes"); the app
        // reads nothing back.
        server.addLoggedIn("LoginUser.asmx/SelectBalanceWithNotification", call -> {
            JsonObject push = new JsonObject();
            push.add("UserID", call.user.get("UserID"));
            push.add("FCMToken", call.user.get("FCMToken"));
            push.addProperty("Text", "Your balance is " + str(call.user, "CurrentBalance"));
            store.list("pushes").add(push);
            return Reply.ok("Balance notification sent");
        });

        server.addLoggedIn("SelectNotification.asmx/selectNotification", call -> {
            JsonArray active = new JsonArray();
            for (JsonElement row : store.list("notifications")) {
                if (row.getAsJsonObject().get("Active").getAsBoolean()) {
                    JsonObject notification = new JsonObject();
                    notification.add("NotificationText", row.getAsJsonObject().get("NotificationText"));
                    active.add(notification);
                }
            }
            return active.size() == 0 ? Reply.fail("No notification") : Reply.ok(active);
        });
    }

    static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }
}
