/*
 * Lists eight fixed screen identifiers, with Default among them.
 */
package com.sydenex.android.cep.myCoke.model

enum class ScreenName {
    MessageCenter,
    Cleaning,
    Filter,
    ILearn,
    PrivacyPolicy,
    TermsCondition,
    DNS,
    Default
}
