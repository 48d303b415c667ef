/*
 * Backend stand-in (see BackendServer): the crew SDK's services. The notification service (ccna-frm-fsop* REST calls:
 * history, read, delete, permissions, device registration, subscriptions, geofence events) and the AppSync GraphQL
 * endpoint: {query, variables} posts answered in {data: ...} form, each object cut to the query's selection set; the
 * onDispenserUpdate subscription is a long poll (extensions.since / extensions.after -> extensions.cursor).
 */
package backend;

import static backend.State.a;
import static backend.State.arr;
import static backend.State.b;
import static backend.State.d;
import static backend.State.has;
import static backend.State.i;
import static backend.State.obj;
import static backend.State.s;

import backend.BackendServer.ApiError;
import backend.BackendServer.Auth;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

/**
 * Serves the crew notification calls and a GraphQL endpoint from the shared in-memory State,
 * answering GraphQL by parsing only the query's selection set and cutting each result to it, with
 * no schema and no validation.
 */
final class CrewApi {
    private static final Map<String, String> TYPES = Map.ofEntries(Map.entry("listOutlets", "Outlet"), Map.entry("listDispensersForOutlet", "Dispenser"),
            Map.entry("onDispenserUpdate", "Dispenser"), Map.entry("holders", "Holder"), Map.entry("enjoyByDate", "EnjoyByDate"),
            Map.entry("cleaningTasks", "CleaningTask"), Map.entry("cleaningTaskItems", "CleaningTaskItem"), Map.entry("tickTask", "TaskCompletion"));
    private static final long DAY = 86_400_000L;

    private CrewApi() {
    }

    /** A GraphQL error: answered with status 200, the root field null and the message in errors. */
    private static final class GraphQLError extends RuntimeException {
        GraphQLError(String message) {
            super(message);
        }
    }

    static void register(BackendServer.Server server) {
        server.route("GET", "ccna-frm-fsop11-getNotificationHistory", Auth.CREW, CrewApi::history);
        server.route("POST", "ccna-frm-fsop12-deleteNotification", Auth.CREW, r -> {
            JsonObject notification = notification(r);
            r.state.notifications.remove(notification);
            return obj("id", s(notification, "id"), "deleted", true);
        });
        server.route("POST", "ccna-frm-fsop13-markNotificationAsRead", Auth.CREW, r -> {
            JsonObject notification = notification(r);
            notification.addProperty("read", true);
            return item(notification);
        });
        server.route("GET", "ccna-frm-fsop14-getPermisions", Auth.CREW, r -> obj("permissions", r.state.permissionsOf(r.user).deepCopy()));
        server.route("POST", "ccna-frm-fsop15-updatePermisions", Auth.CREW, CrewApi::updatePermissions);
        server.route("POST", "ccna-frm-fsop8-mapDeviceIdToEndpoint", Auth.CREW, r -> {
            String id = s(r.json(), "registrationID");
            if (id.isEmpty()) throw new ApiError(400, "registrationID is required");
            r.state.registrations.put(s(r.user, "id"), id);
            return obj("registrationID", id, "endpoint", "endpoint/" + r.env + "/" + Integer.toHexString(id.hashCode()));
        });
        server.route("POST", "ccna-frm-fsop9-manageSubscriptions", Auth.CREW, CrewApi::subscriptions);
        server.route("POST", "ccna-frm-fsop17-handlegeofenceupdate", Auth.CREW, CrewApi::geofence);
        server.route("POST", "graphql", Auth.GRAPHQL, CrewApi::graphql);
    }

    // ---- notification service ----

    private static JsonObject item(JsonObject n) {
        return obj("id", s(n, "id"), "title", s(n, "title"), "body", s(n, "body"), "detailBody", s(n, "detailBody"), "read", b(n, "read"),
                "category", s(n, "category"), "date", n.get("date").getAsLong(), "data", State.o(n, "data"));
    }

    private static JsonElement history(Request r) {
        List<JsonObject> mine = r.state.notifications.stream().filter(n -> s(n, "userId").equals(s(r.user, "id")))
                .sorted(Comparator.comparingLong((JsonObject n) -> n.get("date").getAsLong()).reversed()).collect(Collectors.toList());
        JsonArray items = new JsonArray();
        for (JsonObject n : mine) items.add(item(n));
        return obj("notifications", items);
    }

    /** The user's notification named by the body's id; another user's or an unknown one is a 404. */
    private static JsonObject notification(Request r) {
        String id = s(r.json(), "id");
        for (JsonObject n : r.state.notifications) {
            if (s(n, "id").equals(id) && s(n, "userId").equals(s(r.user, "id"))) return n;
        }
        throw new ApiError(404, "Unknown notification " + id);
    }

    private static JsonElement updatePermissions(Request r) {
        JsonArray stored = r.state.permissionsOf(r.user);
        for (JsonElement e : a(r.json(), "permissions")) {
            JsonObject change = e.getAsJsonObject();
            JsonObject target = null;
            for (JsonElement p : stored) if (s(p.getAsJsonObject(), "category").equals(s(change, "category"))) target = p.getAsJsonObject();
            if (target == null) throw new ApiError(400, "Unknown notification category " + s(change, "category"));
            target.addProperty("state", b(change, "state"));
        }
        return obj("permissions", stored.deepCopy());
    }

    private static JsonElement subscriptions(Request r) {
        JsonObject body = r.json();
        for (JsonElement e : a(body, "applicationSubscriptions")) {
            if (s(e.getAsJsonObject(), "application").isEmpty() || s(e.getAsJsonObject(), "action").isEmpty()) {
                throw new ApiError(400, "Each subscription needs an application and an action");
            }
        }
        r.state.subscriptions.put(s(r.user, "id"), body);
        return body;
    }

    /** Records a geofence event; entering a paired outlet with cleaning due adds a dispenser notification. */
    private static JsonElement geofence(Request r) {
        JsonObject body = r.json();
        String action = s(body, "action");
        if (!action.equals("enter") && !action.equals("exit")) throw new ApiError(400, "action must be enter or exit");
        JsonObject outlet = r.state.freestyleOutlet(s(body, "outletId"));
        if (outlet == null) throw new ApiError(404, "Unknown outlet " + s(body, "outletId"));
        r.state.geofenceEvents.add(obj("userId", s(r.user, "id"), "event", body, "time", System.currentTimeMillis()));
        JsonObject pairing = r.state.pairing(r.user, s(outlet, "outletId"));
        if (action.equals("enter") && pairing != null) {
            int due = 0;
            String serial = "";
            for (JsonObject dispenser : dispensers(r.state, pairing)) {
                int tasks = i(view(r.state, dispenser), "cleaningTasksDue");
                // the message leads to the first dispenser with cleaning due
                if (tasks > 0 && serial.isEmpty()) serial = s(dispenser, "serialNumber");
                due += tasks;
            }
            if (due > 0) {
                r.state.notify(r.user, "dispenser", "Cleaning due", due + " cleaning tasks are due at " + s(outlet, "outletName") + ".",
                        obj("action", "DEEP_LINK", "url", "deepLink:DispenserDetailsPage", "application", "freestyle", "freestyleOutletId", s(outlet, "outletId"),
                                "dispenserSerialNumber", serial, "selectedTab", "Cleaning"));
            }
        }
        return obj("id", s(body, "id"), "accepted", true);
    }

    // ---- dispensers ----

    private static List<JsonObject> dispensers(State state, JsonObject pairing) {
        List<String> deleted = State.strings(a(pairing, "deletedDispensers"));
        return state.dispensers.stream().filter(x -> s(x, "outletId").equals(s(pairing, "outletId")) && !deleted.contains(s(x, "serialNumber")))
                .collect(Collectors.toList());
    }

    /** Whether a cleaning item counts as done: completed within its task's period. */
    private static boolean done(JsonObject item, String type, long now) {
        if (!has(item, "completedAtMillis")) return false;
        long period = type.equals("monthly") ? 30 * DAY : type.equals("weekly") ? 7 * DAY : DAY;
        return now - item.get("completedAtMillis").getAsLong() < period;
    }

    /** A dispenser as the queries read it: levels, issues, due cleaning and the status they give. */
    private static JsonObject view(State state, JsonObject dispenser) {
        long now = System.currentTimeMillis();
        JsonObject outlet = state.freestyleOutlet(s(dispenser, "outletId"));
        JsonArray holders = new JsonArray();
        int runningLow = 0;
        int notAvailable = 0;
        for (JsonElement e : a(dispenser, "holders")) {
            JsonObject h = e.getAsJsonObject();
            double max = d(h, "maxVolume");
            int percent = max <= 0 ? 0 : (int) Math.round(d(h, "currentVolume") * 100 / max);
            boolean available = s(h, "issueType").isEmpty() && d(h, "currentVolume") > 0;
            if (!available) notAvailable++;
            else if (percent < 15) runningLow++;
            double days = max <= 0 ? 0 : d(h, "currentVolume") / (max / 30);
            long enjoyBy = h.get("enjoyBy").getAsLong();
            long enjoyDays = (enjoyBy - now) / DAY;
            holders.add(obj("holderName", s(h, "holderName"), "ingredientName", s(h, "ingredientName"), "ingredientId", s(h, "ingredientId"),
                    "maxVolume", max, "currentVolume", d(h, "currentVolume"), "percentageGaugeLevel", percent, "volumeLevelAvailable", max > 0,
                    "timeRemaining", (int) (days * 24), "timeRemainingRounded", days < 1 ? "Less than a day" : (int) days + " days",
                    "doubleCartridge", b(h, "doubleCartridge"), "sliceCount", i(h, "sliceCount"),
                    "issueType", available ? null : s(h, "issueType").isEmpty() ? "SOLD_OUT" : s(h, "issueType"), "available", available,
                    "containerId", d(h, "containerId"), "slicePos", d(h, "slicePos"), "chainId", s(outlet, "chainId"),
                    "enjoyByDate", obj("color", enjoyDays <= 7 ? "RED" : enjoyDays <= 14 ? "YELLOW" : "GREEN", "isVisible", enjoyDays <= 30,
                            "timestamp", (double) enjoyBy)));
        }
        JsonArray tasks = new JsonArray();
        int due = 0;
        boolean overdue = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(s(outlet, "timeZone").isEmpty() ? "UTC" : s(outlet, "timeZone")));
        for (JsonElement e : a(dispenser, "cleaningTasks")) {
            JsonObject task = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement it : a(task, "items")) {
                JsonObject item = it.getAsJsonObject();
                boolean checked = done(item, s(task, "type"), now);
                boolean late = !checked && b(item, "overdue");
                if (!checked) due++;
                overdue |= late;
                items.add(obj("taskItemId", i(item, "taskItemId"), "text", s(item, "text"), "pdfUrl", s(item, "pdfUrl"), "videoUrl", s(item, "videoUrl"),
                        "username", checked ? s(item, "username") : "", "checked", checked, "overdue", late,
                        "completedAt", checked ? format.format(new Date(item.get("completedAtMillis").getAsLong())) : "",
                        "isDefaultMedia", b(item, "isDefaultMedia")));
            }
            tasks.add(obj("type", s(task, "type"), "taskId", i(task, "taskId"), "cleaningTaskItems", items));
        }
        String status = overdue ? "CRITICAL_CLEANING" : notAvailable > 0 ? "CRITICAL" : runningLow > 0 || due > 0 ? "ATTENTION_NEEDED" : "NORMAL";
        JsonObject view = obj("serialNumber", s(dispenser, "serialNumber"), "outletId", s(dispenser, "outletId"), "outletName", s(outlet, "outletName"),
                "dispenserName", s(dispenser, "dispenserName"), "type", s(dispenser, "type"), "lat", d(dispenser, "lat"), "lon", d(dispenser, "lon"),
                "country", s(outlet, "country"), "validfillEnabled", b(dispenser, "validfillEnabled"), "bundleName", s(dispenser, "bundleName"),
                "holders", holders, "fosVersion", s(dispenser, "fosVersion"), "crewSupport", b(dispenser, "crewSupport"), "status", status,
                "runningLow", runningLow, "notAvailable", notAvailable, "lastUpdated", dispenser.get("lastUpdated").getAsLong(),
                "color", s(dispenser, "color"), "icCodeNumber", i(dispenser, "icCodeNumber"), "sap", s(dispenser, "sap"),
                "enrollmentStatus", s(dispenser, "enrollmentStatus"), "cleaningTasksDue", due, "cleaningTasks", tasks);
        for (String field : new String[] {"city", "county", "customerName", "customerPhone", "state", "street", "zipCode", "chainId", "storeNumber", "timeZone"}) {
            view.addProperty(field, s(outlet, field));
        }
        view.addProperty("timeZoneOffset", i(outlet, "timeZoneOffset"));
        return view;
    }

    // ---- GraphQL ----

    private static JsonElement graphql(Request r) throws InterruptedException {
        JsonObject body = r.json();
        Map<String, Object> selection = selection(s(body, "query"));
        if (selection.isEmpty()) throw new ApiError(400, obj("errors", arr(obj("message", "No operation in the query"))));
        // Only the first root field is resolved and answered, where a GraphQL server executes
        // every root field of the operation; operationName is never read, though GraphQL needs it
        // to pick one operation from a document holding several.
        String field = selection.keySet().iterator().next();
        JsonObject variables = State.o(body, "variables");
        JsonElement value;
        try {
            if (field.equals("onDispenserUpdate")) return subscription(r, variables, State.o(body, "extensions"), selection);
            value = resolve(r, field, variables);
        } catch (GraphQLError e) {
            return obj("data", obj(field, null), "errors", arr(obj("message", e.getMessage(), "errorType", "BadRequest")));
        }
        return obj("data", project(obj(field, value), selection, "Query"));
    }

    private static JsonObject pairingOrError(Request r, String outletId) {
        JsonObject pairing = r.state.pairing(r.user, outletId);
        if (pairing == null) throw new GraphQLError("Not paired with outlet " + outletId);
        return pairing;
    }

    private static JsonObject pairingJson(JsonObject pairing) {
        return obj("id", s(pairing, "id").isEmpty() ? s(pairing, "userId") + ":" + s(pairing, "outletId") : s(pairing, "id"),
                "deviceId", s(pairing, "userId"), "displayName", s(pairing, "displayName"), "mutedDispensers", a(pairing, "mutedDispensers"),
                "deletedDispensers", a(pairing, "deletedDispensers"), "outletId", s(pairing, "outletId"));
    }

    private static JsonElement resolve(Request r, String field, JsonObject v) {
        State state = r.state;
        switch (field) {
            case "listOutlets": {
                JsonArray outlets = new JsonArray();
                for (JsonObject pairing : state.pairings) {
                    if (s(pairing, "userId").equals(s(r.user, "id"))) outlets.add(state.freestyleOutlet(s(pairing, "outletId")));
                }
                return outlets;
            }
            case "listDispensersForOutlet": {
                JsonArray list = new JsonArray();
                for (JsonObject dispenser : dispensers(state, pairingOrError(r, s(v, "outletId")))) list.add(view(state, dispenser));
                return list;
            }
            case "tickTask": {
                JsonObject pairing = pairingOrError(r, s(v, "outletId"));
                JsonObject dispenser = dispensers(state, pairing).stream().filter(x -> s(x, "serialNumber").equals(s(v, "serialNumber"))).findFirst()
                        .orElseThrow(() -> new GraphQLError("Unknown dispenser " + s(v, "serialNumber")));
                for (JsonElement task : a(dispenser, "cleaningTasks")) {
                    for (JsonElement it : a(task.getAsJsonObject(), "items")) {
                        JsonObject item = it.getAsJsonObject();
                        if (i(item, "taskItemId") != i(v, "taskId")) continue;
                        long now = System.currentTimeMillis();
                        item.addProperty("completedAtMillis", now);
                        item.addProperty("username", s(pairing, "displayName"));
                        state.dispenserChanged(dispenser);
                        String zone = s(state.freestyleOutlet(s(dispenser, "outletId")), "timeZone");
                        return obj("serialNumber", s(dispenser, "serialNumber"), "username", s(pairing, "displayName"), "completedAtTimezone", zone,
                                "completedAt", (int) (now / 1000), "timezone", zone, "taskId", i(v, "taskId"));
                    }
                }
                throw new GraphQLError("Unknown cleaning task " + i(v, "taskId"));
            }
            case "createPairing": {
                if (s(v, "displayName").trim().isEmpty()) throw new GraphQLError("A display name is required");
                JsonObject dispenser = state.dispensers.stream().filter(x -> s(x, "pairingCode").equals(s(v, "sessionToken"))).findFirst().orElse(null);
                if (dispenser == null) return JsonNull.INSTANCE;
                JsonObject pairing = state.pairing(r.user, s(dispenser, "outletId"));
                if (pairing == null) {
                    pairing = obj("id", "PAIR-" + (++state.seq), "userId", s(r.user, "id"), "outletId", s(dispenser, "outletId"),
                            "mutedDispensers", new JsonArray(), "deletedDispensers", new JsonArray());
                    state.pairings.add(pairing);
                }
                pairing.addProperty("displayName", s(v, "displayName").trim());
                pairing.add("coordinates", State.o(v, "coordinates"));
                return pairingJson(pairing);
            }
            case "updatePairing": {
                if (s(v, "displayName").trim().isEmpty()) throw new GraphQLError("A display name is required");
                JsonArray updated = new JsonArray();
                for (JsonObject pairing : state.pairings) {
                    if (!s(pairing, "userId").equals(s(r.user, "id"))) continue;
                    pairing.addProperty("displayName", s(v, "displayName").trim());
                    updated.add(pairingJson(pairing));
                }
                return updated;
            }
            case "deletePairingFor": {
                JsonObject pairing = pairingOrError(r, s(v, "outletId"));
                state.pairings.remove(pairing);
                return pairingJson(pairing);
            }
            case "deleteDispenserForUser": {
                JsonObject pairing = pairingOrError(r, s(v, "outletId"));
                if (dispensers(state, pairing).stream().noneMatch(x -> s(x, "serialNumber").equals(s(v, "serialNumber")))) {
                    throw new GraphQLError("Unknown dispenser " + s(v, "serialNumber"));
                }
                if (!pairing.has("deletedDispensers")) pairing.add("deletedDispensers", new JsonArray());
                pairing.getAsJsonArray("deletedDispensers").add(s(v, "serialNumber"));
                return pairingJson(pairing);
            }
            default:
                throw new GraphQLError("Unknown field " + field);
        }
    }

    /** The first update of the outlet's dispensers at/after extensions.since or after extensions.after, waiting for one. */
    private static JsonElement subscription(Request r, JsonObject variables, JsonObject extensions, Map<String, Object> selection)
            throws InterruptedException {
        JsonObject pairing = pairingOrError(r, s(variables, "outletId"));
        long since = has(extensions, "since") ? extensions.get("since").getAsLong() : System.currentTimeMillis();
        Long after = has(extensions, "after") ? extensions.get("after").getAsLong() : null;
        long deadline = System.currentTimeMillis() + i(r.state.settings, "subscriptionWaitMillis");
        while (true) {
            for (JsonObject event : r.state.dispenserEvents) {
                boolean next = after != null ? event.get("seq").getAsLong() > after : event.get("time").getAsLong() >= since;
                if (!next || !s(event, "outletId").equals(s(pairing, "outletId"))) continue;
                JsonObject dispenser = dispensers(r.state, pairing).stream().filter(x -> s(x, "serialNumber").equals(s(event, "serialNumber")))
                        .findFirst().orElse(null);
                if (dispenser == null) continue;
                return obj("data", project(obj("onDispenserUpdate", view(r.state, dispenser)), selection, "Subscription"),
                        "extensions", obj("cursor", event.get("seq").getAsLong()));
            }
            long left = deadline - System.currentTimeMillis();
            if (left <= 0 || r.state.stopped) return obj("data", null);
            r.state.wait(left);
        }
    }

    /** The selection set of the operation: field -> sub-selection (null for a leaf). Arguments are skipped. */
    static Map<String, Object> selection(String query) {
        // Aliases and fragments are not understood: "a: b" yields two fields a and b, and a
        // fragment spread ...F becomes a field named F, where GraphQL returns an aliased field
        // under its alias and merges fragment fields into the parent selection.
        int start = query.indexOf('{');
        if (start < 0) return new LinkedHashMap<>();
        int[] pos = {start};
        return set(query, pos);
    }

    private static Map<String, Object> set(String q, int[] pos) {
        Map<String, Object> fields = new LinkedHashMap<>();
        pos[0]++;
        String last = null;
        while (pos[0] < q.length()) {
            char c = q.charAt(pos[0]);
            if (c == '}') {
                pos[0]++;
                return fields;
            } else if (c == '{') {
                fields.put(last, set(q, pos));
            } else if (c == '(') {
                // An argument list is skipped up to the first ')', so literal arguments written in
                // the query have no effect and resolve reads only the variables object, where a
                // GraphQL server applies inline arguments as well as variables.
                pos[0] = q.indexOf(')', pos[0]) + 1;
            } else if (Character.isLetter(c) || c == '_') {
                int end = pos[0];
                while (end < q.length() && (Character.isLetterOrDigit(q.charAt(end)) || q.charAt(end) == '_')) end++;
                last = q.substring(pos[0], end);
                fields.put(last, null);
                pos[0] = end;
            } else {
                pos[0]++;
            }
        }
        return fields;
    }

    /** Cuts a value to a selection set, adding __typename where it is asked for. */
    @SuppressWarnings("unchecked")
    static JsonElement project(JsonElement value, Map<String, Object> selection, String type) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(project(e, selection, type));
            return out;
        }
        JsonObject in = value.getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Object> field : selection.entrySet()) {
            String name = field.getKey();
            if (name.equals("__typename")) {
                out.add(name, new JsonPrimitive(type));
            } else if (field.getValue() == null) {
                // A selected field the value lacks comes back null, where a GraphQL server rejects
                // a field its schema does not define before running the query.
                out.add(name, in.has(name) ? in.get(name) : JsonNull.INSTANCE);
            } else {
                String childType = TYPES.getOrDefault(name, type.equals("Mutation") || type.equals("Query") ? "Pairing" : "Object");
                out.add(name, project(in.get(name), (Map<String, Object>) field.getValue(), childType));
            }
        }
        return out;
    }
}
