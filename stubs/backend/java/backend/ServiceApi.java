/*
 * Backend stand-in (see BackendServer): the equipment service (the naou* calls: decision tree, knowledge articles,
 * service tickets, outlet search, planned requests, case history, small parts), the thirsty equipment and account
 * calls, the equipment locations and the InfoBip phone-fix proxy. Users call with their JWT, guests with App Check.
 */
package backend;

import static backend.State.a;
import static backend.State.has;
import static backend.State.i;
import static backend.State.obj;
import static backend.State.s;

import backend.BackendServer.ApiError;
import backend.BackendServer.Auth;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Answers the service, thirsty and location routes from the seed data and the in-memory State
 * lists rather than from any live service system. Cases opened by tickets, planned requests and
 * parts orders go into state.cases, and later history and small-parts calls read them back from
 * there.
 */
final class ServiceApi {
    private ServiceApi() {
    }

    static void register(BackendServer.Server server) {
        server.route("GET", "naou110-tai-decision-tree", Auth.USER_OR_GUEST, ServiceApi::decisionTree);
        server.route("GET", "naou107-tai-fetch-knowledge-article", Auth.USER_OR_GUEST, ServiceApi::knowledgeArticles);
        server.route("POST", "naou109-tai-support-ticket-create", Auth.USER_OR_GUEST, ServiceApi::createTicket);
        server.route("POST", "naou108-tai-outlet-info", Auth.USER_OR_GUEST, ServiceApi::searchOutlets);
        server.route("POST", "naou100-tai-planned-request-type", Auth.USER_OR_GUEST, ServiceApi::plannedRequestTypes);
        server.route("POST", "naou101-tai-planned-request-ticket", Auth.USER_OR_GUEST, ServiceApi::plannedRequest);
        server.route("POST", "naou103-tai-case-history", Auth.USER_OR_GUEST, ServiceApi::caseHistory);
        server.route("POST", "naou102-tai-smallpart-filter", Auth.USER_OR_GUEST, ServiceApi::smallParts);
        server.route("POST", "naou97-tai-smallpart-create-ticket", Auth.USER_OR_GUEST, ServiceApi::smallPartOrder);
        server.route("POST", "myck16-thirsty-fetch-equipment", Auth.USER, ServiceApi::thirstyEquipment);
        server.route("POST", "myck18-thirsty-fetch-account", Auth.USER, ServiceApi::thirstyAccounts);
        server.route("POST", "myck21-thirsty-equipment-location", Auth.USER_OR_GUEST, ServiceApi::equipmentLocations);
        server.route("POST", "myck41-web-proxy", Auth.USER_OR_GUEST, ServiceApi::infoBip);
    }

    /** An outlet a ticket or search result names; a user may only use their own. */
    private static JsonObject outlet(Request r, String key) {
        if (r.user != null) return r.state.userOutlet(r.user, key);
        if (key == null || key.isEmpty()) throw new ApiError(400, "An outlet number is required");
        JsonObject outlet = r.state.findOutlet(key);
        if (outlet == null) throw new ApiError(404, "Unknown outlet " + key);
        return outlet;
    }

    /** A node of the equipment's decision tree by its value (the app's parentDecisionId, the option's value) or node id. */
    private static JsonObject node(State state, String equipment, String key) {
        for (JsonElement e : a(state.seed, "problemTypes")) {
            JsonObject n = e.getAsJsonObject();
            if (s(n, "equipment").equalsIgnoreCase(equipment) && (s(n, "value").equals(key) || s(n, "id").equals(key))) return n;
        }
        return null;
    }

    /** A leaf of the decision tree by node id or reason code. */
    private static JsonObject reason(State state, String key) {
        for (JsonElement e : a(state.seed, "problemTypes")) {
            JsonObject n = e.getAsJsonObject();
            if (has(n, "reasonCode") && (s(n, "id").equals(key) || s(n, "reasonCode").equals(key))) return n;
        }
        return null;
    }

    /** The options under a node of the equipment's decision tree (its root without parentDecisionId). */
    private static JsonElement decisionTree(Request r) {
        String equipment = r.query.getOrDefault("chosenEquipment", "");
        if (equipment.isEmpty()) throw new ApiError(400, "chosenEquipment is required");
        if (!r.query.getOrDefault("externalOutletNumber", "").isEmpty()) outlet(r, r.query.get("externalOutletNumber"));
        String parentId = r.query.getOrDefault("parentDecisionId", "");
        JsonObject parent = null;
        if (parentId.isEmpty()) {
            for (JsonElement e : a(r.state.seed, "problemTypes")) {
                JsonObject n = e.getAsJsonObject();
                if (s(n, "equipment").equalsIgnoreCase(equipment) && !has(n, "parent")) parent = n;
            }
        } else {
            parent = node(r.state, equipment, parentId);
            if (parent == null) throw new ApiError(404, "Unknown decision " + parentId);
        }
        JsonArray options = new JsonArray();
        for (JsonElement e : a(r.state.seed, "problemTypes")) {
            JsonObject n = e.getAsJsonObject();
            if (parent == null || !s(n, "parent").equals(s(parent, "id"))) continue;
            JsonObject reasonCode = has(n, "reasonCode") ? obj("id", s(n, "id"), "reasonCode", s(n, "reasonCode"), "phoneFix", State.b(n, "phoneFix")) : null;
            options.add(obj("label", s(n, "label"), "value", s(n, "value"), "id", s(n, "id"), "reasonCode", reasonCode,
                    "categoryFeature", s(n, "categoryFeature")));
        }
        return obj("data", obj("problemType", obj("options", options, "question", parent == null ? "" : s(parent, "question"))));
    }

    /** The articles in the locale's language (English when there are none in it). */
    private static JsonElement knowledgeArticles(Request r) {
        String language = r.query.getOrDefault("locale", "en").replaceAll("[_-].*", "").toLowerCase(Locale.ROOT);
        JsonArray articles = new JsonArray();
        for (String wanted : new String[] {language, "en"}) {
            for (JsonElement e : a(r.state.seed, "knowledgeArticles")) {
                JsonObject article = e.getAsJsonObject();
                if (s(article, "locale").equals(wanted)) {
                    articles.add(obj("category", a(article, "category"), "question", s(article, "question"), "answer", s(article, "answer")));
                }
            }
            if (articles.size() > 0) break;
        }
        return articles;
    }

    private static void requireContact(JsonObject body) {
        if (s(body, "requestedByEmail").isEmpty() && s(body, "requestedByPhone").isEmpty()) {
            throw new ApiError(400, "An e-mail address or a phone number is required");
        }
    }

    private static String contactName(JsonObject body) {
        String name = (s(body, "requestedByFirstName") + " " + s(body, "requestedByLastName")).trim();
        return name.isEmpty() ? s(body, "requestedBy") : name;
    }

    /** Opens a case with a new case number; the app shows it in the case history. */
    private static JsonObject openCase(Request r, JsonObject outlet, String type, String problemType, String detail, String equipment, JsonObject body) {
        String equipmentDisplay = equipment;
        for (JsonElement e : a(outlet, "equipment")) {
            if (s(e.getAsJsonObject(), "value").equalsIgnoreCase(equipment)) equipmentDisplay = s(e.getAsJsonObject(), "displayLabel");
        }
        JsonObject c = obj("ticketNumber", r.state.nextCaseNumber(), "outlet", s(outlet, "outletACN"), "type", type, "problemType", problemType,
                "problemDetail", detail, "caseStatus", "Open", "equipmentType", equipment, "equipmentTypeDisplay", equipmentDisplay,
                "created", System.currentTimeMillis(), "contactName", contactName(body), "createdChannel", s(body, "origin").isEmpty() ? "Mobile" : s(body, "origin"),
                "reason", s(body, "troubleCodeId").isEmpty() ? s(body, "reasonCodeId") : s(body, "troubleCodeId"));
        r.state.cases.add(c);
        if (r.user != null) {
            r.state.notify(r.user, "service", "Case " + s(c, "ticketNumber") + " opened", type + " request for " + s(outlet, "outletName") + " received.",
                    obj("action", "DEEP_LINK", "url", "deepLink:EquipmentPage", "application", "thirsty",
                            "outletId", s(outlet, "displayOutletNumber"), "externalOutletNumber", s(outlet, "displayOutletNumber")));
        }
        return c;
    }

    /** A service ticket (the decision-tree form or the bottler form with the contact window). */
    private static JsonElement createTicket(Request r) {
        JsonObject body = r.json();
        JsonObject outlet = outlet(r, s(body, "externalOutletNumber"));
        requireContact(body);
        String code = s(body, "troubleCodeId").isEmpty() ? s(body, "reasonCodeId") : s(body, "troubleCodeId");
        JsonObject leaf = reason(r.state, code);
        if (leaf == null) throw new ApiError(400, "Unknown problem reason " + code);
        String equipment = s(body, "equipmentType").isEmpty() ? s(leaf, "equipment") : s(body, "equipmentType");
        JsonObject c = openCase(r, outlet, "Reactive", s(leaf, "label"), s(body, "problemDescriptionDetail"), equipment, body);
        return obj("caseNumber", s(c, "ticketNumber"));
    }

    /** Outlets found by store number, phone, address, asset or outlet number; with a feature, those that offer it. */
    private static JsonElement searchOutlets(Request r) {
        JsonObject body = r.json();
        String type = s(body, "searchType");
        JsonObject address = State.o(body, "address");
        String term = type.equals("storeNumber") ? s(body, "storeNumber") : type.equals("phone") ? s(body, "phone")
                : type.equals("address") ? s(address, "streetAddress") : type.equals("assetNumber") ? s(body, "assetNumber") : s(body, "outletNumber");
        if (term.trim().isEmpty()) throw new ApiError(400, "Nothing to search for");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject outlet : r.state.outlets) {
            boolean match;
            switch (type) {
                case "storeNumber":
                    match = s(outlet, "storeNumber").equalsIgnoreCase(term.trim());
                    break;
                case "phone":
                    match = s(outlet, "primaryPhone").equals(term.replaceAll("[^0-9]", ""));
                    break;
                case "address":
                    match = s(outlet, "outletStreetAddress").toLowerCase(Locale.ROOT).contains(term.trim().toLowerCase(Locale.ROOT))
                            && (s(address, "postalCode").isEmpty()
                            || s(outlet, "outletZip").replace(" ", "").equalsIgnoreCase(s(address, "postalCode").replace(" ", "")));
                    break;
                case "assetNumber":
                    match = false;
                    for (JsonElement e : a(outlet, "equipment")) {
                        for (JsonElement asset : a(e.getAsJsonObject(), "assets")) // the app sends letters and digits only (FD7710 for FD-7710)
                            match |= s(asset.getAsJsonObject(), "value").replaceAll("[^A-Za-z0-9]", "").equalsIgnoreCase(term.replaceAll("[^A-Za-z0-9]", ""));
                    }
                    break;
                default:
                    match = r.state.findOutlet(term.trim()) == outlet;
            }
            if (match && (s(body, "feature").isEmpty() || State.strings(a(outlet, "features")).contains(s(body, "feature")))) found.add(outlet);
        }
        JsonArray outlets = new JsonArray();
        for (JsonObject outlet : found) {
            JsonArray equipment = new JsonArray();
            for (JsonElement e : a(outlet, "equipment")) {
                JsonObject item = e.getAsJsonObject();
                equipment.add(obj("label", s(item, "label"), "value", s(item, "value"), "count", String.valueOf(a(item, "assets").size()),
                        "displayLabel", s(item, "displayLabel"), "troubleCodeId", s(item, "troubleCodeId"), "equipmentOptions", a(item, "assets")));
            }
            JsonArray flags = new JsonArray();
            for (String feature : new String[] {"small_parts", "planned_request"}) {
                flags.add(obj("featureName", feature, "featureValue", State.strings(a(outlet, "features")).contains(feature), "configList", new JsonArray()));
            }
            outlets.add(obj("sourceType", s(outlet, "sourceType"), "storeNumber", s(outlet, "storeNumber"), "outletNumber", s(outlet, "outletACN"),
                    "encryptedExternalOutletNumber", s(outlet, "encryptedExternalOutletNumber"), "outletName", s(outlet, "outletName"),
                    "bottlerName", s(outlet, "bottlerName"), "outletAddress", s(outlet, "outletStreetAddress") + ", " + s(outlet, "outletCity") + ", "
                            + s(outlet, "outletState") + " " + s(outlet, "outletZip"),
                    "featureFlags", flags, "equipmentList", equipment, "totalCount", found.size(), "outletCountry", s(outlet, "outletCountry")));
        }
        return obj("outlets", outlets);
    }

    private static JsonElement plannedRequestTypes(Request r) {
        JsonObject body = r.json();
        JsonObject planned = State.o(r.state.seed, "plannedRequests");
        JsonArray types = new JsonArray();
        for (JsonElement e : a(planned, "types")) {
            JsonObject type = e.getAsJsonObject();
            types.add(obj("key", s(type, "key"), "displayName", s(type, "displayName"), "displaySummary", s(type, "displaySummary"),
                    "category", !has(body, "showCategory") || State.b(body, "showCategory") ? s(type, "category") : ""));
        }
        LocalDate today = LocalDate.now();
        return obj("minDeadlineDaysDate", today.plusDays(i(planned, "minDeadlineDays")).toString(),
                "maxDeadlineDaysDate", today.plusDays(i(planned, "maxDeadlineDays")).toString(), "requestTypes", types);
    }

    /** A planned request: a known request type, a deadline inside the allowed window, an outlet that takes them. */
    private static JsonElement plannedRequest(Request r) {
        JsonObject body = r.json();
        JsonObject outlet = outlet(r, s(body, "externalOutletNumber"));
        requireContact(body);
        if (!State.strings(a(outlet, "features")).contains("planned_request")) {
            throw new ApiError(400, s(outlet, "outletName") + " does not take planned requests");
        }
        JsonObject planned = State.o(r.state.seed, "plannedRequests");
        JsonObject type = null;
        for (JsonElement e : a(planned, "types")) {
            JsonObject t = e.getAsJsonObject();
            if (s(t, "key").equals(s(body, "requestType")) && s(t, "category").equals("RequestType_Planned")) type = t;
        }
        if (type == null) throw new ApiError(400, "Unknown request type " + s(body, "requestType"));
        LocalDate deadline = State.date(s(body, "requestedDeadlineDate"), "requestedDeadlineDate");
        LocalDate today = LocalDate.now();
        if (deadline.isBefore(today.plusDays(i(planned, "minDeadlineDays"))) || deadline.isAfter(today.plusDays(i(planned, "maxDeadlineDays")))) {
            throw new ApiError(400, "The deadline " + deadline + " is outside the allowed window");
        }
        JsonObject c = openCase(r, outlet, "Planned", s(type, "displayName"), s(body, "requestDetail"), s(body, "equipmentType"), body);
        return obj("caseNumber", s(c, "ticketNumber"));
    }

    private static long time(String value, String field) {
        SimpleDateFormat format = new SimpleDateFormat(value.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US);
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            throw new ApiError(400, "Field " + field + " must be yyyy-MM-dd HH:mm:ss: " + value);
        }
    }

    /** The outlet's cases, newest first, filtered by case number (SQL-like % pattern), dates, statuses and types; paged. */
    private static JsonElement caseHistory(Request r) {
        JsonObject body = r.json();
        JsonObject outlet = outlet(r, s(body, "acn"));
        long from = s(body, "startDateTime").isEmpty() ? Long.MIN_VALUE : time(s(body, "startDateTime"), "startDateTime");
        long to = s(body, "endDateTime").isEmpty() ? Long.MAX_VALUE : time(s(body, "endDateTime"), "endDateTime");
        Pattern number = Pattern.compile(s(body, "caseNum").isEmpty() ? ".*"
                : Pattern.quote(s(body, "caseNum")).replace("%", "\\E.*\\Q"), Pattern.CASE_INSENSITIVE);
        List<String> statuses = State.strings(a(body, "status"));
        List<String> types = State.strings(a(body, "type"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : r.state.cases) {
            long created = c.get("created").getAsLong();
            if (!s(c, "outlet").equals(s(outlet, "outletACN")) || created < from || created > to) continue;
            if (!number.matcher(s(c, "ticketNumber")).matches()) continue;
            if (!statuses.isEmpty() && statuses.stream().noneMatch(s(c, "caseStatus")::equalsIgnoreCase)) continue;
            if (!types.isEmpty() && types.stream().noneMatch(s(c, "type")::equalsIgnoreCase)) continue;
            found.add(c);
        }
        found.sort(Comparator.comparingLong((JsonObject c) -> c.get("created").getAsLong()).reversed());
        int size = i(body, "pageSize") > 0 ? i(body, "pageSize") : 30;
        int page = Math.max(1, i(body, "pageNumber"));
        JsonArray history = new JsonArray();
        for (JsonObject c : found.subList(Math.min((page - 1) * size, found.size()), Math.min(page * size, found.size()))) {
            String created = State.isoDateTime(c.get("created").getAsLong());
            JsonArray orders = new JsonArray();
            if (a(c, "parts").size() > 0) {
                JsonArray items = new JsonArray();
                int line = 0;
                for (JsonElement e : a(c, "parts")) {
                    JsonObject part = e.getAsJsonObject();
                    line++;
                    items.add(obj("id", s(c, "ticketNumber") + "-" + line, "trackingNumber", "", "orderItemNumber", String.valueOf(line * 10),
                            "partDescription", s(part, "productDesc"), "quantity", String.valueOf(i(part, "qty")), "actualShipDate", "", "carrier", ""));
                }
                orders.add(obj("id", "SPO-" + s(c, "ticketNumber"), "orderNumber", "SPO-" + s(c, "ticketNumber").replace("CAS-", ""),
                        "expectedDeliveryDate", LocalDate.now().plusDays(5).toString(), "createdDate", created,
                        "status", s(c, "caseStatus").equals("Open") ? "Ordered" : "Shipped", "orderItems", items));
            }
            String equipment = s(c, "equipmentType");
            history.add(obj("ticketNumber", s(c, "ticketNumber"), "problemDetail", s(c, "problemDetail"), "problemType", s(c, "problemType"),
                    "caseStatus", s(c, "caseStatus"), "equipmentType", equipment, "equipmentTypeDisplay", s(c, "equipmentTypeDisplay"),
                    "equipmentTypeAbbreviation", equipment.length() > 3 ? equipment.substring(0, 3) : equipment, "caseOwner", "Service desk",
                    "createdOn", created, "updatedOn", created, "contactName", s(c, "contactName"), "createdChannel", s(c, "createdChannel"),
                    "reason", s(c, "reason"), "accountName", s(outlet, "outletName"), "accountNumber", s(outlet, "outletNumber"),
                    "storeNumber", s(outlet, "storeNumber"), "workOrders", a(c, "workOrders"), "orders", orders, "poNumber", ""));
        }
        return obj("caseHistory", history, "pageCount", (found.size() + size - 1) / size, "pageNumber", page, "pageSize", size, "rowCount", found.size());
    }

    /** Parts for the outlet's equipment (all of it, or the pieces asked for by display label, label or type), with the quantity and date (MM-dd-yyyy) of their last order. */
    private static JsonElement smallParts(Request r) {
        JsonObject body = r.json();
        JsonObject outlet = outlet(r, s(body, "outletNumber"));
        List<String> types = new ArrayList<>();
        // The app names the outlet's equipment by its display label; a label or type value works too.
        for (String wanted : State.strings(a(body, "equipmentList"))) {
            for (JsonElement e : a(outlet, "equipment")) {
                JsonObject item = e.getAsJsonObject();
                for (String name : new String[] {"displayLabel", "label", "value"}) if (s(item, name).equalsIgnoreCase(wanted)) types.add(s(item, "value"));
            }
        }
        if (a(body, "equipmentList").size() == 0) for (JsonElement e : a(outlet, "equipment")) types.add(s(e.getAsJsonObject(), "value"));
        JsonArray parts = new JsonArray();
        for (JsonElement e : a(r.state.seed, "smallParts")) {
            JsonObject part = e.getAsJsonObject();
            if (State.strings(a(part, "equipmentTypes")).stream().noneMatch(types::contains)) continue;
            int quantity = 0;
            String last = "";
            long lastTime = Long.MIN_VALUE;
            for (JsonObject c : r.state.cases) {
                if (!s(c, "outlet").equals(s(outlet, "outletACN")) || c.get("created").getAsLong() < lastTime) continue;
                for (JsonElement ordered : a(c, "parts")) {
                    if (s(ordered.getAsJsonObject(), "productCode").equals(s(part, "productCode"))) {
                        quantity = i(ordered.getAsJsonObject(), "qty");
                        lastTime = c.get("created").getAsLong();
                        String day = State.isoDateTime(lastTime).substring(0, 10);
                        last = day.substring(5, 7) + "-" + day.substring(8, 10) + "-" + day.substring(0, 4);
                    }
                }
            }
            JsonObject result = part.deepCopy();
            // the part's equipment by the outlet's labels of it, which the app's filter compares (FilterSmallPartsViewModel)
            JsonArray labels = new JsonArray();
            for (JsonElement item : a(outlet, "equipment")) {
                if (a(part, "equipmentTypes").contains(item.getAsJsonObject().get("value"))) labels.add(s(item.getAsJsonObject(), "label"));
            }
            result.add("equipmentTypes", labels);
            result.addProperty("quantity", quantity);
            result.addProperty("lastOrderedDate", last);
            parts.add(result);
        }
        return parts;
    }

    /** A small-parts order: known parts, 1 to 99 of each; it becomes a "Parts" case. */
    private static JsonElement smallPartOrder(Request r) {
        JsonObject body = r.json();
        JsonObject outlet = outlet(r, s(body, "externalOutletNumber"));
        requireContact(body);
        if (a(body, "products").size() == 0) throw new ApiError(400, "No parts in the order");
        JsonArray ordered = new JsonArray();
        String equipment = "";
        for (JsonElement e : a(body, "products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject part = null;
            for (JsonElement p : a(r.state.seed, "smallParts")) if (s(p.getAsJsonObject(), "productCode").equals(s(line, "productCode"))) part = p.getAsJsonObject();
            if (part == null) throw new ApiError(400, "Unknown part " + s(line, "productCode"));
            if (i(line, "qty") < 1 || i(line, "qty") > 99) throw new ApiError(400, "Quantity of " + s(line, "productCode") + " must be 1 to 99");
            ordered.add(obj("productCode", s(part, "productCode"), "productDesc", s(part, "productDesc"), "qty", i(line, "qty")));
            if (equipment.isEmpty()) equipment = State.strings(a(part, "equipmentTypes")).get(0);
        }
        JsonObject c = openCase(r, outlet, "Parts", "Small parts", s(body, "notes"), equipment, body);
        c.add("parts", ordered);
        return obj("caseNumber", s(c, "ticketNumber"), "caseId", "ID-" + s(c, "ticketNumber"));
    }

    private static JsonElement thirstyEquipment(Request r) {
        JsonObject outlet = r.state.userOutlet(r.requireUser(), s(r.json(), "outletId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : a(outlet, "equipment")) {
            JsonObject item = e.getAsJsonObject();
            list.add(obj("label", s(item, "label"), "value", s(item, "value"), "displayLabel", s(item, "displayLabel"),
                    "count", String.valueOf(a(item, "assets").size()), "troubleCodeId", s(item, "troubleCodeId")));
        }
        return obj("equipmentList", list);
    }

    private static JsonElement thirstyAccounts(Request r) {
        JsonArray outlets = new JsonArray();
        for (JsonObject outlet : r.state.outletsOf(r.requireUser())) {
            if (!State.strings(a(outlet, "customerPersona")).contains("Equipment Service")) continue;
            outlets.add(obj("storeNumber", s(outlet, "storeNumber"), "outletNumber", s(outlet, "outletACN"),
                    "encryptedExternalOutletNumber", s(outlet, "encryptedExternalOutletNumber"),
                    "outletAddress", s(outlet, "outletStreetAddress") + ", " + s(outlet, "outletCity") + ", " + s(outlet, "outletState") + ", "
                            + s(outlet, "outletZip") + ", " + s(outlet, "outletCountry"),
                    "outletName", s(outlet, "outletName"), "primaryPhoneNumber", s(outlet, "primaryPhone"),
                    "displayOutletNumber", s(outlet, "displayOutletNumber"), "country", s(outlet, "outletCountry")));
        }
        return obj("outlets", outlets);
    }

    private static JsonElement equipmentLocations(Request r) {
        String locale = s(r.json(), "locale");
        return obj("language", locale.isEmpty() ? "en" : locale.replaceAll("[_-].*", ""), "locations", a(r.state.seed, "equipmentLocations"));
    }

    /** The phone-fix call: each message connects the outlet's phone (A) with the service desk (B). */
    private static JsonElement infoBip(Request r) {
        if (!"InfoBipMyCokeTech".equals(r.query.get("targetAPI"))) throw new ApiError(400, "Unknown targetAPI " + r.query.get("targetAPI"));
        JsonObject body = r.json();
        if (a(body, "messages").size() == 0) throw new ApiError(400, "No messages");
        JsonArray answers = new JsonArray();
        String bulk = "BULK-" + (++r.state.seq);
        for (JsonElement e : a(body, "messages")) {
            JsonObject message = e.getAsJsonObject();
            for (String field : new String[] {"destinationA", "destinationB"}) {
                if (!s(message, field).replaceAll("[^0-9]", "").matches("[0-9]{10,15}")) throw new ApiError(400, field + " is not a phone number");
            }
            String id = bulk + "-" + (answers.size() + 1);
            // This code makes no request to InfoBip: each message is only recorded in state.calls,
            // and every answer reports it as PENDING_ENROUTE, whatever happens to the call later.
            r.state.calls.add(obj("messageId", id, "message", message.deepCopy(), "time", System.currentTimeMillis()));
            answers.add(obj("messageId", id, "to", s(message, "destinationA"), "status", obj("groupName", "PENDING", "name", "PENDING_ENROUTE")));
        }
        return obj("bulkId", bulk, "messages", answers);
    }
}
