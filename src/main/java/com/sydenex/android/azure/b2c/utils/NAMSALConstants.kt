/*
 * Shared string keys and values for the B2C flow: claim names read from an account's claims map,
 * query parameter names and values, and labels for app flows and analytics. B2CUtils reads the
 * identity-list, authentication-source, kmsi, new_user, idp, social_email and domain-alias keys,
 * and the provider mappings. Values there are matched with equals, so case matters unless
 * ignoreCase is passed.
 */
package com.sydenex.android.azure.b2c.utils

internal object NAMSALConstants {

    const val IDP_KEY = "idp" //For Social Account Source
    const val CDS_DOMAIN_ALIAS_KEY = "cds_domain_alias" //For Social Account Source
    const val LOCALE_QUERY_KEY = "ui_locales"
    const val ACR_KEY = "acr"
    const val RESPONSE_CODE_KEY = "response_mode"
    const val RESPONSE_CODE_VALUE = "form_post"

    /**
     * These are read in this order: current_user_identities first, and user_identities only when
     * the first is absent.
     */
    const val CURRENT_USER_IDENTITIES_KEY = "current_user_identities"
    const val USER_IDENTITIES_KEY = "user_identities"

    const val AUTHENTICATION_SOURCE_KEY = "authentication_source"
    const val AUTHENTICATION_SOURCE_VALUE_LOCAL = "local_account_authentication"
    const val AUTHENTICATION_SOURCE_VALUE_SOCIAL = "social_idp_authentication"
    const val SOCIAL_EMAIL_KEY = "social_email"
    const val SOCIAL_EMAIL_HINT_KEY = "hint"
    const val KMSI_SELECTED_KEY = "kmsi" //For verifying if KMSI Checkbox is selected for local account source
    const val KMSI_TEXT_LABEL_KEY = "kmsi_label"
    const val KMSI_TEXT_LABEL_VALUE = "biometric"
    const val KMSI_SELECTED_VALUR_TRUE = "True"
    const val SIGNUP_NAVIGATION_KEY = "option"
    const val SIGNUP_NAVIGATION_VALUE = "signup"
    const val KMSI_SELECTED_LABEL_KEY = "kmsi_checked"
    const val DISABLE_PROVIDER_KEY = "disable_provider"
    const val DISABLE_PROVIDER_VALUE_GOOGLE = "GoogleExchange"

    const val B2C_LOGIN_HINT_VALUE_EMPTY = ""

    /**
     * These three are what socialAccountNameMappingB2C returns, and they are compared with the idp
     * claim ignoring case.
     */
    const val B2C_VALUE_GOOGLE = "google.com"
    const val B2C_VALUE_FACEBOOK = "facebook.com"
    const val B2C_VALUE_APPLE = "apple.com"

    /**
     * Alias values are matched exactly by a Kotlin when, so incoming claims must be upper case as
     * written here.
     */
    const val CDS_DOMAIN_ALIAS_VALUE_GOOGLE = "GOOGLE"
    const val CDS_DOMAIN_ALIAS_VALUE_FACEBOOK = "FACEBOOK"
    const val CDS_DOMAIN_ALIAS_VALUE_APPLE = "APPLE"

    const val NEW_USER_KEY = "new_user" //For verifying new or returning users

    const val PROFILE_ID_KEY = "analyticsProfileId"
    const val SESSION_UUID_KEY = "analyticsSessionUUID"

    const val B2C_LOGIN_HINT_VALUE_LOGIN = "Login"

    const val APP_FLOW_VALUE_SIGN_IN = "Sign In"
    const val APP_FLOW_VALUE_SIGN_UP = "Sign Up"
    const val APP_FLOW_VALUE_GOOGLE = "Google"
    const val APP_FLOW_VALUE_FACEBOOK = "Facebook"
    const val APP_FLOW_VALUE_APPLE = "Apple"
    const val APP_FLOW_VALUE_TRADITIONAL = "Traditional"

}
