package com.sydenex.android.freestyle.crew.sdk

/**
 * code identifies the kind: 0–10 are fixed per subclass, but NotificationServerError takes any
 * code, so it may repeat one of them.
 */
sealed class FreestyleCrewError(val code: Int, val body: String) {

    /**
     * Reported when the JWT is invalid or missing.
     */
    class InvalidJwtError(body: String = "Missing jwt") : FreestyleCrewError(0, body)

    /**
     * Reported when something can't be parsed.
     */
    class ParseError(body: String) : FreestyleCrewError(1, body)

    /**
     * Reported when something went wrong with Firebase.
     */
    class FirebaseError(body: String) : FreestyleCrewError(2, body)

    /**
     * Reported when a display name is invalid.
     */
    class DisplayNameValidationError(body: String, val triggeredErrors: List<DisplayNameError>) :
        FreestyleCrewError(3, body)

    /**
     * Reported when setup has not been called.
     */
    class SetupError : FreestyleCrewError(4, "Setup method not called to initialize the SDK")

    /**
     * Reported when the AppSync server responded with an error.
     */
    class AppSyncServerError(body: String) : FreestyleCrewError(5, body)

    /**
     * Reported when no display name is provided.
     */
    class MissingDisplayName : FreestyleCrewError(6, "Missing display name")

    /**
     * Reported when the pattern of the code is invalid.
     */
    class InvalidCodePattern : FreestyleCrewError(7, "Invalid code pattern")

    /**
     * Reported when the code is invalid.
     */
    class InvalidCode : FreestyleCrewError(8, "Invalid code")

    /**
     * Reported when location permissions are missing.
     */
    class MissingLocationPermissions : FreestyleCrewError(9, "Missing location Permission")

    /**
     * Reported when the geofence service is disabled.
     */
    class GeofenceServiceDisabled : FreestyleCrewError(10, "Geofence service disabled")

    /**
     * Reported when the notification server responds with an error.
     */
    class NotificationServerError(code: Int, body: String) : FreestyleCrewError(code, body)

    /**
     * errorType values 11–14 follow the fixed codes; they appear only in triggeredErrors, while
     * the error itself carries code 3.
     */
    enum class DisplayNameError(val errorType: Int) {
        InvalidCharacterError(11),
        MinimumLengthError(12),
        MaximumLengthError(13),
        ProfanityError(14)
    }
}
