/*
 * Backend stand-in (see BackendServer): the tokens. The app's JWT is signed here (HS256, a key made at start), so
 * only tokens this server handed out pass. Identity-provider tokens (the MSAL stand-in's and the mock login's) are
 * unsigned JWTs whose claims name the user. App Check tokens are the local ones of the App Check stand-in.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Tokens {
    private static final Pattern APP_CHECK = Pattern.compile("^(playintegrity|debug-[^.\\s]*)\\.[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$");
    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();

    private final byte[] key = new byte[32];

    Tokens() {
        new SecureRandom().nextBytes(key);
    }

    /** A JWT for the user: sub, email, name, iat and exp (now + lifetime). */
    String mint(JsonObject user, int lifetimeSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = State.obj("sub", State.s(user, "id"), "email", State.s(user, "email"),
                "name", State.s(user, "firstName") + " " + State.s(user, "lastName"), "iat", now, "exp", now + lifetimeSeconds);
        String unsigned = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + encode(claims.toString());
        return unsigned + "." + ENCODER.encodeToString(sign(unsigned));
    }

    /** The user of a valid, unexpired JWT of this server; null otherwise. */
    JsonObject verify(State state, String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] signature;
        try {
            signature = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) return null;
        JsonObject claims = claims(token);
        if (claims == null || !claims.has("exp") || claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) return null;
        return state.findUser(State.s(claims, "sub"));
    }

    /** The payload of a JWT, signed or not; null when it is not one. */
    static JsonObject claims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) return null;
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (IllegalArgumentException | JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /** An unsigned identity token for a user, as the identity provider would give it (the mock login's). */
    static String idToken(JsonObject user) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = State.obj("sub", State.s(user, "id"), "email", State.s(user, "email"), "given_name", State.s(user, "firstName"),
                "family_name", State.s(user, "lastName"), "name", State.s(user, "firstName") + " " + State.s(user, "lastName"),
                "iat", now, "exp", now + 3600);
        return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
    }

    static boolean isAppCheckToken(String token) {
        return token != null && APP_CHECK.matcher(token).matches();
    }

    private static String encode(String json) {
        return ENCODER.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
