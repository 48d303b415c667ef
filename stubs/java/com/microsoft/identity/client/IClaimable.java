/*
 * Stand-in for MSAL's IClaimable (com.microsoft.identity.client:msal). Sign-in services are not rebuilt here
 * PublicClientApplication in this folder signs in a configured account without a browser.
 */
package com.microsoft.identity.client;

import java.util.Map;

public interface IClaimable {
    /** The id-token claims of the account; JSON arrays stay org.json JSONArray values. */
    Map<String, Object> getClaims();
}
