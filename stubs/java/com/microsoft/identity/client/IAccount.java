/*
 * Stand-in for MSAL's IAccount (see PublicClientApplication in this folder).
 */
package com.microsoft.identity.client;

public interface IAccount extends IClaimable {
    /** The raw id token (an unsigned JWT made by the stand-in). */
    String getIdToken();
}
