// STAND-IN: not the real web service. Endpoints of the stand-in for password, PIN, credentials, user activation and free-user sign-up.
package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.TreeSet;

import webservice.WebServiceStandIn.Reply;

import static webservice.WebServiceStandIn.str;

class SettingsEndpoints {
    /** The activation screen shows a reply as an error only when it contains this text. */
    static final String SOMETHING_WRONG = "Something wrong: ";
    /** UserTypeID of a new user -> its UserType, and the UserType its parent has. */
    static final String[][] TYPES = {{"2", "Distributer", "SupperDistributor"}, {"3", "Retailer", "Distributer"},
            {"4", "SupperDistributor", "Admin"}};
    private static final Random random = new Random();

    static void register(WebServiceStandIn server) {
        final Store store = server.store();

        // A new password ends the session: the app sends the user back to login.
        server.addLoggedIn("ChangePassword.asmx/UpdatePassword", call -> {
            if (!str(call.user, "Password").equals(call.str("OldPassword"))) {
                return Reply.fail("Old password is wrong");
            }
            call.user.addProperty("Password", call.str("Password"));
            store.sessions.values().remove(str(call.user, "UserID"));
            return Reply.ok("Password changed successfully, please login again");
        });

        server.addLoggedIn("update.asmx/UpdatePin", call -> {
            if (!str(call.user, "RechargePin").equals(call.str("OldPin"))) {
                return Reply.fail("Old pin is wrong");
            }
            call.user.addProperty("RechargePin", call.str("RechargePin"));
            return Reply.ok("Pin changed successfully");
        });

        // The real service sends the new PIN by SMS to the registered mobile.
        server.addLoggedIn("update.asmx/ResetPin", call -> {
            if (!str(call.user, "MobileNumber").equals(call.str("MobileNo"))) {
                return Reply.fail("Mobile number is not registered with your account");
            }
            call.user.addProperty("RechargePin", String.format("%04d", random.nextInt(10000)));
            return Reply.ok("New pin sent to " + call.str("MobileNo"));
        });

        server.addLoggedIn("UserActivation.asmx/SelectUserName", call -> {
            int number = 5000 + store.nextId("users", "UserID");
            while (store.find("users", "UserName", "PR" + number) != null) {
                number++;
            }
            JsonObject name = new JsonObject();
            name.addProperty("UserName", "PR" + number);
            return Reply.ok(AccountEndpoints.array(name));
        });

        // Users of the parent type of UserTypeID: the caller or in the caller's downline.
        server.addLoggedIn("UserActivation.asmx/SelectUpline", call -> {
            String[] type = type(call.str("UserTypeID"));
            JsonArray uplines = new JsonArray();
            for (int i = 0; type != null && i < store.list("users").size(); i++) {
                JsonObject user = store.list("users").get(i).getAsJsonObject();
                if (str(user, "UserType").equals(type[2]) && store.inTree(call.user, user)) {
                    uplines.add(Store.pick(user, "UserID", "UserName", "MobileNumber"));
                }
            }
            return uplines.size() == 0 ? Reply.fail("No upline found") : Reply.ok(uplines);
        });

        // A ParentID naming no user (an Admin sends its own ParentID, 0) makes the caller the parent.
        server.addLoggedIn("UserActivation.asmx/UserRegistration", call -> {
            String[] type = type(call.str("UserTypeID"));
            JsonObject parent = store.user(call.str("ParentID"));
            parent = parent == null ? call.user : parent;
            if (type == null || !store.inTree(call.user, parent)) {
                return Reply.fail(SOMETHING_WRONG + "you cannot create this user");
            }
            if (store.find("users", "MobileNumber", call.str("MobileNo")) != null) {
                return Reply.fail(SOMETHING_WRONG + "mobile number " + call.str("MobileNo") + " is already registered");
            }
            if (store.find("users", "UserName", call.str("UserName")) != null) {
                return Reply.fail(SOMETHING_WRONG + "user name " + call.str("UserName") + " is taken");
            }
            JsonObject user = newUser(store, call.str("UserName"), call.str("Name"), type[1],
                    "pw" + String.format("%04d", random.nextInt(10000)), call, str(parent, "UserID"));
            user.addProperty("ShopName", call.str("ShopeName"));
            user.addProperty("Address", call.str("Address"));
            // The app sends the ids as "[1, 14]".
            TreeSet<Integer> services = new TreeSet<>();
            for (JsonElement id : new Gson().fromJson(call.str("Services"), JsonArray.class)) {
                services.add(id.getAsInt());
            }
            user.add("Services", new Gson().toJsonTree(services));
            return Reply.ok("User " + call.str("UserName") + " activated, password sent to " + call.str("MobileNo"));
        });

        // A customer logs in with the mobile number as user name.
        server.add("FreeUserRegistration.asmx/UserRegistration", call -> {
            if (store.find("users", "MobileNumber", call.str("MobileNo")) != null
                    || store.find("users", "UserName", call.str("MobileNo")) != null) {
                return Reply.fail("Mobile number " + call.str("MobileNo") + " is already registered");
            }
            JsonObject user = newUser(store, call.str("MobileNo"), call.str("Name"), "Customer", call.str("Password"), call, "1");
            user.addProperty("Gender", call.str("Gender"));
            user.add("Services", new Gson().fromJson("[1, 2]", JsonArray.class));
            return Reply.ok("Registration successful, login as Customer with user name " + call.str("MobileNo"));
        });
    }

    /** A user row with the seed users' fields, appended to "users". */
    private static JsonObject newUser(Store store, String userName, String name, String userType, String password,
                                      WebServiceStandIn.Call call, String parentId) {
        JsonObject user = new JsonObject();
        user.addProperty("UserID", store.nextId("users", "UserID"));
        user.addProperty("UserName", userName);
        user.addProperty("Name", name);
        user.addProperty("UserType", userType);
        user.addProperty("Password", password);
        user.addProperty("RechargePin", call.str("RechargePin"));
        user.addProperty("MobileNumber", call.str("MobileNo"));
        user.addProperty("EmailID", call.str("EmailId"));
        user.addProperty("CurrentBalance", 0.0);
        user.addProperty("ParentID", Integer.parseInt(parentId));
        user.addProperty("DateOfBirth", call.str("DateOfBirth"));
        store.list("users").add(user);
        return user;
    }

    private static String[] type(String userTypeId) {
        for (String[] type : TYPES) {
            if (type[0].equals(userTypeId)) {
                return type;
            }
        }
        return null;
    }
}
