/*
 * Makes HTTPS calls to the server brought up by BackendServer.start(). The tests check the
 * ordering error responses and a crew GraphQL tick that a later subscription query sees. signIn
 * runs once for the class and trades a login token for the token every test reuses. call writes
 * the status of the latest request into one static field, which each assertion reads right after
 * its request. Requests and checks must therefore stay interleaved, and the tests cannot share the
 * class state in parallel.
 */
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
 * The stand-in through the app's own hosts (src/test/hosts) and TLS trust store, for what the app's own classes do not
 * run in the tests (the cart, order, outlet, catalog and service calls are tested through them): the ordering checks the
 * app never trips (another user's outlet, a bad cart line; the checkout conflicts until the review screen's test runs
 * them) and the crew subscription seeing a ticked task.
 */
public class BackendServerTest {
    private static final String V2 = "https://gateway.example/apis/mprod/myck26/myCoke/v2/";
    /**
     * Set once in signIn.
     */
    private static String token;

    /**
     * Overwritten by every call and holds only the latest response code.
     */
    private static int status;

    @BeforeClass
    public static void signIn() throws IOException {
        BackendServer.start().reset();
        // A GET yields idpToken, which is posted with an email to get the token. Only the second
        // call's status is asserted.
        String idp = call("GET", "https://gateway.example/login?username=sam", null, null).getAsJsonObject().get("idpToken").getAsString();
        token = call("POST", "https://oauth.example/prod", null, "{\"idpToken\":\"" + idp + "\",\"email\":\"sam.taylor@outlet.example\"}")
                .getAsJsonObject().get("token").getAsString();
        assertEquals(200, status);
    }

    /**
     * Writes the body as UTF-8 only when one is given; setDoOutput must come before
     * getOutputStream. Reads the input stream below 400 and the error stream otherwise, because
     * getInputStream throws for error codes. Either reply is parsed as JSON, so a reply that is
     * not JSON fails the test.
     */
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
        // Ordering calls carry a Bearer prefix. The GraphQL test sends the token without one.
        return call("POST", V2 + path, "Bearer " + token, body).getAsJsonObject();
    }

    @Test
    public void errorsTheAppHandles() throws IOException {
        post("getCart", "{\"bpNumber\":\"BP5005\"}");
        assertEquals("another user's outlet", 403, status);
        // A cart line with quantity 0 is rejected with 400.
        post("updateCart", "{\"bpNumber\":\"BP1001\",\"cartItems\":[{\"dmlAction\":\"upsert\",\"sku\":\"500101\",\"quantity\":0}]}");
        assertEquals(400, status);
        // Puts a line in the outlet's cart, which the checkouts below need.
        post("updateCart", "{\"bpNumber\":\"BP3003\",\"cartItems\":[{\"dmlAction\":\"upsert\",\"sku\":\"200101\",\"quantity\":10}]}");
        String checkout = "{\"bpNumber\":\"BP3003\",\"deliveryDate\":\"%s\",\"storedPaymentId\":\"%s\"}";
        // The first checkout asks for a delivery date the outlet does not offer and expects 409
        // with "no longer available" in the body.
        assertTrue(post("createOrder/checkout", String.format(checkout, "2000-01-01", "pm-visa-3")).toString().contains("no longer available"));
        assertEquals("a delivery day the outlet does not have", 409, status);
        // A valid date is taken from the first entry of getDeliveryDates, which is asked for one
        // date.
        String date = post("getDeliveryDates", "{\"bpNumber\":\"BP3003\",\"numberOfDates\":1}").getAsJsonArray("deliveryDates")
                .get(0).getAsJsonObject().get("deliveryDate").getAsString();
        assertTrue(post("createOrder/checkout", String.format(checkout, date, "pm-invoice-3")).toString().contains("credit hold"));
        assertEquals("invoice payment of an outlet on credit hold", 402, status);
        // The same cart paid by card is the one checkout expected to succeed, so it must run after
        // the two rejected ones.
        post("createOrder/checkout", String.format(checkout, date, "pm-visa-3"));
        assertEquals(200, status);
    }

    @Test
    public void crewGraphQLTicksATaskAndTheSubscriptionSeesIt() throws IOException {
        String tick = "{\"query\":\"mutation TickTask($outletId: String!, $serialNumber: String!, $taskId: Int!) { tickTask(outletId: $outletId, "
                + "serialNumber: $serialNumber, taskId: $taskId) { __typename serialNumber username taskId } }\",\"variables\":{\"outletId\":"
                + "\"FS-0500111111\",\"serialNumber\":\"FS9100-0001\",\"taskId\":21}}";
        // The tick's response is not checked. The subscription request, sent with since 0, must
        // return the update: task 21 shows up as taskItemId 21 with checked true.
        call("POST", "https://appsync.example/graphql", token, tick);
        String subscribe = "{\"query\":\"subscription onDispenserUpdate($outletId: String!) { onDispenserUpdate(outletId: $outletId) { serialNumber "
                + "cleaningTasks { taskId cleaningTaskItems { taskItemId checked } } } }\",\"variables\":{\"outletId\":\"FS-0500111111\"},"
                + "\"extensions\":{\"since\":0}}";
        JsonObject update = call("POST", "https://appsync.example/graphql", token, subscribe).getAsJsonObject();
        assertTrue(update.get("data").toString().contains("{\"taskItemId\":21,\"checked\":true}"));
    }
}
