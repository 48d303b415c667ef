/*
 * Backend stand-in (see BackendServer): the ordering gateway (myck26/myCoke/v2/*: outlets, delivery dates, cart,
 * simulate order, checkout and order creation, order status, past orders, stored payments, products, user info) and
 * the token calls (the OAuth/JWT exchange and the mock login). Shapes are those of the app's own models.
 */
package backend;

import static backend.State.a;
import static backend.State.arr;
import static backend.State.b;
import static backend.State.d;
import static backend.State.decimal;
import static backend.State.has;
import static backend.State.i;
import static backend.State.money;
import static backend.State.obj;
import static backend.State.s;

import backend.BackendServer.ApiError;
import backend.BackendServer.Auth;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderingApi {
    private static final String V2 = "myck26/myCoke/v2/";

    private OrderingApi() {
    }

    static void register(BackendServer.Server server) {
        server.route("POST", "prod", Auth.NONE, OrderingApi::oauth);
        server.route("GET", "login", Auth.NONE, OrderingApi::login);
        // The app's connection check (remote config device_connection_check_url) wants a 200.
        server.route("GET", "ping", Auth.NONE, r -> obj("status", "ok"));
        server.route("POST", V2 + "getOutlets", Auth.USER, OrderingApi::outlets);
        server.route("POST", V2 + "getDeliveryDates", Auth.USER, OrderingApi::deliveryDates);
        server.route("POST", V2 + "getCart", Auth.USER, r -> cartJson(r.state, orderingOutlet(r, r.json())));
        server.route("POST", V2 + "updateCart", Auth.USER, OrderingApi::updateCart);
        server.route("POST", V2 + "simulateOrder/submit", Auth.USER, OrderingApi::simulate);
        server.route("POST", V2 + "simulateOrder/getStatus", Auth.USER, OrderingApi::simulationStatus);
        server.route("POST", V2 + "createOrder/checkout", Auth.USER, r -> placeOrder(r, false));
        server.route("POST", V2 + "createOrder/updatePayment", Auth.USER, r -> placeOrder(r, true));
        server.route("POST", V2 + "getOrderStatus", Auth.USER, OrderingApi::orderStatus);
        server.route("POST", V2 + "getPastOrders", Auth.USER, OrderingApi::pastOrders);
        server.route("POST", V2 + "getStoredPayments", Auth.USER, OrderingApi::storedPayments);
        server.route("POST", V2 + "getAML", Auth.USER, OrderingApi::products);
        server.route("POST", V2 + "updateUserInfo", Auth.USER, OrderingApi::userInfo);
    }

    // ---- tokens ----

    /** Trades an identity token (or the refresh token the app keeps) for the app's JWT; a new identity signs up. */
    private static JsonElement oauth(Request r) {
        JsonObject body = r.json();
        if (s(body, "idpToken").isEmpty() && s(body, "email").isEmpty()) {
            // a guest's ("green") token: it names no user of the state, so it opens none of the user calls
            JsonObject guest = obj("id", "guest-" + UUID.randomUUID(), "email", "", "firstName", "Guest", "lastName", "");
            return obj("token", r.tokens.mint(guest, i(r.state.settings, "tokenSeconds")), "errorMessage", "");
        }
        JsonObject claims = Tokens.claims(s(body, "idpToken"));
        if (claims == null || (has(claims, "exp") && claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000)) {
            throw new ApiError(401, obj("errorMessage", "The refresh token is invalid", "message", "refresh token is invalid"));
        }
        String email = s(claims, "email");
        if (!s(body, "email").isEmpty() && !email.isEmpty() && !s(body, "email").equalsIgnoreCase(email)) {
            throw new ApiError(401, obj("errorMessage", "The token belongs to another user", "message", "refresh token is invalid"));
        }
        JsonObject user = r.state.findUser(s(claims, "sub"));
        if (user == null) user = r.state.findUser(email);
        if (user == null) {
            if (email.isEmpty()) throw new ApiError(401, obj("errorMessage", "The token names no user", "message", "refresh token is invalid"));
            String name = s(claims, "name");
            user = obj("id", s(claims, "sub").isEmpty() ? UUID.randomUUID().toString() : s(claims, "sub"), "username", email, "email", email,
                    "firstName", has(claims, "given_name") ? s(claims, "given_name") : name.replaceAll(" .*", ""),
                    "lastName", has(claims, "family_name") ? s(claims, "family_name") : name.replaceAll("^[^ ]* ?", ""),
                    "phone", "", "tncAcceptanceDate", null, "marketingNotification", false, "outlets", new JsonArray());
            r.state.users.add(user);
        }
        return obj("token", r.tokens.mint(user, i(r.state.settings, "tokenSeconds")), "errorMessage", "");
    }

    /** The mock sign-in: a user name gives that user's identity token. */
    private static JsonElement login(Request r) {
        String username = r.query.getOrDefault("username", "");
        if (username.isEmpty()) throw new ApiError(400, "A user name is required");
        JsonObject user = r.state.findUser(username);
        if (user == null) throw new ApiError(404, "Unknown user " + username);
        return obj("idpToken", Tokens.idToken(user), "name", s(user, "firstName") + " " + s(user, "lastName"));
    }

    // ---- outlets and delivery ----

    private static JsonElement outlets(Request r) {
        JsonArray outlets = new JsonArray();
        for (JsonObject outlet : r.state.outletsOf(r.requireUser())) {
            outlets.add(obj("storeNumber", s(outlet, "storeNumber"), "primaryPhone", s(outlet, "primaryPhone"), "outletZip", s(outlet, "outletZip"),
                    "outletStreetAddress", s(outlet, "outletStreetAddress"), "outletState", s(outlet, "outletState"),
                    "outletNumber", s(outlet, "outletNumber"), "outletName", s(outlet, "outletName"), "outletCountry", s(outlet, "outletCountry"),
                    "outletCity", s(outlet, "outletCity"), "outletACN", s(outlet, "outletACN"), "isPrimary", b(outlet, "isPrimary"),
                    "customerPersona", a(outlet, "customerPersona"), "customerClass", s(outlet, "customerClass"), "bpNumber", s(outlet, "bpNumber"),
                    "encryptedExternalOutletNumber", s(outlet, "encryptedExternalOutletNumber"), "accountType", a(outlet, "accountType"),
                    "displayOutletNumber", s(outlet, "displayOutletNumber")));
        }
        return obj("status", "SUCCESS", "outlets", outlets, "message", outlets.size() == 0 ? "No outlets for this user" : "", "errors", null);
    }

    /**
     * The next delivery days of an outlet: its delivery weekdays (ISO, Monday = 1), from tomorrow when ordered before the
     * cut-off hour, else from the day after.
     */
    static List<LocalDate> deliveryDays(State state, JsonObject outlet, int count) {
        List<LocalDate> days = new ArrayList<>();
        List<String> weekdays = State.strings(a(outlet, "deliveryWeekdays"));
        if (weekdays.isEmpty()) return days;
        LocalDate day = LocalDate.now().plusDays(LocalTime.now().getHour() < i(state.settings, "deliveryCutoffHour") ? 1 : 2);
        while (days.size() < count) {
            if (weekdays.contains(String.valueOf(day.getDayOfWeek().getValue()))) days.add(day);
            day = day.plusDays(1);
        }
        return days;
    }

    private static JsonElement deliveryDates(Request r) {
        JsonObject body = r.json();
        JsonObject outlet = r.state.userOutlet(r.requireUser(), s(body, "bpNumber"));
        int count = has(body, "numberOfDates") ? i(body, "numberOfDates") : 30;
        if (count < 1 || count > 90) throw new ApiError(400, "numberOfDates must be between 1 and 90");
        JsonArray dates = new JsonArray();
        for (LocalDate day : deliveryDays(r.state, outlet, count)) dates.add(obj("deliveryDate", day.toString()));
        return obj("errors", new JsonArray(), "deliveryDates", dates);
    }

    // ---- cart ----

    /** The user's outlet of the body's bpNumber, which must order through the app. */
    private static JsonObject orderingOutlet(Request r, JsonObject body) {
        JsonObject outlet = r.state.userOutlet(r.requireUser(), s(body, "bpNumber"));
        List<String> personas = State.strings(a(outlet, "customerPersona"));
        if (!personas.contains("FS Ordering") && !personas.contains("FS DDCO")) {
            throw new ApiError(403, "Outlet " + s(outlet, "outletName") + " does not order through the app");
        }
        return outlet;
    }

    private static JsonObject cartJson(State state, JsonObject outlet) {
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> line : state.cart(s(outlet, "bpNumber")).entrySet()) {
            JsonObject product = state.products.get(line.getKey());
            items.add(obj("sku", line.getKey(), "quantity", String.valueOf(line.getValue()), "description", s(product, "name"),
                    "legacyMaterialId", s(product, "legacyMaterialId")));
        }
        return obj("status", "SUCCESS", "message", items.size() == 0 ? "The cart is empty" : "", "cartItems", items,
                "cartId", "CART-" + s(outlet, "bpNumber"));
    }

    /** The product of a line, which must be in the outlet's catalog. */
    private static JsonObject product(State state, JsonObject outlet, String sku) {
        JsonObject product = state.products.get(sku);
        if (product == null || !state.catalog(outlet).contains(product)) {
            throw new ApiError(400, "Product " + sku + " cannot be ordered for outlet " + s(outlet, "outletName"));
        }
        return product;
    }

    /** Applies upsert and delete lines to the outlet's cart, all or none. */
    private static JsonElement updateCart(Request r) {
        JsonObject body = r.json();
        JsonObject outlet = orderingOutlet(r, body);
        if (!s(body, "outletACN").isEmpty() && r.state.findOutlet(s(body, "outletACN")) != outlet) {
            throw new ApiError(400, "outletACN " + s(body, "outletACN") + " does not match bpNumber " + s(body, "bpNumber"));
        }
        Map<String, Integer> changes = new LinkedHashMap<>();
        for (JsonElement e : a(body, "cartItems")) {
            JsonObject line = e.getAsJsonObject();
            String sku = s(line, "sku");
            String action = s(line, "dmlAction");
            if (action.equals("delete")) {
                changes.put(sku, 0);
            } else if (action.equals("upsert")) {
                product(r.state, outlet, sku);
                if (i(line, "quantity") <= 0) throw new ApiError(400, "An upsert of " + sku + " needs a positive quantity");
                changes.put(sku, i(line, "quantity"));
            } else {
                throw new ApiError(400, "Unknown dmlAction '" + action + "' for " + sku);
            }
        }
        apply(r.state.cart(s(outlet, "bpNumber")), changes);
        return cartJson(r.state, outlet);
    }

    private static void apply(Map<String, Integer> cart, Map<String, Integer> changes) {
        for (Map.Entry<String, Integer> change : changes.entrySet()) {
            if (change.getValue() <= 0) cart.remove(change.getKey());
            else cart.put(change.getKey(), change.getValue());
        }
    }

    // ---- pricing and simulation ----

    /** Prices the lines for an outlet: list prices, promotions, tax and deposits, delivery charge, minimum-order fee. */
    static JsonObject price(State state, JsonObject outlet, Map<String, Integer> lines, String deliveryDate) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal deposits = BigDecimal.ZERO;
        int units = 0;
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> line : lines.entrySet()) {
            JsonObject p = state.products.get(line.getKey());
            BigDecimal quantity = BigDecimal.valueOf(line.getValue());
            BigDecimal unit = decimal(d(p, "price"));
            BigDecimal gross = unit.multiply(quantity);
            BigDecimal off = decimal(d(p, "discount")).multiply(quantity);
            total = total.add(gross);
            discount = discount.add(off);
            deposits = deposits.add(decimal(d(p, "deposit")).multiply(quantity));
            units += line.getValue();
            // the saving as the app shows it ("You save $5.00"): a positive amount
            JsonArray adjustments = off.signum() > 0 ? arr(obj("adjustment", "DISCOUNT", "amount", money(off), "description", "Promotion")) : new JsonArray();
            items.add(obj("sku", line.getKey(), "quantity", String.valueOf(line.getValue()), "description", s(p, "name"), "tradeMark", s(p, "tradeMark"),
                    "uom", s(p, "uom"), "suom", s(p, "uom"), "upc", s(p, "upc"), "gtin", s(p, "upc"), "unitPrice", money(unit), "basePrice", money(unit),
                    "itemPrice", money(gross), "itemNetPrice", money(gross.subtract(off)), "parentItem", "", "multipleCheck", false,
                    "image", "https://images.example/products/" + line.getKey() + ".png", "adjustments", adjustments));
        }
        BigDecimal afterDiscount = total.subtract(discount);
        BigDecimal tax = afterDiscount.multiply(decimal(d(outlet, "taxRate"))).add(deposits);
        BigDecimal delivery = units == 0 || afterDiscount.compareTo(decimal(d(outlet, "freeDeliveryFrom"))) >= 0
                ? BigDecimal.ZERO : decimal(d(outlet, "deliveryCharge"));
        BigDecimal minimumFee = units > 0 && units < i(outlet, "minimumCases") ? decimal(d(outlet, "minimumOrderFee")) : BigDecimal.ZERO;
        BigDecimal net = afterDiscount.add(tax).add(delivery).add(minimumFee);
        return obj("lineItems", items, "totalProduct", money(total), "totalDiscount", money(discount.negate()),
                "totalProductAfterDiscount", money(afterDiscount), "totalTax", money(tax), "deliveryCharges", money(delivery),
                "minimumOrderQuantityFee", money(minimumFee), "netInvoice", money(net), "deliveryDate", deliveryDate,
                "statusFlag", b(outlet, "creditBlocked") ? "CREDIT_BLOCK" : "", "creditStatus", b(outlet, "creditBlocked") ? "CREDIT_HOLD" : "",
                "statusMessage", new JsonArray());
    }

    /**
     * Simulates the outlet's cart with the given lines upserted into it (a line of quantity 0 leaves the cart); no lines
     * simulates the cart as it is. Pricing runs in the background: the answer is "InProgress" with the callback code
     * that simulateOrder/getStatus answers once it is done.
     */
    private static JsonElement simulate(Request r) {
        JsonObject body = r.json();
        JsonObject outlet = orderingOutlet(r, body);
        String deliveryDate = s(body, "deliveryDate").split("#")[0];
        State.date(deliveryDate, "deliveryDate");
        Map<String, Integer> changes = new LinkedHashMap<>();
        for (JsonElement e : a(body, "lineItems")) {
            JsonObject line = e.getAsJsonObject();
            if (i(line, "quantity") < 0) throw new ApiError(400, "Negative quantity for " + s(line, "sku"));
            if (i(line, "quantity") > 0) product(r.state, outlet, s(line, "sku"));
            changes.put(s(line, "sku"), i(line, "quantity"));
        }
        Map<String, Integer> cart = r.state.cart(s(outlet, "bpNumber"));
        apply(cart, changes);
        String code = "SIM-" + (++r.state.seq);
        long now = System.currentTimeMillis();
        r.state.simulations.put(code, obj("userId", s(r.user, "id"), "readyAt", now + i(r.state.settings, "simulationMillis"),
                "startTime", State.isoDateTime(now), "bpNumber", s(outlet, "bpNumber"),
                "results", price(r.state, outlet, new LinkedHashMap<>(cart), deliveryDate)));
        return obj("status", "InProgress", "callBackCode", code, "responseCode", "202", "startTime", State.isoDateTime(now),
                "order", null, "errors", new JsonArray(), "cartId", "CART-" + s(outlet, "bpNumber"));
    }

    /** Waits up to timeOutMsec (at most 30 s) for the simulation, then answers Completed with its prices or InProgress. */
    private static JsonElement simulationStatus(Request r) throws InterruptedException {
        JsonObject body = r.json();
        JsonObject simulation = r.state.simulations.get(s(body, "callBackCode"));
        if (simulation == null || !s(simulation, "userId").equals(s(r.requireUser(), "id"))) {
            throw new ApiError(404, "Unknown callBackCode " + s(body, "callBackCode"));
        }
        long deadline = System.currentTimeMillis() + Math.min(30_000, Math.max(0, Long.parseLong(s(body, "timeOutMsec").isEmpty() ? "0" : s(body, "timeOutMsec"))));
        long readyAt = simulation.get("readyAt").getAsLong();
        for (long now = System.currentTimeMillis(); now < readyAt && now < deadline && !r.state.stopped; now = System.currentTimeMillis()) {
            r.state.wait(Math.min(readyAt, deadline) - now);
        }
        boolean done = System.currentTimeMillis() >= readyAt;
        JsonObject response = done
                ? obj("data", obj("results", simulation.get("results"), "responseStatusMessage", new JsonArray(), "responseStatus", "SUCCESS"), "errors", null)
                : null;
        return obj("status", done ? "Completed" : "InProgress", "callBackCode", s(body, "callBackCode"), "responseCode", done ? "200" : "202",
                "startTime", s(simulation, "startTime"), "response", response, "order", null, "errors", new JsonArray(),
                "cartId", "CART-" + s(simulation, "bpNumber"));
    }

    // ---- checkout and orders ----

    private static ApiError paymentError(String message) {
        return new ApiError(402, obj("order", null, "errors", arr(obj("message", message, "errorDetail", "PAYMENT_ERROR", "errorCode", "PAYMENT_ERROR")), "cartId", null));
    }

    /**
     * Checks an order of the outlet's cart (checkout) and, with create, places it (updatePayment): the cart must hold
     * something (414), the delivery date must be one of the outlet's (409), the stored payment must be the outlet's and
     * allowed (402 PAYMENT_ERROR), a PO number may be used once per outlet (422).
     */
    private static JsonElement placeOrder(Request r, boolean create) {
        JsonObject body = r.json();
        State state = r.state;
        JsonObject outlet = orderingOutlet(r, body);
        String bp = s(outlet, "bpNumber");
        Map<String, Integer> cart = state.cart(bp);
        if (cart.isEmpty()) throw new ApiError(414, obj("errors", arr(obj("errorCode", "EMPTY_CART", "errorDetail", "The cart is empty")), "cartId", "CART-" + bp));
        String[] range = s(body, "deliveryDate").split("#");
        LocalDate delivery = State.date(range[0], "deliveryDate");
        if (!deliveryDays(state, outlet, 60).contains(delivery)) {
            String inner = arr(obj("message", "Delivery on " + delivery + " is no longer available for " + s(outlet, "outletName"))).toString();
            throw new ApiError(409, obj("errors", arr(obj("errorCode", "CHECKOUT_CONFLICT", "errorDetail", inner)), "cartId", "CART-" + bp));
        }
        String paymentId = s(body, "storedPaymentId");
        JsonObject payment = state.payments.get(paymentId);
        if (payment == null || !State.strings(a(outlet, "payments")).contains(paymentId)) {
            throw paymentError("The payment method is not available for this outlet");
        }
        if (b(outlet, "creditBlocked") && s(payment, "paymentType").equals("INV")) {
            throw paymentError("The account is on credit hold: pay by card or eCheck");
        }
        String po = s(body, "PONumber").trim();
        for (JsonObject order : state.orders) {
            if (!po.isEmpty() && s(order, "bpNumber").equals(bp) && po.equalsIgnoreCase(s(order, "poNumber"))) {
                throw new ApiError(422, obj("errors", arr(obj("errorCode", "DUPLICATE_PO",
                        "errorDetail", "PO number " + po + " was already used on order " + s(order, "orderReferenceNumber"))), "cartId", "CART-" + bp));
            }
        }
        if (!create) return obj("order", null, "errors", new JsonArray(), "cartId", "CART-" + bp);
        String reference = String.valueOf(++state.orderSeq);
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> line : cart.entrySet()) items.add(obj("sku", line.getKey(), "quantity", line.getValue()));
        state.orders.add(obj("orderReferenceNumber", reference, "bpNumber", bp, "orderDate", LocalDate.now().toString(),
                "deliveryDate", delivery.toString(), "deliveryDateTo", range.length > 1 ? State.date(range[1], "deliveryDate").toString() : delivery.toString(),
                "paymentId", paymentId, "poNumber", po, "deliveryInstructions", s(body, "deliveryInstructions"),
                "pickupCo2Canisters", b(body, "pickupCo2Canisters"), "items", items, "createdAt", System.currentTimeMillis(),
                "creditStatus", b(outlet, "creditBlocked") ? "CREDIT_HOLD" : ""));
        cart.clear();
        state.notify(r.user, "orders", "Order received", "Order " + reference + " for " + s(outlet, "outletName") + " was received.",
                obj("action", "DEEP_LINK", "url", "deepLink:DashboardPage", "application", "mycoke", "pastOrderId", reference,
                        "outletId", s(outlet, "displayOutletNumber"), "externalOutletNumber", s(outlet, "displayOutletNumber")));
        return obj("order", obj("orderReferenceNumber", reference), "errors", null, "cartId", "CART-" + bp);
    }

    /** An order's status: a cancellation or hold from the seed stays; otherwise it follows the delivery date. */
    static String status(JsonObject order) {
        if (has(order, "status")) return s(order, "status");
        LocalDate delivery = LocalDate.parse(s(order, "deliveryDate"));
        if (delivery.isBefore(LocalDate.now())) return "Delivered";
        if (delivery.isEqual(LocalDate.now())) return "Shipped";
        return "Order Received";
    }

    /** Days over which the average daily consumption of a product (the proposed order's basis) is taken. */
    private static final int CONSUMPTION_DAYS = 28;

    /** The cases of each product delivered to the outlet in the last [days] days. */
    private static Map<String, Integer> delivered(State state, JsonObject outlet, int days) {
        Map<String, Integer> used = new LinkedHashMap<>();
        for (JsonObject order : state.orders) {
            if (!s(order, "bpNumber").equals(s(outlet, "bpNumber")) || !status(order).equals("Delivered")) continue;
            if (LocalDate.parse(s(order, "deliveryDate")).isBefore(LocalDate.now().minusDays(days))) continue;
            lines(order).forEach((sku, quantity) -> used.merge(sku, quantity, Integer::sum));
        }
        return used;
    }

    private static Map<String, Integer> lines(JsonObject order) {
        Map<String, Integer> lines = new LinkedHashMap<>();
        for (JsonElement e : a(order, "items")) lines.put(s(e.getAsJsonObject(), "sku"), i(e.getAsJsonObject(), "quantity"));
        return lines;
    }

    private static JsonElement orderStatus(Request r) {
        JsonObject body = r.json();
        String reference = s(body, "orderReferenceNumber");
        if (reference.isEmpty()) throw new ApiError(400, "orderReferenceNumber is required");
        for (JsonObject order : r.state.orders) {
            JsonObject outlet = r.state.findOutlet(s(order, "bpNumber"));
            if (!s(order, "orderReferenceNumber").equals(reference) || !r.state.hasOutlet(r.requireUser(), outlet)) continue;
            JsonObject prices = price(r.state, outlet, lines(order), s(order, "deliveryDate"));
            JsonObject payment = r.state.payments.get(s(order, "paymentId"));
            JsonObject shipTo = obj("firstName", s(outlet, "outletName"), "middleName", "", "lastName", "", "addressFirstLine", s(outlet, "outletStreetAddress"),
                    "addressSecondLine", "", "addressThirdLine", "", "city", s(outlet, "outletCity"), "state", s(outlet, "outletState"),
                    "country", s(outlet, "outletCountry"), "postalCode", s(outlet, "outletZip"), "homePhone", s(outlet, "primaryPhone"));
            JsonObject subresult = obj("trackingInfo", a(order, "tracking"), "totalTax", prices.get("totalTax").getAsDouble(),
                    // the order's totals as the app reads them (ProductsInfoModel): this the total, netInvoice the subtotal
                    "totalProductAfterDiscount", prices.get("netInvoice").getAsDouble(),
                    "totalProduct", prices.get("totalProduct").getAsDouble(), "totalDiscount", prices.get("totalDiscount").getAsDouble(),
                    "statusMessage", arr(status(order)), "shipTo", shipTo, "salesDocumentNumber", "SD" + reference,
                    "responseStatusMessage", new JsonArray(), "responseStatus", "SUCCESS", "paymentMethod", s(payment, "displayName"));
            JsonObject results = obj("subresult", subresult, "sapId", s(outlet, "outletNumber"), "salesforceOrderID", reference,
                    "poNumber", s(order, "poNumber"), "orderCreateDateTime", State.isoDateTime(order.get("createdAt").getAsLong()),
                    "netInvoice", s(prices, "totalProductAfterDiscount"), "minimumOrderQuantityFee", s(prices, "minimumOrderQuantityFee"),
                    "lineItems", prices.get("lineItems"), "deliveryInstructions", s(order, "deliveryInstructions"),
                    // the delivery window as the app reads it: from and to, each yyyy-MM-dd, joined by "-"
                    "deliveryDate", s(order, "deliveryDate") + "-" + (has(order, "deliveryDateTo") ? s(order, "deliveryDateTo") : s(order, "deliveryDate")),
                    "deliveryCharges", s(prices, "deliveryCharges"), "creditStatus", s(order, "creditStatus"), "bpNumber", s(order, "bpNumber"),
                    "accountName", s(outlet, "outletName"));
            return obj("results", results, "errors", null);
        }
        throw new ApiError(404, "Unknown order " + reference);
    }

    /**
     * The outlet's orders, newest first: past orders (all placed orders) and/or open ones (not delivered or cancelled),
     * within the delivery date range and statuses asked for, lastOrderCount of them from offset on.
     */
    private static JsonElement pastOrders(Request r) {
        JsonObject body = r.json();
        // No bpNumber: the orders of all the user's outlets (the history's "all outlets" choice).
        List<JsonObject> outlets = s(body, "bpNumber").isEmpty() ? r.state.outletsOf(r.requireUser())
                : List.of(r.state.userOutlet(r.requireUser(), s(body, "bpNumber")));
        LocalDate from = s(body, "deliveryStartDate").isEmpty() ? null : State.date(s(body, "deliveryStartDate"), "deliveryStartDate");
        LocalDate to = s(body, "deliveryEndDate").isEmpty() ? null : State.date(s(body, "deliveryEndDate"), "deliveryEndDate");
        List<String> statuses = State.strings(a(body, "orderStatus"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : r.state.orders) {
            if (outlets.stream().noneMatch(o -> s(o, "bpNumber").equals(s(order, "bpNumber")))) continue;
            String status = status(order);
            boolean open = !status.equals("Delivered") && !status.equals("Canceled");
            LocalDate delivery = LocalDate.parse(s(order, "deliveryDate"));
            if (!(b(body, "isPastOrders") || (b(body, "openOrders") && open))) continue;
            if ((from != null && delivery.isBefore(from)) || (to != null && delivery.isAfter(to))) continue;
            if (!statuses.isEmpty() && statuses.stream().noneMatch(status::equalsIgnoreCase)) continue;
            found.add(order);
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdAt").getAsLong()).reversed());
        int offset = Math.max(0, i(body, "offset"));
        int count = i(body, "lastOrderCount") > 0 ? i(body, "lastOrderCount") : found.size();
        JsonArray page = new JsonArray();
        for (JsonObject order : found.subList(Math.min(offset, found.size()), Math.min(offset + count, found.size()))) {
            JsonArray items = new JsonArray();
            if (!b(body, "headerAlone")) {
                for (Map.Entry<String, Integer> line : lines(order).entrySet()) {
                    JsonObject p = r.state.products.get(line.getKey());
                    items.add(obj("sku", line.getKey(), "quantity", line.getValue(), "description", s(p, "name"), "tradeMark", s(p, "tradeMark"),
                            "image", "https://images.example/products/" + line.getKey() + ".png", "legacyMaterialId", s(p, "legacyMaterialId")));
                }
            }
            String reference = s(order, "orderReferenceNumber");
            JsonObject outlet = outlets.stream().filter(o -> s(o, "bpNumber").equals(s(order, "bpNumber"))).findFirst().get();
            page.add(obj("transactionId", reference, "orderReferenceNumber", reference, "sapId", s(outlet, "outletNumber"), "orderID", reference,
                    "orderDate", s(order, "orderDate"), "netInvoice", s(price(r.state, outlet, lines(order), ""), "netInvoice"), "items", items,
                    "interPretedStatus", status(order), "deliveryDate", s(order, "deliveryDate"), "accountName", s(outlet, "outletName")));
        }
        return obj("pastOrders", page, "errors", null);
    }

    private static JsonElement storedPayments(Request r) {
        JsonObject outlet = r.state.userOutlet(r.requireUser(), s(r.json(), "bpNumber"));
        JsonArray items = new JsonArray();
        for (String id : State.strings(a(outlet, "payments"))) items.add(r.state.payments.get(id).deepCopy());
        return obj("data", obj("customer", obj("storedPayments", obj("items", items))));
    }

    /** The outlet's authorized material list; outlets that do not order get none. */
    private static JsonElement products(Request r) {
        JsonObject outlet = r.state.userOutlet(r.requireUser(), s(r.json(), "bpNumber"));
        List<String> personas = State.strings(a(outlet, "customerPersona"));
        JsonArray products = new JsonArray();
        if (personas.contains("FS Ordering") || personas.contains("FS DDCO")) {
            Map<String, Integer> used = delivered(r.state, outlet, CONSUMPTION_DAYS);
            for (JsonObject p : r.state.catalog(outlet)) {
                JsonArray image = arr("https://images.example/products/" + s(p, "sku") + ".png");
                JsonObject fields = obj("image_thumbnail_en", image, "image_thumbnail_fr", image, "image_mobile_gallery_en", image,
                        "image_mobile_gallery_fr", image, "seoTitle", arr(s(p, "name")), "seoKeyword", arr(s(p, "tradeMark")), "seo", new JsonArray(),
                        "sequence", i(p, "sequence"), "consumptionData", used.containsKey(s(p, "sku")) ? String.valueOf((double) used.get(s(p, "sku")) / CONSUMPTION_DAYS) : null, "endDate", null, "tradeMark", s(p, "tradeMark"), "upc", s(p, "upc"),
                        "uom", s(p, "uom"), "sku", s(p, "sku"), "name", s(p, "name"), "legacyMaterialId", s(p, "legacyMaterialId"), "description", s(p, "name"));
                JsonObject category = obj("products", arr(obj("parentId", "root", "name", s(p, "category"), "id", "CAT-" + s(p, "category").toUpperCase())),
                        "parts", new JsonArray());
                products.add(obj("fields", fields, "category", category));
            }
        }
        return obj("products", products);
    }

    /** Reads the user's profile (a body with only a locale) or updates the fields the body carries. */
    private static JsonElement userInfo(Request r) {
        JsonObject body = r.json();
        JsonObject user = r.requireUser();
        boolean update = body.keySet().stream().anyMatch(k -> !k.equals("locale"));
        if (update) {
            if (has(body, "phone") && !s(body, "phone").replaceAll("[^0-9]", "").matches("[0-9]{10,15}")) {
                throw new ApiError(400, "The phone number must have 10 to 15 digits");
            }
            for (String name : new String[] {"firstName", "lastName"}) {
                if (has(body, name) && s(body, name).trim().isEmpty()) throw new ApiError(400, name + " must not be blank");
            }
            for (String field : new String[] {"phone", "firstName", "lastName", "tncAcceptanceDate", "marketingNotification"}) {
                if (has(body, field)) user.add(field, field.equals("phone") ? State.json(s(body, "phone").replaceAll("[^0-9]", "")) : body.get(field));
            }
        }
        JsonObject info = obj("phone", s(user, "phone"), "lastName", s(user, "lastName"), "firstName", s(user, "firstName"), "email", s(user, "email"),
                "tncAcceptanceDate", has(user, "tncAcceptanceDate") ? s(user, "tncAcceptanceDate") : null,
                "marketingNotification", b(user, "marketingNotification"));
        return obj("userInfo", info, "status", "SUCCESS", "phone", s(user, "phone"), "message", update ? "User updated" : "User found", "errors", null);
    }
}
