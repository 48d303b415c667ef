package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.net.ssl.HttpsURLConnection;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stand-in through the app's own hosts (src/test/hosts) and TLS trust store: a user's token from the mock login
 * and the OAuth call, the cart and order round trip, and the errors the app handles.
 */
public class BackendServerTest {
    private static final String V2 = "https://gateway.example/apis/mprod/myck26/myCoke/v2/";
    private static String token;

    private static int status;

    @BeforeClass
    public static void signIn() throws IOException {
        BackendServer.start().reset();
        String idp = call("GET", "https://gateway.example/login?username=sam", null, null).getAsJsonObject().get("idpToken").getAsString();
        token = call("POST", "https://oauth.example/prod", null, "{\"idpToken\":\"" + idp + "\",\"email\":\"sam.taylor@outlet.example\"}")
                .getAsJsonObject().get("token").getAsString();
        assertEquals(200, status);
    }

    private static JsonElement call(String method, String url, String authorization, String body) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (authorization != null) connection.setRequestProperty("Authorization", authorization);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static JsonObject post(String path, String body) throws IOException {
        return call("POST", V2 + path, "Bearer " + token, body).getAsJsonObject();
    }

    @Test
    public void cartUpdatesAreReadBackAndAnOrderEmptiesItIntoPastOrders() throws IOException {
        post("updateCart", "{\"outletACN\":\"500555555\",\"bpNumber\":\"BP1001\",\"cartItems\":[]}");
        assertEquals("outletACN of another outlet", 400, status);
        post("updateCart", "{\"bpNumber\":\"BP1001\",\"cartItems\":[{\"dmlAction\":\"upsert\",\"sku\":\"100103\",\"quantity\":3},"
                + "{\"dmlAction\":\"delete\",\"sku\":\"200101\",\"quantity\":0}]}");
        StringBuilder cart = new StringBuilder();
        for (JsonElement line : post("getCart", "{\"bpNumber\":\"BP1001\"}").getAsJsonArray("cartItems")) {
            cart.append(line.getAsJsonObject().get("sku").getAsString()).append(" x ").append(line.getAsJsonObject().get("quantity").getAsString()).append(";");
        }
        assertEquals("100101 x 2;100103 x 3;", cart.toString());

        String date = post("getDeliveryDates", "{\"bpNumber\":\"BP1001\",\"numberOfDates\":1}").getAsJsonArray("deliveryDates")
                .get(0).getAsJsonObject().get("deliveryDate").getAsString();
        String order = "{\"bpNumber\":\"BP1001\",\"deliveryDate\":\"" + date + "\",\"source\":\"MOBILE\",\"cartId\":\"\",\"PONumber\":\"PO-T1\","
                + "\"storedPaymentId\":\"pm-visa-1\",\"resLang\":\"en_US\",\"hasPaymentData\":true}";
        String reference = post("createOrder/updatePayment", order).getAsJsonObject("order").get("orderReferenceNumber").getAsString();
        assertEquals(0, post("getCart", "{\"bpNumber\":\"BP1001\"}").getAsJsonArray("cartItems").size());
        JsonObject newest = post("getPastOrders", "{\"lastOrderCount\":1,\"headerAlone\":false,\"isPastOrders\":true,\"offset\":0,\"bpNumber\":\"BP1001\"}")
                .getAsJsonArray("pastOrders").get(0).getAsJsonObject();
        assertEquals(reference, newest.get("orderReferenceNumber").getAsString());
        assertEquals("Order Received", newest.get("interPretedStatus").getAsString());
        // 3 x 92.00 with 5.00 off each + 2 x 98.50 = 458.00, 8 % tax, no delivery charge from 250.00 on
        assertEquals("494.64", newest.get("netInvoice").getAsString());
        post("createOrder/updatePayment", order);
        assertEquals("an empty cart cannot be ordered", 414, status);
    }

    @Test
    public void errorsTheAppHandles() throws IOException {
        call("POST", V2 + "getCart", "Bearer " + token.substring(0, token.length() - 2) + "xx", "{\"bpNumber\":\"BP1001\"}");
        assertEquals("a forged token", 401, status);
        post("getCart", "{\"bpNumber\":\"BP5005\"}");
        assertEquals("another user's outlet", 403, status);
        post("updateCart", "{\"bpNumber\":\"BP1001\",\"cartItems\":[{\"dmlAction\":\"upsert\",\"sku\":\"500101\",\"quantity\":0}]}");
        assertEquals(400, status);
        post("updateCart", "{\"bpNumber\":\"BP3003\",\"cartItems\":[{\"dmlAction\":\"upsert\",\"sku\":\"200101\",\"quantity\":10}]}");
        String checkout = "{\"bpNumber\":\"BP3003\",\"deliveryDate\":\"%s\",\"storedPaymentId\":\"%s\"}";
        assertTrue(post("createOrder/checkout", String.format(checkout, "2000-01-01", "pm-visa-3")).toString().contains("no longer available"));
        assertEquals("a delivery day the outlet does not have", 409, status);
        String date = post("getDeliveryDates", "{\"bpNumber\":\"BP3003\",\"numberOfDates\":1}").getAsJsonArray("deliveryDates")
                .get(0).getAsJsonObject().get("deliveryDate").getAsString();
        assertTrue(post("createOrder/checkout", String.format(checkout, date, "pm-invoice-3")).toString().contains("credit hold"));
        assertEquals("invoice payment of an outlet on credit hold", 402, status);
        post("createOrder/checkout", String.format(checkout, date, "pm-visa-3"));
        assertEquals(200, status);
    }

    @Test
    public void crewGraphQLTicksATaskAndTheSubscriptionSeesIt() throws IOException {
        String tick = "{\"query\":\"mutation TickTask($outletId: String!, $serialNumber: String!, $taskId: Int!) { tickTask(outletId: $outletId, "
                + "serialNumber: $serialNumber, taskId: $taskId) { __typename serialNumber username taskId } }\",\"variables\":{\"outletId\":"
                + "\"FS-0500111111\",\"serialNumber\":\"FS9100-0001\",\"taskId\":21}}";
        JsonObject ticked = call("POST", "https://appsync.example/graphql", token, tick).getAsJsonObject();
        assertEquals("{\"tickTask\":{\"__typename\":\"TaskCompletion\",\"serialNumber\":\"FS9100-0001\",\"username\":\"Sam T\",\"taskId\":21}}",
                ticked.get("data").toString());
        String subscribe = "{\"query\":\"subscription onDispenserUpdate($outletId: String!) { onDispenserUpdate(outletId: $outletId) { serialNumber "
                + "cleaningTasks { taskId cleaningTaskItems { taskItemId checked } } } }\",\"variables\":{\"outletId\":\"FS-0500111111\"},"
                + "\"extensions\":{\"since\":0}}";
        JsonObject update = call("POST", "https://appsync.example/graphql", token, subscribe).getAsJsonObject();
        assertTrue(update.get("data").toString().contains("{\"taskItemId\":21,\"checked\":true}"));
        JsonObject unknown = call("POST", "https://appsync.example/graphql", token, "{\"query\":\"mutation createPairing($sessionToken: String!) "
                + "{ createPairing(sessionToken: $sessionToken, displayName: \\\"x\\\") { id } }\",\"variables\":{\"sessionToken\":\"NO-SUCH\",\"displayName\":\"x\"}}")
                .getAsJsonObject();
        assertTrue(unknown.getAsJsonObject("data").get("createPairing").isJsonNull());
    }
}
