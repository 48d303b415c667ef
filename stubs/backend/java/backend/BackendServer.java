/*
 * Backend stand-in (test scope): the servers the app talks to (the REST gateway, OAuth/JWT, the equipment and guest
 * service, the crew notification service and the crew AppSync GraphQL endpoint) cannot be had here, so one small HTTPS
 * server answers all of them on 127.0.0.1:443. Its state lives in memory, seeded from stubs/backend/data.json, and
 * every answer is computed from the request and that state. The app's URLs stay as the code gives them: the test
 * JVM's hosts file (src/test/hosts) points their hosts here and its trust store holds this server's certificate.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The handle of the one backend stand-in of this JVM. {@link #start()} starts it on first use and hands back the
 * running one afterwards, also across Robolectric's sandbox class loaders (the running server is registered in the
 * system properties under a plain {@code Function<String, String>}). Settings (system properties): backend.port
 * (443), backend.data (stubs/backend/data.json), backend.keystore (server.p12 beside javax.net.ssl.trustStore, else
 * target/tls/server.p12; password changeit).
 */
public final class BackendServer {
    private static final String KEY = "backend.server";

    private final Function<String, String> control;

    private BackendServer(Function<String, String> control) {
        this.control = control;
    }

    /** Starts the stand-in unless it already runs in this JVM; idempotent. */
    public static BackendServer start() {
        synchronized (System.getProperties()) {
            @SuppressWarnings("unchecked")
            Function<String, String> control = (Function<String, String>) System.getProperties().get(KEY);
            if (control == null) {
                Server server = new Server(Integer.getInteger("backend.port", 443),
                        new File(System.getProperty("backend.data", "stubs/backend/data.json")),
                        new File(System.getProperty("backend.keystore", keystoreBesideTrustStore())));
                control = server::command;
                System.getProperties().put(KEY, control);
            }
            return new BackendServer(control);
        }
    }

    /** The test key store lies beside the trust store the JVM was given (both made by tools/test-tls.groovy). */
    private static String keystoreBesideTrustStore() {
        String trust = System.getProperty("javax.net.ssl.trustStore");
        return trust == null ? "target/tls/server.p12" : new File(new File(trust).getParentFile(), "server.p12").getPath();
    }

    /** Drops all state and seeds it again from the data file (tokens handed out stay valid). */
    public void reset() {
        control.apply("reset");
    }

    /** Stops the server; the next {@link #start()} starts a new one. */
    public void stop() {
        synchronized (System.getProperties()) {
            control.apply("stop");
            System.getProperties().remove(KEY);
        }
    }

    /** A signed JWT for the user with this e-mail or id, as the OAuth call would hand out. */
    public String token(String user) {
        return control.apply("token " + user);
    }

    /** Starts the stand-in alone: {@code java -cp <classes>:<gson> backend.BackendServer [port]}. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0) System.setProperty("backend.port", args[0]);
        start();
        System.out.println("Backend stand-in on https://127.0.0.1:" + Integer.getInteger("backend.port", 443)
                + " (data " + System.getProperty("backend.data", "stubs/backend/data.json") + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }

    /** An error answer: the status and the JSON body the app reads. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, String message) {
            this(status, State.obj("message", message, "errors", State.arr(State.obj("errorCode", String.valueOf(status), "errorDetail", message, "message", message))));
        }

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** Who may call a route. */
    enum Auth {
        /** Nobody is checked (the token calls). */
        NONE,
        /** "Authorization: Bearer <jwt>" of a signed-in user. */
        USER,
        /** A user's JWT, or a guest's App Check token in X-Firebase-AppCheck. */
        USER_OR_GUEST,
        /** The crew notification service: Bearer JWT, "TokenType: JWT" and the environment's x-api-key. */
        CREW,
        /** AppSync: the JWT itself in Authorization. */
        GRAPHQL
    }

    /** One call as the handlers see it. */
    static final class Request {
        final String method;
        final String route;
        final Map<String, String> query;
        final Headers headers;
        final String rawBody;
        final State state;
        final Tokens tokens;
        JsonObject user;
        String env = "";

        Request(String method, String route, Map<String, String> query, Headers headers, String rawBody, State state, Tokens tokens) {
            this.method = method;
            this.route = route;
            this.query = query;
            this.headers = headers;
            this.rawBody = rawBody;
            this.state = state;
            this.tokens = tokens;
        }

        /** The JSON object body; a missing or malformed one is a 400. */
        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(rawBody);
                if (element.isJsonObject()) return element.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // answered below
            }
            throw new ApiError(400, "The body must be a JSON object");
        }

        /** The signed-in user; guests get a 401. */
        JsonObject requireUser() {
            if (user == null) throw new ApiError(401, "This call needs a signed-in user");
            return user;
        }
    }

    interface Handler {
        JsonElement handle(Request request) throws InterruptedException;
    }

    /** The server behind the handle: TLS, routing and the token checks. */
    static final class Server {
        private final File data;
        private final Tokens tokens = new Tokens();
        private final Map<String, Auth> auth = new HashMap<>();
        private final Map<String, Handler> routes = new HashMap<>();
        private final HttpsServer https;
        private volatile State state;

        Server(int port, File data, File keystore) {
            this.data = data;
            this.state = State.load(data);
            OrderingApi.register(this);
            ServiceApi.register(this);
            CrewApi.register(this);
            try {
                char[] password = "changeit".toCharArray();
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(keystore)) {
                    store.load(in, password);
                }
                // Pinned to SunJSSE: inside Robolectric's sandbox Conscrypt would otherwise serve the server side too.
                KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
                keys.init(store, password);
                SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
                tls.init(keys.getKeyManagers(), null, null);
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
            } catch (IOException | java.security.GeneralSecurityException e) {
                throw new IllegalStateException("Cannot start the backend stand-in on port " + port + " with " + keystore, e);
            }
            https.createContext("/", this::serve);
            https.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            https.start();
        }

        void route(String method, String route, Auth who, Handler handler) {
            routes.put(method + " " + route, handler);
            auth.put(method + " " + route, who);
        }

        String command(String command) {
            if (command.equals("reset")) {
                State old = state;
                state = State.load(data);
                synchronized (old) {
                    old.stopped = true;
                    old.notifyAll();
                }
            } else if (command.equals("stop")) {
                https.stop(0);
                synchronized (state) {
                    state.stopped = true;
                    state.notifyAll();
                }
            } else if (command.startsWith("token ")) {
                JsonObject user = state.findUser(command.substring(6));
                return user == null ? null : tokens.mint(user, State.i(state.settings, "tokenSeconds"));
            }
            return "";
        }

        /** Paths lose the gateway's stage prefix; the notification service's stage becomes Request.env. */
        private void serve(HttpExchange exchange) throws IOException {
            int status = 200;
            JsonElement answer;
            try {
                String path = exchange.getRequestURI().getPath();
                String route = path.replaceFirst("^/apis/m?prod/", "").replaceFirst("^/", "");
                String env = "";
                java.util.regex.Matcher crew = java.util.regex.Pattern.compile("^(qa|uat|prod)/(ccna-frm-.+)$").matcher(route);
                if (crew.matches()) {
                    env = crew.group(1);
                    route = crew.group(2);
                }
                String key = exchange.getRequestMethod() + " " + route;
                Handler handler = routes.get(key);
                if (handler == null) throw new ApiError(404, "No such call: " + exchange.getRequestMethod() + " " + path);
                State current = state;
                Request request = new Request(exchange.getRequestMethod(), route, query(exchange.getRequestURI().getRawQuery()),
                        exchange.getRequestHeaders(), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), current, tokens);
                request.env = env;
                synchronized (current) {
                    authorize(request, auth.get(key));
                    answer = handler.handle(request);
                }
            } catch (ApiError e) {
                status = e.status;
                answer = e.body;
            } catch (com.google.gson.JsonParseException | IllegalStateException | ClassCastException | NumberFormatException e) {
                status = 400;
                answer = State.obj("message", "Malformed request: " + e.getMessage());
            } catch (InterruptedException e) {
                status = 503;
                answer = State.obj("message", "Interrupted");
            } catch (RuntimeException e) {
                status = 500;
                answer = State.obj("message", "Backend stand-in failed: " + e);
                e.printStackTrace();
            }
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        }

        private void authorize(Request request, Auth who) {
            if (who == Auth.NONE) return;
            String authorization = request.headers.getFirst("Authorization");
            String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
            switch (who) {
                case GRAPHQL:
                    request.user = tokens.verify(request.state, bearer != null ? bearer : authorization);
                    if (request.user == null) throw new ApiError(401, "Invalid or missing JWT");
                    return;
                case CREW:
                    request.user = tokens.verify(request.state, bearer);
                    if (request.user == null || !"JWT".equals(request.headers.getFirst("TokenType"))) {
                        throw new ApiError(401, "Invalid or missing JWT");
                    }
                    if (!("crew-notifications-" + request.env).equals(request.headers.getFirst("x-api-key"))) {
                        throw new ApiError(403, "Invalid API key for the " + request.env + " stage");
                    }
                    return;
                case USER:
                    request.user = tokens.verify(request.state, bearer);
                    if (request.user == null) throw new ApiError(401, "Invalid or missing user token");
                    return;
                default:
                    if (bearer != null) {
                        request.user = tokens.verify(request.state, bearer);
                        if (request.user == null) throw new ApiError(401, "Invalid or expired user token");
                    } else if (!Tokens.isAppCheckToken(request.headers.getFirst("X-Firebase-AppCheck"))) {
                        throw new ApiError(401, "Neither a user token nor an App Check token");
                    }
            }
        }

        private static Map<String, String> query(String raw) {
            Map<String, String> query = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return query;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return query;
        }
    }
}
