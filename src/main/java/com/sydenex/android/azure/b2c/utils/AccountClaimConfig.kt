/*
 * Sealed result of a claim lookup: two variants carry a string value; NoClaimFound carries none.
 */
package com.sydenex.android.azure.b2c.utils

/**Account claim configuration types.*/
sealed class AccountClaimConfig {
    class AccountMerge(val value: String) : AccountClaimConfig()
    class AccountPasswordReset(val value: String) : AccountClaimConfig()
    object NoClaimFound : AccountClaimConfig()

}
