package com.sydenex.android.freestyle.crew.sdk

/**
 * The possible environment types of the Freestyle Crew SDK
 */
enum class FreestyleCrewEnvironment {
    /**
     * Three fixed targets with no default here; callers must pick one.
     */
    QA,
    UAT,
    PROD
}
