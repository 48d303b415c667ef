/*
 * Backend stand-in (see BackendServer): its in-memory state, seeded from stubs/backend/data.json, and the small JSON,
 * date and money helpers the handlers share. Callers hold the state's monitor.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class State {
    final JsonObject seed;
    final JsonObject settings;
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> outlets = new ArrayList<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> payments = new LinkedHashMap<>();
    /** Cart lines per outlet bpNumber: sku -> quantity, in the order they were added. */
    final Map<String, LinkedHashMap<String, Integer>> carts = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, JsonObject> simulations = new HashMap<>();
    final List<JsonObject> cases = new ArrayList<>();
    final List<JsonObject> calls = new ArrayList<>();
    final List<JsonObject> freestyleOutlets = new ArrayList<>();
    final List<JsonObject> dispensers = new ArrayList<>();
    final List<JsonObject> pairings = new ArrayList<>();
    /** Dispenser updates for the onDispenserUpdate subscription: seq, outletId, serialNumber, time (ms). */
    final List<JsonObject> dispenserEvents = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final Map<String, JsonArray> permissions = new HashMap<>();
    final Map<String, JsonObject> subscriptions = new HashMap<>();
    final Map<String, String> registrations = new HashMap<>();
    final List<JsonObject> geofenceEvents = new ArrayList<>();
    int caseSeq;
    long orderSeq;
    int seq;
    boolean stopped;

    private State(JsonObject seed) {
        this.seed = seed;
        this.settings = o(seed, "settings");
        caseSeq = i(settings, "caseNumberStart");
        orderSeq = settings.get("orderNumberStart").getAsLong();
        LocalDate today = LocalDate.now();
        long now = System.currentTimeMillis();
        for (JsonElement e : a(seed, "users")) users.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : a(seed, "outlets")) outlets.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : a(seed, "products")) products.put(s(e.getAsJsonObject(), "sku"), e.getAsJsonObject());
        for (JsonElement e : a(seed, "payments")) payments.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : a(seed, "carts")) {
            LinkedHashMap<String, Integer> lines = cart(s(e.getAsJsonObject(), "bpNumber"));
            for (JsonElement line : a(e.getAsJsonObject(), "items")) lines.put(s(line.getAsJsonObject(), "sku"), i(line.getAsJsonObject(), "quantity"));
        }
        for (JsonElement e : a(seed, "orders")) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            order.addProperty("orderDate", today.minusDays(i(order, "orderDaysAgo")).toString());
            order.addProperty("deliveryDate", today.minusDays(i(order, "deliveryDaysAgo")).toString());
            order.addProperty("createdAt", now - i(order, "orderDaysAgo") * 86_400_000L);
            orders.add(order);
        }
        for (JsonElement e : a(seed, "cases")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            long created = now - i(c, "createdDaysAgo") * 86_400_000L;
            c.addProperty("created", created);
            for (JsonElement w : a(c, "workOrders")) {
                JsonObject workOrder = w.getAsJsonObject();
                workOrder.addProperty("createdDate", isoDateTime(created));
                workOrder.addProperty("requestedActivityDate", today.minusDays(i(workOrder, "requestedActivityDaysAgo")).toString());
            }
            cases.add(c);
        }
        JsonObject freestyle = o(seed, "freestyle");
        for (JsonElement e : a(freestyle, "outlets")) freestyleOutlets.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : a(freestyle, "pairings")) pairings.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : a(freestyle, "dispensers")) {
            JsonObject dispenser = e.getAsJsonObject().deepCopy();
            dispenser.addProperty("lastUpdated", now / 1000 - i(dispenser, "updatedMinutesAgo") * 60L);
            for (JsonElement holder : a(dispenser, "holders")) {
                JsonObject h = holder.getAsJsonObject();
                h.addProperty("enjoyBy", now + i(h, "enjoyByDays") * 86_400_000L);
            }
            for (JsonElement task : a(dispenser, "cleaningTasks")) {
                for (JsonElement item : a(task.getAsJsonObject(), "items")) {
                    JsonObject it = item.getAsJsonObject();
                    if (b(it, "checked")) it.addProperty("completedAtMillis", now - i(it, "completedHoursAgo") * 3_600_000L);
                }
            }
            dispensers.add(dispenser);
        }
        for (JsonElement e : a(seed, "notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("id", "N-" + (++seq));
            n.addProperty("date", now - i(n, "hoursAgo") * 3_600_000L);
            notifications.add(n);
        }
    }

    static State load(File data) {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the backend seed " + data.getAbsolutePath(), e);
        }
    }

    // ---- lookups ----

    /** A user by id, e-mail or user name (case-insensitive). */
    JsonObject findUser(String key) {
        if (key == null || key.isEmpty()) return null;
        for (JsonObject user : users) {
            if (key.equals(s(user, "id")) || key.equalsIgnoreCase(s(user, "email")) || key.equalsIgnoreCase(s(user, "username"))) return user;
        }
        return null;
    }

    /** An outlet by any of its numbers (ACN, bpNumber, outlet number, display number, encrypted external number). */
    JsonObject findOutlet(String key) {
        if (key == null || key.isEmpty()) return null;
        for (JsonObject outlet : outlets) {
            for (String field : new String[] {"outletACN", "bpNumber", "outletNumber", "displayOutletNumber", "encryptedExternalOutletNumber"}) {
                if (key.equalsIgnoreCase(s(outlet, field))) return outlet;
            }
        }
        return null;
    }

    boolean hasOutlet(JsonObject user, JsonObject outlet) {
        return user != null && outlet != null && a(user, "outlets").contains(new JsonPrimitive(s(outlet, "outletACN")));
    }

    /** The user's outlet named by key: 400 without a key, 404 for an unknown one, 403 for someone else's. */
    JsonObject userOutlet(JsonObject user, String key) {
        if (key == null || key.isEmpty()) throw new BackendServer.ApiError(400, "An outlet number is required");
        JsonObject outlet = findOutlet(key);
        if (outlet == null) throw new BackendServer.ApiError(404, "Unknown outlet " + key);
        if (!hasOutlet(user, outlet)) throw new BackendServer.ApiError(403, "Outlet " + key + " is not one of this user's outlets");
        return outlet;
    }

    List<JsonObject> outletsOf(JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject outlet : outlets) if (hasOutlet(user, outlet)) result.add(outlet);
        return result;
    }

    /** The products an outlet may order (its market's authorized material list). */
    List<JsonObject> catalog(JsonObject outlet) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject product : products.values()) {
            if (a(product, "markets").contains(new JsonPrimitive(s(outlet, "market")))) result.add(product);
        }
        return result;
    }

    LinkedHashMap<String, Integer> cart(String bpNumber) {
        return carts.computeIfAbsent(bpNumber, k -> new LinkedHashMap<>());
    }

    JsonObject freestyleOutlet(String outletId) {
        for (JsonObject outlet : freestyleOutlets) if (s(outlet, "outletId").equals(outletId)) return outlet;
        return null;
    }

    JsonObject pairing(JsonObject user, String outletId) {
        for (JsonObject pairing : pairings) {
            if (s(pairing, "userId").equals(s(user, "id")) && s(pairing, "outletId").equals(outletId)) return pairing;
        }
        return null;
    }

    /** Records that a dispenser changed, for the subscription, and wakes the waiting subscribers. */
    void dispenserChanged(JsonObject dispenser) {
        long now = System.currentTimeMillis();
        dispenser.addProperty("lastUpdated", now / 1000);
        dispenserEvents.add(obj("seq", ++seq, "outletId", s(dispenser, "outletId"), "serialNumber", s(dispenser, "serialNumber"), "time", now));
        notifyAll();
    }

    /** Adds a message-center notification unless the user switched its category off. */
    void notify(JsonObject user, String category, String title, String body, JsonObject data) {
        for (JsonElement permission : permissionsOf(user)) {
            JsonObject p = permission.getAsJsonObject();
            if (s(p, "category").equals(category) && !b(p, "state")) return;
        }
        notifications.add(obj("userId", s(user, "id"), "id", "N-" + (++seq), "category", category, "title", title, "body", body,
                "detailBody", body, "read", false, "date", System.currentTimeMillis(), "data", data));
    }

    JsonArray permissionsOf(JsonObject user) {
        return permissions.computeIfAbsent(s(user, "id"), k -> {
            JsonArray defaults = new JsonArray();
            for (JsonElement category : a(seed, "notificationCategories")) defaults.add(obj("category", category.getAsString(), "state", true));
            return defaults;
        });
    }

    String nextCaseNumber() {
        return String.format(Locale.US, "CAS-%07d", ++caseSeq);
    }

    // ---- JSON helpers ----

    /** An object from name/value pairs; values may be strings, numbers, booleans, JSON elements or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) object.add((String) pairs[k], json(pairs[k + 1]));
        return object;
    }

    static JsonArray arr(Object... values) {
        JsonArray array = new JsonArray();
        for (Object value : values) array.add(json(value));
        return array;
    }

    static JsonArray arr(Iterable<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) array.add(json(value));
        return array;
    }

    static JsonElement json(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof String) return new JsonPrimitive((String) value);
        if (value instanceof Number) return new JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new JsonPrimitive((Boolean) value);
        throw new IllegalArgumentException("Not a JSON value: " + value);
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        if (!has(o, k)) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        if (!has(o, k)) return 0;
        try {
            return o.get(k).getAsInt();
        } catch (NumberFormatException | UnsupportedOperationException e) {
            throw new BackendServer.ApiError(400, "Field " + k + " must be a number");
        }
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0.0;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean();
    }

    static JsonArray a(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonObject o(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static List<String> strings(JsonArray array) {
        List<String> result = new ArrayList<>();
        for (JsonElement e : array) if (!e.isJsonNull()) result.add(e.getAsString());
        return result;
    }

    // ---- dates and money ----

    /** The app's date-time form, yyyy-MM-dd'T'HH:mm:ss.SSSZ, in UTC. */
    static String isoDateTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** An ISO date (yyyy-MM-dd); a bad one is a 400. */
    static LocalDate date(String value, String field) {
        try {
            return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
        } catch (RuntimeException e) {
            throw new BackendServer.ApiError(400, "Field " + field + " must be a date (yyyy-MM-dd): " + value);
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal decimal(double value) {
        return BigDecimal.valueOf(value);
    }
}
