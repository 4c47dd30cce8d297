// STAND-IN: not the real web service's database. In-memory state of the web-service stand-in,
// loaded from the seed file seed.json on the classpath.
package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The seed is one JSON object with one array per collection ("users", "notifications", ...); a new
 * collection needs only a new array in seed.json, read here with list("name"). Rows are Gson
 * JsonObjects, changed in place by the endpoints.
 */
public class Store {
    private static String seed;
    private JsonObject data;
    /** Session token -> UserID; a login replaces the user's older token. */
    final Map<String, String> sessions = new HashMap<>();

    public Store() {
        reset();
    }

    public void reset() {
        data = new Gson().fromJson(seed(), JsonObject.class);
        sessions.clear();
    }

    /** seed.json, plus the collections of each area's own seed file (seed-<area>.json), if present. */
    private static synchronized String seed() {
        if (seed == null) {
            JsonObject all = read("/seed.json");
            if (all == null) {
                throw new IllegalStateException("seed.json is not on the classpath");
            }
            for (String area : new String[]{"recharge", "transfer", "report", "account"}) {
                JsonObject more = read("/seed-" + area + ".json");
                if (more != null) {
                    for (Map.Entry<String, JsonElement> collection : more.entrySet()) {
                        all.add(collection.getKey(), collection.getValue());
                    }
                }
            }
            seed = all.toString();
        }
        return seed;
    }

    private static JsonObject read(String name) {
        InputStream in = Store.class.getResourceAsStream(name);
        return in == null ? null : new Gson().fromJson(new InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The rows of a collection; an absent collection starts empty. */
    public JsonArray list(String collection) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        return data.getAsJsonArray(collection);
    }

    /** The first row whose field, as text, equals value (ignoring case), or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonElement row : list(collection)) {
            JsonObject object = row.getAsJsonObject();
            if (value != null && value.equalsIgnoreCase(WebServiceStandIn.str(object, field))) {
                return object;
            }
        }
        return null;
    }

    /** One more than the largest numeric value of idField in the collection. */
    public int nextId(String collection, String idField) {
        int max = 0;
        for (JsonElement row : list(collection)) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(idField)) {
                max = Math.max(max, object.get(idField).getAsInt());
            }
        }
        return max + 1;
    }

    public JsonObject user(String userId) {
        return find("users", "UserID", userId);
    }

    /** Starts a fresh session for the user and returns its token. */
    public String newSession(JsonObject user) {
        String userId = WebServiceStandIn.str(user, "UserID");
        sessions.values().remove(userId);
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        return token;
    }

    /** The user of a live session, or null for an unknown or replaced token. */
    public JsonObject sessionUser(String userId, String token) {
        return userId.equals(sessions.get(token)) ? user(userId) : null;
    }

    /** Whether user is root itself or below it in the parent chain. */
    public boolean inTree(JsonObject root, JsonObject user) {
        for (int hops = 0; user != null && hops <= list("users").size(); hops++) {
            if (WebServiceStandIn.str(user, "UserID").equals(WebServiceStandIn.str(root, "UserID"))) {
                return true;
            }
            user = user(WebServiceStandIn.str(user, "ParentID"));
        }
        return false;
    }

    /** A new row with the given fields of row. */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            picked.add(field, row.get(field));
        }
        return picked;
    }

    /** Rounded to paise. */
    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
